/*
 * concatMap step of toInboxMessages. Each raw UserInboxMessage goes to
 * InboxRepository.toInboxMessageSource, which builds an InboxMessage and, for linked messages with
 * a positive event id, attaches the stored event.
 */
package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.domain.UserInboxMessage;
import com.lorvidex.confirmed.data.events.EventMapper;
import com.lorvidex.confirmed.data.models.AccountModel;

import io.reactivex.functions.Function;

final class InboxMessageMapper implements Function {

    private final InboxRepository repository;
    private final AccountModel account;
    private final EventMapper eventMapper;

    private InboxMessageMapper(InboxRepository repository, AccountModel account, EventMapper eventMapper) {
        this.repository = repository;
        this.account = account;
        this.eventMapper = eventMapper;
    }

    public static Function create(InboxRepository repository, AccountModel account, EventMapper eventMapper) {
        return new InboxMessageMapper(repository, account, eventMapper);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // concatMap subscribes to these sources one at a time, so the final list keeps the
        // server's message order. A message whose source emits nothing adds no entry.
        return InboxRepository.toInboxMessageSource(repository, account, eventMapper, (UserInboxMessage) obj);
    }
}
