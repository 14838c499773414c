/*
 * Injects the one provider-backed field of an EnablePushNotificationsActivity through the shared
 * base-activity helper. The provider is kept from construction and handed to the helper on each
 * injectMembers call.
 */
package com.lorvidex.confirmed.ui.onboarding;

import com.lorvidex.confirmed.data.socket.Navigator;
import com.lorvidex.confirmed.ui.BaseActivityMembersInjector;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class EnablePushNotificationsActivity_MembersInjector implements MembersInjector<EnablePushNotificationsActivity> {

    private final Provider<Navigator> busRegistryProvider;

    public EnablePushNotificationsActivity_MembersInjector(Provider<Navigator> busRegistryProvider) {
        // The assert check runs only when assertions are enabled; otherwise a null provider is
        // stored.
        assert busRegistryProvider != null;
        this.busRegistryProvider = busRegistryProvider;
    }

    public static MembersInjector<EnablePushNotificationsActivity> create(Provider<Navigator> busRegistryProvider) {
        return new EnablePushNotificationsActivity_MembersInjector(busRegistryProvider);
    }

    @Override
    public void injectMembers(EnablePushNotificationsActivity instance) {
        if (instance == null) throw new NullPointerException("Cannot inject members into a null reference");
        BaseActivityMembersInjector.injectBusRegistry(instance, busRegistryProvider);
    }
}
