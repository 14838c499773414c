/*
 * Attaches the bound Claim to each incoming JoinedEvent and writes the event back through
 * joinedEventRepo.addOrUpdate, returning that call's result to the stream.
 */
package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.domain.Claim;
import com.lorvidex.confirmed.data.domain.JoinedEvent;

import io.reactivex.functions.Function;

/**
 * Binds one claim so each incoming joined event gets it and is stored again.
 */
final class JoinedEventMapper implements Function {

    private final AccountRepository repository;
    private final Claim claim;

    private JoinedEventMapper(AccountRepository repository, Claim claim) {
        this.repository = repository;
        this.claim = claim;
    }

    public static Function create(AccountRepository repository, Claim claim) {
        return new JoinedEventMapper(repository, claim);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        final JoinedEvent event = (JoinedEvent) obj;
        // The claim is set on the event object itself before the write, so any other holder of
        // this object also sees the change.
        event.setClaim(claim);
        // Any failure of the write surfaces through the returned value, not here.
        return repository.joinedEventRepo.addOrUpdate(event);
    }
}
