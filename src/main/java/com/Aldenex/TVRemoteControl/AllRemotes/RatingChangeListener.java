/*
 * Sends a new star rating for the current remote to the server and also stores it locally under
 * the key "rating_" plus the remote name. The value is read from the rating bar this listener was
 * built with, and the server reply goes to a RatingResponseHandler.
 */
package com.Aldenex.TVRemoteControl.AllRemotes;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.RatingBar;

import com.Aldenex.TVRemoteControl.AllRemotes.activity.RemoteParserActivity;
import com.Aldenex.TVRemoteControl.AllRemotes.api.RemoteApi;
import com.Aldenex.TVRemoteControl.AllRemotes.utils.DebugLog;

class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {

    final SlidingMenuZoomedFragment fragment;
    final RemoteParserActivity activity;
    final RatingBar ratingBar;

    RatingChangeListener(SlidingMenuZoomedFragment fragment, RemoteParserActivity activity, RatingBar ratingBar) {
        this.fragment = fragment;
        this.activity = activity;
        this.ratingBar = ratingBar;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        RemoteApi.rateRemote(activity.getRemoteName(), this.ratingBar.getRating(), new RatingResponseHandler(this));

        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(App.getAppContext()).edit();
        DebugLog.log("remote rate", "rating_" + activity.getRemoteName());
        editor.putFloat("rating_" + activity.getRemoteName(), this.ratingBar.getRating());
        // commit writes synchronously on the calling thread and returns only after the value is
        // saved.
        editor.commit();
    }
}
