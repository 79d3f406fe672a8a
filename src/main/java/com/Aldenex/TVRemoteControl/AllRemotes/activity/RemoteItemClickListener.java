/*
 * Item tap handler for the list of downloadable remotes filled by RemotesLoadCallback. It stores
 * the tapped remote as the activity's current one, picks a pairing or a download prompt, and on
 * confirmation hands over to PairConfirmListener.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.view.View;
import android.widget.AdapterView;

import com.Aldenex.TVRemoteControl.AllRemotes.R;
import com.Aldenex.TVRemoteControl.AllRemotes.utils.DialogUtils;
import com.remote.api.client.model.RemoteData;
import com.remote.api.client.model.RemoteParser;

class RemoteItemClickListener implements AdapterView.OnItemClickListener {
    final RemotesLoadCallback task;
    final Object result;

    RemoteItemClickListener(RemotesLoadCallback task, Object result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // result is the parser passed from RemotesLoadCallback, and the tap position indexes its
        // remote list.
        task.activity.currentRemote = (RemoteData) ((RemoteParser) result).getRemotes().get(position);
        String message;
        // Request code 8 or 9 in the opening intent selects the pairing prompt; any other value,
        // including the default 0, selects the download prompt.
        if (task.activity.getIntent().getIntExtra("request_code", 0) == 8 ||
                task.activity.getIntent().getIntExtra("request_code", 0) == 9) {
            message = task.activity.getResources().getString(R.string.do_you_want_to_pair);
        }
        else {
            message = task.activity.getResources().getString(R.string.download_remote);
        }

        DialogUtils.showConfirm(task.activity, message, new PairConfirmListener(this), null);
    }
}
