// Stand-in for com.google.android.gms.maps.model.BitmapDescriptor (play-services-maps, which cannot run under Robolectric: there are no
// Play services). Only the members the app calls; the map draws nothing and keeps its markers and camera
// for reading back.
package com.google.android.gms.maps.model;

/** A marker icon: here the hue of a default marker. */
public final class BitmapDescriptor {
    final float hue;

    BitmapDescriptor(float hue) {
        this.hue = hue;
    }
}
