// Stand-in for com.google.android.gms.maps.OnMapReadyCallback (play-services-maps, which cannot run under Robolectric: there are no
// Play services). Only the members the app calls; the map draws nothing and keeps its markers and camera
// for reading back.
package com.google.android.gms.maps;

/** Told when a SupportMapFragment's map can be used. */
public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
