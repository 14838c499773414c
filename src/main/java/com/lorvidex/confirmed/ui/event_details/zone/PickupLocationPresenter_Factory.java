/*
 * Builds a PickupLocationPresenter on each get call. It resolves the fragment, AppModel,
 * DataManager, strings and location providers, passes the results to the constructor, and then
 * runs the members injector on the new presenter. create is a static shortcut for the constructor.
 */
package com.lorvidex.confirmed.ui.event_details.zone;

import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.data.DataManager;
import com.lorvidex.confirmed.data.location.LocationTracker;
import com.lorvidex.confirmed.data.models.AppModel;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class PickupLocationPresenter_Factory implements Factory<PickupLocationPresenter> {
  /**
   * Applied to each newly constructed presenter after its constructor has run.
   */
  private final MembersInjector<PickupLocationPresenter> membersInjector;

  private final Provider<PickupLocationFragment> fragmentProvider;

  private final Provider<AppModel> modelProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<LocalStrings> resourcesProvider;

  private final Provider<LocationTracker> locationProvider;

  /**
   * The JVM checks these asserts only when assertions are enabled, so without them null providers
   * are stored unchecked.
   */
  public PickupLocationPresenter_Factory(
      MembersInjector<PickupLocationPresenter> membersInjector,
      Provider<PickupLocationFragment> fragmentProvider,
      Provider<AppModel> modelProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<LocalStrings> resourcesProvider,
      Provider<LocationTracker> locationProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert fragmentProvider != null;
    this.fragmentProvider = fragmentProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert locationProvider != null;
    this.locationProvider = locationProvider;
  }

  @Override
  public PickupLocationPresenter get() {
    // Each call resolves every provider again and constructs a new presenter. The argument order
    // must match PickupLocationPresenter's constructor: fragment, AppModel, DataManager, strings,
    // then tracker.
    return MembersInjectors.injectMembers(
        membersInjector,
        new PickupLocationPresenter(
            fragmentProvider.get(),
            modelProvider.get(),
            dataManagerProvider.get(),
            resourcesProvider.get(),
            locationProvider.get()));
  }

  /**
   * Static factory that takes the same arguments, in the same order, as the constructor.
   */
  public static Factory<PickupLocationPresenter> create(
      MembersInjector<PickupLocationPresenter> membersInjector,
      Provider<PickupLocationFragment> fragmentProvider,
      Provider<AppModel> modelProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<LocalStrings> resourcesProvider,
      Provider<LocationTracker> locationProvider) {
    return new PickupLocationPresenter_Factory(
        membersInjector,
        fragmentProvider,
        modelProvider,
        dataManagerProvider,
        resourcesProvider,
        locationProvider);
  }
}
