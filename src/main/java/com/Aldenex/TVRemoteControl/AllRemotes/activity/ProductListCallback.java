/*
 * Fills the coming_soon product grid when the product list arrives. Usable data becomes a
 * ProductListAdapter whose taps open a preview through ProductItemClickListener, and the adapter
 * is stored on the activity. Missing data is only logged.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.view.View;
import android.widget.ProgressBar;

import com.Aldenex.TVRemoteControl.AllRemotes.adapter.ProductListAdapter;
import com.Aldenex.TVRemoteControl.AllRemotes.api.AbstractCallback;
import com.Aldenex.TVRemoteControl.AllRemotes.utils.DebugLog;
import com.remote.api.client.model.ProductList;

class ProductListCallback extends AbstractCallback {
    final ProgressBar bar;
    final coming_soon comingSoon;

    ProductListCallback(coming_soon comingSoonActivity, ProgressBar progressBar) {
        comingSoon = comingSoonActivity;
        bar = progressBar;
    }

    @Override
    public void onResult(Object result) {
        // A null result and null items are handled the same way and leave the grid as it was.
        if (result == null || ((ProductList) result).getItems() == null) {
            DebugLog.log("list:", "null");
        } else {
            ProductListAdapter adapter = new ProductListAdapter((ProductList) result);
            comingSoon.gridView.setAdapter(comingSoon.adapter = adapter.setOnItemClickListener(new ProductItemClickListener(this)));
            DebugLog.log("list:", "not null");
        }
        // Runs on both branches, so the bar goes away after any answer.
        bar.setVisibility(View.GONE);
    }
}
