// Stand-in for Google Play services' location listener (older fused API): called members only.
package com.google.android.gms.location;

import android.location.Location;

public interface LocationListener {
    void onLocationChanged(Location location);
}
