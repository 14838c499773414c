/*
 * flatMap step of fetchInbox. Each cached inbox response goes to InboxRepository.mapInboxResponse
 * with the bound repository, account and event mapper, which builds an InboxMessageList and wraps
 * it back in a CacheEntry.
 */
package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.cache.CacheEntry;
import com.lorvidex.confirmed.data.events.EventMapper;
import com.lorvidex.confirmed.data.models.AccountModel;

import io.reactivex.functions.Function;

final class InboxFetchMapper implements Function {

    private final InboxRepository repository;
    private final AccountModel account;
    private final EventMapper eventMapper;

    private InboxFetchMapper(InboxRepository repository, AccountModel account, EventMapper eventMapper) {
        this.repository = repository;
        this.account = account;
        this.eventMapper = eventMapper;
    }

    public static Function create(InboxRepository repository, AccountModel account, EventMapper eventMapper) {
        return new InboxFetchMapper(repository, account, eventMapper);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // The returned ObservableSource is subscribed to by flatMap, so a failure while building
        // messages becomes an error of the fetchInbox stream.
        return InboxRepository.mapInboxResponse(repository, account, eventMapper, (CacheEntry) obj);
    }
}
