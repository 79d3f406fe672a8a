package com.Aldenex.TVRemoteControl.AllRemotes.utils;

import android.content.Context;
import android.view.View;

/**
 * Receives the option picked in DialogUtils.showOptionsDialog.
 */
public interface ItemClickListener {
    void onItemClick(View view, int position);

    /** The options to list; null lists the share targets. */
    default String[] getItems(Context context) {
        return null;
    }
}
