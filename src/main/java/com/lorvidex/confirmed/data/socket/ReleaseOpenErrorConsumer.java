/*
 * Shared stateless error callback for the release-open flow. The item must be a Throwable; its
 * message is logged at debug level and the error itself is then passed to
 * Reporter.reportException.
 */
package com.lorvidex.confirmed.data.socket;

import com.lorvidex.confirmed.Logger;
import com.lorvidex.confirmed.utils.Reporter;

import io.reactivex.functions.Consumer;

final class ReleaseOpenErrorConsumer implements Consumer {
  private static final ReleaseOpenErrorConsumer instance = new ReleaseOpenErrorConsumer();

  private ReleaseOpenErrorConsumer() {}

  public static Consumer getInstance() {
    return instance;
  }

  @Override public void accept(Object o) throws Exception {
    Throwable error = (Throwable) o;

    Logger.logDebug("Socket::ReleaseOpenHandler: handleEvent add error: " + error.getMessage());

    Reporter.reportException(error);
  }
}
