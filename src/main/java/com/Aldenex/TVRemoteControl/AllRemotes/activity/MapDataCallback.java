package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.view.View;

import com.Aldenex.TVRemoteControl.AllRemotes.api.AbstractCallback;
import com.remote.api.client.model.ServiceData;
import com.remote.api.client.model.ServicePoint;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Callback fired when the list of service points is loaded for the location info
 */
class MapDataCallback extends AbstractCallback {

    final ServiceMapActivity activity;

    MapDataCallback(ServiceMapActivity activity) {

        this.activity = activity;

    }

    @Override
    public void onResult(Object loadedData) {

        // Hidden before the null check so the spinner stops even when no data arrived or no map
        // could be set up.
        activity.progressBar.setVisibility(View.GONE);

        if(loadedData == null || ((ServiceData)loadedData).getServicePoints() == null || activity.map == null) {
            return;
        }

        // Marker values are indexes into this list. serviceData must be set before markers are
        // added and must not be replaced without rebuilding the markers.
        activity.serviceData = (ServiceData)loadedData;
        // Add a marker for every point
        for(int i = 0; i < activity.serviceData.getServicePoints().size(); i++) {
            ServicePoint servicePoint = activity.serviceData.getServicePoints().get(i);
            Marker marker = activity.map.addMarker(new MarkerOptions()
                    .position(new LatLng(servicePoint.getLatitude(), servicePoint.getLongitude()))
                    .title(servicePoint.getTitle()));
            activity.markers.put(marker, i);
        }

    }

}
