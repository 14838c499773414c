package com.lorvidex.confirmed.data;

import io.reactivex.functions.Consumer;

/**
 * Stateless, so shared as one instance; ignores every value; the subscription only clears the subject at the end.
 */
final class LogConsumer implements Consumer {
  private static final LogConsumer INSTANCE = new LogConsumer();

  private LogConsumer() {
  }

  public static Consumer getInstance() {
    return INSTANCE;
  }

  @Override public void accept(Object object) throws Exception {
    // Items are ignored; the subscription only exists to clear the subject at the end.
  }
}
