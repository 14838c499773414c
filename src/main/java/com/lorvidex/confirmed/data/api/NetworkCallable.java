/*
 * Gives Single.defer a new Single built on NetworkSubscriber for each subscription, so the request
 * runs when subscribed, on the scheduler CachedApi applies with subscribeOn; allowNullBody is
 * passed through unchanged.
 */
package com.lorvidex.confirmed.data.api;

import io.reactivex.Single;

import java.util.concurrent.Callable;

import retrofit2.Call;

final class NetworkCallable implements Callable {

	private final CachedApi api;
	private final Call call;
	private final boolean allowNullBody;

	private NetworkCallable(CachedApi api, Call call, boolean allowNullBody) {
		this.api = api;
		this.call = call;
		this.allowNullBody = allowNullBody;
	}

	public static Callable create(CachedApi api, Call call, boolean allowNullBody) {
		return new NetworkCallable(api, call, allowNullBody);
	}

	@Override
	public Object call() throws Exception {
		return Single.create(NetworkSubscriber.create(api, call, allowNullBody));
	}
}
