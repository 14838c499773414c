package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.models.AccountModel;

/**
 * Binds a DataManager, an event id and a pickup id; for each incoming AccountModel it requests the
 * pickup's claim (AccountRepository.startPickupAsync) and stores it on that event.
 */
final class StartPickupRequest implements io.reactivex.functions.Function {
    private final DataManager manager;
    private final int eventId;
    private final String pickupId;

    private StartPickupRequest(DataManager dataManager, int eventId, String pickupId) {
        this.manager = dataManager;
        this.eventId = eventId;
        this.pickupId = pickupId;
    }

    public static io.reactivex.functions.Function create(DataManager dataManager, int eventId, String pickupId) {
        return new StartPickupRequest(dataManager, eventId, pickupId);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        final AccountModel user = (AccountModel) obj;
        return this.manager.requestClaim(this.eventId, () -> this.manager.restApi.startPickup(user.getUserToken(), this.manager.getScvToken(),
                this.manager.sessionStore.getSystemLocaleCode(), this.pickupId));
    }
}
