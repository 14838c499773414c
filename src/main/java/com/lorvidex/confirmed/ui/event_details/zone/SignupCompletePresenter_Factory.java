/*
 * Builds a SignupCompletePresenter on each get call. It resolves the fragment, DataManager,
 * strings and location providers, passes the results to the constructor, and runs the members
 * injector on the new presenter. create is a static shortcut for the constructor.
 */
package com.lorvidex.confirmed.ui.event_details.zone;

import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.data.DataManager;
import com.lorvidex.confirmed.data.location.LocationTracker;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class SignupCompletePresenter_Factory implements Factory<SignupCompletePresenter> {
  /**
   * Applied to each newly constructed presenter after its constructor has run.
   */
  private final MembersInjector<SignupCompletePresenter> membersInjector;

  private final Provider<SignupCompleteFragment> fragmentProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<LocalStrings> resourceProvider;

  private final Provider<LocationTracker> locationProvider;

  /**
   * The JVM checks these asserts only when assertions are enabled, so without them null providers
   * are stored unchecked.
   */
  public SignupCompletePresenter_Factory(
      MembersInjector<SignupCompletePresenter> membersInjector,
      Provider<SignupCompleteFragment> fragmentProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<LocalStrings> resourceProvider,
      Provider<LocationTracker> locationProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert fragmentProvider != null;
    this.fragmentProvider = fragmentProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert resourceProvider != null;
    this.resourceProvider = resourceProvider;
    assert locationProvider != null;
    this.locationProvider = locationProvider;
  }

  @Override
  public SignupCompletePresenter get() {
    // Each call resolves every provider again and constructs a new presenter. The argument order
    // must match the constructor: fragment, DataManager, strings, then tracker.
    return MembersInjectors.injectMembers(
        membersInjector,
        new SignupCompletePresenter(
            fragmentProvider.get(),
            dataManagerProvider.get(),
            resourceProvider.get(),
            locationProvider.get()));
  }

  public static Factory<SignupCompletePresenter> create(
      MembersInjector<SignupCompletePresenter> membersInjector,
      Provider<SignupCompleteFragment> fragmentProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<LocalStrings> resourceProvider,
      Provider<LocationTracker> locationProvider) {
    return new SignupCompletePresenter_Factory(
        membersInjector, fragmentProvider, dataManagerProvider, resourceProvider, locationProvider);
  }
}
