package com.lorvidex.confirmed.data;

/**
 * Posts a ClaimEvent with the two ints fixed at creation.
 */
final class ProgressRunnable implements Runnable {
  private final int first;

  private final int second;

  private ProgressRunnable(int first, int second) {
    this.first = first;
    this.second = second;
  }

  public static Runnable create(int first, int second) {
    return new ProgressRunnable(first, second);
  }

  @Override public void run() {
    org.greenrobot.eventbus.EventBus.getDefault().post(new com.lorvidex.confirmed.data.events2.ClaimEvent(first, second));
  }
}
