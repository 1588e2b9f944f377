// Stand-in for com.google.android.gms.maps.CameraUpdateFactory (play-services-maps, which cannot run under Robolectric: there are no
// Play services). Only the members the app calls; the map draws nothing and keeps its markers and camera
// for reading back.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

/** Builds camera changes. */
public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    /** Centres the camera on the point, keeping the zoom. */
    public static CameraUpdate newLatLng(final LatLng latLng) {
        return new CameraUpdate(from -> new CameraPosition(latLng, from.zoom));
    }

    /** Sets the zoom level, keeping the centre. */
    public static CameraUpdate zoomTo(final float zoom) {
        return new CameraUpdate(from -> new CameraPosition(from.target, zoom));
    }
}
