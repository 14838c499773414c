/*
 * Handles the clock-sync ping messages of the socket and watches connection health. Every
 * well-formed ping gets a pong, and its timings are recorded. The sample with the lowest sentAt is
 * published to the AppModel as server time, and a latency check reports healthy or slow. A
 * main-looper watchdog reports slow after maxLatencyMillis without a ping and stale after a
 * further maxIdleMillis. Each ping re-arms the watchdog and onClosed clears it, while onInit
 * supplies the config that sets both limits.
 */
package com.lorvidex.confirmed.data.socket;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.lorvidex.confirmed.AdidasApplication;
import com.lorvidex.confirmed.Logger;
import com.lorvidex.confirmed.data.domain.SocketInitMessage;
import com.lorvidex.confirmed.data.domain.SocketTimingConfig;
import com.lorvidex.confirmed.data.models.AppModel;

import java.util.Locale;

public class SocketSyncMessageHandler extends SocketMessageHandlerBase implements SyncMessageHandler.SyncInitListener {
  /**
   * Injected through the app component in the constructor. publishSample writes server time to it
   * on the main thread.
   */
  AppModel syncStore;

  /**
   * Fires when no ping has re-armed the watchdog within maxLatencyMillis. It reports slow, then
   * arms the stale timer. With the defaults of 2000 and 5000 ms, stale follows 7000 ms after the
   * last arming.
   */
  private final class SlowPingRunnable implements Runnable {

    @Override
    public void run() {
      notifySlow();
      handler.postDelayed(stalePingRunnable, maxIdleMillis);
    }
  }

  private final class StalePingRunnable implements Runnable {

    @Override
    public void run() {
      notifyStale();
    }
  }

  private final Navigator connection;
  /**
   * Reused holder for the latest ping's timings, overwritten by every recorded sample.
   */
  private TimingSample serverClock;
  private SocketTimingConfig timingConfig;
  /**
   * Separate copy of the sample with the smallest sentAt seen so far, so that overwriting
   * serverClock does not disturb it.
   */
  private TimingSample bestSample;
  /**
   * These defaults are restored by updateTimings whenever no config is present.
   */
  private long maxLatencyMillis = 2000;
  private long maxIdleMillis = 5000;
  private final SlowPingRunnable slowPingRunnable = new SlowPingRunnable();
  private final StalePingRunnable stalePingRunnable = new StalePingRunnable();
  private final Handler handler = new Handler(Looper.getMainLooper());

  SocketSyncMessageHandler(Navigator connection) {
    this.connection = connection;
    AdidasApplication.getInstance().getAppComponent().inject(this);

    // The watchdog starts at construction, so slow is reported if no ping arrives within 2000 ms.
    schedulePing();
  }

  @Override
  public boolean handleMessage(Navigator socket, String socketMessage) {
    boolean myMessage = false;
    // A ping starts with "p_" and must split on "_" into six fields: the prefix, socket id, server
    // time, server-received time, client-sent time and an offset in seconds. For example,
    // "p_abc_100_90_80_2" gives an offset of 2000 ms.
    if (socketMessage != null && socketMessage.length() >= 2 && "p_".equals(socketMessage.substring(0,2))) {
      String[] pieces = socketMessage.split("_");
      if (pieces.length != 6) {
        Logger.logDebug("SocketSyncMessageHandler: found ping but it's not the right size");
      } else {
        String socketId = pieces[1];
        // Long.parseLong throws on a non-numeric field. Nothing here catches that, and it happens
        // before the pong is sent.
        long serverTime = Long.parseLong(pieces[2]);
        long serverReceived = Long.parseLong(pieces[3]);
        long clientSent = Long.parseLong(pieces[4]);
        long offsetMillis = 1000L * Long.parseLong(pieces[5]);

        // The pong goes out for every well-formed ping, before its timing is looked at.
        sendPong(socket, socketId);

        // A serverReceived of zero is not recorded and triggers no health report. Only the
        // watchdog is re-armed.
        if (serverReceived != 0) {
          TimingSample sample = recordSample(clientSent, serverTime, serverReceived, offsetMillis);
          // Health is judged by comparing the sample's sentAt, which holds the client-sent field,
          // against maxLatencyMillis.
          if (sample.getSentAt() < maxLatencyMillis) {
            notifyHealthy();
          } else {
            notifySlow();
          }

          // Re-arming cancels pending slow and stale timers, so a steady stream of pings keeps
          // both from firing.
          schedulePing();
        } else {
          schedulePing();
        }
      }

      // Any "p_" message is claimed even when malformed, so no other handler sees it.
      myMessage = true;
    }

    return myMessage;
  }

