package com.lorvidex.confirmed.data;

/**
 * Posts a ClaimEvent with the event and location ids fixed at creation.
 */
final class TimeoutRunnable implements Runnable {
  private final int eventId;

  private final int locationId;

  private TimeoutRunnable(int eventId, int locationId) {
    this.eventId = eventId;
    this.locationId = locationId;
  }

  public static Runnable create(int eventId, int locationId) {
    return new TimeoutRunnable(eventId, locationId);
  }

  @Override public void run() {
    org.greenrobot.eventbus.EventBus.getDefault().post(new com.lorvidex.confirmed.data.events2.ClaimEvent(eventId, locationId));
  }
}
