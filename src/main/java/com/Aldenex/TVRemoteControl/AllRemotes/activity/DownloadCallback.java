/*
 * Handles the reply to the download started in PairConfirmListener. It hides the spinner; on a
 * missing reply it re-enables back and stops. Otherwise it tags the remote with the activity's
 * company, counts the steps the load will take, and opens a progress dialog sized to that count
 * which neither a touch outside nor back can cancel, handing the remote to DialogShowListener.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.view.View;

import com.Aldenex.TVRemoteControl.AllRemotes.R;
import com.Aldenex.TVRemoteControl.AllRemotes.api.AbstractCallback;
import com.Aldenex.TVRemoteControl.AllRemotes.utils.DebugLog;
import com.remote.api.client.model.KeyGroup;
import com.remote.api.client.model.KeyItem;
import com.remote.api.client.model.RemoteData;

class DownloadCallback extends AbstractCallback {
    final PairConfirmListener parent;

    DownloadCallback(PairConfirmListener parent) {
        this.parent = parent;
    }

    @Override
    public void onResult(Object response) {
        // Hidden before the null check so the spinner also stops on failure.
        parent.item.task.progressBar.setVisibility(View.GONE);
        DebugLog.log("grid s", "" + System.currentTimeMillis());
        // No remote arrives when the request failed: the list stays open and back works again.
        if (response == null) {
            parent.item.task.activity.backDisabled = false;
            return;
        }
        RemoteData result = (RemoteData) response;
        result.setCompany(parent.item.task.activity.company);
        DebugLog.log("grid f", "" + System.currentTimeMillis());

        // The count is one per key plus 2, and an aircon remote adds one per item in every key
        // group: 10 keys and two groups of 3 items give 10 + 2 + 6 = 18.
        parent.item.task.activity.loadState = result.getKeys().size() + 2;
        if (result.getType().equals("aircon")) {
            for (KeyGroup keyGroup : result.getKeyGroups()) {
                for (KeyItem item : keyGroup.getItems()) {
                    parent.item.task.activity.loadState++;
                }
            }
        }

        DebugLog.log("open", "dialog0");
        parent.item.task.activity.progressDialog = new com.afollestad.materialdialogs.MaterialDialog.Builder(parent.item.task.activity)
                .title(R.string.downloading)
                .content(R.string.please_wait)
                .progress(false, parent.item.task.activity.loadState, true)
                .canceledOnTouchOutside(false)
                .cancelable(false)
                .showListener(new DialogShowListener(this, result))
                .show();
    }
}
