/*
 * Binds the name input, progress view and status text, then starts a TvSearchTask on the stored TV
 * address. The task and the connect listener are both handed this activity.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.Aldenex.TVRemoteControl.AllRemotes.R;
import com.Aldenex.TVRemoteControl.AllRemotes.wifi.LG.LGRemoteParser;

import java.net.InetAddress;

/** Finds the LG Wi-Fi TV at the lg_tv_address setting; the user names it and connects (DiscoveryClickListener). */
public class DiscoveryActivity extends AppCompatActivity {

    /**
     * Starts null and is not assigned in this class.
     */
    InetAddress hostAddress;
    EditText nameInput;
    View progressView;
    TextView statusView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discovery);

        this.nameInput = (EditText) findViewById(R.id.tv_name_input);
        this.progressView = findViewById(R.id.discovery_progress);
        this.statusView = (TextView) findViewById(R.id.discovery_status);
        findViewById(R.id.discovery_connect).setOnClickListener(new DiscoveryClickListener(this));
        // Runs after the views are bound, so the task can reach them through this activity.
        new TvSearchTask(this).execute(LGRemoteParser.tvAddress(this));
    }
}
