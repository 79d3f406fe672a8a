/*
 * Downloads into Glide's cache the images of the second half of a remote's buttons, on a
 * background thread. It runs alongside FirstHalfImageTask and RemoteSaveTask, which
 * DialogShowListener starts together. Each finished download raises the activity's shared
 * progressCount and sets the progress dialog to it. When the loop ends, it calls the activity's
 * onTaskDone, just as the other two tasks do.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.os.AsyncTask;

import com.Aldenex.TVRemoteControl.AllRemotes.App;
import com.Aldenex.TVRemoteControl.AllRemotes.utils.DebugLog;
import com.remote.api.client.model.ButtonInfo;
import com.remote.api.client.model.RemoteData;

import java.util.concurrent.ExecutionException;

class SecondHalfImageTask extends AsyncTask {
    final RemoteGridActivity activity;

    @Override
    protected Object doInBackground(Object[] remoteArr) {
        return loadSecondHalfImages((RemoteData) remoteArr[0]);
    }

    @Override
    protected void onPostExecute(Object result) {
        onSecondHalfFinished((String) result);
    }

    @Override
    protected void onProgressUpdate(Object[] intervals) {
        onSecondHalfProgress((Integer[]) intervals);
    }

    SecondHalfImageTask(RemoteGridActivity activity) {
        this.activity = activity;
    }

    protected String loadSecondHalfImages(RemoteData... params) {
        RemoteData remoteData = params[0];
        // The loop starts at size/2, the index where FirstHalfImageTask stops. With 5 buttons it
        // covers 2, 3 and 4. With one button it covers only index 0, and with none it does not
        // run.
        for (int i = remoteData.getButtons().size() / 2; i < remoteData.getButtons().size(); i++) {
            ButtonInfo button = remoteData.getButtons().get(i);
            try {
                // get() blocks this background thread until the file is downloaded at the button's
                // width and height.
                com.bumptech.glide.Glide.with(App.getAppContext()).load(button.getImageUrl()).downloadOnly(button.getWidth(), button.getHeight()).get();
                // The counter is shared with the other two tasks, so the published value is their
                // combined total.
                this.activity.progressCount++;
                publishProgress(new Integer[]{this.activity.progressCount});
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (ExecutionException e) {
                e.printStackTrace();
            }
        }
        return "Task3  Completed.";
    }

    protected void onSecondHalfFinished(String s) {
        this.activity.onTaskDone();
    }

    @Override
    protected void onPreExecute() {
        DebugLog.log("async3", "Task2 Starting...");
        super.onPreExecute();
    }

    /**
     * Runs on the main thread with the value passed to publishProgress.
     */
    protected void onSecondHalfProgress(Integer... values) {
        DebugLog.log("async3", "" + values[0]);
        this.activity.progressDialog.setProgress(values[0]);
        super.onProgressUpdate(new Integer[0]);
    }
}
