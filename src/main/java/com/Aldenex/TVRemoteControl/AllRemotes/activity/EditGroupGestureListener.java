/*
 * Gesture listener for MainActivity that opens EditGroupActivity on a single tap, passing the
 * current group name from RemoteManager; returning true marks the tap as consumed.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.content.Intent;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.Aldenex.TVRemoteControl.AllRemotes.utils.RemoteManager;

class EditGroupGestureListener extends GestureDetector.SimpleOnGestureListener {
    final MainActivity activity;

    EditGroupGestureListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        Intent newIntent = new Intent(activity.getApplicationContext(), EditGroupActivity.class);
        newIntent.putExtra("group_name", RemoteManager.getGroupName());

        activity.startActivity(newIntent);
        return true;
    }
}
