package in.nic.bhopal.koushalam2.activity;

import android.os.Bundle;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import h3.b_2;

import in.nic.bhopal.koushalam2.R;
import in.nic.bhopal.koushalam2.model.Institute;

import app.base.BaseActivity;

/**
 * Shows one institute, passed as the serializable "institute" extra, as a marker with the camera
 * centred on it at zoom 11.
 */
public class MapsActivity extends BaseActivity implements h3.e_2 {
    private h3.c_2 map;
    Institute institute;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps2);
        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.S1(this);
        institute = (Institute) getIntent().getSerializableExtra("institute");
    }

    @Override
    public void w(h3.c_2 googleMap) {
        this.map = googleMap;
        // Lat and lon arrive as strings. A null value shows the alert. A non-numeric value makes
        // parseDouble throw, which the catch turns into the same alert.
        if (institute.getLat() != null && institute.getLon() != null) {
            try {
                LatLng position = new LatLng(Double.parseDouble(institute.getLat()), Double.parseDouble(institute.getLon()));
                j3.d_2 options = new j3.d_2();
                options.y(position);
                options.z(institute.getInsName());
                map.a(options);
                map.c(b_2.a(position));
                map.b(b_2.b(11.0F));
            } catch (Exception e) {
                showCustomDialog(this, "Alert", "Location not available for this institute", 1);
            }
        } else {
            showCustomDialog(this, "Alert", "Location not available for this institute", 1);
        }
    }
}
