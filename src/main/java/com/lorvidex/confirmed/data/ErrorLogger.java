package com.lorvidex.confirmed.data;

import io.reactivex.functions.Consumer;

/**
 * Stateless, so shared as one instance; ignores each value; the subscription only clears the subject at the end.
 */
final class ErrorLogger implements Consumer {
  private static final ErrorLogger INSTANCE = new ErrorLogger();

  private ErrorLogger() {
  }

  public static Consumer getInstance() {
    return INSTANCE;
  }

  @Override public void accept(Object object) throws Exception {
    // Items are ignored; the subscription only exists to clear the subject at the end.
  }
}
