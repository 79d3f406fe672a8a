/*
 * Shows one tile per product key, labels each tile with the string at the key's index in NAMES,
 * and passes a tapped key to the listener set by withListener.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.menu;

import android.content.Context;
import android.widget.ListAdapter;

import com.Aldenex.TVRemoteControl.AllRemotes.R;
import com.Aldenex.TVRemoteControl.AllRemotes.adapter.TileAdapter;

import java.util.Arrays;
import java.util.List;

/**
 * The product tiles of the product picker; a tap reports the product's key ("tv", "cable", ...).
 */
public class ProductAdapter extends TileAdapter<String> {
    /**
     * NAMES holds the label of each key at the same index, so both must keep one order and length;
     * e.g. "cable" at index 1 is labelled R.string.cable_receiver.
     */
    static final List<String> KEYS = Arrays.asList("tv", "cable", "aircon", "receiver", "wifi", "coming_soon");
    static final int[] NAMES = {R.string.television, R.string.cable_receiver, R.string.air_conditioner, R.string.receiver, R.string.lg_wifi_tv, R.string.coming_soon};
    ProductClickListener listener;

    public ProductAdapter() {
        super(KEYS);
    }

    /**
     * Returns this, so the adapter can get its listener and be handed to a list in one expression;
     * it must be called before a tile is tapped.
     */
    public ListAdapter withListener(ProductClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected String label(Context context, String key) {
        return context.getString(NAMES[KEYS.indexOf(key)]);
    }

    @Override
    protected void onTileClick(String key) {
        this.listener.onProductSelected(key);
    }
}
