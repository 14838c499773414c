/*
 * Runs the Retrofit call synchronously and ends the Single with one event: a successful response
 * becomes a CacheEntry, and a failure becomes one of four exception types. Exceptions thrown by
 * execute or while reading the error body also reach the subscriber as errors, through
 * Single.create.
 */
package com.lorvidex.confirmed.data.api;

import com.lorvidex.confirmed.AdidasApplication;
import com.lorvidex.confirmed.Logger;
import com.lorvidex.confirmed.data.cache.CacheEntry;
import com.lorvidex.confirmed.data.domain.ErrorResponse;
import com.lorvidex.confirmed.data.exceptions.NetworkException;
import com.lorvidex.confirmed.data.exceptions.NoContentException;
import com.lorvidex.confirmed.data.exceptions.ServerError;
import com.lorvidex.confirmed.utils.NetworkUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.net.ConnectException;

import retrofit2.Call;
import retrofit2.Response;

final class NetworkSubscriber implements SingleOnSubscribe {

	private final CachedApi api;
	private final Call call;
	private final boolean allowNullBody;

	private NetworkSubscriber(CachedApi api, Call call, boolean allowNullBody) {
		this.api = api;
		this.call = call;
		this.allowNullBody = allowNullBody;
	}

	public static SingleOnSubscribe create(CachedApi api, Call call, boolean allowNullBody) {
		return new NetworkSubscriber(api, call, allowNullBody);
	}

	@Override
	public void subscribe(SingleEmitter emitter) throws Exception {
		if (!emitter.isDisposed()) {
			Logger.logDebug("Api -> return network: " + call.request().url().toString());

			// With no network the request is not sent; the running thread blocks for 600 ms before
			// the ConnectException is emitted.
			if (!NetworkUtils.isNetworkAvailable(api.context)) {
				Thread.sleep(600);
				emitter.onError(new ConnectException());
				return;
			}

			Response response = call.execute();
			// maxAgeSeconds() is -1 when the Cache-Control header has no max-age, and that value
			// is stored as is.
			okhttp3.Response raw = response.raw();
			if (response.isSuccessful()) {
				// With allowNullBody true, a null body goes on as an entry with a null value,
				// which refreshMemoryCache handles by removing the memory entry.
				if (!allowNullBody && response.body() == null) {
					emitter.onError(new NoContentException());
				} else {
					// wrap with the cache metadata of the response
					emitter.onSuccess(new CacheEntry(response.body(), raw.receivedResponseAtMillis(), raw.cacheControl().maxAgeSeconds(), true));
				}
			} else {
				// parse and emit an error
				Gson gson = AdidasApplication.getInstance().getAppComponent().gson();
				com.lorvidex.confirmed.data.domain.Error apiError = null;
				try {
					// convert server error to the class structure
					ErrorResponse errorResponse = gson.fromJson(response.errorBody().string(), ErrorResponse.class);
					if (errorResponse != null) {
						apiError = errorResponse.getError();
					}
					if (apiError != null) {
						apiError.setHttpStatus(raw.code()); // note the response code
					}
				} catch (JsonSyntaxException ignore) {
					// continue if the body is not valid json
				}

				// For example, a 404 whose JSON body holds an error object becomes a ServerError
				// carrying status 404. A body that is not JSON, or that has no error object, falls
				// to NetworkException with the code.
				if (apiError != null) {
					emitter.onError(new ServerError(apiError));
				} else {
					emitter.onError(new NetworkException("Network request failed, status code: " + raw.code(), raw.code()));
				}
			}
		}
	}

}
