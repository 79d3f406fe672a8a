/*
 * Opens a map app at the stored coordinates by firing an ACTION_VIEW intent with a geo URI from
 * the ServicePointInfo screen.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class MapDirectionsClickListener implements View.OnClickListener {

    final ServicePointInfo info;
    final Double latitude;
    final Double longitude;

    MapDirectionsClickListener(ServicePointInfo info, Double latitude, Double longitude) {

        this.info = info;
        this.latitude = latitude;
        this.longitude = longitude;

    }

    @Override
    public void onClick(View v) {

        // The position 0,0 is paired with a q query, so latitude 52.1 and longitude 4.3 give
        // "geo:0,0?q=52.1,4.3".
        String uriString = "geo:0,0?q=" + latitude + "," + longitude;
        info.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uriString)));

    }

}
