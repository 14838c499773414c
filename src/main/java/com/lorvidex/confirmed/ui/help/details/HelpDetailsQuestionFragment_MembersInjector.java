package com.lorvidex.confirmed.ui.help.details;

import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.data.location.LocationTracker;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.data.service.AccountService;
import com.lorvidex.confirmed.data.socket.Navigator;
import com.lorvidex.confirmed.ui.BaseFragmentMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the fragment's injected fields. Five base-fragment members go through
 * BaseFragmentMembersInjector, then the fragment's own presenter is set.
 */
public final class HelpDetailsQuestionFragment_MembersInjector implements MembersInjector<HelpDetailsQuestionFragment> {
  private final Provider<LocationTracker> apiClient;

  private final Provider<LocalStrings> navigator;

  private final Provider<AppModel> configRepository;

  private final Provider<AccountService> apiService;

  private final Provider<Navigator> tracker;

  private final Provider<HelpDetailsQuestionPresenter> presenterProvider;

  public HelpDetailsQuestionFragment_MembersInjector(
      Provider<LocationTracker> apiClient,
      Provider<LocalStrings> navigator,
      Provider<AppModel> configRepository,
      Provider<AccountService> apiService,
      Provider<Navigator> tracker,
      Provider<HelpDetailsQuestionPresenter> presenterProvider) {
    // These asserts only run when assertions are enabled at run time.
    assert apiClient != null;
    this.apiClient = apiClient;
    assert navigator != null;
    this.navigator = navigator;
    assert configRepository != null;
    this.configRepository = configRepository;
    assert apiService != null;
    this.apiService = apiService;
    assert tracker != null;
    this.tracker = tracker;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HelpDetailsQuestionFragment> create(
      Provider<LocationTracker> apiClient,
      Provider<LocalStrings> navigator,
      Provider<AppModel> configRepository,
      Provider<AccountService> apiService,
      Provider<Navigator> tracker,
      Provider<HelpDetailsQuestionPresenter> presenterProvider) {
    return new HelpDetailsQuestionFragment_MembersInjector(
        apiClient, navigator, configRepository, apiService, tracker, presenterProvider);
  }

  @Override
  public void injectMembers(HelpDetailsQuestionFragment instance) {
    // A null instance fails at once with a message, not at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
     // Base members are set before the presenter, so the superclass state is in place first.
     BaseFragmentMembersInjector.injectTrackingManager(instance, apiClient);
    BaseFragmentMembersInjector.injectStringProvider(instance, navigator);
    BaseFragmentMembersInjector.injectSessionManager(instance, configRepository);
    BaseFragmentMembersInjector.injectServiceClient(instance, apiService);
    BaseFragmentMembersInjector.injectBusRegistry(instance, tracker);
    // Injection does not link the presenter to this fragment's view. That happens later, in
    // createContentView via setView.
    instance.presenter = presenterProvider.get();
  }
}
