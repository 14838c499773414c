package com.lorvidex.confirmed.data.socket;

/**
 * Runs Navigator.onSocketClosed on the bound manager whenever it is invoked.
 */
final class SocketCleanupRunnable implements Runnable {
    private final Navigator manager;

    private SocketCleanupRunnable(Navigator manager) {
        this.manager = manager;
    }

    public static Runnable create(Navigator manager) {
        return new SocketCleanupRunnable(manager);
    }

    @Override
    public void run() {
        Navigator.onSocketClosed(manager);
    }
}
