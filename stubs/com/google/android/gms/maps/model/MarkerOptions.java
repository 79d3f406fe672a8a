// Stand-in for Google Maps' MarkerOptions: a(LatLng) = position() (not kept: the stand-in map has no positions), a(String) = title().
package com.google.android.gms.maps.model;

public class MarkerOptions {

    public String title;

    public MarkerOptions a(LatLng position) {
        return this;
    }

    public MarkerOptions a(String title) {
        this.title = title;
        return this;
    }
}
