/*
 * Closes the skin chooser by finishing it; this listener saves nothing, so the stored skin is left
 * as it was.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.view.View;

class SkinChooserCloseListener implements View.OnClickListener {
    final Skin_Chooser chooser;

    SkinChooserCloseListener(Skin_Chooser chooser) { this.chooser = chooser; }

    @Override
    public void onClick(View v) {
        chooser.finish();
    }
}
