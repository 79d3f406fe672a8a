package com.Aldenex.TVRemoteControl.AllRemotes.wifi.LG;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Aldenex.TVRemoteControl.AllRemotes.R;
import com.Aldenex.TVRemoteControl.AllRemotes.utils.RemoteManager;
import com.remote.api.client.model.ButtonInfo;
import com.remote.api.client.model.RemoteData;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The LG Wi-Fi TV remote: shows the saved "lg-tv-wifi" remote's buttons and sends each pressed key to the TV at
 * the "ip" extra's address.
 */
public class LGRemoteParser extends Activity implements View.OnClickListener {
    /** One thread sends the keys one after another, so the TV gets them in the order pressed. */
    static final ExecutorService keySender = Executors.newSingleThreadExecutor();

    String tvUrl;

    /** The TV's "host:port" setting (default preference lg_tv_address, default from the string resource). */
    public static String tvAddress(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString("lg_tv_address", context.getString(R.string.lg_tv_address));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lg_remote);

        String ip = getIntent().getStringExtra("ip");
        String address = tvAddress(this);
        this.tvUrl = "http://" + ip + ":" + address.substring(address.lastIndexOf(':') + 1) + "/roap/api/command";
        ((TextView) findViewById(R.id.lg_tv_name)).setText(RemoteManager.getRemoteName(ip));

        LinearLayout buttons = (LinearLayout) findViewById(R.id.lg_buttons);
        RemoteData remote = RemoteManager.findRemote("lg-tv-wifi");
        for (ButtonInfo info : remote.getButtons()) {
            Button button = new Button(this);
            button.setText(info.getName());
            button.setTag(info.getName());
            button.setOnClickListener(this);
            buttons.addView(button);
        }
    }

    @Override
    public void onClick(View v) {
        keySender.execute(new LgKeySender(this.tvUrl, (String) v.getTag()));
    }
}
