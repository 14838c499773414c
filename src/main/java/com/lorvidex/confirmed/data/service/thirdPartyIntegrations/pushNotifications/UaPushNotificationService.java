/*
 * Configures Urban Airship from keys in the app's KeyValueStore and starts it. Once the library
 * reports ready, it installs the custom NotificationFactory, enables push and user notifications,
 * and tags the device with country, locale, OS, install date and app version. If a channel id is
 * available, it also writes that id into the cached account as its username. setUp needs the
 * application component to exist, because it reads the store and the application through
 * AdidasApplication.
 */
package com.lorvidex.confirmed.data.service.thirdPartyIntegrations.pushNotifications;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.lorvidex.confirmed.AdidasApplication;
import com.lorvidex.confirmed.Logger;
import com.lorvidex.confirmed.data.DataManager;
import com.lorvidex.confirmed.data.cache.CacheEntry;
import com.lorvidex.confirmed.data.models.AccountModel;
import com.lorvidex.confirmed.utils.AppUtils;
import com.lorvidex.confirmed.utils.prefs.KeyValueStore;
import com.urbanairship.AirshipConfigOptions;
import com.urbanairship.UAirship;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class UaPushNotificationService implements PushService {

    static final String logTag = UaPushNotificationService.class.getName();

    final Context context;
    final DataManager dataManager;

    public UaPushNotificationService(Context context, DataManager dataManager) {
        this.context = context;
        this.dataManager = dataManager;
    }

    @Override
    public void setUp() {
        final KeyValueStore config = AdidasApplication.getInstance().getAppComponent().keyValueStore();
        final String gcmSenderId = config.getString("com.lorvidex.confirmed.gcmSenderId");
        // Drops the first character of the stored sender id, so a value stored as /123 becomes
        // 123.
        final String gcmSenderIdNoSlash = gcmSenderId.substring(1, gcmSenderId.length());
        final AirshipConfigOptions.Builder builder = new AirshipConfigOptions.Builder();
        builder.setGcmSender(gcmSenderIdNoSlash);
        builder.setDevelopmentAppKey(config.getString("com.lorvidex.confirmed.uaDevAppkey"));
        builder.setDevelopmentAppSecret(config.getString("com.lorvidex.confirmed.uaDevAppSecret"));
        builder.setProductionAppKey(config.getString("com.lorvidex.confirmed.uaProdAppKey"));
        builder.setProductionAppSecret(config.getString("com.lorvidex.confirmed.uaProdAppSecret"));
        // Marks the configuration as production, so the production key pair is the one used, even
        // though the development pair is also supplied.
        builder.setInProduction(true);
        builder.setAnalyticsEnabled(true);
        builder.setChannelCreationDelayEnabled(false);
        builder.setDevelopmentLogLevel(0);

        // The rest of the setup runs in the ready callback. takeOff is given the application
        // object rather than the stored context.
        UAirship.takeOff(AdidasApplication.getInstance(), builder.build(), new UAirship.OnReadyCallback() {
            @Override
            public void onAirshipReady(UAirship airship) {
                // The factory is installed first, so it is already in place when user
                // notifications and push are turned on.
                final NotificationFactory notificationFactory = new NotificationFactory(context);
                airship.getPushManager().setNotificationFactory(notificationFactory);

                airship.getPushManager().setUserNotificationsEnabled(true);

                airship.getPushManager().setPushEnabled(true);

                // Grab the Urban Airship channel ID
                final String channelId = airship.getPushManager().getChannelId();
                Log.d(logTag, "onAirshipReady: channelId = " + channelId);

                // Tags are recorded even when channelId is null; only the account update below
                // needs the id.
                recordDeviceAttributes();

                if (channelId != null) {
                    // Unlike PushIntentReceiver.onChannelUpdated, this sets the channel id as the
                    // username without checking login and without registering a push token. Errors
                    // here are only logged.
                    dataManager.observeUserModel().map(cacheEntry -> {
                        final AccountModel cachedUser = (AccountModel) ((CacheEntry) cacheEntry).getValue();
                        cachedUser.setUsername(channelId);
                        return cachedUser;
                    }).flatMapCompletable(nextUser -> {
                        return dataManager.setUserModel(nextUser);
                    }).subscribe(() -> Logger.logDebug("UAPushNotificationService::User model updated with channelId:" + channelId),
                            error -> Logger.logDebug("UAPushNotificationService::Error getting the userModel from dataManager: "
                                    + error.getMessage()));
                }

            }
        });

        // This is set in setUp itself, not inside the ready callback.
        AppUtils.setPushNotificationsEnabled(true);
    }

    /**
     * Each tag is a prefix followed by its value, and the same prefix is passed as the second
     * argument. The country, locale and OS tags are added before getPackageInfo. If that lookup
     * throws NameNotFoundException, those three stay added and only the install-date and version
     * tags are skipped.
     */
    final void recordDeviceAttributes() {
        Locale locale = context.getResources().getConfiguration().locale;

        try {
            PushTagUtils.addTag("country_" + locale.getCountry(), "country_");
            PushTagUtils.addTag("locale_" + locale.toString(), "locale_");
            PushTagUtils.addTag("os_android_" + Build.VERSION.RELEASE, "os_android_");
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date(packageInfo.firstInstallTime));
            // Calendar months are zero-based, hence the +1: day 5 of month index 2 formats as
            // 05_03_ followed by the four-digit year.
            String installDate = String.format(Locale.getDefault(), "%02d_%02d_%04d",
                    calendar.get(Calendar.DAY_OF_MONTH),
                    calendar.get(Calendar.MONTH) + 1,
                    calendar.get(Calendar.YEAR));

            PushTagUtils.addTag("install_date_" + installDate, "install_date_");
            PushTagUtils.addTag("app_version_" + packageInfo.versionName, "app_version_");
        } catch (PackageManager.NameNotFoundException e) {
            //Ignored
        }
    }

}
