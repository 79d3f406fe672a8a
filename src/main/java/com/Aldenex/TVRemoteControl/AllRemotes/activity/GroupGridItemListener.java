/*
 * Handles taps on the group grid. The item labelled "Create group" acts as an add button: it opens
 * EditGroupActivity with request code 6 for premium or light premium users and otherwise offers
 * the store. Tapping any other group selects it and closes the grid. Editing an existing group
 * passes its name as group_name with request code 7, so codes 6 and 7 separate creation from
 * editing in the result.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.content.Intent;

import com.Aldenex.TVRemoteControl.AllRemotes.App;
import com.Aldenex.TVRemoteControl.AllRemotes.R;
import com.Aldenex.TVRemoteControl.AllRemotes.adapter.GroupItemListener;
import com.Aldenex.TVRemoteControl.AllRemotes.utils.DialogUtils;
import com.Aldenex.TVRemoteControl.AllRemotes.utils.RemoteManager;
import com.remote.api.client.model.RemoteGroup;

class GroupGridItemListener implements GroupItemListener {

    final GroupGridActivity activity;

    GroupGridItemListener(GroupGridActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGroupClick(RemoteGroup group) {
        if (group.getLabel().equals("Create group")) {
            if (App.isPremium || App.isLightPremium) {
                Intent i = new Intent(App.getAppContext(), EditGroupActivity.class);
                activity.startActivityForResult(i, 6);
            } else {

                DialogUtils.showConfirm(activity, App.getAppContext().getResources().getString(R.string.group_limitation), new StoreOpenListener(this), null);
            }
        } else {
            RemoteManager.selectGroup(group);

            activity.finish();
        }
    }

    @Override
    public void onGroupEdit(RemoteGroup group) {
        Intent i = new Intent(App.getAppContext(), EditGroupActivity.class);
        if (!group.getLabel().equals("Create group")) {
            i.putExtra("group_name", group.getName());

            activity.startActivityForResult(i, 7);
        } else {

            activity.startActivityForResult(i, 6);
        }
    }


}
