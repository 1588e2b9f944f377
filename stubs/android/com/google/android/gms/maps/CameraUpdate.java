// Stand-in for com.google.android.gms.maps.CameraUpdate (play-services-maps, which cannot run under Robolectric: there are no
// Play services). Only the members the app calls; the map draws nothing and keeps its markers and camera
// for reading back.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

/** A change of the camera, applied by GoogleMap.moveCamera/animateCamera. */
public final class CameraUpdate {
    interface Change {
        CameraPosition apply(CameraPosition from);
    }

    final Change change;

    CameraUpdate(Change change) {
        this.change = change;
    }
}
