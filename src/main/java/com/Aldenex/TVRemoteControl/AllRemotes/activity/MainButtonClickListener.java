/*
 * Click listener that toggles the main activity's sliding menu, opening it when closed and closing
 * it when open.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.view.View;

class MainButtonClickListener implements View.OnClickListener {

    final MainActivity activity;

    MainButtonClickListener(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.slidingMenu.toggle();
    }
}
