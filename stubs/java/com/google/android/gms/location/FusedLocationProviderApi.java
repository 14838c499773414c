// Stand-in for Google Play services' older fused location API: updates come from the fused client stand-in (platform LocationManager).
package com.google.android.gms.location;

import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

public class FusedLocationProviderApi {
    private final Map<LocationListener, LocationCallback> callbacks = new HashMap<>();
    private FusedLocationProviderClient client;

    /**
     * The apiClient serves only to fetch a context on the first call, and nothing is returned,
     * unlike the library, which returns a PendingResult.
     */
    public void requestLocationUpdates(GoogleApiClient apiClient, LocationRequest request, final LocationListener listener) {
        if (client == null) {
            client = LocationServices.getFusedLocationProviderClient(apiClient.getContext());
        }
        removeLocationUpdates(apiClient, listener);
        LocationCallback callback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult result) {
                if (result.getLastLocation() != null) {
                    listener.onLocationChanged(result.getLastLocation());
                }
            }
        };
        callbacks.put(listener, callback);
        client.requestLocationUpdates(request, callback, Looper.getMainLooper());
    }

    public void removeLocationUpdates(GoogleApiClient apiClient, LocationListener listener) {
        LocationCallback callback = callbacks.remove(listener);
        if (callback != null && client != null) {
            client.removeLocationUpdates(callback);
        }
    }
}
