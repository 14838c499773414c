/*
 * Adapts AccountAgePresenter's save request to the ManagedRequest loader interface. load casts its
 * input to Calendar, so other types throw ClassCastException. It passes that Calendar, the bound
 * presenter and the given DataManager to AccountAgePresenter.requestSave and returns its
 * Observable.
 */
package com.lorvidex.confirmed.ui.login.register;

import com.lorvidex.confirmed.data.DataManager;
import com.lorvidex.confirmed.data.ManagedRequest;

import java.util.Calendar;

final class BirthDateLoader implements ManagedRequest.Loader {

    private final AccountAgePresenter presenter;

    private BirthDateLoader(AccountAgePresenter presenter) {
        this.presenter = presenter;
    }

    public static ManagedRequest.Loader create(AccountAgePresenter presenter) {
        return new BirthDateLoader(presenter);
    }

    @Override
    public io.reactivex.Observable load(DataManager dataManager, Object input) {
        return AccountAgePresenter.requestSave(presenter, dataManager, (Calendar) input);
    }
}
