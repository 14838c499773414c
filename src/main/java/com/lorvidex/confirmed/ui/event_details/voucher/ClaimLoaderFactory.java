/*
 * Supplies the loader that refreshes one event's details for a voucher, using the event and
 * location ids taken from the VoucherArgs input.
 */
package com.lorvidex.confirmed.ui.event_details.voucher;

import com.lorvidex.confirmed.data.DataManager;
import com.lorvidex.confirmed.data.ManagedRequest;

final class ClaimLoaderFactory implements ManagedRequest.Loader {

    /**
     * One shared instance serves every caller, since the class keeps no fields.
     */
    private static final ClaimLoaderFactory INSTANCE = new ClaimLoaderFactory();

    public static ManagedRequest.Loader getInstance() {
        return INSTANCE;
    }

    private ClaimLoaderFactory() {}

    @Override
    public io.reactivex.Observable load(DataManager dataManager, Object input) {
        VoucherArgs args = (VoucherArgs) input;
        // The Completable turned Observable emits no items, only completion or an error, so
        // listeners learn only whether the refresh worked.
        return io.reactivex.Completable.fromAction(() -> dataManager.refreshEventDetails(args.getEventId(), args.getLocationId())).toObservable();
    }

}
