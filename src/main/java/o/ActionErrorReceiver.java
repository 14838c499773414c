/*
 * Keeps one error listener per action beside the base class's action listeners, and every add
 * method here stores both. The filter gains ACTION_ERROR once any error listener exists. dispatch
 * routes that broadcast by its EXTRA_ACTION extra rather than by its own action name, so only the
 * error listener of the request that failed is called.
 */
package o;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An ActionReceiver that also receives the API services' error broadcast (Broadcast.ACTION_ERROR)
 * and hands it to the error listener added for the failed request's action.
 */
public class ActionErrorReceiver extends ActionReceiver {

    public interface ErrorListener {
        void onError(String action, Intent intent);
    }

    /**
     * Keyed by request action; adding again for the same action replaces the earlier error
     * listener.
     */
    private final Map<String, ErrorListener> _errorListeners = new LinkedHashMap<>();

    public ActionErrorReceiver(Context context) {
        super(context);
    }

    public void addActionWithErrorListener(String action, ActionListener listener, ErrorListener errorListener) {
        // Stored before addActionListener, which rebuilds the filter through createFilter when the
        // receiver is registered; in this order the rebuilt filter already includes ACTION_ERROR.
        _errorListeners.put(action, errorListener);
        addActionListener(action, listener);
    }

    public void addActionWithError(String action, ActionListener listener, ErrorListener errorListener) {
        addActionWithErrorListener(action, listener, errorListener);
    }

    public void addActionListeners(String action, ActionListener listener, ErrorListener errorListener) {
        addActionWithErrorListener(action, listener, errorListener);
    }

    public void listen(String action, ActionListener listener, ErrorListener errorListener) {
        addActionWithErrorListener(action, listener, errorListener);
    }

    public void subscribe(String action, ActionListener listener, ErrorListener errorListener) {
        addActionWithErrorListener(action, listener, errorListener);
    }

    public void registerAction(String action, ActionListener listener, ErrorListener errorListener) {
        addActionWithErrorListener(action, listener, errorListener);
    }

    public void register(String action, ActionListener listener, ErrorListener errorListener) {
        addActionWithErrorListener(action, listener, errorListener);
    }

    @Override
    protected IntentFilter createFilter() {
        IntentFilter filter = super.createFilter();
        if (!_errorListeners.isEmpty()) {
            filter.addAction(Broadcast.ACTION_ERROR);
        }
        return filter;
    }

    @Override
    protected void dispatch(Intent intent) {
        if (Broadcast.ACTION_ERROR.equals(intent.getAction())) {
            String failed = intent.getStringExtra(Broadcast.EXTRA_ACTION);
            ErrorListener errorListener = failed == null ? null : _errorListeners.get(failed);
            if (errorListener != null) {
                errorListener.onError(failed, intent);
            }
            // Error broadcasts stop here, so action listeners are never called for ACTION_ERROR,
            // and an error with no matching error listener is dropped.
            return;
        }
        super.dispatch(intent);
    }
}
