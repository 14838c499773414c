/*
 * Wires the application's object graph with Dagger. A root component is seeded with the
 * application object, builds the app-wide services once each, and hands them out through accessor
 * methods and through inject overloads for objects that call it. Each Activity and support
 * Fragment listed in two class-keyed maps gets its own short-lived subcomponent: a dispatching
 * injector finds that class's builder in the map, seeds it with the object, builds it and injects
 * the object. Subcomponents are inner classes that read the root providers directly, so every
 * screen shares the root singletons, while the presenters a subcomponent makes are not cached by
 * it. The root builder must be seeded before build(), and initialize() must assign each provider
 * before any later line passes it on.
 */
package com.lorvidex.confirmed.injection.component;

import android.app.Activity;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.Context;
import com.google.gson.Gson;
import com.lorvidex.confirmed.AdidasApplication;
import com.lorvidex.confirmed.AdidasApplication_MembersInjector;
import com.lorvidex.confirmed.AppStrings;
import com.lorvidex.confirmed.AppStringsFactory;
import com.lorvidex.confirmed.ApplicationStateTracker;
import com.lorvidex.confirmed.CountryStrings;
import com.lorvidex.confirmed.CountryStringsFactory;
import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.TrackerFactory;
import com.lorvidex.confirmed.data.AccountRepository;
import com.lorvidex.confirmed.data.AlarmScheduler;
import com.lorvidex.confirmed.data.AlarmSchedulerFactory;
import com.lorvidex.confirmed.data.AlarmSchedulerMembersInjector;
import com.lorvidex.confirmed.data.DataManager;
import com.lorvidex.confirmed.data.InboxDataManagerFactory;
import com.lorvidex.confirmed.data.InboxRepository;
import com.lorvidex.confirmed.data.ManagerMembersInjector;
import com.lorvidex.confirmed.data.ManagerProvider;
import com.lorvidex.confirmed.data.SocketCommandSingle;
import com.lorvidex.confirmed.data.SocketCommandSingleMembersInjector;
import com.lorvidex.confirmed.data.SocketDataManager;
import com.lorvidex.confirmed.data.SocketDataManagerFactory;
import com.lorvidex.confirmed.data.api.CachedApi;
import com.lorvidex.confirmed.data.api.ClaimsDataSource_Factory;
import com.lorvidex.confirmed.data.cache.InvalidatedCache;
import com.lorvidex.confirmed.data.cache2.CacheFactory;
import com.lorvidex.confirmed.data.cache2.EventSelectedLocationTable;
import com.lorvidex.confirmed.data.cache2.EventSelectedLocationTableFactory;
import com.lorvidex.confirmed.data.cache2.JoinedEventsDao;
import com.lorvidex.confirmed.data.cache2.UserStore;
import com.lorvidex.confirmed.data.cache2.UserStoreFactory;
import com.lorvidex.confirmed.data.captcha.CaptchaRepository;
import com.lorvidex.confirmed.data.captcha.CaptchaRepositoryFactory;
import com.lorvidex.confirmed.data.database.AppDatabaseHelperFactory;
import com.lorvidex.confirmed.data.database.SecureDatabase;
import com.lorvidex.confirmed.data.database.SecureDatabaseFactory;
import com.lorvidex.confirmed.data.events.EventMapper;
import com.lorvidex.confirmed.data.events.ReleaseRepositoryFactory;
import com.lorvidex.confirmed.data.location.LocationTracker;
import com.lorvidex.confirmed.data.location.LocationTrackerFactory;
import com.lorvidex.confirmed.data.models.AccountModel;
import com.lorvidex.confirmed.data.models.AccountModel_MembersInjector;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.data.models.AppModel_Factory;
import com.lorvidex.confirmed.data.models.AppModel_MembersInjector;
import com.lorvidex.confirmed.data.models.ClaimTimerMembersInjector;
import com.lorvidex.confirmed.data.models.EventModel;
import com.lorvidex.confirmed.data.models.EventModelMembersInjector;
import com.lorvidex.confirmed.data.models.EventSession;
import com.lorvidex.confirmed.data.repository.cache.ResourceCache;
import com.lorvidex.confirmed.data.retrofit.RestApi;
import com.lorvidex.confirmed.data.service.AccountService;
import com.lorvidex.confirmed.data.service.AccountServiceImpl;
import com.lorvidex.confirmed.data.service.ConnectProvider;
import com.lorvidex.confirmed.data.service.ConnectProviderFactory;
import com.lorvidex.confirmed.data.service.ServiceFactory;
import com.lorvidex.confirmed.data.service.SessionStore;
import com.lorvidex.confirmed.data.service.thirdPartyIntegrations.AnalyticsTracker;
import com.lorvidex.confirmed.data.service.thirdPartyIntegrations.CrashlyticsErrorReporter;
import com.lorvidex.confirmed.data.service.thirdPartyIntegrations.CrashlyticsErrorReporterFactory;
import com.lorvidex.confirmed.data.service.thirdPartyIntegrations.ErrorReporter;
import com.lorvidex.confirmed.data.service.thirdPartyIntegrations.MParticleTracker;
import com.lorvidex.confirmed.data.service.thirdPartyIntegrations.MParticleTrackerFactory;
import com.lorvidex.confirmed.data.service.thirdPartyIntegrations.pushNotifications.PushIntentReceiver;
import com.lorvidex.confirmed.data.service.thirdPartyIntegrations.pushNotifications.PushManagerFactory;
import com.lorvidex.confirmed.data.service.thirdPartyIntegrations.pushNotifications.PushReceiverInjector;
import com.lorvidex.confirmed.data.service.thirdPartyIntegrations.pushNotifications.PushService;
import com.lorvidex.confirmed.data.service.thirdPartyIntegrations.pushNotifications.UaPushNotificationService;
import com.lorvidex.confirmed.data.socket.ClaimUpdateHandler;
import com.lorvidex.confirmed.data.socket.ClientIdentifyHandler;
import com.lorvidex.confirmed.data.socket.ClientIdentifyMembersInjector;
import com.lorvidex.confirmed.data.socket.ClientSocketMembersInjector;
import com.lorvidex.confirmed.data.socket.Navigator;
import com.lorvidex.confirmed.data.socket.ReleaseOpenHandler;
import com.lorvidex.confirmed.data.socket.ReleaseOpenHandler_MembersInjector;
import com.lorvidex.confirmed.data.socket.SocketEventHandler;
import com.lorvidex.confirmed.data.socket.SocketEventHandler_MembersInjector;
import com.lorvidex.confirmed.data.socket.SocketJsonMessageHandler;
import com.lorvidex.confirmed.data.socket.SocketJsonMessageHandlerInjector;
import com.lorvidex.confirmed.data.socket.SocketManagerFactory;
import com.lorvidex.confirmed.data.socket.SocketMessageHandler;
import com.lorvidex.confirmed.data.socket.SocketMessageHandlerInjector;
import com.lorvidex.confirmed.data.socket.SocketSyncMessageHandler;
import com.lorvidex.confirmed.data.socket.SyncHandlerMembersInjector;
import com.lorvidex.confirmed.data.socket.SyncMessageHandler;
import com.lorvidex.confirmed.data.socket.SyncMessageHandlerMembersInjector;
import com.lorvidex.confirmed.di.bindings.AboutActivityBindings;
import com.lorvidex.confirmed.di.bindings.AboutFragmentBindings;
import com.lorvidex.confirmed.di.bindings.AccountAgeFragmentBindings;
import com.lorvidex.confirmed.di.bindings.AccountConfirmFragmentBindings;
import com.lorvidex.confirmed.di.bindings.AccountCreatePasswordFragmentBindings;
import com.lorvidex.confirmed.di.bindings.AccountEmailActivityBindings;
import com.lorvidex.confirmed.di.bindings.AccountEmailFragmentBindings;
import com.lorvidex.confirmed.di.bindings.AccountNameFragmentBindings;
import com.lorvidex.confirmed.di.bindings.AccountPasswordActivityBindings;
import com.lorvidex.confirmed.di.bindings.AccountPasswordFragmentBindings;
import com.lorvidex.confirmed.di.bindings.AccountPhoneFragmentBindings;
import com.lorvidex.confirmed.di.bindings.AccountRequestNewCodeActivityBindings;
import com.lorvidex.confirmed.di.bindings.AccountRequestNewCodeFragmentBindings;
import com.lorvidex.confirmed.di.bindings.AccountSignUpActivityBindings;
import com.lorvidex.confirmed.di.bindings.AccountSignUpFragmentBindings;
import com.lorvidex.confirmed.di.bindings.AlternativeSizeActivityBindings;
import com.lorvidex.confirmed.di.bindings.AlternativeSizeFragmentBindings;
import com.lorvidex.confirmed.di.bindings.ConfirmedActivityBindings;
import com.lorvidex.confirmed.di.bindings.ConfirmedFragmentBindings;
import com.lorvidex.confirmed.di.bindings.ConfirmedSummaryActivityBindings;
import com.lorvidex.confirmed.di.bindings.ConfirmedSummaryFragmentBindings;
import com.lorvidex.confirmed.di.bindings.CountrySelectionActivityBindings;
import com.lorvidex.confirmed.di.bindings.CountrySelectionFragmentBindings;
import com.lorvidex.confirmed.di.bindings.DateDialogActivityBindings;
import com.lorvidex.confirmed.di.bindings.DateDialogFragmentBindings;
import com.lorvidex.confirmed.di.bindings.EditProfileActivityBindings;
import com.lorvidex.confirmed.di.bindings.EditProfileFragmentBindings;
import com.lorvidex.confirmed.di.bindings.EnableLocationActivityBindings;
import com.lorvidex.confirmed.di.bindings.EnableLocationFragmentBindings;
import com.lorvidex.confirmed.di.bindings.EnablePushNotificationsActivityBindings;
import com.lorvidex.confirmed.di.bindings.EnablePushNotificationsFragmentBindings;
import com.lorvidex.confirmed.di.bindings.EventDetailsActivityBindings;
import com.lorvidex.confirmed.di.bindings.EventDetailsFragmentBindings;
import com.lorvidex.confirmed.di.bindings.EventErrorActivityBindings;
import com.lorvidex.confirmed.di.bindings.EventErrorFragmentBindings;
import com.lorvidex.confirmed.di.bindings.EventZoneActivityBindings;
import com.lorvidex.confirmed.di.bindings.EventZoneFragmentBindings;
import com.lorvidex.confirmed.di.bindings.FullScreenErrorActivityBindings;
import com.lorvidex.confirmed.di.bindings.FullscreenCountdownFragmentBindings;
import com.lorvidex.confirmed.di.bindings.FullscreenErrorFragmentBindings;
import com.lorvidex.confirmed.di.bindings.HelpDetailsActivityBindings;
import com.lorvidex.confirmed.di.bindings.HelpDetailsCategoryFragmentBindings;
import com.lorvidex.confirmed.di.bindings.HelpDetailsQuestionFragmentBindings;
import com.lorvidex.confirmed.di.bindings.HelpFragmentBindings;
import com.lorvidex.confirmed.di.bindings.ImagesFullscreenActivityBindings;
import com.lorvidex.confirmed.di.bindings.ImagesFullscreenFragmentBindings;
import com.lorvidex.confirmed.di.bindings.InfoScreenActivityBindings;
import com.lorvidex.confirmed.di.bindings.InfoScreenFragmentBindings;
import com.lorvidex.confirmed.di.bindings.LandingActivityBindings;
import com.lorvidex.confirmed.di.bindings.LandingFragmentBindings;
import com.lorvidex.confirmed.di.bindings.MainActivityBindings;
import com.lorvidex.confirmed.di.bindings.MessageDialogActivityBindings;
import com.lorvidex.confirmed.di.bindings.MessageDialogFragmentBindings;
import com.lorvidex.confirmed.di.bindings.MoreFragmentBindings;
import com.lorvidex.confirmed.di.bindings.NotImplementedFragmentBindings;
import com.lorvidex.confirmed.di.bindings.NotificationsFragmentBindings;
import com.lorvidex.confirmed.di.bindings.OnboardingActivityBindings;
import com.lorvidex.confirmed.di.bindings.OnboardingFragmentBindings;
import com.lorvidex.confirmed.di.bindings.OnboardingPageFragmentBindings;
import com.lorvidex.confirmed.di.bindings.PermissionRequestActivityBindings;
import com.lorvidex.confirmed.di.bindings.PickupCompleteActivityBindings;
import com.lorvidex.confirmed.di.bindings.PickupCompleteFragmentBindings;
import com.lorvidex.confirmed.di.bindings.PickupLocationActivityBindings;
import com.lorvidex.confirmed.di.bindings.PickupLocationFragmentBindings;
import com.lorvidex.confirmed.di.bindings.PromoAddidasAppActivityBindings;
import com.lorvidex.confirmed.di.bindings.PromoAdidasAppFragmentBindings;
import com.lorvidex.confirmed.di.bindings.PromoChatbotActivityBindings;
import com.lorvidex.confirmed.di.bindings.PromoChatbotFragmentBindings;
import com.lorvidex.confirmed.di.bindings.RateDialogActivityBindings;
import com.lorvidex.confirmed.di.bindings.RateDialogFragmentBindings;
import com.lorvidex.confirmed.di.bindings.ReleaseEventsFragmentBindings;
import com.lorvidex.confirmed.di.bindings.SignupCompleteActivityBindings;
import com.lorvidex.confirmed.di.bindings.SignupCompleteFragmentBindings;
import com.lorvidex.confirmed.di.bindings.SizeRangeConfirmDialogActivityBindings;
import com.lorvidex.confirmed.di.bindings.SizeRangeConfirmDialogFragmentBindings;
import com.lorvidex.confirmed.di.bindings.SizeSelectorActivityBindings;
import com.lorvidex.confirmed.di.bindings.SizeSelectorFragmentBindings;
import com.lorvidex.confirmed.di.bindings.TermsAndConditionsActivityBindings;
import com.lorvidex.confirmed.di.bindings.TermsAndConditionsFragmentBindings;
import com.lorvidex.confirmed.di.bindings.VerifyPhoneLoadingActivityBindings;
import com.lorvidex.confirmed.di.bindings.VerifyPhoneLoadingFragmentBindings;
import com.lorvidex.confirmed.di.bindings.VoucherActivityBindings;
import com.lorvidex.confirmed.di.bindings.VoucherFragmentBindings;
import com.lorvidex.confirmed.di.bindings.WebViewActivityBindings;
import com.lorvidex.confirmed.di.bindings.WebViewFragmentBindings;
import com.lorvidex.confirmed.injection.AppComponent;
import com.lorvidex.confirmed.modules.ConfigStoreFactory;
import com.lorvidex.confirmed.modules.EventZoneFactory;
import com.lorvidex.confirmed.modules.EventZoneModule;
import com.lorvidex.confirmed.modules.GsonFactory;
import com.lorvidex.confirmed.modules.ImageCacheFactory;
import com.lorvidex.confirmed.modules.LruCacheFactory;
import com.lorvidex.confirmed.modules.OkHttpClientFactory;
import com.lorvidex.confirmed.modules.PreferencesFactory;
import com.lorvidex.confirmed.modules.RestApiFactory;
import com.lorvidex.confirmed.modules.RetrofitModule;
import com.lorvidex.confirmed.modules.SecondaryImageCacheFactory;
import com.lorvidex.confirmed.ui.NotImplementedFragment;
import com.lorvidex.confirmed.ui.NotImplementedFragmentMembersInjector;
import com.lorvidex.confirmed.ui.PermissionRequestActivity;
import com.lorvidex.confirmed.ui.PermissionRequestActivityMembersInjector;
import com.lorvidex.confirmed.ui.common.AdidasButton;
import com.lorvidex.confirmed.ui.common.AdidasButtonMembersInjector;
import com.lorvidex.confirmed.ui.common.AdidasCheckBox;
import com.lorvidex.confirmed.ui.common.AdidasCheckBoxMembersInjector;
import com.lorvidex.confirmed.ui.common.AdidasEditText;
import com.lorvidex.confirmed.ui.common.AdidasEditTextMembersInjector;
import com.lorvidex.confirmed.ui.common.AdidasTextView;
import com.lorvidex.confirmed.ui.common.AdidasTextViewMembersInjector;
import com.lorvidex.confirmed.ui.dialog.DateDialogActivity;
import com.lorvidex.confirmed.ui.dialog.DateDialogActivity_MembersInjector;
import com.lorvidex.confirmed.ui.dialog.DateDialogFragment;
import com.lorvidex.confirmed.ui.dialog.DateDialogFragment_MembersInjector;
import com.lorvidex.confirmed.ui.dialog.MessageDialogActivity;
import com.lorvidex.confirmed.ui.dialog.MessageDialogActivity_MembersInjector;
import com.lorvidex.confirmed.ui.dialog.MessageDialogFragment;
import com.lorvidex.confirmed.ui.dialog.MessageDialogFragmentMembersInjector;
import com.lorvidex.confirmed.ui.dialog.SizeRangeConfirmDialogActivity;
import com.lorvidex.confirmed.ui.dialog.SizeRangeConfirmDialogActivityMembersInjector;
import com.lorvidex.confirmed.ui.dialog.SizeRangeConfirmDialogFragment;
import com.lorvidex.confirmed.ui.dialog.SizeRangeConfirmDialogFragmentMembersInjector;
import com.lorvidex.confirmed.ui.dialog.rate.RateDialogActivity;
import com.lorvidex.confirmed.ui.dialog.rate.RateDialogActivityMembersInjector;
import com.lorvidex.confirmed.ui.dialog.rate.RateDialogFragmentMembersInjector;
import com.lorvidex.confirmed.ui.dialog.rate.RatePresenter;
import com.lorvidex.confirmed.ui.dialog.rate.RatePresenterMembersInjector;
import com.lorvidex.confirmed.ui.error_screens.ErrorLayout;
import com.lorvidex.confirmed.ui.error_screens.ErrorLayoutMembersInjector;
import com.lorvidex.confirmed.ui.error_screens.FullScreenErrorActivity;
import com.lorvidex.confirmed.ui.error_screens.FullScreenErrorActivityMembersInjector;
import com.lorvidex.confirmed.ui.error_screens.FullScreenErrorFragmentMembersInjector;
import com.lorvidex.confirmed.ui.event_details.EventDetailsActivity;
import com.lorvidex.confirmed.ui.event_details.EventDetailsActivity_MembersInjector;
import com.lorvidex.confirmed.ui.event_details.EventDetailsFragment;
import com.lorvidex.confirmed.ui.event_details.EventDetailsFragment_MembersInjector;
import com.lorvidex.confirmed.ui.event_details.EventDetailsPresenter2;
import com.lorvidex.confirmed.ui.event_details.EventDetailsPresenter3_MembersInjector;
import com.lorvidex.confirmed.ui.event_details.EventDetailsPresenter_Factory;
import com.lorvidex.confirmed.ui.event_details.EventDetailsPresenter_MembersInjector;
import com.lorvidex.confirmed.ui.event_details.confirmed.ConfirmedActivity;
import com.lorvidex.confirmed.ui.event_details.confirmed.ConfirmedActivity_MembersInjector;
import com.lorvidex.confirmed.ui.event_details.confirmed.ConfirmedFragment;
import com.lorvidex.confirmed.ui.event_details.confirmed.ConfirmedFragment_MembersInjector;
import com.lorvidex.confirmed.ui.event_details.confirmed.ConfirmedPresenter_Factory;
import com.lorvidex.confirmed.ui.event_details.countdown.CountdownPresenterFactory;
import com.lorvidex.confirmed.ui.event_details.countdown.CountdownPresenterMembersInjector;
import com.lorvidex.confirmed.ui.event_details.countdown.FullscreenCountdownFragment;
import com.lorvidex.confirmed.ui.event_details.countdown.FullscreenCountdownFragmentMembersInjector;
import com.lorvidex.confirmed.ui.event_details.error.EventErrorActivity;
import com.lorvidex.confirmed.ui.event_details.error.EventErrorActivityInjector;
import com.lorvidex.confirmed.ui.event_details.error.EventErrorFragment;
import com.lorvidex.confirmed.ui.event_details.error.EventErrorFragmentInjector;
import com.lorvidex.confirmed.ui.event_details.error.EventErrorPresenterFactory;
import com.lorvidex.confirmed.ui.event_details.gallery.ImagesFullscreenActivity;
import com.lorvidex.confirmed.ui.event_details.gallery.ImagesFullscreenActivityInjector;
import com.lorvidex.confirmed.ui.event_details.gallery.ImagesFullscreenFragment;
import com.lorvidex.confirmed.ui.event_details.gallery.ImagesFullscreenFragmentInjector;
import com.lorvidex.confirmed.ui.event_details.size.AlternativeSizeActivity;
import com.lorvidex.confirmed.ui.event_details.size.AlternativeSizeActivityMembersInjector;
import com.lorvidex.confirmed.ui.event_details.size.AlternativeSizeFragment;
import com.lorvidex.confirmed.ui.event_details.size.AlternativeSizeFragmentMembersInjector;
import com.lorvidex.confirmed.ui.event_details.size.AlternativeSizePresenterFactory;
import com.lorvidex.confirmed.ui.event_details.size.AlternativeSizePresenterMembersInjector;
import com.lorvidex.confirmed.ui.event_details.size.SizeSelectorActivity;
import com.lorvidex.confirmed.ui.event_details.size.SizeSelectorActivityMembersInjector;
import com.lorvidex.confirmed.ui.event_details.size.SizeSelectorFragment;
import com.lorvidex.confirmed.ui.event_details.size.SizeSelectorFragmentMembersInjector;
import com.lorvidex.confirmed.ui.event_details.size.SizeSelectorPresenter;
import com.lorvidex.confirmed.ui.event_details.size.SizeSelectorPresenterFactory;
import com.lorvidex.confirmed.ui.event_details.voucher.PickupCompleteActivity;
import com.lorvidex.confirmed.ui.event_details.voucher.PickupCompleteActivity_MembersInjector;
import com.lorvidex.confirmed.ui.event_details.voucher.PickupCompleteFragment;
import com.lorvidex.confirmed.ui.event_details.voucher.PickupCompleteFragment_MembersInjector;
import com.lorvidex.confirmed.ui.event_details.voucher.PickupCompletePresenter_Factory;
import com.lorvidex.confirmed.ui.event_details.voucher.PickupCompletePresenter_MembersInjector;
import com.lorvidex.confirmed.ui.event_details.voucher.VoucherActivity;
import com.lorvidex.confirmed.ui.event_details.voucher.VoucherActivity_MembersInjector;
import com.lorvidex.confirmed.ui.event_details.voucher.VoucherFragment;
import com.lorvidex.confirmed.ui.event_details.voucher.VoucherFragment_MembersInjector;
import com.lorvidex.confirmed.ui.event_details.voucher.VoucherPresenterFactory;
import com.lorvidex.confirmed.ui.event_details.voucher.VoucherPresenterMembersInjector;
import com.lorvidex.confirmed.ui.event_details.zone.ConfirmedSummaryActivity;
import com.lorvidex.confirmed.ui.event_details.zone.ConfirmedSummaryActivity_MembersInjector;
import com.lorvidex.confirmed.ui.event_details.zone.ConfirmedSummaryFragment;
import com.lorvidex.confirmed.ui.event_details.zone.ConfirmedSummaryFragment_MembersInjector;
import com.lorvidex.confirmed.ui.event_details.zone.EventZoneActivity;
import com.lorvidex.confirmed.ui.event_details.zone.EventZoneActivityMembersInjector;
import com.lorvidex.confirmed.ui.event_details.zone.EventZoneDataFactory;
import com.lorvidex.confirmed.ui.event_details.zone.EventZoneFragment;
import com.lorvidex.confirmed.ui.event_details.zone.EventZoneFragmentMembersInjector;
import com.lorvidex.confirmed.ui.event_details.zone.EventZoneMapView;
import com.lorvidex.confirmed.ui.event_details.zone.EventZonePresenter;
import com.lorvidex.confirmed.ui.event_details.zone.EventZonePresenterFactory;
import com.lorvidex.confirmed.ui.event_details.zone.EventZonePresenterMembersInjector;
import com.lorvidex.confirmed.ui.event_details.zone.PickupLocationActivity;
import com.lorvidex.confirmed.ui.event_details.zone.PickupLocationActivityMembersInjector;
import com.lorvidex.confirmed.ui.event_details.zone.PickupLocationFragment;
import com.lorvidex.confirmed.ui.event_details.zone.PickupLocationFragment_MembersInjector;
import com.lorvidex.confirmed.ui.event_details.zone.PickupLocationPresenter_Factory;
import com.lorvidex.confirmed.ui.event_details.zone.SignupCompleteActivity;
import com.lorvidex.confirmed.ui.event_details.zone.SignupCompleteActivity_MembersInjector;
import com.lorvidex.confirmed.ui.event_details.zone.SignupCompleteFragment;
import com.lorvidex.confirmed.ui.event_details.zone.SignupCompleteFragment_MembersInjector;
import com.lorvidex.confirmed.ui.event_details.zone.SignupCompletePresenter_Factory;
import com.lorvidex.confirmed.ui.events_list.EventsListLoaderFactory;
import com.lorvidex.confirmed.ui.events_list.EventsListLoaderMembersInjector;
import com.lorvidex.confirmed.ui.events_list.EventsListPresenter;
import com.lorvidex.confirmed.ui.events_list.EventsListPresenterFactory;
import com.lorvidex.confirmed.ui.events_list.EventsListPresenterMembersInjector;
import com.lorvidex.confirmed.ui.events_list.ReleaseEventRecyclerItem;
import com.lorvidex.confirmed.ui.events_list.ReleaseEventRecyclerItemMembersInjector;
import com.lorvidex.confirmed.ui.events_list.ReleaseEventsFragment;
import com.lorvidex.confirmed.ui.events_list.ReleaseEventsFragmentMembersInjector;
import com.lorvidex.confirmed.ui.help.HelpFragment;
import com.lorvidex.confirmed.ui.help.HelpFragmentMembersInjector;
import com.lorvidex.confirmed.ui.help.HelpHandlerProvider;
import com.lorvidex.confirmed.ui.help.details.HelpDetailsActivity;
import com.lorvidex.confirmed.ui.help.details.HelpDetailsActivityMembersInjector;
import com.lorvidex.confirmed.ui.help.details.HelpDetailsCategoryFragment;
import com.lorvidex.confirmed.ui.help.details.HelpDetailsCategoryFragment_MembersInjector;
import com.lorvidex.confirmed.ui.help.details.HelpDetailsCategoryPresenter;
import com.lorvidex.confirmed.ui.help.details.HelpDetailsCategoryPresenter_Factory;
import com.lorvidex.confirmed.ui.help.details.HelpDetailsQuestionFragment;
import com.lorvidex.confirmed.ui.help.details.HelpDetailsQuestionFragment_MembersInjector;
import com.lorvidex.confirmed.ui.help.details.HelpDetailsQuestionPresenter_Factory;
import com.lorvidex.confirmed.ui.landing.LandingActivity;
import com.lorvidex.confirmed.ui.landing.LandingActivityMembersInjector;
import com.lorvidex.confirmed.ui.landing.LandingFragment;
import com.lorvidex.confirmed.ui.landing.LandingFragmentMembersInjector;
import com.lorvidex.confirmed.ui.landing.LandingPresenter;
import com.lorvidex.confirmed.ui.landing.LandingPresenterFactory;
import com.lorvidex.confirmed.ui.legal.TermsAndConditionsActivity;
import com.lorvidex.confirmed.ui.legal.TermsAndConditionsActivity_MembersInjector;
import com.lorvidex.confirmed.ui.legal.TermsAndConditionsFragment_MembersInjector;
import com.lorvidex.confirmed.ui.legal.TermsAndConditionsPresenter;
import com.lorvidex.confirmed.ui.legal.TermsAndConditionsPresenter_Factory;
import com.lorvidex.confirmed.ui.legal.TermsAndConditionsPresenter_MembersInjector;
import com.lorvidex.confirmed.ui.login.AccountEmailActivity;
import com.lorvidex.confirmed.ui.login.AccountEmailActivityMembersInjector;
import com.lorvidex.confirmed.ui.login.AccountEmailFragmentMembersInjector;
import com.lorvidex.confirmed.ui.login.AccountEmailPresenter;
import com.lorvidex.confirmed.ui.login.AccountEmailPresenterFactory;
import com.lorvidex.confirmed.ui.login.AccountEmailPresenterMembersInjector;
import com.lorvidex.confirmed.ui.login.AccountPasswordActivity;
import com.lorvidex.confirmed.ui.login.AccountPasswordActivityMembersInjector;
import com.lorvidex.confirmed.ui.login.AccountPasswordFragmentMembersInjector;
import com.lorvidex.confirmed.ui.login.AccountPasswordPresenter;
import com.lorvidex.confirmed.ui.login.AccountPasswordPresenterFactory;
import com.lorvidex.confirmed.ui.login.AccountPasswordPresenterMembersInjector;
import com.lorvidex.confirmed.ui.login.register.AccountAgeFragment;
import com.lorvidex.confirmed.ui.login.register.AccountAgeFragmentMembersInjector;
import com.lorvidex.confirmed.ui.login.register.AccountAgePresenterFactory;
import com.lorvidex.confirmed.ui.login.register.AccountConfirmFragment;
import com.lorvidex.confirmed.ui.login.register.AccountConfirmFragment_MembersInjector;
import com.lorvidex.confirmed.ui.login.register.AccountCreatePasswordFragment;
import com.lorvidex.confirmed.ui.login.register.AccountCreatePasswordFragment_MembersInjector;
import com.lorvidex.confirmed.ui.login.register.AccountCreatePasswordPresenterFactory;
import com.lorvidex.confirmed.ui.login.register.AccountNameFragment;
import com.lorvidex.confirmed.ui.login.register.AccountNameFragmentMembersInjector;
import com.lorvidex.confirmed.ui.login.register.AccountNamePresenterFactory;
import com.lorvidex.confirmed.ui.login.register.AccountPhoneFragment;
import com.lorvidex.confirmed.ui.login.register.AccountPhoneFragmentMembersInjector;
import com.lorvidex.confirmed.ui.login.register.AccountRequestNewCodeActivity;
import com.lorvidex.confirmed.ui.login.register.AccountRequestNewCodeActivityMembersInjector;
import com.lorvidex.confirmed.ui.login.register.AccountRequestNewCodeFragment;
import com.lorvidex.confirmed.ui.login.register.AccountRequestNewCodeFragmentMembersInjector;
import com.lorvidex.confirmed.ui.login.register.AccountRequestNewCodePresenterFactory;
import com.lorvidex.confirmed.ui.login.register.AccountSignUpActivity;
import com.lorvidex.confirmed.ui.login.register.AccountSignUpActivityMembersInjector;
import com.lorvidex.confirmed.ui.login.register.AccountSignUpFragmentMembersInjector;
import com.lorvidex.confirmed.ui.login.register.PresenterFactory;
import com.lorvidex.confirmed.ui.login.register.RegisterPresenterFactory;
import com.lorvidex.confirmed.ui.login.register.RegisterPresenterMembersInjector;
import com.lorvidex.confirmed.ui.login.register.loading.VerifyPhoneLoadingActivity;
import com.lorvidex.confirmed.ui.login.register.loading.VerifyPhoneLoadingActivity_MembersInjector;
import com.lorvidex.confirmed.ui.login.register.loading.VerifyPhoneLoadingFragment_MembersInjector;
import com.lorvidex.confirmed.ui.main.MainActivity;
import com.lorvidex.confirmed.ui.main.MainActivityMembersInjector;
import com.lorvidex.confirmed.ui.more.MoreFragment;
import com.lorvidex.confirmed.ui.more.MoreFragmentMembersInjector;
import com.lorvidex.confirmed.ui.more.MorePresenter_Factory;
import com.lorvidex.confirmed.ui.more.about.AboutActivity;
import com.lorvidex.confirmed.ui.more.about.AboutActivity_MembersInjector;
import com.lorvidex.confirmed.ui.more.about.AboutFragment_MembersInjector;
import com.lorvidex.confirmed.ui.more.about.AboutPresenter;
import com.lorvidex.confirmed.ui.more.about.AboutPresenter_Factory;
import com.lorvidex.confirmed.ui.more.privacy.InfoScreenActivity;
import com.lorvidex.confirmed.ui.more.privacy.InfoScreenActivity_MembersInjector;
import com.lorvidex.confirmed.ui.more.privacy.InfoScreenFragment;
import com.lorvidex.confirmed.ui.more.privacy.InfoScreenFragment_MembersInjector;
import com.lorvidex.confirmed.ui.notifications.NoNotificationsRecyclerItem;
import com.lorvidex.confirmed.ui.notifications.NoNotificationsRecyclerItemMembersInjector;
import com.lorvidex.confirmed.ui.notifications.NotificationRecyclerItem;
import com.lorvidex.confirmed.ui.notifications.NotificationRecyclerItemMembersInjector;
import com.lorvidex.confirmed.ui.notifications.NotificationsFragment;
import com.lorvidex.confirmed.ui.notifications.NotificationsFragmentMembersInjector;
import com.lorvidex.confirmed.ui.notifications.NotificationsListPresenter;
import com.lorvidex.confirmed.ui.notifications.NotificationsListPresenterFactory;
import com.lorvidex.confirmed.ui.notifications.promo.PromoAddidasAppActivity;
import com.lorvidex.confirmed.ui.notifications.promo.PromoAddidasAppActivity_MembersInjector;
import com.lorvidex.confirmed.ui.notifications.promo.PromoAdidasAppFragment_MembersInjector;
import com.lorvidex.confirmed.ui.notifications.promo.PromoAdidasAppPresenter;
import com.lorvidex.confirmed.ui.notifications.promo.PromoAdidasAppPresenter_Factory;
import com.lorvidex.confirmed.ui.notifications.promo.PromoChatbotActivity;
import com.lorvidex.confirmed.ui.notifications.promo.PromoChatbotActivity_MembersInjector;
import com.lorvidex.confirmed.ui.notifications.promo.PromoChatbotFragment_MembersInjector;
import com.lorvidex.confirmed.ui.notifications.promo.PromoChatbotPresenter;
import com.lorvidex.confirmed.ui.notifications.promo.PromoChatbotPresenter_Factory;
import com.lorvidex.confirmed.ui.onboarding.CountrySelectionActivity;
import com.lorvidex.confirmed.ui.onboarding.CountrySelectionActivityMembersInjector;
import com.lorvidex.confirmed.ui.onboarding.CountrySelectionFragment;
import com.lorvidex.confirmed.ui.onboarding.CountrySelectionFragment_MembersInjector;
import com.lorvidex.confirmed.ui.onboarding.CountrySelectionPresenter;
import com.lorvidex.confirmed.ui.onboarding.CountrySelectionPresenterFactory;
import com.lorvidex.confirmed.ui.onboarding.EnableLocationActivity;
import com.lorvidex.confirmed.ui.onboarding.EnableLocationActivity_MembersInjector;
import com.lorvidex.confirmed.ui.onboarding.EnableLocationFragment;
import com.lorvidex.confirmed.ui.onboarding.EnableLocationFragment_MembersInjector;
import com.lorvidex.confirmed.ui.onboarding.EnableLocationPresenterFactory;
import com.lorvidex.confirmed.ui.onboarding.EnablePushNotificationsActivity;
import com.lorvidex.confirmed.ui.onboarding.EnablePushNotificationsActivity_MembersInjector;
import com.lorvidex.confirmed.ui.onboarding.EnablePushNotificationsFragment;
import com.lorvidex.confirmed.ui.onboarding.EnablePushNotificationsFragment_MembersInjector;
import com.lorvidex.confirmed.ui.onboarding.EnablePushNotificationsPresenterFactory;
import com.lorvidex.confirmed.ui.onboarding.OnboardingActivity;
import com.lorvidex.confirmed.ui.onboarding.OnboardingActivity_MembersInjector;
import com.lorvidex.confirmed.ui.onboarding.OnboardingCompletionCallback_Factory;
import com.lorvidex.confirmed.ui.onboarding.OnboardingFragment;
import com.lorvidex.confirmed.ui.onboarding.OnboardingFragment_MembersInjector;
import com.lorvidex.confirmed.ui.onboarding.OnboardingPageFragment;
import com.lorvidex.confirmed.ui.onboarding.OnboardingPageFragment_MembersInjector;
import com.lorvidex.confirmed.ui.profile.edit.EditProfileActivity;
import com.lorvidex.confirmed.ui.profile.edit.EditProfileActivity_MembersInjector;
import com.lorvidex.confirmed.ui.profile.edit.EditProfileFragment;
import com.lorvidex.confirmed.ui.profile.edit.EditProfileFragment_MembersInjector;
import com.lorvidex.confirmed.ui.profile.edit.EditProfilePresenter_Factory;
import com.lorvidex.confirmed.ui.webview.WebViewActivity;
import com.lorvidex.confirmed.ui.webview.WebViewActivity_MembersInjector;
import com.lorvidex.confirmed.ui.webview.WebViewFragment_MembersInjector;
import com.lorvidex.confirmed.ui.webview.WebViewPresenter;
import com.lorvidex.confirmed.ui.webview.WebViewPresenter_Factory;
import com.lorvidex.confirmed.utils.prefs.KeyValueStore;
import com.lorvidex.confirmed.utils.prefs.StoreFactory;
import com.lorvidex.confirmed.utils.security.AppPreferences;
import dagger.MembersInjector;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import java.util.Map;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * The application's component, kept by hand in the form Dagger 2.11 generates: app-wide bindings
 * are made once (DoubleCheck), each Activity and Fragment is injected through its own subcomponent
 * found by its class in the dispatching injectors' maps.
 *
 * KeyValueStore bindings: the plain store (SharedPrefsStore, which falls back to the manifest
 * meta-data) is the default; the encrypted store the tokens live in (Adidas_4_5) is given to the
 * account classes; the older encrypted store (Adidas) only to the application, which moves its
 * entries once. LocalStrings: the app copy (AppStrings, the content file) is the default;
 * CountryStrings (the country copy) goes to AppModel and to DataManager's copy store.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Holds the application object given to the builder. InstanceFactory returns that same object on
   * every get(), and this provider also serves as the Context binding for every factory below.
   */
  private Provider<AdidasApplication> seedInstanceProvider;

  /**
   * The same provider object as seedInstanceProvider, cast to Provider<Context>. No separate
   * Context exists, so every factory that asks for a Context receives the application itself.
   */
  private Provider<Context> contextProvider;

  /**
   * The plain key-value store, one per component. keyValueStore() returns it, and so do most
   * presenter and fragment parameters of type KeyValueStore in this file.
   */
  private Provider<KeyValueStore> sharedPrefsStoreProvider;

  /**
   * The encrypted store built through SecondaryImageCacheFactory. Its readers here are the account
   * service, DataManager, AccountModel's members injector and the application's members injector.
   */
  private Provider<KeyValueStore> secureStoreProvider;

  /**
   * The second encrypted store, built through ImageCacheFactory. The application's members
   * injector is the only consumer in this file.
   */
  private Provider<KeyValueStore> oldSecureStoreProvider;

  /**
   * One Gson instance, shared by the RestApi factory, the Navigator factory, the socket JSON
   * message handler and the gson() accessor.
   */
  private Provider<Gson> gsonProvider;

  /**
   * LocalStrings backed by AppStrings. localStrings() returns it, and almost every activity,
   * fragment and presenter in this file receives it.
   */
  private Provider<LocalStrings> appStringsProvider;

  /**
   * LocalStrings backed by CountryStrings. Besides AppModel and DataManager, the info-screen and
   * terms-and-conditions fragment injectors receive it.
   */
  private Provider<LocalStrings> countryStringsProvider;

  /**
   * ResourceCache built by LruCacheFactory. It is shared by AppModel's members injector and the
   * claims data source, and DataManager's factory receives it in two separate parameters.
   */
  private Provider<ResourceCache> resourceCacheProvider;

  /**
   * The single AppModel. Nearly every screen reads it, and the accessor modelStore() returns it.
   */
  private Provider<AppModel> appModelProvider;

  /**
   * The OkHttp client. Within this component, only the Navigator factory is handed it.
   */
  private Provider<OkHttpClient> okHttpClientProvider;

  /**
   * The RestApi, created once from a fresh RetrofitModule together with Gson and the plain store.
   */
  private Provider<RestApi> restApiProvider;

  /**
   * InvalidatedCache built by PreferencesFactory. Its only consumer is the claims data source.
   */
  private Provider<InvalidatedCache> invalidatedCacheProvider;

  /**
   * CachedApi built by ClaimsDataSource_Factory. It is read by the inbox repository and by
   * DataManager.
   */
  private Provider<CachedApi> cachedApiProvider;

  /**
   * Raw-typed provider for the database helper. Its only consumer is SecureDatabaseFactory.
   */
  private Provider appDatabaseHelperProvider;

  /**
   * One SecureDatabase. The joined-events DAO, the selected-location table, the user store, the
   * inbox repository and DataManager all sit on top of it.
   */
  private Provider<SecureDatabase> secureDatabaseProvider;

  /**
   * The JoinedEventsDao over the secure database. The socket handlers, the countdown and error
   * presenters, the account service and the captcha repository share this one instance.
   */
  private Provider<JoinedEventsDao> joinedEventsDaoProvider;

  /**
   * The EventSelectedLocationTable over the secure database. It is used by the event mapper, the
   * account service and DataManager.
   */
  private Provider<EventSelectedLocationTable> eventSelectedLocationTableProvider;

  /**
   * The UserStore over the secure database. DataManager is its only consumer.
   */
  private Provider<UserStore> userStoreProvider;

  /**
   * AppPreferences built by ConfigStoreFactory. Only the voucher presenter's members injector
   * receives it.
   */
  private Provider<AppPreferences> appPreferencesProvider;

  /**
   * The SocketDataManager, built from the joined-events DAO and the application state tracker. It
   * is read by the event mapper and by the alternative-size and countdown presenters.
   */
  private Provider<SocketDataManager> socketDataManagerProvider;

  /**
   * The EventMapper built by ReleaseRepositoryFactory. It is read by DataManager and by the events
   * list loader.
   */
  private Provider<EventMapper> eventMapperProvider;

  /**
   * The SessionStore built by ConnectProviderFactory from the Context and the plain store. It is
   * passed to the account service, DataManager and the More fragment.
   */
  private Provider<SessionStore> connectProvider;

  /**
   * The InboxRepository, built from the cached API, the RestApi and the secure database.
   * DataManager is its only consumer here.
   */
  private Provider<InboxRepository> inboxRepositoryProvider;

  /**
   * Provider for DataManager. It starts as an empty DelegateFactory so that it can be handed to
   * the account service before it can produce anything; initialize() fills in the delegate later.
   */
  private Provider<DataManager> dataManagerProvider;

  /**
   * The AccountService built by ServiceFactory. It is passed to DataManager's members injector and
   * to almost every fragment and presenter.
   */
  private Provider<AccountService> accountServiceImplProvider;

  /**
   * The AlarmScheduler. After construction its fields are filled from AppModel, and it is injected
   * into DataManager and the events list loader.
   */
  private Provider<AlarmScheduler> alarmSchedulerProvider;

  /**
   * Members injector that sets the account service and the alarm scheduler on an
   * AccountRepository. ManagerProvider applies it to the DataManager it builds, which closes the
   * cycle with the account service.
   */
  private MembersInjector<AccountRepository> accountRepositoryMembersInjector;

  /**
   * An alias of dataManagerProvider. Anything that asks for an AccountRepository, such as the
   * About presenter, receives the DataManager singleton.
   */
  private Provider<AccountRepository> accountRepositoryProvider;

  /**
   * Single ApplicationStateTracker, read by the socket data manager, the Navigator, the push
   * receiver and the application.
   */
  private Provider<ApplicationStateTracker> applicationStateTrackerProvider;

  /**
   * Single LocationTracker. It is the first of the five root providers given to every fragment
   * injector, and it is also handed to several presenters and to the map views.
   */
  private Provider<LocationTracker> locationTrackerProvider;

  /**
   * The Navigator built by SocketManagerFactory. Every activity injector receives it, and many
   * socket handlers do too.
   */
  private Provider<Navigator> navigatorProvider;

  /**
   * Single CaptchaRepository, read by the application, the release-open and identify handlers and
   * the countdown presenter.
   */
  private Provider<CaptchaRepository> captchaRepositoryProvider;

  /**
   * The ErrorReporter singleton. errorReporter() returns it, and the application's members
   * injector receives it.
   */
  private Provider<ErrorReporter> crashlyticsErrorReporterProvider;

  /**
   * The AnalyticsTracker singleton. analyticsTracker(), the application and the events list
   * presenter share it.
   */
  private Provider<AnalyticsTracker> mParticleTrackerProvider;

  /**
   * The PushService singleton, built from the Context and DataManager. It is injected only into
   * the application.
   */
  private Provider<PushService> uaPushNotificationServiceProvider;

  /**
   * Provider that returns this component itself, so the application's members injector can hand
   * the component to the application.
   */
  private Provider<AppComponent> appComponentProvider;

  /**
   * Each get() returns a new About activity subcomponent builder. The Activity map stores this
   * provider under AboutActivity.class, and every provider field down to the MainActivity one
   * follows the same pattern for its own screen.
   */
  private Provider<AboutActivityBindings.AboutActivitySubcomponent.Builder> aboutActivitySubcomponentBuilderProvider;

  /**
   * The first of the fragment builder providers. Providers named after a Fragment go into the
   * support-fragment map rather than the Activity map.
   */
  private Provider<AboutFragmentBindings.AboutFragmentSubcomponent.Builder> aboutFragmentSubcomponentBuilderProvider;

  private Provider<AccountAgeFragmentBindings.AccountAgeFragmentSubcomponent.Builder> accountAgeFragmentSubcomponentBuilderProvider;

  private Provider<AccountConfirmFragmentBindings.AccountConfirmFragmentSubcomponent.Builder> accountConfirmFragmentSubcomponentBuilderProvider;

  private Provider<AccountCreatePasswordFragmentBindings.AccountCreatePasswordFragmentSubcomponent.Builder> accountCreatePasswordFragmentSubcomponentBuilderProvider;

  private Provider<AccountEmailActivityBindings.AccountEmailActivitySubcomponent.Builder> accountEmailActivitySubcomponentBuilderProvider;

  private Provider<AccountEmailFragmentBindings.AccountEmailFragmentSubcomponent.Builder> accountEmailFragmentSubcomponentBuilderProvider;

  private Provider<AccountNameFragmentBindings.AccountNameFragmentSubcomponent.Builder> accountNameFragmentSubcomponentBuilderProvider;

  private Provider<AccountPasswordActivityBindings.AccountPasswordActivitySubcomponent.Builder> accountPasswordActivitySubcomponentBuilderProvider;

  private Provider<AccountPasswordFragmentBindings.AccountPasswordFragmentSubcomponent.Builder> accountPasswordFragmentSubcomponentBuilderProvider;

  private Provider<AccountPhoneFragmentBindings.AccountPhoneFragmentSubcomponent.Builder> accountPhoneFragmentSubcomponentBuilderProvider;

  private Provider<AccountRequestNewCodeActivityBindings.AccountRequestNewCodeActivitySubcomponent.Builder> accountRequestNewCodeActivitySubcomponentBuilderProvider;

  private Provider<AccountRequestNewCodeFragmentBindings.AccountRequestNewCodeFragmentSubcomponent.Builder> accountRequestNewCodeFragmentSubcomponentBuilderProvider;

  private Provider<AccountSignUpActivityBindings.AccountSignUpActivitySubcomponent.Builder> accountSignUpActivitySubcomponentBuilderProvider;

  private Provider<AccountSignUpFragmentBindings.AccountSignUpFragmentSubcomponent.Builder> accountSignUpFragmentSubcomponentBuilderProvider;

  private Provider<AlternativeSizeActivityBindings.AlternativeSizeActivitySubcomponent.Builder> alternativeSizeActivitySubcomponentBuilderProvider;

  private Provider<AlternativeSizeFragmentBindings.AlternativeSizeFragmentSubcomponent.Builder> alternativeSizeFragmentSubcomponentBuilderProvider;

  private Provider<ConfirmedActivityBindings.ConfirmedActivitySubcomponent.Builder> confirmedActivitySubcomponentBuilderProvider;

  private Provider<ConfirmedFragmentBindings.ConfirmedFragmentSubcomponent.Builder> confirmedFragmentSubcomponentBuilderProvider;

  private Provider<ConfirmedSummaryActivityBindings.ConfirmedSummaryActivitySubcomponent.Builder> confirmedSummaryActivitySubcomponentBuilderProvider;

  private Provider<ConfirmedSummaryFragmentBindings.ConfirmedSummaryFragmentSubcomponent.Builder> confirmedSummaryFragmentSubcomponentBuilderProvider;

  private Provider<CountrySelectionActivityBindings.CountrySelectionActivitySubcomponent.Builder> countrySelectionActivitySubcomponentBuilderProvider;

  private Provider<CountrySelectionFragmentBindings.CountrySelectionFragmentSubcomponent.Builder> countrySelectionFragmentSubcomponentBuilderProvider;

  private Provider<DateDialogActivityBindings.DateDialogActivitySubcomponent.Builder> dateDialogActivitySubcomponentBuilderProvider;

  private Provider<DateDialogFragmentBindings.DateDialogFragmentSubcomponent.Builder> dateDialogFragmentSubcomponentBuilderProvider;

  private Provider<EditProfileActivityBindings.EditProfileActivitySubcomponent.Builder> editProfileActivitySubcomponentBuilderProvider;

  private Provider<EditProfileFragmentBindings.EditProfileFragmentSubcomponent.Builder> editProfileFragmentSubcomponentBuilderProvider;

  private Provider<EnableLocationActivityBindings.EnableLocationActivitySubcomponent.Builder> enableLocationActivitySubcomponentBuilderProvider;

  private Provider<EnableLocationFragmentBindings.EnableLocationFragmentSubcomponent.Builder> enableLocationFragmentSubcomponentBuilderProvider;

  private Provider<EnablePushNotificationsActivityBindings.EnablePushNotificationsActivitySubcomponent.Builder> enablePushNotificationsActivitySubcomponentBuilderProvider;

  private Provider<EnablePushNotificationsFragmentBindings.EnablePushNotificationsFragmentSubcomponent.Builder> enablePushNotificationsFragmentSubcomponentBuilderProvider;

  private Provider<EventDetailsActivityBindings.EventDetailsActivitySubcomponent.Builder> eventDetailsActivitySubcomponentBuilderProvider;

  private Provider<EventDetailsFragmentBindings.EventDetailsFragmentSubcomponent.Builder> eventDetailsFragmentSubcomponentBuilderProvider;

  private Provider<EventErrorActivityBindings.EventErrorActivitySubcomponent.Builder> eventErrorActivitySubcomponentBuilderProvider;

  private Provider<EventErrorFragmentBindings.EventErrorFragmentSubcomponent.Builder> eventErrorFragmentSubcomponentBuilderProvider;

  private Provider<EventZoneActivityBindings.EventZoneActivitySubcomponent.Builder> eventZoneActivitySubcomponentBuilderProvider;

  private Provider<EventZoneFragmentBindings.EventZoneFragmentSubcomponent.Builder> eventZoneFragmentSubcomponentBuilderProvider;

  private Provider<FullScreenErrorActivityBindings.FullScreenErrorActivitySubcomponent.Builder> fullScreenErrorActivitySubcomponentBuilderProvider;

  private Provider<FullscreenCountdownFragmentBindings.FullscreenCountdownFragmentSubcomponent.Builder> fullscreenCountdownFragmentSubcomponentBuilderProvider;

  private Provider<FullscreenErrorFragmentBindings.FullscreenErrorFragmentSubcomponent.Builder> fullscreenErrorFragmentSubcomponentBuilderProvider;

  private Provider<HelpDetailsActivityBindings.HelpDetailsActivitySubcomponent.Builder> helpDetailsActivitySubcomponentBuilderProvider;

  private Provider<HelpDetailsCategoryFragmentBindings.HelpDetailsCategoryFragmentSubcomponent.Builder> helpDetailsCategoryFragmentSubcomponentBuilderProvider;

  private Provider<HelpDetailsQuestionFragmentBindings.HelpDetailsQuestionFragmentSubcomponent.Builder> helpDetailsQuestionFragmentSubcomponentBuilderProvider;

  private Provider<HelpFragmentBindings.HelpFragmentSubcomponent.Builder> helpFragmentSubcomponentBuilderProvider;

  private Provider<ImagesFullscreenActivityBindings.ImagesFullscreenActivitySubcomponent.Builder> imagesFullscreenActivitySubcomponentBuilderProvider;

  private Provider<ImagesFullscreenFragmentBindings.ImagesFullscreenFragmentSubcomponent.Builder> imagesFullscreenFragmentSubcomponentBuilderProvider;

  private Provider<InfoScreenActivityBindings.InfoScreenActivitySubcomponent.Builder> infoScreenActivitySubcomponentBuilderProvider;

  private Provider<InfoScreenFragmentBindings.InfoScreenFragmentSubcomponent.Builder> infoScreenFragmentSubcomponentBuilderProvider;

  private Provider<LandingActivityBindings.LandingActivitySubcomponent.Builder> landingActivitySubcomponentBuilderProvider;

  private Provider<LandingFragmentBindings.LandingFragmentSubcomponent.Builder> landingFragmentSubcomponentBuilderProvider;

  private Provider<MessageDialogActivityBindings.MessageDialogActivitySubcomponent.Builder> messageDialogActivitySubcomponentBuilderProvider;

  private Provider<MessageDialogFragmentBindings.MessageDialogFragmentSubcomponent.Builder> messageDialogFragmentSubcomponentBuilderProvider;

  private Provider<MoreFragmentBindings.MoreFragmentSubcomponent.Builder> moreFragmentSubcomponentBuilderProvider;

  private Provider<NotImplementedFragmentBindings.NotImplementedFragmentSubcomponent.Builder> notImplementedFragmentSubcomponentBuilderProvider;

  private Provider<NotificationsFragmentBindings.NotificationsFragmentSubcomponent.Builder> notificationsFragmentSubcomponentBuilderProvider;

  private Provider<OnboardingActivityBindings.OnboardingActivitySubcomponent.Builder> onboardingActivitySubcomponentBuilderProvider;

  private Provider<OnboardingFragmentBindings.OnboardingFragmentSubcomponent.Builder> onboardingFragmentSubcomponentBuilderProvider;

  private Provider<OnboardingPageFragmentBindings.OnboardingPageFragmentSubcomponent.Builder> onboardingPageFragmentSubcomponentBuilderProvider;

  private Provider<PermissionRequestActivityBindings.PermissionRequestActivitySubcomponent.Builder> permissionRequestActivitySubcomponentBuilderProvider;

  private Provider<PickupCompleteActivityBindings.PickupCompleteActivitySubcomponent.Builder> pickupCompleteActivitySubcomponentBuilderProvider;

  private Provider<PickupCompleteFragmentBindings.PickupCompleteFragmentSubcomponent.Builder> pickupCompleteFragmentSubcomponentBuilderProvider;

  private Provider<PickupLocationActivityBindings.PickupLocationActivitySubcomponent.Builder> pickupLocationActivitySubcomponentBuilderProvider;

  private Provider<PickupLocationFragmentBindings.PickupLocationFragmentSubcomponent.Builder> pickupLocationFragmentSubcomponentBuilderProvider;

  private Provider<PromoAddidasAppActivityBindings.PromoAddidasAppActivitySubcomponent.Builder> promoAddidasAppActivitySubcomponentBuilderProvider;

  private Provider<PromoAdidasAppFragmentBindings.PromoAdidasAppFragmentSubcomponent.Builder> promoAdidasAppFragmentSubcomponentBuilderProvider;

  private Provider<PromoChatbotActivityBindings.PromoChatbotActivitySubcomponent.Builder> promoChatbotActivitySubcomponentBuilderProvider;

  private Provider<PromoChatbotFragmentBindings.PromoChatbotFragmentSubcomponent.Builder> promoChatbotFragmentSubcomponentBuilderProvider;

  private Provider<RateDialogActivityBindings.RateDialogActivitySubcomponent.Builder> rateDialogActivitySubcomponentBuilderProvider;

  private Provider<RateDialogFragmentBindings.RateDialogFragmentSubcomponent.Builder> rateDialogFragmentSubcomponentBuilderProvider;

  private Provider<ReleaseEventsFragmentBindings.ReleaseEventsFragmentSubcomponent.Builder> releaseEventsFragmentSubcomponentBuilderProvider;

  private Provider<SignupCompleteActivityBindings.SignupCompleteActivitySubcomponent.Builder> signupCompleteActivitySubcomponentBuilderProvider;

  private Provider<SignupCompleteFragmentBindings.SignupCompleteFragmentSubcomponent.Builder> signupCompleteFragmentSubcomponentBuilderProvider;

  private Provider<SizeRangeConfirmDialogActivityBindings.SizeRangeConfirmDialogActivitySubcomponent.Builder> sizeRangeConfirmDialogActivitySubcomponentBuilderProvider;

  private Provider<SizeRangeConfirmDialogFragmentBindings.SizeRangeConfirmDialogFragmentSubcomponent.Builder> sizeRangeConfirmDialogFragmentSubcomponentBuilderProvider;

  private Provider<SizeSelectorActivityBindings.SizeSelectorActivitySubcomponent.Builder> sizeSelectorActivitySubcomponentBuilderProvider;

  private Provider<SizeSelectorFragmentBindings.SizeSelectorFragmentSubcomponent.Builder> sizeSelectorFragmentSubcomponentBuilderProvider;

  private Provider<TermsAndConditionsActivityBindings.TermsAndConditionsActivitySubcomponent.Builder> termsAndConditionsActivitySubcomponentBuilderProvider;

  private Provider<TermsAndConditionsFragmentBindings.TermsAndConditionsFragmentSubcomponent.Builder> termsAndConditionsFragmentSubcomponentBuilderProvider;

  private Provider<VerifyPhoneLoadingActivityBindings.VerifyPhoneLoadingActivitySubcomponent.Builder> verifyPhoneLoadingActivitySubcomponentBuilderProvider;

  private Provider<VerifyPhoneLoadingFragmentBindings.VerifyPhoneLoadingFragmentSubcomponent.Builder> verifyPhoneLoadingFragmentSubcomponentBuilderProvider;

  private Provider<VoucherActivityBindings.VoucherActivitySubcomponent.Builder> voucherActivitySubcomponentBuilderProvider;

  private Provider<VoucherFragmentBindings.VoucherFragmentSubcomponent.Builder> voucherFragmentSubcomponentBuilderProvider;

  private Provider<WebViewActivityBindings.WebViewActivitySubcomponent.Builder> webViewActivitySubcomponentBuilderProvider;

  private Provider<WebViewFragmentBindings.WebViewFragmentSubcomponent.Builder> webViewFragmentSubcomponentBuilderProvider;

  /**
   * The MainActivity builder provider. Its map entry is the last put in the Activity map.
   */
  private Provider<MainActivityBindings.MainActivitySubcomponent.Builder> mainActivitySubcomponentBuilderProvider;

  /**
   * Maps each Activity class to the provider of its subcomponent builder. The Activity dispatcher
   * looks up an activity's exact runtime class here, so a subclass of a listed activity has no
   * entry of its own.
   */
  private Provider<Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>>
      mapOfActivityInjectorFactoriesProvider;

  /**
   * The Activity dispatcher. The application's members injector receives it, and activities are
   * injected through it.
   */
  private Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorOfActivityProvider;

  /**
   * Dispatcher for BroadcastReceivers, backed by an empty map. Injecting any receiver through it
   * finds no factory, and dagger.android rejects that call with an IllegalArgumentException.
   */
  private Provider<DispatchingAndroidInjector<BroadcastReceiver>> dispatchingAndroidInjectorOfBroadcastReceiverProvider;

  /**
   * Dispatcher for framework (android.app) Fragments, also backed by an empty map. Only
   * support-library fragments have entries in this file.
   */
  private Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorOfFragmentProvider;

  /**
   * Dispatcher for Services, backed by an empty map.
   */
  private Provider<DispatchingAndroidInjector<Service>> dispatchingAndroidInjectorOfServiceProvider;

  /**
   * Dispatcher for ContentProviders, backed by an empty map.
   */
  private Provider<DispatchingAndroidInjector<ContentProvider>> dispatchingAndroidInjectorOfContentProviderProvider;

  /**
   * Maps each support Fragment class, including fragments nested in an activity class, to its
   * subcomponent builder provider.
   */
  private Provider<Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>>
      mapOfSupportFragmentInjectorFactoriesProvider;

  /**
   * The support-fragment dispatcher that the application's members injector receives.
   */
  private Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>> dispatchingAndroidInjectorOfSupportFragmentProvider;

  /**
   * Fills the application's members: the six dispatchers, this component and the app-wide
   * services. It is built last among the root wiring because it needs nearly every other provider.
   */
  private MembersInjector<AdidasApplication> adidasApplicationMembersInjector;

  /**
   * Injects the Navigator and AppModel into a SocketCommandSingle handed to inject().
   */
  private MembersInjector<SocketCommandSingle> socketCommandSingleMembersInjector;

  /**
   * Built by SyncHandlerMembersInjector. It injects the Navigator, the joined-events DAO and
   * DataManager into a ClaimUpdateHandler.
   */
  private MembersInjector<ClaimUpdateHandler> claimUpdateHandlerMembersInjector;

  /**
   * Injects the Navigator and the joined-events DAO into a SocketEventHandler.
   */
  private MembersInjector<SocketEventHandler> socketEventHandlerMembersInjector;

  /**
   * Injects the Navigator, the joined-events DAO and the captcha repository into a
   * ReleaseOpenHandler.
   */
  private MembersInjector<ReleaseOpenHandler> releaseOpenHandlerMembersInjector;

  /**
   * Injects only Gson into a SocketJsonMessageHandler.
   */
  private MembersInjector<SocketJsonMessageHandler> socketJsonMessageHandlerMembersInjector;

  /**
   * Injects only the Navigator into a SocketMessageHandler.
   */
  private MembersInjector<SocketMessageHandler> socketMessageHandlerMembersInjector;

  /**
   * Built by ClientSocketMembersInjector. It injects AppModel into a SocketSyncMessageHandler.
   */
  private MembersInjector<SocketSyncMessageHandler> socketSyncMessageHandlerMembersInjector;

  /**
   * Built by ClientIdentifyMembersInjector. It injects the Navigator, the joined-events DAO and
   * the captcha repository into a ClientIdentifyHandler.
   */
  private MembersInjector<ClientIdentifyHandler> clientIdentifyHandlerMembersInjector;

  /**
   * Injects the Navigator and the joined-events DAO into a SyncMessageHandler.
   */
  private MembersInjector<SyncMessageHandler> syncMessageHandlerMembersInjector;

  /**
   * Injects the encrypted store into an AccountModel.
   */
  private MembersInjector<AccountModel> accountModelMembersInjector;

  /**
   * Injects the app strings, AppModel and the location tracker into an EventModel.
   */
  private MembersInjector<EventModel> eventModelMembersInjector;

  /**
   * Built by ClaimTimerMembersInjector. It injects AppModel into an EventSession.
   */
  private MembersInjector<EventSession> eventSessionMembersInjector;

  /**
   * Built by PushReceiverInjector. It injects the application state tracker and DataManager into a
   * PushIntentReceiver.
   */
  private MembersInjector<PushIntentReceiver> pushIntentReceiverMembersInjector;

  /**
   * Injects the app strings into a button widget. The check box, edit text and text view injectors
   * below also receive only the app strings.
   */
  private MembersInjector<AdidasButton> adidasButtonMembersInjector;

  private MembersInjector<AdidasCheckBox> adidasCheckBoxMembersInjector;

  private MembersInjector<AdidasEditText> adidasEditTextMembersInjector;

  private MembersInjector<AdidasTextView> adidasTextViewMembersInjector;

  /**
   * Injects the plain store into a RatePresenter. This path is separate from the rate dialog
   * fragment's subcomponent, which wires no presenter.
   */
  private MembersInjector<RatePresenter> ratePresenterMembersInjector;

  /**
   * Injects the app strings into an ErrorLayout.
   */
  private MembersInjector<ErrorLayout> errorLayoutMembersInjector;

  /**
   * Built by EventDetailsPresenter_MembersInjector from the location tracker and AppModel. The
   * event details fragment subcomponent uses a different injector,
   * EventDetailsPresenter3_MembersInjector, for its own presenter.
   */
  private MembersInjector<EventDetailsPresenter2> eventDetailsPresenter2MembersInjector;

  /**
   * Injects the app strings into a release event list item. The two notification list item
   * injectors below also receive only the app strings.
   */
  private MembersInjector<ReleaseEventRecyclerItem> releaseEventRecyclerItemMembersInjector;

  private MembersInjector<NoNotificationsRecyclerItem> noNotificationsRecyclerItemMembersInjector;

  private MembersInjector<NotificationRecyclerItem> notificationRecyclerItemMembersInjector;

  /**
   * Only Builder.build() calls this, and only after checking the seed. Every provider is assigned
   * before the constructor returns, so the accessors and inject methods work at once.
   */
  private DaggerAppComponent(Builder builder) {
    // Runs only when assertions are enabled. build() always passes itself here.
    assert builder != null;
    initialize(builder);
  }

  /**
   * The entry point. It returns an unseeded builder; seedInstance() must receive a non-null
   * application before build(), or build() throws IllegalStateException.
   */
  public static AppComponent.AppComponentBuilder builder() {
    return new Builder();
  }

  /**
   * Order matters throughout this method. Each create() call receives a provider field's current
   * value, so a field must be assigned before any line that passes it; a line moved above its
   * dependency would hand over null. The one deliberate forward reference is the DataManager
   * DelegateFactory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The application becomes the root instance. build() has already rejected a missing seed, so
    // this value is non-null.
    this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
    // An unchecked cast lets the application serve as the Context binding without adding another
    // provider object.
    this.contextProvider = (Provider) seedInstanceProvider;
    // DoubleCheck makes the store a singleton for this component: the first get() builds it and
    // later calls, from any thread, return the same object. A second component built from another
    // Builder would have its own store.
    this.sharedPrefsStoreProvider = (Provider) DoubleCheck.provider(StoreFactory.create(contextProvider));
    // The encrypted store is scoped the same way as the plain store. Only the Context goes in.
    this.secureStoreProvider = DoubleCheck.provider(SecondaryImageCacheFactory.create(contextProvider));
    // The second encrypted store also gets only the Context and is scoped once.
    this.oldSecureStoreProvider = DoubleCheck.provider(ImageCacheFactory.create(contextProvider));
    // Gson needs no inputs, and one instance serves every consumer.
    this.gsonProvider = DoubleCheck.provider(GsonFactory.create());
    // The no-op members injector means nothing is set on AppStrings after construction. Its
    // constructor receives the Context and the plain store.
    this.appStringsProvider =
        (Provider) DoubleCheck.provider(
            AppStringsFactory.create(
                MembersInjectors.<AppStrings>noOp(), contextProvider, sharedPrefsStoreProvider));
    // The same inputs as the app strings, but a separate factory and a separate singleton, so the
    // two LocalStrings bindings never share an instance.
    this.countryStringsProvider =
        (Provider) DoubleCheck.provider(
            CountryStringsFactory.create(
                MembersInjectors.<CountryStrings>noOp(), contextProvider, sharedPrefsStoreProvider));
    // The resource cache needs only the Context. It has to precede AppModel, the claims data
    // source and DataManager, which all take it.
    this.resourceCacheProvider = DoubleCheck.provider(LruCacheFactory.create(contextProvider));
    // AppModel_MembersInjector sets the resource cache on AppModel after the constructor runs. The
    // constructor receives the plain store and the country strings, not the app strings.
    this.appModelProvider =
        DoubleCheck.provider(
            AppModel_Factory.create(
                AppModel_MembersInjector.create(resourceCacheProvider),
                sharedPrefsStoreProvider,
                countryStringsProvider));
    // The client factory takes no inputs. It is scoped here so that the Navigator always sees the
    // same client.
    this.okHttpClientProvider = DoubleCheck.provider(OkHttpClientFactory.create());
    // A new RetrofitModule instance is created inline; DoubleCheck still makes the resulting
    // RestApi a single instance.
    this.restApiProvider =
        DoubleCheck.provider(
            RestApiFactory.create(new RetrofitModule(), gsonProvider, sharedPrefsStoreProvider));
    // The InvalidatedCache needs only the Context, and it must be in place before the claims data
    // source.
    this.invalidatedCacheProvider = DoubleCheck.provider(PreferencesFactory.create(contextProvider));
    // The claims data source combines the Context, the invalidated cache and the resource cache
    // into the CachedApi.
    this.cachedApiProvider =
        DoubleCheck.provider(
            ClaimsDataSource_Factory.create(
                contextProvider, invalidatedCacheProvider, resourceCacheProvider));
    // The database helper gets a raw no-op members injector and the Context. The secure database
    // below depends on it.
    this.appDatabaseHelperProvider =
        DoubleCheck.provider(
            AppDatabaseHelperFactory.create(
                MembersInjectors.noOp(), contextProvider));
    // SecureDatabase receives the helper provider and the Context. Its DoubleCheck makes every
    // consumer below share one database object.
    this.secureDatabaseProvider =
        DoubleCheck.provider(SecureDatabaseFactory.create(appDatabaseHelperProvider, contextProvider));
    // CacheFactory turns the secure database into the JoinedEventsDao. The no-op injector sets
    // nothing afterwards.
    this.joinedEventsDaoProvider =
        DoubleCheck.provider(
            CacheFactory.create(MembersInjectors.<JoinedEventsDao>noOp(), secureDatabaseProvider));
    // Builds the selected-location table over the same secure database, with no field injection
    // afterwards.
    this.eventSelectedLocationTableProvider =
        DoubleCheck.provider(
            EventSelectedLocationTableFactory.create(
                MembersInjectors.<EventSelectedLocationTable>noOp(), secureDatabaseProvider));
    // The user store only needs the secure database.
    this.userStoreProvider = DoubleCheck.provider(UserStoreFactory.create(secureDatabaseProvider));
    // AppPreferences needs only the Context. In this file the voucher presenter is its sole
    // consumer.
    this.appPreferencesProvider = DoubleCheck.provider(ConfigStoreFactory.create(contextProvider));
    // Assigned here because the socket data manager is the first line that passes it on.
    this.applicationStateTrackerProvider = DoubleCheck.provider(TrackerFactory.create());
    // The socket data manager reads the joined-events DAO and the state tracker, both assigned
    // above.
    this.socketDataManagerProvider =
        DoubleCheck.provider(
            SocketDataManagerFactory.create(joinedEventsDaoProvider, applicationStateTrackerProvider));
    // The event mapper receives four already-built singletons: AppModel, the joined-events DAO,
    // the selected-location table and the socket data manager.
    this.eventMapperProvider =
        DoubleCheck.provider(
            ReleaseRepositoryFactory.create(
                appModelProvider,
                joinedEventsDaoProvider,
                eventSelectedLocationTableProvider,
                socketDataManagerProvider));
    // The cast lets the ConnectProviderFactory result stand in as the SessionStore binding.
    this.connectProvider =
        (Provider) DoubleCheck.provider(
            ConnectProviderFactory.create(contextProvider, sharedPrefsStoreProvider));
    // The inbox repository needs the cached API, the RestApi and the secure database, all assigned
    // above, and it must precede DataManager, which takes it.
    this.inboxRepositoryProvider =
        DoubleCheck.provider(
            InboxDataManagerFactory.create(cachedApiProvider, restApiProvider, secureDatabaseProvider));
    // DataManager and the account service need each other: the delegate is filled in below.
    this.dataManagerProvider = new DelegateFactory<>();
    // ServiceFactory receives dataManagerProvider while the delegate is still empty. DoubleCheck
    // defers building the service to its first get(), which normally comes after initialize() has
    // set the delegate; a get() on the empty delegate before that point would fail.
    this.accountServiceImplProvider =
        (Provider) DoubleCheck.provider(
            ServiceFactory.create(
                connectProvider,
                appModelProvider,
                secureStoreProvider,
                dataManagerProvider,
                sharedPrefsStoreProvider,
                joinedEventsDaoProvider,
                eventSelectedLocationTableProvider));
    // The alarm scheduler's only injected field source is AppModel.
    this.alarmSchedulerProvider =
        DoubleCheck.provider(
            AlarmSchedulerFactory.create(AlarmSchedulerMembersInjector.create(appModelProvider)));
    // This injector pairs the account service with the alarm scheduler. ManagerProvider applies it
    // to the new DataManager, so DataManager gets the service through a field rather than its
    // constructor.
    this.accountRepositoryMembersInjector =
        ManagerMembersInjector.create(accountServiceImplProvider, alarmSchedulerProvider);
    ((DelegateFactory<DataManager>) dataManagerProvider)
        .setDelegatedProvider(
            DoubleCheck.provider(
                ManagerProvider.create(
                    accountRepositoryMembersInjector,
                    cachedApiProvider,
                    restApiProvider,
                    appModelProvider,
                    userStoreProvider,
                    resourceCacheProvider,
                    appStringsProvider,
                    secureStoreProvider,
                    sharedPrefsStoreProvider,
                    countryStringsProvider,
                    resourceCacheProvider,
                    secureDatabaseProvider,
                    connectProvider,
                    joinedEventsDaoProvider,
                    eventMapperProvider,
                    eventSelectedLocationTableProvider,
                    inboxRepositoryProvider)));
    // Assigned after the delegate is set, so this alias resolves to the same scoped DataManager.
    this.accountRepositoryProvider = (Provider) dataManagerProvider;
    // The location tracker needs only the Context. Fragment injectors, several presenters and the
    // map views read it.
    this.locationTrackerProvider = DoubleCheck.provider(LocationTrackerFactory.create(contextProvider));
    // The Navigator combines the OkHttp client, DataManager, the Context, the state tracker,
    // AppModel and Gson. It follows the delegate setup, so its DataManager provider is already
    // complete.
    this.navigatorProvider =
        DoubleCheck.provider(
            SocketManagerFactory.create(
                okHttpClientProvider,
                dataManagerProvider,
                contextProvider,
                applicationStateTrackerProvider,
                appModelProvider,
                gsonProvider));
    // CaptchaRepositoryFactory takes two KeyValueStore parameters, and both receive the same
    // plain-store singleton.
    this.captchaRepositoryProvider =
        DoubleCheck.provider(
            CaptchaRepositoryFactory.create(
                contextProvider,
                restApiProvider,
                joinedEventsDaoProvider,
                sharedPrefsStoreProvider,
                sharedPrefsStoreProvider));
    // The error reporter is built from the Context only and is cast to the ErrorReporter binding.
    this.crashlyticsErrorReporterProvider =
        (Provider) DoubleCheck.provider(CrashlyticsErrorReporterFactory.create(contextProvider));
    // The analytics tracker is built from the Context only and is cast to the AnalyticsTracker
    // binding.
    this.mParticleTrackerProvider =
        (Provider) DoubleCheck.provider(MParticleTrackerFactory.create(contextProvider));
    // The push service takes the Context and DataManager; the cast exposes it as PushService.
    this.uaPushNotificationServiceProvider =
        (Provider) DoubleCheck.provider(PushManagerFactory.create(contextProvider, dataManagerProvider));
    // Wraps this component so the application can receive it like any other dependency.
    this.appComponentProvider = InstanceFactory.<AppComponent>create(this);

    // The anonymous Factory is not wrapped in DoubleCheck, so each injected object gets a new
    // builder and then a new subcomponent. The builder classes are inner classes, which is why
    // they can be created here and can reach the root providers.
    this.aboutActivitySubcomponentBuilderProvider =
        new dagger.internal.Factory<AboutActivityBindings.AboutActivitySubcomponent.Builder>() {
          @Override
          public AboutActivityBindings.AboutActivitySubcomponent.Builder get() {
            return new AboutActivitySubcomponentBuilder();
          }
        };
    this.aboutFragmentSubcomponentBuilderProvider =
        new dagger.internal.Factory<AboutFragmentBindings.AboutFragmentSubcomponent.Builder>() {
          @Override
          public AboutFragmentBindings.AboutFragmentSubcomponent.Builder get() {
            return new AboutFragmentSubcomponentBuilder();
          }
        };
    this.accountAgeFragmentSubcomponentBuilderProvider =
        new dagger.internal.Factory<AccountAgeFragmentBindings.AccountAgeFragmentSubcomponent.Builder>() {
          @Override
          public AccountAgeFragmentBindings.AccountAgeFragmentSubcomponent.Builder get() {
            return new AccountAgeFragmentSubcomponentBuilder();
          }
        };
    this.accountConfirmFragmentSubcomponentBuilderProvider =
        new dagger.internal.Factory<AccountConfirmFragmentBindings.AccountConfirmFragmentSubcomponent.Builder>() {
          @Override
          public AccountConfirmFragmentBindings.AccountConfirmFragmentSubcomponent.Builder get() {
            return new AccountConfirmFragmentSubcomponentBuilder();
          }
        };
    this.accountCreatePasswordFragmentSubcomponentBuilderProvider =
        new dagger.internal.Factory<AccountCreatePasswordFragmentBindings.AccountCreatePasswordFragmentSubcomponent.Builder>() {
          @Override
          public AccountCreatePasswordFragmentBindings.AccountCreatePasswordFragmentSubcomponent.Builder get() {
            return new AccountCreatePasswordFragmentSubcomponentBuilder();
          }
        };
    this.accountEmailActivitySubcomponentBuilderProvider =
        new dagger.internal.Factory<AccountEmailActivityBindings.AccountEmailActivitySubcomponent.Builder>() {
          @Override
          public AccountEmailActivityBindings.AccountEmailActivitySubcomponent.Builder get() {
            return new AccountEmailActivitySubcomponentBuilder();
          }
        };
    this.accountEmailFragmentSubcomponentBuilderProvider =
        new dagger.internal.Factory<AccountEmailFragmentBindings.AccountEmailFragmentSubcomponent.Builder>() {
          @Override
          public AccountEmailFragmentBindings.AccountEmailFragmentSubcomponent.Builder get() {
            return new AccountEmailFragmentSubcomponentBuilder();
          }
        };
    this.accountNameFragmentSubcomponentBuilderProvider =
        new dagger.internal.Factory<AccountNameFragmentBindings.AccountNameFragmentSubcomponent.Builder>() {
          @Override
          public AccountNameFragmentBindings.AccountNameFragmentSubcomponent.Builder get() {
            return new AccountNameFragmentSubcomponentBuilder();
          }
        };
    this.accountPasswordActivitySubcomponentBuilderProvider =
        new dagger.internal.Factory<AccountPasswordActivityBindings.AccountPasswordActivitySubcomponent.Builder>() {
          @Override
          public AccountPasswordActivityBindings.AccountPasswordActivitySubcomponent.Builder get() {
            return new AccountPasswordActivitySubcomponentBuilder();
          }
        };
    this.accountPasswordFragmentSubcomponentBuilderProvider =
        new dagger.internal.Factory<AccountPasswordFragmentBindings.AccountPasswordFragmentSubcomponent.Builder>() {
          @Override
          public AccountPasswordFragmentBindings.AccountPasswordFragmentSubcomponent.Builder get() {
            return new AccountPasswordFragmentSubcomponentBuilder();
          }
        };
    this.accountPhoneFragmentSubcomponentBuilderProvider =
        new dagger.internal.Factory<AccountPhoneFragmentBindings.AccountPhoneFragmentSubcomponent.Builder>() {
          @Override
          public AccountPhoneFragmentBindings.AccountPhoneFragmentSubcomponent.Builder get() {
            return new AccountPhoneFragmentSubcomponentBuilder();
          }
        };
    this.accountRequestNewCodeActivitySubcomponentBuilderProvider =
        new dagger.internal.Factory<AccountRequestNewCodeActivityBindings.AccountRequestNewCodeActivitySubcomponent.Builder>() {
          @Override
          public AccountRequestNewCodeActivityBindings.AccountRequestNewCodeActivitySubcomponent.Builder get() {
            return new AccountRequestNewCodeActivitySubcomponentBuilder();
          }
        };
    this.accountRequestNewCodeFragmentSubcomponentBuilderProvider =
        new dagger.internal.Factory<AccountRequestNewCodeFragmentBindings.AccountRequestNewCodeFragmentSubcomponent.Builder>() {
          @Override
          public AccountRequestNewCodeFragmentBindings.AccountRequestNewCodeFragmentSubcomponent.Builder get() {
            return new AccountRequestNewCodeFragmentSubcomponentBuilder();
          }
        };
    this.accountSignUpActivitySubcomponentBuilderProvider =
        new dagger.internal.Factory<AccountSignUpActivityBindings.AccountSignUpActivitySubcomponent.Builder>() {
          @Override
          public AccountSignUpActivityBindings.AccountSignUpActivitySubcomponent.Builder get() {
            return new AccountSignUpActivitySubcomponentBuilder();
          }
        };
    this.accountSignUpFragmentSubcomponentBuilderProvider =
        new dagger.internal.Factory<AccountSignUpFragmentBindings.AccountSignUpFragmentSubcomponent.Builder>() {
          @Override
          public AccountSignUpFragmentBindings.AccountSignUpFragmentSubcomponent.Builder get() {
            return new AccountSignUpFragmentSubcomponentBuilder();
          }
        };
    this.alternativeSizeActivitySubcomponentBuilderProvider =
        new dagger.internal.Factory<AlternativeSizeActivityBindings.AlternativeSizeActivitySubcomponent.Builder>() {
          @Override
          public AlternativeSizeActivityBindings.AlternativeSizeActivitySubcomponent.Builder get() {
            return new AlternativeSizeActivitySubcomponentBuilder();
          }
        };
    this.alternativeSizeFragmentSubcomponentBuilderProvider =
        new dagger.internal.Factory<AlternativeSizeFragmentBindings.AlternativeSizeFragmentSubcomponent.Builder>() {
          @Override
          public AlternativeSizeFragmentBindings.AlternativeSizeFragmentSubcomponent.Builder get() {
            return new AlternativeSizeFragmentSubcomponentBuilder();
          }
        };
    this.confirmedActivitySubcomponentBuilderProvider =
        new dagger.internal.Factory<ConfirmedActivityBindings.ConfirmedActivitySubcomponent.Builder>() {
          @Override
          public ConfirmedActivityBindings.ConfirmedActivitySubcomponent.Builder get() {
            return new ConfirmedActivitySubcomponentBuilder();
          }
        };
    this.confirmedFragmentSubcomponentBuilderProvider =
        new dagger.internal.Factory<ConfirmedFragmentBindings.ConfirmedFragmentSubcomponent.Builder>() {
          @Override
          public ConfirmedFragmentBindings.ConfirmedFragmentSubcomponent.Builder get() {
            return new ConfirmedFragmentSubcomponentBuilder();
          }
        };
    this.confirmedSummaryActivitySubcomponentBuilderProvider =
        new dagger.internal.Factory<ConfirmedSummaryActivityBindings.ConfirmedSummaryActivitySubcomponent.Builder>() {
          @Override
          public ConfirmedSummaryActivityBindings.ConfirmedSummaryActivitySubcomponent.Builder get() {
            return new ConfirmedSummaryActivitySubcomponentBuilder();
          }
        };
    this.confirmedSummaryFragmentSubcomponentBuilderProvider =
        new dagger.internal.Factory<ConfirmedSummaryFragmentBindings.ConfirmedSummaryFragmentSubcomponent.Builder>() {
          @Override
          public ConfirmedSummaryFragmentBindings.ConfirmedSummaryFragmentSubcomponent.Builder get() {
            return new ConfirmedSummaryFragmentSubcomponentBuilder();
          }
        };
    this.countrySelectionActivitySubcomponentBuilderProvider =
        new dagger.internal.Factory<CountrySelectionActivityBindings.CountrySelectionActivitySubcomponent.Builder>() {
          @Override
          public CountrySelectionActivityBindings.CountrySelectionActivitySubcomponent.Builder get() {
            return new CountrySelectionActivitySubcomponentBuilder();
          }
        };
    this.countrySelectionFragmentSubcomponentBuilderProvider =
        new dagger.internal.Factory<CountrySelectionFragmentBindings.CountrySelectionFragmentSubcomponent.Builder>() {
          @Override
          public CountrySelectionFragmentBindings.CountrySelectionFragmentSubcomponent.Builder get() {
            return new CountrySelectionFragmentSubcomponentBuilder();
          }
        };
    this.dateDialogActivitySubcomponentBuilderProvider =
        new dagger.internal.Factory<DateDialogActivityBindings.DateDialogActivitySubcomponent.Builder>() {
          @Override
          public DateDialogActivityBindings.DateDialogActivitySubcomponent.Builder get() {
            return new DateDialogActivitySubcomponentBuilder();
          }
        };
    this.dateDialogFragmentSubcomponentBuilderProvider =
        new dagger.internal.Factory<DateDialogFragmentBindings.DateDialogFragmentSubcomponent.Builder>() {
          @Override
          public DateDialogFragmentBindings.DateDialogFragmentSubcomponent.Builder get() {
            return new DateDialogFragmentSubcomponentBuilder();
          }
        };
    this.editProfileActivitySubcomponentBuilderProvider =
        new dagger.internal.Factory<EditProfileActivityBindings.EditProfileActivitySubcomponent.Builder>() {
          @Override
          public EditProfileActivityBindings.EditProfileActivitySubcomponent.Builder get() {
            return new EditProfileActivitySubcomponentBuilder();
          }
        };
    this.editProfileFragmentSubcomponentBuilderProvider =
        new dagger.internal.Factory<EditProfileFragmentBindings.EditProfileFragmentSubcomponent.Builder>() {
          @Override
          public EditProfileFragmentBindings.EditProfileFragmentSubcomponent.Builder get() {
            return new EditProfileFragmentSubcomponentBuilder();
          }
        };
    this.enableLocationActivitySubcomponentBuilderProvider =
        new dagger.internal.Factory<EnableLocationActivityBindings.EnableLocationActivitySubcomponent.Builder>() {
          @Override
          public EnableLocationActivityBindings.EnableLocationActivitySubcomponent.Builder get() {
            return new EnableLocationActivitySubcomponentBuilder();
          }
        };
    this.enableLocationFragmentSubcomponentBuilderProvider =
        new dagger.internal.Factory<EnableLocationFragmentBindings.EnableLocationFragmentSubcomponent.Builder>() {
          @Override
          public EnableLocationFragmentBindings.EnableLocationFragmentSubcomponent.Builder get() {
            return new EnableLocationFragmentSubcomponentBuilder();
          }
        };
    this.enablePushNotificationsActivitySubcomponentBuilderProvider =
        new dagger.internal.Factory<EnablePushNotificationsActivityBindings.EnablePushNotificationsActivitySubcomponent.Builder>() {
          @Override
          public EnablePushNotificationsActivityBindings.EnablePushNotificationsActivitySubcomponent.Builder get() {
            return new EnablePushNotificationsActivitySubcomponentBuilder();
          }
        };
    this.enablePushNotificationsFragmentSubcomponentBuilderProvider =
        new dagger.internal.Factory<EnablePushNotificationsFragmentBindings.EnablePushNotificationsFragmentSubcomponent.Builder>() {
          @Override
          public EnablePushNotificationsFragmentBindings.EnablePushNotificationsFragmentSubcomponent.Builder get() {
            return new EnablePushNotificationsFragmentSubcomponentBuilder();
          }
        };
    this.eventDetailsActivitySubcomponentBuilderProvider =
        new dagger.internal.Factory<EventDetailsActivityBindings.EventDetailsActivitySubcomponent.Builder>() {
          @Override
          public EventDetailsActivityBindings.EventDetailsActivitySubcomponent.Builder get() {
            return new EventDetailsActivitySubcomponentBuilder();
          }
        };
    this.eventDetailsFragmentSubcomponentBuilderProvider =
        new dagger.internal.Factory<EventDetailsFragmentBindings.EventDetailsFragmentSubcomponent.Builder>() {
          @Override
          public EventDetailsFragmentBindings.EventDetailsFragmentSubcomponent.Builder get() {
            return new EventDetailsFragmentSubcomponentBuilder();
          }
        };
    this.eventErrorActivitySubcomponentBuilderProvider =
        new dagger.internal.Factory<EventErrorActivityBindings.EventErrorActivitySubcomponent.Builder>() {
          @Override
          public EventErrorActivityBindings.EventErrorActivitySubcomponent.Builder get() {
            return new EventErrorActivitySubcomponentBuilder();
          }
        };
    this.eventErrorFragmentSubcomponentBuilderProvider =
        new dagger.internal.Factory<EventErrorFragmentBindings.EventErrorFragmentSubcomponent.Builder>() {
          @Override
          public EventErrorFragmentBindings.EventErrorFragmentSubcomponent.Builder get() {
            return new EventErrorFragmentSubcomponentBuilder();
          }
        };
    this.eventZoneActivitySubcomponentBuilderProvider =
        new dagger.internal.Factory<EventZoneActivityBindings.EventZoneActivitySubcomponent.Builder>() {
          @Override
          public EventZoneActivityBindings.EventZoneActivitySubcomponent.Builder get() {
            return new EventZoneActivitySubcomponentBuilder();
          }
        };
    this.eventZoneFragmentSubcomponentBuilderProvider =
        new dagger.internal.Factory<EventZoneFragmentBindings.EventZoneFragmentSubcomponent.Builder>() {
          @Override
          public EventZoneFragmentBindings.EventZoneFragmentSubcomponent.Builder get() {
            return new EventZoneFragmentSubcomponentBuilder();
          }
        };
    this.fullScreenErrorActivitySubcomponentBuilderProvider =
        new dagger.internal.Factory<FullScreenErrorActivityBindings.FullScreenErrorActivitySubcomponent.Builder>() {
          @Override
          public FullScreenErrorActivityBindings.FullScreenErrorActivitySubcomponent.Builder get() {
            return new FullScreenErrorActivitySubcomponentBuilder();
          }
        };
    this.fullscreenCountdownFragmentSubcomponentBuilderProvider =
        new dagger.internal.Factory<FullscreenCountdownFragmentBindings.FullscreenCountdownFragmentSubcomponent.Builder>() {
          @Override
          public FullscreenCountdownFragmentBindings.FullscreenCountdownFragmentSubcomponent.Builder get() {
            return new FullscreenCountdownFragmentSubcomponentBuilder();
          }
        };
    this.fullscreenErrorFragmentSubcomponentBuilderProvider =
        new dagger.internal.Factory<FullscreenErrorFragmentBindings.FullscreenErrorFragmentSubcomponent.Builder>() {
          @Override
          public FullscreenErrorFragmentBindings.FullscreenErrorFragmentSubcomponent.Builder get() {
            return new FullscreenErrorFragmentSubcomponentBuilder();
          }
        };
    this.helpDetailsActivitySubcomponentBuilderProvider =
        new dagger.internal.Factory<HelpDetailsActivityBindings.HelpDetailsActivitySubcomponent.Builder>() {
          @Override
          public HelpDetailsActivityBindings.HelpDetailsActivitySubcomponent.Builder get() {
            return new HelpDetailsActivitySubcomponentBuilder();
          }
        };
    this.helpDetailsCategoryFragmentSubcomponentBuilderProvider =
        new dagger.internal.Factory<HelpDetailsCategoryFragmentBindings.HelpDetailsCategoryFragmentSubcomponent.Builder>() {
          @Override
          public HelpDetailsCategoryFragmentBindings.HelpDetailsCategoryFragmentSubcomponent.Builder get() {
            return new HelpDetailsCategoryFragmentSubcomponentBuilder();
          }
        };
    this.helpDetailsQuestionFragmentSubcomponentBuilderProvider =
        new dagger.internal.Factory<HelpDetailsQuestionFragmentBindings.HelpDetailsQuestionFragmentSubcomponent.Builder>() {
          @Override
          public HelpDetailsQuestionFragmentBindings.HelpDetailsQuestionFragmentSubcomponent.Builder get() {
            return new HelpDetailsQuestionFragmentSubcomponentBuilder();
          }
        };
    this.helpFragmentSubcomponentBuilderProvider =
        new dagger.internal.Factory<HelpFragmentBindings.HelpFragmentSubcomponent.Builder>() {
          @Override
          public HelpFragmentBindings.HelpFragmentSubcomponent.Builder get() {
            return new HelpFragmentSubcomponentBuilder();
          }
        };
    this.imagesFullscreenActivitySubcomponentBuilderProvider =
        new dagger.internal.Factory<ImagesFullscreenActivityBindings.ImagesFullscreenActivitySubcomponent.Builder>() {
          @Override
          public ImagesFullscreenActivityBindings.ImagesFullscreenActivitySubcomponent.Builder get() {
            return new ImagesFullscreenActivitySubcomponentBuilder();
          }
        };
    this.imagesFullscreenFragmentSubcomponentBuilderProvider =
        new dagger.internal.Factory<ImagesFullscreenFragmentBindings.ImagesFullscreenFragmentSubcomponent.Builder>() {
          @Override
          public ImagesFullscreenFragmentBindings.ImagesFullscreenFragmentSubcomponent.Builder get() {
            return new ImagesFullscreenFragmentSubcomponentBuilder();
          }
        };
    this.infoScreenActivitySubcomponentBuilderProvider =
        new dagger.internal.Factory<InfoScreenActivityBindings.InfoScreenActivitySubcomponent.Builder>() {
          @Override
          public InfoScreenActivityBindings.InfoScreenActivitySubcomponent.Builder get() {
            return new InfoScreenActivitySubcomponentBuilder();
          }
        };
    this.infoScreenFragmentSubcomponentBuilderProvider =
        new dagger.internal.Factory<InfoScreenFragmentBindings.InfoScreenFragmentSubcomponent.Builder>() {
          @Override
          public InfoScreenFragmentBindings.InfoScreenFragmentSubcomponent.Builder get() {
            return new InfoScreenFragmentSubcomponentBuilder();
          }
        };
    this.landingActivitySubcomponentBuilderProvider =
        new dagger.internal.Factory<LandingActivityBindings.LandingActivitySubcomponent.Builder>() {
          @Override
          public LandingActivityBindings.LandingActivitySubcomponent.Builder get() {
            return new LandingActivitySubcomponentBuilder();
          }
        };
    this.landingFragmentSubcomponentBuilderProvider =
        new dagger.internal.Factory<LandingFragmentBindings.LandingFragmentSubcomponent.Builder>() {
          @Override
          public LandingFragmentBindings.LandingFragmentSubcomponent.Builder get() {
            return new LandingFragmentSubcomponentBuilder();
          }
        };
    this.messageDialogActivitySubcomponentBuilderProvider =
        new dagger.internal.Factory<MessageDialogActivityBindings.MessageDialogActivitySubcomponent.Builder>() {
          @Override
          public MessageDialogActivityBindings.MessageDialogActivitySubcomponent.Builder get() {
            return new MessageDialogActivitySubcomponentBuilder();
          }
        };
    this.messageDialogFragmentSubcomponentBuilderProvider =
        new dagger.internal.Factory<MessageDialogFragmentBindings.MessageDialogFragmentSubcomponent.Builder>() {
          @Override
          public MessageDialogFragmentBindings.MessageDialogFragmentSubcomponent.Builder get() {
            return new MessageDialogFragmentSubcomponentBuilder();
          }
        };
    this.moreFragmentSubcomponentBuilderProvider =
        new dagger.internal.Factory<MoreFragmentBindings.MoreFragmentSubcomponent.Builder>() {
          @Override
          public MoreFragmentBindings.MoreFragmentSubcomponent.Builder get() {
            return new MoreFragmentSubcomponentBuilder();
          }
        };
    this.notImplementedFragmentSubcomponentBuilderProvider =
        new dagger.internal.Factory<NotImplementedFragmentBindings.NotImplementedFragmentSubcomponent.Builder>() {
          @Override
          public NotImplementedFragmentBindings.NotImplementedFragmentSubcomponent.Builder get() {
            return new NotImplementedFragmentSubcomponentBuilder();
          }
        };
    this.notificationsFragmentSubcomponentBuilderProvider =
        new dagger.internal.Factory<NotificationsFragmentBindings.NotificationsFragmentSubcomponent.Builder>() {
          @Override
          public NotificationsFragmentBindings.NotificationsFragmentSubcomponent.Builder get() {
            return new NotificationsFragmentSubcomponentBuilder();
          }
        };
    this.onboardingActivitySubcomponentBuilderProvider =
        new dagger.internal.Factory<OnboardingActivityBindings.OnboardingActivitySubcomponent.Builder>() {
          @Override
          public OnboardingActivityBindings.OnboardingActivitySubcomponent.Builder get() {
            return new OnboardingActivitySubcomponentBuilder();
          }
        };
    this.onboardingFragmentSubcomponentBuilderProvider =
        new dagger.internal.Factory<OnboardingFragmentBindings.OnboardingFragmentSubcomponent.Builder>() {
          @Override
          public OnboardingFragmentBindings.OnboardingFragmentSubcomponent.Builder get() {
            return new OnboardingFragmentSubcomponentBuilder();
          }
        };
    this.onboardingPageFragmentSubcomponentBuilderProvider =
        new dagger.internal.Factory<OnboardingPageFragmentBindings.OnboardingPageFragmentSubcomponent.Builder>() {
          @Override
          public OnboardingPageFragmentBindings.OnboardingPageFragmentSubcomponent.Builder get() {
            return new OnboardingPageFragmentSubcomponentBuilder();
          }
        };
    this.permissionRequestActivitySubcomponentBuilderProvider =
        new dagger.internal.Factory<PermissionRequestActivityBindings.PermissionRequestActivitySubcomponent.Builder>() {
          @Override
          public PermissionRequestActivityBindings.PermissionRequestActivitySubcomponent.Builder get() {
            return new PermissionRequestActivitySubcomponentBuilder();
          }
        };
    this.pickupCompleteActivitySubcomponentBuilderProvider =
        new dagger.internal.Factory<PickupCompleteActivityBindings.PickupCompleteActivitySubcomponent.Builder>() {
          @Override
          public PickupCompleteActivityBindings.PickupCompleteActivitySubcomponent.Builder get() {
            return new PickupCompleteActivitySubcomponentBuilder();
          }
        };
    this.pickupCompleteFragmentSubcomponentBuilderProvider =
        new dagger.internal.Factory<PickupCompleteFragmentBindings.PickupCompleteFragmentSubcomponent.Builder>() {
          @Override
          public PickupCompleteFragmentBindings.PickupCompleteFragmentSubcomponent.Builder get() {
            return new PickupCompleteFragmentSubcomponentBuilder();
          }
        };
    this.pickupLocationActivitySubcomponentBuilderProvider =
        new dagger.internal.Factory<PickupLocationActivityBindings.PickupLocationActivitySubcomponent.Builder>() {
          @Override
          public PickupLocationActivityBindings.PickupLocationActivitySubcomponent.Builder get() {
            return new PickupLocationActivitySubcomponentBuilder();
          }
        };
    this.pickupLocationFragmentSubcomponentBuilderProvider =
        new dagger.internal.Factory<PickupLocationFragmentBindings.PickupLocationFragmentSubcomponent.Builder>() {
          @Override
          public PickupLocationFragmentBindings.PickupLocationFragmentSubcomponent.Builder get() {
            return new PickupLocationFragmentSubcomponentBuilder();
          }
        };
    this.promoAddidasAppActivitySubcomponentBuilderProvider =
        new dagger.internal.Factory<PromoAddidasAppActivityBindings.PromoAddidasAppActivitySubcomponent.Builder>() {
          @Override
          public PromoAddidasAppActivityBindings.PromoAddidasAppActivitySubcomponent.Builder get() {
            return new PromoAddidasAppActivitySubcomponentBuilder();
          }
        };
    this.promoAdidasAppFragmentSubcomponentBuilderProvider =
        new dagger.internal.Factory<PromoAdidasAppFragmentBindings.PromoAdidasAppFragmentSubcomponent.Builder>() {
          @Override
          public PromoAdidasAppFragmentBindings.PromoAdidasAppFragmentSubcomponent.Builder get() {
            return new PromoAdidasAppFragmentSubcomponentBuilder();
          }
        };
    this.promoChatbotActivitySubcomponentBuilderProvider =
        new dagger.internal.Factory<PromoChatbotActivityBindings.PromoChatbotActivitySubcomponent.Builder>() {
          @Override
          public PromoChatbotActivityBindings.PromoChatbotActivitySubcomponent.Builder get() {
            return new PromoChatbotActivitySubcomponentBuilder();
          }
        };
    this.promoChatbotFragmentSubcomponentBuilderProvider =
        new dagger.internal.Factory<PromoChatbotFragmentBindings.PromoChatbotFragmentSubcomponent.Builder>() {
          @Override
          public PromoChatbotFragmentBindings.PromoChatbotFragmentSubcomponent.Builder get() {
            return new PromoChatbotFragmentSubcomponentBuilder();
          }
        };
    this.rateDialogActivitySubcomponentBuilderProvider =
        new dagger.internal.Factory<RateDialogActivityBindings.RateDialogActivitySubcomponent.Builder>() {
          @Override
          public RateDialogActivityBindings.RateDialogActivitySubcomponent.Builder get() {
            return new RateDialogActivitySubcomponentBuilder();
          }
        };
    this.rateDialogFragmentSubcomponentBuilderProvider =
        new dagger.internal.Factory<RateDialogFragmentBindings.RateDialogFragmentSubcomponent.Builder>() {
          @Override
          public RateDialogFragmentBindings.RateDialogFragmentSubcomponent.Builder get() {
            return new RateDialogFragmentSubcomponentBuilder();
          }
        };
    this.releaseEventsFragmentSubcomponentBuilderProvider =
        new dagger.internal.Factory<ReleaseEventsFragmentBindings.ReleaseEventsFragmentSubcomponent.Builder>() {
          @Override
          public ReleaseEventsFragmentBindings.ReleaseEventsFragmentSubcomponent.Builder get() {
            return new ReleaseEventsFragmentSubcomponentBuilder();
          }
        };
    this.signupCompleteActivitySubcomponentBuilderProvider =
        new dagger.internal.Factory<SignupCompleteActivityBindings.SignupCompleteActivitySubcomponent.Builder>() {
          @Override
          public SignupCompleteActivityBindings.SignupCompleteActivitySubcomponent.Builder get() {
            return new SignupCompleteActivitySubcomponentBuilder();
          }
        };
    this.signupCompleteFragmentSubcomponentBuilderProvider =
        new dagger.internal.Factory<SignupCompleteFragmentBindings.SignupCompleteFragmentSubcomponent.Builder>() {
          @Override
          public SignupCompleteFragmentBindings.SignupCompleteFragmentSubcomponent.Builder get() {
            return new SignupCompleteFragmentSubcomponentBuilder();
          }
        };
    this.sizeRangeConfirmDialogActivitySubcomponentBuilderProvider =
        new dagger.internal.Factory<SizeRangeConfirmDialogActivityBindings.SizeRangeConfirmDialogActivitySubcomponent.Builder>() {
          @Override
          public SizeRangeConfirmDialogActivityBindings.SizeRangeConfirmDialogActivitySubcomponent.Builder get() {
            return new SizeRangeConfirmDialogActivitySubcomponentBuilder();
          }
        };
    this.sizeRangeConfirmDialogFragmentSubcomponentBuilderProvider =
        new dagger.internal.Factory<SizeRangeConfirmDialogFragmentBindings.SizeRangeConfirmDialogFragmentSubcomponent.Builder>() {
          @Override
          public SizeRangeConfirmDialogFragmentBindings.SizeRangeConfirmDialogFragmentSubcomponent.Builder get() {
            return new SizeRangeConfirmDialogFragmentSubcomponentBuilder();
          }
        };
    this.sizeSelectorActivitySubcomponentBuilderProvider =
        new dagger.internal.Factory<SizeSelectorActivityBindings.SizeSelectorActivitySubcomponent.Builder>() {
          @Override
          public SizeSelectorActivityBindings.SizeSelectorActivitySubcomponent.Builder get() {
            return new SizeSelectorActivitySubcomponentBuilder();
          }
        };
    this.sizeSelectorFragmentSubcomponentBuilderProvider =
        new dagger.internal.Factory<SizeSelectorFragmentBindings.SizeSelectorFragmentSubcomponent.Builder>() {
          @Override
          public SizeSelectorFragmentBindings.SizeSelectorFragmentSubcomponent.Builder get() {
            return new SizeSelectorFragmentSubcomponentBuilder();
          }
        };
    this.termsAndConditionsActivitySubcomponentBuilderProvider =
        new dagger.internal.Factory<TermsAndConditionsActivityBindings.TermsAndConditionsActivitySubcomponent.Builder>() {
          @Override
          public TermsAndConditionsActivityBindings.TermsAndConditionsActivitySubcomponent.Builder get() {
            return new TermsAndConditionsActivitySubcomponentBuilder();
          }
        };
    this.termsAndConditionsFragmentSubcomponentBuilderProvider =
        new dagger.internal.Factory<TermsAndConditionsFragmentBindings.TermsAndConditionsFragmentSubcomponent.Builder>() {
          @Override
          public TermsAndConditionsFragmentBindings.TermsAndConditionsFragmentSubcomponent.Builder get() {
            return new TermsAndConditionsFragmentSubcomponentBuilder();
          }
        };
    this.verifyPhoneLoadingActivitySubcomponentBuilderProvider =
        new dagger.internal.Factory<VerifyPhoneLoadingActivityBindings.VerifyPhoneLoadingActivitySubcomponent.Builder>() {
          @Override
          public VerifyPhoneLoadingActivityBindings.VerifyPhoneLoadingActivitySubcomponent.Builder get() {
            return new VerifyPhoneLoadingActivitySubcomponentBuilder();
          }
        };
    this.verifyPhoneLoadingFragmentSubcomponentBuilderProvider =
        new dagger.internal.Factory<VerifyPhoneLoadingFragmentBindings.VerifyPhoneLoadingFragmentSubcomponent.Builder>() {
          @Override
          public VerifyPhoneLoadingFragmentBindings.VerifyPhoneLoadingFragmentSubcomponent.Builder get() {
            return new VerifyPhoneLoadingFragmentSubcomponentBuilder();
          }
        };
    this.voucherActivitySubcomponentBuilderProvider =
        new dagger.internal.Factory<VoucherActivityBindings.VoucherActivitySubcomponent.Builder>() {
          @Override
          public VoucherActivityBindings.VoucherActivitySubcomponent.Builder get() {
            return new VoucherActivitySubcomponentBuilder();
          }
        };
    this.voucherFragmentSubcomponentBuilderProvider =
        new dagger.internal.Factory<VoucherFragmentBindings.VoucherFragmentSubcomponent.Builder>() {
          @Override
          public VoucherFragmentBindings.VoucherFragmentSubcomponent.Builder get() {
            return new VoucherFragmentSubcomponentBuilder();
          }
        };
    this.webViewActivitySubcomponentBuilderProvider =
        new dagger.internal.Factory<WebViewActivityBindings.WebViewActivitySubcomponent.Builder>() {
          @Override
          public WebViewActivityBindings.WebViewActivitySubcomponent.Builder get() {
            return new WebViewActivitySubcomponentBuilder();
          }
        };
    this.webViewFragmentSubcomponentBuilderProvider =
        new dagger.internal.Factory<WebViewFragmentBindings.WebViewFragmentSubcomponent.Builder>() {
          @Override
          public WebViewFragmentBindings.WebViewFragmentSubcomponent.Builder get() {
            return new WebViewFragmentSubcomponentBuilder();
          }
        };
    // The MainActivity builder provider follows the same pattern as the others; its map entry is
    // the last put in the Activity map.
    this.mainActivitySubcomponentBuilderProvider =
        new dagger.internal.Factory<MainActivityBindings.MainActivitySubcomponent.Builder>() {
          @Override
          public MainActivityBindings.MainActivitySubcomponent.Builder get() {
            return new MainActivitySubcomponentBuilder();
          }
        };

    // The 37 passed to builder() matches the 37 puts below. The raw casts are needed because a
    // Provider of a subcomponent Builder is not, by generics, a Provider of
    // AndroidInjector.Factory, even though each Builder acts as one. Each Activity class appears
    // only once as a key.
    this.mapOfActivityInjectorFactoriesProvider =
        MapProviderFactory
            .<Class<? extends Activity>, AndroidInjector.Factory<? extends Activity>>builder(37)
            .put(AboutActivity.class, (Provider) aboutActivitySubcomponentBuilderProvider)
            .put(AccountEmailActivity.class, (Provider) accountEmailActivitySubcomponentBuilderProvider)
            .put(AccountPasswordActivity.class, (Provider) accountPasswordActivitySubcomponentBuilderProvider)
            .put(AccountRequestNewCodeActivity.class, (Provider) accountRequestNewCodeActivitySubcomponentBuilderProvider)
            .put(AccountSignUpActivity.class, (Provider) accountSignUpActivitySubcomponentBuilderProvider)
            .put(AlternativeSizeActivity.class, (Provider) alternativeSizeActivitySubcomponentBuilderProvider)
            .put(ConfirmedActivity.class, (Provider) confirmedActivitySubcomponentBuilderProvider)
            .put(ConfirmedSummaryActivity.class, (Provider) confirmedSummaryActivitySubcomponentBuilderProvider)
            .put(CountrySelectionActivity.class, (Provider) countrySelectionActivitySubcomponentBuilderProvider)
            .put(DateDialogActivity.class, (Provider) dateDialogActivitySubcomponentBuilderProvider)
            .put(EditProfileActivity.class, (Provider) editProfileActivitySubcomponentBuilderProvider)
            .put(EnableLocationActivity.class, (Provider) enableLocationActivitySubcomponentBuilderProvider)
            .put(EnablePushNotificationsActivity.class, (Provider) enablePushNotificationsActivitySubcomponentBuilderProvider)
            .put(EventDetailsActivity.class, (Provider) eventDetailsActivitySubcomponentBuilderProvider)
            .put(EventErrorActivity.class, (Provider) eventErrorActivitySubcomponentBuilderProvider)
            .put(EventZoneActivity.class, (Provider) eventZoneActivitySubcomponentBuilderProvider)
            .put(FullScreenErrorActivity.class, (Provider) fullScreenErrorActivitySubcomponentBuilderProvider)
            .put(HelpDetailsActivity.class, (Provider) helpDetailsActivitySubcomponentBuilderProvider)
            .put(ImagesFullscreenActivity.class, (Provider) imagesFullscreenActivitySubcomponentBuilderProvider)
            .put(InfoScreenActivity.class, (Provider) infoScreenActivitySubcomponentBuilderProvider)
            .put(LandingActivity.class, (Provider) landingActivitySubcomponentBuilderProvider)
            .put(MessageDialogActivity.class, (Provider) messageDialogActivitySubcomponentBuilderProvider)
            .put(OnboardingActivity.class, (Provider) onboardingActivitySubcomponentBuilderProvider)
            .put(PermissionRequestActivity.class, (Provider) permissionRequestActivitySubcomponentBuilderProvider)
            .put(PickupCompleteActivity.class, (Provider) pickupCompleteActivitySubcomponentBuilderProvider)
            .put(PickupLocationActivity.class, (Provider) pickupLocationActivitySubcomponentBuilderProvider)
            .put(PromoAddidasAppActivity.class, (Provider) promoAddidasAppActivitySubcomponentBuilderProvider)
            .put(PromoChatbotActivity.class, (Provider) promoChatbotActivitySubcomponentBuilderProvider)
            .put(RateDialogActivity.class, (Provider) rateDialogActivitySubcomponentBuilderProvider)
            .put(SignupCompleteActivity.class, (Provider) signupCompleteActivitySubcomponentBuilderProvider)
            .put(SizeRangeConfirmDialogActivity.class, (Provider) sizeRangeConfirmDialogActivitySubcomponentBuilderProvider)
            .put(SizeSelectorActivity.class, (Provider) sizeSelectorActivitySubcomponentBuilderProvider)
            .put(TermsAndConditionsActivity.class, (Provider) termsAndConditionsActivitySubcomponentBuilderProvider)
            .put(VerifyPhoneLoadingActivity.class, (Provider) verifyPhoneLoadingActivitySubcomponentBuilderProvider)
            .put(VoucherActivity.class, (Provider) voucherActivitySubcomponentBuilderProvider)
            .put(WebViewActivity.class, (Provider) webViewActivitySubcomponentBuilderProvider)
            .put(MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider)
            .build();

    // Not wrapped in DoubleCheck, so this component does not cache the dispatcher; what stays
    // fixed is the map provider it reads.
    this.dispatchingAndroidInjectorOfActivityProvider =
        DispatchingAndroidInjector_Factory.create(mapOfActivityInjectorFactoriesProvider);
    // An empty map: any BroadcastReceiver sent through this dispatcher has no factory and cannot
    // be injected this way.
    this.dispatchingAndroidInjectorOfBroadcastReceiverProvider =
        DispatchingAndroidInjector_Factory.create(
            MapProviderFactory.<Class<? extends BroadcastReceiver>, AndroidInjector.Factory<? extends BroadcastReceiver>>empty());
    // Empty as well; only the support-library fragment dispatcher below has entries.
    this.dispatchingAndroidInjectorOfFragmentProvider =
        DispatchingAndroidInjector_Factory.create(
            MapProviderFactory.<Class<? extends Fragment>, AndroidInjector.Factory<? extends Fragment>>empty());
    // Empty; no Service is injected through a dispatcher in this file.
    this.dispatchingAndroidInjectorOfServiceProvider =
        DispatchingAndroidInjector_Factory.create(
            MapProviderFactory.<Class<? extends Service>, AndroidInjector.Factory<? extends Service>>empty());
    // Empty; no ContentProvider is injected through a dispatcher in this file.
    this.dispatchingAndroidInjectorOfContentProviderProvider =
        DispatchingAndroidInjector_Factory.create(
            MapProviderFactory.<Class<? extends ContentProvider>, AndroidInjector.Factory<? extends ContentProvider>>empty());

    // The 48 passed to builder() matches the 48 puts below. Fragments declared inside an activity
    // class, such as AboutActivity.AboutFragment, are keyed by that nested class, so a fragment's
    // map key has to be the exact class the fragment manager creates.
    this.mapOfSupportFragmentInjectorFactoriesProvider =
        MapProviderFactory
            .<Class<? extends android.support.v4.app.Fragment>, AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>builder(48)
            .put(AboutActivity.AboutFragment.class, (Provider) aboutFragmentSubcomponentBuilderProvider)
            .put(AccountAgeFragment.class, (Provider) accountAgeFragmentSubcomponentBuilderProvider)
            .put(AccountConfirmFragment.class, (Provider) accountConfirmFragmentSubcomponentBuilderProvider)
            .put(AccountCreatePasswordFragment.class, (Provider) accountCreatePasswordFragmentSubcomponentBuilderProvider)
            .put(AccountEmailActivity.AccountEmailFragment.class, (Provider) accountEmailFragmentSubcomponentBuilderProvider)
            .put(AccountNameFragment.class, (Provider) accountNameFragmentSubcomponentBuilderProvider)
            .put(AccountPasswordActivity.AccountPasswordFragment.class, (Provider) accountPasswordFragmentSubcomponentBuilderProvider)
            .put(AccountPhoneFragment.class, (Provider) accountPhoneFragmentSubcomponentBuilderProvider)
            .put(AccountRequestNewCodeFragment.class, (Provider) accountRequestNewCodeFragmentSubcomponentBuilderProvider)
            .put(AccountSignUpActivity.AccountSignUpFragment.class, (Provider) accountSignUpFragmentSubcomponentBuilderProvider)
            .put(AlternativeSizeFragment.class, (Provider) alternativeSizeFragmentSubcomponentBuilderProvider)
            .put(ConfirmedFragment.class, (Provider) confirmedFragmentSubcomponentBuilderProvider)
            .put(ConfirmedSummaryFragment.class, (Provider) confirmedSummaryFragmentSubcomponentBuilderProvider)
            .put(CountrySelectionFragment.class, (Provider) countrySelectionFragmentSubcomponentBuilderProvider)
            .put(DateDialogFragment.class, (Provider) dateDialogFragmentSubcomponentBuilderProvider)
            .put(EditProfileFragment.class, (Provider) editProfileFragmentSubcomponentBuilderProvider)
            .put(EnableLocationFragment.class, (Provider) enableLocationFragmentSubcomponentBuilderProvider)
            .put(EnablePushNotificationsFragment.class, (Provider) enablePushNotificationsFragmentSubcomponentBuilderProvider)
            .put(EventDetailsFragment.class, (Provider) eventDetailsFragmentSubcomponentBuilderProvider)
            .put(EventErrorFragment.class, (Provider) eventErrorFragmentSubcomponentBuilderProvider)
            .put(EventZoneFragment.class, (Provider) eventZoneFragmentSubcomponentBuilderProvider)
            .put(FullscreenCountdownFragment.class, (Provider) fullscreenCountdownFragmentSubcomponentBuilderProvider)
            .put(FullScreenErrorActivity.FullscreenErrorFragment.class, (Provider) fullscreenErrorFragmentSubcomponentBuilderProvider)
            .put(HelpDetailsCategoryFragment.class, (Provider) helpDetailsCategoryFragmentSubcomponentBuilderProvider)
            .put(HelpDetailsQuestionFragment.class, (Provider) helpDetailsQuestionFragmentSubcomponentBuilderProvider)
            .put(HelpFragment.class, (Provider) helpFragmentSubcomponentBuilderProvider)
            .put(ImagesFullscreenFragment.class, (Provider) imagesFullscreenFragmentSubcomponentBuilderProvider)
            .put(InfoScreenFragment.class, (Provider) infoScreenFragmentSubcomponentBuilderProvider)
            .put(LandingFragment.class, (Provider) landingFragmentSubcomponentBuilderProvider)
            .put(MessageDialogFragment.class, (Provider) messageDialogFragmentSubcomponentBuilderProvider)
            .put(MoreFragment.class, (Provider) moreFragmentSubcomponentBuilderProvider)
            .put(NotImplementedFragment.class, (Provider) notImplementedFragmentSubcomponentBuilderProvider)
            .put(NotificationsFragment.class, (Provider) notificationsFragmentSubcomponentBuilderProvider)
            .put(OnboardingFragment.class, (Provider) onboardingFragmentSubcomponentBuilderProvider)
            .put(OnboardingPageFragment.class, (Provider) onboardingPageFragmentSubcomponentBuilderProvider)
            .put(PickupCompleteFragment.class, (Provider) pickupCompleteFragmentSubcomponentBuilderProvider)
            .put(PickupLocationFragment.class, (Provider) pickupLocationFragmentSubcomponentBuilderProvider)
            .put(PromoAddidasAppActivity.PromoAdidasAppFragment.class, (Provider) promoAdidasAppFragmentSubcomponentBuilderProvider)
            .put(PromoChatbotActivity.PromoChatbotFragment.class, (Provider) promoChatbotFragmentSubcomponentBuilderProvider)
            .put(RateDialogActivity.RateDialogFragment.class, (Provider) rateDialogFragmentSubcomponentBuilderProvider)
            .put(ReleaseEventsFragment.class, (Provider) releaseEventsFragmentSubcomponentBuilderProvider)
            .put(SignupCompleteFragment.class, (Provider) signupCompleteFragmentSubcomponentBuilderProvider)
            .put(SizeRangeConfirmDialogFragment.class, (Provider) sizeRangeConfirmDialogFragmentSubcomponentBuilderProvider)
            .put(SizeSelectorFragment.class, (Provider) sizeSelectorFragmentSubcomponentBuilderProvider)
            .put(TermsAndConditionsActivity.TermsAndConditionsFragment.class, (Provider) termsAndConditionsFragmentSubcomponentBuilderProvider)
            .put(VerifyPhoneLoadingActivity.VerifyPhoneLoadingFragment.class, (Provider) verifyPhoneLoadingFragmentSubcomponentBuilderProvider)
            .put(VoucherFragment.class, (Provider) voucherFragmentSubcomponentBuilderProvider)
            .put(WebViewActivity.WebViewFragment.class, (Provider) webViewFragmentSubcomponentBuilderProvider)
            .build();

    // Built last among the dispatchers because the application's members injector needs all six.
    this.dispatchingAndroidInjectorOfSupportFragmentProvider =
        DispatchingAndroidInjector_Factory.create(mapOfSupportFragmentInjectorFactoriesProvider);
    // The two encrypted stores are passed in this order: the old one first, the new one second.
    this.adidasApplicationMembersInjector =
        AdidasApplication_MembersInjector.create(
            dispatchingAndroidInjectorOfActivityProvider,
            dispatchingAndroidInjectorOfBroadcastReceiverProvider,
            dispatchingAndroidInjectorOfFragmentProvider,
            dispatchingAndroidInjectorOfServiceProvider,
            dispatchingAndroidInjectorOfContentProviderProvider,
            dispatchingAndroidInjectorOfSupportFragmentProvider,
            appComponentProvider,
            locationTrackerProvider,
            crashlyticsErrorReporterProvider,
            mParticleTrackerProvider,
            uaPushNotificationServiceProvider,
            applicationStateTrackerProvider,
            navigatorProvider,
            captchaRepositoryProvider,
            oldSecureStoreProvider,
            secureStoreProvider);

    // The remaining root injectors serve the inject overloads further down. Each is created once
    // here, and each pulls fresh values from its providers on every inject() call.
    this.socketCommandSingleMembersInjector =
        SocketCommandSingleMembersInjector.create(navigatorProvider, appModelProvider);

    // Three providers: the Navigator, the joined-events DAO and DataManager. The delegate is
    // already set, so DataManager resolves normally.
    this.claimUpdateHandlerMembersInjector =
        SyncHandlerMembersInjector.create(navigatorProvider, joinedEventsDaoProvider, dataManagerProvider);

    this.socketEventHandlerMembersInjector =
        SocketEventHandler_MembersInjector.create(navigatorProvider, joinedEventsDaoProvider);

    // The captcha repository is assigned above, so it can be passed here.
    this.releaseOpenHandlerMembersInjector =
        ReleaseOpenHandler_MembersInjector.create(navigatorProvider, joinedEventsDaoProvider, captchaRepositoryProvider);

    // Gson is the only dependency of the JSON handler.
    this.socketJsonMessageHandlerMembersInjector =
        SocketJsonMessageHandlerInjector.create(gsonProvider);

    this.socketMessageHandlerMembersInjector =
        SocketMessageHandlerInjector.create(navigatorProvider);

    // Only AppModel goes into this injector.
    this.socketSyncMessageHandlerMembersInjector =
        ClientSocketMembersInjector.create(appModelProvider);

    // Same three providers as the release-open handler, through a differently named injector.
    this.clientIdentifyHandlerMembersInjector =
        ClientIdentifyMembersInjector.create(navigatorProvider, joinedEventsDaoProvider, captchaRepositoryProvider);

    this.syncMessageHandlerMembersInjector =
        SyncMessageHandlerMembersInjector.create(navigatorProvider, joinedEventsDaoProvider);

    // Only the encrypted store; the older encrypted store is never used here.
    this.accountModelMembersInjector =
        AccountModel_MembersInjector.create(secureStoreProvider);

    // Mixes the app strings, AppModel and location tracker for EventModel fields.
    this.eventModelMembersInjector =
        EventModelMembersInjector.create(appStringsProvider, appModelProvider, locationTrackerProvider);

    // EventSession gets AppModel through ClaimTimerMembersInjector.
    this.eventSessionMembersInjector =
        ClaimTimerMembersInjector.create(appModelProvider);

    // The push receiver gets the state tracker and DataManager.
    this.pushIntentReceiverMembersInjector =
        PushReceiverInjector.create(applicationStateTrackerProvider, dataManagerProvider);

    // The four widget injectors each take only the app strings, so the widgets show app copy,
    // never country copy.
    this.adidasButtonMembersInjector =
        AdidasButtonMembersInjector.create(appStringsProvider);

    this.adidasCheckBoxMembersInjector =
        AdidasCheckBoxMembersInjector.create(appStringsProvider);

    this.adidasEditTextMembersInjector =
        AdidasEditTextMembersInjector.create(appStringsProvider);

    this.adidasTextViewMembersInjector =
        AdidasTextViewMembersInjector.create(appStringsProvider);

    // RatePresenter reads the plain store.
    this.ratePresenterMembersInjector =
        RatePresenterMembersInjector.create(sharedPrefsStoreProvider);

    // ErrorLayout reads the app strings.
    this.errorLayoutMembersInjector =
        ErrorLayoutMembersInjector.create(appStringsProvider);

    // The location tracker goes first and AppModel second, matching create()'s parameter order.
    this.eventDetailsPresenter2MembersInjector =
        EventDetailsPresenter_MembersInjector.create(locationTrackerProvider, appModelProvider);

    // The list item injectors, like the widgets, take the app strings only.
    this.releaseEventRecyclerItemMembersInjector =
        ReleaseEventRecyclerItemMembersInjector.create(appStringsProvider);

    this.noNotificationsRecyclerItemMembersInjector =
        NoNotificationsRecyclerItemMembersInjector.create(appStringsProvider);

    this.notificationRecyclerItemMembersInjector =
        NotificationRecyclerItemMembersInjector.create(appStringsProvider);

  }

  /**
   * Nothing in this component calls this method, so the application has to pass itself in. Until
   * then its dispatchers and services stay unset.
   */
  @Override
  public void inject(AdidasApplication arg0) {
    adidasApplicationMembersInjector.injectMembers(arg0);
  }

  /**
   * Always returns the app strings. Code that needs the country strings has to receive them by
   * injection, as the info-screen and terms fragments do.
   */
  @Override
  public LocalStrings localStrings() {
    return appStringsProvider.get();
  }

  /**
   * Returns the plain store, never either encrypted store.
   */
  @Override
  public KeyValueStore keyValueStore() {
    return sharedPrefsStoreProvider.get();
  }

  /**
   * The same Gson instance every time, because the provider is scoped.
   */
  @Override
  public Gson gson() {
    return gsonProvider.get();
  }

  /**
   * Scoped, so every caller shares one captcha repository.
   */
  @Override
  public CaptchaRepository captchaRepository() {
    return captchaRepositoryProvider.get();
  }

  /**
   * Named modelStore but returns the scoped AppModel.
   */
  @Override
  public AppModel modelStore() {
    return appModelProvider.get();
  }

  /**
   * The same tracker instance the application and the events list presenter receive.
   */
  @Override
  public AnalyticsTracker analyticsTracker() {
    return mParticleTrackerProvider.get();
  }

  /**
   * The same reporter instance the application receives.
   */
  @Override
  public ErrorReporter errorReporter() {
    return crashlyticsErrorReporterProvider.get();
  }

  /**
   * The same tracker instance that every fragment injector receives.
   */
  @Override
  public LocationTracker locationTracker() {
    return locationTrackerProvider.get();
  }

  /**
   * Each inject overload hands its argument to one members injector. Calling it twice on one
   * object sets the fields again; with scoped providers the values are the same singletons.
   */
  @Override
  public void inject(SocketCommandSingle instance) {
    socketCommandSingleMembersInjector.injectMembers(instance);
  }

  /**
   * Fills the ClaimUpdateHandler's Navigator, DAO and DataManager fields.
   */
  @Override
  public void inject(ClaimUpdateHandler instance) {
    claimUpdateHandlerMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(SocketEventHandler instance) {
    socketEventHandlerMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(ReleaseOpenHandler instance) {
    releaseOpenHandlerMembersInjector.injectMembers(instance);
  }

  /**
   * Only Gson is set on the JSON handler.
   */
  @Override
  public void inject(SocketJsonMessageHandler instance) {
    socketJsonMessageHandlerMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(SocketMessageHandler instance) {
    socketMessageHandlerMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(SocketSyncMessageHandler instance) {
    socketSyncMessageHandlerMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(ClientIdentifyHandler instance) {
    clientIdentifyHandlerMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(SyncMessageHandler instance) {
    syncMessageHandlerMembersInjector.injectMembers(instance);
  }

  /**
   * Sets the encrypted store on the AccountModel.
   */
  @Override
  public void inject(AccountModel instance) {
    accountModelMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(EventModel instance) {
    eventModelMembersInjector.injectMembers(instance);
  }

  /**
   * Sets AppModel on the EventSession.
   */
  @Override
  public void inject(EventSession instance) {
    eventSessionMembersInjector.injectMembers(instance);
  }

  /**
   * Sets the state tracker and DataManager on the push receiver.
   */
  @Override
  public void inject(PushIntentReceiver instance) {
    pushIntentReceiverMembersInjector.injectMembers(instance);
  }

  /**
   * The widget overloads set only the app strings.
   */
  @Override
  public void inject(AdidasButton instance) {
    adidasButtonMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(AdidasCheckBox instance) {
    adidasCheckBoxMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(AdidasEditText instance) {
    adidasEditTextMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(AdidasTextView instance) {
    adidasTextViewMembersInjector.injectMembers(instance);
  }

  /**
   * Sets the plain store on a RatePresenter.
   */
  @Override
  public void inject(RatePresenter instance) {
    ratePresenterMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(ErrorLayout instance) {
    errorLayoutMembersInjector.injectMembers(instance);
  }

  /**
   * Uses the root EventDetailsPresenter injector, not the one built in the event details fragment
   * subcomponent.
   */
  @Override
  public void inject(EventDetailsPresenter2 instance) {
    eventDetailsPresenter2MembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(ReleaseEventRecyclerItem instance) {
    releaseEventRecyclerItemMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(NoNotificationsRecyclerItem instance) {
    noNotificationsRecyclerItemMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(NotificationRecyclerItem instance) {
    notificationRecyclerItemMembersInjector.injectMembers(instance);
  }

  /**
   * A static builder: each build() makes a separate component with its own singletons, so building
   * twice gives two DataManagers, two databases and so on.
   */
  private static final class Builder extends AppComponent.AppComponentBuilder {
    /**
     * Stays null until seedInstance() is called. build() checks it.
     */
    private AdidasApplication seedInstance;

    /**
     * Refuses to build without a seed; once seeded, each call returns a new component.
     */
    @Override
    public AppComponent build() {
      if (seedInstance == null) {
        // For example, "com.lorvidex.confirmed.AdidasApplication must be set".
        throw new IllegalStateException(AdidasApplication.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on null. A second call replaces the
     * earlier seed.
     */
    @Override
    public void seedInstance(AdidasApplication arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Builder for one AboutActivity injection. The map provider makes a fresh one; dagger.android's
   * create() seeds it with the activity and calls build(), and the dispatcher then injects the
   * activity through the result.
   */
  private final class AboutActivitySubcomponentBuilder extends AboutActivityBindings.AboutActivitySubcomponent.Builder {
    /**
     * Null until the dispatcher seeds it.
     */
    private AboutActivity seedInstance;

    /**
     * Fails fast instead of building a subcomponent with no activity behind it.
     */
    @Override
    public AboutActivityBindings.AboutActivitySubcomponent build() {
      if (seedInstance == null) {
        // The message names the class canonically, e.g.
        // "com.lorvidex.confirmed.ui.more.about.AboutActivity must be set".
        throw new IllegalStateException(AboutActivity.class.getCanonicalName() + " must be set");
      }
      // Each build() makes a new Impl, so nothing carries over from one activity instance to the
      // next.
      return new AboutActivitySubcomponentImpl(this);
    }

    /**
     * Rejects null with a NullPointerException; the last call wins.
     */
    @Override
    public void seedInstance(AboutActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Subcomponent for one AboutActivity. As a non-static inner class it reaches the root providers
   * through DaggerAppComponent.this, so the Navigator it injects is the root singleton.
   */
  private final class AboutActivitySubcomponentImpl implements AboutActivityBindings.AboutActivitySubcomponent {
    private Provider<AboutActivity> seedInstanceProvider;

    private MembersInjector<AboutActivity> aboutActivityMembersInjector;

    private AboutActivitySubcomponentImpl(AboutActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    /**
     * Runs once per subcomponent from the constructor. The members injector is ready before
     * inject() can be called.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AboutActivitySubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);

      // The activity gets only the Navigator. injectMembers pulls the singleton from the provider
      // when inject() runs.
      this.aboutActivityMembersInjector =
          AboutActivity_MembersInjector.create(
              DaggerAppComponent.this.navigatorProvider);
    }

    /**
     * The dispatcher calls this with the same activity it seeded; the argument is what gets
     * filled.
     */
    @Override
    public void inject(AboutActivity arg0) {
      aboutActivityMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Builder for the AboutFragment nested in AboutActivity. It is keyed in the support-fragment map
   * by that nested class.
   */
  private final class AboutFragmentSubcomponentBuilder extends AboutFragmentBindings.AboutFragmentSubcomponent.Builder {
    private AboutActivity.AboutFragment seedInstance;

    /**
     * Same guard as the activity builders: there is no subcomponent without a fragment.
     */
    @Override
    public AboutFragmentBindings.AboutFragmentSubcomponent build() {
      if (seedInstance == null) {
        // The canonical name includes the outer class, e.g.
        // "com.lorvidex.confirmed.ui.more.about.AboutActivity.AboutFragment must be set".
        throw new IllegalStateException(AboutActivity.AboutFragment.class.getCanonicalName() + " must be set");
      }
      return new AboutFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AboutActivity.AboutFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Subcomponent for one AboutFragment. It adds a presenter provider to the root bindings.
   */
  private final class AboutFragmentSubcomponentImpl implements AboutFragmentBindings.AboutFragmentSubcomponent {
    /**
     * Lets the presenter factory receive the fragment being injected.
     */
    private Provider<AboutActivity.AboutFragment> seedInstanceProvider;
    /**
     * Not wrapped in DoubleCheck, so this subcomponent keeps no AboutPresenter of its own.
     */
    private Provider<AboutPresenter> aboutPresenterProvider;
    private MembersInjector<AboutActivity.AboutFragment> aboutFragmentMembersInjector;

    private AboutFragmentSubcomponentImpl(AboutFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AboutFragmentSubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      // The presenter receives the fragment itself, the app strings, the AccountRepository alias
      // (which yields the DataManager) and AppModel. The no-op injector sets nothing after
      // construction.
      this.aboutPresenterProvider =
          AboutPresenter_Factory.create(
              MembersInjectors.<AboutPresenter>noOp(),
              seedInstanceProvider,
              DaggerAppComponent.this.appStringsProvider,
              DaggerAppComponent.this.accountRepositoryProvider,
              DaggerAppComponent.this.appModelProvider);
      // Five root providers in a fixed order — location tracker, app strings, AppModel, account
      // service, Navigator — then the presenter provider. Every fragment injector in this file
      // starts with these five; the order must match each injector's create() parameters.
      this.aboutFragmentMembersInjector =
          AboutFragment_MembersInjector.create(
              DaggerAppComponent.this.locationTrackerProvider,
              DaggerAppComponent.this.appStringsProvider,
              DaggerAppComponent.this.appModelProvider,
              DaggerAppComponent.this.accountServiceImplProvider,
              DaggerAppComponent.this.navigatorProvider,
              aboutPresenterProvider);
    }

    /**
     * Fills the fragment's fields, including a presenter obtained from the provider at this
     * moment.
     */
    @Override
    public void inject(AboutActivity.AboutFragment arg0) {
      aboutFragmentMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Builder for the age step fragment of sign-up, created afresh for each injection.
   */
  private final class AccountAgeFragmentSubcomponentBuilder extends AccountAgeFragmentBindings.AccountAgeFragmentSubcomponent.Builder {
    private AccountAgeFragment seedInstance;

    /**
     * Throws IllegalStateException when the fragment was never seeded.
     */
    @Override
    public AccountAgeFragmentBindings.AccountAgeFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(AccountAgeFragment.class.getCanonicalName() + " must be set");
      }
      return new AccountAgeFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AccountAgeFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Subcomponent for one AccountAgeFragment. Its presenter provider is raw-typed, so the unchecked
   * annotation on initialize() covers its use.
   */
  private final class AccountAgeFragmentSubcomponentImpl implements AccountAgeFragmentBindings.AccountAgeFragmentSubcomponent {
    private Provider<AccountAgeFragment> seedInstanceProvider;
    private Provider accountAgePresenterProvider;
    private MembersInjector<AccountAgeFragment> accountAgeFragmentMembersInjector;

    private AccountAgeFragmentSubcomponentImpl(AccountAgeFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AccountAgeFragmentSubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      // The age presenter gets the fragment, DataManager, AppModel and the app strings. Nothing is
      // injected into it afterwards.
      this.accountAgePresenterProvider =
          AccountAgePresenterFactory.create(
              MembersInjectors.noOp(),
              seedInstanceProvider,
              DaggerAppComponent.this.dataManagerProvider,
              DaggerAppComponent.this.appModelProvider,
              DaggerAppComponent.this.appStringsProvider);
      // The usual five root providers, then this subcomponent's presenter provider.
      this.accountAgeFragmentMembersInjector =
          AccountAgeFragmentMembersInjector.create(
              DaggerAppComponent.this.locationTrackerProvider,
              DaggerAppComponent.this.appStringsProvider,
              DaggerAppComponent.this.appModelProvider,
              DaggerAppComponent.this.accountServiceImplProvider,
              DaggerAppComponent.this.navigatorProvider,
              accountAgePresenterProvider);
    }

    /**
     * Called once per fragment instance by the support-fragment dispatcher.
     */
    @Override
    public void inject(AccountAgeFragment arg0) {
      accountAgeFragmentMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Builder for the account confirmation fragment.
   */
  private final class AccountConfirmFragmentSubcomponentBuilder extends AccountConfirmFragmentBindings.AccountConfirmFragmentSubcomponent.Builder {
    private AccountConfirmFragment seedInstance;

    @Override
    public AccountConfirmFragmentBindings.AccountConfirmFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(AccountConfirmFragment.class.getCanonicalName() + " must be set");
      }
      return new AccountConfirmFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AccountConfirmFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Subcomponent for one AccountConfirmFragment. Its presenter comes from the factory class named
   * PresenterFactory.
   */
  private final class AccountConfirmFragmentSubcomponentImpl implements AccountConfirmFragmentBindings.AccountConfirmFragmentSubcomponent {
    private Provider<AccountConfirmFragment> seedInstanceProvider;
    private Provider accountConfirmPresenterProvider;
    private MembersInjector<AccountConfirmFragment> accountConfirmFragmentMembersInjector;

    private AccountConfirmFragmentSubcomponentImpl(AccountConfirmFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AccountConfirmFragmentSubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      // The presenter receives the fragment, DataManager and the account service; it takes no
      // strings or AppModel in its constructor.
      this.accountConfirmPresenterProvider =
          PresenterFactory.create(
              MembersInjectors.noOp(),
              seedInstanceProvider,
              DaggerAppComponent.this.dataManagerProvider,
              DaggerAppComponent.this.accountServiceImplProvider);
      // The usual five root providers, then the confirm presenter provider.
      this.accountConfirmFragmentMembersInjector =
          AccountConfirmFragment_MembersInjector.create(
              DaggerAppComponent.this.locationTrackerProvider,
              DaggerAppComponent.this.appStringsProvider,
              DaggerAppComponent.this.appModelProvider,
              DaggerAppComponent.this.accountServiceImplProvider,
              DaggerAppComponent.this.navigatorProvider,
              accountConfirmPresenterProvider);
    }

    @Override
    public void inject(AccountConfirmFragment arg0) {
      accountConfirmFragmentMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Builder for the password-creation fragment of sign-up.
   */
  private final class AccountCreatePasswordFragmentSubcomponentBuilder extends AccountCreatePasswordFragmentBindings.AccountCreatePasswordFragmentSubcomponent.Builder {
    private AccountCreatePasswordFragment seedInstance;

    @Override
    public AccountCreatePasswordFragmentBindings.AccountCreatePasswordFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(AccountCreatePasswordFragment.class.getCanonicalName() + " must be set");
      }
      return new AccountCreatePasswordFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AccountCreatePasswordFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Subcomponent for one AccountCreatePasswordFragment.
   */
  private final class AccountCreatePasswordFragmentSubcomponentImpl implements AccountCreatePasswordFragmentBindings.AccountCreatePasswordFragmentSubcomponent {
    private Provider<AccountCreatePasswordFragment> seedInstanceProvider;
    /**
     * The field is named after a sign-up password presenter, but it holds what
     * AccountCreatePasswordPresenterFactory produces.
     */
    private Provider signUpPasswordPresenterProvider;
    private MembersInjector<AccountCreatePasswordFragment> accountCreatePasswordFragmentMembersInjector;

    private AccountCreatePasswordFragmentSubcomponentImpl(AccountCreatePasswordFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AccountCreatePasswordFragmentSubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      // Only the fragment and DataManager go into this presenter.
      this.signUpPasswordPresenterProvider =
          AccountCreatePasswordPresenterFactory.create(
              MembersInjectors.noOp(),
              seedInstanceProvider,
              DaggerAppComponent.this.dataManagerProvider);
      // The usual five, then the password presenter provider.
      this.accountCreatePasswordFragmentMembersInjector =
          AccountCreatePasswordFragment_MembersInjector.create(
              DaggerAppComponent.this.locationTrackerProvider,
              DaggerAppComponent.this.appStringsProvider,
              DaggerAppComponent.this.appModelProvider,
              DaggerAppComponent.this.accountServiceImplProvider,
              DaggerAppComponent.this.navigatorProvider,
              signUpPasswordPresenterProvider);
    }

    @Override
    public void inject(AccountCreatePasswordFragment arg0) {
      accountCreatePasswordFragmentMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Builder for AccountEmailActivity, registered in the Activity map.
   */
  private final class AccountEmailActivitySubcomponentBuilder extends AccountEmailActivityBindings.AccountEmailActivitySubcomponent.Builder {
    private AccountEmailActivity seedInstance;

    @Override
    public AccountEmailActivityBindings.AccountEmailActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(AccountEmailActivity.class.getCanonicalName() + " must be set");
      }
      return new AccountEmailActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AccountEmailActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Subcomponent for one AccountEmailActivity. It wires no presenter; the activity only receives
   * the Navigator.
   */
  private final class AccountEmailActivitySubcomponentImpl implements AccountEmailActivityBindings.AccountEmailActivitySubcomponent {
    private Provider<AccountEmailActivity> seedInstanceProvider;

    private MembersInjector<AccountEmailActivity> accountEmailActivityMembersInjector;

    private AccountEmailActivitySubcomponentImpl(AccountEmailActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AccountEmailActivitySubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);

      // Navigator only, like most activities in this file.
      this.accountEmailActivityMembersInjector =
          AccountEmailActivityMembersInjector.create(
              DaggerAppComponent.this.navigatorProvider);
    }

    @Override
    public void inject(AccountEmailActivity arg0) {
      accountEmailActivityMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Builder for the email fragment declared inside AccountEmailActivity.
   */
  private final class AccountEmailFragmentSubcomponentBuilder extends AccountEmailFragmentBindings.AccountEmailFragmentSubcomponent.Builder {
    private AccountEmailActivity.AccountEmailFragment seedInstance;

    @Override
    public AccountEmailFragmentBindings.AccountEmailFragmentSubcomponent build() {
      if (seedInstance == null) {
        // For example, "com.lorvidex.confirmed.ui.login.AccountEmailActivity.AccountEmailFragment
        // must be set".
        throw new IllegalStateException(AccountEmailActivity.AccountEmailFragment.class.getCanonicalName() + " must be set");
      }
      return new AccountEmailFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AccountEmailActivity.AccountEmailFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Subcomponent for one email fragment. It is one of the few whose presenter gets fields injected
   * after construction.
   */
  private final class AccountEmailFragmentSubcomponentImpl implements AccountEmailFragmentBindings.AccountEmailFragmentSubcomponent {
    private Provider<AccountEmailActivity.AccountEmailFragment> seedInstanceProvider;
    private Provider<AccountEmailPresenter> accountEmailPresenterProvider;
    private MembersInjector<AccountEmailActivity.AccountEmailFragment> accountEmailFragmentMembersInjector;

    private AccountEmailFragmentSubcomponentImpl(AccountEmailFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AccountEmailFragmentSubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      // The constructor receives the fragment and DataManager;
      // AccountEmailPresenterMembersInjector then sets the account service on the new presenter.
      this.accountEmailPresenterProvider =
          AccountEmailPresenterFactory.create(
              AccountEmailPresenterMembersInjector.create(DaggerAppComponent.this.accountServiceImplProvider),
              seedInstanceProvider,
              DaggerAppComponent.this.dataManagerProvider);
      // The usual five, then the email presenter provider.
      this.accountEmailFragmentMembersInjector =
          AccountEmailFragmentMembersInjector.create(
              DaggerAppComponent.this.locationTrackerProvider,
              DaggerAppComponent.this.appStringsProvider,
              DaggerAppComponent.this.appModelProvider,
              DaggerAppComponent.this.accountServiceImplProvider,
              DaggerAppComponent.this.navigatorProvider,
              accountEmailPresenterProvider);
    }

    @Override
    public void inject(AccountEmailActivity.AccountEmailFragment arg0) {
      accountEmailFragmentMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Builder for the name step fragment of sign-up.
   */
  private final class AccountNameFragmentSubcomponentBuilder extends AccountNameFragmentBindings.AccountNameFragmentSubcomponent.Builder {
    private AccountNameFragment seedInstance;

    @Override
    public AccountNameFragmentBindings.AccountNameFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(AccountNameFragment.class.getCanonicalName() + " must be set");
      }
      return new AccountNameFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AccountNameFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Subcomponent for one AccountNameFragment.
   */
  private final class AccountNameFragmentSubcomponentImpl implements AccountNameFragmentBindings.AccountNameFragmentSubcomponent {
    private Provider<AccountNameFragment> seedInstanceProvider;
    private Provider accountNamePresenterProvider;
    private MembersInjector<AccountNameFragment> accountNameFragmentMembersInjector;

    private AccountNameFragmentSubcomponentImpl(AccountNameFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AccountNameFragmentSubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      // The presenter takes only the fragment and DataManager, with nothing injected afterwards.
      this.accountNamePresenterProvider =
          AccountNamePresenterFactory.create(
              MembersInjectors.noOp(),
              seedInstanceProvider,
              DaggerAppComponent.this.dataManagerProvider);
      // The usual five, then the name presenter provider.
      this.accountNameFragmentMembersInjector =
          AccountNameFragmentMembersInjector.create(
              DaggerAppComponent.this.locationTrackerProvider,
              DaggerAppComponent.this.appStringsProvider,
              DaggerAppComponent.this.appModelProvider,
              DaggerAppComponent.this.accountServiceImplProvider,
              DaggerAppComponent.this.navigatorProvider,
              accountNamePresenterProvider);
    }

    @Override
    public void inject(AccountNameFragment arg0) {
      accountNameFragmentMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Builder for AccountPasswordActivity.
   */
  private final class AccountPasswordActivitySubcomponentBuilder extends AccountPasswordActivityBindings.AccountPasswordActivitySubcomponent.Builder {
    private AccountPasswordActivity seedInstance;

    @Override
    public AccountPasswordActivityBindings.AccountPasswordActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(AccountPasswordActivity.class.getCanonicalName() + " must be set");
      }
      return new AccountPasswordActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AccountPasswordActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Subcomponent for one AccountPasswordActivity; Navigator only.
   */
  private final class AccountPasswordActivitySubcomponentImpl implements AccountPasswordActivityBindings.AccountPasswordActivitySubcomponent {
    private Provider<AccountPasswordActivity> seedInstanceProvider;

    private MembersInjector<AccountPasswordActivity> accountPasswordActivityMembersInjector;

    private AccountPasswordActivitySubcomponentImpl(AccountPasswordActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AccountPasswordActivitySubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);

      // The activity receives a single provider.
      this.accountPasswordActivityMembersInjector =
          AccountPasswordActivityMembersInjector.create(
              DaggerAppComponent.this.navigatorProvider);
    }

    @Override
    public void inject(AccountPasswordActivity arg0) {
      accountPasswordActivityMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Builder for the password fragment declared inside AccountPasswordActivity.
   */
  private final class AccountPasswordFragmentSubcomponentBuilder extends AccountPasswordFragmentBindings.AccountPasswordFragmentSubcomponent.Builder {
    private AccountPasswordActivity.AccountPasswordFragment seedInstance;

    @Override
    public AccountPasswordFragmentBindings.AccountPasswordFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(AccountPasswordActivity.AccountPasswordFragment.class.getCanonicalName() + " must be set");
      }
      return new AccountPasswordFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AccountPasswordActivity.AccountPasswordFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Subcomponent for one password fragment. Its presenter has both constructor and field
   * dependencies.
   */
  private final class AccountPasswordFragmentSubcomponentImpl implements AccountPasswordFragmentBindings.AccountPasswordFragmentSubcomponent {
    private Provider<AccountPasswordActivity.AccountPasswordFragment> seedInstanceProvider;
    private Provider<AccountPasswordPresenter> accountPasswordPresenterProvider;
    private MembersInjector<AccountPasswordActivity.AccountPasswordFragment> accountPasswordFragmentMembersInjector;

    private AccountPasswordFragmentSubcomponentImpl(AccountPasswordFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AccountPasswordFragmentSubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      // Constructed with the fragment and DataManager; the members injector then sets the account
      // service and the app strings on it.
      this.accountPasswordPresenterProvider =
          AccountPasswordPresenterFactory.create(
              AccountPasswordPresenterMembersInjector.create(DaggerAppComponent.this.accountServiceImplProvider, DaggerAppComponent.this.appStringsProvider),
              seedInstanceProvider,
              DaggerAppComponent.this.dataManagerProvider);
      // The usual five, then the password presenter provider.
      this.accountPasswordFragmentMembersInjector =
          AccountPasswordFragmentMembersInjector.create(
              DaggerAppComponent.this.locationTrackerProvider,
              DaggerAppComponent.this.appStringsProvider,
              DaggerAppComponent.this.appModelProvider,
              DaggerAppComponent.this.accountServiceImplProvider,
              DaggerAppComponent.this.navigatorProvider,
              accountPasswordPresenterProvider);
    }

    @Override
    public void inject(AccountPasswordActivity.AccountPasswordFragment arg0) {
      accountPasswordFragmentMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Builder for the phone step fragment of sign-up.
   */
  private final class AccountPhoneFragmentSubcomponentBuilder extends AccountPhoneFragmentBindings.AccountPhoneFragmentSubcomponent.Builder {
    private AccountPhoneFragment seedInstance;

    @Override
    public AccountPhoneFragmentBindings.AccountPhoneFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(AccountPhoneFragment.class.getCanonicalName() + " must be set");
      }
      return new AccountPhoneFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AccountPhoneFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Subcomponent for one AccountPhoneFragment. Its presenter comes from RegisterPresenterFactory.
   */
  private final class AccountPhoneFragmentSubcomponentImpl implements AccountPhoneFragmentBindings.AccountPhoneFragmentSubcomponent {
    private Provider<AccountPhoneFragment> seedInstanceProvider;
    private Provider accountPhonePresenterProvider;
    private MembersInjector<AccountPhoneFragment> accountPhoneFragmentMembersInjector;

    private AccountPhoneFragmentSubcomponentImpl(AccountPhoneFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AccountPhoneFragmentSubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      // The app strings reach this presenter twice: once as a constructor argument and again
      // through RegisterPresenterMembersInjector after construction. The constructor also takes
      // DataManager, AppModel and the account service.
      this.accountPhonePresenterProvider =
          RegisterPresenterFactory.create(
              RegisterPresenterMembersInjector.create(DaggerAppComponent.this.appStringsProvider),
              seedInstanceProvider,
              DaggerAppComponent.this.dataManagerProvider,
              DaggerAppComponent.this.appModelProvider,
              DaggerAppComponent.this.appStringsProvider,
              DaggerAppComponent.this.accountServiceImplProvider);
      // The usual five, then the register presenter provider.
      this.accountPhoneFragmentMembersInjector =
          AccountPhoneFragmentMembersInjector.create(
              DaggerAppComponent.this.locationTrackerProvider,
              DaggerAppComponent.this.appStringsProvider,
              DaggerAppComponent.this.appModelProvider,
              DaggerAppComponent.this.accountServiceImplProvider,
              DaggerAppComponent.this.navigatorProvider,
              accountPhonePresenterProvider);
    }

    @Override
    public void inject(AccountPhoneFragment arg0) {
      accountPhoneFragmentMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Builder for AccountRequestNewCodeActivity.
   */
  private final class AccountRequestNewCodeActivitySubcomponentBuilder extends AccountRequestNewCodeActivityBindings.AccountRequestNewCodeActivitySubcomponent.Builder {
    private AccountRequestNewCodeActivity seedInstance;

    @Override
    public AccountRequestNewCodeActivityBindings.AccountRequestNewCodeActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(AccountRequestNewCodeActivity.class.getCanonicalName() + " must be set");
      }
      return new AccountRequestNewCodeActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AccountRequestNewCodeActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Subcomponent for one AccountRequestNewCodeActivity; Navigator only.
   */
  private final class AccountRequestNewCodeActivitySubcomponentImpl implements AccountRequestNewCodeActivityBindings.AccountRequestNewCodeActivitySubcomponent {
    private Provider<AccountRequestNewCodeActivity> seedInstanceProvider;

    private MembersInjector<AccountRequestNewCodeActivity> accountRequestNewCodeActivityMembersInjector;

    private AccountRequestNewCodeActivitySubcomponentImpl(AccountRequestNewCodeActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AccountRequestNewCodeActivitySubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);

      this.accountRequestNewCodeActivityMembersInjector =
          AccountRequestNewCodeActivityMembersInjector.create(
              DaggerAppComponent.this.navigatorProvider);
    }

    @Override
    public void inject(AccountRequestNewCodeActivity arg0) {
      accountRequestNewCodeActivityMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Builder for the fragment that requests a new code.
   */
  private final class AccountRequestNewCodeFragmentSubcomponentBuilder extends AccountRequestNewCodeFragmentBindings.AccountRequestNewCodeFragmentSubcomponent.Builder {
    private AccountRequestNewCodeFragment seedInstance;

    @Override
    public AccountRequestNewCodeFragmentBindings.AccountRequestNewCodeFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(AccountRequestNewCodeFragment.class.getCanonicalName() + " must be set");
      }
      return new AccountRequestNewCodeFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AccountRequestNewCodeFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Subcomponent for one AccountRequestNewCodeFragment.
   */
  private final class AccountRequestNewCodeFragmentSubcomponentImpl implements AccountRequestNewCodeFragmentBindings.AccountRequestNewCodeFragmentSubcomponent {
    private Provider<AccountRequestNewCodeFragment> seedInstanceProvider;
    private Provider accountRequestNewCodePresenterProvider;
    private MembersInjector<AccountRequestNewCodeFragment> accountRequestNewCodeFragmentMembersInjector;

    private AccountRequestNewCodeFragmentSubcomponentImpl(AccountRequestNewCodeFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AccountRequestNewCodeFragmentSubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      // The presenter takes the fragment, DataManager, AppModel and the account service, with
      // nothing injected afterwards.
      this.accountRequestNewCodePresenterProvider =
          AccountRequestNewCodePresenterFactory.create(
              MembersInjectors.noOp(),
              seedInstanceProvider,
              DaggerAppComponent.this.dataManagerProvider,
              DaggerAppComponent.this.appModelProvider,
              DaggerAppComponent.this.accountServiceImplProvider);
      // The usual five, then the request-code presenter provider.
      this.accountRequestNewCodeFragmentMembersInjector =
          AccountRequestNewCodeFragmentMembersInjector.create(
              DaggerAppComponent.this.locationTrackerProvider,
              DaggerAppComponent.this.appStringsProvider,
              DaggerAppComponent.this.appModelProvider,
              DaggerAppComponent.this.accountServiceImplProvider,
              DaggerAppComponent.this.navigatorProvider,
              accountRequestNewCodePresenterProvider);
    }

    @Override
    public void inject(AccountRequestNewCodeFragment arg0) {
      accountRequestNewCodeFragmentMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Builder for AccountSignUpActivity.
   */
  private final class AccountSignUpActivitySubcomponentBuilder extends AccountSignUpActivityBindings.AccountSignUpActivitySubcomponent.Builder {
    private AccountSignUpActivity seedInstance;

    @Override
    public AccountSignUpActivityBindings.AccountSignUpActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(AccountSignUpActivity.class.getCanonicalName() + " must be set");
      }
      return new AccountSignUpActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AccountSignUpActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Subcomponent for one AccountSignUpActivity. Unlike most activities, it also receives the app
   * strings.
   */
  private final class AccountSignUpActivitySubcomponentImpl implements AccountSignUpActivityBindings.AccountSignUpActivitySubcomponent {
    private Provider<AccountSignUpActivity> seedInstanceProvider;

    private MembersInjector<AccountSignUpActivity> accountSignUpActivityMembersInjector;

    private AccountSignUpActivitySubcomponentImpl(AccountSignUpActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AccountSignUpActivitySubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);

      // The Navigator comes first and the app strings second, matching the injector's create()
      // order.
      this.accountSignUpActivityMembersInjector =
          AccountSignUpActivityMembersInjector.create(
              DaggerAppComponent.this.navigatorProvider,
              DaggerAppComponent.this.appStringsProvider);
    }

    @Override
    public void inject(AccountSignUpActivity arg0) {
      accountSignUpActivityMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Builder for the sign-up fragment declared inside AccountSignUpActivity.
   */
  private final class AccountSignUpFragmentSubcomponentBuilder extends AccountSignUpFragmentBindings.AccountSignUpFragmentSubcomponent.Builder {
    private AccountSignUpActivity.AccountSignUpFragment seedInstance;

    @Override
    public AccountSignUpFragmentBindings.AccountSignUpFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(AccountSignUpActivity.AccountSignUpFragment.class.getCanonicalName() + " must be set");
      }
      return new AccountSignUpFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AccountSignUpActivity.AccountSignUpFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Subcomponent for one sign-up fragment. It wires no presenter.
   */
  private final class AccountSignUpFragmentSubcomponentImpl implements AccountSignUpFragmentBindings.AccountSignUpFragmentSubcomponent {
    private Provider<AccountSignUpActivity.AccountSignUpFragment> seedInstanceProvider;

    private MembersInjector<AccountSignUpActivity.AccountSignUpFragment> accountSignUpFragmentMembersInjector;

    private AccountSignUpFragmentSubcomponentImpl(AccountSignUpFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AccountSignUpFragmentSubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);

      // Only the usual five root providers; there is no screen-specific provider to append.
      this.accountSignUpFragmentMembersInjector =
          AccountSignUpFragmentMembersInjector.create(
              DaggerAppComponent.this.locationTrackerProvider,
              DaggerAppComponent.this.appStringsProvider,
              DaggerAppComponent.this.appModelProvider,
              DaggerAppComponent.this.accountServiceImplProvider,
              DaggerAppComponent.this.navigatorProvider);
    }

    @Override
    public void inject(AccountSignUpActivity.AccountSignUpFragment arg0) {
      accountSignUpFragmentMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Builder for AlternativeSizeActivity.
   */
  private final class AlternativeSizeActivitySubcomponentBuilder extends AlternativeSizeActivityBindings.AlternativeSizeActivitySubcomponent.Builder {
    private AlternativeSizeActivity seedInstance;

    @Override
    public AlternativeSizeActivityBindings.AlternativeSizeActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(AlternativeSizeActivity.class.getCanonicalName() + " must be set");
      }
      return new AlternativeSizeActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AlternativeSizeActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Subcomponent for one AlternativeSizeActivity; Navigator only.
   */
  private final class AlternativeSizeActivitySubcomponentImpl implements AlternativeSizeActivityBindings.AlternativeSizeActivitySubcomponent {
    private Provider<AlternativeSizeActivity> seedInstanceProvider;

    private MembersInjector<AlternativeSizeActivity> alternativeSizeActivityMembersInjector;

    private AlternativeSizeActivitySubcomponentImpl(AlternativeSizeActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AlternativeSizeActivitySubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);

      this.alternativeSizeActivityMembersInjector =
          AlternativeSizeActivityMembersInjector.create(
              DaggerAppComponent.this.navigatorProvider);
    }

    @Override
    public void inject(AlternativeSizeActivity arg0) {
      alternativeSizeActivityMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Builder for the alternative-size fragment.
   */
  private final class AlternativeSizeFragmentSubcomponentBuilder extends AlternativeSizeFragmentBindings.AlternativeSizeFragmentSubcomponent.Builder {
    private AlternativeSizeFragment seedInstance;

    @Override
    public AlternativeSizeFragmentBindings.AlternativeSizeFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(AlternativeSizeFragment.class.getCanonicalName() + " must be set");
      }
      return new AlternativeSizeFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AlternativeSizeFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Subcomponent for one AlternativeSizeFragment. Its presenter reads the socket data manager as
   * well as DataManager.
   */
  private final class AlternativeSizeFragmentSubcomponentImpl implements AlternativeSizeFragmentBindings.AlternativeSizeFragmentSubcomponent {
    private Provider<AlternativeSizeFragment> seedInstanceProvider;
    private Provider alternativeSizePresenterProvider;
    private MembersInjector<AlternativeSizeFragment> alternativeSizeFragmentMembersInjector;

    private AlternativeSizeFragmentSubcomponentImpl(AlternativeSizeFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AlternativeSizeFragmentSubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      // The constructor takes the fragment, DataManager and the socket data manager; afterwards
      // the members injector sets the app strings.
      this.alternativeSizePresenterProvider =
          AlternativeSizePresenterFactory.create(
              AlternativeSizePresenterMembersInjector.create(DaggerAppComponent.this.appStringsProvider),
              seedInstanceProvider,
              DaggerAppComponent.this.dataManagerProvider,
              DaggerAppComponent.this.socketDataManagerProvider);
      // The usual five, then the alternative-size presenter provider.
      this.alternativeSizeFragmentMembersInjector =
          AlternativeSizeFragmentMembersInjector.create(
              DaggerAppComponent.this.locationTrackerProvider,
              DaggerAppComponent.this.appStringsProvider,
              DaggerAppComponent.this.appModelProvider,
              DaggerAppComponent.this.accountServiceImplProvider,
              DaggerAppComponent.this.navigatorProvider,
              alternativeSizePresenterProvider);
    }

    @Override
    public void inject(AlternativeSizeFragment arg0) {
      alternativeSizeFragmentMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Builder for ConfirmedActivity.
   */
  private final class ConfirmedActivitySubcomponentBuilder extends ConfirmedActivityBindings.ConfirmedActivitySubcomponent.Builder {
    private ConfirmedActivity seedInstance;

    @Override
    public ConfirmedActivityBindings.ConfirmedActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ConfirmedActivity.class.getCanonicalName() + " must be set");
      }
      return new ConfirmedActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ConfirmedActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Subcomponent for one ConfirmedActivity; Navigator only.
   */
  private final class ConfirmedActivitySubcomponentImpl implements ConfirmedActivityBindings.ConfirmedActivitySubcomponent {
    private Provider<ConfirmedActivity> seedInstanceProvider;

    private MembersInjector<ConfirmedActivity> confirmedActivityMembersInjector;

    private ConfirmedActivitySubcomponentImpl(ConfirmedActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ConfirmedActivitySubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);

      this.confirmedActivityMembersInjector =
          ConfirmedActivity_MembersInjector.create(
              DaggerAppComponent.this.navigatorProvider);
    }

    @Override
    public void inject(ConfirmedActivity arg0) {
      confirmedActivityMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Builder for the confirmed fragment.
   */
  private final class ConfirmedFragmentSubcomponentBuilder extends ConfirmedFragmentBindings.ConfirmedFragmentSubcomponent.Builder {
    private ConfirmedFragment seedInstance;

    @Override
    public ConfirmedFragmentBindings.ConfirmedFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ConfirmedFragment.class.getCanonicalName() + " must be set");
      }
      return new ConfirmedFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ConfirmedFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Subcomponent for one ConfirmedFragment.
   */
  private final class ConfirmedFragmentSubcomponentImpl implements ConfirmedFragmentBindings.ConfirmedFragmentSubcomponent {
    private Provider<ConfirmedFragment> seedInstanceProvider;
    private Provider confirmedPresenterProvider;
    private MembersInjector<ConfirmedFragment> confirmedFragmentMembersInjector;

    private ConfirmedFragmentSubcomponentImpl(ConfirmedFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ConfirmedFragmentSubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      // The presenter takes only the fragment and the app strings.
      this.confirmedPresenterProvider =
          ConfirmedPresenter_Factory.create(
              MembersInjectors.noOp(),
              seedInstanceProvider,
              DaggerAppComponent.this.appStringsProvider);
      // The usual five, then the confirmed presenter provider.
      this.confirmedFragmentMembersInjector =
          ConfirmedFragment_MembersInjector.create(
              DaggerAppComponent.this.locationTrackerProvider,
              DaggerAppComponent.this.appStringsProvider,
              DaggerAppComponent.this.appModelProvider,
              DaggerAppComponent.this.accountServiceImplProvider,
              DaggerAppComponent.this.navigatorProvider,
              confirmedPresenterProvider);
    }

    @Override
    public void inject(ConfirmedFragment arg0) {
      confirmedFragmentMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Builder for ConfirmedSummaryActivity.
   */
  private final class ConfirmedSummaryActivitySubcomponentBuilder extends ConfirmedSummaryActivityBindings.ConfirmedSummaryActivitySubcomponent.Builder {
    private ConfirmedSummaryActivity seedInstance;

    @Override
    public ConfirmedSummaryActivityBindings.ConfirmedSummaryActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ConfirmedSummaryActivity.class.getCanonicalName() + " must be set");
      }
      return new ConfirmedSummaryActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ConfirmedSummaryActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Subcomponent for one ConfirmedSummaryActivity; Navigator only.
   */
  private final class ConfirmedSummaryActivitySubcomponentImpl implements ConfirmedSummaryActivityBindings.ConfirmedSummaryActivitySubcomponent {
    private Provider<ConfirmedSummaryActivity> seedInstanceProvider;

    private MembersInjector<ConfirmedSummaryActivity> confirmedSummaryActivityMembersInjector;

    private ConfirmedSummaryActivitySubcomponentImpl(ConfirmedSummaryActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ConfirmedSummaryActivitySubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);

      this.confirmedSummaryActivityMembersInjector =
          ConfirmedSummaryActivity_MembersInjector.create(
              DaggerAppComponent.this.navigatorProvider);
    }

    @Override
    public void inject(ConfirmedSummaryActivity arg0) {
      confirmedSummaryActivityMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Builder for the confirmed summary fragment.
   */
  private final class ConfirmedSummaryFragmentSubcomponentBuilder extends ConfirmedSummaryFragmentBindings.ConfirmedSummaryFragmentSubcomponent.Builder {
    private ConfirmedSummaryFragment seedInstance;

    @Override
    public ConfirmedSummaryFragmentBindings.ConfirmedSummaryFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ConfirmedSummaryFragment.class.getCanonicalName() + " must be set");
      }
      return new ConfirmedSummaryFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ConfirmedSummaryFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Subcomponent for one ConfirmedSummaryFragment. It provides a presenter and a map view.
   */
  private final class ConfirmedSummaryFragmentSubcomponentImpl implements ConfirmedSummaryFragmentBindings.ConfirmedSummaryFragmentSubcomponent {
    private Provider<ConfirmedSummaryFragment> seedInstanceProvider;
    /**
     * Raw-typed because its factory is named EventZoneDataFactory rather than after the presenter.
     */
    private Provider confirmedSummaryPresenterProvider;
    /**
     * Unscoped here as well: each request for a map view goes to EventZoneFactory.
     */
    private Provider<EventZoneMapView> eventZoneMapViewProvider;
    private MembersInjector<ConfirmedSummaryFragment> confirmedSummaryFragmentMembersInjector;

    private ConfirmedSummaryFragmentSubcomponentImpl(ConfirmedSummaryFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ConfirmedSummaryFragmentSubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      // The presenter takes the fragment, AppModel, DataManager, the app strings and the location
      // tracker.
      this.confirmedSummaryPresenterProvider =
          EventZoneDataFactory.create(
              MembersInjectors.noOp(),
              seedInstanceProvider,
              DaggerAppComponent.this.appModelProvider,
              DaggerAppComponent.this.dataManagerProvider,
              DaggerAppComponent.this.appStringsProvider,
              DaggerAppComponent.this.locationTrackerProvider);
      // A new EventZoneModule is created for this subcomponent, and the location tracker is the
      // map view's only root input.
      this.eventZoneMapViewProvider =
          EventZoneFactory.create(new EventZoneModule(), DaggerAppComponent.this.locationTrackerProvider);
      // Seven arguments: the usual five, the presenter provider, then the map view provider last.
      this.confirmedSummaryFragmentMembersInjector =
          ConfirmedSummaryFragment_MembersInjector.create(
              DaggerAppComponent.this.locationTrackerProvider,
              DaggerAppComponent.this.appStringsProvider,
              DaggerAppComponent.this.appModelProvider,
              DaggerAppComponent.this.accountServiceImplProvider,
              DaggerAppComponent.this.navigatorProvider,
              confirmedSummaryPresenterProvider,
              eventZoneMapViewProvider);
    }

    @Override
    public void inject(ConfirmedSummaryFragment arg0) {
      confirmedSummaryFragmentMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Builder for CountrySelectionActivity.
   */
  private final class CountrySelectionActivitySubcomponentBuilder extends CountrySelectionActivityBindings.CountrySelectionActivitySubcomponent.Builder {
    private CountrySelectionActivity seedInstance;

    @Override
    public CountrySelectionActivityBindings.CountrySelectionActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(CountrySelectionActivity.class.getCanonicalName() + " must be set");
      }
      return new CountrySelectionActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CountrySelectionActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Subcomponent for one CountrySelectionActivity; Navigator only.
   */
  private final class CountrySelectionActivitySubcomponentImpl implements CountrySelectionActivityBindings.CountrySelectionActivitySubcomponent {
    private Provider<CountrySelectionActivity> seedInstanceProvider;

    private MembersInjector<CountrySelectionActivity> countrySelectionActivityMembersInjector;

    private CountrySelectionActivitySubcomponentImpl(CountrySelectionActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CountrySelectionActivitySubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);

      this.countrySelectionActivityMembersInjector =
          CountrySelectionActivityMembersInjector.create(
              DaggerAppComponent.this.navigatorProvider);
    }

    @Override
    public void inject(CountrySelectionActivity arg0) {
      countrySelectionActivityMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Builder for the country selection fragment.
   */
  private final class CountrySelectionFragmentSubcomponentBuilder extends CountrySelectionFragmentBindings.CountrySelectionFragmentSubcomponent.Builder {
    private CountrySelectionFragment seedInstance;

    @Override
    public CountrySelectionFragmentBindings.CountrySelectionFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(CountrySelectionFragment.class.getCanonicalName() + " must be set");
      }
      return new CountrySelectionFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CountrySelectionFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Subcomponent for one CountrySelectionFragment.
   */
  private final class CountrySelectionFragmentSubcomponentImpl implements CountrySelectionFragmentBindings.CountrySelectionFragmentSubcomponent {
    private Provider<CountrySelectionFragment> seedInstanceProvider;
    private Provider<CountrySelectionPresenter> countrySelectionPresenterProvider;
    private MembersInjector<CountrySelectionFragment> countrySelectionFragmentMembersInjector;

    private CountrySelectionFragmentSubcomponentImpl(CountrySelectionFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CountrySelectionFragmentSubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      // The presenter takes the fragment, DataManager, AppModel and the plain store. The typed
      // no-op injector sets nothing after construction.
      this.countrySelectionPresenterProvider =
          CountrySelectionPresenterFactory.create(
              MembersInjectors.<CountrySelectionPresenter>noOp(),
              seedInstanceProvider,
              DaggerAppComponent.this.dataManagerProvider,
              DaggerAppComponent.this.appModelProvider,
              DaggerAppComponent.this.sharedPrefsStoreProvider);
      // The usual five, then the country presenter provider.
      this.countrySelectionFragmentMembersInjector =
          CountrySelectionFragment_MembersInjector.create(
              DaggerAppComponent.this.locationTrackerProvider,
              DaggerAppComponent.this.appStringsProvider,
              DaggerAppComponent.this.appModelProvider,
              DaggerAppComponent.this.accountServiceImplProvider,
              DaggerAppComponent.this.navigatorProvider,
              countrySelectionPresenterProvider);
    }

    @Override
    public void inject(CountrySelectionFragment arg0) {
      countrySelectionFragmentMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Builder for DateDialogActivity.
   */
  private final class DateDialogActivitySubcomponentBuilder extends DateDialogActivityBindings.DateDialogActivitySubcomponent.Builder {
    private DateDialogActivity seedInstance;

    @Override
    public DateDialogActivityBindings.DateDialogActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(DateDialogActivity.class.getCanonicalName() + " must be set");
      }
      return new DateDialogActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(DateDialogActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Subcomponent for one DateDialogActivity; Navigator only.
   */
  private final class DateDialogActivitySubcomponentImpl implements DateDialogActivityBindings.DateDialogActivitySubcomponent {
    private Provider<DateDialogActivity> seedInstanceProvider;

    private MembersInjector<DateDialogActivity> dateDialogActivityMembersInjector;

    private DateDialogActivitySubcomponentImpl(DateDialogActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final DateDialogActivitySubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);

      this.dateDialogActivityMembersInjector =
          DateDialogActivity_MembersInjector.create(
              DaggerAppComponent.this.navigatorProvider);
    }

    @Override
    public void inject(DateDialogActivity arg0) {
      dateDialogActivityMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Builder for the date dialog fragment.
   */
  private final class DateDialogFragmentSubcomponentBuilder extends DateDialogFragmentBindings.DateDialogFragmentSubcomponent.Builder {
    private DateDialogFragment seedInstance;

    @Override
    public DateDialogFragmentBindings.DateDialogFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(DateDialogFragment.class.getCanonicalName() + " must be set");
      }
      return new DateDialogFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(DateDialogFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Subcomponent for one DateDialogFragment. It has no presenter.
   */
  private final class DateDialogFragmentSubcomponentImpl implements DateDialogFragmentBindings.DateDialogFragmentSubcomponent {
    private Provider<DateDialogFragment> seedInstanceProvider;

    private MembersInjector<DateDialogFragment> dateDialogFragmentMembersInjector;

    private DateDialogFragmentSubcomponentImpl(DateDialogFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final DateDialogFragmentSubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);

      // Only the usual five root providers.
      this.dateDialogFragmentMembersInjector =
          DateDialogFragment_MembersInjector.create(
              DaggerAppComponent.this.locationTrackerProvider,
              DaggerAppComponent.this.appStringsProvider,
              DaggerAppComponent.this.appModelProvider,
              DaggerAppComponent.this.accountServiceImplProvider,
              DaggerAppComponent.this.navigatorProvider);
    }

    @Override
    public void inject(DateDialogFragment arg0) {
      dateDialogFragmentMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Builder for EditProfileActivity.
   */
  private final class EditProfileActivitySubcomponentBuilder extends EditProfileActivityBindings.EditProfileActivitySubcomponent.Builder {
    private EditProfileActivity seedInstance;

    @Override
    public EditProfileActivityBindings.EditProfileActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(EditProfileActivity.class.getCanonicalName() + " must be set");
      }
      return new EditProfileActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(EditProfileActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Subcomponent for one EditProfileActivity; Navigator only.
   */
  private final class EditProfileActivitySubcomponentImpl implements EditProfileActivityBindings.EditProfileActivitySubcomponent {
    private Provider<EditProfileActivity> seedInstanceProvider;

    private MembersInjector<EditProfileActivity> editProfileActivityMembersInjector;

    private EditProfileActivitySubcomponentImpl(EditProfileActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final EditProfileActivitySubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);

      this.editProfileActivityMembersInjector =
          EditProfileActivity_MembersInjector.create(
              DaggerAppComponent.this.navigatorProvider);
    }

    @Override
    public void inject(EditProfileActivity arg0) {
      editProfileActivityMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Builder for the edit profile fragment.
   */
  private final class EditProfileFragmentSubcomponentBuilder extends EditProfileFragmentBindings.EditProfileFragmentSubcomponent.Builder {
    private EditProfileFragment seedInstance;

    @Override
    public EditProfileFragmentBindings.EditProfileFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(EditProfileFragment.class.getCanonicalName() + " must be set");
      }
      return new EditProfileFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(EditProfileFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Subcomponent for one EditProfileFragment.
   */
  private final class EditProfileFragmentSubcomponentImpl implements EditProfileFragmentBindings.EditProfileFragmentSubcomponent {
    private Provider<EditProfileFragment> seedInstanceProvider;
    private Provider editProfilePresenterProvider;
    private MembersInjector<EditProfileFragment> editProfileFragmentMembersInjector;

    private EditProfileFragmentSubcomponentImpl(EditProfileFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final EditProfileFragmentSubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      // The presenter takes the fragment, AppModel, DataManager, the app strings and the account
      // service.
      this.editProfilePresenterProvider =
          EditProfilePresenter_Factory.create(
              MembersInjectors.noOp(),
              seedInstanceProvider,
              DaggerAppComponent.this.appModelProvider,
              DaggerAppComponent.this.dataManagerProvider,
              DaggerAppComponent.this.appStringsProvider,
              DaggerAppComponent.this.accountServiceImplProvider);
      // The usual five, then the edit profile presenter provider.
      this.editProfileFragmentMembersInjector =
          EditProfileFragment_MembersInjector.create(
              DaggerAppComponent.this.locationTrackerProvider,
              DaggerAppComponent.this.appStringsProvider,
              DaggerAppComponent.this.appModelProvider,
              DaggerAppComponent.this.accountServiceImplProvider,
              DaggerAppComponent.this.navigatorProvider,
              editProfilePresenterProvider);
    }

    @Override
    public void inject(EditProfileFragment arg0) {
      editProfileFragmentMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Builder for EnableLocationActivity.
   */
  private final class EnableLocationActivitySubcomponentBuilder extends EnableLocationActivityBindings.EnableLocationActivitySubcomponent.Builder {
    private EnableLocationActivity seedInstance;

    @Override
    public EnableLocationActivityBindings.EnableLocationActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(EnableLocationActivity.class.getCanonicalName() + " must be set");
      }
      return new EnableLocationActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(EnableLocationActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Subcomponent for one EnableLocationActivity; Navigator only.
   */
  private final class EnableLocationActivitySubcomponentImpl implements EnableLocationActivityBindings.EnableLocationActivitySubcomponent {
    private Provider<EnableLocationActivity> seedInstanceProvider;

    private MembersInjector<EnableLocationActivity> enableLocationActivityMembersInjector;

    private EnableLocationActivitySubcomponentImpl(EnableLocationActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final EnableLocationActivitySubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);

      this.enableLocationActivityMembersInjector =
          EnableLocationActivity_MembersInjector.create(
              DaggerAppComponent.this.navigatorProvider);
    }

    @Override
    public void inject(EnableLocationActivity arg0) {
      enableLocationActivityMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Builder for the enable-location fragment.
   */
  private final class EnableLocationFragmentSubcomponentBuilder extends EnableLocationFragmentBindings.EnableLocationFragmentSubcomponent.Builder {
    private EnableLocationFragment seedInstance;

    @Override
    public EnableLocationFragmentBindings.EnableLocationFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(EnableLocationFragment.class.getCanonicalName() + " must be set");
      }
      return new EnableLocationFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(EnableLocationFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Subcomponent for one EnableLocationFragment.
   */
  private final class EnableLocationFragmentSubcomponentImpl implements EnableLocationFragmentBindings.EnableLocationFragmentSubcomponent {
    private Provider<EnableLocationFragment> seedInstanceProvider;
    private Provider enableLocationPresenterProvider;
    private MembersInjector<EnableLocationFragment> enableLocationFragmentMembersInjector;

    private EnableLocationFragmentSubcomponentImpl(EnableLocationFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final EnableLocationFragmentSubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      // The presenter takes the fragment, the plain store, the location tracker and the app
      // strings.
      this.enableLocationPresenterProvider =
          EnableLocationPresenterFactory.create(
              MembersInjectors.noOp(),
              seedInstanceProvider,
              DaggerAppComponent.this.sharedPrefsStoreProvider,
              DaggerAppComponent.this.locationTrackerProvider,
              DaggerAppComponent.this.appStringsProvider);
      // The usual five, then the enable-location presenter provider.
      this.enableLocationFragmentMembersInjector =
          EnableLocationFragment_MembersInjector.create(
              DaggerAppComponent.this.locationTrackerProvider,
              DaggerAppComponent.this.appStringsProvider,
              DaggerAppComponent.this.appModelProvider,
              DaggerAppComponent.this.accountServiceImplProvider,
              DaggerAppComponent.this.navigatorProvider,
              enableLocationPresenterProvider);
    }

    @Override
    public void inject(EnableLocationFragment arg0) {
      enableLocationFragmentMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Builder for EnablePushNotificationsActivity.
   */
  private final class EnablePushNotificationsActivitySubcomponentBuilder extends EnablePushNotificationsActivityBindings.EnablePushNotificationsActivitySubcomponent.Builder {
    private EnablePushNotificationsActivity seedInstance;

    @Override
    public EnablePushNotificationsActivityBindings.EnablePushNotificationsActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(EnablePushNotificationsActivity.class.getCanonicalName() + " must be set");
      }
      return new EnablePushNotificationsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(EnablePushNotificationsActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Subcomponent for one EnablePushNotificationsActivity; Navigator only.
   */
  private final class EnablePushNotificationsActivitySubcomponentImpl implements EnablePushNotificationsActivityBindings.EnablePushNotificationsActivitySubcomponent {
    private Provider<EnablePushNotificationsActivity> seedInstanceProvider;

    private MembersInjector<EnablePushNotificationsActivity> enablePushNotificationsActivityMembersInjector;

    private EnablePushNotificationsActivitySubcomponentImpl(EnablePushNotificationsActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final EnablePushNotificationsActivitySubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);

      this.enablePushNotificationsActivityMembersInjector =
          EnablePushNotificationsActivity_MembersInjector.create(
              DaggerAppComponent.this.navigatorProvider);
    }

    @Override
    public void inject(EnablePushNotificationsActivity arg0) {
      enablePushNotificationsActivityMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Builder for the enable-push fragment.
   */
  private final class EnablePushNotificationsFragmentSubcomponentBuilder extends EnablePushNotificationsFragmentBindings.EnablePushNotificationsFragmentSubcomponent.Builder {
    private EnablePushNotificationsFragment seedInstance;

    @Override
    public EnablePushNotificationsFragmentBindings.EnablePushNotificationsFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(EnablePushNotificationsFragment.class.getCanonicalName() + " must be set");
      }
      return new EnablePushNotificationsFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(EnablePushNotificationsFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Subcomponent for one EnablePushNotificationsFragment.
   */
  private final class EnablePushNotificationsFragmentSubcomponentImpl implements EnablePushNotificationsFragmentBindings.EnablePushNotificationsFragmentSubcomponent {
    private Provider<EnablePushNotificationsFragment> seedInstanceProvider;
    private Provider enablePushNotificationsPresenterProvider;
    private MembersInjector<EnablePushNotificationsFragment> enablePushNotificationsFragmentMembersInjector;

    private EnablePushNotificationsFragmentSubcomponentImpl(EnablePushNotificationsFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final EnablePushNotificationsFragmentSubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      // The presenter takes only the fragment and the plain store.
      this.enablePushNotificationsPresenterProvider =
          EnablePushNotificationsPresenterFactory.create(
              MembersInjectors.noOp(),
              seedInstanceProvider,
              DaggerAppComponent.this.sharedPrefsStoreProvider);
      // The usual five, then the enable-push presenter provider.
      this.enablePushNotificationsFragmentMembersInjector =
          EnablePushNotificationsFragment_MembersInjector.create(
              DaggerAppComponent.this.locationTrackerProvider,
              DaggerAppComponent.this.appStringsProvider,
              DaggerAppComponent.this.appModelProvider,
              DaggerAppComponent.this.accountServiceImplProvider,
              DaggerAppComponent.this.navigatorProvider,
              enablePushNotificationsPresenterProvider);
    }

    @Override
    public void inject(EnablePushNotificationsFragment arg0) {
      enablePushNotificationsFragmentMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Builder for EventDetailsActivity.
   */
  private final class EventDetailsActivitySubcomponentBuilder extends EventDetailsActivityBindings.EventDetailsActivitySubcomponent.Builder {
    private EventDetailsActivity seedInstance;

    @Override
    public EventDetailsActivityBindings.EventDetailsActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(EventDetailsActivity.class.getCanonicalName() + " must be set");
      }
      return new EventDetailsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(EventDetailsActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Subcomponent for one EventDetailsActivity; Navigator only.
   */
  private final class EventDetailsActivitySubcomponentImpl implements EventDetailsActivityBindings.EventDetailsActivitySubcomponent {
    private Provider<EventDetailsActivity> seedInstanceProvider;

    private MembersInjector<EventDetailsActivity> eventDetailsActivityMembersInjector;

    private EventDetailsActivitySubcomponentImpl(EventDetailsActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final EventDetailsActivitySubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);

      this.eventDetailsActivityMembersInjector =
          EventDetailsActivity_MembersInjector.create(
              DaggerAppComponent.this.navigatorProvider);
    }

    @Override
    public void inject(EventDetailsActivity arg0) {
      eventDetailsActivityMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Builder for the event details fragment.
   */
  private final class EventDetailsFragmentSubcomponentBuilder extends EventDetailsFragmentBindings.EventDetailsFragmentSubcomponent.Builder {
    private EventDetailsFragment seedInstance;

    @Override
    public EventDetailsFragmentBindings.EventDetailsFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(EventDetailsFragment.class.getCanonicalName() + " must be set");
      }
      return new EventDetailsFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(EventDetailsFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Subcomponent for one EventDetailsFragment. It wires its presenter differently from the root
   * inject(EventDetailsPresenter2) path.
   */
  private final class EventDetailsFragmentSubcomponentImpl implements EventDetailsFragmentBindings.EventDetailsFragmentSubcomponent {
    private Provider<EventDetailsFragment> seedInstanceProvider;
    private Provider eventDetailsPresenter3Provider;
    private MembersInjector<EventDetailsFragment> eventDetailsFragmentMembersInjector;

    private EventDetailsFragmentSubcomponentImpl(EventDetailsFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final EventDetailsFragmentSubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      // EventDetailsPresenter3_MembersInjector sets AppModel and the plain store after
      // construction. The constructor takes the fragment, DataManager, the app strings, the
      // location tracker and the account service.
      this.eventDetailsPresenter3Provider =
          EventDetailsPresenter_Factory.create(
              EventDetailsPresenter3_MembersInjector.create(DaggerAppComponent.this.appModelProvider, DaggerAppComponent.this.sharedPrefsStoreProvider),
              seedInstanceProvider,
              DaggerAppComponent.this.dataManagerProvider,
              DaggerAppComponent.this.appStringsProvider,
              DaggerAppComponent.this.locationTrackerProvider,
              DaggerAppComponent.this.accountServiceImplProvider);
      // The usual five, then the event details presenter provider.
      this.eventDetailsFragmentMembersInjector =
          EventDetailsFragment_MembersInjector.create(
              DaggerAppComponent.this.locationTrackerProvider,
              DaggerAppComponent.this.appStringsProvider,
              DaggerAppComponent.this.appModelProvider,
              DaggerAppComponent.this.accountServiceImplProvider,
              DaggerAppComponent.this.navigatorProvider,
              eventDetailsPresenter3Provider);
    }

    @Override
    public void inject(EventDetailsFragment arg0) {
      eventDetailsFragmentMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Builder for EventErrorActivity.
   */
  private final class EventErrorActivitySubcomponentBuilder extends EventErrorActivityBindings.EventErrorActivitySubcomponent.Builder {
    private EventErrorActivity seedInstance;

    @Override
    public EventErrorActivityBindings.EventErrorActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(EventErrorActivity.class.getCanonicalName() + " must be set");
      }
      return new EventErrorActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(EventErrorActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Subcomponent for one EventErrorActivity; Navigator only.
   */
  private final class EventErrorActivitySubcomponentImpl implements EventErrorActivityBindings.EventErrorActivitySubcomponent {
    private Provider<EventErrorActivity> seedInstanceProvider;

    private MembersInjector<EventErrorActivity> eventErrorActivityMembersInjector;

    private EventErrorActivitySubcomponentImpl(EventErrorActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final EventErrorActivitySubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);

      // Uses EventErrorActivityInjector; the name differs from the other activities' injectors,
      // but it is the same pattern.
      this.eventErrorActivityMembersInjector =
          EventErrorActivityInjector.create(
              DaggerAppComponent.this.navigatorProvider);
    }

    @Override
    public void inject(EventErrorActivity arg0) {
      eventErrorActivityMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Builder for the event error fragment.
   */
  private final class EventErrorFragmentSubcomponentBuilder extends EventErrorFragmentBindings.EventErrorFragmentSubcomponent.Builder {
    private EventErrorFragment seedInstance;

    @Override
    public EventErrorFragmentBindings.EventErrorFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(EventErrorFragment.class.getCanonicalName() + " must be set");
      }
      return new EventErrorFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(EventErrorFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Subcomponent for one EventErrorFragment.
   */
  private final class EventErrorFragmentSubcomponentImpl implements EventErrorFragmentBindings.EventErrorFragmentSubcomponent {
    private Provider<EventErrorFragment> seedInstanceProvider;
    private Provider eventErrorPresenterProvider;
    private MembersInjector<EventErrorFragment> eventErrorFragmentMembersInjector;

    private EventErrorFragmentSubcomponentImpl(EventErrorFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final EventErrorFragmentSubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      // The presenter takes the fragment and the joined-events DAO, and no DataManager.
      this.eventErrorPresenterProvider =
          EventErrorPresenterFactory.create(
              MembersInjectors.noOp(),
              seedInstanceProvider,
              DaggerAppComponent.this.joinedEventsDaoProvider);
      // The usual five, then the error presenter provider.
      this.eventErrorFragmentMembersInjector =
          EventErrorFragmentInjector.create(
              DaggerAppComponent.this.locationTrackerProvider,
              DaggerAppComponent.this.appStringsProvider,
              DaggerAppComponent.this.appModelProvider,
              DaggerAppComponent.this.accountServiceImplProvider,
              DaggerAppComponent.this.navigatorProvider,
              eventErrorPresenterProvider);
    }

    @Override
    public void inject(EventErrorFragment arg0) {
      eventErrorFragmentMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Builder for EventZoneActivity.
   */
  private final class EventZoneActivitySubcomponentBuilder extends EventZoneActivityBindings.EventZoneActivitySubcomponent.Builder {
    private EventZoneActivity seedInstance;

    @Override
    public EventZoneActivityBindings.EventZoneActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(EventZoneActivity.class.getCanonicalName() + " must be set");
      }
      return new EventZoneActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(EventZoneActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Subcomponent for one EventZoneActivity. It receives the Navigator and the app strings.
   */
  private final class EventZoneActivitySubcomponentImpl implements EventZoneActivityBindings.EventZoneActivitySubcomponent {
    private Provider<EventZoneActivity> seedInstanceProvider;

    private MembersInjector<EventZoneActivity> eventZoneActivityMembersInjector;

    private EventZoneActivitySubcomponentImpl(EventZoneActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final EventZoneActivitySubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);

      this.eventZoneActivityMembersInjector =
          EventZoneActivityMembersInjector.create(
              DaggerAppComponent.this.navigatorProvider,
              DaggerAppComponent.this.appStringsProvider);
    }

    @Override
    public void inject(EventZoneActivity arg0) {
      eventZoneActivityMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Builder for the event zone fragment.
   */
  private final class EventZoneFragmentSubcomponentBuilder extends EventZoneFragmentBindings.EventZoneFragmentSubcomponent.Builder {
    private EventZoneFragment seedInstance;

    @Override
    public EventZoneFragmentBindings.EventZoneFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(EventZoneFragment.class.getCanonicalName() + " must be set");
      }
      return new EventZoneFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(EventZoneFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Subcomponent for one EventZoneFragment. Like the summary fragment, it provides a presenter and
   * a map view.
   */
  private final class EventZoneFragmentSubcomponentImpl implements EventZoneFragmentBindings.EventZoneFragmentSubcomponent {
    private Provider<EventZoneFragment> seedInstanceProvider;
    private Provider<EventZonePresenter> eventZonePresenterProvider;
    private Provider<EventZoneMapView> eventZoneMapViewProvider;
    private MembersInjector<EventZoneFragment> eventZoneFragmentMembersInjector;

    private EventZoneFragmentSubcomponentImpl(EventZoneFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final EventZoneFragmentSubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      // The constructor takes the fragment, DataManager and the location tracker; the members
      // injector then sets the app strings.
      this.eventZonePresenterProvider =
          EventZonePresenterFactory.create(
              EventZonePresenterMembersInjector.create(DaggerAppComponent.this.appStringsProvider),
              seedInstanceProvider,
              DaggerAppComponent.this.dataManagerProvider,
              DaggerAppComponent.this.locationTrackerProvider);
      // A fresh EventZoneModule for this subcomponent, built with the location tracker.
      this.eventZoneMapViewProvider =
          EventZoneFactory.create(new EventZoneModule(), DaggerAppComponent.this.locationTrackerProvider);
      // The usual five, the presenter provider, then the map view provider last.
      this.eventZoneFragmentMembersInjector =
          EventZoneFragmentMembersInjector.create(
              DaggerAppComponent.this.locationTrackerProvider,
              DaggerAppComponent.this.appStringsProvider,
              DaggerAppComponent.this.appModelProvider,
              DaggerAppComponent.this.accountServiceImplProvider,
              DaggerAppComponent.this.navigatorProvider,
              eventZonePresenterProvider,
              eventZoneMapViewProvider);
    }

    @Override
    public void inject(EventZoneFragment arg0) {
      eventZoneFragmentMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Builder for FullScreenErrorActivity.
   */
  private final class FullScreenErrorActivitySubcomponentBuilder extends FullScreenErrorActivityBindings.FullScreenErrorActivitySubcomponent.Builder {
    private FullScreenErrorActivity seedInstance;

    @Override
    public FullScreenErrorActivityBindings.FullScreenErrorActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(FullScreenErrorActivity.class.getCanonicalName() + " must be set");
      }
      return new FullScreenErrorActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FullScreenErrorActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Subcomponent for one FullScreenErrorActivity; Navigator only.
   */
  private final class FullScreenErrorActivitySubcomponentImpl implements FullScreenErrorActivityBindings.FullScreenErrorActivitySubcomponent {
    private Provider<FullScreenErrorActivity> seedInstanceProvider;

    private MembersInjector<FullScreenErrorActivity> fullScreenErrorActivityMembersInjector;

    private FullScreenErrorActivitySubcomponentImpl(FullScreenErrorActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final FullScreenErrorActivitySubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);

      this.fullScreenErrorActivityMembersInjector =
          FullScreenErrorActivityMembersInjector.create(
              DaggerAppComponent.this.navigatorProvider);
    }

    @Override
    public void inject(FullScreenErrorActivity arg0) {
      fullScreenErrorActivityMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Builder for the full-screen countdown fragment.
   */
  private final class FullscreenCountdownFragmentSubcomponentBuilder extends FullscreenCountdownFragmentBindings.FullscreenCountdownFragmentSubcomponent.Builder {
    private FullscreenCountdownFragment seedInstance;

    @Override
    public FullscreenCountdownFragmentBindings.FullscreenCountdownFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(FullscreenCountdownFragment.class.getCanonicalName() + " must be set");
      }
      return new FullscreenCountdownFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FullscreenCountdownFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Subcomponent for one FullscreenCountdownFragment. Its presenter takes more field dependencies
   * than any other in this file.
   */
  private final class FullscreenCountdownFragmentSubcomponentImpl implements FullscreenCountdownFragmentBindings.FullscreenCountdownFragmentSubcomponent {
    private Provider<FullscreenCountdownFragment> seedInstanceProvider;
    private Provider countdownPresenterProvider;
    private MembersInjector<FullscreenCountdownFragment> fullscreenCountdownFragmentMembersInjector;

    private FullscreenCountdownFragmentSubcomponentImpl(FullscreenCountdownFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final FullscreenCountdownFragmentSubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      // The constructor takes the fragment and DataManager. Afterwards
      // CountdownPresenterMembersInjector sets the captcha repository, the app strings, the socket
      // data manager, the joined-events DAO and the Navigator.
      this.countdownPresenterProvider =
          CountdownPresenterFactory.create(
              CountdownPresenterMembersInjector.create(DaggerAppComponent.this.captchaRepositoryProvider, DaggerAppComponent.this.appStringsProvider, DaggerAppComponent.this.socketDataManagerProvider, DaggerAppComponent.this.joinedEventsDaoProvider, DaggerAppComponent.this.navigatorProvider),
              seedInstanceProvider,
              DaggerAppComponent.this.dataManagerProvider);
      // The usual five, then the countdown presenter provider.
      this.fullscreenCountdownFragmentMembersInjector =
          FullscreenCountdownFragmentMembersInjector.create(
              DaggerAppComponent.this.locationTrackerProvider,
              DaggerAppComponent.this.appStringsProvider,
              DaggerAppComponent.this.appModelProvider,
              DaggerAppComponent.this.accountServiceImplProvider,
              DaggerAppComponent.this.navigatorProvider,
              countdownPresenterProvider);
    }

    @Override
    public void inject(FullscreenCountdownFragment arg0) {
      fullscreenCountdownFragmentMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Builder for the error fragment declared inside FullScreenErrorActivity; note the lowercase "s"
   * in the fragment's name.
   */
  private final class FullscreenErrorFragmentSubcomponentBuilder extends FullscreenErrorFragmentBindings.FullscreenErrorFragmentSubcomponent.Builder {
    private FullScreenErrorActivity.FullscreenErrorFragment seedInstance;

    @Override
    public FullscreenErrorFragmentBindings.FullscreenErrorFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(FullScreenErrorActivity.FullscreenErrorFragment.class.getCanonicalName() + " must be set");
      }
      return new FullscreenErrorFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FullScreenErrorActivity.FullscreenErrorFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Subcomponent for one full-screen error fragment. It has no presenter.
   */
  private final class FullscreenErrorFragmentSubcomponentImpl implements FullscreenErrorFragmentBindings.FullscreenErrorFragmentSubcomponent {
    private Provider<FullScreenErrorActivity.FullscreenErrorFragment> seedInstanceProvider;

    private MembersInjector<FullScreenErrorActivity.FullscreenErrorFragment> fullscreenErrorFragmentMembersInjector;

    private FullscreenErrorFragmentSubcomponentImpl(FullscreenErrorFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final FullscreenErrorFragmentSubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);

      // Only the usual five, through FullScreenErrorFragmentMembersInjector.
      this.fullscreenErrorFragmentMembersInjector =
          FullScreenErrorFragmentMembersInjector.create(
              DaggerAppComponent.this.locationTrackerProvider,
              DaggerAppComponent.this.appStringsProvider,
              DaggerAppComponent.this.appModelProvider,
              DaggerAppComponent.this.accountServiceImplProvider,
              DaggerAppComponent.this.navigatorProvider);
    }

    @Override
    public void inject(FullScreenErrorActivity.FullscreenErrorFragment arg0) {
      fullscreenErrorFragmentMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Builder for HelpDetailsActivity.
   */
  private final class HelpDetailsActivitySubcomponentBuilder extends HelpDetailsActivityBindings.HelpDetailsActivitySubcomponent.Builder {
    private HelpDetailsActivity seedInstance;

    @Override
    public HelpDetailsActivityBindings.HelpDetailsActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(HelpDetailsActivity.class.getCanonicalName() + " must be set");
      }
      return new HelpDetailsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(HelpDetailsActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Subcomponent for one HelpDetailsActivity. It receives three root providers.
   */
  private final class HelpDetailsActivitySubcomponentImpl implements HelpDetailsActivityBindings.HelpDetailsActivitySubcomponent {
    private Provider<HelpDetailsActivity> seedInstanceProvider;

    private MembersInjector<HelpDetailsActivity> helpDetailsActivityMembersInjector;

    private HelpDetailsActivitySubcomponentImpl(HelpDetailsActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final HelpDetailsActivitySubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);

      // The Navigator, the app strings and AppModel, in that order.
      this.helpDetailsActivityMembersInjector =
          HelpDetailsActivityMembersInjector.create(
              DaggerAppComponent.this.navigatorProvider,
              DaggerAppComponent.this.appStringsProvider,
              DaggerAppComponent.this.appModelProvider);
    }

    @Override
    public void inject(HelpDetailsActivity arg0) {
      helpDetailsActivityMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Builder for the help category fragment.
   */
  private final class HelpDetailsCategoryFragmentSubcomponentBuilder extends HelpDetailsCategoryFragmentBindings.HelpDetailsCategoryFragmentSubcomponent.Builder {
    private HelpDetailsCategoryFragment seedInstance;

    @Override
    public HelpDetailsCategoryFragmentBindings.HelpDetailsCategoryFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(HelpDetailsCategoryFragment.class.getCanonicalName() + " must be set");
      }
      return new HelpDetailsCategoryFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(HelpDetailsCategoryFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Subcomponent for one HelpDetailsCategoryFragment.
   */
  private final class HelpDetailsCategoryFragmentSubcomponentImpl implements HelpDetailsCategoryFragmentBindings.HelpDetailsCategoryFragmentSubcomponent {
    private Provider<HelpDetailsCategoryFragment> seedInstanceProvider;
    private Provider<HelpDetailsCategoryPresenter> helpDetailsCategoryPresenterProvider;
    private MembersInjector<HelpDetailsCategoryFragment> helpDetailsCategoryFragmentMembersInjector;

    private HelpDetailsCategoryFragmentSubcomponentImpl(HelpDetailsCategoryFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final HelpDetailsCategoryFragmentSubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      // The presenter takes the fragment and AppModel.
      this.helpDetailsCategoryPresenterProvider =
          HelpDetailsCategoryPresenter_Factory.create(
              MembersInjectors.<HelpDetailsCategoryPresenter>noOp(),
              seedInstanceProvider,
              DaggerAppComponent.this.appModelProvider);
      // The usual five, then the category presenter provider.
      this.helpDetailsCategoryFragmentMembersInjector =
          HelpDetailsCategoryFragment_MembersInjector.create(
              DaggerAppComponent.this.locationTrackerProvider,
              DaggerAppComponent.this.appStringsProvider,
              DaggerAppComponent.this.appModelProvider,
              DaggerAppComponent.this.accountServiceImplProvider,
              DaggerAppComponent.this.navigatorProvider,
              helpDetailsCategoryPresenterProvider);
    }

    @Override
    public void inject(HelpDetailsCategoryFragment arg0) {
      helpDetailsCategoryFragmentMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Builder for the help question fragment.
   */
  private final class HelpDetailsQuestionFragmentSubcomponentBuilder extends HelpDetailsQuestionFragmentBindings.HelpDetailsQuestionFragmentSubcomponent.Builder {
    private HelpDetailsQuestionFragment seedInstance;

    @Override
    public HelpDetailsQuestionFragmentBindings.HelpDetailsQuestionFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(HelpDetailsQuestionFragment.class.getCanonicalName() + " must be set");
      }
      return new HelpDetailsQuestionFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(HelpDetailsQuestionFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Subcomponent for one HelpDetailsQuestionFragment.
   */
  private final class HelpDetailsQuestionFragmentSubcomponentImpl implements HelpDetailsQuestionFragmentBindings.HelpDetailsQuestionFragmentSubcomponent {
    private Provider<HelpDetailsQuestionFragment> seedInstanceProvider;
    private Provider helpDetailsQuestionPresenterProvider;
    private MembersInjector<HelpDetailsQuestionFragment> helpDetailsQuestionFragmentMembersInjector;

    private HelpDetailsQuestionFragmentSubcomponentImpl(HelpDetailsQuestionFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final HelpDetailsQuestionFragmentSubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      // The presenter takes only the fragment; it draws no root dependency.
      this.helpDetailsQuestionPresenterProvider =
          HelpDetailsQuestionPresenter_Factory.create(
              MembersInjectors.noOp(),
              seedInstanceProvider);
      // The usual five, then the question presenter provider.
      this.helpDetailsQuestionFragmentMembersInjector =
          HelpDetailsQuestionFragment_MembersInjector.create(
              DaggerAppComponent.this.locationTrackerProvider,
              DaggerAppComponent.this.appStringsProvider,
              DaggerAppComponent.this.appModelProvider,
              DaggerAppComponent.this.accountServiceImplProvider,
              DaggerAppComponent.this.navigatorProvider,
              helpDetailsQuestionPresenterProvider);
    }

    @Override
    public void inject(HelpDetailsQuestionFragment arg0) {
      helpDetailsQuestionFragmentMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Builder for the help fragment.
   */
  private final class HelpFragmentSubcomponentBuilder extends HelpFragmentBindings.HelpFragmentSubcomponent.Builder {
    private HelpFragment seedInstance;

    @Override
    public HelpFragmentBindings.HelpFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(HelpFragment.class.getCanonicalName() + " must be set");
      }
      return new HelpFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(HelpFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Subcomponent for one HelpFragment. Its screen-specific object comes from HelpHandlerProvider.
   */
  private final class HelpFragmentSubcomponentImpl implements HelpFragmentBindings.HelpFragmentSubcomponent {
    private Provider<HelpFragment> seedInstanceProvider;
    private Provider helpHandlerProvider;
    private MembersInjector<HelpFragment> helpFragmentMembersInjector;

    private HelpFragmentSubcomponentImpl(HelpFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final HelpFragmentSubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      // The handler takes the fragment and AppModel.
      this.helpHandlerProvider =
          HelpHandlerProvider.create(
              MembersInjectors.noOp(),
              seedInstanceProvider,
              DaggerAppComponent.this.appModelProvider);
      // The usual five, then the handler provider.
      this.helpFragmentMembersInjector =
          HelpFragmentMembersInjector.create(
              DaggerAppComponent.this.locationTrackerProvider,
              DaggerAppComponent.this.appStringsProvider,
              DaggerAppComponent.this.appModelProvider,
              DaggerAppComponent.this.accountServiceImplProvider,
              DaggerAppComponent.this.navigatorProvider,
              helpHandlerProvider);
    }

    @Override
    public void inject(HelpFragment arg0) {
      helpFragmentMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Builder for ImagesFullscreenActivity.
   */
  private final class ImagesFullscreenActivitySubcomponentBuilder extends ImagesFullscreenActivityBindings.ImagesFullscreenActivitySubcomponent.Builder {
    private ImagesFullscreenActivity seedInstance;

    @Override
    public ImagesFullscreenActivityBindings.ImagesFullscreenActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ImagesFullscreenActivity.class.getCanonicalName() + " must be set");
      }
      return new ImagesFullscreenActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ImagesFullscreenActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Subcomponent for one ImagesFullscreenActivity; Navigator only.
   */
  private final class ImagesFullscreenActivitySubcomponentImpl implements ImagesFullscreenActivityBindings.ImagesFullscreenActivitySubcomponent {
    private Provider<ImagesFullscreenActivity> seedInstanceProvider;

    private MembersInjector<ImagesFullscreenActivity> imagesFullscreenActivityMembersInjector;

    private ImagesFullscreenActivitySubcomponentImpl(ImagesFullscreenActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ImagesFullscreenActivitySubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);

      this.imagesFullscreenActivityMembersInjector =
          ImagesFullscreenActivityInjector.create(
              DaggerAppComponent.this.navigatorProvider);
    }

    @Override
    public void inject(ImagesFullscreenActivity arg0) {
      imagesFullscreenActivityMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Builder for the full-screen images fragment.
   */
  private final class ImagesFullscreenFragmentSubcomponentBuilder extends ImagesFullscreenFragmentBindings.ImagesFullscreenFragmentSubcomponent.Builder {
    private ImagesFullscreenFragment seedInstance;

    @Override
    public ImagesFullscreenFragmentBindings.ImagesFullscreenFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ImagesFullscreenFragment.class.getCanonicalName() + " must be set");
      }
      return new ImagesFullscreenFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ImagesFullscreenFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Subcomponent for one ImagesFullscreenFragment. It has no presenter.
   */
  private final class ImagesFullscreenFragmentSubcomponentImpl implements ImagesFullscreenFragmentBindings.ImagesFullscreenFragmentSubcomponent {
    private Provider<ImagesFullscreenFragment> seedInstanceProvider;

    private MembersInjector<ImagesFullscreenFragment> imagesFullscreenFragmentMembersInjector;

    private ImagesFullscreenFragmentSubcomponentImpl(ImagesFullscreenFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ImagesFullscreenFragmentSubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);

      // Only the usual five root providers.
      this.imagesFullscreenFragmentMembersInjector =
          ImagesFullscreenFragmentInjector.create(
              DaggerAppComponent.this.locationTrackerProvider,
              DaggerAppComponent.this.appStringsProvider,
              DaggerAppComponent.this.appModelProvider,
              DaggerAppComponent.this.accountServiceImplProvider,
              DaggerAppComponent.this.navigatorProvider);
    }

    @Override
    public void inject(ImagesFullscreenFragment arg0) {
      imagesFullscreenFragmentMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Builder for InfoScreenActivity.
   */
  private final class InfoScreenActivitySubcomponentBuilder extends InfoScreenActivityBindings.InfoScreenActivitySubcomponent.Builder {
    private InfoScreenActivity seedInstance;

    @Override
    public InfoScreenActivityBindings.InfoScreenActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(InfoScreenActivity.class.getCanonicalName() + " must be set");
      }
      return new InfoScreenActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(InfoScreenActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Subcomponent for one InfoScreenActivity; Navigator only.
   */
  private final class InfoScreenActivitySubcomponentImpl implements InfoScreenActivityBindings.InfoScreenActivitySubcomponent {
    private Provider<InfoScreenActivity> seedInstanceProvider;

    private MembersInjector<InfoScreenActivity> infoScreenActivityMembersInjector;

    private InfoScreenActivitySubcomponentImpl(InfoScreenActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final InfoScreenActivitySubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);

      this.infoScreenActivityMembersInjector =
          InfoScreenActivity_MembersInjector.create(
              DaggerAppComponent.this.navigatorProvider);
    }

    @Override
    public void inject(InfoScreenActivity arg0) {
      infoScreenActivityMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Builder for the info screen fragment.
   */
  private final class InfoScreenFragmentSubcomponentBuilder extends InfoScreenFragmentBindings.InfoScreenFragmentSubcomponent.Builder {
    private InfoScreenFragment seedInstance;

    @Override
    public InfoScreenFragmentBindings.InfoScreenFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(InfoScreenFragment.class.getCanonicalName() + " must be set");
      }
      return new InfoScreenFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(InfoScreenFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Subcomponent for one InfoScreenFragment. It is one of the two fragments that receive the
   * country strings.
   */
  private final class InfoScreenFragmentSubcomponentImpl implements InfoScreenFragmentBindings.InfoScreenFragmentSubcomponent {
    private Provider<InfoScreenFragment> seedInstanceProvider;

    private MembersInjector<InfoScreenFragment> infoScreenFragmentMembersInjector;

    private InfoScreenFragmentSubcomponentImpl(InfoScreenFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final InfoScreenFragmentSubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);

      // The usual five, then the country strings as a sixth provider.
      this.infoScreenFragmentMembersInjector =
          InfoScreenFragment_MembersInjector.create(
              DaggerAppComponent.this.locationTrackerProvider,
              DaggerAppComponent.this.appStringsProvider,
              DaggerAppComponent.this.appModelProvider,
              DaggerAppComponent.this.accountServiceImplProvider,
              DaggerAppComponent.this.navigatorProvider,
              DaggerAppComponent.this.countryStringsProvider);
    }

    @Override
    public void inject(InfoScreenFragment arg0) {
      infoScreenFragmentMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Builder for LandingActivity.
   */
  private final class LandingActivitySubcomponentBuilder extends LandingActivityBindings.LandingActivitySubcomponent.Builder {
    private LandingActivity seedInstance;

    @Override
    public LandingActivityBindings.LandingActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(LandingActivity.class.getCanonicalName() + " must be set");
      }
      return new LandingActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LandingActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Subcomponent for one LandingActivity; Navigator only.
   */
  private final class LandingActivitySubcomponentImpl implements LandingActivityBindings.LandingActivitySubcomponent {
    private Provider<LandingActivity> seedInstanceProvider;

    private MembersInjector<LandingActivity> landingActivityMembersInjector;

    private LandingActivitySubcomponentImpl(LandingActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final LandingActivitySubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);

      this.landingActivityMembersInjector =
          LandingActivityMembersInjector.create(
              DaggerAppComponent.this.navigatorProvider);
    }

    @Override
    public void inject(LandingActivity arg0) {
      landingActivityMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Builder for the landing fragment.
   */
  private final class LandingFragmentSubcomponentBuilder extends LandingFragmentBindings.LandingFragmentSubcomponent.Builder {
    private LandingFragment seedInstance;

    @Override
    public LandingFragmentBindings.LandingFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(LandingFragment.class.getCanonicalName() + " must be set");
      }
      return new LandingFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LandingFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Subcomponent for one LandingFragment.
   */
  private final class LandingFragmentSubcomponentImpl implements LandingFragmentBindings.LandingFragmentSubcomponent {
    private Provider<LandingFragment> seedInstanceProvider;
    private Provider<LandingPresenter> landingPresenterProvider;
    private MembersInjector<LandingFragment> landingFragmentMembersInjector;

    private LandingFragmentSubcomponentImpl(LandingFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final LandingFragmentSubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      // The presenter takes the fragment, DataManager, AppModel, the plain store, the app strings
      // and the account service.
      this.landingPresenterProvider =
          LandingPresenterFactory.create(
              MembersInjectors.<LandingPresenter>noOp(),
              seedInstanceProvider,
              DaggerAppComponent.this.dataManagerProvider,
              DaggerAppComponent.this.appModelProvider,
              DaggerAppComponent.this.sharedPrefsStoreProvider,
              DaggerAppComponent.this.appStringsProvider,
              DaggerAppComponent.this.accountServiceImplProvider);
      // The usual five, then the landing presenter provider.
      this.landingFragmentMembersInjector =
          LandingFragmentMembersInjector.create(
              DaggerAppComponent.this.locationTrackerProvider,
              DaggerAppComponent.this.appStringsProvider,
              DaggerAppComponent.this.appModelProvider,
              DaggerAppComponent.this.accountServiceImplProvider,
              DaggerAppComponent.this.navigatorProvider,
              landingPresenterProvider);
    }

    @Override
    public void inject(LandingFragment arg0) {
      landingFragmentMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Builder for MessageDialogActivity.
   */
  private final class MessageDialogActivitySubcomponentBuilder extends MessageDialogActivityBindings.MessageDialogActivitySubcomponent.Builder {
    private MessageDialogActivity seedInstance;

    @Override
    public MessageDialogActivityBindings.MessageDialogActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(MessageDialogActivity.class.getCanonicalName() + " must be set");
      }
      return new MessageDialogActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MessageDialogActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Subcomponent for one MessageDialogActivity; Navigator only.
   */
  private final class MessageDialogActivitySubcomponentImpl implements MessageDialogActivityBindings.MessageDialogActivitySubcomponent {
    private Provider<MessageDialogActivity> seedInstanceProvider;

    private MembersInjector<MessageDialogActivity> messageDialogActivityMembersInjector;

    private MessageDialogActivitySubcomponentImpl(MessageDialogActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MessageDialogActivitySubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);

      this.messageDialogActivityMembersInjector =
          MessageDialogActivity_MembersInjector.create(
              DaggerAppComponent.this.navigatorProvider);
    }

    @Override
    public void inject(MessageDialogActivity arg0) {
      messageDialogActivityMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Builder for the message dialog fragment.
   */
  private final class MessageDialogFragmentSubcomponentBuilder extends MessageDialogFragmentBindings.MessageDialogFragmentSubcomponent.Builder {
    private MessageDialogFragment seedInstance;

    @Override
    public MessageDialogFragmentBindings.MessageDialogFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(MessageDialogFragment.class.getCanonicalName() + " must be set");
      }
      return new MessageDialogFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MessageDialogFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Subcomponent for one MessageDialogFragment. It has no presenter.
   */
  private final class MessageDialogFragmentSubcomponentImpl implements MessageDialogFragmentBindings.MessageDialogFragmentSubcomponent {
    private Provider<MessageDialogFragment> seedInstanceProvider;

    private MembersInjector<MessageDialogFragment> messageDialogFragmentMembersInjector;

    private MessageDialogFragmentSubcomponentImpl(MessageDialogFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MessageDialogFragmentSubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);

      // Only the usual five root providers.
      this.messageDialogFragmentMembersInjector =
          MessageDialogFragmentMembersInjector.create(
              DaggerAppComponent.this.locationTrackerProvider,
              DaggerAppComponent.this.appStringsProvider,
              DaggerAppComponent.this.appModelProvider,
              DaggerAppComponent.this.accountServiceImplProvider,
              DaggerAppComponent.this.navigatorProvider);
    }

    @Override
    public void inject(MessageDialogFragment arg0) {
      messageDialogFragmentMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Builder for the More fragment.
   */
  private final class MoreFragmentSubcomponentBuilder extends MoreFragmentBindings.MoreFragmentSubcomponent.Builder {
    private MoreFragment seedInstance;

    @Override
    public MoreFragmentBindings.MoreFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(MoreFragment.class.getCanonicalName() + " must be set");
      }
      return new MoreFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MoreFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Subcomponent for one MoreFragment.
   */
  private final class MoreFragmentSubcomponentImpl implements MoreFragmentBindings.MoreFragmentSubcomponent {
    private Provider<MoreFragment> seedInstanceProvider;
    private Provider morePresenterProvider;
    private MembersInjector<MoreFragment> moreFragmentMembersInjector;

    private MoreFragmentSubcomponentImpl(MoreFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MoreFragmentSubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      // The presenter takes the fragment, DataManager, the account service and the app strings.
      this.morePresenterProvider =
          MorePresenter_Factory.create(
              MembersInjectors.noOp(),
              seedInstanceProvider,
              DaggerAppComponent.this.dataManagerProvider,
              DaggerAppComponent.this.accountServiceImplProvider,
              DaggerAppComponent.this.appStringsProvider);
      // The usual five, the presenter provider, then the SessionStore last.
      this.moreFragmentMembersInjector =
          MoreFragmentMembersInjector.create(
              DaggerAppComponent.this.locationTrackerProvider,
              DaggerAppComponent.this.appStringsProvider,
              DaggerAppComponent.this.appModelProvider,
              DaggerAppComponent.this.accountServiceImplProvider,
              DaggerAppComponent.this.navigatorProvider,
              morePresenterProvider,
              DaggerAppComponent.this.connectProvider);
    }

    @Override
    public void inject(MoreFragment arg0) {
      moreFragmentMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Builder for NotImplementedFragment.
   */
  private final class NotImplementedFragmentSubcomponentBuilder extends NotImplementedFragmentBindings.NotImplementedFragmentSubcomponent.Builder {
    private NotImplementedFragment seedInstance;

    @Override
    public NotImplementedFragmentBindings.NotImplementedFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(NotImplementedFragment.class.getCanonicalName() + " must be set");
      }
      return new NotImplementedFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(NotImplementedFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Subcomponent for one NotImplementedFragment. It has no presenter.
   */
  private final class NotImplementedFragmentSubcomponentImpl implements NotImplementedFragmentBindings.NotImplementedFragmentSubcomponent {
    private Provider<NotImplementedFragment> seedInstanceProvider;

    private MembersInjector<NotImplementedFragment> notImplementedFragmentMembersInjector;

    private NotImplementedFragmentSubcomponentImpl(NotImplementedFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final NotImplementedFragmentSubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);

      // Only the usual five root providers.
      this.notImplementedFragmentMembersInjector =
          NotImplementedFragmentMembersInjector.create(
              DaggerAppComponent.this.locationTrackerProvider,
              DaggerAppComponent.this.appStringsProvider,
              DaggerAppComponent.this.appModelProvider,
              DaggerAppComponent.this.accountServiceImplProvider,
              DaggerAppComponent.this.navigatorProvider);
    }

    @Override
    public void inject(NotImplementedFragment arg0) {
      notImplementedFragmentMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Builder for the notifications fragment.
   */
  private final class NotificationsFragmentSubcomponentBuilder extends NotificationsFragmentBindings.NotificationsFragmentSubcomponent.Builder {
    private NotificationsFragment seedInstance;

    @Override
    public NotificationsFragmentBindings.NotificationsFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(NotificationsFragment.class.getCanonicalName() + " must be set");
      }
      return new NotificationsFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(NotificationsFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Subcomponent for one NotificationsFragment.
   */
  private final class NotificationsFragmentSubcomponentImpl implements NotificationsFragmentBindings.NotificationsFragmentSubcomponent {
    private Provider<NotificationsFragment> seedInstanceProvider;
    private Provider<NotificationsListPresenter> notificationsListPresenterProvider;
    private MembersInjector<NotificationsFragment> notificationsFragmentMembersInjector;

    private NotificationsFragmentSubcomponentImpl(NotificationsFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final NotificationsFragmentSubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      // The list presenter takes the fragment and DataManager.
      this.notificationsListPresenterProvider =
          NotificationsListPresenterFactory.create(
              MembersInjectors.<NotificationsListPresenter>noOp(),
              seedInstanceProvider,
              DaggerAppComponent.this.dataManagerProvider);
      // The usual five, the presenter provider, then DataManager and the plain store, so the
      // fragment also reads DataManager directly.
      this.notificationsFragmentMembersInjector =
          NotificationsFragmentMembersInjector.create(
              DaggerAppComponent.this.locationTrackerProvider,
              DaggerAppComponent.this.appStringsProvider,
              DaggerAppComponent.this.appModelProvider,
              DaggerAppComponent.this.accountServiceImplProvider,
              DaggerAppComponent.this.navigatorProvider,
              notificationsListPresenterProvider,
              DaggerAppComponent.this.dataManagerProvider,
              DaggerAppComponent.this.sharedPrefsStoreProvider);
    }

    @Override
    public void inject(NotificationsFragment arg0) {
      notificationsFragmentMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Builder for OnboardingActivity.
   */
  private final class OnboardingActivitySubcomponentBuilder extends OnboardingActivityBindings.OnboardingActivitySubcomponent.Builder {
    private OnboardingActivity seedInstance;

    @Override
    public OnboardingActivityBindings.OnboardingActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(OnboardingActivity.class.getCanonicalName() + " must be set");
      }
      return new OnboardingActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(OnboardingActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Subcomponent for one OnboardingActivity; Navigator only.
   */
  private final class OnboardingActivitySubcomponentImpl implements OnboardingActivityBindings.OnboardingActivitySubcomponent {
    private Provider<OnboardingActivity> seedInstanceProvider;

    private MembersInjector<OnboardingActivity> onboardingActivityMembersInjector;

    private OnboardingActivitySubcomponentImpl(OnboardingActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final OnboardingActivitySubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);

      this.onboardingActivityMembersInjector =
          OnboardingActivity_MembersInjector.create(
              DaggerAppComponent.this.navigatorProvider);
    }

    @Override
    public void inject(OnboardingActivity arg0) {
      onboardingActivityMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Builder for the onboarding fragment.
   */
  private final class OnboardingFragmentSubcomponentBuilder extends OnboardingFragmentBindings.OnboardingFragmentSubcomponent.Builder {
    private OnboardingFragment seedInstance;

    @Override
    public OnboardingFragmentBindings.OnboardingFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(OnboardingFragment.class.getCanonicalName() + " must be set");
      }
      return new OnboardingFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(OnboardingFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Subcomponent for one OnboardingFragment. It provides a completion callback instead of a
   * presenter.
   */
  private final class OnboardingFragmentSubcomponentImpl implements OnboardingFragmentBindings.OnboardingFragmentSubcomponent {
    private Provider<OnboardingFragment> seedInstanceProvider;
    private Provider onboardingCompletionCallbackProvider;
    private MembersInjector<OnboardingFragment> onboardingFragmentMembersInjector;

    private OnboardingFragmentSubcomponentImpl(OnboardingFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final OnboardingFragmentSubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      // The callback takes the fragment and the plain store.
      this.onboardingCompletionCallbackProvider =
          OnboardingCompletionCallback_Factory.create(
              MembersInjectors.noOp(),
              seedInstanceProvider,
              DaggerAppComponent.this.sharedPrefsStoreProvider);
      // The usual five, then the callback provider.
      this.onboardingFragmentMembersInjector =
          OnboardingFragment_MembersInjector.create(
              DaggerAppComponent.this.locationTrackerProvider,
              DaggerAppComponent.this.appStringsProvider,
              DaggerAppComponent.this.appModelProvider,
              DaggerAppComponent.this.accountServiceImplProvider,
              DaggerAppComponent.this.navigatorProvider,
              onboardingCompletionCallbackProvider);
    }

    @Override
    public void inject(OnboardingFragment arg0) {
      onboardingFragmentMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Builder for one onboarding page fragment.
   */
  private final class OnboardingPageFragmentSubcomponentBuilder extends OnboardingPageFragmentBindings.OnboardingPageFragmentSubcomponent.Builder {
    private OnboardingPageFragment seedInstance;

    @Override
    public OnboardingPageFragmentBindings.OnboardingPageFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(OnboardingPageFragment.class.getCanonicalName() + " must be set");
      }
      return new OnboardingPageFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(OnboardingPageFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Subcomponent for one OnboardingPageFragment. It has no presenter.
   */
  private final class OnboardingPageFragmentSubcomponentImpl implements OnboardingPageFragmentBindings.OnboardingPageFragmentSubcomponent {
    private Provider<OnboardingPageFragment> seedInstanceProvider;

    private MembersInjector<OnboardingPageFragment> onboardingPageFragmentMembersInjector;

    private OnboardingPageFragmentSubcomponentImpl(OnboardingPageFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final OnboardingPageFragmentSubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);

      // Only the usual five root providers.
      this.onboardingPageFragmentMembersInjector =
          OnboardingPageFragment_MembersInjector.create(
              DaggerAppComponent.this.locationTrackerProvider,
              DaggerAppComponent.this.appStringsProvider,
              DaggerAppComponent.this.appModelProvider,
              DaggerAppComponent.this.accountServiceImplProvider,
              DaggerAppComponent.this.navigatorProvider);
    }

    @Override
    public void inject(OnboardingPageFragment arg0) {
      onboardingPageFragmentMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Builder for PermissionRequestActivity.
   */
  private final class PermissionRequestActivitySubcomponentBuilder extends PermissionRequestActivityBindings.PermissionRequestActivitySubcomponent.Builder {
    private PermissionRequestActivity seedInstance;

    @Override
    public PermissionRequestActivityBindings.PermissionRequestActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(PermissionRequestActivity.class.getCanonicalName() + " must be set");
      }
      return new PermissionRequestActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PermissionRequestActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Subcomponent for one PermissionRequestActivity; Navigator only.
   */
  private final class PermissionRequestActivitySubcomponentImpl implements PermissionRequestActivityBindings.PermissionRequestActivitySubcomponent {
    private Provider<PermissionRequestActivity> seedInstanceProvider;

    private MembersInjector<PermissionRequestActivity> permissionRequestActivityMembersInjector;

    private PermissionRequestActivitySubcomponentImpl(PermissionRequestActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PermissionRequestActivitySubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);

      this.permissionRequestActivityMembersInjector =
          PermissionRequestActivityMembersInjector.create(
              DaggerAppComponent.this.navigatorProvider);
    }

    @Override
    public void inject(PermissionRequestActivity arg0) {
      permissionRequestActivityMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Builder for PickupCompleteActivity.
   */
  private final class PickupCompleteActivitySubcomponentBuilder extends PickupCompleteActivityBindings.PickupCompleteActivitySubcomponent.Builder {
    private PickupCompleteActivity seedInstance;

    @Override
    public PickupCompleteActivityBindings.PickupCompleteActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(PickupCompleteActivity.class.getCanonicalName() + " must be set");
      }
      return new PickupCompleteActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PickupCompleteActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Subcomponent for one PickupCompleteActivity; Navigator only.
   */
  private final class PickupCompleteActivitySubcomponentImpl implements PickupCompleteActivityBindings.PickupCompleteActivitySubcomponent {
    private Provider<PickupCompleteActivity> seedInstanceProvider;

    private MembersInjector<PickupCompleteActivity> pickupCompleteActivityMembersInjector;

    private PickupCompleteActivitySubcomponentImpl(PickupCompleteActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PickupCompleteActivitySubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);

      this.pickupCompleteActivityMembersInjector =
          PickupCompleteActivity_MembersInjector.create(
              DaggerAppComponent.this.navigatorProvider);
    }

    @Override
    public void inject(PickupCompleteActivity arg0) {
      pickupCompleteActivityMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Builder for the pickup-complete fragment.
   */
  private final class PickupCompleteFragmentSubcomponentBuilder extends PickupCompleteFragmentBindings.PickupCompleteFragmentSubcomponent.Builder {
    private PickupCompleteFragment seedInstance;

    @Override
    public PickupCompleteFragmentBindings.PickupCompleteFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(PickupCompleteFragment.class.getCanonicalName() + " must be set");
      }
      return new PickupCompleteFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PickupCompleteFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Subcomponent for one PickupCompleteFragment.
   */
  private final class PickupCompleteFragmentSubcomponentImpl implements PickupCompleteFragmentBindings.PickupCompleteFragmentSubcomponent {
    private Provider<PickupCompleteFragment> seedInstanceProvider;
    private Provider pickupCompletePresenterProvider;
    private MembersInjector<PickupCompleteFragment> pickupCompleteFragmentMembersInjector;

    private PickupCompleteFragmentSubcomponentImpl(PickupCompleteFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PickupCompleteFragmentSubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      // The constructor takes only the fragment; the members injector then sets the app strings
      // and the plain store.
      this.pickupCompletePresenterProvider =
          PickupCompletePresenter_Factory.create(
              PickupCompletePresenter_MembersInjector.create(DaggerAppComponent.this.appStringsProvider, DaggerAppComponent.this.sharedPrefsStoreProvider),
              seedInstanceProvider);
      // The usual five, then the pickup-complete presenter provider.
      this.pickupCompleteFragmentMembersInjector =
          PickupCompleteFragment_MembersInjector.create(
              DaggerAppComponent.this.locationTrackerProvider,
              DaggerAppComponent.this.appStringsProvider,
              DaggerAppComponent.this.appModelProvider,
              DaggerAppComponent.this.accountServiceImplProvider,
              DaggerAppComponent.this.navigatorProvider,
              pickupCompletePresenterProvider);
    }

    @Override
    public void inject(PickupCompleteFragment arg0) {
      pickupCompleteFragmentMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Builder for PickupLocationActivity.
   */
  private final class PickupLocationActivitySubcomponentBuilder extends PickupLocationActivityBindings.PickupLocationActivitySubcomponent.Builder {
    private PickupLocationActivity seedInstance;

    @Override
    public PickupLocationActivityBindings.PickupLocationActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(PickupLocationActivity.class.getCanonicalName() + " must be set");
      }
      return new PickupLocationActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PickupLocationActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Subcomponent for one PickupLocationActivity. It receives the Navigator and the app strings.
   */
  private final class PickupLocationActivitySubcomponentImpl implements PickupLocationActivityBindings.PickupLocationActivitySubcomponent {
    private Provider<PickupLocationActivity> seedInstanceProvider;

    private MembersInjector<PickupLocationActivity> pickupLocationActivityMembersInjector;

    private PickupLocationActivitySubcomponentImpl(PickupLocationActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PickupLocationActivitySubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);

      this.pickupLocationActivityMembersInjector =
          PickupLocationActivityMembersInjector.create(
              DaggerAppComponent.this.navigatorProvider,
              DaggerAppComponent.this.appStringsProvider);
    }

    @Override
    public void inject(PickupLocationActivity arg0) {
      pickupLocationActivityMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Builder for the pickup location fragment.
   */
  private final class PickupLocationFragmentSubcomponentBuilder extends PickupLocationFragmentBindings.PickupLocationFragmentSubcomponent.Builder {
    private PickupLocationFragment seedInstance;

    @Override
    public PickupLocationFragmentBindings.PickupLocationFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(PickupLocationFragment.class.getCanonicalName() + " must be set");
      }
      return new PickupLocationFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PickupLocationFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Subcomponent for one PickupLocationFragment. It provides a presenter and a map view.
   */
  private final class PickupLocationFragmentSubcomponentImpl implements PickupLocationFragmentBindings.PickupLocationFragmentSubcomponent {
    private Provider<PickupLocationFragment> seedInstanceProvider;
    private Provider pickupLocationPresenterProvider;
    private Provider<EventZoneMapView> eventZoneMapViewProvider;
    private MembersInjector<PickupLocationFragment> pickupLocationFragmentMembersInjector;

    private PickupLocationFragmentSubcomponentImpl(PickupLocationFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PickupLocationFragmentSubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      // The presenter takes the fragment, AppModel, DataManager, the app strings and the location
      // tracker.
      this.pickupLocationPresenterProvider =
          PickupLocationPresenter_Factory.create(
              MembersInjectors.noOp(),
              seedInstanceProvider,
              DaggerAppComponent.this.appModelProvider,
              DaggerAppComponent.this.dataManagerProvider,
              DaggerAppComponent.this.appStringsProvider,
              DaggerAppComponent.this.locationTrackerProvider);
      // A new EventZoneModule again, so this screen's map view is independent of the event zone
      // screens'.
      this.eventZoneMapViewProvider =
          EventZoneFactory.create(new EventZoneModule(), DaggerAppComponent.this.locationTrackerProvider);
      // The usual five, the presenter provider, then the map view provider.
      this.pickupLocationFragmentMembersInjector =
          PickupLocationFragment_MembersInjector.create(
              DaggerAppComponent.this.locationTrackerProvider,
              DaggerAppComponent.this.appStringsProvider,
              DaggerAppComponent.this.appModelProvider,
              DaggerAppComponent.this.accountServiceImplProvider,
              DaggerAppComponent.this.navigatorProvider,
              pickupLocationPresenterProvider,
              eventZoneMapViewProvider);
    }

    @Override
    public void inject(PickupLocationFragment arg0) {
      pickupLocationFragmentMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Builder for PromoAddidasAppActivity; the class name is spelled as it stands.
   */
  private final class PromoAddidasAppActivitySubcomponentBuilder extends PromoAddidasAppActivityBindings.PromoAddidasAppActivitySubcomponent.Builder {
    private PromoAddidasAppActivity seedInstance;

    @Override
    public PromoAddidasAppActivityBindings.PromoAddidasAppActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(PromoAddidasAppActivity.class.getCanonicalName() + " must be set");
      }
      return new PromoAddidasAppActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PromoAddidasAppActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Subcomponent for one PromoAddidasAppActivity; Navigator only.
   */
  private final class PromoAddidasAppActivitySubcomponentImpl implements PromoAddidasAppActivityBindings.PromoAddidasAppActivitySubcomponent {
    private Provider<PromoAddidasAppActivity> seedInstanceProvider;

    private MembersInjector<PromoAddidasAppActivity> promoAddidasAppActivityMembersInjector;

    private PromoAddidasAppActivitySubcomponentImpl(PromoAddidasAppActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PromoAddidasAppActivitySubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);

      this.promoAddidasAppActivityMembersInjector =
          PromoAddidasAppActivity_MembersInjector.create(
              DaggerAppComponent.this.navigatorProvider);
    }

    @Override
    public void inject(PromoAddidasAppActivity arg0) {
      promoAddidasAppActivityMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Builder for the promo fragment declared inside PromoAddidasAppActivity.
   */
  private final class PromoAdidasAppFragmentSubcomponentBuilder extends PromoAdidasAppFragmentBindings.PromoAdidasAppFragmentSubcomponent.Builder {
    private PromoAddidasAppActivity.PromoAdidasAppFragment seedInstance;

    @Override
    public PromoAdidasAppFragmentBindings.PromoAdidasAppFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(PromoAddidasAppActivity.PromoAdidasAppFragment.class.getCanonicalName() + " must be set");
      }
      return new PromoAdidasAppFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PromoAddidasAppActivity.PromoAdidasAppFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Subcomponent for one promo app fragment.
   */
  private final class PromoAdidasAppFragmentSubcomponentImpl implements PromoAdidasAppFragmentBindings.PromoAdidasAppFragmentSubcomponent {
    private Provider<PromoAddidasAppActivity.PromoAdidasAppFragment> seedInstanceProvider;
    private Provider<PromoAdidasAppPresenter> promoAdidasAppPresenterProvider;
    private MembersInjector<PromoAddidasAppActivity.PromoAdidasAppFragment> promoAdidasAppFragmentMembersInjector;

    private PromoAdidasAppFragmentSubcomponentImpl(PromoAdidasAppFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PromoAdidasAppFragmentSubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      // The presenter takes the fragment and the app strings.
      this.promoAdidasAppPresenterProvider =
          PromoAdidasAppPresenter_Factory.create(
              MembersInjectors.<PromoAdidasAppPresenter>noOp(),
              seedInstanceProvider,
              DaggerAppComponent.this.appStringsProvider);
      // The usual five, then the promo presenter provider.
      this.promoAdidasAppFragmentMembersInjector =
          PromoAdidasAppFragment_MembersInjector.create(
              DaggerAppComponent.this.locationTrackerProvider,
              DaggerAppComponent.this.appStringsProvider,
              DaggerAppComponent.this.appModelProvider,
              DaggerAppComponent.this.accountServiceImplProvider,
              DaggerAppComponent.this.navigatorProvider,
              promoAdidasAppPresenterProvider);
    }

    @Override
    public void inject(PromoAddidasAppActivity.PromoAdidasAppFragment arg0) {
      promoAdidasAppFragmentMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Builder for PromoChatbotActivity.
   */
  private final class PromoChatbotActivitySubcomponentBuilder extends PromoChatbotActivityBindings.PromoChatbotActivitySubcomponent.Builder {
    private PromoChatbotActivity seedInstance;

    @Override
    public PromoChatbotActivityBindings.PromoChatbotActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(PromoChatbotActivity.class.getCanonicalName() + " must be set");
      }
      return new PromoChatbotActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PromoChatbotActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Subcomponent for one PromoChatbotActivity; Navigator only.
   */
  private final class PromoChatbotActivitySubcomponentImpl implements PromoChatbotActivityBindings.PromoChatbotActivitySubcomponent {
    private Provider<PromoChatbotActivity> seedInstanceProvider;

    private MembersInjector<PromoChatbotActivity> promoChatbotActivityMembersInjector;

    private PromoChatbotActivitySubcomponentImpl(PromoChatbotActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PromoChatbotActivitySubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);

      this.promoChatbotActivityMembersInjector =
          PromoChatbotActivity_MembersInjector.create(
              DaggerAppComponent.this.navigatorProvider);
    }

    @Override
    public void inject(PromoChatbotActivity arg0) {
      promoChatbotActivityMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Builder for the chatbot promo fragment declared inside PromoChatbotActivity.
   */
  private final class PromoChatbotFragmentSubcomponentBuilder extends PromoChatbotFragmentBindings.PromoChatbotFragmentSubcomponent.Builder {
    private PromoChatbotActivity.PromoChatbotFragment seedInstance;

    @Override
    public PromoChatbotFragmentBindings.PromoChatbotFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(PromoChatbotActivity.PromoChatbotFragment.class.getCanonicalName() + " must be set");
      }
      return new PromoChatbotFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PromoChatbotActivity.PromoChatbotFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Subcomponent for one chatbot promo fragment.
   */
  private final class PromoChatbotFragmentSubcomponentImpl implements PromoChatbotFragmentBindings.PromoChatbotFragmentSubcomponent {
    private Provider<PromoChatbotActivity.PromoChatbotFragment> seedInstanceProvider;
    private Provider<PromoChatbotPresenter> promoChatbotPresenterProvider;
    private MembersInjector<PromoChatbotActivity.PromoChatbotFragment> promoChatbotFragmentMembersInjector;

    private PromoChatbotFragmentSubcomponentImpl(PromoChatbotFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PromoChatbotFragmentSubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      // The presenter takes the fragment and the app strings.
      this.promoChatbotPresenterProvider =
          PromoChatbotPresenter_Factory.create(
              MembersInjectors.<PromoChatbotPresenter>noOp(),
              seedInstanceProvider,
              DaggerAppComponent.this.appStringsProvider);
      // The usual five, then the chatbot presenter provider.
      this.promoChatbotFragmentMembersInjector =
          PromoChatbotFragment_MembersInjector.create(
              DaggerAppComponent.this.locationTrackerProvider,
              DaggerAppComponent.this.appStringsProvider,
              DaggerAppComponent.this.appModelProvider,
              DaggerAppComponent.this.accountServiceImplProvider,
              DaggerAppComponent.this.navigatorProvider,
              promoChatbotPresenterProvider);
    }

    @Override
    public void inject(PromoChatbotActivity.PromoChatbotFragment arg0) {
      promoChatbotFragmentMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Builder for RateDialogActivity.
   */
  private final class RateDialogActivitySubcomponentBuilder extends RateDialogActivityBindings.RateDialogActivitySubcomponent.Builder {
    private RateDialogActivity seedInstance;

    @Override
    public RateDialogActivityBindings.RateDialogActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(RateDialogActivity.class.getCanonicalName() + " must be set");
      }
      return new RateDialogActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(RateDialogActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Subcomponent for one RateDialogActivity; Navigator only.
   */
  private final class RateDialogActivitySubcomponentImpl implements RateDialogActivityBindings.RateDialogActivitySubcomponent {
    private Provider<RateDialogActivity> seedInstanceProvider;

    private MembersInjector<RateDialogActivity> rateDialogActivityMembersInjector;

    private RateDialogActivitySubcomponentImpl(RateDialogActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final RateDialogActivitySubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);

      this.rateDialogActivityMembersInjector =
          RateDialogActivityMembersInjector.create(
              DaggerAppComponent.this.navigatorProvider);
    }

    @Override
    public void inject(RateDialogActivity arg0) {
      rateDialogActivityMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Builder for the rate dialog fragment declared inside RateDialogActivity.
   */
  private final class RateDialogFragmentSubcomponentBuilder extends RateDialogFragmentBindings.RateDialogFragmentSubcomponent.Builder {
    private RateDialogActivity.RateDialogFragment seedInstance;

    @Override
    public RateDialogFragmentBindings.RateDialogFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(RateDialogActivity.RateDialogFragment.class.getCanonicalName() + " must be set");
      }
      return new RateDialogFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(RateDialogActivity.RateDialogFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Subcomponent for one rate dialog fragment. It wires no presenter; RatePresenter is filled
   * through the root inject overload instead.
   */
  private final class RateDialogFragmentSubcomponentImpl implements RateDialogFragmentBindings.RateDialogFragmentSubcomponent {
    private Provider<RateDialogActivity.RateDialogFragment> seedInstanceProvider;

    private MembersInjector<RateDialogActivity.RateDialogFragment> rateDialogFragmentMembersInjector;

    private RateDialogFragmentSubcomponentImpl(RateDialogFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final RateDialogFragmentSubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);

      // Only the usual five root providers.
      this.rateDialogFragmentMembersInjector =
          RateDialogFragmentMembersInjector.create(
              DaggerAppComponent.this.locationTrackerProvider,
              DaggerAppComponent.this.appStringsProvider,
              DaggerAppComponent.this.appModelProvider,
              DaggerAppComponent.this.accountServiceImplProvider,
              DaggerAppComponent.this.navigatorProvider);
    }

    @Override
    public void inject(RateDialogActivity.RateDialogFragment arg0) {
      rateDialogFragmentMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Builder for the release events list fragment.
   */
  private final class ReleaseEventsFragmentSubcomponentBuilder extends ReleaseEventsFragmentBindings.ReleaseEventsFragmentSubcomponent.Builder {
    private ReleaseEventsFragment seedInstance;

    @Override
    public ReleaseEventsFragmentBindings.ReleaseEventsFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ReleaseEventsFragment.class.getCanonicalName() + " must be set");
      }
      return new ReleaseEventsFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ReleaseEventsFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Subcomponent for one ReleaseEventsFragment. It chains two providers: a loader feeds the
   * presenter.
   */
  private final class ReleaseEventsFragmentSubcomponentImpl implements ReleaseEventsFragmentBindings.ReleaseEventsFragmentSubcomponent {
    private Provider<ReleaseEventsFragment> seedInstanceProvider;
    /**
     * The loader provider is raw-typed and unscoped in this subcomponent.
     */
    private Provider eventsListLoaderProvider;
    private Provider<EventsListPresenter> eventsListPresenterProvider;
    private MembersInjector<ReleaseEventsFragment> releaseEventsFragmentMembersInjector;

    private ReleaseEventsFragmentSubcomponentImpl(ReleaseEventsFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ReleaseEventsFragmentSubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      // The loader's constructor takes DataManager; afterwards it gets AppModel, the event mapper
      // and the alarm scheduler.
      this.eventsListLoaderProvider =
          EventsListLoaderFactory.create(
              EventsListLoaderMembersInjector.create(DaggerAppComponent.this.appModelProvider, DaggerAppComponent.this.eventMapperProvider, DaggerAppComponent.this.alarmSchedulerProvider),
              DaggerAppComponent.this.dataManagerProvider);
      // The presenter takes the fragment, DataManager, the loader provider and the plain store;
      // afterwards it gets the analytics tracker and AppModel. The loader provider must be
      // assigned before this line.
      this.eventsListPresenterProvider =
          EventsListPresenterFactory.create(
              EventsListPresenterMembersInjector.create(DaggerAppComponent.this.mParticleTrackerProvider, DaggerAppComponent.this.appModelProvider),
              seedInstanceProvider,
              DaggerAppComponent.this.dataManagerProvider,
              eventsListLoaderProvider,
              DaggerAppComponent.this.sharedPrefsStoreProvider);
      // The usual five, the presenter provider, then the plain store.
      this.releaseEventsFragmentMembersInjector =
          ReleaseEventsFragmentMembersInjector.create(
              DaggerAppComponent.this.locationTrackerProvider,
              DaggerAppComponent.this.appStringsProvider,
              DaggerAppComponent.this.appModelProvider,
              DaggerAppComponent.this.accountServiceImplProvider,
              DaggerAppComponent.this.navigatorProvider,
              eventsListPresenterProvider,
              DaggerAppComponent.this.sharedPrefsStoreProvider);
    }

    @Override
    public void inject(ReleaseEventsFragment arg0) {
      releaseEventsFragmentMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Builder for SignupCompleteActivity.
   */
  private final class SignupCompleteActivitySubcomponentBuilder extends SignupCompleteActivityBindings.SignupCompleteActivitySubcomponent.Builder {
    private SignupCompleteActivity seedInstance;

    @Override
    public SignupCompleteActivityBindings.SignupCompleteActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SignupCompleteActivity.class.getCanonicalName() + " must be set");
      }
      return new SignupCompleteActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SignupCompleteActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Subcomponent for one SignupCompleteActivity; Navigator only.
   */
  private final class SignupCompleteActivitySubcomponentImpl implements SignupCompleteActivityBindings.SignupCompleteActivitySubcomponent {
    private Provider<SignupCompleteActivity> seedInstanceProvider;

    private MembersInjector<SignupCompleteActivity> signupCompleteActivityMembersInjector;

    private SignupCompleteActivitySubcomponentImpl(SignupCompleteActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SignupCompleteActivitySubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);

      this.signupCompleteActivityMembersInjector =
          SignupCompleteActivity_MembersInjector.create(
              DaggerAppComponent.this.navigatorProvider);
    }

    @Override
    public void inject(SignupCompleteActivity arg0) {
      signupCompleteActivityMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Builder for the sign-up complete fragment.
   */
  private final class SignupCompleteFragmentSubcomponentBuilder extends SignupCompleteFragmentBindings.SignupCompleteFragmentSubcomponent.Builder {
    private SignupCompleteFragment seedInstance;

    @Override
    public SignupCompleteFragmentBindings.SignupCompleteFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SignupCompleteFragment.class.getCanonicalName() + " must be set");
      }
      return new SignupCompleteFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SignupCompleteFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Subcomponent for one SignupCompleteFragment. It provides a presenter and a map view.
   */
  private final class SignupCompleteFragmentSubcomponentImpl implements SignupCompleteFragmentBindings.SignupCompleteFragmentSubcomponent {
    private Provider<SignupCompleteFragment> seedInstanceProvider;
    private Provider signupCompletePresenterProvider;
    private Provider<EventZoneMapView> eventZoneMapViewProvider;
    private MembersInjector<SignupCompleteFragment> signupCompleteFragmentMembersInjector;

    private SignupCompleteFragmentSubcomponentImpl(SignupCompleteFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SignupCompleteFragmentSubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      // The presenter takes the fragment, DataManager, the app strings and the location tracker.
      this.signupCompletePresenterProvider =
          SignupCompletePresenter_Factory.create(
              MembersInjectors.noOp(),
              seedInstanceProvider,
              DaggerAppComponent.this.dataManagerProvider,
              DaggerAppComponent.this.appStringsProvider,
              DaggerAppComponent.this.locationTrackerProvider);
      // A new EventZoneModule with the location tracker, as in the other map screens.
      this.eventZoneMapViewProvider =
          EventZoneFactory.create(new EventZoneModule(), DaggerAppComponent.this.locationTrackerProvider);
      // The usual five, the presenter provider, then the map view provider.
      this.signupCompleteFragmentMembersInjector =
          SignupCompleteFragment_MembersInjector.create(
              DaggerAppComponent.this.locationTrackerProvider,
              DaggerAppComponent.this.appStringsProvider,
              DaggerAppComponent.this.appModelProvider,
              DaggerAppComponent.this.accountServiceImplProvider,
              DaggerAppComponent.this.navigatorProvider,
              signupCompletePresenterProvider,
              eventZoneMapViewProvider);
    }

    @Override
    public void inject(SignupCompleteFragment arg0) {
      signupCompleteFragmentMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Builder for SizeRangeConfirmDialogActivity.
   */
  private final class SizeRangeConfirmDialogActivitySubcomponentBuilder extends SizeRangeConfirmDialogActivityBindings.SizeRangeConfirmDialogActivitySubcomponent.Builder {
    private SizeRangeConfirmDialogActivity seedInstance;

    @Override
    public SizeRangeConfirmDialogActivityBindings.SizeRangeConfirmDialogActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SizeRangeConfirmDialogActivity.class.getCanonicalName() + " must be set");
      }
      return new SizeRangeConfirmDialogActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SizeRangeConfirmDialogActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Subcomponent for one SizeRangeConfirmDialogActivity; Navigator only.
   */
  private final class SizeRangeConfirmDialogActivitySubcomponentImpl implements SizeRangeConfirmDialogActivityBindings.SizeRangeConfirmDialogActivitySubcomponent {
    private Provider<SizeRangeConfirmDialogActivity> seedInstanceProvider;

    private MembersInjector<SizeRangeConfirmDialogActivity> sizeRangeConfirmDialogActivityMembersInjector;

    private SizeRangeConfirmDialogActivitySubcomponentImpl(SizeRangeConfirmDialogActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SizeRangeConfirmDialogActivitySubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);

      this.sizeRangeConfirmDialogActivityMembersInjector =
          SizeRangeConfirmDialogActivityMembersInjector.create(
              DaggerAppComponent.this.navigatorProvider);
    }

    @Override
    public void inject(SizeRangeConfirmDialogActivity arg0) {
      sizeRangeConfirmDialogActivityMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Builder for the size range confirm fragment.
   */
  private final class SizeRangeConfirmDialogFragmentSubcomponentBuilder extends SizeRangeConfirmDialogFragmentBindings.SizeRangeConfirmDialogFragmentSubcomponent.Builder {
    private SizeRangeConfirmDialogFragment seedInstance;

    @Override
    public SizeRangeConfirmDialogFragmentBindings.SizeRangeConfirmDialogFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SizeRangeConfirmDialogFragment.class.getCanonicalName() + " must be set");
      }
      return new SizeRangeConfirmDialogFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SizeRangeConfirmDialogFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Subcomponent for one SizeRangeConfirmDialogFragment. It has no presenter.
   */
  private final class SizeRangeConfirmDialogFragmentSubcomponentImpl implements SizeRangeConfirmDialogFragmentBindings.SizeRangeConfirmDialogFragmentSubcomponent {
    private Provider<SizeRangeConfirmDialogFragment> seedInstanceProvider;

    private MembersInjector<SizeRangeConfirmDialogFragment> sizeRangeConfirmDialogFragmentMembersInjector;

    private SizeRangeConfirmDialogFragmentSubcomponentImpl(SizeRangeConfirmDialogFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SizeRangeConfirmDialogFragmentSubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);

      // Only the usual five root providers.
      this.sizeRangeConfirmDialogFragmentMembersInjector =
          SizeRangeConfirmDialogFragmentMembersInjector.create(
              DaggerAppComponent.this.locationTrackerProvider,
              DaggerAppComponent.this.appStringsProvider,
              DaggerAppComponent.this.appModelProvider,
              DaggerAppComponent.this.accountServiceImplProvider,
              DaggerAppComponent.this.navigatorProvider);
    }

    @Override
    public void inject(SizeRangeConfirmDialogFragment arg0) {
      sizeRangeConfirmDialogFragmentMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Builder for SizeSelectorActivity.
   */
  private final class SizeSelectorActivitySubcomponentBuilder extends SizeSelectorActivityBindings.SizeSelectorActivitySubcomponent.Builder {
    private SizeSelectorActivity seedInstance;

    @Override
    public SizeSelectorActivityBindings.SizeSelectorActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SizeSelectorActivity.class.getCanonicalName() + " must be set");
      }
      return new SizeSelectorActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SizeSelectorActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Subcomponent for one SizeSelectorActivity. It receives the Navigator and the app strings.
   */
  private final class SizeSelectorActivitySubcomponentImpl implements SizeSelectorActivityBindings.SizeSelectorActivitySubcomponent {
    private Provider<SizeSelectorActivity> seedInstanceProvider;

    private MembersInjector<SizeSelectorActivity> sizeSelectorActivityMembersInjector;

    private SizeSelectorActivitySubcomponentImpl(SizeSelectorActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SizeSelectorActivitySubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);

      this.sizeSelectorActivityMembersInjector =
          SizeSelectorActivityMembersInjector.create(
              DaggerAppComponent.this.navigatorProvider,
              DaggerAppComponent.this.appStringsProvider);
    }

    @Override
    public void inject(SizeSelectorActivity arg0) {
      sizeSelectorActivityMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Builder for the size selector fragment.
   */
  private final class SizeSelectorFragmentSubcomponentBuilder extends SizeSelectorFragmentBindings.SizeSelectorFragmentSubcomponent.Builder {
    private SizeSelectorFragment seedInstance;

    @Override
    public SizeSelectorFragmentBindings.SizeSelectorFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SizeSelectorFragment.class.getCanonicalName() + " must be set");
      }
      return new SizeSelectorFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SizeSelectorFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Subcomponent for one SizeSelectorFragment.
   */
  private final class SizeSelectorFragmentSubcomponentImpl implements SizeSelectorFragmentBindings.SizeSelectorFragmentSubcomponent {
    private Provider<SizeSelectorFragment> seedInstanceProvider;
    private Provider<SizeSelectorPresenter> sizeSelectorPresenterProvider;
    private MembersInjector<SizeSelectorFragment> sizeSelectorFragmentMembersInjector;

    private SizeSelectorFragmentSubcomponentImpl(SizeSelectorFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SizeSelectorFragmentSubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      // The presenter takes the fragment and DataManager, with nothing injected afterwards.
      this.sizeSelectorPresenterProvider =
          SizeSelectorPresenterFactory.create(
              MembersInjectors.<SizeSelectorPresenter>noOp(),
              seedInstanceProvider,
              DaggerAppComponent.this.dataManagerProvider);
      // The usual five, then the size presenter provider.
      this.sizeSelectorFragmentMembersInjector =
          SizeSelectorFragmentMembersInjector.create(
              DaggerAppComponent.this.locationTrackerProvider,
              DaggerAppComponent.this.appStringsProvider,
              DaggerAppComponent.this.appModelProvider,
              DaggerAppComponent.this.accountServiceImplProvider,
              DaggerAppComponent.this.navigatorProvider,
              sizeSelectorPresenterProvider);
    }

    @Override
    public void inject(SizeSelectorFragment arg0) {
      sizeSelectorFragmentMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Builder for TermsAndConditionsActivity.
   */
  private final class TermsAndConditionsActivitySubcomponentBuilder extends TermsAndConditionsActivityBindings.TermsAndConditionsActivitySubcomponent.Builder {
    private TermsAndConditionsActivity seedInstance;

    @Override
    public TermsAndConditionsActivityBindings.TermsAndConditionsActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(TermsAndConditionsActivity.class.getCanonicalName() + " must be set");
      }
      return new TermsAndConditionsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(TermsAndConditionsActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Subcomponent for one TermsAndConditionsActivity; Navigator only.
   */
  private final class TermsAndConditionsActivitySubcomponentImpl implements TermsAndConditionsActivityBindings.TermsAndConditionsActivitySubcomponent {
    private Provider<TermsAndConditionsActivity> seedInstanceProvider;

    private MembersInjector<TermsAndConditionsActivity> termsAndConditionsActivityMembersInjector;

    private TermsAndConditionsActivitySubcomponentImpl(TermsAndConditionsActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final TermsAndConditionsActivitySubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);

      this.termsAndConditionsActivityMembersInjector =
          TermsAndConditionsActivity_MembersInjector.create(
              DaggerAppComponent.this.navigatorProvider);
    }

    @Override
    public void inject(TermsAndConditionsActivity arg0) {
      termsAndConditionsActivityMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Builder for the terms fragment declared inside TermsAndConditionsActivity.
   */
  private final class TermsAndConditionsFragmentSubcomponentBuilder extends TermsAndConditionsFragmentBindings.TermsAndConditionsFragmentSubcomponent.Builder {
    private TermsAndConditionsActivity.TermsAndConditionsFragment seedInstance;

    @Override
    public TermsAndConditionsFragmentBindings.TermsAndConditionsFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(TermsAndConditionsActivity.TermsAndConditionsFragment.class.getCanonicalName() + " must be set");
      }
      return new TermsAndConditionsFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(TermsAndConditionsActivity.TermsAndConditionsFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Subcomponent for one terms fragment. It is the other fragment that receives the country
   * strings.
   */
  private final class TermsAndConditionsFragmentSubcomponentImpl implements TermsAndConditionsFragmentBindings.TermsAndConditionsFragmentSubcomponent {
    private Provider<TermsAndConditionsActivity.TermsAndConditionsFragment> seedInstanceProvider;
    private Provider<TermsAndConditionsPresenter> termsAndConditionsPresenterProvider;
    private MembersInjector<TermsAndConditionsActivity.TermsAndConditionsFragment> termsAndConditionsFragmentMembersInjector;

    private TermsAndConditionsFragmentSubcomponentImpl(TermsAndConditionsFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final TermsAndConditionsFragmentSubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      // The constructor takes only the fragment; the members injector then sets AppModel and the
      // app strings.
      this.termsAndConditionsPresenterProvider =
          TermsAndConditionsPresenter_Factory.create(
              TermsAndConditionsPresenter_MembersInjector.create(DaggerAppComponent.this.appModelProvider, DaggerAppComponent.this.appStringsProvider),
              seedInstanceProvider);
      // The usual five, then the country strings, then the presenter provider last; the country
      // strings come before the presenter here, unlike the other screens.
      this.termsAndConditionsFragmentMembersInjector =
          TermsAndConditionsFragment_MembersInjector.create(
              DaggerAppComponent.this.locationTrackerProvider,
              DaggerAppComponent.this.appStringsProvider,
              DaggerAppComponent.this.appModelProvider,
              DaggerAppComponent.this.accountServiceImplProvider,
              DaggerAppComponent.this.navigatorProvider,
              DaggerAppComponent.this.countryStringsProvider,
              termsAndConditionsPresenterProvider);
    }

    @Override
    public void inject(TermsAndConditionsActivity.TermsAndConditionsFragment arg0) {
      termsAndConditionsFragmentMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Builder for VerifyPhoneLoadingActivity.
   */
  private final class VerifyPhoneLoadingActivitySubcomponentBuilder extends VerifyPhoneLoadingActivityBindings.VerifyPhoneLoadingActivitySubcomponent.Builder {
    private VerifyPhoneLoadingActivity seedInstance;

    @Override
    public VerifyPhoneLoadingActivityBindings.VerifyPhoneLoadingActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(VerifyPhoneLoadingActivity.class.getCanonicalName() + " must be set");
      }
      return new VerifyPhoneLoadingActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(VerifyPhoneLoadingActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Subcomponent for one VerifyPhoneLoadingActivity; Navigator only.
   */
  private final class VerifyPhoneLoadingActivitySubcomponentImpl implements VerifyPhoneLoadingActivityBindings.VerifyPhoneLoadingActivitySubcomponent {
    private Provider<VerifyPhoneLoadingActivity> seedInstanceProvider;

    private MembersInjector<VerifyPhoneLoadingActivity> verifyPhoneLoadingActivityMembersInjector;

    private VerifyPhoneLoadingActivitySubcomponentImpl(VerifyPhoneLoadingActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final VerifyPhoneLoadingActivitySubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);

      this.verifyPhoneLoadingActivityMembersInjector =
          VerifyPhoneLoadingActivity_MembersInjector.create(
              DaggerAppComponent.this.navigatorProvider);
    }

    @Override
    public void inject(VerifyPhoneLoadingActivity arg0) {
      verifyPhoneLoadingActivityMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Builder for the loading fragment declared inside VerifyPhoneLoadingActivity.
   */
  private final class VerifyPhoneLoadingFragmentSubcomponentBuilder extends VerifyPhoneLoadingFragmentBindings.VerifyPhoneLoadingFragmentSubcomponent.Builder {
    private VerifyPhoneLoadingActivity.VerifyPhoneLoadingFragment seedInstance;

    @Override
    public VerifyPhoneLoadingFragmentBindings.VerifyPhoneLoadingFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(VerifyPhoneLoadingActivity.VerifyPhoneLoadingFragment.class.getCanonicalName() + " must be set");
      }
      return new VerifyPhoneLoadingFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(VerifyPhoneLoadingActivity.VerifyPhoneLoadingFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Subcomponent for one phone-verification loading fragment. It has no presenter.
   */
  private final class VerifyPhoneLoadingFragmentSubcomponentImpl implements VerifyPhoneLoadingFragmentBindings.VerifyPhoneLoadingFragmentSubcomponent {
    private Provider<VerifyPhoneLoadingActivity.VerifyPhoneLoadingFragment> seedInstanceProvider;

    private MembersInjector<VerifyPhoneLoadingActivity.VerifyPhoneLoadingFragment> verifyPhoneLoadingFragmentMembersInjector;

    private VerifyPhoneLoadingFragmentSubcomponentImpl(VerifyPhoneLoadingFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final VerifyPhoneLoadingFragmentSubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);

      // Only the usual five root providers.
      this.verifyPhoneLoadingFragmentMembersInjector =
          VerifyPhoneLoadingFragment_MembersInjector.create(
              DaggerAppComponent.this.locationTrackerProvider,
              DaggerAppComponent.this.appStringsProvider,
              DaggerAppComponent.this.appModelProvider,
              DaggerAppComponent.this.accountServiceImplProvider,
              DaggerAppComponent.this.navigatorProvider);
    }

    @Override
    public void inject(VerifyPhoneLoadingActivity.VerifyPhoneLoadingFragment arg0) {
      verifyPhoneLoadingFragmentMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Builder for VoucherActivity.
   */
  private final class VoucherActivitySubcomponentBuilder extends VoucherActivityBindings.VoucherActivitySubcomponent.Builder {
    private VoucherActivity seedInstance;

    @Override
    public VoucherActivityBindings.VoucherActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(VoucherActivity.class.getCanonicalName() + " must be set");
      }
      return new VoucherActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(VoucherActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Subcomponent for one VoucherActivity. It receives the Navigator and the app strings.
   */
  private final class VoucherActivitySubcomponentImpl implements VoucherActivityBindings.VoucherActivitySubcomponent {
    private Provider<VoucherActivity> seedInstanceProvider;

    private MembersInjector<VoucherActivity> voucherActivityMembersInjector;

    private VoucherActivitySubcomponentImpl(VoucherActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final VoucherActivitySubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);

      this.voucherActivityMembersInjector =
          VoucherActivity_MembersInjector.create(
              DaggerAppComponent.this.navigatorProvider,
              DaggerAppComponent.this.appStringsProvider);
    }

    @Override
    public void inject(VoucherActivity arg0) {
      voucherActivityMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Builder for the voucher fragment.
   */
  private final class VoucherFragmentSubcomponentBuilder extends VoucherFragmentBindings.VoucherFragmentSubcomponent.Builder {
    private VoucherFragment seedInstance;

    @Override
    public VoucherFragmentBindings.VoucherFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(VoucherFragment.class.getCanonicalName() + " must be set");
      }
      return new VoucherFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(VoucherFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Subcomponent for one VoucherFragment. Its presenter is the only consumer of AppPreferences.
   */
  private final class VoucherFragmentSubcomponentImpl implements VoucherFragmentBindings.VoucherFragmentSubcomponent {
    private Provider<VoucherFragment> seedInstanceProvider;
    private Provider voucherPresenterProvider;
    private MembersInjector<VoucherFragment> voucherFragmentMembersInjector;

    private VoucherFragmentSubcomponentImpl(VoucherFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final VoucherFragmentSubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      // The constructor takes the fragment and DataManager; afterwards the members injector sets
      // AppModel, the app strings, AppPreferences and the Navigator.
      this.voucherPresenterProvider =
          VoucherPresenterFactory.create(
              VoucherPresenterMembersInjector.create(DaggerAppComponent.this.appModelProvider, DaggerAppComponent.this.appStringsProvider, DaggerAppComponent.this.appPreferencesProvider, DaggerAppComponent.this.navigatorProvider),
              seedInstanceProvider,
              DaggerAppComponent.this.dataManagerProvider);
      // The usual five, then the voucher presenter provider.
      this.voucherFragmentMembersInjector =
          VoucherFragment_MembersInjector.create(
              DaggerAppComponent.this.locationTrackerProvider,
              DaggerAppComponent.this.appStringsProvider,
              DaggerAppComponent.this.appModelProvider,
              DaggerAppComponent.this.accountServiceImplProvider,
              DaggerAppComponent.this.navigatorProvider,
              voucherPresenterProvider);
    }

    @Override
    public void inject(VoucherFragment arg0) {
      voucherFragmentMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Builder for WebViewActivity.
   */
  private final class WebViewActivitySubcomponentBuilder extends WebViewActivityBindings.WebViewActivitySubcomponent.Builder {
    private WebViewActivity seedInstance;

    @Override
    public WebViewActivityBindings.WebViewActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(WebViewActivity.class.getCanonicalName() + " must be set");
      }
      return new WebViewActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(WebViewActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Subcomponent for one WebViewActivity; Navigator only.
   */
  private final class WebViewActivitySubcomponentImpl implements WebViewActivityBindings.WebViewActivitySubcomponent {
    private Provider<WebViewActivity> seedInstanceProvider;

    private MembersInjector<WebViewActivity> webViewActivityMembersInjector;

    private WebViewActivitySubcomponentImpl(WebViewActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final WebViewActivitySubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);

      this.webViewActivityMembersInjector =
          WebViewActivity_MembersInjector.create(
              DaggerAppComponent.this.navigatorProvider);
    }

    @Override
    public void inject(WebViewActivity arg0) {
      webViewActivityMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Builder for the web view fragment declared inside WebViewActivity.
   */
  private final class WebViewFragmentSubcomponentBuilder extends WebViewFragmentBindings.WebViewFragmentSubcomponent.Builder {
    private WebViewActivity.WebViewFragment seedInstance;

    @Override
    public WebViewFragmentBindings.WebViewFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(WebViewActivity.WebViewFragment.class.getCanonicalName() + " must be set");
      }
      return new WebViewFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(WebViewActivity.WebViewFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Subcomponent for one web view fragment.
   */
  private final class WebViewFragmentSubcomponentImpl implements WebViewFragmentBindings.WebViewFragmentSubcomponent {
    private Provider<WebViewActivity.WebViewFragment> seedInstanceProvider;
    private Provider<WebViewPresenter> webViewPresenterProvider;
    private MembersInjector<WebViewActivity.WebViewFragment> webViewFragmentMembersInjector;

    private WebViewFragmentSubcomponentImpl(WebViewFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final WebViewFragmentSubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      // The only presenter factory here that receives no seed provider: it gets just a typed no-op
      // injector, so the presenter is built without the fragment.
      this.webViewPresenterProvider =
          WebViewPresenter_Factory.create(
              MembersInjectors.<WebViewPresenter>noOp());
      // The usual five, then the web view presenter provider.
      this.webViewFragmentMembersInjector =
          WebViewFragment_MembersInjector.create(
              DaggerAppComponent.this.locationTrackerProvider,
              DaggerAppComponent.this.appStringsProvider,
              DaggerAppComponent.this.appModelProvider,
              DaggerAppComponent.this.accountServiceImplProvider,
              DaggerAppComponent.this.navigatorProvider,
              webViewPresenterProvider);
    }

    @Override
    public void inject(WebViewActivity.WebViewFragment arg0) {
      webViewFragmentMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Builder for MainActivity, the last entry in the Activity map.
   */
  private final class MainActivitySubcomponentBuilder extends MainActivityBindings.MainActivitySubcomponent.Builder {
    private MainActivity seedInstance;

    @Override
    public MainActivityBindings.MainActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      return new MainActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MainActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Subcomponent for one MainActivity. Like most activities, it receives only the Navigator.
   */
  private final class MainActivitySubcomponentImpl implements MainActivityBindings.MainActivitySubcomponent {
    private Provider<MainActivity> seedInstanceProvider;

    private MembersInjector<MainActivity> mainActivityMembersInjector;

    private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MainActivitySubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);

      // A single provider: the root Navigator singleton.
      this.mainActivityMembersInjector =
          MainActivityMembersInjector.create(
              DaggerAppComponent.this.navigatorProvider);
    }

    /**
     * The dispatcher calls this after seeding; it fills the activity's Navigator field.
     */
    @Override
    public void inject(MainActivity arg0) {
      mainActivityMembersInjector.injectMembers(arg0);
    }
  }
}
