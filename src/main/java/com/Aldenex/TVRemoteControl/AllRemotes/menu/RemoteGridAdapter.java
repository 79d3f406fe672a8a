/*
 * Lists the parser's remotes as picker tiles, reading the parser's list on every call so the count
 * and items follow it. getView fills a tile's title and starts a Glide load of its image into the
 * tile. When the image arrives from the network, the load listener measures the time since the
 * view was bound, wraps the title and that time in a JSON object, turns it into a RemoteItem with
 * Gson and hands it, with the remote, to the download listener.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.menu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.Aldenex.TVRemoteControl.AllRemotes.R;
import com.Aldenex.TVRemoteControl.AllRemotes.activity.RemoteGridActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.remote.api.client.model.RemoteData;
import com.remote.api.client.model.RemoteItem;
import com.remote.api.client.model.RemoteParser;

/**
 * The model tiles of the remote picker: the remote's image and title. Once a tile's image has been fetched, the
 * download listener gets an event (the remote's title and the fetch time in ms) and the remote.
 */
public class RemoteGridAdapter extends BaseAdapter {
    /**
     * The inflation context and the Glide request owner.
     */
    final RemoteGridActivity activity;
    final RemoteParser parser;
    RemoteDownloadListener listener;

    public RemoteGridAdapter(RemoteGridActivity activity, RemoteParser parser) {
        this.activity = activity;
        this.parser = parser;
    }

    public void setDownloadListener(RemoteDownloadListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // Read afresh on each call, so a change to the parser's list shows on the next refresh.
        return this.parser.getRemotes().size();
    }

    @Override
    public RemoteData getItem(int position) {
        return this.parser.getRemotes().get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A recycled tile is reused as it is; a new one is inflated with the parent's layout
        // params but not attached, since the list attaches it.
        if (view == null) {
            view = LayoutInflater.from(this.activity).inflate(R.layout.picker_tile, parent, false);
        }
        final RemoteData remote = getItem(position);
        // Taken when the tile is bound, so the measured time covers queueing and decoding as well
        // as the fetch.
        final long start = System.currentTimeMillis();
        ((TextView) view.findViewById(R.id.picker_text)).setText(remote.getTitle());
        ImageView image = (ImageView) view.findViewById(R.id.picker_image);
        image.setVisibility(View.VISIBLE);
        Glide.with(this.activity).load(remote.getImageUrl()).listener(new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean first) {
                // Returning false leaves the failure to Glide's usual handling; no event is sent
                // for a failed load.
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable drawable, String model, Target<GlideDrawable> target, boolean fromCache, boolean first) {
                // Images served from Glide's cache send no event.
                if (!fromCache) {
                    JsonObject event = new JsonObject();
                    event.addProperty("name", remote.getTitle());
                    event.addProperty("value", System.currentTimeMillis() - start);
                    // The listener must be set before an uncached image arrives; e.g. a load bound
                    // at 1000 ms that completes at 1350 ms reports the value 350.
                    RemoteGridAdapter.this.listener.onRemoteDownloaded(new Gson().fromJson(event, RemoteItem.class), remote);
                }
                // False lets Glide put the drawable into the ImageView itself.
                return false;
            }
        }).into(image);
        return view;
    }
}
