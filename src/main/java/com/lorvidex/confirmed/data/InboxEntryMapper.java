/*
 * Rewraps a finished InboxMessageList as a CacheEntry tied to the bound source entry.
 * mapInboxResponse creates one mapper per inbox response.
 */
package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.cache.CacheEntry;
import com.lorvidex.confirmed.data.models.InboxMessageList;

import io.reactivex.functions.Function;

final class InboxEntryMapper implements Function {

    private final CacheEntry inbox;

    private InboxEntryMapper(CacheEntry inbox) {
        this.inbox = inbox;
    }

    public static Function create(CacheEntry inbox) {
        return new InboxEntryMapper(inbox);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // The new entry takes the list as its value and the original response entry as its second
        // constructor argument.
        return InboxRepository.wrapInboxEntry(inbox, (InboxMessageList) obj);
    }
}
