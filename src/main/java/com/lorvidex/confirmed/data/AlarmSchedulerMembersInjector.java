/*
 * Sets AlarmScheduler's timeProvider from an AppModel provider, and asks that provider again on
 * every injectMembers call.
 */
package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.models.AppModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlarmSchedulerMembersInjector implements MembersInjector<AlarmScheduler> {
  private final Provider<AppModel> timeProvider;

  public AlarmSchedulerMembersInjector(Provider<AppModel> timeProvider) {
    assert timeProvider != null;
    this.timeProvider = timeProvider;
  }

  public static MembersInjector<AlarmScheduler> create(Provider<AppModel> timeProvider) {
    return new AlarmSchedulerMembersInjector(timeProvider);
  }

  @Override
  public void injectMembers(AlarmScheduler instance) {
    // A null target throws NullPointerException instead of being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether instances share one AppModel depends on what the provider returns.
    instance.timeProvider = timeProvider.get();
  }
}
