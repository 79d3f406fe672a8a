/*
 * Shows or hides every floating remote head owned by the chat-head service in response to two
 * broadcast actions. "app_closed" makes the heads visible and "app_shown" hides them, so they
 * appear only while the app itself is not on screen; the receiver reads the service's live list of
 * heads rather than keeping its own copy.
 */
package com.Aldenex.TVRemoteControl.AllRemotes;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

class ChatHeadClosedReceiver extends BroadcastReceiver {

    final ChatHeadService service;

    ChatHeadClosedReceiver(ChatHeadService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The list may not exist yet when a broadcast arrives; in that case both actions are
        // ignored.
        if (service.chatHeads != null) {
            // Any action other than these two strings leaves the heads as they are.
            if (intent.getAction().equals("app_closed")) {
                for (RemoteChatHead head : service.chatHeads) {
                    head.setVisibility(View.VISIBLE);
                }
            } else if (intent.getAction().equals("app_shown")) {
                for (RemoteChatHead head : service.chatHeads) {
                    head.setVisibility(View.GONE);
                }
            }
        }
    }
}
