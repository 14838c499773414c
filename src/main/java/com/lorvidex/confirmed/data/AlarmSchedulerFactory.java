/*
 * Creates a fresh AlarmScheduler on each get and runs the members injector on it before returning,
 * so timeProvider is already set when callers receive the instance.
 */
package com.lorvidex.confirmed.data;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class AlarmSchedulerFactory implements Factory<AlarmScheduler> {
  private final MembersInjector<AlarmScheduler> membersInjector;

  public AlarmSchedulerFactory(MembersInjector<AlarmScheduler> membersInjector) {
    // Checked only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public AlarmScheduler get() {
    return MembersInjectors.injectMembers(membersInjector, new AlarmScheduler());
  }

  public static Factory<AlarmScheduler> create(MembersInjector<AlarmScheduler> membersInjector) {
    return new AlarmSchedulerFactory(membersInjector);
  }
}
