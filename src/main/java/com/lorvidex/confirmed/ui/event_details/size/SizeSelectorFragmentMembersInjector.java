package com.lorvidex.confirmed.ui.event_details.size;

import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.data.location.LocationTracker;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.data.service.AccountService;
import com.lorvidex.confirmed.data.socket.Navigator;
import com.lorvidex.confirmed.ui.BaseFragmentMembersInjector;
import com.lorvidex.confirmed.ui.PresenterFragmentMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills a SizeSelectorFragment in two stages: first the fields declared for base fragments, then
 * the presenter. Each provider is read once per injectMembers call.
 */
public final class SizeSelectorFragmentMembersInjector implements MembersInjector<SizeSelectorFragment> {

    private final Provider<LocationTracker> dataStore;

    private final Provider<LocalStrings> resources;

    private final Provider<AppModel> configStore;

    private final Provider<AccountService> serviceClient;

    private final Provider<Navigator> tracker;

    private final Provider<SizeSelectorPresenter> presenter;

    public SizeSelectorFragmentMembersInjector(Provider<LocationTracker> dataStore, Provider<LocalStrings> resources,
                                               Provider<AppModel> configStore, Provider<AccountService> serviceClient, Provider<Navigator> tracker, Provider<SizeSelectorPresenter> presenter) {

        // Asserts only run with -ea. Otherwise a null provider is kept and fails on its first
        // get().
        assert dataStore != null;
        this.dataStore = dataStore;
        assert resources != null;
        this.resources = resources;
        assert configStore != null;
        this.configStore = configStore;
        assert serviceClient != null;
        this.serviceClient = serviceClient;
        assert tracker != null;
        this.tracker = tracker;
        assert presenter != null;
        this.presenter = presenter;
    }

    public static MembersInjector<SizeSelectorFragment> create(Provider<LocationTracker> dataStore, Provider<LocalStrings> resources,
                                                               Provider<AppModel> configStore, Provider<AccountService> serviceClient, Provider<Navigator> tracker, Provider<SizeSelectorPresenter> presenter) {
        return new SizeSelectorFragmentMembersInjector(dataStore, resources, configStore, serviceClient, tracker, presenter);
    }

    @Override
    public void injectMembers(SizeSelectorFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The order follows the class chain: base-fragment fields first, the presenter from
        // PresenterFragment last.
        BaseFragmentMembersInjector.injectTrackingManager(instance, dataStore);
        BaseFragmentMembersInjector.injectStringProvider(instance, resources);
        BaseFragmentMembersInjector.injectSessionManager(instance, configStore);
        BaseFragmentMembersInjector.injectServiceClient(instance, serviceClient);
        BaseFragmentMembersInjector.injectBusRegistry(instance, tracker);
        PresenterFragmentMembersInjector.injectPresenter(instance, presenter);
    }
}
