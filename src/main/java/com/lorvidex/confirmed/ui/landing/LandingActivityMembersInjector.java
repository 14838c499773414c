/*
 * Dagger members injector for LandingActivity. It keeps a single Navigator provider and passes
 * each activity, with that provider, to BaseActivityMembersInjector.injectBusRegistry, which is
 * its only injection step.
 */
package com.lorvidex.confirmed.ui.landing;

import com.lorvidex.confirmed.ui.BaseActivityMembersInjector;
import com.lorvidex.confirmed.data.socket.Navigator;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LandingActivityMembersInjector implements MembersInjector<LandingActivity> {
    private final Provider<Navigator> navigatorProvider;

    public LandingActivityMembersInjector(Provider<Navigator> navigatorProvider) {
        // The assert checks only when assertions are enabled; otherwise a null provider is stored
        // and fails later, at injection time.
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
    }

    public static MembersInjector<LandingActivity> create(
            Provider<Navigator> navigatorProvider) {
        return new LandingActivityMembersInjector(navigatorProvider);
    }

    @Override
    public void injectMembers(LandingActivity instance) {
        // A null instance fails here, before the base injector is reached.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivityMembersInjector.injectBusRegistry(instance, navigatorProvider);
    }
}
