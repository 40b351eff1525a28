/*
 * Gets one device position through LocationManager. getLngAndLat prefers the GPS provider over the
 * network provider and passes a last known fix to onLocationResult. With no such fix, it registers
 * for updates on the main looper, sends the first new fix to OnLocationChange and then
 * unregisters. With no enabled provider, or on a SecurityException, it calls onResertLocation. A
 * single instance holds the manager and the most recent listener.
 */
package com.lanlatra.yyoga.Utils;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

/**
 * The device position through android.location.LocationManager: the last known fix of the GPS
 * or network provider, else the next one.
 */
public class GPSUtils {
    private static GPSUtils instance;
    private LocationManager locationManager;
    /**
     * Replaced by each getLngAndLat call, so a pending update goes to the latest caller.
     */
    private OnLocationResultListener mListener;

    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // One fix is enough: the callers reload the home page on each one.
            locationManager.removeUpdates(this);
            if (mListener != null) {
                mListener.OnLocationChange(location);
            }
        }
    };

    public static GPSUtils getInstance(Context context) {
        if (instance == null) {
            instance = new GPSUtils();
        }
        // Refreshed on each call from the application context, so no Activity is kept in the
        // singleton.
        instance.locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        return instance;
    }

    /**
     * No provider on, or no location permission: onResertLocation.
     */
    public void getLngAndLat(OnLocationResultListener listener) {
        mListener = listener;
        String provider = null;
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            provider = LocationManager.GPS_PROVIDER;
        } else if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            provider = LocationManager.NETWORK_PROVIDER;
        }
        if (provider == null) {
            listener.onResertLocation();
            return;
        }
        try {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null) {
                listener.onLocationResult(location);
            } else {
                // A minimum time and distance of 0 accept the first fix of any kind. The main
                // looper delivers it on the main thread.
                locationManager.requestLocationUpdates(provider, 0, 0, locationListener, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            listener.onResertLocation();
        }
    }

    public interface OnLocationResultListener {
        void onLocationResult(Location location);

        void OnLocationChange(Location location);

        void onResertLocation();
    }
}
