/*
 * On a tap, makes sure the discovered host has a saved name. It then requests remote data for a
 * fixed key and passes the answer to LgDiscoveryCallback while a progress view shows.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.view.View;

import com.Aldenex.TVRemoteControl.AllRemotes.api.RemoteApi;
import com.Aldenex.TVRemoteControl.AllRemotes.utils.DebugLog;
import com.Aldenex.TVRemoteControl.AllRemotes.utils.RemoteManager;

class DiscoveryClickListener implements View.OnClickListener {
    final DiscoveryActivity activity;

    DiscoveryClickListener(DiscoveryActivity discoveryActivity) {
        activity = discoveryActivity;
    }

    @Override
    public void onClick(View view) {
        // Needs a found host, plus either typed text or a name already saved for that address;
        // otherwise the tap does nothing.
        if (activity.hostAddress != null && (!activity.nameInput.getText().toString().isEmpty() || RemoteManager.getRemoteName(activity.hostAddress.getHostAddress()) != null)) {
            // An existing saved name is kept; typed text only fills in a missing one.
            if (RemoteManager.getRemoteName(activity.hostAddress.getHostAddress()) == null) {
                RemoteManager.saveRemoteName(activity.hostAddress.getHostAddress(), activity.nameInput.getText().toString());
            }
            activity.progressView.setVisibility(View.VISIBLE);
            DebugLog.log("request", "started");
            RemoteApi.requestRemote("lg-tv-wifi", new LgDiscoveryCallback(this));
        }
    }
}
