/*
 * Shows service points on a Google Map. onCreate centres the map on a fixed point at zoom 8. Each
 * onResume requests service points for the current country code, which MapDataCallback receives,
 * and sets the marker click listener. markers maps each Marker to an Integer for these helper
 * classes.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.os.Bundle;
import android.widget.ProgressBar;

import com.Aldenex.TVRemoteControl.AllRemotes.App;
import com.Aldenex.TVRemoteControl.AllRemotes.R;
import com.Aldenex.TVRemoteControl.AllRemotes.api.RemoteApi;
import com.remote.api.client.model.ServiceData;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.util.HashMap;

public class ServiceMapActivity extends android.support.v7.app.AppCompatActivity
{

    GoogleMap map;
    ServiceData serviceData;
    /**
     * Shared with the helper callback and listener, which receive this activity.
     */
    HashMap<Marker, Integer> markers = new HashMap<Marker, Integer>();

    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_map);

        progressBar = (ProgressBar) findViewById(R.id.progressBarMap);
        findViewById(R.id.service_list).setOnClickListener(new OpenServicePointsListener(this));

        LatLng latLng = new LatLng(32.111767, 34.801361);

        try
        {
            // Any failure in getting or setting up the map is only printed, so the screen stays
            // open with the map left as it is.
            if (map == null)
            {
                map = ((MapFragment) getFragmentManager().findFragmentById(R.id.service_map)).getMap();
            }

            map.setMapType(GoogleMap.MAP_TYPE_NORMAL);

            CameraUpdate center = CameraUpdateFactory.newLatLng(
                    latLng);
            CameraUpdate zoom = CameraUpdateFactory.zoomTo(8.0F);

            map.moveCamera(center);
            map.animateCamera(zoom);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Runs on every resume, so coming back to the screen reloads the points; the country code
        // is lowercased and "*" is passed as the first argument.
        RemoteApi.loadServicePoints("*", App.countryCode.toLowerCase(), new MapDataCallback(this));

        // The click listener is attached only when onCreate obtained a map.
        if (map != null)
        {
            map.setOnMarkerClickListener(new MarkerClickListener(this));
        }
    }

}
