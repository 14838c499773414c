/*
 * Dagger members injector for AccountRepository. After construction it fills the two fields the
 * constructor does not set, serviceProvider and alarmScheduler, from providers given at creation;
 * create simply calls the constructor.
 */
package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.service.AccountService;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * Sets AccountRepository's serviceProvider and alarmScheduler after construction; ManagerProvider
 * invokes it on each new instance.
 */
public final class ManagerMembersInjector implements MembersInjector<AccountRepository> {
  private final Provider<AccountService> serviceProvider;

  private final Provider<AlarmScheduler> alarmSchedulerProvider;

  public ManagerMembersInjector(Provider<AccountService> serviceProvider, Provider<AlarmScheduler> alarmSchedulerProvider) {
    // Java asserts run only when assertions are enabled, so otherwise a null provider is stored
    // and fails later, in injectMembers.
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert alarmSchedulerProvider != null;
    this.alarmSchedulerProvider = alarmSchedulerProvider;
  }

@Override
public void injectMembers(AccountRepository instance) {
  if (instance == null) {
    // Rejects null up front, before either field is written.
    throw new NullPointerException("Cannot inject members into a null reference");
  }
  // DoubleCheck.lazy builds the AccountService on the first get() and returns that same object
  // afterwards, so nothing is created at injection time.
  instance.serviceProvider = DoubleCheck.lazy(serviceProvider);
  // alarmScheduler is resolved once, at injection time.
  instance.alarmScheduler = alarmSchedulerProvider.get();
}

  public static MembersInjector<AccountRepository> create(Provider<AccountService> serviceProvider, Provider<AlarmScheduler> alarmSchedulerProvider) {   
    return new ManagerMembersInjector(serviceProvider, alarmSchedulerProvider);  }
}
