/*
 * Reacts to a Branch referral-state change for the main activity. On success it reads the Branch
 * credit balance and shows progress as credits divided by 25, out of 5. Above 99 credits it also
 * unlocks light premium, skipped when the light_premium preference is already true. Errors are
 * only logged.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.preference.PreferenceManager;
import android.util.Log;

import com.Aldenex.TVRemoteControl.AllRemotes.App;
import com.Aldenex.TVRemoteControl.AllRemotes.utils.DebugLog;
import com.Aldenex.TVRemoteControl.AllRemotes.utils.DialogUtils;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

class BranchReferralCallback implements Branch.BranchReferralStateChangedListener {

    final MainActivity activity;

    BranchReferralCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(boolean success, BranchError error) {
        String TAG = null;
        if (error == null) {
            DebugLog.log("credits", Branch.getInstance().getCredits() + " " + success);
            if (success && Branch.getInstance().getCredits() > 99) {
                if (!PreferenceManager.getDefaultSharedPreferences(App.getAppContext()).getBoolean("light_premium", false)) {

                    // Integer division: 100 credits shows 4/5 and 125 shows 5/5, so the unlock can
                    // appear before the count reaches 5.
                    DialogUtils.showMessage(activity, (Branch.getInstance().getCredits() / 25) + "/5 Friend Installed The App, You Got The VIP Version, Please Restart The App");

                    App.unlockLightPremium();
                }
            } else if (success) {
                DialogUtils.showMessage(activity, (Branch.getInstance().getCredits() / 25) + "/5 Friend Installed The App");
            }
        } else {
            Log.e(TAG, error.getMessage());
        }
    }
}
