package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.content.Intent;

import com.Aldenex.TVRemoteControl.AllRemotes.App;
import com.Aldenex.TVRemoteControl.AllRemotes.menu.ProductClickListener;

/**
 * Cable goes to country selection first, a Wi-Fi TV to discovery, the coming-soon tile to the
 * upcoming products, and every other product goes straight to company selection.
 */
class ProductSelectListener implements ProductClickListener {
    final ProductGridActivity activity;

    ProductSelectListener(ProductGridActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProductSelected(String productName) {
        if (productName.equals("cable")) {
            Intent intent = new Intent(App.getAppContext(), CountriesActivity.class);
            intent.putExtra("product_name", productName);
            // Forwards the caller's request_code, defaulting to 0, so later screens can choose
            // between pairing and downloading.
            intent.putExtra("request_code", activity.getIntent().getIntExtra("request_code", 0));
            activity.startActivityForResult(intent, 4);
        } else if (productName.equals("wifi")) {
            // a Wi-Fi TV is found on the network, not picked from a brand list
            activity.startActivity(new Intent(activity, DiscoveryActivity.class));
        } else if (productName.equals("coming_soon")) {
            activity.startActivity(new Intent(activity, coming_soon.class));
        } else {
            Intent intent = new Intent(App.getAppContext(), CompanyGridActivity.class);
            intent.putExtra("product_name", productName);
            intent.putExtra("request_code", activity.getIntent().getIntExtra("request_code", 0));
            activity.startActivityForResult(intent, 4);
        }

    }
}
