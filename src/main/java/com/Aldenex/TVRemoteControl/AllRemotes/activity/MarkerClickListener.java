/*
 * Shows the info dialog for a tapped map marker. The activity's markers map turns the marker into
 * an index into serviceData's service point list.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import com.Aldenex.TVRemoteControl.AllRemotes.utils.DialogUtils;
import com.remote.api.client.model.ServicePoint;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

class MarkerClickListener implements GoogleMap.OnMarkerClickListener {

    final ServiceMapActivity activity;

    MarkerClickListener(ServiceMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        final ServicePoint servicePoint = activity.serviceData.getServicePoints().get(activity.markers.get(marker));
        DialogUtils.showServicePointInfo(activity, servicePoint);
        // Returning false keeps the map's default marker behaviour, so the camera still centres on
        // the marker and its info window opens.
        return false;
    }
}
