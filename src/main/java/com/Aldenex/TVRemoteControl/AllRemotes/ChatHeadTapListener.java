/*
 * Turns a single tap on a floating remote head into launching the remote screen for that head. It
 * relies on the touch listener having stored the touched head in the service's static
 * selected-head field before the tap is recognised, and after launching it hides the service's
 * close-zone view.
 */
package com.Aldenex.TVRemoteControl.AllRemotes;

import android.content.Intent;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.Aldenex.TVRemoteControl.AllRemotes.activity.RemoteParserActivity;

class ChatHeadTapListener extends GestureDetector.SimpleOnGestureListener {

    final ChatHeadService service;

    ChatHeadTapListener(ChatHeadService service) {
        this.service = service;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // Nothing happens if no head has been touched yet, but the tap is still reported as
        // consumed.
        if (ChatHeadService.selectedChatHead != null) {
            Intent intent = new Intent(service.getBaseContext(), RemoteParserActivity.class);
            // NEW_TASK is needed because the activity is started from a service context;
            // SINGLE_TOP reuses the remote screen if it is already on top instead of stacking
            // another copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.setClass(service.getBaseContext(), RemoteParserActivity.class);
            // The remote screen identifies the remote by these two extras, so both names must
            // match what it expects.
            intent.putExtra("remote_name", ChatHeadService.selectedChatHead.getDeviceName());
            intent.putExtra("group_name", ChatHeadService.selectedChatHead.getGroupName());

            service.startActivity(intent);
            // The close zone was shown on ACTION_DOWN by the touch listener; a tap ends the
            // gesture, so it is hidden here.
            service.closeView.setVisibility(View.GONE);
        }
        return true;
    }
}
