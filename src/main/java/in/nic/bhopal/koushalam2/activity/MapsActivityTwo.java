/*
 * Shows the user's position on a map and, on request, the institutes within a typed radius of it.
 * Setup runs only with a network: it asks for fine location permission with request code 99 and
 * waits for the map. When the map is ready, or when permission is granted, fetchCurrentLocation
 * stores the fix in latitude, longitude and currentPoint and redraws the current-position marker.
 * The button then sends the radius and that stored fix to the server, and parsePoints turns the
 * reply into Point objects that drawPoints adds as markers. fetchPoints refuses to send until a
 * fix has been stored.
 */
package in.nic.bhopal.koushalam2.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import in.nic.bhopal.koushalam2.R;
import in.nic.bhopal.koushalam2.model.Point;

import app.base.BaseActivity;
import location.LocationHelper;
import app.media.ApiUrls;
import location.LocationCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import cz.msebera.android.httpclient.Header;

public class MapsActivityTwo extends BaseActivity implements OnMapReadyCallback {

    private GoogleMap map;
    EditText radiusInput;
    Button getPointsButton;
    /**
     * Last location fix, written by the location callback and read by fetchPoints. Both are 0
     * until a fix arrives.
     */
    double latitude, longitude;
    List<Point> points;
    /**
     * The current-position marker. It is kept so that a new fix removes the old marker instead of
     * stacking markers.
     */
    Marker marker;
    /**
     * Non-null only after a fix has been received. fetchPoints uses it to tell whether a location
     * is known.
     */
    Point currentPoint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);
        if(isWifiOrMobileConnected()) {
            checkLocationPermission();
            // Obtain the SupportMapFragment and get notified when the map is ready to be used.
            SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.map);
            mapFragment.getMapAsync(this);
            radiusInput = findViewById(R.id.etRadius);
            getPointsButton = findViewById(R.id.btnGetPoints);

            getPointsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The radius text is sent as typed, after checking only that it is not blank.
                    if(validateRequiredField(radiusInput)){
                        fetchPoints(radiusInput.getText().toString());
                    }
                }
            });
        }else{
            showCustomDialog(this, "Alert", "Please check your internet connection", 1);
        }

    }

    /**
     * Each call makes a new LocationHelper. The callback uses map, so this must run only after
     * onMapReady has set it.
     */
    private void fetchCurrentLocation() {
        LocationHelper helper = new LocationHelper();
        helper.fetchLocation(this, new LocationCallback() {
            @Override
            public void onLocationFailed(String path) {
                Toast.makeText(MapsActivityTwo.this, "Fetching Location Problem", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onLocationReceived(double lat, double lng) {
                latitude = lat;
                longitude = lng;
                if(marker != null) {
                    marker.remove();
                }
                currentPoint = new Point();
                currentPoint.setLat(latitude);
                currentPoint.setLon(longitude);
                LatLng position = new LatLng(latitude, longitude);
                MarkerOptions options = new MarkerOptions();
                options.position(position);
                options.title("Current Position");
                // Hue 300 gives the current-position pin a colour different from the default pins
                // that drawPoints adds.
                options.icon(BitmapDescriptorFactory.defaultMarker(300.0F));
                marker = map.addMarker(options);
                map.moveCamera(CameraUpdateFactory.newLatLng(position));
                map.animateCamera(CameraUpdateFactory.zoomTo(11.0F));
            }
        });
    }

    /**
     * Both branches send the same request with code 99, so the dialog is shown whether or not a
     * rationale is suggested. It returns true only when permission is already granted, and the
     * reply comes later in onRequestPermissionsResult.
     */
    public boolean checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {

            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.ACCESS_FINE_LOCATION)) {

                //Prompt the user once explanation has been shown
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        99);
            } else {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        99);
            }
            return false;
        } else {
            return true;
        }
    }

    public void fetchPoints(String distance) {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        // District, category and business type are always sent as 0. Only the distance and the
        // coordinates change between requests.
        params.put("District", 0);
        params.put("InsCategory", 0);
        params.put("BusinessType", 0);
        params.put("Distance", distance);

        // A request needs a stored fix with a positive latitude. Otherwise the user is told to
        // retry and nothing is sent.
        if (currentPoint != null && latitude > 0) {
            params.put("Latitude", latitude);
            params.put("Longitude", longitude);
        } else {
            showCustomDialog(this, "Alert",  "Unable to get current location, try again", 1);
            return;
        }

        showProgressDialog(this, "Please wait...");
        // Allows up to 60000 ms, that is 60 seconds, before the request fails into onFailure.
        client.setTimeout(60000);
        client.get(ApiUrls.inspectedInstitutesForMapUrl, params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseBody, Throwable error) {
                hideProgressDialog();
                showCustomDialog(MapsActivityTwo.this, "Alert", "Unable to get points, please try again", 0);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseBody) {
                hideProgressDialog();
                if (responseBody != null) {
                    parsePoints(responseBody);
                } else {
                    showCustomDialog(MapsActivityTwo.this, "Alert", "Unable to get points, please try again", 0);
                }
            }
        });
    }

    /**
     * Expects JSON like {"Map_Data":{"rows":[[...],...]}}, where each row is an array. Column 0 of
     * each row is not read. The points list is replaced on each call.
     */
    public void parsePoints(String responseString) {

        points = new ArrayList<>();

        try {
            JSONObject obj = new JSONObject(responseString);
            JSONObject map = obj.getJSONObject("Map_Data");
            JSONArray array = map.getJSONArray("rows");

            if (array.length() == 0) {
                showCustomDialog(this, "Alert", "No Institutes available in given radius", 0);
                return;
            }

            // A row that can't be read throws inside the loop, the catch only prints the
            // exception, and drawPoints is never reached, so no marker from this reply is drawn.
            for (int i = 0; i < array.length(); i++) {
                JSONArray point = array.getJSONArray(i);
                // Row columns: 1 latitude, 2 longitude, 3 distance, 4 name, 5 district
                Point pointModel = new Point();
                pointModel.setLat(point.getDouble(1));
                pointModel.setLon(point.getDouble(2));
                pointModel.setDistance(point.getString(3));
                pointModel.setEstName(point.getString(4));
                pointModel.setDistrictName(point.getString(5));
                points.add(pointModel);
            }
            drawPoints();
        } catch (Exception exp) {
            exp.printStackTrace();

        }
    }

    /**
     * Adds markers but never clears the map, so markers from earlier searches stay. A point with
     * distance "2.5" and name "X" gets the title "2.5kms away-X".
     */
    public void drawPoints() {
        for (Point point : points) {
            LatLng position = new LatLng(point.getLat(), point.getLon());
            MarkerOptions options = new MarkerOptions();
            options.position(position);
            options.title(point.getDistance() + "kms away-" + point.getEstName());
            map.addMarker(options);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // 99 is the request code used in checkLocationPermission.
            case 99: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Re-checks through ContextCompat before the location calls, because
                    // setMyLocationEnabled needs the permission to be granted.
                    if (ContextCompat.checkSelfPermission(this,
                            Manifest.permission.ACCESS_FINE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED) {
                        fetchCurrentLocation();
                        map.setMyLocationEnabled(true);
                    }
                } else {
                    Toast.makeText(this, "permission denied", Toast.LENGTH_LONG).show();
                }
                return;
            }

        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.map = googleMap;
        // The current-position marker needs the map, so the fix is asked for once it is here.
        fetchCurrentLocation();
        // The blue my-location layer is turned on only once permission is held. Without
        // permission, the layer call would throw a SecurityException.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            map.setMyLocationEnabled(true);
        }
    }
}
