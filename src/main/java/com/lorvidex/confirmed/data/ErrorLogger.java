package com.lorvidex.confirmed.data;

import io.reactivex.functions.Consumer;

/**
 * Stateless, so shared as one instance; forwards each value to SocketDataManager.logError.
 */
final class ErrorLogger implements Consumer {
  private static final ErrorLogger INSTANCE = new ErrorLogger();

  private ErrorLogger() {
  }

  public static Consumer getInstance() {
    return INSTANCE;
  }

  @Override public void accept(Object object) throws Exception {
    SocketDataManager.logError(object);
  }
}
