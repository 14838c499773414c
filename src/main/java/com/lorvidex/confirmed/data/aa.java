package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.models.AccountModel;

/**
 * Binds a DataManager, a location id and a reservation id, and passes them with each incoming
 * AccountModel to the AccountRepository step it stands for.
 */
final class aa implements io.reactivex.functions.Function {
    private final DataManager arg$1;
    private final int arg$2;
    private final String arg$3;

    private aa(DataManager dataManager, int locationId, String reservationId) {
        this.arg$1 = dataManager;
        this.arg$2 = locationId;
        this.arg$3 = reservationId;
    }

    public static io.reactivex.functions.Function create(DataManager dataManager, int locationId, String reservationId) {
        return new aa(dataManager, locationId, reservationId);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        final AccountModel user = (AccountModel) obj;
        return this.arg$1.requestClaim(this.arg$2, () -> this.arg$1.restApi.startPickup(user.getUserToken(), this.arg$1.getAccessToken2(),
                this.arg$1.sessionStore.getSystemLocaleCode(), this.arg$3));
    }
}
