package com.lorvidex.confirmed.data;

import android.util.Pair;

import com.lorvidex.confirmed.data.events.EventMapper;
import com.lorvidex.confirmed.data.models.AccountModel;

import io.reactivex.functions.Function;

/**
 * Captures the event mapper and account model; each incoming Pair is passed with them to
 * InboxRepository.mapEventEntry, whose result is returned.
 */
final class ConfigResultFunction implements Function {
  private final EventMapper eventMapper;
  private final AccountModel user;

  private ConfigResultFunction(EventMapper eventMapper, AccountModel user) {
    this.eventMapper = eventMapper;
    this.user = user;
  }

  public static Function create(EventMapper eventMapper, AccountModel user) {
    return new ConfigResultFunction(eventMapper, user);
  }

  @Override public Object apply(Object object) throws Exception {
    return InboxRepository.mapEventEntry(eventMapper, user, (Pair) object);
  }
}
