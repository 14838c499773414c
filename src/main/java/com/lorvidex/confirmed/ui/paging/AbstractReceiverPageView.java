/*
 * A page view that ties a list of action receivers to its lifecycle. Each receiver is registered
 * on every onResume, paused on onPause, and unregistered on onDestroy before the base class drops
 * its references. addReceiver only adds to the list; registration waits for the next onResume.
 */
package com.lorvidex.confirmed.ui.paging;

import java.util.ArrayList;
import java.util.List;

import o.ActionReceiver;

public abstract class AbstractReceiverPageView extends AbstractPageView {

    // LOGGING
    private static final String TAG = AbstractReceiverPageView.class.getSimpleName();

    /**
     * Properties
     */

    private List<ActionReceiver> _receivers = new ArrayList<>();

    /**
     * Lifecycle
     */

    protected void addReceiver(ActionReceiver receiver) {
        _receivers.add(receiver);
    }


    /**
     * A null receiver skips the unregister call, and the list removes only the first matching
     * entry.
     */
    protected void removeReceiver(ActionReceiver receiver) {

        if (receiver != null) {
            receiver.unregister();
        }

        _receivers.remove(receiver);
    }


    @Override
    public void onResume() {

        super.onResume();

        for (ActionReceiver receiver : _receivers) {
            receiver.register();
        }
    }


    @Override
    public void onPause() {
        super.onPause();

        pauseReceivers();
    }


    private void pauseReceivers() {

        for (ActionReceiver receiver : _receivers) {
            receiver.pause();
        }
    }


    @Override
    public void onDestroy() {
        for (ActionReceiver receiver : _receivers) {
            receiver.unregister();
        }

        super.onDestroy();
    }

}
