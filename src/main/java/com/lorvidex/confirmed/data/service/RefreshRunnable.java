/*
 * A plain Runnable singleton, not an RxJava type, whose run calls the static
 * AccountServiceImpl.runRefresh without any service instance.
 */
package com.lorvidex.confirmed.data.service;

final class RefreshRunnable implements Runnable {
  private static final RefreshRunnable INSTANCE = new RefreshRunnable();

  private RefreshRunnable() {
  }

  public static Runnable getInstance() {
    return INSTANCE;
  }

  @Override
  public void run() {
    AccountServiceImpl.runRefresh();
  }
}
