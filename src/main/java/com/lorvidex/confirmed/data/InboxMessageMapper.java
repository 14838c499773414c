package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.domain.UserInboxMessage;
import com.lorvidex.confirmed.data.events.EventMapper;
import com.lorvidex.confirmed.data.models.AccountModel;

import io.reactivex.functions.Function;

/**
 * Binds the user and event mapper so each raw UserInboxMessage is converted by
 * toInboxMessageSource.
 */
final class InboxMessageMapper implements Function {

    private final InboxRepository repository;
    private final AccountModel account;
    private final EventMapper eventFilter;

    private InboxMessageMapper(InboxRepository repository, AccountModel account, EventMapper eventFilter) {
        this.repository = repository;
        this.account = account;
        this.eventFilter = eventFilter;
    }

    public static Function create(InboxRepository repository, AccountModel account, EventMapper eventFilter) {
        return new InboxMessageMapper(repository, account, eventFilter);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // Items must be UserInboxMessage, or the cast throws.
        return InboxRepository.toInboxMessageSource(repository, account, eventFilter, (UserInboxMessage) obj);
    }
}
