/*
 * Dagger members injector that fills the five collaborator fields of a CountdownPresenter from
 * providers. Each injectMembers call asks every provider again, so whether presenters share an
 * instance depends on each provider's scope.
 */
package com.lorvidex.confirmed.ui.event_details.countdown;

import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.data.SocketDataManager;
import com.lorvidex.confirmed.data.cache2.JoinedEventsDao;
import com.lorvidex.confirmed.data.captcha.CaptchaRepository;
import com.lorvidex.confirmed.data.socket.Navigator;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the presenter's package-private fields, which therefore cannot be made private. The
 * resources field gets the LocalStrings.
 */
public final class CountdownPresenterMembersInjector implements MembersInjector<CountdownPresenter> {
    private final Provider<CaptchaRepository> captchaRepositoryProvider;
    private final Provider<LocalStrings> resourcesProvider;
    private final Provider<SocketDataManager> socketManagerProvider;
    private final Provider<JoinedEventsDao> joinedEventsDaoProvider;
    private final Provider<Navigator> sessionManagerProvider;

    /**
     * These asserts check the providers only when the JVM runs with assertions enabled; otherwise
     * a null provider surfaces later as a NullPointerException inside injectMembers.
     */
    public CountdownPresenterMembersInjector(Provider<CaptchaRepository> captchaRepositoryProvider, Provider<LocalStrings> resourcesProvider, Provider<SocketDataManager> socketManagerProvider, Provider<JoinedEventsDao> joinedEventsDaoProvider, Provider<Navigator> sessionManagerProvider) {
        assert captchaRepositoryProvider != null;
        this.captchaRepositoryProvider = captchaRepositoryProvider;
        assert resourcesProvider != null;
        this.resourcesProvider = resourcesProvider;
        assert socketManagerProvider != null;
        this.socketManagerProvider = socketManagerProvider;
        assert joinedEventsDaoProvider != null;
        this.joinedEventsDaoProvider = joinedEventsDaoProvider;
        assert sessionManagerProvider != null;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    /**
     * Returns a new injector; same as calling the constructor with these providers in this order.
     */
    public static MembersInjector<CountdownPresenter> create(Provider<CaptchaRepository> captchaRepositoryProvider, Provider<LocalStrings> resourcesProvider, Provider<SocketDataManager> socketManagerProvider, Provider<JoinedEventsDao> joinedEventsDaoProvider, Provider<Navigator> sessionManagerProvider) {
        return new CountdownPresenterMembersInjector(captchaRepositoryProvider, resourcesProvider, socketManagerProvider, joinedEventsDaoProvider, sessionManagerProvider);
    }

    @Override
    public void injectMembers(CountdownPresenter instance) {
        // A null presenter is rejected before any provider is asked, so no provider's get is
        // called for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // loadCaptcha, CaptchaCallback and lockSession dereference the fields set here, so
        // injection must finish before onStart or any session call.
        instance.captchaRepository = this.captchaRepositoryProvider.get();
        instance.resources = this.resourcesProvider.get();
        instance.socketDataManager = this.socketManagerProvider.get();
        instance.joinedEventsDao = this.joinedEventsDaoProvider.get();
        instance.sessionManager = this.sessionManagerProvider.get();
    }
}
