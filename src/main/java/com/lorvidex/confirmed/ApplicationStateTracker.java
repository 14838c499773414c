/*
 * Follows the activity lifecycle to report foreground and background changes and the topmost
 * activity to registered listeners. Started activities sit in a list of weak references, newest
 * last; an activity stopped for a configuration change leaves a null placeholder that its
 * recreated instance reclaims through the index saved in its state bundle. Transitions detected in
 * onActivityStarted and onActivityStopped reach listeners through StateNotifier objects.
 */
package com.lorvidex.confirmed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ApplicationStateTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Bundle key under which an activity's list position survives recreation.
     */
    private static final String INDEX_KEY = "ApplicationState.visibleIndex";

    public enum State {
        BACKGROUND,
        FOREGROUND
    }

    /**
     * Lets notifyListeners apply one kind of event to every listener.
     */
    interface StateNotifier {
        void notifyListener(Listener listener);
    }

    public interface Listener {
        void onVisibleActivity(Activity activity);
        void onEnterForeground();
        void onEnterBackground();
    }

    public static class EmptyListener implements Listener {

        @Override
        public void onVisibleActivity(Activity activity) {}

        @Override
        public void onEnterForeground() {}

        @Override
        public void onEnterBackground() {}
    }

    private final List<Listener> listeners = new ArrayList<>();
    private List<WeakReference<Activity>> activityRefs = new ArrayList<>();
    /**
     * Null until the first activity starts; getState reports that as BACKGROUND and addListener
     * then replays nothing.
     */
    private State currentState;

    ApplicationStateTracker() {}

    public void register(Application app) {
        app.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // Saves -1 when the activity is not tracked, which the range check in onActivityCreated
        // ignores.
        outState.putInt(INDEX_KEY, indexOfActivity(activity));
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            int index = savedInstanceState.getInt(INDEX_KEY, -1);
            // Only a slot nulled by a configuration-change stop is reused, e.g. refs [A, null]
            // with saved index 1 puts the new activity at position 1 and reports it as visible.
            if (index >= 0 && index < activityRefs.size() && activityRefs.get(index) == null) {
                activityRefs.set(index, new WeakReference<>(activity));
                notifyVisibleActivity();
            }
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The first start ever, or the first after going to background, fires the foreground event
        // before the activity is added.
        if (currentState != State.FOREGROUND) {
            currentState = State.FOREGROUND;
            Logger.logDebug("ApplicationState :: app in foreground");
            notifyListeners(ForegroundNotifier.getInstance());
        }
        // Appending makes the activity current; one already placed by onActivityCreated is not
        // added twice.
        if (!containsActivity(activity)) {
            activityRefs.add(new WeakReference<>(activity));
            notifyVisibleActivity();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivityStopped(Activity activity) {
        int index = indexOfActivity(activity);
        if (index >= 0) {
            // The null slot keeps the list non-empty, so a rotation never reports background.
            if (activity.isChangingConfigurations()) {
                activityRefs.set(index, null);
            } else {
                activityRefs.remove(index);
                // Only removal of the top entry changes the visible activity: with [A, B],
                // stopping B leaves size 1 equal to its index, so A is reported; stopping A leaves
                // B on top and reports nothing.
                if (index > 0 && index == activityRefs.size()) {
                    notifyVisibleActivity();
                }
            }
        }
        // Background needs an empty list and a stop that is not a configuration change, by an
        // activity that is either not finishing or is the task root.
        if (currentState != State.BACKGROUND && activityRefs.size() == 0 &&
                !activity.isChangingConfigurations() &&
                (!activity.isFinishing() || activity.isTaskRoot())) {
            currentState = State.BACKGROUND;
            Logger.logDebug("ApplicationState :: app in background");
            notifyListeners(BackgroundNotifier.getInstance());
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    /**
     * A late listener is told the current state at once, so it need not wait for the next
     * transition.
     */
    public void addListener(Listener listener) {
        listeners.add(listener);
        if (currentState != null) {
            if (currentState == State.FOREGROUND) {
                listener.onEnterForeground();
            } else {
                listener.onEnterBackground();
            }
        }
    }

    public Activity getCurrentActivity() {
        // The newest slot may be a null placeholder or a cleared reference, and then null is
        // returned.
        WeakReference<Activity> ref = activityRefs.size() > 0 ? activityRefs.get(activityRefs.size() - 1) : null;
        return  ref != null ? ref.get() : null;
    }

    public State getState() {
        return currentState != null ? currentState : State.BACKGROUND;
    }

    private boolean containsActivity(Activity activity) {
        return indexOfActivity(activity) >= 0;
    }

    /**
     * Matches by identity; cleared and null slots dereference to null and so never match a real
     * activity.
     */
    private int indexOfActivity(Activity activity) {
        for (int i = 0; i < activityRefs.size(); i++) {
            WeakReference<Activity> ref = activityRefs.get(i);
            Activity itemRef = ref != null ? ref.get() : null;
            if (activity == itemRef) {
                return i;
            }
        }
        return -1;
    }

    private void notifyVisibleActivity() {
        Activity visibleActivity = getCurrentActivity();
        if (visibleActivity != null) {
            Logger.logDebug("ApplicationState :: current visible activity :: " + visibleActivity);
            notifyListeners(VisibleActivityNotifier.forActivity(visibleActivity));
        }
    }

    private void notifyListeners(StateNotifier notifier) {
        // Walks from the newest listener to the oldest; a listener added during a pass lands past
        // the start index and is skipped for that pass.
        for (int i = listeners.size() - 1; i >= 0; i--) {
            notifier.notifyListener(listeners.get(i));
        }
    }
}
