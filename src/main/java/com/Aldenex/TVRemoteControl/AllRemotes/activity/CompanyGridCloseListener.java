/*
 * Click listener that holds a CompanyGridActivity and finishes it when the attached view is
 * tapped.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.view.View;

class CompanyGridCloseListener implements View.OnClickListener {
    final CompanyGridActivity activity;

    CompanyGridCloseListener(CompanyGridActivity companyGridActivity) {
        activity = companyGridActivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
