/*
 * Sets up UAirship push messaging and tags the device channel with country, locale, OS version,
 * install date and app version. init must run first: it calls takeOff, whose ready callback
 * installs the notification factory, enables push and stores the channel id in the user model when
 * one exists. getChannelId and the push calls at the end of initUrbanAirship read the shared
 * instance that takeOff creates.
 */
package com.lorvidex.confirmed.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.lorvidex.confirmed.AdidasApplication;
import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.utils.urbanairship.RichPushNotificationFactory;
import com.lorvidex.confirmed.utils.urbanairship.UAIntentReceiver;
import com.lorvidex.confirmed.utils.urbanairship.UATagUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import o.HostActivity;
import com.urbanairship.AirshipConfigOptions;
import com.urbanairship.UAirship;
import com.urbanairship.push.PushManager;

public class PushNotificationHelper
{
    private static final String TAG = PushNotificationHelper.class.getSimpleName();

    public static void init(Context context)
    {
        initUrbanAirship(context);
    }

    /**
     * Returns null until the channel has been registered with the push service.
     */
    public static String getChannelId()
    {
        String channel = UAirship.shared().getPushManager().getChannelId();
        if (channel == null)
        {
            return null;
        }
        return channel;
    }

    /**
     * Builds the config from string resources. With setInProduction(true), the production key and
     * secret are the ones used.
     */
    private static void initUrbanAirship(final Context context)
    {
        AirshipConfigOptions.Builder airshipConfigBuilder = new AirshipConfigOptions.Builder();

        airshipConfigBuilder.setGcmSender(context.getString(R.string.gcmSenderId));
        airshipConfigBuilder.setDevelopmentAppKey(context.getString(R.string.developmentAppKey));
        airshipConfigBuilder.setDevelopmentAppSecret(context.getString(R.string.developmentAppSecret));
        airshipConfigBuilder.setProductionAppKey(context.getString(R.string.productionAppKey));
        airshipConfigBuilder.setProductionAppSecret(context.getString(R.string.productionAppSecret));
        airshipConfigBuilder.setInProduction(true);
        airshipConfigBuilder.setAnalyticsEnabled(true);
        airshipConfigBuilder.setDevelopmentLogLevel(0);

        AirshipConfigOptions config = airshipConfigBuilder.build();
        // Called once the library is ready, with the airship instance to configure.
        UAirship.takeOff(AdidasApplication.getInstance(), config, new UAirship.OnReadyCallback()
        {
            @Override
            public void onAirshipReady(UAirship airship)
            {
                RichPushNotificationFactory notificationFactory = new RichPushNotificationFactory(context);
                airship.getPushManager().setNotificationFactory(notificationFactory);

                // enable push and request a channel registration update
                PushManager pushManager = airship.getPushManager();
                pushManager.setPushEnabled(true);

                // enable user notifications and request a channel registration update
                pushManager.setUserNotificationsEnabled(true);

                String channel = airship.getPushManager().getChannelId();
                if (channel == null)
                {
                    channel = null;
                }

                // The channel id is stored only if it is already registered; otherwise nothing is
                // saved here.
                if (channel != null)
                {
                    AdidasApplication.getUserModel().setUaChannelID(channel);
                }
            }
        });

        // enable push and request a channel registration update
        PushManager pushManager = UAirship.shared().getPushManager();
        pushManager.setPushEnabled(true);

        // enable user notifications and request a channel registration update
        pushManager.setUserNotificationsEnabled(true);
    }


    ///////////////////////////////////////////////////////////////////////////
    // Tags
    ///////////////////////////////////////////////////////////////////////////

    public static void updateUATags(HostActivity activity)
    {
        // Taken from the activity's configuration, so the country and locale tags reflect the
        // app's current locale.
        final Locale current = activity.getResources().getConfiguration().locale;

        try
        {
            // Each tag is passed together with its prefix as the second argument.
            UATagUtils.setTag("country_" + current.getCountry(), "country_");
            UATagUtils.setTag("locale_" + current.toString(), "locale_");
            UATagUtils.setTag("os_android_" + Build.VERSION.RELEASE, "os_android_");

            PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);

            Calendar cal = Calendar.getInstance();
            cal.setTime(new Date(packageInfo.firstInstallTime));
            // Calendar.MONTH counts from 0, hence the +1; the result reads day_month_year with the
            // day and month zero-padded.
            String dateString = String.format(Locale.getDefault(), "%02d_%02d_%04d", cal.get(Calendar.DAY_OF_MONTH), (cal.get(Calendar.MONTH) + 1), cal.get(Calendar.YEAR));

            // If the package lookup fails, the three tags above are already set and these two are
            // skipped.
            UATagUtils.setTag("install_date_" + dateString, "install_date_");
            UATagUtils.setTag("app_version_" + packageInfo.versionName, "app_version_");
        }
        catch (PackageManager.NameNotFoundException e)
        {
            // the own package is always present
        }
    }

    /**
     * Action string of the channel-update broadcast, used to register a receiver for it.
     */
    public static String getUpdateChannelBroadcastKey()
    {
        return UAIntentReceiver.ACTION_CHANNEL_UPDATE;
    }

    /**
     * Tags only the week number, 1 to 53, without the year, so the same week in different years
     * gives the same tag.
     */
    public static void updateLastOpenedTag()
    {
        Date d = new Date();

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(d);

        UATagUtils.setTag("opened_last_date_" + calendar.get(Calendar.WEEK_OF_YEAR), "opened_last_date_");
    }
}
