/*
 * Turns an AsyncOperation into a Completable: each subscription runs the operation on the
 * subscribing thread, completes when it returns, and emits any thrown exception as an error.
 */
package com.lorvidex.confirmed.utils;

import com.lorvidex.energy.boost.engine.AsyncOperation;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

final class CompletableEngineOnSubscribe implements CompletableOnSubscribe {

	private final AsyncOperation engine;

	private CompletableEngineOnSubscribe(AsyncOperation engine) {
		this.engine = engine;
	}

	public static CompletableOnSubscribe create(AsyncOperation engine){
		return new CompletableEngineOnSubscribe(engine);
	}

	@Override
	public void subscribe(CompletableEmitter e) throws Exception {
		try {
			// Blocks until the operation ends; its result is discarded.
			engine.runAndWait();
			e.onComplete();
		}
		catch (Exception ex){
			e.onError(ex);
		}
	}
}
