/*
 * Works out which remote the parser activity shows. Merged paired remotes are computed off the UI
 * thread, and views are updated on it. doInBackground only writes pairedRemoteOne and
 * pairedRemoteTwo on the activity, and onPostExecute reads them back after AsyncTask hands control
 * to the UI thread. After display, it fills in the creator card when there is one and logs a
 * "Remote Use" app event.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.Aldenex.TVRemoteControl.AllRemotes.R;
import com.Aldenex.TVRemoteControl.AllRemotes.utils.RemoteManager;
import com.Aldenex.TVRemoteControl.AllRemotes.utils.analytics.AnalyticsManager;
import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;

/**
 * Task that looks up the paired remotes of a cable remote in a background thread, then displays the chosen remote,
 * shows the creator details and logs the remote use
 */
class InitTask extends AsyncTask<Void, Void, Void> {

    final RemoteParserActivity activity;

    InitTask(RemoteParserActivity activity) {

        this.activity = activity;

    }

    @Override
    protected Void doInBackground(Void... voids) {

        if(activity.savedRemote != null) {

            // Pairing applies only to remotes of type "cable". For any other type, both paired
            // fields keep whatever values they already held.
            if(activity.remote != null && activity.remote.getType().equals("cable")) {
                if(activity.savedRemote.getPrimaryPairing() != null) {
                    // Each pairing is looked up and merged on its own, so either, both or neither
                    // paired field may end up set.
                    activity.pairedRemoteOne = AnalyticsManager.mergeRemotes(activity.remote, RemoteManager.findRemote(activity.savedRemote.getPrimaryPairing()), true);
                }
                if(activity.savedRemote.getSecondaryPairing() != null) {
                    activity.pairedRemoteTwo = AnalyticsManager.mergeRemotes(activity.remote, RemoteManager.findRemote(activity.savedRemote.getSecondaryPairing()), true);
                }
            }

        }

        return null;

    }

    @Override
    protected void onPostExecute(Void aVoid) {

        super.onPostExecute(aVoid);

        // Display priority is the primary pairing, then the secondary, then the unmerged remote.
        // For example, with only a secondary pairing saved, pairedRemoteTwo is shown.
        if(activity.pairedRemoteOne != null) {
            activity.showRemote(activity.pairedRemoteOne);
        } else if(activity.pairedRemoteTwo != null) {
            activity.showRemote(activity.pairedRemoteTwo);
        } else {
            activity.showRemote(activity.remote);
        }

        // The creator card appears only when a creator image exists. Its texts come from
        // activity.remote, not from a paired remote that may be on screen.
        if(activity.remote != null && activity.remote.getCreatorImage() != null) {
            ImageView creatorImage = (ImageView)activity.findViewById(R.id.creatorimage);
            TextView createdBy = (TextView)activity.findViewById(R.id.createdby);
            TextView createdFrom = (TextView)activity.findViewById(R.id.createdfrom);
            com.bumptech.glide.Glide.with(activity)
                    .load(activity.remote.getCreatorImage())
                    .asBitmap()
                    .into(creatorImage);
            createdBy.setText("Remote Created By " + activity.remote.getCreatorName());
            createdFrom.setText("From  " + activity.remote.getCreatorLocation());
            activity.remoteCreatorView.setVisibility(View.VISIBLE);
        }

        // The content type is the remote type, and the content id is the brand and model joined by
        // a comma, so brand A and model B give "A,B".
        Bundle parameters = new Bundle();
        parameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, activity.remote.getType());
        parameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, activity.remote.getBrand() + "," + activity.remote.getModel());
        AppEventsLogger.newLogger(activity).logEvent("Remote Use",parameters);

    }

}
