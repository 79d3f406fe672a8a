/*
 * Completes the discovery flow started by DiscoveryClickListener. It hides the progress view,
 * saves the returned remote and preloads each button image with Glide. It then closes the
 * discovery screen and opens LGRemoteParser with the host address as the "ip" extra.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.content.Intent;
import android.view.View;

import com.Aldenex.TVRemoteControl.AllRemotes.App;
import com.Aldenex.TVRemoteControl.AllRemotes.api.AbstractCallback;
import com.Aldenex.TVRemoteControl.AllRemotes.utils.DebugLog;
import com.Aldenex.TVRemoteControl.AllRemotes.utils.RemoteManager;
import com.Aldenex.TVRemoteControl.AllRemotes.wifi.LG.LGRemoteParser;
import com.remote.api.client.model.ButtonInfo;
import com.remote.api.client.model.RemoteData;

class LgDiscoveryCallback extends AbstractCallback {
    final DiscoveryClickListener clickListener;

    LgDiscoveryCallback(DiscoveryClickListener discoveryClickListener) {
        clickListener = discoveryClickListener;
    }

    @Override
    public void onResult(Object result) {
        DebugLog.log("request", "success");
        // The progress shows until the request has answered.
        clickListener.activity.progressView.setVisibility(View.GONE);
        // Assumes a non-null RemoteData; the cast and getButtons would fail otherwise.
        RemoteData remote = (RemoteData) result;
        RemoteManager.saveRemote(remote);
        for (ButtonInfo button : remote.getButtons()) {
            // Preloading as bitmaps fills Glide's cache, so the remote's buttons can draw without
            // waiting on the network.
            com.bumptech.glide.Glide.with(App.getAppContext()).load(button.getImageUrl()).asBitmap().preload();
        }
        clickListener.activity.finish();
        Intent intent = new Intent(clickListener.activity, LGRemoteParser.class);
        intent.putExtra("ip", clickListener.activity.hostAddress.getHostAddress());
        clickListener.activity.startActivity(intent);
    }
}
