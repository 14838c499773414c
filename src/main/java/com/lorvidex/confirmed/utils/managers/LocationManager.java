/*
 * Singleton that drives fused location updates through a GoogleApiClient and passes each accepted
 * fix to every registered listener. init must run first to build the client. startLocationUpdates
 * connects the client if needed and, once it is connected, requests updates with the chosen
 * LocationRequest. Fixes at exactly 0,0 are dropped, and a mock fix clears the cached location, so
 * getLocation returns the last non-mock fix or null. Removing the last listener stops updates and
 * disconnects the client.
 */
package com.lorvidex.confirmed.utils.managers;

import android.content.Context;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import java.util.ArrayList;
import java.util.List;

/**
 * Note: this LocationManager does not care about permissions. Make sure you have them before calling {@link #init(Context)}.
 */
public class LocationManager {
    private static final String TAG = LocationManager.class.getSimpleName();

    /**
     * Used for getting the most precise location.
     */
    private static final LocationRequest HIGH_ACCURACY_REQUEST = LocationRequest.create()
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            .setInterval(3000)
            .setFastestInterval(3000); // ms

    /**
     * Used for getting a location with balanced power use and accuracy.
     */
    private static final LocationRequest BALANCED_POWER_ACCURACY_REQUEST = LocationRequest.create()
            .setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
            .setInterval(30000)
            .setFastestInterval(30000);

    /**
     * Used for getting a location with low power use but less accuracy.
     */
    private static final LocationRequest LOW_ACCURACY_REQUEST = LocationRequest.create()
            .setPriority(LocationRequest.PRIORITY_LOW_POWER)
            .setInterval(3000)
            .setFastestInterval(3000);

    /**
     * Callbacks from this manager; onConnectFailed receives the ConnectionResult error code.
     */
    public interface Listener {
        void onLocationChange(Location location);
        void onConnectFailed(int errorCode);
    }

    private static LocationManager _instance;

    /**
     * Creates the single instance on the first call and returns that same instance afterwards.
     */
    public static LocationManager getInstance() {
        if (_instance == null) {
            _instance = new LocationManager();
        }

        return _instance;
    }

    private LocationManager() {
    }

    private Context _context;

    private GoogleApiClient _googleApiClient;

    private LocationRequest _locationRequest;

    /**
     * Kept in insertion order; addListener keeps out duplicates.
     */
    private List<Listener> _listeners = new ArrayList<>();

    private Location _location;

    /**
     * Set when updates were asked for before the client connected, so onConnected knows it must
     * request them then.
     */
    private boolean _isStartLocationWaiting;

    /**
     * Only builds the client; nothing connects until startLocationUpdates runs.
     */
    public void init(Context context) {
        _context = context;

        _googleApiClient = new GoogleApiClient.Builder(context)
                .addConnectionCallbacks(_connectionListener)
                .addOnConnectionFailedListener(_failedListener)
                .addApi(LocationServices.API)
                .build();
    }

    public Location getLocation() {
        return _location;
    }

    public boolean hasLocation() {
        return _location != null;
    }

    /**
     * getAccuracy is a radius in metres, so a fix counts as accurate within 50,000 m. A fix with
     * no accuracy reports 0 and passes.
     */
    public boolean hasAccurateLocation() {
        return _location != null && _location.getAccuracy() <= LOCATION_MAX_ACCURACY;
    }

    /**
     * When connected, clears the waiting flag and requests updates with the current request, which
     * defaults to balanced power. When not connected, sets the flag and connects; onConnected then
     * calls back into this method to finish. Throws if init has not run.
     */
    public void startLocationUpdates() {
        if (_context == null) {
            throw new RuntimeException("Call init(Context) before starting updates");
        }

        if (_googleApiClient.isConnected()) {
            _isStartLocationWaiting = false;
            try {
                // This must be inside a try/catch in case permissions are turned off
                LocationServices.FusedLocationApi.requestLocationUpdates(_googleApiClient, getLocationRequest(), _locationListener);

            } catch (SecurityException | ExceptionInInitializerError e) {
                e.printStackTrace();
            }

        } else {
            _isStartLocationWaiting = true;
            onStart();
        }
    }

    /**
     * Removes updates only while connected. It then forgets the chosen request, so the next start
     * uses balanced power unless a priority is picked, and disconnects the client.
     */
    public void stopLocationUpdates() {
        if (_googleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(_googleApiClient, _locationListener);
        }

        _locationRequest = null;
        onStop();
    }

    public void startWithHighPriority() {
        startWithLocationRequest(HIGH_ACCURACY_REQUEST);
    }

