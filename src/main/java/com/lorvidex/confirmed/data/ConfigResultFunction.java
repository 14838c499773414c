package com.lorvidex.confirmed.data;

import android.util.Pair;

import com.lorvidex.confirmed.data.events.EventMapper;
import com.lorvidex.confirmed.data.models.AccountModel;

import io.reactivex.functions.Function;

/**
 * Captures the event mapper and account model; each incoming Pair is passed with them to
 * InboxRepository.applyConfigPair, whose result is returned.
 */
final class ConfigResultFunction implements Function {
  private final EventMapper listener;
  private final AccountModel config;

  private ConfigResultFunction(EventMapper listener, AccountModel config) {
    this.listener = listener;
    this.config = config;
  }

  public static Function create(EventMapper listener, AccountModel config) {
    return new ConfigResultFunction(listener, config);
  }

  @Override public Object apply(Object object) throws Exception {
    return InboxRepository.mapEventEntry(listener, config, (Pair) object);
  }
}
