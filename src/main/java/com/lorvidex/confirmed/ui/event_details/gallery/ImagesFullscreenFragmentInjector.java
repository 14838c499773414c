/*
 * Prepares an ImagesFullscreenFragment by setting its five base-fragment members through
 * BaseFragmentMembersInjector, each from the provider passed in, and nothing beyond them. Each
 * injectMembers call asks the stored providers again, so whether the fragment gets shared or fresh
 * objects depends on each provider.
 */
package com.lorvidex.confirmed.ui.event_details.gallery;

import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.data.location.LocationTracker;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.data.service.AccountService;
import com.lorvidex.confirmed.data.socket.Navigator;
import com.lorvidex.confirmed.ui.BaseFragmentMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Does the same base-member injection as the error fragment, with no presenter. Each provider is
 * named after the field it fills; keep the argument order fixed.
 */
public final class ImagesFullscreenFragmentInjector implements MembersInjector<ImagesFullscreenFragment> {
    private final Provider<LocationTracker> trackingManagerProvider;
    private final Provider<LocalStrings> stringProviderProvider;
    private final Provider<AppModel> sessionManagerProvider;
    private final Provider<AccountService> serviceClientProvider;
    private final Provider<Navigator> navigatorProvider;

    /**
     * The constructor only stores the providers; no provider's get is called until injectMembers
     * runs.
     */
    public ImagesFullscreenFragmentInjector(
            Provider<LocationTracker> trackingManagerProvider,
            Provider<LocalStrings> stringProviderProvider,
            Provider<AppModel> sessionManagerProvider,
            Provider<AccountService> serviceClientProvider,
            Provider<Navigator> navigatorProvider) {
        // These checks are asserts, so with assertions disabled a null provider is stored without
        // complaint.
        assert trackingManagerProvider != null;
        this.trackingManagerProvider = trackingManagerProvider;
        assert stringProviderProvider != null;
        this.stringProviderProvider = stringProviderProvider;
        assert sessionManagerProvider != null;
        this.sessionManagerProvider = sessionManagerProvider;
        assert serviceClientProvider != null;
        this.serviceClientProvider = serviceClientProvider;
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
    }

    /**
     * A static entry that returns the injector as the MembersInjector interface; it does nothing
     * beyond calling the constructor.
     */
    public static MembersInjector<ImagesFullscreenFragment> create(
            Provider<LocationTracker> trackingManagerProvider,
            Provider<LocalStrings> stringProviderProvider,
            Provider<AppModel> sessionManagerProvider,
            Provider<AccountService> serviceClientProvider,
            Provider<Navigator> navigatorProvider) {
        return new ImagesFullscreenFragmentInjector(
                trackingManagerProvider,
                stringProviderProvider,
                sessionManagerProvider,
                serviceClientProvider,
                navigatorProvider);
    }

    @Override
    public void injectMembers(ImagesFullscreenFragment instance) {
        // A null target is rejected before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Members are set in this fixed order; if one call throws, the members set before it stay
        // set and the later ones are not set.
        BaseFragmentMembersInjector.injectTrackingManager(instance, trackingManagerProvider);
        BaseFragmentMembersInjector.injectStringProvider(instance, stringProviderProvider);
        BaseFragmentMembersInjector.injectSessionManager(instance, sessionManagerProvider);
        BaseFragmentMembersInjector.injectServiceClient(instance, serviceClientProvider);
        BaseFragmentMembersInjector.injectBusRegistry(instance, navigatorProvider);
    }
}
