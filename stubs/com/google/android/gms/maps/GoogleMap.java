// Stand-in for Google Maps' GoogleMap (old API): no map tiles; each marker is a row showing its title,
// and a click on the row goes to the OnMarkerClickListener the app set.
package com.google.android.gms.maps;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

public class GoogleMap implements View.OnClickListener {

    final LinearLayout view;
    private OnMarkerClickListener listener;

    GoogleMap(Context context) {
        this.view = new LinearLayout(context);
        this.view.setOrientation(LinearLayout.VERTICAL);
    }

    /** setMapType */
    public void a(int mapType) {
    }

    /** moveCamera */
    public void a(CameraUpdate update) {
    }

    /** animateCamera */
    public void b(CameraUpdate update) {
    }

    /** addMarker */
    public Marker a(MarkerOptions options) {
        Marker marker = new Marker();
        TextView row = new TextView(this.view.getContext());
        row.setText(options.title);
        row.setTag(marker);
        row.setOnClickListener(this);
        this.view.addView(row);
        return marker;
    }

    /** setOnMarkerClickListener */
    public void a(OnMarkerClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View row) {
        if (this.listener != null) {
            this.listener.a((Marker) row.getTag());
        }
    }

    public interface OnMarkerClickListener {
        /** onMarkerClick */
        boolean a(Marker marker);
    }
}
