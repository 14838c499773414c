package com.lorvidex.confirmed.ui.onboarding;

import com.lorvidex.confirmed.data.location.LocationTracker;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.data.service.AccountService;
import com.lorvidex.confirmed.data.socket.Navigator;
import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.ui.BaseFragmentMembersInjector;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Fills an EnablePushNotificationsFragment: base fragment fields first, then localizer and
 * presenter.
 */
public final class EnablePushNotificationsFragment_MembersInjector implements MembersInjector<EnablePushNotificationsFragment> {

    private final Provider<LocationTracker> analyticsTracker;
    private final Provider<LocalStrings> sessionProvider;
    private final Provider<AppModel> userStoreProvider;
    private final Provider<AccountService> serviceProvider;
    private final Provider<Navigator> repositoryProvider;
    private final Provider<EnablePushNotificationsPresenter> presenterProvider;

    public EnablePushNotificationsFragment_MembersInjector(Provider<LocationTracker> analyticsTracker, Provider<LocalStrings> sessionProvider, Provider<AppModel> userStoreProvider, Provider<AccountService> serviceProvider, Provider<Navigator> repositoryProvider, Provider<EnablePushNotificationsPresenter> presenterProvider) {
        // assert checks run only when assertions are enabled, so a null provider otherwise slips
        // through until injection.
        assert analyticsTracker != null;
        this.analyticsTracker = analyticsTracker;
        assert sessionProvider != null;
        this.sessionProvider = sessionProvider;
        assert userStoreProvider != null;
        this.userStoreProvider = userStoreProvider;
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<EnablePushNotificationsFragment> create(Provider<LocationTracker> analyticsTracker, Provider<LocalStrings> sessionProvider, Provider<AppModel> userStoreProvider, Provider<AccountService> serviceProvider, Provider<Navigator> repositoryProvider, Provider<EnablePushNotificationsPresenter> presenterProvider) {
        return new EnablePushNotificationsFragment_MembersInjector(analyticsTracker, sessionProvider, userStoreProvider, serviceProvider, repositoryProvider, presenterProvider);
    }

    @Override
    public void injectMembers(EnablePushNotificationsFragment instance) {
        // A null fragment is rejected before any field is touched.
        if (instance == null) throw new NullPointerException("Cannot inject members into a null reference");
        BaseFragmentMembersInjector.injectTrackingManager(instance, analyticsTracker);
        BaseFragmentMembersInjector.injectStringProvider(instance, sessionProvider);
        BaseFragmentMembersInjector.injectSessionManager(instance, userStoreProvider);
        BaseFragmentMembersInjector.injectServiceClient(instance, serviceProvider);
        BaseFragmentMembersInjector.injectBusRegistry(instance, repositoryProvider);
        // localizer reads the string provider again with its own get(); the presenter is assigned
        // directly to the field.
        instance.localizer = sessionProvider.get();
        instance.presenter = presenterProvider.get();
    }
}
