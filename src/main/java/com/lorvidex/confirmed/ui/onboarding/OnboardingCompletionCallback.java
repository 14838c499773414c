/*
 * Finishes onboarding by marking the intro as shown, then opening the first setup screen whose
 * preference key is still absent, or the main screen, and closing the hosting activity.
 */
package com.lorvidex.confirmed.ui.onboarding;

import android.support.v4.app.FragmentActivity;

import com.lorvidex.confirmed.ActivityNavigator;
import com.lorvidex.confirmed.utils.prefs.KeyValueStore;
import com.lorvidex.confirmed.views.BasePresenter;
import com.lorvidex.confirmed.views.ErrorView;

class OnboardingCompletionCallback extends BasePresenter<ErrorView> {
    private final OnboardingFragment fragment;
    private final KeyValueStore preferences;

    OnboardingCompletionCallback(OnboardingFragment fragment, KeyValueStore preferences) {
        this.fragment = fragment;
        this.preferences = preferences;
    }

    public void onStart() {
    }

    /**
     * Must run while the fragment is attached, because its activity is used both to navigate and
     * to finish. The keys are checked in a fixed order, so push setup always comes before location
     * setup, and the main screen opens only once both keys exist.
     */
    public void onComplete() {
        preferences.putBoolean("introShown", true);
        FragmentActivity activity = fragment.getActivity();
        if (!preferences.contains("pushEnabled")) {
            ActivityNavigator.openPushNotificationsSetup(activity);
        } else if (!preferences.contains("showLoactionOnboarding")) {
            ActivityNavigator.openEnableLocation(fragment);
        } else {
            ActivityNavigator.openMain(activity);
        }
        activity.finish();
    }
}
