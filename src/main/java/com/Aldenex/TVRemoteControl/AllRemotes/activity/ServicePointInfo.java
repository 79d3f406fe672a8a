/*
 * Shows one service point from the launching intent's extras. It fills in name, description and
 * phone, with the phone number made tappable, and marks the position on a map at zoom 15. The nav
 * button gets the coordinates through MapDirectionsClickListener, and the back button gets
 * CloseInfoClickListener.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.util.Linkify;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.Aldenex.TVRemoteControl.AllRemotes.R;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public class ServicePointInfo extends Activity
{
    private GoogleMap map;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_point_info);

        // A missing lat or lon defaults to 0, so an intent without coordinates puts the marker and
        // camera at 0, 0.
        double lat = getIntent().getDoubleExtra("lat", 0), lon = getIntent().getDoubleExtra("lon", 0);

        String name = getIntent().getStringExtra("name");
        String desc = getIntent().getStringExtra("description");
        String phone = getIntent().getStringExtra("phone");

        TextView pname = (TextView) findViewById(R.id.pname);
        TextView desc_view = (TextView) findViewById(R.id.spoint_desc);
        TextView phone_view = (TextView) findViewById(R.id.pphone);

        phone_view.setText(phone);

        pname.setText(name);
        desc_view.setText(desc);

        // Linkify scans the text already in the view, so it must run after setText has filled in
        // the phone number.
        Linkify.addLinks(phone_view, Linkify.PHONE_NUMBERS);

        TextView nav = (TextView) findViewById(R.id.nav);

        findViewById(R.id.back_buttonspi).setOnClickListener(new CloseInfoClickListener(this));

        // The listener receives the point's coordinates directly, not the marker.
        nav.setOnClickListener(new MapDirectionsClickListener(this, lat, lon));

        LatLng latLng = new LatLng(lat, lon);

        try
        {
            if (map == null)
            {
                map = ((MapFragment) getFragmentManager().findFragmentById(R.id.map)).getMap();
            }

            map.setMapType(GoogleMap.MAP_TYPE_NORMAL);

            // The single marker is titled with the point's name.
            MarkerOptions yourMark = new MarkerOptions().position(latLng).title(name);

            map.addMarker(yourMark);

            CameraUpdate center = CameraUpdateFactory.newLatLng(
                    latLng);

            // Zoom 15 shows this single point closer than the zoom 8 overview on the map screen.
            CameraUpdate zoom = CameraUpdateFactory.zoomTo(15.0F);

            map.moveCamera(center);
            map.animateCamera(zoom);
        }
        catch (Exception e)
        {
            // A map failure is only printed; the name, description, phone and buttons above are
            // already set up.
            e.printStackTrace();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_service_point_info, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings)
        {
            // The settings entry is consumed without any action.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

}