  @Override
  public void onClosed() {
    // Passing null clears every pending callback on this Handler. That includes queued Navigator
    // notifications and server-time posts, not only the watchdog timers.
    handler.removeCallbacksAndMessages(null);
  }

  /**
   * Overwrites serverClock and recomputes the limits, since its offset feeds maxLatencyMillis.
   * bestSample is replaced and republished only when the new sentAt is strictly lower; an equal
   * value keeps the older sample.
   */
  private TimingSample recordSample(long clientSent, long serverTimestamp, long serverReceived, long offset) {
    if (serverClock == null) {
      serverClock = new TimingSample();
    }
    serverClock.setSentAt(clientSent);
    serverClock.setServerTimestamp(serverTimestamp);
    serverClock.setReceivedAt(serverReceived);
    serverClock.setOffset(offset);

    updateTimings();

    if (bestSample == null) {
      bestSample = new TimingSample(serverClock); // copy
      publishSample(bestSample, AppModel.TimeSource.WEB_SOCKET_PING);
    } else if (serverClock.getSentAt() < bestSample.getSentAt()) {
      bestSample.copyFrom(serverClock);
      publishSample(bestSample, AppModel.TimeSource.WEB_SOCKET_PING);
    }

    return serverClock;
  }

  private void sendPong(Navigator connection, String socketId) {
    // The pong echoes the socket id with the device's elapsed-realtime clock, for example
    // "p_abc_123456".
    String ping = String.format(Locale.US, "p_%s_%s", socketId, SystemClock.elapsedRealtime());
    connection.sendText(ping);
  }

  private void notifyHealthy() {
    // Navigator callbacks are posted to the main looper rather than called directly from
    // handleMessage.
    handler.post(connection::onPingHealthy);
  }

  private void notifySlow() {
    handler.post(connection::onPingSlow);
  }

  private void notifyStale() {
    handler.post(connection::onPingStale);
  }

  private void publishSample(TimingSample bestSample, AppModel.TimeSource source) {
    // Server time is pushed forward by the time elapsed since the sample's receivedAt. For
    // example, serverTimestamp 1000, receivedAt 500 and now 800 give 1300.
    long offset = SystemClock.elapsedRealtime() - bestSample.getReceivedAt();
    long serverTimeMillis = bestSample.getServerTimestamp() + offset;
    handler.post(() -> {
      syncStore.updateServerTime(serverTimeMillis, source);
    });
  }

  private void schedulePing() {
    handler.removeCallbacks(slowPingRunnable);
    handler.removeCallbacks(stalePingRunnable);

    // Only the slow timer is armed here; the stale timer is armed by the slow runnable when it
    // fires.
    handler.postDelayed(slowPingRunnable, maxLatencyMillis);
  }

  @Override
  public void onInit(SocketInitMessage init) {
    // The init sample is published at once but is not kept as bestSample, so the next recorded
    // ping sample always becomes bestSample.
    timingConfig = init.getData().getSocketTimingConfig();
    long serverTimestamp = init.getTimestampMilliseconds();
    publishSample(new TimingSample(serverTimestamp, SystemClock.elapsedRealtime()), AppModel.TimeSource.WEB_SOCKET_INIT);

    updateTimings();
  }

  /**
   * New limits take effect from the next schedulePing call; a timer that is already armed keeps
   * its old delay.
   */
  private void updateTimings() {
    if (timingConfig != null) {
      if (serverClock != null) {
        // The latency limit is widened by the last ping's offset. For example, maxLatency 2000
        // with an offset of 3000 ms gives 5000.
        maxLatencyMillis = timingConfig.getMaxLatency() + serverClock.getOffset();
      } else {
        maxLatencyMillis = timingConfig.getMaxLatency();
      }
      maxIdleMillis = timingConfig.getMaxIdle();
    } else {
      // Without a config, both limits return to the defaults, even after samples have been
      // recorded.
      maxLatencyMillis = 2000;
      maxIdleMillis = 5000;
    }

    Logger.logDebug("SyncMessageHandler update config -> maxLatency: " + maxLatencyMillis + ", maxIdle: " + maxIdleMillis);
  }
}
