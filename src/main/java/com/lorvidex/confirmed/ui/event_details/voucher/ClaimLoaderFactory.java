package com.lorvidex.confirmed.ui.event_details.voucher;

import com.lorvidex.confirmed.data.DataManager;
import com.lorvidex.confirmed.data.ManagedRequest;

/**
 * Stateless singleton loader that refreshes the event details for the claim and account ids. Its
 * input must be a VoucherArgs.
 */
final class ClaimLoaderFactory implements ManagedRequest.Loader {

    private static final ClaimLoaderFactory INSTANCE = new ClaimLoaderFactory();

    public static ManagedRequest.Loader getInstance() {
        return INSTANCE;
    }

    private ClaimLoaderFactory() {}

    @Override
    public io.reactivex.o create(DataManager dataManager, Object input) {
        VoucherArgs args = (VoucherArgs) input;
        return dataManager.refreshEventDetails(args.getClaimId(), args.getAccountId()).d();
    }

}
