/*
 * Keeps account, app-start and event data in step between the server, local caches and the shared
 * session state. Most reads start from the stored user model, build a RestApi call with its token,
 * locale and country, and pass that call to requestExecutor. The results are saved locally and
 * copied into sessionStore. App start runs as a chain: install token if none is stored, then app
 * init, content info, the content file, the country and finally the country copy with a terms
 * check. Joining, leaving and choosing a location change the local tables, then post EventBus
 * notices on the main scheduler. The constructor restores cached start data right away, while
 * alarmScheduler and serviceProvider have to be set from outside before the methods that use them
 * run.
 */
package com.lorvidex.confirmed.data;

import android.support.v4.util.Pair;
import android.util.SparseArray;

import com.lorvidex.confirmed.Logger;
import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.data.bus.EventLocationChanged;
import com.lorvidex.confirmed.data.events2.EventSlot;
import com.lorvidex.confirmed.data.events2.GeofenceEvent;
import com.lorvidex.confirmed.data.bus.JoinedEventsChanged;
import com.lorvidex.confirmed.data.cache.CacheEntry;
import com.lorvidex.confirmed.data.constants.ScvError;
import com.lorvidex.confirmed.data.domain.AppInit;
import com.lorvidex.confirmed.data.domain.AppInstall;
import com.lorvidex.confirmed.data.domain.AuthenticateUser;
import com.lorvidex.confirmed.data.domain.AuthenticateUserResponse;
import com.lorvidex.confirmed.data.domain.BaseResponse;
import com.lorvidex.confirmed.data.domain.Claim;
import com.lorvidex.confirmed.data.domain.ContentInfo;
import com.lorvidex.confirmed.data.domain.Country;
import com.lorvidex.confirmed.data.domain.EventSelectedLocation;
import com.lorvidex.confirmed.data.domain.JoinedEventRequest;
import com.lorvidex.confirmed.data.domain.PhoneNumber;
import com.lorvidex.confirmed.data.domain.PhoneNumberRequest;
import com.lorvidex.confirmed.data.domain.Response;
import com.lorvidex.confirmed.data.domain.Verify;
import com.lorvidex.confirmed.data.domain.VerifyCode;
import com.lorvidex.confirmed.data.events.EventMapper;
import com.lorvidex.confirmed.data.exceptions.DataManagerException;
import com.lorvidex.confirmed.data.exceptions.InvalidContentException;
import com.lorvidex.confirmed.data.exceptions.NewTermsConditionsException;
import com.lorvidex.confirmed.data.exceptions.NewVersionRequiredException;
import com.lorvidex.confirmed.data.exceptions.NoContentException;
import com.lorvidex.confirmed.data.exceptions.ScvException;
import com.lorvidex.confirmed.data.exceptions.ServerError;
import com.lorvidex.confirmed.data.models.AccountModel;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.data.models.ClaimModel;
import com.lorvidex.confirmed.data.models.EmailAccount;
import com.lorvidex.confirmed.data.models.EventCollection;
import com.lorvidex.confirmed.data.models.EventModel;
import com.lorvidex.confirmed.data.models.EventStatus;
import com.lorvidex.confirmed.data.models.InboxMessageList;
import com.lorvidex.confirmed.data.models.JoinedEventDataModel;
import com.lorvidex.confirmed.data.models.ReservationStatus;
import com.lorvidex.confirmed.data.models.ZoneSocketServers;
import com.lorvidex.confirmed.data.repository.ResourceRepository;
import com.lorvidex.confirmed.data.repository.SimpleRepository;
import com.lorvidex.confirmed.data.repository.cache.ResourceCache;
import com.lorvidex.confirmed.data.database.SecureDatabase;
import com.lorvidex.confirmed.data.cache2.AppInitCache;
import com.lorvidex.confirmed.data.cache2.ContentInfoStore;
import com.lorvidex.confirmed.data.cache2.CountryListStore;
import com.lorvidex.confirmed.data.cache2.CountryStore;
import com.lorvidex.confirmed.data.cache2.EventSelectedLocationTable;
import com.lorvidex.confirmed.data.cache2.JoinedEventsDao;
import com.lorvidex.confirmed.data.cache2.ReleaseEventStore;
import com.lorvidex.confirmed.data.cache2.ReleaseEventsCache;
import com.lorvidex.confirmed.data.cache2.UserStore;
import com.lorvidex.confirmed.data.retrofit.RestApi;
import com.lorvidex.confirmed.data.retrofit.ReusableCall;
import com.lorvidex.confirmed.data.api.CachedApi;
import com.lorvidex.confirmed.data.api.ExecutorSchedulers;
import com.lorvidex.confirmed.data.service.AccountService;
import com.lorvidex.confirmed.data.service.SessionStore;
import com.lorvidex.confirmed.utils.Reporter;
import com.lorvidex.confirmed.utils.prefs.KeyValueStore;
import com.lorvidex.connectcore.actions.GetUserResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.Callable;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import okhttp3.ResponseBody;
import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class AccountRepository {

    /**
     * Communication with server
     */
    final CachedApi requestExecutor;
    /**
     * Builds the Call objects that are handed to requestExecutor. The refresh methods build the
     * same calls, with the same arguments, as the matching observe methods.
     */
    final RestApi restApi;

    /**
     * Access to app data and session state
     */
    final AppModel sessionStore;
    /**
     * Backs the user model. observeUserModel reads it through requestExecutor, setUserModel writes
     * it, and clearUserModel wipes it.
     */
    private final UserStore userModelSource;
    /**
     * Shared store behind AppInitCache, ContentInfoStore, CountryStore, CountryListStore and the
     * EmailAccount SimpleRepository, each created fresh for each call.
     */
    private final ResourceCache localStore;

    /**
     * Access to storage and resources
     */
    final LocalStrings contentVersionChecker;
    /**
     * Holds "appInstallToken". Whether that key is present decides which path getAppContent takes,
     * and verifySmsCode sends its value.
     */
    final KeyValueStore preferences;
    /**
     * Read only by getSocketServers, for the socket URL key.
     */
    private final KeyValueStore configStore;
    /**
     * Country copy strings. Their stored version is checked against the copy version of the
     * country in getCountry.
     */
    final LocalStrings copyStore;
    /**
     * Cleared whole by clearCachedResponses. clearUserModel removes only the entry keyed by the
     * AccountModel class name.
     */
    final ResourceCache cacheManager;

    /**
     * Passed to the release-event caches. The constructor purges their old entries before any
     * event query runs.
     */
    final SecureDatabase secureDatabase;

    /**
     * Source of the token returned by getScvToken, and of the connect session access token used by
     * the SMS verification calls.
     */
    final SessionStore authManager;

    /**
     * Events
     */

    final JoinedEventsDao joinedEventRepo;
    /**
     * Merges event pages and single events with the user's joined-event data before they reach
     * callers.
     */
    final EventMapper joinedEventMerger;
    /**
     * Per-event selected location. joinEvent deletes the row after a join, and selectLocation
     * writes it.
     */
    final EventSelectedLocationTable eventLocationRepo;
    /**
     * Not set by the constructor. It must be assigned before observeEventDetails emits, because
     * every details emission calls scheduleEvent on it.
     */
    AlarmScheduler alarmScheduler;

    /**
     * Push registration
     */
    final InboxRepository pushRegistrar;

    /**
     * Not set by the constructor. It is resolved only inside startPickup, so it must be assigned
     * before that call.
     */
    dagger.Lazy<AccountService> serviceProvider;

    /**
     * Besides storing its dependencies, the constructor does blocking local work on the calling
     * thread: it purges old release-event entries and restores cached start data into
     * sessionStore.
     */
    public AccountRepository(

            CachedApi requestExecutor, RestApi restApi, AppModel sessionStore,
            UserStore userModelSource,
            ResourceCache localStore, LocalStrings contentVersionChecker,
            KeyValueStore preferences, KeyValueStore configStore,
            LocalStrings copyStore, ResourceCache cacheManager,
            SecureDatabase secureDatabase, SessionStore authManager,
            JoinedEventsDao joinedEventRepo, EventMapper joinedEventMerger,
            EventSelectedLocationTable eventLocationRepo, InboxRepository pushRegistrar) {
        this.requestExecutor = requestExecutor;
        this.restApi = restApi;
        this.sessionStore = sessionStore;
        this.localStore = localStore;
        this.userModelSource = userModelSource;
        this.contentVersionChecker = contentVersionChecker;
        this.preferences = preferences;
        this.configStore = configStore;
        this.copyStore = copyStore;
        this.cacheManager = cacheManager;
        this.secureDatabase = secureDatabase;
        this.authManager = authManager;
        this.joinedEventRepo = joinedEventRepo;
        this.joinedEventMerger = joinedEventMerger;
        this.eventLocationRepo = eventLocationRepo;
        this.pushRegistrar = pushRegistrar;

        ReleaseEventsCache.clearOldEntries(secureDatabase);
        // The boolean result is dropped. When any of the three cached records is missing,
        // sessionStore keeps whatever was applied before the gap.
        initApp();
    }

    /** GetReleaseEvents --------------------------------------------------------------------------*/
    public void refreshEvents() {
        // Matches the first-page request of observeEvents: page size 10, a null page, and "retail"
        // and "app". getUserModel blocks here until the user model is read.
        requestExecutor.invalidate(restApi.getEvents(sessionStore.getLocaleCode(), getUserModel().getCountryCode(), 10, null,
                "retail", "app"));
    }

    public Observable<CacheEntry<EventCollection>> observeEvents
            (Integer page) {
        // The page picks the local slot by integer division by 10. A null page uses slot 1, page
        // 30 uses slot 3 and page 5 uses slot 0. Only a null page passes true as the last load
        // flag. Each entry is merged through getUserModel, a second blocking read apart from the
        // outer user.
        return observeUserModel().map(CacheEntry::getValue).toObservable()
                .flatMap(user -> requestExecutor.load(
                        restApi.getEvents(sessionStore.getLocaleCode(), user.getCountryCode(), 10, page, "retail", "app"),
                        new ReleaseEventsCache(secureDatabase, page == null ? 1 : page.intValue() / 10), false,
                        page == null)
                        .flatMap(entry -> joinedEventMerger.mapReleaseEventsPage(entry, getUserModel()).toObservable()))
                .doOnNext(entry -> {
                    // Only entries flagged as invalidated post EventSlot, so a replay from the
                    // cache alone does not.
                    if (entry.isInvalidated()) {
                        EventBus.getDefault().post(new EventSlot());
                    }
                });
    }

    /** GetEventDetails ---------------------------------------------------------------------------*/
    public void refreshEventDetails(int eventId, int locationId) {
        // Same call arguments as observeEventDetails, so it targets the same request. The locale
        // and country are read at call time.
        requestExecutor.invalidate(restApi.getEventDetails(eventId, sessionStore.getLocaleCode(), getUserModel().getCountryCode(), locationId));
    }

    public Observable<CacheEntry<EventModel>> observeEventDetails(

            int eventId, int locationId, boolean includeTicket) {
        // Loads one event through ReleaseEventStore and merges it with the joined data. It then
        // moves to the main scheduler, so the alarm scheduling and the EventBus posts below run
        // there.
        return observeUserModel().map(CacheEntry::getValue).toObservable()
                .flatMap(user -> requestExecutor.load(
                        restApi.getEventDetails(eventId, sessionStore.getLocaleCode(), user.getCountryCode(), locationId),
                        new ReleaseEventStore(secureDatabase, eventId, locationId, includeTicket), false, true)
                        .flatMap(entry -> joinedEventMerger.mapReleaseEvent(entry, getUserModel()).toObservable())
                        .observeOn(ExecutorSchedulers.getMainScheduler())
                        .doOnNext(entry -> {
                            // Runs for every emission, cached or fresh, so the alarm is scheduled
                            // again each time the details are delivered.
                            alarmScheduler.scheduleEvent(entry.getValue());
                        })
                        .doOnNext(entry -> {
                            if (entry.isInvalidated()) {
                                EventBus.getDefault().post(new EventSlot());
                            }
                            EventModel event = entry.getValue();
                            // GeofenceEvent is posted for every emission. EventSlot above is
                            // posted only for invalidated ones.
                            EventBus.getDefault().post(new GeofenceEvent(event));
                            // A freshly confirmed event also refreshes the stored claim
                            if (entry.isInvalidated() && event.getStatus() == EventStatus.CONFIRMED) {
                                // The claim code stored on the joined event picks which claim the
                                // server is asked for.
                                ClaimModel claim = entry.getValue().getJoinedEvent().getClaim();
                                if (claim != null) {
                                    // Subscribed on its own, so the details stream neither waits
                                    // for the claim request nor sees its result.
                                    requestClaim(eventId, () -> restApi.getClaim(user.getUserToken(), claim.getCode(),
                                            sessionStore.getLocaleCode(), user.getCountryCode())).subscribe();
                                }
                            }
                        }));
    }

    /** Requests a claim and stores it on the joined event. */
    Completable requestClaim(int eventId, Callable<Call<Response<Claim>>> request) {
        // The Callable delays building the Call until subscription, and subscribeOn moves the
        // blocking execute() to the IO scheduler. A successful response yields its data claim. It
        // is then set on the joined event found by eventId and saved back through addOrUpdate.
        return Single.<Claim>create(emitter -> {
            // A Retrofit Call can be executed only once, so each subscription gets a new one from
            // the Callable.
            retrofit2.Response<Response<Claim>> response = request.call().execute();
            if (response.isSuccessful()) {
                emitter.onSuccess(response.body().getData());
            } else {
                // Any non-success HTTP status becomes this plain Exception, and the status code
                // and body are not kept.
                emitter.onError(new Exception("claim request failed"));
            }
        }).flatMapCompletable(claim -> joinedEventRepo.observeById(eventId).flatMapCompletable(event -> {
            event.setClaim(claim);
            return joinedEventRepo.addOrUpdate(event);
        })).subscribeOn(ExecutorSchedulers.getIoScheduler());
    }

    /** Loads the claim with this uuid and stores it on the joined event (socket claim updates). */
    public Completable loadClaim(int eventId, String uuid) {
        // The socket-provided uuid is used where a claim code is expected, and it goes through
        // requestClaim's fetch-and-store path.
        return observeUserModel().map(CacheEntry::getValue)
                .flatMapCompletable(user -> requestClaim(eventId, () -> restApi.getClaim(user.getUserToken(), uuid,
                        sessionStore.getLocaleCode(), user.getCountryCode())));
    }

    /** Drops the cached server responses, so the next user's requests are not answered from them. */
    public void clearCachedResponses() {
        cacheManager.clear();
    }

    /** JoinEvent ---------------------------------------------------------------------------------*/

    public Completable joinEvent(int id, int quantity, int locationId, int size) {
        // Steps run in order: the server join, deleting the old joined row, storing the row from
        // the response, then deleting the selected location. The last step is a Completable with
        // no items, so the chain ends only by completing, and doOnComplete then posts both
        // notices.
        return observeUserModel().map(CacheEntry::getValue).toObservable()
                .flatMap(user -> {
                    // The device's default zone ID is sent with the request. size is sent as text,
                    // so 42 becomes "42".
                    String timeZoneId = TimeZone.getDefault().getID();
                    String userToken = user.getUserToken();
                    String locale = sessionStore.getLocaleCode();
                    JoinedEventRequest request = new JoinedEventRequest(quantity, locationId, String.valueOf(size), timeZoneId);
                    // The delete comes before addOrUpdate, so the local joined event is fully
                    // replaced by the server's version, not merged into it.
                    return requestExecutor.load(restApi.joinEvent(userToken, getScvToken(), locale, id, request), null, false, false)
                            .flatMap(entry -> joinedEventRepo.deleteById(id).toSingleDefault(entry).toObservable())
                            .flatMap(entry -> joinedEventRepo.addOrUpdate(entry.getValue().getData()).toSingleDefault(entry).toObservable())
                            .flatMap(entry -> eventLocationRepo.deleteById(id).toObservable())
                            .observeOn(ExecutorSchedulers.getMainScheduler())
                            .doOnComplete(() -> {
                                // Runs on the main scheduler because of the observeOn above, and
                                // only after all local writes have finished.
                                EventBus.getDefault().post(new EventLocationChanged(id, locationId));
                                EventBus.getDefault().post(new JoinedEventsChanged());
                            });
                }).ignoreElements();
    }

    /**
     * Plain delegate to joinEvent with the same arguments.
     */
    public Completable joinEventNow(int id, int quantity, int locationId, int size) {
        return joinEvent(id, quantity, locationId, size);
    }

    /** LeaveEvent --------------------------------------------------------------------------------*/
    public Completable leaveEvent(int eventId, int locationId) {
        // The server leave is followed by deleting the joined row. Unlike joinEvent, the
        // selected-location row is left in place.
        return observeUserModel().map(CacheEntry::getValue).toObservable()
                .flatMap(user -> requestExecutor.load(restApi.leaveEvent(user.getUserToken(), getScvToken(), eventId), null, true, false)
                        .flatMap(entry -> joinedEventRepo.deleteById(eventId).toObservable())
                        .observeOn(ExecutorSchedulers.getMainScheduler())
                        .doOnComplete(() -> {
                            // Posted only after the local delete completes, on the main scheduler.
                            EventBus.getDefault().post(new EventLocationChanged(eventId, locationId));
                            EventBus.getDefault().post(new JoinedEventsChanged());
                        })).ignoreElements();
    }

    /** GetEventsWithPickup -----------------------------------------------------------------------*/

    public Observable<CacheEntry<Pair<AccountModel, EventModel>>> observeEventsWithPickup
            (int eventId, int locationId, String claimCode) {
        // The user is read once, and each details emission, loaded with the ticket included, is
        // paired with that same user. The pair is wrapped in a new CacheEntry built from the
        // details entry.
        return observeUserModel().map(CacheEntry::getValue)
                .flatMapObservable(user -> observeEventDetails(eventId, locationId, true)
                        .map(entry -> new CacheEntry<>(Pair.create(user, entry.getValue()), entry)));
    }

    /** StartPickup -------------------------------------------------------------------------------*/

    public Completable startPickup(int eventId, String pickupId) {
        // Runs getUser on the lazily resolved AccountService first, then reads the user model
        // again. The pickup request is built only after getUser succeeds. It uses the system
        // locale, not the app locale, and the returned claim is stored via requestClaim.
        return serviceProvider.get().getUser().flatMap((GetUserResponse response) -> observeUserModel()).map(CacheEntry::getValue)
                .flatMapCompletable(user -> requestClaim(eventId, () -> restApi.startPickup(user.getUserToken(), getScvToken(),
                        sessionStore.getSystemLocaleCode(), pickupId)));
    }

    /**
     * Same pickup request and claim storing as startPickup, without the getUser step beforehand.
     */
    public Completable startPickupAsync(int eventId, String pickupId) {
        return observeUserModel().map(CacheEntry::getValue)
                .flatMapCompletable(user -> requestClaim(eventId, () -> restApi.startPickup(user.getUserToken(), getScvToken(),
                        sessionStore.getSystemLocaleCode(), pickupId)));
    }

    /** SelectLocation ----------------------------------------------------------------------------*/

    public Completable selectLocation(int eventId, int locationId) {
        // Stores the choice locally and posts only EventLocationChanged. JoinedEventsChanged is
        // not posted here.
        return eventLocationRepo.addOrUpdate(new EventSelectedLocation(eventId, locationId))
                .observeOn(ExecutorSchedulers.getMainScheduler())
                .doOnComplete(() -> {
                    EventBus.getDefault().post(new EventLocationChanged(eventId, locationId));
                });

    }


    /** Synchronized in-memory cache --------------------------------------------------------------*/

    private final SparseArray<Object> cache = new SparseArray<>();

    /**
     * SparseArray is not thread safe, so every access locks on the array itself.
     */
    public <T> void putCached(int key, T value) {
        synchronized (cache) {
            cache.put(key, value);
        }
    }

    /**
     * The cast is unchecked. A wrong T fails with ClassCastException where the caller uses the
     * value, not here. A missing key returns null.
     */
    public <T> T getCached(int key) {
        //noinspection unchecked
        synchronized (cache) {
            return (T) cache.get(key);
        }
    }

    /**
     * Removing a key that is not there does nothing.
     */
    public <T> void removeCached(int key) {
        synchronized (cache) {
            cache.remove(key);
        }
    }


    /** Initialization queries --------------------------------------------------------------------*/

    public Observable<CacheEntry<BaseResponse<ContentInfo>>> getAppContent(String locale) {
        // On first run there is no install token yet, so one is fetched before the app init. Later
        // runs go straight to fetchAppInit.
        boolean hasToken = preferences.contains("appInstallToken");

        return hasToken ? fetchAppInit(locale) : fetchInstallToken(locale);
    }

    /**
     * Blocks on three local reads, each gated on the one before: app init, content info, then
     * country. It returns true only when all three exist. Earlier records stay applied to
     * sessionStore even when a later one is missing.
     */
    public boolean initApp() {
        AppInitCache appInitRepo = new AppInitCache(localStore);
        CacheEntry<BaseResponse<AppInit>> appInitCache = appInitRepo.load().blockingGet();

        if (appInitCache != null) {
            AppInit appInit = appInitCache.getValue().getData();
            sessionStore.applyAppInit(appInit);

            ContentInfoStore contentInfoRepo = new ContentInfoStore(localStore);
            final CacheEntry<BaseResponse<ContentInfo>> contentInfoCache = contentInfoRepo.load().blockingGet();
            if (contentInfoCache != null) {
                ContentInfo contentInfo = contentInfoCache.getValue().getData();
                sessionStore.applyContentInfo(contentInfo);

                CountryStore countryRepo = new CountryStore(localStore);
                CacheEntry<BaseResponse<Country>> countryCache = countryRepo.load().blockingGet();
                // A missing country returns false, after app init and content info have already
                // been applied.
                if (countryCache != null)
                    sessionStore.addOrMergeCountry(countryCache.getValue().getData());
                else
                    return false;
            } else {
                return false;
            }
        } else {
            return false;
        }
        return true;
    }

    /** Falls back to the cached value on connection errors. */
    <T> Observable<CacheEntry<BaseResponse<T>>> resolveError(Throwable throwable, CacheEntry<BaseResponse<T>> cache) {
        // Only connection errors fall back, and only when a cached entry exists. Any other error,
        // or a missing cache, is passed on unchanged.
        boolean connectionError = ErrorMessage.isConnectionError(throwable);
        return connectionError && cache != null ? Observable.just(cache) : Observable.<CacheEntry<BaseResponse<T>>>error(throwable);
    }

    final Observable<CacheEntry<BaseResponse<ContentInfo>>> fetchAppInit(String locale) {

        // A fresh AppInitCache is made for each call, and it is read again on the error path.
        AppInitCache appInitRepo = new AppInitCache(localStore);
        // A cached app init is used unless it is missing or expired
        return appInitRepo.load().defaultIfEmpty(new CacheEntry<>(null, false)).toObservable()
                .flatMap(cached -> cached.getValue() != null && !cached.isExpired()
                        ? processAppInit(cached.getValue().getData(), locale)
                        : requestExecutor.load(restApi.getAppInit(), null, false, false)
                                .onErrorResumeNext((Throwable throwable) -> resolveError(throwable, appInitRepo.load().blockingGet()))
                                .doOnError((Throwable throwable) -> {
                                    // Reports only errors left after the fallback, meaning
                                    // non-connection errors or connection errors with nothing
                                    // cached.
                                    Reporter.reportException(new DataManagerException("getInitApplication failed", throwable,
                                            "locale: " + locale));
                                })
                                .flatMap(result -> {
                                    if (result.isInvalidated()) {
                                        AppInit data = result.getValue().getData();
                                        // The server time arrives in seconds and becomes
                                        // milliseconds. With "1000", serverTime is 1000000. With a
                                        // device time of 1005000, the offset stored is 5000, the
                                        // number of ms the device runs ahead.
                                        long serverTime = Long.parseLong(data.getServerTime()) * 1000L;
                                        data.setServerOffset(new Date().getTime() - serverTime);
                                        Logger.logDebug("setServerTime: device time= " + new Date().toString() + " - "
                                                + new Date().getTime());
                                        Logger.logDebug("setServerTime: server time= " + new Date(serverTime).toString() + " - "
                                                + serverTime);
                                        Logger.logDebug("setServerTime: offset= " + data.getServerOffset());
                                    }
                                    // Saved before processing, so the offset is stored with the
                                    // record. The cached branch above does not save again.
                                    return saveResponse(appInitRepo, result)
                                            .flatMap(saved -> processAppInit(saved.getValue().getData(), locale));
                                }));
    }

    <T> Observable<CacheEntry<BaseResponse<T>>> saveResponse(

            ResourceRepository<BaseResponse<T>> repoToSave, CacheEntry<BaseResponse<T>> cache) {
        // Emits the same entry only after the save completes, and a save error ends the stream.
        return repoToSave.save(cache).toSingleDefault(cache).toObservable();
    }

    Observable<CacheEntry<BaseResponse<ContentInfo>>> processAppInit(AppInit body, String locale) {

        // Applied before the check, so sessionStore holds the new init even when the stream ends
        // with NewVersionRequiredException.
        sessionStore.applyAppInit(body);
        if (sessionStore.isLegacyAppVersion()) {
            // Content info is fetched only while isLegacyAppVersion returns true.
            return fetchContentInfo(locale);
        } else {
            return Observable.error(new NewVersionRequiredException());
        }
    }

    private Observable<CacheEntry<BaseResponse<ContentInfo>>> fetchInstallToken(String locale) {

        // The token is stored before fetchAppInit runs, so getAppContent takes the token path from
        // then on. doOnError comes after the flatMap and so also reports failures of the whole
        // init chain.
        return requestExecutor.load(restApi.getInstallToken(), null, false, false)
                .doOnNext(entry -> {
                    AppInstall install = entry.getValue().getData();
                    preferences.putString("appInstallToken", install.getInstallationToken());
                })
                .flatMap(entry -> fetchAppInit(locale))
                .doOnError((Throwable throwable) -> {
                    Reporter.reportException(new DataManagerException("getInstallToken failed", throwable, "locale: " + locale));
                });
    }


    public Completable logout(String userToken, String sessionToken) {
        // The response body is dropped. Only completion or the reported error reaches the caller.
        return requestExecutor.load(restApi.logout(userToken, sessionToken), null, false, false).ignoreElements()
                .doOnError((Throwable throwable) -> {
                    Reporter.reportException(new DataManagerException("logoutAddias failed", throwable, null));
                });
    }

    private Observable<CacheEntry<BaseResponse<ContentInfo>>> fetchContentInfo(String locale) {

        // Same fallback pattern as fetchAppInit: a network error serves the stored record. The
        // result is saved, applied to sessionStore and checked against the local strings version.
        // The content file is downloaded only when that version needs updating, and the country
        // step follows either way.
        ContentInfoStore contentInfoRepo = new ContentInfoStore(localStore);
        return observeUserModel().map(CacheEntry::getValue).toObservable()
                .flatMap(user -> requestExecutor.load(restApi.getContentInfo(locale), null, false, false)
                        .onErrorResumeNext((Throwable throwable) -> resolveError(throwable, contentInfoRepo.load().blockingGet()))
                        .doOnError((Throwable throwable) -> {
                            Reporter.reportException(new DataManagerException("getContentInfo failed", throwable,
                                    "locale: " + locale));
                        })
                        .flatMap(entry -> saveResponse(contentInfoRepo, entry).flatMap(saved -> {
                            ContentInfo data = saved.getValue().getData();
                            sessionStore.applyContentInfo(data);
                            return contentVersionChecker.needsUpdate(data.getVersion(), data.getLocale())
                                    ? downloadContentFile(data).map(file -> saved).flatMap(file -> ensureCountryLoaded(saved, user))
                                    : ensureCountryLoaded(saved, user);
                        })));
    }

    Observable<CacheEntry<BaseResponse<ContentInfo>>> ensureCountryLoaded(

            final CacheEntry<BaseResponse<ContentInfo>> result, AccountModel model) {
        // Reloads the strings from file each time, whether or not a new file was just downloaded.
        contentVersionChecker.loadFromFile();
        if (model.hasStoredCountryCode()) {
            String device_language = sessionStore.getSystemLocaleCode();
            // The country request uses the system locale. Users without a stored country code skip
            // it, and the content result passes through as it is.
            return getCountry(device_language, model.getCountryCode()).map(country -> result);
        } else
            return Observable.just(result);
    }


    Observable<CacheEntry<String>> downloadContentFile(
            ContentInfo contentInfo) {

        // validateContent can throw inside doOnNext, which turns a bad or unsaved file into an
        // error of this stream, reported below.
        return requestExecutor
                .load(restApi.getContentFile(contentInfo.getFile()), null, false, false)

                .doOnNext(entry -> {
                    validateContent(contentVersionChecker, entry.getValue(), contentInfo.getVersion(), contentInfo.getLocale());
                })
                .doOnError((Throwable throwable) -> {
                    Reporter.reportException(new DataManagerException("getContentFile failed", throwable,
                            "file: " + contentInfo.getFile()));
                });
    }

    public Observable<CacheEntry<BaseResponse<Country[]>>> getCountries(
            String languageCode) {
        final ResourceRepository<BaseResponse<Country[]>> repository = new CountryListStore(localStore);
        // Results go through CountryListStore. Arrays.asList shares the response array, so the
        // sort reorders the response data in place before copying. Names compare ignoring case, so
        // "brazil" and "Austria" end up as Austria, brazil.
        return requestExecutor.load(restApi.getCountries(languageCode), repository, false, true)
                .doOnNext(entry -> {
                    List<Country> countries = Arrays.asList(entry.getValue().getData());
                    Collections.sort(countries, (first, second) -> first.getName().compareToIgnoreCase(second.getName()));
                    sessionStore.setCountries(new ArrayList<>(countries));
                    // Run after setCountries, so the new list is the one that gets localized.
                    sessionStore.localizeCountryNames(contentVersionChecker);
                })
                .doOnError((Throwable throwable) -> {
                    Reporter.reportException(new DataManagerException("getCountries failed", throwable,
                            "locale: " + languageCode));
                });
    }

    /**
     * Downloads country specific data
     */
    public Observable<CacheEntry<BaseResponse<Country>>> getCountry(String languageCode,
                                                                        String countryCode) {
        // The network result, or the stored one on connection errors, is saved and merged into
        // sessionStore. It also updates the user's metrics and country code, which are then
        // persisted. After that comes the terms check.
        final ResourceRepository<BaseResponse<Country>> repository = new CountryStore(localStore);
        return observeUserModel().map(CacheEntry::getValue).toObservable()
                .flatMap(
                        user -> requestExecutor.load(restApi.getCountry(languageCode, countryCode), null, false, false)
                                .onErrorResumeNext((Throwable throwable) -> resolveError(throwable, repository.load().blockingGet()))
                                .doOnError((Throwable throwable) -> {
                                    Reporter.reportException(new DataManagerException("getCountry failed", throwable,
                                            "locale: " + languageCode + ", countryCode: " + countryCode));
                                })
                                .flatMap(entry -> saveResponse(repository, entry).flatMap(saved -> {
                                    Country data = saved.getValue().getData();
                                    sessionStore.addOrMergeCountry(data);
                                    // Changes the user read at the start of this call, and
                                    // setUserModel below makes the change lasting.
                                    user.applyDefaultMetrics(data.getPreferredMetrics());
                                    user.setUserCountryCode(data.getCode());
                                    return setUserModel(user).toSingleDefault(saved).toObservable();
                                }))
                                .flatMap(entry -> {
                                    // Both branches end in the same terms check. When the copy
                                    // version needs updating, the check runs only after the new
                                    // copy is saved and loaded. A missing acceptance fails with
                                    // NewTermsConditionsException.
                                    Country data = entry.getValue().getData();
                                    // New terms have to be accepted when the country copy changed
                                    return copyStore.needsUpdate(data.getCopy().getVersion(), sessionStore.getLocaleCode())
                                            ? downloadCountryCopy(data).flatMap(copy -> sessionStore.hasLatestTermsAccepted(data.getCode())
                                                    ? Observable.just(entry)
                                                    : Observable.error(new NewTermsConditionsException()))
                                            : !sessionStore.hasLatestTermsAccepted(data.getCode())
                                                    ? Observable.error(new NewTermsConditionsException())
                                                    : Observable.just(entry);
                                })
                );
    }

    Observable<CacheEntry<ResponseBody>> downloadCountryCopy(Country country) {

        // ResponseBody.string() reads the body once. Validation and saving must come first, then
        // loadFromFile, and only then cacheCountryStrings, so the session gets the new strings.
        return requestExecutor
                .load(restApi.getCountryCopyFile(country.getCopy().getFile()), null, false, false)

                .doOnNext(entry -> {
                    validateContent(copyStore, entry.getValue().string(), country.getCopy().getVersion(),
                            sessionStore.getLocaleCode());
                    copyStore.loadFromFile();
                    sessionStore.cacheCountryStrings(copyStore);
                })

                .doOnError((Throwable throwable) -> {
                    Reporter.reportException(new DataManagerException("getCountryCopy failed", throwable,
                            "country: " + country));
                });
    }

    public Observable<CacheEntry<BaseResponse<AuthenticateUserResponse>>> getAuthenticatedUser() {
        // The user's events from the response are stored first. The account is replaced only when
        // the response has one, and the user model is saved whether or not it changed.
        return observeUserModel().map(CacheEntry::getValue).toObservable()
                .flatMap(user -> requestExecutor.load(restApi.getUser(user.getUserToken(), authManager.getAuthToken()), null, false, false)
                        .flatMap(entry -> joinedEventRepo.addOrUpdateAll(entry.getValue().getData().getEvents(), false).toSingleDefault(entry).toObservable())
                        .flatMap(entry -> {
                            AuthenticateUserResponse data = entry.getValue().getData();
                            if (data.getAccount() != null) {
                                user.setAccount(data.getAccount());
                            }
                            return setUserModel(user).toSingleDefault(entry).toObservable();
                        }))
                .doOnError((Throwable throwable) -> {
                    Reporter.reportException(new DataManagerException("getUser failed", throwable, null));
                });
    }

    public Observable<CacheEntry<BaseResponse<AuthenticateUserResponse>>> login(AuthenticateUser authenticationData) {
        // Unlike the other server calls here, errors are not reported and go straight to the
        // caller.
        return requestExecutor.load(restApi.login(authenticationData), null, false, false);
    }


    /** Setters and Getters for user Model --------------------------------------------------------*/
    public Single<CacheEntry<AccountModel>> observeUserModel() {
        // Falls back to an empty user model when none is stored
        return Maybe.concat(
                requestExecutor.observeCache(userModelSource, AccountModel.class),
                Maybe.defer(() -> Maybe.just(new CacheEntry<>(new AccountModel(), true)))
        ).firstOrError().map(entry -> {
            // The stored entry is tried first, and a new AccountModel is made only when none
            // exists. That default is not saved. Every emitted entry, stored or default, is marked
            // pinned.
            entry.setPinned(true);
            return entry;
        });
    }

    /** Blocks until the user model is available. */
    public AccountModel getUserModel() {
        // Blocks the calling thread until the stored or default user model is read.
        return observeUserModel().map(CacheEntry::getValue).blockingGet();
    }

    public Completable setUserModel(AccountModel user) {
        // The entry is saved with its flag set to true, through the same requestExecutor path that
        // observeUserModel reads from.
        return requestExecutor.save(
                new CacheEntry<>(user, true),
                userModelSource, AccountModel.class
        ).doOnError((Throwable throwable) -> {
            Reporter.reportException(new DataManagerException("setUserModel failed", throwable, null));
        });
    }

    public Completable clearUserModel() {
        // The AccountModel entry is removed from cacheManager only after clearUser completes, and
        // it is kept if clearUser fails.
        return userModelSource.clearUser()
                .doOnComplete(() -> {
                    cacheManager.remove(AccountModel.class.getName());
                })
                .doOnError((Throwable throwable) -> {
                    Reporter.reportException(new DataManagerException("clearUserModel failed", throwable, null));
                });
    }

    public Single<ZoneSocketServers> getSocketServers() {
        // The socket URL comes from configStore. The call is wrapped in ReusableCall, and only the
        // first emitted value is used; an empty stream fails.
        final String webSocketUrl = configStore.getString("com.lorvidex.confirmed.socketUrl");

        return requestExecutor
                .load(new ReusableCall<>(restApi.socketServers(webSocketUrl)), null, false, false)
                .map(CacheEntry::getValue)
                .firstOrError().doOnError((Throwable throwable) -> {
                    Reporter.reportException(new DataManagerException("getSocketsServers failed", throwable, null));
                });

    }

    /** Get Joined Events -------------------------------------------------------------------------*/
    public Maybe<List<EventModel>> getJoinedEvents() {
        // Stored joined events are merged with the current user. An empty store gives an empty
        // Maybe, not an empty list.
        return observeUserModel().map(CacheEntry::getValue)
                .flatMapMaybe(user -> joinedEventRepo.observeReleaseEvents().flatMap(events -> joinedEventMerger.mapReleaseEvents(events, user).toMaybe()))
                .doOnError((Throwable throwable) -> {
                    Reporter.reportException(new DataManagerException("getJoinedEvents failed", throwable, null));
                });
    }

    public Single<CacheEntry<EmailAccount>> observeEmailAccount() {
        // Same cache-then-default pattern as observeUserModel, but without marking the entry
        // pinned, and through a SimpleRepository made for each call.
        return Maybe.concat(
                requestExecutor.observeCache(
                        (new SimpleRepository<>(EmailAccount.class, localStore)),
                        EmailAccount.class
                ),
                Maybe.defer(() -> Maybe.just(new CacheEntry<>(new EmailAccount(), true)))

        ).firstOrError();
    }

    public Completable setEmailAccount(EmailAccount emailAccount) {
        // Must use the same store type and key class as observeEmailAccount, or the saved value
        // would not be read back.
        return requestExecutor.save(
                new CacheEntry<>(emailAccount, true),
                (new SimpleRepository<>(EmailAccount.class, localStore)),
                EmailAccount.class
        );
    }

    public String getScvToken() {
        // Read on each call, so requests built later pick up token changes.
        return this.authManager.getAuthToken();
    }


    /** GetInbox ----------------------------------------------------------------------------------*/
    public Observable<CacheEntry<InboxMessageList>> observeInbox() {
        // Logged-out users get NoContentException rather than an empty inbox.
        return observeUserModel().map(CacheEntry::getValue).toObservable()
                .flatMap(user -> user.isLoggedIn()
                        ? pushRegistrar.fetchInbox(getScvToken(), joinedEventMerger, user)
                        : Observable.error(new NoContentException()));
    }

    /** Push Registration Queries -----------------------------------------------------------------*/
    public Observable<CacheEntry<BaseResponse<Object>>> registerPushToken(String pushToken) {
        // The SCV token and user are passed to pushRegistrar, which does the registration itself.
        return observeUserModel().map(CacheEntry::getValue).toObservable()
                .flatMap(user -> pushRegistrar.registerPushToken(getScvToken(), user, pushToken))
                .doOnError((Throwable throwable) -> {
                    Reporter.reportException(new DataManagerException("registerPushToken failed", throwable, null));
                });
    }

    public void resetPushRegistration() {
        // Delegates to refreshInbox; nothing else is reset here.
        pushRegistrar.refreshInbox();
    }

    public Observable<CacheEntry<Response<PhoneNumber>>> validatePhoneNumber(String authToken, String authSCV, PhoneNumberRequest requestData) {
        // Tokens come from the caller, not from the stored user or authManager.
        return requestExecutor.load(restApi.validatePhoneNumber(authToken, authSCV, requestData), null, false, false)
                .doOnError((Throwable throwable) -> {
                    Reporter.reportException(new DataManagerException("validatePhoneNumber failed", throwable,
                            "isdCountry: " + requestData.getIsdCountry()));
                });
    }

    public Observable<CacheEntry<Response<AuthenticateUserResponse>>> registerUser(AuthenticateUser signupData) {
        return requestExecutor.load(restApi.register(signupData), null, false, false)
                .doOnError((Throwable throwable) -> {
                    Reporter.reportException(new DataManagerException("registerUser failed", throwable,
                            "country: " + signupData.getCountry()));
                });
    }

    public Observable<CacheEntry<Response<Verify>>> verifyPhoneNumber(PhoneNumberRequest requestData) {
        // The error mapping wraps the whole chain, including the user read. Only server errors
        // with a known SMS code become ScvException, and all others pass unchanged.
        return observeUserModel().map(CacheEntry::getValue).toObservable()
                .flatMap(user -> requestExecutor.load(restApi.verify(user.getUserToken(),
                        authManager.getConnect().getSession().getAccessToken(), user.getAccount().getId(), requestData),
                        null, false, false))
                .onErrorResumeNext((Throwable throwable) -> {
                    // A null result means the error has no mapped SMS code.
                    ScvError scvError = mapScvError(throwable);
                    return scvError != null ? Observable.error(new ScvException(throwable, scvError))
                            : Observable.error(throwable);
                })
                .doOnError((Throwable throwable) -> {
                    Reporter.reportException(new DataManagerException("verifyPhoneNumber failed", throwable,
                            "isdCountry: " + requestData.getIsdCountry()));
                });
    }

    public Observable<CacheEntry<Response<AuthenticateUserResponse>>> verifySmsCode(String code) {
        // Sends the phone verification id stored on the user and the stored install token with the
        // code. Errors are mapped as in verifyPhoneNumber.
        return observeUserModel().map(CacheEntry::getValue).toObservable()
                .flatMap(user -> requestExecutor.load(restApi.verifyCheck(user.getUserToken(),
                        authManager.getConnect().getSession().getAccessToken(), user.getAccount().getId(),
                        new VerifyCode(code, user.getAdidasAccount().getPhoneVerificationId(),
                                preferences.getString("appInstallToken"))), null, false, false))
                .onErrorResumeNext((Throwable throwable) -> {
                    ScvError scvError = mapScvError(throwable);
                    return scvError != null ? Observable.error(new ScvException(throwable, scvError))
                            : Observable.error(throwable);
                })
                .doOnError((Throwable throwable) -> {
                    Reporter.reportException(new DataManagerException("verifySmsCode failed", throwable, null));
                });
    }

    public Single<EventModel> getActiveJoinedEvent() {
        // First active joined event whose claim has not been paid yet, or an empty model
        return getJoinedEvents()
                .defaultIfEmpty(Collections.<EventModel>emptyList())
                .observeOn(ExecutorSchedulers.getSingleScheduler())
                .map(events -> {
                    // Joined events are scanned in the order they were returned. For example, a
                    // first event whose claim is PAYMENT_APPROVED is skipped, and a second active
                    // event with any other claim kind is returned.
                    for (EventModel event : events) {
                        JoinedEventDataModel joinedEvent = event.getJoinedEvent();
                        ClaimModel claim;
                        if (joinedEvent != null) {
                            claim = joinedEvent.getClaim();
                        } else {
                            claim = null;
                        }
                        // Events with no joined data or no claim never match, and neither do
                        // inactive ones.
                        if (claim != null && claim.getKind() != ReservationStatus.PAYMENT_APPROVED && event.isActive()) {
                            return event;
                        }
                    }
                    // A blank EventModel instead of an error, so callers always get a value, even
                    // when the stored list is empty.
                    return new EventModel();
                })
                .toSingle();
    }

    /**
     * Maps the error code of a ServerError to ScvError. Other exception types, a missing detail or
     * code, and unknown codes all give null.
     */
    final ScvError mapScvError(Throwable e) {
        ScvError error = null;
        if (e instanceof ServerError) {
            ServerError serverError = (ServerError) e;
            com.lorvidex.confirmed.data.domain.Error detail = serverError.getError();
            if (detail != null && detail.getCode() != null) {

                switch (detail.getCode()) {
                    case "error.sms.active":
                        error = ScvError.SMS_ACTIVE;
                        break;

                    case "error.sms.code.invalid":
                        error = ScvError.SMS_CODE_INVALID;
                        break;

                    case "error.sms.max_tries":
                        error = ScvError.SMS_MAX_TRIES;
                        break;

                    case "error.sms.no_active":
                        error = ScvError.SMS_NO_ACTIVE;
                        break;
                }
            }
        }

        return error;

    }

    /**
     * Saves the downloaded content. If it can't be saved and there is no cached content either,
     * the failure is reported and thrown.
     *
     * @param content         the downloaded content
     * @param expectedVersion the version of the content
     * @param languageCode    the locale of the content
     * @throws InvalidContentException if the content is not valid and nothing is cached
     */
    void validateContent(LocalStrings copyLoader, String content, String expectedVersion, String languageCode) throws IOException, InvalidContentException {
        // When save fails but an earlier file is cached, the old content stays in use and nothing
        // is thrown. The content is reported and rejected only when there is nothing to fall back
        // on.
        if (!copyLoader.save(sessionStore, content, expectedVersion, languageCode)) {
            if (!copyLoader.hasCachedFile()) {
                final InvalidContentException e = new InvalidContentException(
                        "Xml content not valid for locale: " + languageCode + ", version: " + expectedVersion);
                Reporter.reportException(e);
                throw e;
            }
        }
    }

}
