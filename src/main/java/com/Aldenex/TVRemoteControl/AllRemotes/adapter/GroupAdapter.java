/*
 * Group tiles built on TileAdapter. The base class inflates the tile, sets the label and wires tap
 * and long press. getView then adds each group's picture, loaded through ImageFileUtils. Taps go
 * to onGroupClick and long presses to onGroupEdit.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.Aldenex.TVRemoteControl.AllRemotes.R;
import com.Aldenex.TVRemoteControl.AllRemotes.utils.ImageFileUtils;
import com.remote.api.client.model.RemoteGroup;

import java.util.List;

/**
 * Group tiles of the group picker, each showing its group's stored picture (when it has one) above its label; a tap
 * selects the group, a long press edits it.
 */
public class GroupAdapter extends TileAdapter<RemoteGroup> {
    final GroupItemListener listener;

    public GroupAdapter(List<RemoteGroup> groups, GroupItemListener listener) {
        super(groups);
        this.listener = listener;
    }

    @Override
    protected String label(Context context, RemoteGroup group) {
        return group.getLabel();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // The base call must run first: it inflates or reuses the view and binds the label and
        // listeners before the picture is added.
        view = super.getView(position, view, parent);
        // The bitmap is decoded again on every bind, including for recycled views.
        Bitmap picture = ImageFileUtils.loadBitmap(getItem(position).getImage());
        ImageView image = (ImageView) view.findViewById(R.id.picker_image);
        image.setImageBitmap(picture);
        // Visibility is set both ways on every bind, so a recycled tile never keeps the previous
        // group's picture or hidden state.
        image.setVisibility(picture != null ? View.VISIBLE : View.GONE);
        return view;
    }

    @Override
    protected void onTileClick(RemoteGroup group) {
        this.listener.onGroupClick(group);
    }

    @Override
    protected boolean onTileLongClick(RemoteGroup group) {
        this.listener.onGroupEdit(group);
        // Returning true consumes the long press, so no ordinary click fires after the edit.
        return true;
    }
}
