/*
 * Dagger factory that builds a new CaptchaRepository on each get(), resolving all five providers
 * at that moment. The two KeyValueStore providers are passed in order as preferences and then
 * config; swapping them at create() would make the repository read its directory key and its API
 * settings from the wrong stores. The asserts reject null providers only when Java assertions are
 * enabled.
 */
package com.lorvidex.confirmed.data.captcha;

import android.content.Context;

import com.lorvidex.confirmed.data.retrofit.RestApi;
import com.lorvidex.confirmed.data.cache2.JoinedEventsDao;
import com.lorvidex.confirmed.utils.prefs.KeyValueStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CaptchaRepositoryFactory implements Factory<CaptchaRepository> {

  private final Provider<Context> context;

  private final Provider<RestApi> restApi;

  private final Provider<JoinedEventsDao> eventRepository;

  private final Provider<KeyValueStore> preferences;

  private final Provider<KeyValueStore> config;

  public CaptchaRepositoryFactory(
      Provider<Context> context,
      Provider<RestApi> restApi,
      Provider<JoinedEventsDao> eventRepository,
      Provider<KeyValueStore> preferences,
      Provider<KeyValueStore> config) {
    assert context != null;
    this.context = context;
    assert restApi != null;
    this.restApi = restApi;
    assert eventRepository != null;
    this.eventRepository = eventRepository;
    assert preferences != null;
    this.preferences = preferences;
    assert config != null;
    this.config = config;
  }

  /**
   * Each call makes a separate repository, and each one registers on the EventBus, so several
   * instances would all run prefetch passes for the same batch.
   */
  @Override
  public CaptchaRepository get() {
    return new CaptchaRepository(
        context.get(),
        restApi.get(),
        eventRepository.get(),
        preferences.get(),
        config.get());
  }

  public static Factory<CaptchaRepository> create(
      Provider<Context> context,
      Provider<RestApi> restApi,
      Provider<JoinedEventsDao> eventRepository,
      Provider<KeyValueStore> preferences,
      Provider<KeyValueStore> config) {
    return new CaptchaRepositoryFactory(context, restApi, eventRepository, preferences, config);
  }
}
