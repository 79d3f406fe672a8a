/*
 * Saves a downloaded remote in the background and sets the activity's result. It is one of three
 * tasks that DialogShowListener starts together with the two image tasks. After saving, the
 * intent's request_code picks the path. Code 5 only returns the remote id. Codes 8 and 9 add the
 * remote to the current group and log a "Remote Pair" event. Any other code adds it and logs
 * "Remote Download". Every path sets RESULT_OK with a "remote_id" extra. Aircon remotes then have
 * their key images downloaded into Glide's cache, and each stage feeds the shared progress counter
 * shown in the activity's dialog.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import com.Aldenex.TVRemoteControl.AllRemotes.App;
import com.Aldenex.TVRemoteControl.AllRemotes.utils.DebugLog;
import com.Aldenex.TVRemoteControl.AllRemotes.utils.RemoteManager;
import com.Aldenex.TVRemoteControl.AllRemotes.utils.helpers.AnalyticsManager;
import com.remote.api.client.model.KeyGroup;
import com.remote.api.client.model.KeyItem;
import com.remote.api.client.model.Remote;
import com.remote.api.client.model.RemoteData;
import com.remote.api.client.model.RemoteGroup;
import com.facebook.appevents.AppEventsLogger;

import java.util.Iterator;
import java.util.concurrent.ExecutionException;

class RemoteSaveTask extends AsyncTask {
    final RemoteGridActivity activity;

    @Override
    protected Object doInBackground(Object[] params) {
        return saveRemote((RemoteData) params[0]);
    }

    @Override
    protected void onPostExecute(Object result) {
        onSaveFinished((String) result);
    }

    @Override
    protected void onProgressUpdate(Object[] values) {
        onSaveProgress((Integer[]) values);
    }

    RemoteSaveTask(RemoteGridActivity activity) {
        this.activity = activity;
    }

    /**
     * Only params[0] is used and further entries are ignored. Each finished stage adds one to
     * activity.progressCount and publishes it, so the progress value counts stages, not a percentage.
     */
    protected String saveRemote(RemoteData... params) {
        RemoteData remoteData = params[0];
        // The first stage is counted before the save runs, so the dialog moves as soon as the task
        // starts.
        this.activity.progressCount = this.activity.progressCount + 1;
        publishProgress(new Integer[]{this.activity.progressCount});
        RemoteManager.saveRemote(remoteData);
        // A remote of the product "cable" also records this remote's id as the cable box.
        if ("cable".equals(this.activity.getIntent().getStringExtra("product_name"))) {
            RemoteManager.setCableBoxId(remoteData.getId());
        }
        // getIntExtra falls back to 0, so an intent without request_code takes the last branch.
        if (this.activity.getIntent().getIntExtra("request_code", 0) == 5) {
            Intent data = new Intent();
            // The id returned is currentRemote's, not read from the saved remoteData.
            data.putExtra("remote_id", this.activity.currentRemote.getId());
            // The caller reads the chosen remote from the "remote_id" extra.
            this.activity.setResult(Activity.RESULT_OK, data);
            this.activity.progressCount++;
            publishProgress(new Integer[]{this.activity.progressCount});
        } else if (this.activity.getIntent().getIntExtra("request_code", 0) == 8 || this.activity.getIntent().getIntExtra("request_code", 0) == 9) {
            RemoteGroup remoteGroup = RemoteManager.getCurrentGroup();
            // A group entry is added only when containsRemote does not report this id among the
            // group's remotes. Saving the same remote twice therefore adds it once.
            if (!AnalyticsManager.containsRemote(remoteGroup.getRemotes(), this.activity.currentRemote.getId())) {
                // The group holds a small Remote record with id, title, name, company id and
                // category id copied from currentRemote.
                Remote remote = new Remote();
                remote.setId(this.activity.currentRemote.getId());
                remote.setTitle(this.activity.currentRemote.getTitle());
                remote.setName(this.activity.currentRemote.getName());
                // intValue unboxes the ids, so a null company or category id throws here.
                remote.setCompanyId(Integer.valueOf(this.activity.currentRemote.getCompanyId().intValue()));
                remote.setCategoryId(Integer.valueOf(this.activity.currentRemote.getCategoryId().intValue()));
                remoteGroup.getRemotes().add(remote);
            }
            Bundle args = new Bundle();
            args.putString("fb_content_type", this.activity.company.getName());
            args.putString("fb_content_id", this.activity.currentRemote.getCompany() + "," + this.activity.currentRemote.getId());
            // This branch logs through the activity's eventsLogger, while the download branch
            // creates a new AppEventsLogger.
            this.activity.eventsLogger.logEvent("Remote Pair", args);
            // Here the group is saved after the event is logged; in the download branch it is
            // saved before.
            RemoteManager.saveGroup(remoteGroup);
            Intent data = new Intent();
            data.putExtra("remote_id", this.activity.currentRemote.getId());
            this.activity.setResult(Activity.RESULT_OK, data);
            this.activity.progressCount++;
            publishProgress(new Integer[]{this.activity.progressCount});
        } else {
            // Default path for a plain download: the same group update as the pairing path, but
            // with a "Remote Download" event.
            RemoteGroup remoteGroup = RemoteManager.getCurrentGroup();
            if (!AnalyticsManager.containsRemote(remoteGroup.getRemotes(), this.activity.currentRemote.getId())) {
                Remote remote = new Remote();
                remote.setId(this.activity.currentRemote.getId());
                remote.setTitle(this.activity.currentRemote.getTitle());
                remote.setName(this.activity.currentRemote.getName());
                remote.setCompanyId(Integer.valueOf(this.activity.currentRemote.getCompanyId().intValue()));
                remote.setCategoryId(Integer.valueOf(this.activity.currentRemote.getCategoryId().intValue()));
                remoteGroup.getRemotes().add(remote);
            }
            RemoteManager.saveGroup(remoteGroup);
            Bundle b = new Bundle();
            b.putString("fb_content_type", this.activity.company.getName());
            b.putString("fb_content_id", this.activity.currentRemote.getCompany() + "," + this.activity.currentRemote.getId());
            AppEventsLogger.newLogger(this.activity).logEvent("Remote Download", b);
            Intent data = new Intent();
            data.putExtra("remote_id", this.activity.currentRemote.getId());
            this.activity.setResult(Activity.RESULT_OK, data);
            this.activity.progressCount++;
            publishProgress(new Integer[]{this.activity.progressCount});
        }
        // getType is called with equals on it, so every remote must have a non-null type.
        if (remoteData.getType().equals("aircon")) {
            // Aircon remotes keep their key images in key groups instead of buttons, so those
            // images are fetched here.
            Iterator<KeyGroup> it = remoteData.getKeyGroups().iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                KeyGroup group = it.next();
                Iterator<KeyItem> it2 = group.getItems().iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        break;
                    }
                    KeyItem item = it2.next();
                    try {
                        // Each key image is fetched at its group's width and height. get() blocks
                        // this background thread until the download ends.
                        com.bumptech.glide.Glide.with(App.getAppContext()).load(item.getImageUrl()).downloadOnly(group.getWidth().intValue(), group.getHeight().intValue()).get();
                        this.activity.progressCount++;
                        publishProgress(new Integer[]{this.activity.progressCount});
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    } catch (ExecutionException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return "Task Completed.";
    }

    /**
     * The returned text is ignored; onTaskDone is called.
     */
    protected void onSaveFinished(String result) {
        this.activity.onTaskDone();
    }

    @Override
    protected void onPreExecute() {
        DebugLog.log("async", "Task Starting...");
        super.onPreExecute();
    }

    /**
     * publishProgress delivers here on the main thread, where the progress dialog is set to the
     * shared count.
     */
    protected void onSaveProgress(Integer... values) {
        DebugLog.log("async", "" + values[0]);
        this.activity.progressDialog.setProgress(values[0].intValue());
        super.onProgressUpdate(new Integer[0]);
    }
}
