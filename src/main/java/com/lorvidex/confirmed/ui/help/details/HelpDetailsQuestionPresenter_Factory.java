/*
 * Dagger factory producing a new HelpDetailsQuestionPresenter on each get(). The constructor takes
 * the fragment from fragmentProvider, and the result goes through the members injector before it
 * is returned.
 */
package com.lorvidex.confirmed.ui.help.details;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class HelpDetailsQuestionPresenter_Factory implements Factory<HelpDetailsQuestionPresenter> {
  /**
   * This annotation belongs to the membersInjector field below it.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})

  private final MembersInjector<HelpDetailsQuestionPresenter> membersInjector;

  private final Provider<HelpDetailsQuestionFragment> fragmentProvider;

  public HelpDetailsQuestionPresenter_Factory(
      MembersInjector<HelpDetailsQuestionPresenter> membersInjector,
      Provider<HelpDetailsQuestionFragment> fragmentProvider) {
    // These are checked only when Java assertions are on.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert fragmentProvider != null;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public HelpDetailsQuestionPresenter get() {
    // Nothing is cached, so two get() calls give two presenters.
    return MembersInjectors.injectMembers(
        membersInjector,
        new HelpDetailsQuestionPresenter(fragmentProvider.get()));
  }

  public static Factory<HelpDetailsQuestionPresenter> create(
      MembersInjector<HelpDetailsQuestionPresenter> membersInjector,
      Provider<HelpDetailsQuestionFragment> fragmentProvider) {
    // Same argument order as the constructor.
    return new HelpDetailsQuestionPresenter_Factory(membersInjector, fragmentProvider);
  }
}
