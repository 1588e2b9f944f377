// Stand-in for com.google.android.gms.maps.GoogleMap (play-services-maps, which cannot run under Robolectric: there are no
// Play services). Only the members the app calls; the map draws nothing and keeps its markers and camera
// for reading back.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The map of a SupportMapFragment: it keeps the markers on it, the camera and whether the my-location layer
 * is on. getMarkers is this stand-in's own reader (the library draws markers and has no such getter).
 */
public final class GoogleMap {
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 2.0f);
    private boolean myLocationEnabled;

    GoogleMap() {
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers);
        markers.add(marker);
        return marker;
    }

    /** Moves the camera at once. */
    public void moveCamera(CameraUpdate update) {
        // The zoom is kept as given; a device map clamps it to its minimum and maximum zoom
        // levels.
        cameraPosition = update.change.apply(cameraPosition);
    }

    /** Moves the camera (there is no animation to show: it lands at once). */
    public void animateCamera(CameraUpdate update) {
        cameraPosition = update.change.apply(cameraPosition);
    }

    public void setMyLocationEnabled(boolean enabled) {
        // No permission check here; the library throws SecurityException unless a location
        // permission is granted.
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    /** The markers now on the map, in the order they were added (removed ones are gone). */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(new ArrayList<>(markers));
    }
}
