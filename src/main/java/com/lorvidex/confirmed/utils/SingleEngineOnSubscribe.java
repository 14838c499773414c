/*
 * Turns an AsyncOperation into a Single: each subscription blocks on runAndWait and emits the
 * result as success or the thrown exception as an error.
 */
package com.lorvidex.confirmed.utils;

import com.lorvidex.energy.boost.engine.AsyncOperation;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

final class SingleEngineOnSubscribe implements SingleOnSubscribe {

	private final AsyncOperation engine;

	private SingleEngineOnSubscribe(AsyncOperation engine) {
		this.engine = engine;
	}

	public static SingleOnSubscribe create(final AsyncOperation engine){
		return new SingleEngineOnSubscribe(engine);
	}

	@Override
	public void subscribe(SingleEmitter e) throws Exception {
		try {
			Object result = engine.runAndWait();
			// In RxJava 2, a null result reaches subscribers as a NullPointerException error
			// instead of a success.
			e.onSuccess(result);
		}
		catch (Exception ex){
			e.onError(ex);
		}
	}
}
