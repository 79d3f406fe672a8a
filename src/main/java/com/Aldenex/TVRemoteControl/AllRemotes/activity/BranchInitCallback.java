/*
 * Receives the result of starting a Branch session for MainActivity: success writes a debug entry,
 * and a failure logs the error message at info level under the MyApp tag; referral data is not
 * read.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.util.Log;

import com.Aldenex.TVRemoteControl.AllRemotes.utils.DebugLog;

import org.json.JSONObject;

class BranchInitCallback implements io.branch.referral.Branch.BranchReferralInitListener {
    final MainActivity activity;

    BranchInitCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInitFinished(JSONObject referringParams, io.branch.referral.BranchError error) {
        if (error == null) {
            DebugLog.log("Branch", "init session");
        } else {
            Log.i("MyApp", error.getMessage());
        }

    }
}
