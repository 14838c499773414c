/*
 * Fills the four @Inject fields of a VoucherPresenter from one provider each. Instances come from
 * create or the constructor, and injectMembers assigns every field from a fresh get() call, so it
 * must run after the presenter is constructed and before the presenter reads those fields.
 */
package com.lorvidex.confirmed.ui.event_details.voucher;

import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.data.socket.Navigator;
import com.lorvidex.confirmed.utils.security.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VoucherPresenterMembersInjector implements MembersInjector<VoucherPresenter> {
  private final Provider<AppModel> dateFormatsProvider;

  private final Provider<LocalStrings> stringsProvider;

  private final Provider<AppPreferences> deviceInfoProvider;

  private final Provider<Navigator> navigatorProvider;

  public VoucherPresenterMembersInjector(Provider<AppModel> dateFormatsProvider,
      Provider<LocalStrings> stringsProvider,
      Provider<AppPreferences> deviceInfoProvider,
      Provider<Navigator> navigatorProvider) {
    // Each null check is an assert, so it runs only with assertions enabled.
    assert dateFormatsProvider != null;
    this.dateFormatsProvider = dateFormatsProvider;
    assert stringsProvider != null;
    this.stringsProvider = stringsProvider;
    assert deviceInfoProvider != null;
    this.deviceInfoProvider = deviceInfoProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<VoucherPresenter> create(Provider<AppModel> dateFormatsProvider,
      Provider<LocalStrings> stringsProvider,
      Provider<AppPreferences> deviceInfoProvider,
      Provider<Navigator> navigatorProvider) {  return new VoucherPresenterMembersInjector(
        dateFormatsProvider, stringsProvider, deviceInfoProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(VoucherPresenter instance) {
    // A null target fails with NullPointerException before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
      // Field names differ from their types, such as AppModel into dateFormats and AppPreferences
      // into deviceInfo; each field takes the provider stored for it in the constructor.
      instance.dateFormats = dateFormatsProvider.get();
      instance.strings = stringsProvider.get();
      instance.deviceInfo = deviceInfoProvider.get();
      instance.navigator = navigatorProvider.get();
  }
}
