package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.widget.TextView;

import com.Aldenex.TVRemoteControl.AllRemotes.R;

import io.branch.referral.Branch;

class ReferralCountListener implements io.branch.referral.r {
    final StoreActivity activity;

    ReferralCountListener(StoreActivity activity) { this.activity = activity; }

    @Override
    public void a(boolean changed, io.branch.referral.w error) {
        if (error == null) {
            int count = Branch.a().d();
            TextView referal = (TextView) activity.findViewById(R.id.referal);
            referal.setText((count/25) + "/5");
        }
    }
}
