/*
 * Tracks the device location through the fused location client and passes each accepted change to
 * weakly held listeners and to the default EventBus. Updates start when the app enters the
 * foreground and stop when it goes to the background; setPriority chooses a low-power or a
 * high-accuracy request. Two flags split the work: requestingUpdates records that updates are
 * wanted, and updatesActive is set by StartCompleteListener once the request task completes, so a
 * start skipped for lack of permission can be resumed by onPermissionGranted. Each fix passes the
 * mock filter in UpdateCallback before onLocationUpdated stores it, and ProviderChangeReceiver
 * feeds in null when location is switched off.
 */
package com.lorvidex.confirmed.data.location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;

import com.lorvidex.confirmed.AdidasApplication;
import com.lorvidex.confirmed.ApplicationStateTracker;
import com.lorvidex.confirmed.Logger;
import com.lorvidex.confirmed.data.events2.LocationUpdatedEvent;
import com.lorvidex.confirmed.data.models.GeofenceLocationModel;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.gpshopper.adidas.R;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import static com.lorvidex.confirmed.Logger.logDebug;

/**
 * Менеджер местоположения
 */

public class LocationTracker implements ApplicationStateTracker.Listener {
    /**
     * App visibility drives updates: entering the foreground starts them, entering the background
     * stops them and clears the request flag.
     */
    @Override
    public void onEnterForeground() {
        startLocationUpdates();
    }

    @Override
    public void onEnterBackground() {
        stopLocationUpdates();
    }

    @Override
    public void onVisibleActivity(Activity activity) { }

    public enum Priority {LOW, HIGH}

    /**
     * Read once from resources; when false, isMockLocation returns false for every fix.
     */
    private final boolean mockLocationsPrevented;
    /**
     * Latest accepted fix, set to null when location is switched off, while lastKnownLocation
     * keeps the last non-null fix.
     */
    private Location lastLocation;
    private Location lastKnownLocation;
    /**
     * True while a caller wants updates, even if no request could be made yet, for example without
     * permission.
     */
    private boolean requestingUpdates;
    /**
     * Package-private so StartCompleteListener can set it; only stopLocationUpdates clears it.
     */
    boolean updatesActive;
    private Priority priority = Priority.LOW;
    private LocationRequest lowPowerRequest;
    private LocationRequest highAccuracyRequest;
    /**
     * The same callback instance goes to requestLocationUpdates and removeLocationUpdates, so
     * removal matches what was registered.
     */
    private LocationCallback locationCallback = new UpdateCallback();
    /**
     * Lazily built coordinate models, reset to null on every onLocationUpdated call so they are
     * rebuilt from the newest fix.
     */
    private GeofenceLocationModel cachedModel;
    private GeofenceLocationModel cachedLastModel;

    /**
     * Weak references let listeners be collected without removeListener; cleared entries are
     * pruned during removal and notification.
     */
    private final List<WeakReference<LocationListener>> listeners = new ArrayList<>();
    private final FusedLocationProviderClient fusedClient;
    private final LocationManager locationManager;

