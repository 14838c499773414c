/*
 * Loads results for an input through a pluggable Loader and reports them to the DataLoader
 * callback, starting a load only after resume and while not suspended. Otherwise setInput keeps
 * the input pending until resume or setSuspended(false). Each load gets a fresh ResultHandler, and
 * onCancelled disposes its subscription.
 */
package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.cache.CacheEntry;
import com.lorvidex.confirmed.data.api.ExecutorSchedulers;

import io.reactivex.disposables.Disposable;

import si.garratia.inuit.android.dataloader.DataLoader;
import si.garratia.inuit.android.dataloader.LoaderCallback;
import si.garratia.inuit.android.dataloader.LoaderResultListener;

public class ManagedRequest<TInput, TResult> extends DataLoader<TInput, TResult, Result<TResult>> {
  protected final DataManager dataManager;
  private final Loader<TInput, TResult> loader;
  private final Preloader<TInput> preloader;

  /**
   * Returned by shouldRetain, so setEnabled(false) turns retention off in the DataLoader base.
   */
  private boolean enabled = true;
  private Disposable disposable;

  public ManagedRequest(
      DataManager manager,
      LoaderResultListener<TResult, Result<TResult>> listener,
      Loader<TInput, TResult> loader
  ) {
    this(manager, listener, loader, null);
  }

  public ManagedRequest(
      DataManager manager,
      LoaderResultListener<TResult, Result<TResult>> listener,
      Loader<TInput, TResult> loader,
      Preloader<TInput> preloader
  ) {
    super(listener);

    this.dataManager = manager;
    this.loader = loader;
    this.preloader = preloader;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  @Override protected boolean shouldRetain() {
    return enabled;
  }

  /**
   * Returns true here. A subclass may override it to keep the subscription alive after
   * cancellation.
   */
  protected boolean shouldDispose() { return true; }

  protected void onPreload(DataManager manager, TInput input) {
    if (preloader != null) {
      preloader.preload(manager, input);
    }
  }

  protected io.reactivex.Observable<CacheEntry<TResult>> load(DataManager manager, TInput input) {
    return loader.load(manager, input);
  }

  @Override public final void fetch(TInput input, LoaderCallback<TResult, Result<TResult>> callback) {
    disposable = subscribe(input, callback);
  }

  protected Disposable subscribe(TInput input, LoaderCallback<TResult, Result<TResult>> callback) {
    // Results are observed on the main scheduler, so the callbacks run there whatever thread the
    // Loader emits on.
    io.reactivex
      .Observable<CacheEntry<TResult>> observable = load(dataManager, input).observeOn(ExecutorSchedulers.getMainScheduler());
    // A new handler for each subscription keeps lastValue from carrying over between fetches.
    ResultHandler<TResult> resultHandler = new ResultHandler<>(callback);
    return observable.subscribe(resultHandler.getSuccessConsumer(), resultHandler.getErrorConsumer());
  }

  @Override protected void onCancelled() {
    super.onCancelled();

    if (shouldDispose() && disposable != null) {
      disposable.dispose();
      disposable = null;
    }
  }

  public interface Preloader<TInput> {
    void preload(DataManager manager, TInput input);
  }

  public interface Loader<TInput, TResult> {
    io.reactivex.Observable<CacheEntry<TResult>> load(DataManager manager, TInput input);
  }

  // All pending input is cached in pendingInput until resume is received.
  private TInput pendingInput;
  /**
   * A flag rather than a null check, so a null input can still be pending.
   */
  private boolean hasPendingInput = false;

  /**
   * resumed follows resume and pause, while paused follows setSuspended. A load needs resumed true
   * and paused false.
   */
  private boolean resumed = false;
  private boolean paused = false;

  public void resume() {
    resumed = true;
    dispatchPending();
  }

  public void pause() {
    resumed = false;
  }

  public void setSuspended(boolean suspended) {
    this.paused = suspended;
    if (!paused) {
      dispatchPending();
    }
  }

  public void setInput(TInput input, boolean preload) {
    this.pendingInput = input;
    hasPendingInput = true;
    if (preload) {
      onPreload(dataManager, input);
    }
    // Example: setInput(x, false) before resume keeps x pending and calls cancel; a later resume
    // then loads x.
    if (!dispatchPending()) {
      cancel();
    }
  }

  private boolean dispatchPending() {
    if (hasPendingInput && resumed && !paused) {
      hasPendingInput = false;
      loadWithRestart(pendingInput, true);
      // Cleared after hand-off, so the request holds no reference to an input it has already
      // passed on.
      pendingInput = null;
      return true;
    } else {
      return false;
    }
  }
}
