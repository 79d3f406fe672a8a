// Stand-in for Google Maps' Marker: a marker the stand-in map added; the app keys its data by it.
package com.google.android.gms.maps.model;

public class Marker {
}
