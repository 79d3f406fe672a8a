/*
 * Builds one text row per saved timer returned by RemoteManager.getTimers and shows the rows
 * through a plain single-line ArrayAdapter. Rows are built only once, in onCreate, so timers that
 * change afterwards appear only when the screen is created again.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.Aldenex.TVRemoteControl.AllRemotes.R;
import com.Aldenex.TVRemoteControl.AllRemotes.utils.RemoteManager;
import com.remote.api.client.model.TimerInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Lists the saved timers (remote name and time of day; weekly ones are marked). Opened from the
 * side menu; the close button finishes it.
 */
public class TimerListActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timer_list);
        findViewById(R.id.timer_list_close).setOnClickListener(new TimerListCloseListener(this));

        List<String> rows = new ArrayList<String>();
        for (TimerInfo timer : RemoteManager.getTimers()) {
            // getTime is read as seconds: the hour is time/3600 and the minute is time/60 mod 60,
            // so 45300 gives "12:35". Locale.US keeps ASCII digits, and repeating timers get the
            // localized repeat label after two spaces.
            rows.add(String.format(Locale.US, "%s  %02d:%02d%s", timer.getRemoteName(), timer.getTime() / 3600,
                    timer.getTime() / 60 % 60, timer.isRepeating() ? "  " + getString(R.string.repeat) : ""));
        }
        ((ListView) findViewById(R.id.timer_list)).setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows));
    }
}
