/*
 * Binds the grid and two buttons, then asks RemoteApi for one product's companies. The results go
 * to a callback that holds this activity, the product name and the progress bar.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.ProgressBar;

import com.Aldenex.TVRemoteControl.AllRemotes.R;
import com.Aldenex.TVRemoteControl.AllRemotes.adapter.CompanyListAdapter;
import com.Aldenex.TVRemoteControl.AllRemotes.api.RemoteApi;

/**
 * Brand picker for the "product_name" extra (and the "country" extra, if any). A remote chosen in
 * RemoteGridActivity (request 4) is passed back to the caller.
 */
public class CompanyGridActivity extends CameraEmailBaseActivity {

    GridView companyGrid;
    CompanyListAdapter companyAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.company_layout);
        this.companyGrid = (GridView) findViewById(R.id.company_grid);
        findViewById(R.id.company_back_button).setOnClickListener(new CompanyGridCloseListener(this));
        findViewById(R.id.company_request_button).setOnClickListener(new CompanyRemoteRequestClickListener(this));
        String product = getIntent().getStringExtra("product_name");
        // A missing "country" extra is passed as null.
        RemoteApi.loadCompanies(product, getIntent().getStringExtra("country"),
                new CompanyListCallback(this, product, (ProgressBar) findViewById(R.id.company_progress)));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful remote pick (request 4) closes this screen; a cancel leaves the brand
        // grid open.
        if (requestCode == 4 && resultCode == RESULT_OK) {
            // The picked remote's intent is passed on unchanged, so each picker in the chain can
            // forward it.
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
