package com.Aldenex.TVRemoteControl.AllRemotes;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

/** The own wall ad: a full-screen notice that any tap closes. */
public class PwWallInterstitial extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pw_wall);
        findViewById(R.id.wall_ad).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
