/*
 * Shows referral progress in the store's referal text view once Branch reports the referral state
 * without an error.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.widget.TextView;

import com.Aldenex.TVRemoteControl.AllRemotes.R;

import io.branch.referral.Branch;

class ReferralCountListener implements Branch.BranchReferralStateChangedListener {
    final StoreActivity activity;

    ReferralCountListener(StoreActivity activity) { this.activity = activity; }

    @Override
    public void onStateChanged(boolean changed, io.branch.referral.BranchError error) {
        if (error == null) {
            int count = Branch.getInstance().getCredits();
            TextView referal = (TextView) activity.findViewById(R.id.referal);
            // Credits are shown in steps of 25 against a total of 5, and integer division drops
            // the rest: 60 credits give 60/25 = 2, so the view shows "2/5".
            referal.setText((count/25) + "/5");
        }
    }
}
