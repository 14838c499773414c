/*
 * Stateless shared StateNotifier that calls onEnterBackground on each listener
 * ApplicationStateTracker passes it when the app goes to the background.
 */
package com.lorvidex.confirmed;

final class BackgroundNotifier implements ApplicationStateTracker.StateNotifier {

    private static final ApplicationStateTracker.StateNotifier INSTANCE = new BackgroundNotifier();

    private BackgroundNotifier() {}

    public static ApplicationStateTracker.StateNotifier getInstance() {
        return INSTANCE;
    }

    @Override
    public void notifyListener(ApplicationStateTracker.Listener listener) {
        listener.onEnterBackground();
    }
}