    /**
     * getSystemService may return null, which isMockLocation checks before using locationManager.
     */
    public LocationTracker(Context context) {
        fusedClient = LocationServices.getFusedLocationProviderClient(context);
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        mockLocationsPrevented = context.getResources().getBoolean(R.bool.prevent_mocked_locations);
        context.registerReceiver(new ProviderChangeReceiver(), new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION));
    }

    /**
     * Accuracy is a radius in meters: a 30 m fix passes, a 60,000 m fix fails, and no fix gives
     * false.
     */
    public boolean hasAccurateLocation() {
        return lastLocation != null && lastLocation.getAccuracy() <= 50000F;
    }

    public boolean hasLocation() {
        return lastLocation != null;
    }

    /**
     * Null until a fix exists and after location is switched off; otherwise the same cached model
     * until the next update.
     */
    public GeofenceLocationModel getModel() {
        if (cachedModel == null && lastLocation != null) {
            cachedModel = new GeofenceLocationModel(lastLocation.getLatitude(), lastLocation.getLongitude());
        }
        return cachedModel;
    }

    /**
     * Built from lastKnownLocation, so it still gives the last position after location is turned
     * off.
     */
    public GeofenceLocationModel getLastModel() {
        if (cachedLastModel == null && lastKnownLocation != null) {
            cachedLastModel = new GeofenceLocationModel(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude());
        }
        return cachedLastModel;
    }

    @SuppressLint("MissingPermission")
    public void setPriority(Priority priority) {
        // No-op for the same priority; while updates are active they are restarted so the other
        // request takes effect, otherwise it applies on the next start.
        if (this.priority != priority) {
            logDebug("LocationManager::setPriority -> " + priority);
            this.priority = priority;
            if (updatesActive) {
                stopLocationUpdates();
                startLocationUpdates();
            }
        }
    }

    @SuppressLint("MissingPermission")
    public void startLocationUpdates() {
        // The flag is set even without permission, so onPermissionGranted can start updates later.
        if (!requestingUpdates) {
            logDebug("LocationManager::startLocationUpdates");
            requestingUpdates = true;
        }
        // Skipped while a request is active; updatesActive flips only in StartCompleteListener,
        // and results arrive on the main looper.
        if (!updatesActive && hasLocationPermission()) {
            LocationRequest request = priority == Priority.LOW ? getLowPowerRequest() : getHighAccuracyRequest();
            fusedClient.requestLocationUpdates(request, locationCallback, Looper.getMainLooper())
                    .addOnCompleteListener(StartCompleteListener.create(this))
                    .addOnFailureListener(FailureListener.getInstance());
        }
    }

    /**
     * lastLocation is kept, so getModel still returns the old position after stopping.
     */
    public void stopLocationUpdates() {
        if (requestingUpdates) {
            logDebug("LocationManager::stopLocationUpdates");
            requestingUpdates = false;
        }
        if (updatesActive) {
            logDebug("LocationManager -> removeLocationUpdates");
            fusedClient.removeLocationUpdates(locationCallback);
            updatesActive = false;
        }
    }

    /**
     * Removing first keeps each listener at most once and prunes cleared references.
     */
    public void addListener(LocationListener listener) {
        removeListener(listener);
        listeners.add(new WeakReference<>(listener));
    }

    public void removeListener(LocationListener listener) {
        // Backward iteration keeps indices valid while entries are removed.
        for (int i = listeners.size() - 1; i >= 0; i--) {
            LocationListener stored = listeners.get(i).get();
            if (stored == null || stored == listener) {
                listeners.remove(i);
            }
        }
    }

    public boolean isLocationEnabled() {
        AdidasApplication application = AdidasApplication.getInstance();
        // From KitKat, LOCATION_MODE decides and a missing setting counts as disabled; older
        // versions treat any non-empty allowed-providers string as enabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                int locationMode = Settings.Secure.getInt(application.getContentResolver(),
                        Settings.Secure.LOCATION_MODE);
                return locationMode != Settings.Secure.LOCATION_MODE_OFF;
            } catch (Settings.SettingNotFoundException e) {
                Logger.logDebug("Location check failed", e);
                return false;
            }
        } else {
            String locationProviders = Settings.Secure.getString(application.getContentResolver(),
                    Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            return !TextUtils.isEmpty(locationProviders);
        }
    }

    public boolean hasLocationPermission() {
        // Only fine location counts; a coarse-only grant is treated as no permission.
        return android.support.v4.content.ContextCompat.checkSelfPermission(AdidasApplication.getInstance(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public void onPermissionGranted() {
        // Resumes only when updates were wanted but never started, such as a start call made
        // before the grant.
        if (requestingUpdates && !updatesActive) {
            logDebug("LocationManager::onPermissionGranted -> startLocationUpdates");
            startLocationUpdates();
        }
    }

    /**
     * Built once and reused; both requests use a 3000 ms interval and differ only in priority.
     */
    private LocationRequest getLowPowerRequest() {
        if (lowPowerRequest == null) {
            lowPowerRequest = LocationRequest.create()
                    .setPriority(LocationRequest.PRIORITY_LOW_POWER)
                    .setInterval(3000)
                    .setFastestInterval(3000);
        }
        return lowPowerRequest;
    }

    private LocationRequest getHighAccuracyRequest() {
        if (highAccuracyRequest == null) {
            highAccuracyRequest = LocationRequest.create()
                    .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                    .setInterval(3000)
                    .setFastestInterval(3000);
        }
        return highAccuracyRequest;
    }

    private void onLocationUpdated(Location location) {
        // A null location comes from ProviderChangeReceiver and means location was switched off.
        if (location == null) {
            logDebug("LocationManager::onLocationUpdated: null");
        } else {
            logDebug("LocationManager::onLocationUpdated: " + location.getLatitude() + ", " + location.getLongitude());
        }
        // A change is a first fix, a switch-off, or any movement above 0 m; a repeat fix at
        // identical coordinates gives distance 0, so nobody is notified, though caches are cleared
        // and lastLocation replaced.
        boolean changed = lastLocation == null || location == null || lastLocation.distanceTo(location) > 0;
        cachedModel = null;
        cachedLastModel = null;
        lastLocation = location;
        // Only non-null fixes reach lastKnownLocation, so getLastModel survives a switch-off.
        if (location != null) {
            lastKnownLocation = location;
        }
        if (changed) {
            // Listeners are notified newest first and dead references dropped; the EventBus event
            // that follows carries no data, so subscribers read the getters.
            for (int i = listeners.size() - 1; i >= 0; i--) {
                LocationListener stored = listeners.get(i).get();
                if (stored != null) {
                    stored.onLocationChanged();
                } else {
                    listeners.remove(i);
                }
            }
            logDebug("LocationManager send LocationUpdated event");
            EventBus.getDefault().post(new LocationUpdatedEvent());
        }
    }

    private boolean isMockLocation(Location location) {
        // A fix counts as mock when flagged itself or when it matches a mocked last-known fix of
        // the GPS, network or passive provider.
        if (mockLocationsPrevented) {
            if (isFromMockProvider(location)) {
                return true;
            } else if (locationManager != null && hasLocationPermission()) {
                if (isMockedByProvider(location, LocationManager.GPS_PROVIDER)) {
                    return true;
                } else if (isMockedByProvider(location, LocationManager.NETWORK_PROVIDER)) {
                    return true;
                } else if (isMockedByProvider(location, LocationManager.PASSIVE_PROVIDER)) {
                    return true;
                }
            }
        }
        return false;
    }

    @SuppressLint("MissingPermission")
    private boolean isMockedByProvider(Location location, String provider) {
        // True only if the provider's last fix is itself mock and lies under 0.1 m away; identical
        // coordinates give distance 0, so true.
        Location lastKnown = locationManager.getLastKnownLocation(provider);
        if (lastKnown != null && isFromMockProvider(lastKnown)) {
            float[] results = new float[1];
            Location.distanceBetween(location.getLatitude(), location.getLongitude(),
                    lastKnown.getLatitude(), lastKnown.getLongitude(), results);
            return results[0] < 0.1F;
        } else {
            return false;
        }
    }

    private boolean isFromMockProvider(Location location) {
        // Above JELLY_BEAN_MR2 the platform flag is used; older versions read the mockLocation
        // extra, which defaults to false.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
            return location.isFromMockProvider();
        } else {
            Bundle extras = location.getExtras();
            return extras != null && extras.getBoolean("mockLocation", false);
        }
    }

    /**
     * Only the batch's last location is used; a null or mock fix is dropped without touching state
     * or notifying anyone.
     */
    private class UpdateCallback extends LocationCallback {
        @Override
        public void onLocationResult(LocationResult result) {
            super.onLocationResult(result);
            Location lastLocation = result.getLastLocation();
            if (lastLocation != null && !isMockLocation(lastLocation)) {
                onLocationUpdated(lastLocation);
            }
        }
    }


    private class ProviderChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // On any provider change with location now disabled and a fix stored, null is pushed;
            // the lastLocation check stops repeat broadcasts from notifying again, and re-enabling
            // does nothing here.
            if (!isLocationEnabled() && lastLocation != null) {
                onLocationUpdated(null);
            }
        }
    }

    /**
     * Интерфейс для отслеживания изменений местоположения.
     */

    public interface LocationListener {
        /**
         * No location is passed; implementations read state through getters such as getModel or
         * hasLocation.
         */
        void onLocationChanged();
    }
}
