// Stand-in for com.google.android.gms.maps.SupportMapFragment (play-services-maps, which cannot run under Robolectric: there are no
// Play services). Only the members the app calls; the map draws nothing and keeps its markers and camera
// for reading back.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * A fragment holding a map. getMapAsync hands its GoogleMap to the callback on the main thread, once the
 * fragment's view exists (not during the call, as with the library). getMap is this stand-in's own reader.
 */
public class SupportMapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();
    private final List<OnMapReadyCallback> waiting = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public SupportMapFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A bare FrameLayout where the library puts its map view.
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        for (OnMapReadyCallback callback : waiting) {
            deliver(callback);
        }
        waiting.clear();
    }

    /**
     * Any thread may call this here; the library throws IllegalStateException off the main thread.
     */
    public void getMapAsync(OnMapReadyCallback callback) {
        if (getView() != null) {
            deliver(callback);
        } else {
            waiting.add(callback);
        }
    }

    private void deliver(final OnMapReadyCallback callback) {
        handler.post(() -> callback.onMapReady(map));
    }

    /** The fragment's map, for reading back what the app put on it. */
    public GoogleMap getMap() {
        return map;
    }
}
