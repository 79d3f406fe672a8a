// Stand-in for Google Maps' MarkerOptions: the position is not kept (the stand-in map has no positions), the title is.
package com.google.android.gms.maps.model;

public class MarkerOptions {

    public String title;

    public MarkerOptions position(LatLng position) {
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }
}
