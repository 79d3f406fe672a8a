/*
 * Click listener that calls sendPlainEmail on the info activity it holds.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.view.View;

class InfoEmailListener implements View.OnClickListener{

    final InfoActivity activity;

    InfoEmailListener(InfoActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.sendPlainEmail();
    }

}
