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

    public static final int MAP_TYPE_NORMAL = 1;

    final LinearLayout view;
    private OnMarkerClickListener listener;

    GoogleMap(Context context) {
        this.view = new LinearLayout(context);
        this.view.setOrientation(LinearLayout.VERTICAL);
    }

    public void setMapType(int mapType) {
    }

    public void moveCamera(CameraUpdate update) {
    }

    public void animateCamera(CameraUpdate update) {
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker();
        TextView row = new TextView(this.view.getContext());
        row.setText(options.title);
        row.setTag(marker);
        row.setOnClickListener(this);
        this.view.addView(row);
        return marker;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View row) {
        if (this.listener != null) {
            this.listener.onMarkerClick((Marker) row.getTag());
        }
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }
}
