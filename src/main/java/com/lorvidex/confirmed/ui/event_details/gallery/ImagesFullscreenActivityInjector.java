/*
 * Injects an ImagesFullscreenActivity by handing it, with the stored Navigator provider, to
 * BaseActivityMembersInjector.injectBusRegistry. The constructor and create only store the
 * provider, so nothing is requested from it until injectMembers runs.
 */
package com.lorvidex.confirmed.ui.event_details.gallery;

import com.lorvidex.confirmed.data.socket.Navigator;
import com.lorvidex.confirmed.ui.BaseActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImagesFullscreenActivityInjector implements MembersInjector<ImagesFullscreenActivity> {
    private final Provider<Navigator> navigatorProvider;

    public ImagesFullscreenActivityInjector(Provider<Navigator> navigatorProvider) {
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
    }

    public static MembersInjector<ImagesFullscreenActivity> create(Provider<Navigator> navigatorProvider) {
        return new ImagesFullscreenActivityInjector(navigatorProvider);
    }

    @Override
    public void injectMembers(ImagesFullscreenActivity instance) {
        // A null target is rejected here, before the provider is passed on to the base injector.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivityMembersInjector.injectBusRegistry(instance, navigatorProvider);
    }
}
