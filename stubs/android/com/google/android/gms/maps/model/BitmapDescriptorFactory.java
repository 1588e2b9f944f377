// Stand-in for com.google.android.gms.maps.model.BitmapDescriptorFactory (play-services-maps, which cannot run under Robolectric: there are no
// Play services). Only the members the app calls; the map draws nothing and keeps its markers and camera
// for reading back.
package com.google.android.gms.maps.model;

/** Builds marker icons. */
public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    /** The default marker in a hue from 0 to 360. */
    public static BitmapDescriptor defaultMarker(float hue) {
        // Works at once here; the library throws until maps are initialized.
        if (hue < 0.0f || hue >= 360.0f) {
            throw new IllegalArgumentException("Hue must be in the range [0, 360)");
        }
        return new BitmapDescriptor(hue);
    }
}
