// Stand-in for com.google.android.gms.maps.model.CameraPosition (play-services-maps, which cannot run under Robolectric: there are no
// Play services). Only the members the app calls; the map draws nothing and keeps its markers and camera
// for reading back.
package com.google.android.gms.maps.model;

/** Where the camera looks and how far it is zoomed. */
public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        // A null target is kept; the library throws.
        this.target = target;
        this.zoom = zoom;
    }
}
