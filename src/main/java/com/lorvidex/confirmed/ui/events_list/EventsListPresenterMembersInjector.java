/*
 * Sets EventsListPresenter's analytics tracker and user fields from two providers after
 * construction; EventsListPresenterFactory runs it inside get.
 */
package com.lorvidex.confirmed.ui.events_list;

import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.data.service.thirdPartyIntegrations.AnalyticsTracker;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class EventsListPresenterMembersInjector implements MembersInjector<EventsListPresenter> {
    private final Provider<AnalyticsTracker> integrationsServiceProvider;
    private final Provider<AppModel> userProvider;

    public EventsListPresenterMembersInjector(Provider<AnalyticsTracker> integrationsServiceProvider, Provider<AppModel> userProvider) {
        assert integrationsServiceProvider != null;
        this.integrationsServiceProvider = integrationsServiceProvider;
        assert userProvider != null;
        this.userProvider = userProvider;
    }

    public static MembersInjector<EventsListPresenter> create(Provider<AnalyticsTracker> integrationsServiceProvider, Provider<AppModel> userProvider) {
        return new EventsListPresenterMembersInjector(integrationsServiceProvider, userProvider);
    }

    @Override
    public void injectMembers(EventsListPresenter instance) {
        // Rejects a null instance before any provider is queried.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The fields are package-visible, so this injector in the same package can assign them
        // directly; each provider is queried once per injected instance.
        instance.thirdPartyService = this.integrationsServiceProvider.get();
        instance.userAccount = this.userProvider.get();
    }
}
