/*
 * Dagger factory for Navigator. Each get() goes through createSocketManager, which pulls one value
 * from each of the six providers and builds a new Navigator. This factory caches nothing itself.
 */
package com.lorvidex.confirmed.data.socket;

import android.content.Context;

import com.lorvidex.confirmed.data.DataManager;
import com.lorvidex.confirmed.ApplicationStateTracker;
import com.lorvidex.confirmed.data.models.AppModel;
import com.google.gson.Gson;

import dagger.internal.Factory;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class SocketManagerFactory implements Factory {
  private final Provider<OkHttpClient> httpClient;
  private final Provider<DataManager> repository;
  private final Provider<Context> context;
  private final Provider<ApplicationStateTracker> stateTracker;
  private final Provider<AppModel> appModel;
  private final Provider<Gson> gson;

  /**
   * Because the class implements the raw Factory interface, the Navigator is returned as Object.
   * The create method exposes the typed Factory<Navigator> view.
   */
  @Override
  public Object get() {
    return createSocketManager();
  }

  /**
   * Each provider is checked with assert, which runs only when assertions are enabled. Otherwise a
   * null provider is accepted here and fails later in createSocketManager.
   */
  public SocketManagerFactory(
      Provider<OkHttpClient> httpClient,
      Provider<DataManager> repository,
      Provider<Context> context,
      Provider<ApplicationStateTracker> stateTracker,
      Provider<AppModel> appModel,
      Provider<Gson> gson) {
    assert httpClient != null;
    this.httpClient = httpClient;
    assert repository != null;
    this.repository = repository;
    assert context != null;
    this.context = context;
    assert stateTracker != null;
    this.stateTracker = stateTracker;
    assert appModel != null;
    this.appModel = appModel;
    assert gson != null;
    this.gson = gson;
  }

  /**
   * Values are pulled and passed positionally in the order httpClient, repository, context,
   * stateTracker, appModel, gson. This order must match the Navigator constructor's parameter
   * list.
   */
  public Navigator createSocketManager() {
    return new Navigator(
        httpClient.get(),
        repository.get(),
        context.get(),
        stateTracker.get(),
        appModel.get(),
        gson.get());
  }

  /**
   * Static entry point that returns this raw-typed class as Factory<Navigator> through an
   * unchecked conversion.
   */
  public static Factory<Navigator> create(
      Provider<OkHttpClient> httpClient,
      Provider<DataManager> repository,
      Provider<Context> context,
      Provider<ApplicationStateTracker> stateTracker,
      Provider<AppModel> appModel,
      Provider<Gson> gson) {
    return new SocketManagerFactory(httpClient, repository, context, stateTracker, appModel, gson);
  }

}
