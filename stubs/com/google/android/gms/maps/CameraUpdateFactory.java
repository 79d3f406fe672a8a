// Stand-in for Google Maps' CameraUpdateFactory: a(LatLng) = newLatLng(), a(float) = zoomTo().
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public class CameraUpdateFactory {

    public static CameraUpdate a(LatLng latLng) {
        return new CameraUpdate();
    }

    public static CameraUpdate a(float zoom) {
        return new CameraUpdate();
    }
}
