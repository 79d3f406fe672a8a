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
    final List list;
    final Spinner spinner;
    final ProgressBar progressBar;

    ServicePointsLoadCallback(ServicePointsActivity activity, List list, Spinner spinner, ProgressBar progressBar) {

        this.activity = activity;
        this.list = list;
        this.spinner = spinner;
        this.progressBar = progressBar;

    }

    @Override
    public void onResult(Object loadedData) {

        // On null data the adapter and list are left unchanged. The spinner is still built from
        // whatever list already holds.
        if(loadedData != null && ((ServiceData)loadedData).getServicePoints() != null) {

            ServiceData data = (ServiceData)loadedData;
            activity.adapter = new ServicePointAdapter(data.getServicePoints(),
                    R.layout.service_card_item, activity);
            activity.recyclerView.setAdapter(activity.adapter);
            activity.adapter.setItems(data.getServicePoints());

            for (ServicePoint servicePoint : data.getServicePoints()) {

                // One category is added per point, so repeated categories show up more than once.
                // Entries already in list stay ahead of them.
                list.add(servicePoint.getCategory());

            }

        }

        ArrayAdapter dataAdapter = new ArrayAdapter(activity,
                android.R.layout.simple_spinner_item, list);
        dataAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(dataAdapter);
        spinner.setOnItemSelectedListener(new CategorySelectListener(this));

        // Progress is hidden and the spinner shown on every outcome, including failed loads.
        progressBar.setVisibility(View.GONE);
        spinner.setVisibility(View.VISIBLE);

    }

}
