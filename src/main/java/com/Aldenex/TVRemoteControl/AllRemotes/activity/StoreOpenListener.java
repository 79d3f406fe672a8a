/*
 * Click listener from the group limit prompt that opens StoreActivity from the group grid
 * activity.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.content.Intent;
import android.view.View;

class StoreOpenListener implements View.OnClickListener {

    final GroupGridItemListener parent;

    StoreOpenListener(GroupGridItemListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.activity.startActivity(new Intent(parent.activity, StoreActivity.class));
    }
}
