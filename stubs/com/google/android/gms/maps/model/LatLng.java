// Stand-in for Google Maps' LatLng: the stand-in map places nothing by position, so the point is not kept.
package com.google.android.gms.maps.model;

public class LatLng {

    public LatLng(double latitude, double longitude) {
    }
}
