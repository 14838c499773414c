/*
 * Shared stateless error callback for the location-based release-open path. It casts the item to
 * Throwable and only logs its message at debug level, without reporting it as
 * ReleaseOpenErrorConsumer does.
 */
package com.lorvidex.confirmed.data.socket;

import com.lorvidex.confirmed.Logger;

import io.reactivex.functions.Consumer;

final class ReleaseOpenSocketErrorConsumer implements Consumer {
  private static final ReleaseOpenSocketErrorConsumer instance = new ReleaseOpenSocketErrorConsumer();

  private ReleaseOpenSocketErrorConsumer() {}

  public static Consumer getInstance() {
    return instance;
  }

  @Override public void accept(Object o) throws Exception {
    Throwable error = (Throwable) o;

    Logger.logDebug("Socket::ReleaseOpenHandler: handleEvent add error: " + error.getMessage());
  }
}
