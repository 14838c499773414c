/*
 * Fills the application's injected fields from one javax.inject.Provider per member. The
 * constructor (or create) stores the providers; injectMembers first fills the base
 * DaggerApplication's dispatching injectors through the dagger-android helpers, records that the
 * base is injected, and then calls get() on each remaining provider and assigns the result to the
 * matching package-visible field. Nothing is cached here, so each injectMembers call asks every
 * provider afresh; whether that yields a shared or a new object depends on the component's
 * bindings.
 */
package com.lorvidex.confirmed;

import android.app.Activity;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;

import com.lorvidex.confirmed.data.captcha.CaptchaRepository;
import com.lorvidex.confirmed.data.location.LocationTracker;
import com.lorvidex.confirmed.data.service.thirdPartyIntegrations.AnalyticsTracker;
import com.lorvidex.confirmed.data.service.thirdPartyIntegrations.ErrorReporter;
import com.lorvidex.confirmed.data.service.thirdPartyIntegrations.pushNotifications.PushService;
import com.lorvidex.confirmed.data.socket.Navigator;
import com.lorvidex.confirmed.injection.AppComponent;
import com.lorvidex.confirmed.utils.prefs.KeyValueStore;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AdidasApplication_MembersInjector implements MembersInjector<AdidasApplication> {
    /**
     * These six providers feed the base classes' dispatching injectors for framework activities,
     * broadcast receivers, fragments, services, content providers and support-library fragments.
     */
    private final Provider<DispatchingAndroidInjector<Activity>> activityInjector;

    private final Provider<DispatchingAndroidInjector<BroadcastReceiver>>
            broadcastReceiverInjector;

    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;

    private final Provider<DispatchingAndroidInjector<Service>> serviceInjector;

    private final Provider<DispatchingAndroidInjector<ContentProvider>> contentProviderInjector;

    private final Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>>
            supportFragmentInjector;

    /**
     * The remaining providers map one-to-one onto the application's own injected fields, in the
     * same order.
     */
    private final Provider<AppComponent> appComponentProvider;

    private final Provider<LocationTracker> locationServiceProvider;

    private final Provider<ErrorReporter> errorReporterProvider;

    private final Provider<AnalyticsTracker> analyticsTrackerProvider;

    private final Provider<PushService> pushNotificationServiceProvider;

    private final Provider<ApplicationStateTracker> appStateTrackerProvider;

    private final Provider<Navigator> componentRegistryProvider;

    private final Provider<CaptchaRepository> captchaRepositoryProvider;

    /**
     * Both storage providers have the same KeyValueStore type, so type checking cannot catch
     * swapped arguments; swapping them would reverse the direction of the key migration in
     * onCreate.
     */
    private final Provider<KeyValueStore> secureStorageProvider;

    private final Provider<KeyValueStore> legacyStorageProvider;

    public AdidasApplication_MembersInjector(
            Provider<DispatchingAndroidInjector<Activity>> activityInjector,
            Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjector,
            Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
            Provider<DispatchingAndroidInjector<Service>> serviceInjector,
            Provider<DispatchingAndroidInjector<ContentProvider>> contentProviderInjector,
            Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>>
                    supportFragmentInjector,
            Provider<AppComponent> appComponentProvider,
            Provider<LocationTracker> locationServiceProvider,
            Provider<ErrorReporter> errorReporterProvider,
            Provider<AnalyticsTracker> analyticsTrackerProvider,
            Provider<PushService> pushNotificationServiceProvider,
            Provider<ApplicationStateTracker> appStateTrackerProvider,
            Provider<Navigator> componentRegistryProvider,
            Provider<CaptchaRepository> captchaRepositoryProvider,
            Provider<KeyValueStore> secureStorageProvider,
            Provider<KeyValueStore> legacyStorageProvider) {
        // These null checks only execute when Java assertions are enabled; otherwise a null
        // provider surfaces later as a NullPointerException inside injectMembers.
        assert activityInjector != null;
        this.activityInjector = activityInjector;
        assert broadcastReceiverInjector != null;
        this.broadcastReceiverInjector = broadcastReceiverInjector;
        assert fragmentInjector != null;
        this.fragmentInjector = fragmentInjector;
        assert serviceInjector != null;
        this.serviceInjector = serviceInjector;
        assert contentProviderInjector != null;
        this.contentProviderInjector = contentProviderInjector;
        assert supportFragmentInjector != null;
        this.supportFragmentInjector = supportFragmentInjector;
        assert appComponentProvider != null;
        this.appComponentProvider = appComponentProvider;
        assert locationServiceProvider != null;
        this.locationServiceProvider = locationServiceProvider;
        assert errorReporterProvider != null;
        this.errorReporterProvider = errorReporterProvider;
        assert analyticsTrackerProvider != null;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        assert pushNotificationServiceProvider != null;
        this.pushNotificationServiceProvider = pushNotificationServiceProvider;
        assert appStateTrackerProvider != null;
        this.appStateTrackerProvider = appStateTrackerProvider;
        assert componentRegistryProvider != null;
        this.componentRegistryProvider = componentRegistryProvider;
        assert captchaRepositoryProvider != null;
        this.captchaRepositoryProvider = captchaRepositoryProvider;
        assert secureStorageProvider != null;
        this.secureStorageProvider = secureStorageProvider;
        assert legacyStorageProvider != null;
        this.legacyStorageProvider = legacyStorageProvider;
    }

    /**
     * Static factory that only forwards to the constructor; the argument order must match, as the
     * KeyValueStore pair is told apart by position alone.
     */
    public static MembersInjector<AdidasApplication> create(
            Provider<DispatchingAndroidInjector<Activity>> activityInjector,
            Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjector,
            Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
            Provider<DispatchingAndroidInjector<Service>> serviceInjector,
            Provider<DispatchingAndroidInjector<ContentProvider>> contentProviderInjector,
            Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>>
                    supportFragmentInjector,
            Provider<AppComponent> appComponentProvider,
            Provider<LocationTracker> locationServiceProvider,
            Provider<ErrorReporter> errorReporterProvider,
            Provider<AnalyticsTracker> analyticsTrackerProvider,
            Provider<PushService> pushNotificationServiceProvider,
            Provider<ApplicationStateTracker> appStateTrackerProvider,
            Provider<Navigator> componentRegistryProvider,
            Provider<CaptchaRepository> captchaRepositoryProvider,
            Provider<KeyValueStore> secureStorageProvider,
            Provider<KeyValueStore> legacyStorageProvider) {
        return new AdidasApplication_MembersInjector(
                activityInjector,
                broadcastReceiverInjector,
                fragmentInjector,
                serviceInjector,
                contentProviderInjector,
                supportFragmentInjector,
                appComponentProvider,
                locationServiceProvider,
                errorReporterProvider,
                analyticsTrackerProvider,
                pushNotificationServiceProvider,
                appStateTrackerProvider,
                componentRegistryProvider,
                captchaRepositoryProvider,
                secureStorageProvider,
                legacyStorageProvider);
    }

    @Override
    public void injectMembers(AdidasApplication instance) {
        // A null target fails fast, before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base class's members are filled first, then this class's own fields.
        dagger.android.DaggerApplication_MembersInjector.injectActivityInjector(instance, activityInjector);
        dagger.android.DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(instance, broadcastReceiverInjector);
        dagger.android.DaggerApplication_MembersInjector.injectFragmentInjector(instance, fragmentInjector);
        dagger.android.DaggerApplication_MembersInjector.injectServiceInjector(instance, serviceInjector);
        dagger.android.DaggerApplication_MembersInjector.injectContentProviderInjector(instance, contentProviderInjector);
        // Records in the base class that injection has taken place; it follows the five framework
        // injectors and precedes the support-fragment injector, which belongs to the
        // support-library base class.
        dagger.android.DaggerApplication_MembersInjector.injectSetInjected(instance);
        // The support-library subclass of DaggerApplication owns this injector, so it goes through
        // that package's helper rather than the one above.
        dagger.android.support.DaggerApplication_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjector);
        // The get() calls happen here and not in the constructor, so provided objects are only
        // obtained when injection runs.
        instance.appComponent = appComponentProvider.get();
        instance.locationService = locationServiceProvider.get();
        instance.errorReporter = errorReporterProvider.get();
        instance.analyticsTracker = analyticsTrackerProvider.get();
        instance.pushNotificationService = pushNotificationServiceProvider.get();
        instance.appStateTracker = appStateTrackerProvider.get();
        instance.componentRegistry = componentRegistryProvider.get();
        instance.captchaRepository = captchaRepositoryProvider.get();
        instance.secureStorage = secureStorageProvider.get();
        instance.legacyStorage = legacyStorageProvider.get();
    }
}
