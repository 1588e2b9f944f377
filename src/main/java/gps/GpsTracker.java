package gps;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import location.LocationHelper;

/**
 * Keeps the latest device position from the GPS and network providers while its updates run.
 */
public class GpsTracker implements LocationListener {

    /** Updates at most every 10 s or 10 m. */
    private static final long MIN_TIME_MS = 10 * 1000;
    private static final float MIN_DISTANCE_M = 10;

    private final Context context;
    private final LocationManager locationManager;
    private Location location;
    private boolean canGetLocation;

    /**
     * Starts updates at once when permission and a provider allow. They end when the screen that
     * made the tracker is destroyed.
     */
    public GpsTracker(Context context) {
        this.context = context;
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (context instanceof LifecycleOwner && locationManager != null) {
            ((LifecycleOwner) context).getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY)
                    locationManager.removeUpdates(this);
            });
        }
        getLocation();
    }

    /**
     * Starts updates if needed and returns the latest fix: one delivered to this tracker, else the
     * newest last known fix. Null when there is none or location cannot be used.
     */
    public Location getLocation() {
        startLocationUpdates();
        if (canGetLocation && location == null && LocationHelper.hasPermission(context)) {
            location = LocationHelper.lastKnownLocation(locationManager, LocationHelper.enabledProviders(locationManager));
        }
        return location;
    }

    /**
     * Registers for updates on every enabled provider. canGetLocation reports whether any
     * provider is enabled.
     */
    public void startLocationUpdates() {
        if (locationManager == null) {
            canGetLocation = false;
            return;
        }
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        canGetLocation = gps || network;
        if (!canGetLocation || !LocationHelper.hasPermission(context))
            return;
        try {
            locationManager.removeUpdates(this);
            if (network)
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, MIN_TIME_MS, MIN_DISTANCE_M, this, Looper.getMainLooper());
            if (gps)
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, MIN_TIME_MS, MIN_DISTANCE_M, this, Looper.getMainLooper());
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    public boolean canGetLocation() {
        return canGetLocation;
    }

    /** 0 until a fix is known. */
    public double getLatitude() {
        return location != null ? location.getLatitude() : 0;
    }

    /** 0 until a fix is known. */
    public double getLongitude() {
        return location != null ? location.getLongitude() : 0;
    }

    /**
     * Asks the user to turn location on; Settings opens the system location settings.
     */
    public void showSettingsAlert() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setTitle("GPS settings");
        alertDialog.setMessage("GPS is not enabled. Do you want to go to settings menu?");
        alertDialog.setPositiveButton("Settings", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            }
        });
        alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        alertDialog.show();
    }

    @Override
    public void onLocationChanged(Location location) {
        this.location = location;
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
