/*
 * Opens RemoteGridActivity for the tapped company under request code 4. It passes the product name
 * kept by CompanyListCallback, the company's toString text and the request code the company grid
 * received.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.content.Intent;
import android.util.Log;

import com.Aldenex.TVRemoteControl.AllRemotes.App;
import com.Aldenex.TVRemoteControl.AllRemotes.adapter.CompanyClickListener;
import com.remote.api.client.model.Company;

class RemoteGridLaunchCallback implements CompanyClickListener {
    final CompanyListCallback companyListCallback;

    RemoteGridLaunchCallback(CompanyListCallback callback) {
        companyListCallback = callback;
    }

    @Override
    public void onCompanyClick(Company company) {
        Intent intent = new Intent(App.getAppContext(), RemoteGridActivity.class);
        intent.putExtra("product_name", companyListCallback.productName);
        // Uses toString rather than a name getter, so this extra holds whatever Company prints.
        intent.putExtra("company_name", company.toString());
        Log.i("ExampleBrand", "Sending Product: " + companyListCallback.productName + " Company: " + company);
        // 0 when the company grid was started without a request_code extra.
        intent.putExtra("request_code", companyListCallback.activity.getIntent().getIntExtra("request_code", 0));
        companyListCallback.activity.startActivityForResult(intent, 4);
    }
}
