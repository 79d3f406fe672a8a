package com.Aldenex.TVRemoteControl.AllRemotes.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.Aldenex.TVRemoteControl.AllRemotes.R;

import java.util.List;

/**
 * The word tiles of a grid (by default a picker's: product, country, brand): one tile per item; a tap reports the
 * item.
 */
public abstract class TileAdapter<T> extends BaseAdapter {
    final List<T> items;
    final int layout;
    final int textId;

    protected TileAdapter(List<T> items) {
        this(items, R.layout.picker_tile, R.id.picker_text);
    }

    protected TileAdapter(List<T> items, int layout, int textId) {
        this.items = items;
        this.layout = layout;
        this.textId = textId;
    }

    /** The word shown on the item's tile. */
    protected abstract String label(Context context, T item);

    protected abstract void onTileClick(T item);

    /** A long press on the item's tile; true when it was handled. None by default. */
    protected boolean onTileLongClick(T item) {
        return false;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public T getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(this.layout, parent, false);
        }
        T item = getItem(position);
        ((TextView) view.findViewById(this.textId)).setText(label(parent.getContext(), item));
        view.setOnClickListener(v -> onTileClick(item));
        view.setOnLongClickListener(v -> onTileLongClick(item));
        return view;
    }
}
