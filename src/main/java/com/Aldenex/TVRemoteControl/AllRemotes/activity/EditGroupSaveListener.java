/*
 * Acts on the group held by EditGroupActivity through RemoteManager, then closes that screen.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.app.Activity;
import android.view.View;

import com.Aldenex.TVRemoteControl.AllRemotes.utils.RemoteManager;

/**
 * Deletes the edited group and returns RESULT_OK.
 */
class EditGroupSaveListener implements View.OnClickListener {
    final EditGroupActivity activity;

    EditGroupSaveListener(EditGroupActivity editGroupActivity) {
        activity = editGroupActivity;
    }

    @Override
    public void onClick(View view) {
        // When the group about to be removed is the default, the default is first reset to
        // "my_home". This check reads the default before deleteGroup runs.
        if (RemoteManager.getDefaultGroup().equals(activity.group.getName())) {
            RemoteManager.setDefaultGroup("my_home");
        }
        RemoteManager.deleteGroup(activity.group.getName());
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
