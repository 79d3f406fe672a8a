/*
 * Lists the remotes a chosen company offers for a product. onCreate parses a Company from the JSON
 * in the "company_name" extra and, if that works, asks RemoteApi to load remotes for the
 * "product_name" extra and the company id. RemotesLoadCallback gets this activity and the visible
 * progress bar. Three helpers run the first-half image, second-half image and save tasks, and
 * onTaskDone counts finished tasks and closes the screen when the count reaches 3. Setting
 * backDisabled makes the back key do nothing.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.annotation.TargetApi;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.GridView;
import android.widget.ProgressBar;

import com.Aldenex.TVRemoteControl.AllRemotes.R;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.api.client.json.gson.GsonFactory;

import java.io.IOException;

public class RemoteGridActivity extends com.Aldenex.TVRemoteControl.AllRemotes.activity.CameraEmailBaseActivity {

    GridView remoteGrid;
    int progressCount = 1;
    com.remote.api.client.model.RemoteData currentRemote;
    /**
     * Raised by onTaskDone; only the exact value 3 finishes, so later calls never finish again.
     */
    int finishedTasks = 0;
    com.remote.api.client.model.Company company;
    MaterialDialog progressDialog;
    com.facebook.appevents.AppEventsLogger eventsLogger;
    boolean backDisabled = false;
    Vibrator vibrator;
    int loadState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remote_grid);

        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);


        String productName = getIntent().getStringExtra("product_name");
        // GsonFactory.fromString throws IOException when the string cannot be parsed as a Company.
        GsonFactory factory = new GsonFactory();

        com.remote.api.client.model.Company parsedCompany = null;
        try {
            // If parsing fails, parsedCompany stays null. No load starts and the progress bar stays
            // visible.
            parsedCompany = factory.fromString(getIntent().getStringExtra("company_name"), com.remote.api.client.model.Company.class);
        } catch (IOException e) {
            e.printStackTrace();
        }

        eventsLogger = com.facebook.appevents.AppEventsLogger.newLogger(this);

        remoteGrid = (GridView) findViewById(R.id.remote_grid);
        findViewById(R.id.select_remote_back_button).setOnClickListener(new com.Aldenex.TVRemoteControl.AllRemotes.activity.BackClickListener(this));

        final ProgressBar progress = (ProgressBar) findViewById(R.id.progress);
        progress.setVisibility(View.VISIBLE);

        if (!com.Aldenex.TVRemoteControl.AllRemotes.App.adsRemoved) {
            if (com.Aldenex.TVRemoteControl.AllRemotes.App.countryCode.toUpperCase().equals("IL")) {
            }
        }

        if(parsedCompany != null) {
            this.company = parsedCompany;
            // company is set before the request starts, so it is already in place whenever the
            // load callback runs.
            com.Aldenex.TVRemoteControl.AllRemotes.api.RemoteApi.loadRemotes(productName, parsedCompany.getId(), new com.Aldenex.TVRemoteControl.AllRemotes.activity.RemotesLoadCallback(this, progress));
        }
    }

    @Override
    protected void onDestroy() {
        // Clearing Glide's memory cache and dropping currentRemote release image and remote data
        // as the screen goes away.
        com.bumptech.glide.Glide.get(com.Aldenex.TVRemoteControl.AllRemotes.App.getAppContext()).clearMemory();
        currentRemote = null;
        super.onDestroy();
    }

    /**
     * The counter has no locking, so calls should come from the main thread, as AsyncTask's
     * onPostExecute does.
     */
    final void onTaskDone() {
        finishedTasks++;
        if (finishedTasks == 3) {
            finish();
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    void executeFirstHalfTask(FirstHalfImageTask task, com.remote.api.client.model.RemoteData remoteData) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, remoteData);
        } else {
            task.execute(remoteData);
        }
    }

    /**
     * Same dispatch as executeFirstHalfTask, for the save task.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    void executeSaveTask(RemoteSaveTask task, com.remote.api.client.model.RemoteData remoteData) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, remoteData);
        } else {
            task.execute(remoteData);
        }
    }

    /**
     * Same dispatch as executeFirstHalfTask, for the second-half image task.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    void executeSecondHalfTask(SecondHalfImageTask task, com.remote.api.client.model.RemoteData remoteData) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, remoteData);
        } else {
            task.execute(remoteData);
        }
    }



    @Override
    public void onBackPressed() {
        // While backDisabled is true the back key is ignored rather than passed to the base class.
        if(!backDisabled) {
            super.onBackPressed();
        }
    }
}
