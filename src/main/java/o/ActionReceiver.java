/*
 * Keeps listeners in a map from action to list, and createFilter builds the local broadcast filter
 * from the map's keys. So register() must follow the adds; after that, addActionListener
 * re-registers on its own. onReceive queues the intent while paused and otherwise passes it to
 * dispatch, which calls each listener of the intent's action in the order added. unregister drops
 * the queue and the paused state, and destroy also forgets all listeners.
 */
package o;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Receives the app's local broadcasts by action name and hands each to the listeners added for
 * it. Receives while registered; while paused it keeps what arrives and hands it on at the next
 * register().
 */
public class ActionReceiver extends BroadcastReceiver {

    public interface ActionListener {
        void onAction(String action, Intent intent);
    }

    public interface OnActionListener extends ActionListener {
    }

    protected final Context _context;

    // When true, adding a listener for an action replaces the one it had.
    private final boolean _singleListener;

    /**
     * LinkedHashMap keeps actions in insertion order, so the filter lists them in the order they
     * were added.
     */
    protected final Map<String, List<ActionListener>> _listeners = new LinkedHashMap<>();

    /**
     * Intents received while paused, in arrival order; register() empties it by dispatching them,
     * and unregister() empties it by dropping them.
     */
    private final List<Intent> _pending = new ArrayList<>();

    private boolean _registered;

    private boolean _paused;

    public ActionReceiver(Context context) {
        this(context, false);
    }

    public ActionReceiver(Context context, boolean singleListener) {
        _context = context;
        _singleListener = singleListener;
    }

    public void addActionListener(String action, ActionListener listener) {
        List<ActionListener> listeners = _listeners.get(action);
        if (listeners == null) {
            listeners = new ArrayList<>();
            _listeners.put(action, listeners);
        } else if (_singleListener) {
            listeners.clear();
        }
        listeners.add(listener);

        // An action added while registered is received from now on.
        if (_registered) {
            // Unregistering first keeps the receiver from being held twice by the manager, which
            // would deliver each broadcast twice.
            LocalBroadcastManager.getInstance(_context).unregisterReceiver(this);
            LocalBroadcastManager.getInstance(_context).registerReceiver(this, createFilter());
        }
    }

    public void addAction(String action, ActionListener listener) {
        addActionListener(action, listener);
    }

    public void registerAction(String action, ActionListener listener) {
        addActionListener(action, listener);
    }

    public void register(String action, ActionListener listener) {
        addActionListener(action, listener);
    }

    public void listen(String action, ActionListener listener) {
        addActionListener(action, listener);
    }

    public void removeActionListener(String action) {
        // Removes every listener of the action, but the current filter keeps the action until the
        // next registration; dispatch then finds no list and returns.
        _listeners.remove(action);
    }

    protected IntentFilter createFilter() {
        IntentFilter filter = new IntentFilter();
        for (String action : _listeners.keySet()) {
            filter.addAction(action);
        }
        return filter;
    }

    public void register() {
        if (!_registered) {
            LocalBroadcastManager.getInstance(_context).registerReceiver(this, createFilter());
            _registered = true;
        }
        // The queue is copied and cleared before dispatching, so intents queued again during the
        // flush are neither lost nor handed on twice.
        if (_paused) {
            _paused = false;
            List<Intent> pending = new ArrayList<>(_pending);
            _pending.clear();
            for (Intent intent : pending) {
                dispatch(intent);
            }
        }
    }

    public void start() {
        register();
    }

    public void pause() {
        _paused = true;
    }

    public void unregister() {
        if (_registered) {
            LocalBroadcastManager.getInstance(_context).unregisterReceiver(this);
            _registered = false;
        }
        _paused = false;
        _pending.clear();
    }

    public void stop() {
        unregister();
    }

    public void destroy() {
        unregister();
        _listeners.clear();
    }

    public boolean isRegistered() {
        return _registered;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (_paused) {
            _pending.add(intent);
            return;
        }
        dispatch(intent);
    }

    protected void dispatch(Intent intent) {
        List<ActionListener> listeners = _listeners.get(intent.getAction());
        if (listeners == null) {
            return;
        }
        // Loops over a copy, so a listener may add listeners for this action from its callback
        // without disturbing the loop.
        for (ActionListener listener : new ArrayList<>(listeners)) {
            listener.onAction(intent.getAction(), intent);
        }
    }
}
