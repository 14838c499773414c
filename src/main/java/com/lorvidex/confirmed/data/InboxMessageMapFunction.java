package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.events.EventMapper;
import com.lorvidex.confirmed.data.models.AccountModel;
import com.lorvidex.confirmed.data.models.InboxMessage;

import io.reactivex.functions.Function;

/**
 * Captures the repository, account model and event mapper, so each InboxMessage in a stream is
 * passed with them to InboxRepository.attachEvent.
 */
final class InboxMessageMapFunction implements Function {
  private final InboxRepository dataManager;
  private final AccountModel config;
  private final EventMapper listener;

  private InboxMessageMapFunction(InboxRepository dataManager, AccountModel config, EventMapper listener) {
    this.dataManager = dataManager;
    this.config = config;
    this.listener = listener;
  }

  public static Function create(InboxRepository dataManager, AccountModel config, EventMapper listener) {
    return new InboxMessageMapFunction(dataManager, config, listener);
  }

  @Override public Object apply(Object object) throws Exception {
    // Input that is not an InboxMessage fails the cast.
    return InboxRepository.attachEventSource(dataManager, config, listener, (InboxMessage) object);
  }
}