    public void startWithMediumPriority() {
        startWithLocationRequest(BALANCED_POWER_ACCURACY_REQUEST);
    }

    public void startWithLowPriority() {
        startWithLocationRequest(LOW_ACCURACY_REQUEST);
    }

    /**
     * Returns early when asked for the request already in force. A different request leads to a
     * new requestLocationUpdates call with the same listener, and the fused API replaces that
     * listener's earlier request.
     */
    private void startWithLocationRequest(LocationRequest locationRequest) {
        if (locationRequest.equals(_locationRequest)) {
            return;
        }

        _locationRequest = locationRequest;
        startLocationUpdates();
    }

    public void addListener(Listener listener) {
        if (!_listeners.contains(listener)) {
            _listeners.add(listener);
        }
    }

    /**
     * Removing the last listener, or removing from a list that is already empty, stops updates and
     * disconnects.
     */
    public void removeListener(Listener listener) {
        _listeners.remove(listener);
        if (_listeners.size() == 0) {
            stopLocationUpdates();
        }
    }

    /**
     * From KitKat on, reads LOCATION_MODE. If that setting is missing, the mode stays 0, which is
     * LOCATION_MODE_OFF, so the method reports location as disabled. Older versions instead check
     * that the list of allowed providers is non-empty. Needs init to have set the context.
     */
    public boolean isEnabled() {
        String provider = "";

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int locationMode = 0;
            try {
                locationMode = Settings.Secure.getInt(_context.getContentResolver(), Settings.Secure.LOCATION_MODE);

            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
            }
            return locationMode != Settings.Secure.LOCATION_MODE_OFF;

        } else {
            provider = Settings.Secure.getString(_context.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            return !TextUtils.isEmpty(provider);
        }
    }

    /**
     * Upper bound in metres used by hasAccurateLocation.
     */
    private static final int LOCATION_MAX_ACCURACY = 50000;

    /**
     * Passes the failure code to every listener; no retry is made here.
     */
    private GoogleApiClient.OnConnectionFailedListener _failedListener = new GoogleApiClient.OnConnectionFailedListener() {
        @Override
        public void onConnectionFailed(ConnectionResult connectionResult) {
            for (Listener l : _listeners) {
                l.onConnectFailed(connectionResult.getErrorCode());
            }
        }
    };

    /**
     * Completes a pending start once the client reports that it is connected.
     */
    private GoogleApiClient.ConnectionCallbacks _connectionListener = new GoogleApiClient.ConnectionCallbacks() {
        @Override
        public void onConnected(Bundle bundle) {
            if (_isStartLocationWaiting) {
                startLocationUpdates();
            }
        }

        @Override
        public void onConnectionSuspended(int i) {

        }
    };

    /**
     * Drops null fixes and any fix at exactly latitude 0 and longitude 0. A mock fix clears the
     * cached location and is not delivered. Listeners are called from a copy of the list, so a
     * callback may add or remove listeners without breaking the loop.
     */
    private LocationListener _locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (location != null) {
                if (location.getLatitude() == 0 && location.getLongitude() == 0) {
                    return;
                }

                location = updateLocation(location);
                if (location == null) {
                    return;
                }

                if (location == null) {
                    return;
                }

                List<Listener> listeners = new ArrayList<>(_listeners);

                for (Listener l : listeners) {
                    l.onLocationChange(location);
                }
            }
        }
    };

    private void onStart() {
        _googleApiClient.connect();
    }

    private void onStop() {
        _googleApiClient.disconnect();
    }

    /**
     * Falls back to the balanced-power request when no priority has been chosen or after
     * stopLocationUpdates has cleared it.
     */
    private LocationRequest getLocationRequest() {
        if (_locationRequest == null) {
            _locationRequest = BALANCED_POWER_ACCURACY_REQUEST;
        }

        return _locationRequest;
    }

    /**
     * Caches a real fix and returns it. A mock fix sets the cache to null and returns null, so
     * hasLocation is false after one.
     */
    private Location updateLocation(Location location) {
        if (isMockLocation(location)) {
            _location = null;

        } else {
            _location = location;
        }

        return _location;
    }

    /**
     * From API 19 on, uses isFromMockProvider. Older versions read the boolean "mockLocation"
     * extra, and a fix with no extras counts as real.
     */
    private boolean isMockLocation(Location location) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
            return location.isFromMockProvider();

        } else {
            Bundle bundle = location.getExtras();
            return bundle != null && bundle.getBoolean("mockLocation", false);
        }
    }
}
