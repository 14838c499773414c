/*
 * Supplies the loader that observes an event together with its pickup data, keyed by event id,
 * location id and claim code from VoucherArgs.
 */
package com.lorvidex.confirmed.ui.event_details.voucher;

import com.lorvidex.confirmed.data.DataManager;
import com.lorvidex.confirmed.data.ManagedRequest;

final class EventLoaderFactory implements ManagedRequest.Loader {

    private static final EventLoaderFactory INSTANCE = new EventLoaderFactory();

    public static ManagedRequest.Loader getInstance() {
        return INSTANCE;
    }

    private EventLoaderFactory() {}

    @Override
    public io.reactivex.Observable load(DataManager dataManager, Object input) {
        // Any input that is not VoucherArgs fails here with ClassCastException.
        VoucherArgs args = (VoucherArgs) input;
        return dataManager.observeEventsWithPickup(args.getEventId(), args.getLocationId(), args.getClaimCode());
    }

}
