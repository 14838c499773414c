/*
 * Keeps one shared instance that asks the system connectivity service on every question and passes
 * that answer to registered listeners. Before init the stored context is null, so isConnected
 * reports no connection instead of failing. Listeners are kept in the order they were added, with
 * no duplicates.
 */
package o;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Answers whether the device has a network connection; init(context) must run before the first
 * question.
 */
public class NetworkMonitor {

    public interface NetworkListener {
        void onNetworkChanged(boolean isConnected);
    }

    private static NetworkMonitor instance;

    private Context context;

    private final List<NetworkListener> listeners = new ArrayList<>();

    /**
     * Creates the instance lazily and is synchronized, so two threads asking at the same moment
     * cannot make two instances.
     */
    public static synchronized NetworkMonitor getInstance() {
        if (instance == null) {
            instance = new NetworkMonitor();
        }
        return instance;
    }

    public void init(Context context) {
        // Keeps the application context rather than the caller's, so the long-lived singleton
        // holds no activity.
        this.context = context.getApplicationContext();
    }

    public boolean isConnected() {
        if (context == null) return false;
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and no active network both count as disconnected.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public void addListener(NetworkListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(NetworkListener listener) {
        listeners.remove(listener);
    }

    /** Tells the listeners the current state; the connection receivers call it on a change. */
    public void notifyListeners() {
        boolean connected = isConnected();
        // Loops over a copy, so a listener that removes itself or adds another during its callback
        // does not break the loop.
        for (NetworkListener listener : new ArrayList<>(listeners)) {
            listener.onNetworkChanged(connected);
        }
    }
}
