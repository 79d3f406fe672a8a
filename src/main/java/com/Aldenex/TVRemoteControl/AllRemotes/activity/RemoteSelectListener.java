/*
 * Download listener attached to the remote list adapter: each downloaded item logs an analytics
 * event named after it, with its value as a long, then vibrates the device for 100 milliseconds.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import com.Aldenex.TVRemoteControl.AllRemotes.menu.RemoteDownloadListener;
import com.Aldenex.TVRemoteControl.AllRemotes.utils.analytics.AnalyticsManager;
import com.remote.api.client.model.RemoteData;
import com.remote.api.client.model.RemoteItem;

class RemoteSelectListener implements RemoteDownloadListener {
    final RemotesLoadCallback task;

    RemoteSelectListener(RemotesLoadCallback task) {
        this.task = task;
    }

    @Override
    public void onRemoteDownloaded(RemoteItem remoteItem, RemoteData remoteData) {

        AnalyticsManager.logEvent(remoteItem.getName(), remoteItem.getValue().longValue());
        task.activity.vibrator.vibrate(100);
    }
}
