/*
 * Click listener that asks its EditGroupActivity to show the group dialog; the activity builds the
 * dialog itself.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.view.View;

class EditGroupShowListener implements View.OnClickListener {
    final EditGroupActivity activity;

    EditGroupShowListener(EditGroupActivity editGroupActivity) {
        activity = editGroupActivity;
    }

    @Override
    public void onClick(View view) {
        activity.showGroupDialog();
    }
}
