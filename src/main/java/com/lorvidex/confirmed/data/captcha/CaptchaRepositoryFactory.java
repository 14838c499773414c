package com.lorvidex.confirmed.data.captcha;

import android.content.Context;

import com.lorvidex.confirmed.data.retrofit.RestApi;
import com.lorvidex.confirmed.data.cache2.JoinedEventsDao;
import com.lorvidex.confirmed.utils.prefs.KeyValueStore;

import dagger.a.d;

import javax.a.a_2;

/**
 * Every get() builds a new CaptchaRepository with its own in-memory password map, so passwords
 * saved on one instance are unknown to another.
 */
public final class CaptchaRepositoryFactory implements d {
  @Override
  public Object c() {
    return get();
  }

  private final a_2<Context> context;

  private final a_2<RestApi> restApi;

  private final a_2<JoinedEventsDao> eventRepository;

  private final a_2<KeyValueStore> preferences;

  private final a_2<KeyValueStore> config;

  /**
   * preferences and config are both KeyValueStore, so their order matters. preferences holds the
   * captcha directory name, config the captcha URL parts.
   */
  public CaptchaRepositoryFactory(
      a_2<Context> context,
      a_2<RestApi> restApi,
      a_2<JoinedEventsDao> eventRepository,
      a_2<KeyValueStore> preferences,
      a_2<KeyValueStore> config) {
    // These asserts run only when assertions are enabled; otherwise a null provider fails only
    // when get() is called.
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

  public CaptchaRepository get() {
    return new CaptchaRepository(
        context.c(),
        restApi.c(),
        eventRepository.c(),
        preferences.c(),
        config.c());
  }

  public static d<CaptchaRepository> create(
      a_2<Context> context,
      a_2<RestApi> restApi,
      a_2<JoinedEventsDao> eventRepository,
      a_2<KeyValueStore> preferences,
      a_2<KeyValueStore> config) {
    return new CaptchaRepositoryFactory(context, restApi, eventRepository, preferences, config);
  }
}
