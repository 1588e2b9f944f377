/*
 * Shows one institute on a Google map. The Institute comes from the intent extra "institute"; once
 * the map is ready, its text coordinates are parsed and a titled marker is placed at zoom 11. If
 * the coordinates are missing or can't be parsed, an alert dialog is shown instead.
 */
package in.nic.bhopal.koushalam2.activity;

import android.os.Bundle;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import com.google.android.gms.maps.CameraUpdateFactory;

import in.nic.bhopal.koushalam2.R;
import in.nic.bhopal.koushalam2.model.Institute;

import app.base.BaseActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.MarkerOptions;

public class MapsActivity extends BaseActivity implements OnMapReadyCallback {
    private GoogleMap map;
    Institute institute;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps2);
        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
        // Read after getMapAsync, but onMapReady is called asynchronously, so the field is set
        // before the callback uses it.
        institute = (Institute) getIntent().getSerializableExtra("institute");
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.map = googleMap;
        // Both coordinates are strings. A null in either goes to the alert, and text that isn't a
        // number makes parseDouble throw, which the catch turns into the same alert.
        if (institute.getLat() != null && institute.getLon() != null) {
            try {
                LatLng position = new LatLng(Double.parseDouble(institute.getLat()), Double.parseDouble(institute.getLon()));
                MarkerOptions options = new MarkerOptions();
                options.position(position);
                options.title(institute.getInsName());
                map.addMarker(options);
                map.moveCamera(CameraUpdateFactory.newLatLng(position));
                // moveCamera centres on the marker first, then the zoom to level 11 is animated
                // around that centre.
                map.animateCamera(CameraUpdateFactory.zoomTo(11.0F));
            } catch (Exception e) {
                showCustomDialog(this, "Alert", "Location not available for this institute", 1);
            }
        } else {
            showCustomDialog(this, "Alert", "Location not available for this institute", 1);
        }
    }
}
