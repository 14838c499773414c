/*
 * Dagger members injector for SocketCommandSingle. On each injection it sets the instance's
 * connection field from the Navigator provider and its clock field from the AppModel provider.
 */
package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.data.socket.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SocketCommandSingleMembersInjector implements MembersInjector<SocketCommandSingle> {
  private final Provider<Navigator> navigatorProvider;
  private final Provider<AppModel> modelProvider;

  public SocketCommandSingleMembersInjector(Provider<Navigator> navigatorProvider,
      Provider<AppModel> modelProvider) {
    // These checks run only when assertions are enabled, so a null provider otherwise fails later
    // inside injectMembers.
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public void injectMembers(SocketCommandSingle instance) {
    // An explicit check gives a clear message instead of a bare NullPointerException on the first
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both providers are asked again on every injection, so each instance gets whatever they
    // return at that moment.
    instance.connection = navigatorProvider.get();
    instance.clock = modelProvider.get();
  }

  public static MembersInjector<SocketCommandSingle> create(Provider<Navigator> navigatorProvider,
      Provider<AppModel> modelProvider) {
    return new SocketCommandSingleMembersInjector(navigatorProvider, modelProvider);
  }
}
