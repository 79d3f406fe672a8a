/*
 * Downloads into Glide's cache the images of the first half of a remote's buttons, on a background
 * thread. It is one of three tasks that DialogShowListener starts together. Each finished download
 * raises the activity's shared progressCount and shows the new value on the activity's progress
 * dialog. When the loop ends, the activity's onTaskDone is called.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.os.AsyncTask;

import com.Aldenex.TVRemoteControl.AllRemotes.App;
import com.Aldenex.TVRemoteControl.AllRemotes.utils.DebugLog;
import com.remote.api.client.model.ButtonInfo;
import com.remote.api.client.model.RemoteData;

import java.util.concurrent.ExecutionException;

class FirstHalfImageTask extends AsyncTask {
    final RemoteGridActivity activity;

    @Override
    protected Object doInBackground(Object[] remoteArr) {
        return loadFirstHalfImages((RemoteData) remoteArr[0]);
    }

    @Override
    protected void onPostExecute(Object result) {
        onFirstHalfFinished((String) result);
    }

    @Override
    protected void onProgressUpdate(Object[] values) {
        onFirstHalfProgress((Integer[]) values);
    }

    FirstHalfImageTask(RemoteGridActivity activity) {
        this.activity = activity;
    }

    protected String loadFirstHalfImages(RemoteData... params) {
        RemoteData remoteData = params[0];
        // Integer division puts the middle button in the second half. With 5 buttons this task
        // covers indices 0 and 1, and SecondHalfImageTask covers 2 to 4. With one button or none,
        // this loop does not run.
        for (int i = 0; i < remoteData.getButtons().size() / 2; i++) {
            ButtonInfo button = remoteData.getButtons().get(i);
            try {
                // get() blocks this background thread until the file is downloaded at the button's
                // own width and height.
                com.bumptech.glide.Glide.with(App.getAppContext()).load(button.getImageUrl()).downloadOnly(button.getWidth(), button.getHeight()).get();
                // RemoteSaveTask and SecondHalfImageTask also increment this counter, so the value
                // published is a total for all three tasks, not for this one.
                this.activity.progressCount++;
                publishProgress(new Integer[]{this.activity.progressCount});
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (ExecutionException e) {
                e.printStackTrace();
            }
        }
        return "Task2  Completed.";
    }

    protected void onFirstHalfFinished(String s) {
        this.activity.onTaskDone();
    }

    @Override
    protected void onPreExecute() {
        DebugLog.log("async", "Task2 Starting...");
        super.onPreExecute();
    }

    /**
     * publishProgress delivers here on the main thread, where the progress dialog is updated with
     * the shared count.
     */
    protected void onFirstHalfProgress(Integer... values) {
        DebugLog.log("async2", "" + values[0]);
        this.activity.progressDialog.setProgress(values[0]);
        super.onProgressUpdate(new Integer[0]);
    }
}
