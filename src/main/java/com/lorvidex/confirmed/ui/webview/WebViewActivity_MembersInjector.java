/*
 * Members injector for WebViewActivity that fills in the activity's Navigator dependency from a
 * provider, delegating to the shared base-activity injector. create is the factory entry point,
 * and injectMembers rejects a null instance.
 */
package com.lorvidex.confirmed.ui.webview;

import com.lorvidex.confirmed.data.socket.Navigator;
import com.lorvidex.confirmed.ui.BaseActivityMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class WebViewActivity_MembersInjector implements MembersInjector<WebViewActivity> {
    private final Provider<Navigator> busRegistryProvider;

    public WebViewActivity_MembersInjector(Provider<Navigator> busRegistryProvider) {
        // The assert only runs when Java assertions are enabled; otherwise a null provider is
        // stored without complaint.
        assert busRegistryProvider != null;
        this.busRegistryProvider = busRegistryProvider;
    }

    public static MembersInjector<WebViewActivity> create(Provider<Navigator> busRegistryProvider) {
        return new WebViewActivity_MembersInjector(busRegistryProvider);
    }

    @Override
    public void injectMembers(WebViewActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseActivityMembersInjector.injectBusRegistry(instance, this.busRegistryProvider);
        }
    }
}
