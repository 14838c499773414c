/*
 * Dagger members injector that fills a ReleaseOpenHandler's connection, reservationService and
 * captchaStore fields from three providers, calling each provider again on every injectMembers
 * call. The first two fields are the same ones that SocketEventHandler's injector sets, so this
 * one injector covers both the inherited fields and the subclass's field.
 */
package com.lorvidex.confirmed.data.socket;

import com.lorvidex.confirmed.data.captcha.CaptchaRepository;
import com.lorvidex.confirmed.data.cache2.JoinedEventsDao;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ReleaseOpenHandler_MembersInjector implements MembersInjector<ReleaseOpenHandler> {
  private final Provider<Navigator> socketProvider;
  private final Provider<JoinedEventsDao> serviceProvider;
  private final Provider<CaptchaRepository> captchaStoreProvider;

  public ReleaseOpenHandler_MembersInjector(Provider<Navigator> socketProvider,
      Provider<JoinedEventsDao> serviceProvider,
      Provider<CaptchaRepository> captchaStoreProvider) {
    // Checked only when assertions are enabled; a null provider would otherwise fail later, inside
    // injectMembers.
    assert socketProvider != null;
    this.socketProvider = socketProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert captchaStoreProvider != null;
    this.captchaStoreProvider = captchaStoreProvider;
  }

  public static MembersInjector<ReleaseOpenHandler> create(Provider<Navigator> socketProvider,
      Provider<JoinedEventsDao> serviceProvider,
      Provider<CaptchaRepository> captchaStoreProvider) {
    return new ReleaseOpenHandler_MembersInjector(socketProvider, serviceProvider, captchaStoreProvider);
  }

  @Override
  public void injectMembers(ReleaseOpenHandler instance) {
    // A null instance fails at once with a clear message rather than at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.connection = socketProvider.get();
    instance.reservationService = serviceProvider.get();
    instance.captchaStore = captchaStoreProvider.get();
  }
}
