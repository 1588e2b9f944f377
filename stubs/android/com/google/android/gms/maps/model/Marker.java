// Stand-in for com.google.android.gms.maps.model.Marker (play-services-maps, which cannot run under Robolectric: there are no
// Play services). Only the members the app calls; the map draws nothing and keeps its markers and camera
// for reading back.
package com.google.android.gms.maps.model;

import java.util.List;

/** A marker on a map; remove() takes it off. */
public final class Marker {
    private final LatLng position;
    private final String title;
    private final BitmapDescriptor icon;
    private final List<Marker> onMap;

    /** Made by GoogleMap.addMarker, which passes the map's marker list. */
    public Marker(MarkerOptions options, List<Marker> onMap) {
        this.position = options.getPosition();
        this.title = options.getTitle();
        this.icon = options.getIcon();
        this.onMap = onMap;
    }

    public void remove() {
        onMap.remove(this);
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    /** The hue of the marker's default icon, or -1 if it was given none (red, hue 0, on a device). */
    public float getIconHue() {
        return icon == null ? -1f : icon.hue;
    }
}
