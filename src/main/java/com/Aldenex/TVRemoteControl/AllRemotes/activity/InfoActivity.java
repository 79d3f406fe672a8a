/*
 * Binds three buttons to listeners, and each listener gets this activity.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.os.Bundle;

import com.Aldenex.TVRemoteControl.AllRemotes.R;

/**
 * About screen: e-mail support, or enter an e-mail address to receive a promo.
 */
public class InfoActivity extends CameraEmailBaseActivity {
    /**
     * Starts empty rather than null, so it can be read before any address is entered.
     */
    String email = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        findViewById(R.id.info_close).setOnClickListener(new CloseInfoListener(this));
        findViewById(R.id.info_email).setOnClickListener(new InfoEmailListener(this));
        findViewById(R.id.info_promo).setOnClickListener(new EmailDialogListener(this));
    }
}
