/*
 * Confirm action for a chosen remote: shows the spinner, blocks back, and requests the remote by
 * id; on failure DownloadCallback hides the spinner and lifts the block.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.view.View;

import com.Aldenex.TVRemoteControl.AllRemotes.api.RemoteApi;

class PairConfirmListener implements View.OnClickListener {
    final RemoteItemClickListener item;

    PairConfirmListener(RemoteItemClickListener item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        item.task.progressBar.setVisibility(View.VISIBLE);
        item.task.activity.backDisabled = true;
        RemoteApi.downloadRemote(item.task.activity.currentRemote.getId(), new DownloadCallback(this));
    }
}
