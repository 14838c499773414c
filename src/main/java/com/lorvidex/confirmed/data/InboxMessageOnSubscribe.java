/*
 * Deferred source for one UserInboxMessage. Nothing runs at creation; each subscription hands the
 * captured message and that subscriber's own emitter to InboxRepository.emitInboxMessage.
 */
package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.domain.UserInboxMessage;

final class InboxMessageOnSubscribe implements io.reactivex.ObservableOnSubscribe {
  private final UserInboxMessage inboxMessage;

  private InboxMessageOnSubscribe(UserInboxMessage inboxMessage) {
    this.inboxMessage = inboxMessage;
  }

  public static io.reactivex.ObservableOnSubscribe create(UserInboxMessage inboxMessage) {
    return new InboxMessageOnSubscribe(inboxMessage);
  }

  @Override public void subscribe(io.reactivex.ObservableEmitter emitter) throws Exception {
    InboxRepository.emitInboxMessage(inboxMessage, emitter);
  }
}
