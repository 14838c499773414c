package com.lorvidex.confirmed.ui.event_details.size;

import com.lorvidex.confirmed.data.DataManager;
import com.lorvidex.confirmed.data.ManagedRequest;
import com.lorvidex.confirmed.ui.event_details.EventLocationKey;

import io.reactivex.Observable;

/**
 * A stateless loader, so one shared instance is enough. The request argument must be an
 * EventLocationKey before it is passed to loadEventDetails.
 */
final class SizeLoadFunction2 implements ManagedRequest.Loader {

    private static final SizeLoadFunction2 INSTANCE = new SizeLoadFunction2();

    private SizeLoadFunction2() {
    }

    public static ManagedRequest.Loader getInstance() {
        return INSTANCE;
    }

    @Override
    public io.reactivex.Observable load(DataManager manager, Object input) {
        return SizeSelectorPresenter.loadEventDetails(manager, (EventLocationKey) input);
    }
}
