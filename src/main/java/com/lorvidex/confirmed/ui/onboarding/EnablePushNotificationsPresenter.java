/*
 * Handles the push notification step of onboarding. Every path records the push state where it is
 * known and then calls completeFlow. completeFlow opens the location step unless
 * EnableLocationPresenter has already stored false under the shared key, otherwise the main
 * screen, and closes the current activity.
 */
package com.lorvidex.confirmed.ui.onboarding;

import android.support.v4.app.NotificationManagerCompat;

import com.lorvidex.confirmed.ActivityNavigator;
import com.lorvidex.confirmed.utils.prefs.KeyValueStore;
import com.lorvidex.confirmed.views.BasePresenter;
import com.lorvidex.confirmed.views.ErrorView;

class EnablePushNotificationsPresenter extends BasePresenter<ErrorView> {

    private final EnablePushNotificationsFragment fragment;
    private final KeyValueStore               preferences;

    EnablePushNotificationsPresenter(EnablePushNotificationsFragment fragment, KeyValueStore preferences) {
        this.fragment = fragment;
        this.preferences = preferences;
    }

    /**
     * If notifications are still off and showSettings is true, the notification settings open
     * after the next screen has been started.
     */
    void onPushPermissionResult(boolean showSettings) {
        if (isPushAuthorized()) {
            preferences.putBoolean("pushEnabled", true);
            completeFlow();
        } else {
            completeFlow();
            if (showSettings) {
                ActivityNavigator.openNotificationSettings(fragment);
            }
        }
    }

    /**
     * When notifications are already on, this stores true and still opens the notification
     * settings after starting the next screen.
     */
    void onPushEnableClicked() {
        if (isPushAuthorized()) {
            preferences.putBoolean("pushEnabled", true);
            completeFlow();
            ActivityNavigator.openNotificationSettings(fragment);
        } else {
            preferences.putBoolean("pushEnabled", false);
            completeFlow();
        }
    }

    private void completeFlow() {
        // The key defaults to true, so the location step is shown until
        // EnableLocationPresenter.finishOnboarding writes false.
        if (preferences.getBoolean("showLoactionOnboarding", true)) {
            ActivityNavigator.openEnableLocation(fragment);
        } else {
            ActivityNavigator.openMain(fragment.getActivity());
        }
        fragment.getActivity().finish();
    }

    private boolean isPushAuthorized() {
        // Reads the system-level notification setting for this app from the fragment's context, so
        // the fragment must be attached.
        return NotificationManagerCompat.from(fragment.getContext()).areNotificationsEnabled();
    }

    /**
     * Only code 103 is handled, and it never opens the settings; any other code does nothing.
     */
    void onPermissionResult(int requestCode) {
        switch (requestCode) {
            case 103:
                onPushPermissionResult(false);
        }
    }
}
