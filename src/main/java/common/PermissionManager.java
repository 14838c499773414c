/*
 * Keeps one shared instance that screens reach through getInstance(): they register listeners and
 * call requestPermission or requestPermissions. The activity must pass its
 * onRequestPermissionsResult call on to this class, or the listeners never hear the answers. The
 * set of names already asked for lets getPermissionStatus tell a permission never asked (DENIED)
 * from one the system will no longer prompt for (BLOCKED). Every result goes to every registered
 * listener, whichever screen asked.
 */
package common;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Runtime permissions of the older screens: asks for them through the activity and tells the
 * registered listeners the results the activity hands back in onRequestPermissionsResult.
 */
public class PermissionManager {

    /** Status of a permission: granted, denied (may be asked again), denied for good. */
    public static final int GRANTED = 0;
    public static final int DENIED = 1;
    public static final int BLOCKED = 2;

    /**
     * onRequestPermissionsResult ignores results with any other request code, so requests made
     * elsewhere in the activity never reach the listeners.
     */
    private static final int REQUEST_CODE = 4711;

    public enum Permission {
        ACCESS_FINE_LOCATION(Manifest.permission.ACCESS_FINE_LOCATION),
        GET_ACCOUNTS(Manifest.permission.GET_ACCOUNTS);

        public final String name;

        Permission(String name) {
            this.name = name;
        }

        /**
         * Maps a platform permission string back to its constant, or returns null for strings
         * outside this enum; onRequestPermissionsResult skips those.
         */
        static Permission fromName(String name) {
            for (Permission permission : values()) {
                if (permission.name.equals(name)) return permission;
            }
            return null;
        }
    }

    public interface PermissionListener {
        void onPermissionResult(Permission type, boolean accepted);
    }

    /**
     * Created on first use under the class lock in getInstance and kept for the life of the
     * process, so all screens share its listener list and requested set.
     */
    private static PermissionManager instance;

    private final List<PermissionListener> listeners = new ArrayList<>();

    /**
     * Names passed to the system at least once; kept only in memory, so it starts empty in each
     * new process.
     */
    private final Set<String> requested = new HashSet<>();

    public static synchronized PermissionManager getInstance() {
        if (instance == null) {
            instance = new PermissionManager();
        }
        return instance;
    }

    public void register(PermissionListener listener) {
        // Adding a listener that is already there does nothing, so it is told each result once.
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void unregister(PermissionListener listener) {
        listeners.remove(listener);
    }

    public boolean hasPermission(Context context, Permission permission) {
        return ContextCompat.checkSelfPermission(context, permission.name) == PackageManager.PERMISSION_GRANTED;
    }

    public int getPermissionStatus(Activity activity, Permission permission) {
        if (hasPermission(activity, permission)) return GRANTED;
        // shouldShowRequestPermissionRationale also returns false before the first request, so
        // without this check a permission never asked would read as BLOCKED.
        if (!requested.contains(permission.name)) return DENIED;
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission.name) ? DENIED : BLOCKED;
    }

    /**
     * Asks for the permissions not yet granted; listeners get a result for each one asked (the
     * granted ones are reported at once). rationale may be null.
     */
    public void requestPermissions(Activity activity, Permission[] permissions, String rationale) {
        List<String> missing = new ArrayList<>();
        for (Permission permission : permissions) {
            // Permissions already granted are reported at once and are not asked for again.
            if (hasPermission(activity, permission)) notifyListeners(permission, true);
            else missing.add(permission.name);
        }
        if (!missing.isEmpty()) {
            // Recorded before asking, so that from now on getPermissionStatus reads the rationale
            // flag for these names.
            requested.addAll(missing);
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
        }
    }

    /** Asks only when the context is an activity; elsewhere the current state is reported. */
    public void requestPermission(Context context, Permission permission) {
        if (context instanceof Activity) {
            requestPermissions((Activity) context, new Permission[]{permission}, null);
        } else {
            notifyListeners(permission, hasPermission(context, permission));
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE) return;
        // Stops at the shorter of the two arrays, so an empty pair of arrays, as on a cancelled
        // request, notifies nobody.
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            Permission permission = Permission.fromName(permissions[i]);
            if (permission != null) {
                notifyListeners(permission, grantResults[i] == PackageManager.PERMISSION_GRANTED);
            }
        }
    }

    private void notifyListeners(Permission permission, boolean accepted) {
        // Loops over a copy, so a listener may unregister itself or register another from its
        // callback without a ConcurrentModificationException.
        for (PermissionListener listener : new ArrayList<>(listeners)) {
            listener.onPermissionResult(permission, accepted);
        }
    }
}
