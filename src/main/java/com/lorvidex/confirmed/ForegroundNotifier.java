/*
 * Stateless shared StateNotifier that calls onEnterForeground on each listener
 * ApplicationStateTracker passes it when the app comes to the foreground.
 */
package com.lorvidex.confirmed;

final class ForegroundNotifier implements ApplicationStateTracker.StateNotifier {

    private static final ApplicationStateTracker.StateNotifier INSTANCE = new ForegroundNotifier();

    private ForegroundNotifier() {}

    public static ApplicationStateTracker.StateNotifier getInstance() {
        return INSTANCE;
    }

    @Override
    public void notifyListener(ApplicationStateTracker.Listener listener) {
        listener.onEnterForeground();
    }
}
