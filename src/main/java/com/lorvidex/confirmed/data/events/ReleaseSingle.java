package com.lorvidex.confirmed.data.events;

import com.lorvidex.confirmed.data.cache.CacheEntry;
import com.lorvidex.confirmed.data.models.AccountModel;

/**
 * Implements SingleOnSubscribe. Its subscribe method emits what EventMapper.convertEvent makes of
 * the cached response's release event and the account, so what gets emitted depends entirely on that method.
 */
final class ReleaseSingle implements io.reactivex.SingleOnSubscribe
{
    private final EventMapper mapper;
    private final AccountModel preferences;
    private final CacheEntry source;


    private ReleaseSingle(EventMapper mapper, CacheEntry source, AccountModel preferences)
    {
        this.mapper = mapper;
        this.source = source;
        this.preferences = preferences;
    }


    public static io.reactivex.SingleOnSubscribe create(EventMapper mapper, CacheEntry source, AccountModel preferences)
    {
        return new ReleaseSingle(mapper, source, preferences);
    }


    @Override
    public void subscribe(io.reactivex.SingleEmitter singleEmitter) throws Exception
    {
        singleEmitter.onSuccess(mapper.convertEvent((com.lorvidex.confirmed.data.domain.ReleaseEvent) ((com.lorvidex.confirmed.data.domain.Response) source.getValue()).getData(), preferences));
    }
}
