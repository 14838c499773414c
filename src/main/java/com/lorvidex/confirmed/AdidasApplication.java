/*
 * Application entry point that starts app-wide services once the dependency graph has filled its
 * fields, and hands shared models and services to older screens through static accessors. onCreate
 * publishes the instance and initialises several static helpers, then lets the base class inject,
 * then migrates stored keys and starts activity-state tracking, error reporting, analytics and
 * push setup. The static getters depend on onCreate having set instance; getAppModel also needs
 * injection to have run.
 */
package com.lorvidex.confirmed;

import android.Manifest;
import android.content.Context;
import android.support.multidex.MultiDex;
import android.support.v7.app.AppCompatDelegate;

import com.lorvidex.confirmed.data.captcha.CaptchaRepository;
import com.lorvidex.confirmed.data.location.LocationTracker;
import com.lorvidex.confirmed.data.service.thirdPartyIntegrations.AnalyticsTracker;
import com.lorvidex.confirmed.data.service.thirdPartyIntegrations.ErrorReporter;
import com.lorvidex.confirmed.data.service.thirdPartyIntegrations.pushNotifications.PushService;
import com.lorvidex.confirmed.data.socket.Navigator;
import com.lorvidex.confirmed.injection.AppComponent;
import com.lorvidex.confirmed.injection.component.DaggerAppComponent;
import com.lorvidex.confirmed.utils.prefs.KeyValueStore;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerApplication;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.Map;

public class AdidasApplication extends DaggerApplication implements dagger.android.HasActivityInjector, com.lorvidex.confirmed.ui.paging.PagedApplication {

    /**
     * Injected fields stay null until super.onCreate runs the injector; they are package-visible
     * so the members injector in this package can assign them.
     */
    AppComponent appComponent;

    LocationTracker locationService;

    ErrorReporter errorReporter;

    AnalyticsTracker analyticsTracker;

    PushService pushNotificationService;

    ApplicationStateTracker appStateTracker;

    Navigator componentRegistry;

    CaptchaRepository captchaRepository;

    /**
     * Both stores share the KeyValueStore type; migrateKeys copies entries from this one into
     * legacyStorage.
     */
    KeyValueStore secureStorage;

    KeyValueStore legacyStorage;

    /**
     * Set at the start of onCreate; accessors that return or dereference it give null or throw
     * before then.
     */
    private static AdidasApplication instance;

    // The older screens' account service, set by AdidasApplicationHelper.init.
    static com.lorvidex.confirmed.data.api.services.AccountService sAccountService;

    public static AdidasApplication getInstance() {
        return instance;
    }

    // The older screens (root MainActivity and its pages) reach the app through these statics.
    private static o.HostActivity sActivity;
    private static com.lorvidex.confirmed.data.vo.event.EventList sEventModel;
    private static com.lorvidex.confirmed.data.models.UserModel sUserModel;
    private static com.lorvidex.confirmed.data.models.SocketModel sSocketModel;
    private static com.lorvidex.confirmed.data.models.RegistrationModel sRegistrationModel;
    private static com.lorvidex.confirmed.data.models.ReservationModel sReservationModel;

    public static void setActivity(o.HostActivity activity) {
        sActivity = activity;
    }

    public static o.HostActivity getActivity() {
        return sActivity;
    }

    public static com.lorvidex.confirmed.ui.paging.PagedApplication getApplication() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    /**
     * Read from the component on each call; throws NullPointerException if instance is unset or
     * injection has not run yet.
     */
    public static com.lorvidex.confirmed.data.models.AppModel getAppModel() {
        return instance.getAppComponent().modelStore();
    }

    /**
     * Synchronized lazy creation: the first caller builds the model and every later caller, on any
     * thread, gets that same object for the life of the process.
     */
    public static synchronized com.lorvidex.confirmed.data.vo.event.EventList getEventModel() {
        if (sEventModel == null) sEventModel = new com.lorvidex.confirmed.data.vo.event.EventList();
        return sEventModel;
    }

    public static synchronized com.lorvidex.confirmed.data.models.UserModel getUserModel() {
        if (sUserModel == null) sUserModel = new com.lorvidex.confirmed.data.models.UserModel();
        return sUserModel;
    }

