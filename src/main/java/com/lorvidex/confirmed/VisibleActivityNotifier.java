/*
 * Unlike the other notifiers it carries the activity, so one instance is made per notification and
 * each listener receives that activity through onVisibleActivity.
 */
package com.lorvidex.confirmed;

import android.app.Activity;

final class VisibleActivityNotifier implements ApplicationStateTracker.StateNotifier {

    private final Activity activity;

    private VisibleActivityNotifier(Activity activity) {
        this.activity = activity;
    }

    public static ApplicationStateTracker.StateNotifier forActivity(Activity activity) {
        return new VisibleActivityNotifier(activity);
    }

    @Override
    public void notifyListener(ApplicationStateTracker.Listener listener) {
        listener.onVisibleActivity(activity);
    }
}
