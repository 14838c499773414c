/*
 * Registers with the system through the context, not with the local broadcast manager that its
 * base uses, to hear CONNECTIVITY_ACTION. On each such broadcast it has NetworkMonitor notify its
 * own listeners, then passes NetworkMonitor's isConnected() to the one listener given at
 * construction. The constructor initialises NetworkMonitor with the context before any broadcast
 * can arrive.
 */
package lib;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import o.ActionReceiver;
import o.NetworkMonitor;

/**
 * Receives the system's connectivity changes while registered and tells its listener whether the
 * device is now online.
 */
public class NetworkConnectionReceiver extends ActionReceiver {

    public interface NetworkConnectionListener {
        void onNetworkConnectionChanged(boolean isOnline);
    }

    private final NetworkConnectionListener _listener;

    /**
     * Tracks only the system registration; the base class's own registration flag is never set
     * here.
     */
    private boolean _systemRegistered;

    public NetworkConnectionReceiver(Context context, NetworkConnectionListener listener) {
        super(context);
        _listener = listener;
        NetworkMonitor.getInstance().init(context);
    }

    @Override
    public void register() {
        if (!_systemRegistered) {
            _context.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            _systemRegistered = true;
        }
    }

    /**
     * Left empty, so the base paused flag is never set; since onReceive here does not buffer,
     * broadcasts keep arriving while paused.
     */
    @Override
    public void pause() {
    }

    @Override
    public void unregister() {
        if (_systemRegistered) {
            _context.unregisterReceiver(this);
            _systemRegistered = false;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) return;
        NetworkMonitor.getInstance().notifyListeners();
        if (_listener != null) {
            _listener.onNetworkConnectionChanged(NetworkMonitor.getInstance().isConnected());
        }
    }
}
