/*
 * RxJava function that maps each InboxMessage through the static
 * InboxRepository.attachEventSource. It passes along the captured repository, account model and
 * event mapper. The repository is passed explicitly because the callee is static. Items that are
 * not InboxMessage fail the cast.
 */
package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.events.EventMapper;
import com.lorvidex.confirmed.data.models.AccountModel;
import com.lorvidex.confirmed.data.models.InboxMessage;

import io.reactivex.functions.Function;

final class InboxMessageMapFunction implements Function {
  private final InboxRepository repository;
  private final AccountModel user;
  private final EventMapper eventMapper;

  private InboxMessageMapFunction(InboxRepository repository, AccountModel user, EventMapper eventMapper) {
    this.repository = repository;
    this.user = user;
    this.eventMapper = eventMapper;
  }

  public static Function create(InboxRepository repository, AccountModel user, EventMapper eventMapper) {
    return new InboxMessageMapFunction(repository, user, eventMapper);
  }

  @Override public Object apply(Object object) throws Exception {
    return InboxRepository.attachEventSource(repository, user, eventMapper, (InboxMessage) object);
  }
}
