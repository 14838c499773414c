/*
 * Factory that creates a new WebViewPresenter on every get and passes it through the supplied
 * members injector before returning it.
 */
package com.lorvidex.confirmed.ui.webview;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class WebViewPresenter_Factory implements Factory<WebViewPresenter> {
    private final MembersInjector<WebViewPresenter> membersInjector;

    public WebViewPresenter_Factory(MembersInjector<WebViewPresenter> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public WebViewPresenter get() {
        return createPresenter();
    }

    public WebViewPresenter createPresenter() {
        WebViewPresenter instance = new WebViewPresenter();
        // MembersInjectors.injectMembers returns the same instance it was given, now injected.
        return MembersInjectors.injectMembers(membersInjector, instance);
    }

    public static Factory<WebViewPresenter> create(MembersInjector<WebViewPresenter> membersInjector) {
        return new WebViewPresenter_Factory(membersInjector);
    }
}
