/*
 * Sets up the service-point list screen. It gives the list a vertical layout, wires the close and
 * request buttons, and starts one asynchronous service-point load. The load's callback receives
 * the category list, the category spinner and the progress bar.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ProgressBar;
import android.widget.Spinner;

import com.Aldenex.TVRemoteControl.AllRemotes.App;
import com.Aldenex.TVRemoteControl.AllRemotes.R;
import com.Aldenex.TVRemoteControl.AllRemotes.adapter.ServicePointAdapter;
import com.Aldenex.TVRemoteControl.AllRemotes.api.RemoteApi;

import java.util.ArrayList;
import java.util.List;

/**
 * List of the country's service points, filtered by the category spinner (first entry: all), with a button to
 * the remote request form.
 */
public class ServicePointsActivity extends AppCompatActivity {

    /**
     * Not assigned in onCreate.
     */
    ServicePointAdapter adapter;
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_points);

        this.recyclerView = (RecyclerView) findViewById(R.id.service_points_list);
        // A RecyclerView draws no rows without a layout manager, so one is set before any adapter
        // can be attached.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.service_points_close).setOnClickListener(new CloseServicePointsListener(this));
        findViewById(R.id.open_request).setOnClickListener(new OpenRequestClickListener(this));

        List<String> categories = new ArrayList<>();
        // The localized all-categories label goes in first, ahead of whatever the load's callback
        // adds, so it stays at index 0 of the spinner's list.
        categories.add(getString(R.string.all_categories));
        // "*" is sent as the category query value, and the country code is lowercased, so "DE"
        // becomes "de". App.countryCode must be non-null or toLowerCase throws.
        RemoteApi.loadServicePoints("*", App.countryCode.toLowerCase(), new ServicePointsLoadCallback(this, categories,
                (Spinner) findViewById(R.id.category_spinner), (ProgressBar) findViewById(R.id.service_points_progress)));
    }
}
