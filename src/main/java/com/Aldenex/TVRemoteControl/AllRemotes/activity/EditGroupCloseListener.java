/*
 * Finishes the EditGroupActivity it holds when clicked, and sets no result.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.view.View;

class EditGroupCloseListener implements View.OnClickListener {
    final EditGroupActivity activity;

    EditGroupCloseListener(EditGroupActivity editGroupActivity) {
        activity = editGroupActivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
