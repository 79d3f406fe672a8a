/*
 * Opens the store screen when the action button on the free-limit snackbar is clicked. It reaches
 * the fragment through the MenuItemListener that created it, so the store is launched from that
 * fragment.
 */
package com.Aldenex.TVRemoteControl.AllRemotes;

import android.content.Intent;
import android.view.View;

import com.Aldenex.TVRemoteControl.AllRemotes.activity.StoreActivity;

class StoreClickListener implements View.OnClickListener {

    final MenuItemListener listener;

    StoreClickListener(MenuItemListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        listener.fragment.startActivity(new Intent(listener.fragment.getActivity(), StoreActivity.class));
    }
}
