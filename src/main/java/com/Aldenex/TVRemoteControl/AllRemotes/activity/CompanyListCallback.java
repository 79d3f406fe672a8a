/*
 * Handles the company list answer for one product. On usable data it builds a CompanyListAdapter,
 * sends company taps to RemoteGridLaunchCallback, stores the adapter on the activity and shows it
 * in the grid.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.view.View;
import android.widget.ProgressBar;

import com.Aldenex.TVRemoteControl.AllRemotes.adapter.CompanyListAdapter;
import com.Aldenex.TVRemoteControl.AllRemotes.api.AbstractCallback;
import com.remote.api.client.model.CompanyList;

class CompanyListCallback extends AbstractCallback {
    final CompanyGridActivity activity;
    final ProgressBar bar;
    /**
     * Kept so that RemoteGridLaunchCallback can forward the product name to the remote grid
     * screen.
     */
    final String productName;

    CompanyListCallback(CompanyGridActivity companyGridActivity, String productName, ProgressBar progressBar) {
        activity = companyGridActivity;
        this.productName = productName;
        bar = progressBar;
    }

    @Override
    public void onResult(Object result) {
        // A null result, or one with null items, leaves the grid unchanged.
        if (!(result == null || ((CompanyList) result).getItems() == null)) {
            CompanyListAdapter companyListAdapter = new CompanyListAdapter((CompanyList) result);
            activity.companyGrid.setAdapter(activity.companyAdapter = companyListAdapter.setOnItemClickListener(new RemoteGridLaunchCallback(this)));
        }
        // The bar hides on every outcome.
        bar.setVisibility(View.GONE);
    }
}