    public static synchronized com.lorvidex.confirmed.data.models.SocketModel getSocketModel() {
        if (sSocketModel == null) sSocketModel = new com.lorvidex.confirmed.data.models.SocketModel();
        return sSocketModel;
    }

    public static synchronized com.lorvidex.confirmed.data.models.RegistrationModel getRegistrationModel() {
        if (sRegistrationModel == null) sRegistrationModel = new com.lorvidex.confirmed.data.models.RegistrationModel();
        return sRegistrationModel;
    }

    public static synchronized com.lorvidex.confirmed.data.models.ReservationModel getReservationModel() {
        if (sReservationModel == null) sReservationModel = new com.lorvidex.confirmed.data.models.ReservationModel();
        return sReservationModel;
    }

    /**
     * Null until sAccountService has been assigned.
     */
    public static com.lorvidex.confirmed.data.api.services.AccountService getAccountService() {
        return sAccountService;
    }

    private static javax.crypto.SecretKey sEncryptionKey;

    // Key of the older secure preferences (SecurePrefs): made once from this install's package.
    public static synchronized javax.crypto.SecretKey getEncryptionKey() {
        // Cached after the first call under the class lock, so concurrent callers share one key; a
        // call before onCreate passes a null instance.
        if (sEncryptionKey == null) sEncryptionKey = com.lorvidex.confirmed.utils.security.EncryptionUtils.generateKey(instance);
        return sEncryptionKey;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        // Installed right after the base context is attached so classes in secondary dex files can
        // load before onCreate.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        // Published first so the static accessors work during the helper initialisation that
        // follows.
        instance = this;

        // The older screens read their settings through Prefs.
        o.Prefs.iniPrefs(this);
        com.lorvidex.confirmed.utils.security.SecurePrefs.initPrefs(this);
        com.lorvidex.confirmed.utils.security.SSLUtils.initTrustManager(this, R.string.ssl_keystore_file, R.string.ssl_keystore_password, R.string.ssl_keystore_aliases);
        com.lorvidex.confirmed.utils.managers.LocationManager.getInstance().init(this);

        // The base class performs injection here, so every injected field used below is only
        // non-null after this call.
        super.onCreate();

        migrateKeys();

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        // Routes errors RxJava cannot deliver to a subscriber to a debug log instead of RxJava's
        // default of passing them to the thread's uncaught-exception handler.
        RxJavaPlugins.setErrorHandler(UnhandledErrorConsumer.getInstance());

        // No activity has started yet, so addListener below has no state to replay.
        appStateTracker.register(this);
        appStateTracker.addListener(locationService);

        errorReporter.start();
        analyticsTracker.start();
        pushNotificationService.setUp();
    }

    // Moves all entries of the old store into the new one, once.
    private void migrateKeys() {
        // The secureNew flag in legacyStorage marks a finished migration, so later launches return
        // here without touching either store.
        if (legacyStorage.contains("secureNew")) {
            Logger.logDebug("convertKeys: new style, we're good");
            return;
        }

        // Without appInstallToken nothing is copied and no flag is written, so this check repeats
        // on every launch.
        if (!secureStorage.contains("appInstallToken")) {
            Logger.logDebug("convertKeys: no install token found, we're good");
            return;
        }

        for (Map.Entry<String, ?> entry : secureStorage.getAll().entrySet()) {
            String key = entry.getKey();
            // Each value is re-read through getString and written with putString, so entries are
            // copied as strings.
            legacyStorage.putString(key, secureStorage.getString(key));
        }

        // The flag is written before secureStorage is cleared; if the process dies in between, the
        // copies stay in both stores and the next launch returns at the flag check.
        legacyStorage.putString("secureNew", "true");
        secureStorage.clear();

        Logger.logDebug("convertKeys: done");
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    public void onPermissionGranted(String permission) {
        // Only fine-location grants are forwarded; any other permission is ignored.
        if (Manifest.permission.ACCESS_FINE_LOCATION.equals(permission)) {
            locationService.onPermissionGranted();
        }
    }

    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        // The base class calls this to build the component that injects this application.
        return DaggerAppComponent.builder().create(this);
    }
}
