package com.lorvidex.confirmed.data.events;

import com.lorvidex.confirmed.data.cache.CacheEntry;
import com.lorvidex.confirmed.data.models.AccountModel;

/**
 * Implements SingleOnSubscribe. Its subscribe method emits what EventMapper.convertEvent makes of
 * the cached response's release event and the account, so what gets emitted depends entirely on that method.
 */
final class ReleaseSingle implements io.reactivex.SingleOnSubscribe
{
    private final EventMapper repository;
    private final AccountModel releaseFilter;
    private final CacheEntry source;


    private ReleaseSingle(EventMapper repository, CacheEntry source, AccountModel releaseFilter)
    {
        this.repository = repository;
        this.source = source;
        this.releaseFilter = releaseFilter;
    }


    public static io.reactivex.SingleOnSubscribe create(EventMapper repository, CacheEntry source, AccountModel releaseFilter)
    {
        return new ReleaseSingle(repository, source, releaseFilter);
    }


    @Override
    public void subscribe(io.reactivex.SingleEmitter singleEmitter) throws Exception
    {
        singleEmitter.onSuccess(repository.convertEvent((com.lorvidex.confirmed.data.domain.ReleaseEvent) ((com.lorvidex.confirmed.data.domain.Response) source.getValue()).getData(), releaseFilter));
    }
}
