package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.Spinner;

import com.Aldenex.TVRemoteControl.AllRemotes.R;
import com.Aldenex.TVRemoteControl.AllRemotes.adapter.ServicePointAdapter;
import com.Aldenex.TVRemoteControl.AllRemotes.api.AbstractCallback;
import com.remote.api.client.model.ServiceData;
import com.remote.api.client.model.ServicePoint;

import java.util.List;

/**
 * Callback fired when the list of service points is loaded for the service point list info
 */
class ServicePointsLoadCallback extends AbstractCallback {

    final ServicePointsActivity activity;
    final List categories;
    final Spinner spinner;
    final ProgressBar progressBar;

    ServicePointsLoadCallback(ServicePointsActivity activity, List categories, Spinner spinner, ProgressBar progressBar) {

        this.activity = activity;
        this.categories = categories;
        this.spinner = spinner;
        this.progressBar = progressBar;

    }

    @Override
    public void onResult(Object loadedData) {

        // On null data the adapter and categories are left unchanged. The spinner is still built from
        // whatever categories already holds.
        if(loadedData != null && ((ServiceData)loadedData).getServicePoints() != null) {

            ServiceData data = (ServiceData)loadedData;
            activity.adapter = new ServicePointAdapter(data.getServicePoints(),
                    R.layout.service_card_item, activity);
            activity.recyclerView.setAdapter(activity.adapter);
            activity.adapter.setItems(data.getServicePoints());

            for (ServicePoint servicePoint : data.getServicePoints()) {

                // One category is added per point, so repeated categories show up more than once.
                // Entries already in categories stay ahead of them.
                categories.add(servicePoint.getCategory());

            }

        }

        ArrayAdapter dataAdapter = new ArrayAdapter(activity,
                android.R.layout.simple_spinner_item, categories);
        dataAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(dataAdapter);
        spinner.setOnItemSelectedListener(new CategorySelectListener(this));

        // Progress is hidden and the spinner shown on every outcome, including failed loads.
        progressBar.setVisibility(View.GONE);
        spinner.setVisibility(View.VISIBLE);

    }

}
