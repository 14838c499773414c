/*
 * Runs the user's account lifecycle: checking an email's status, credential login, sign-up with
 * phone verification, SMS code verification, password reset, automatic login and logout. Most
 * chains first read the cached AccountModel from dataSource, then call either the identity engine
 * through connectService or the backend through dataSource, copy the response into the model, and
 * save it back with setUserModel. Login concatenates credential login, a profile fetch and
 * autoLogin in that order, while sign-up runs phone validation, identity-account creation, backend
 * registration and phone verification in sequence. Failures become ScvException through
 * toScvException or mapServerError. Installation-token errors clear the stored token, refresh app
 * content and retry the call. Logout and a failed login wipe preferences except for a fixed list
 * of keys.
 */
package com.lorvidex.confirmed.data.service;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.NotificationManagerCompat;
import android.text.TextUtils;

import com.lorvidex.confirmed.AdidasApplication;
import com.lorvidex.confirmed.data.DataManager;
import com.lorvidex.confirmed.data.cache.CacheEntry;
import com.lorvidex.confirmed.data.constants.EmailAccountStatus;
import com.lorvidex.confirmed.data.constants.LoginStatus;
import com.lorvidex.confirmed.data.constants.ScvError;
import com.lorvidex.confirmed.data.constants.SignUpError;
import com.lorvidex.confirmed.data.constants.SignUpStatus;
import com.lorvidex.confirmed.data.cache2.EventSelectedLocationTable;
import com.lorvidex.confirmed.data.cache2.JoinedEventsDao;
import com.lorvidex.confirmed.data.domain.Account;
import com.lorvidex.confirmed.data.domain.AdidasAccount;
import com.lorvidex.confirmed.data.domain.AuthenticateUser;
import com.lorvidex.confirmed.data.domain.AuthenticateUserResponse;
import com.lorvidex.confirmed.data.domain.BaseResponse;
import com.lorvidex.confirmed.data.domain.Country;
import com.lorvidex.confirmed.data.domain.CredentialsLoginProvider;
import com.lorvidex.confirmed.data.domain.LoginUserCredentials;
import com.lorvidex.confirmed.data.domain.PhoneNumber;
import com.lorvidex.confirmed.data.domain.PhoneNumberRequest;
import com.lorvidex.confirmed.data.domain.Response;
import com.lorvidex.confirmed.data.domain.UserLegalSettings;
import com.lorvidex.confirmed.data.events2.FlagEvent;
import com.lorvidex.confirmed.data.exceptions.ScvException;
import com.lorvidex.confirmed.data.exceptions.ServerError;
import com.lorvidex.confirmed.data.exceptions.SignUpException;
import com.lorvidex.confirmed.data.models.AccountModel;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.data.models.EmailAccount;
import com.lorvidex.confirmed.utils.Reporter;
import com.lorvidex.confirmed.utils.prefs.KeyValueStore;
import com.lorvidex.connectcore.actions.ConnectException;
import com.lorvidex.connectcore.actions.CreateUserRequest;
import com.lorvidex.connectcore.actions.CreateUserResponse;
import com.lorvidex.connectcore.actions.FindUserRequest;
import com.lorvidex.connectcore.actions.GetUserResponse;
import com.lorvidex.connectcore.actions.LoginRequest;
import com.lorvidex.connectcore.actions.UpdateUserRequest;
import com.lorvidex.connectcore.scv.model.Address;
import com.lorvidex.connectcore.scv.model.Consent;
import com.lorvidex.connectcore.scv.model.ConsumerAttribute;
import com.lorvidex.connectcore.scv.model.ConsumerAttributes;
import com.lorvidex.connectcore.scv.request.HandleResetPasswordRequest;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.lorvidex.confirmed.data.api.ExecutorSchedulers.getComputationScheduler;
import static com.lorvidex.confirmed.data.api.ExecutorSchedulers.getMainScheduler;
import static com.lorvidex.confirmed.utils.DateFormats.createUtcDateFormat;
import static com.lorvidex.confirmed.utils.AppUtils.setPushNotificationsEnabled;
import static com.lorvidex.confirmed.utils.RxUtils.completableFromEngine;
import static com.lorvidex.confirmed.utils.RxUtils.singleFromEngine;

/**
 * Implementation for an account service.
 *
 */
public class AccountServiceImpl implements AccountService {

    /**
     * Supplies engine calls and the session access token through getConnect(); its setters receive
     * the country, validator id and legal entity chosen in checkEmailStatus and autoLogin.
     */
    final SessionStore connectService;
    /**
     * Used to look up a country by code and to get the locale codes sent with country-list and
     * app-content requests.
     */
    final AppModel countries;
    /**
     * A separate store from preferences that is only read here, for the login provider type.
     */
    final KeyValueStore settings;
    /**
     * Holds the cached AccountModel and EmailAccount and makes the backend calls; nearly every
     * chain starts by reading the model from it and ends by writing the model back.
     */
    final DataManager dataSource;
    /**
     * Receives an empty list with true on logout, and the events returned by autoLogin with false.
     */
    final JoinedEventsDao eventRepository;
    /**
     * Only touched on logout, where it receives an empty list.
     */
    private final EventSelectedLocationTable selectedLocationTable;
    /**
     * Holds appInstallToken, loggedIn and the keys kept by resetPreservingSettings; it is cleared
     * on logout and on a failed login.
     */
    final private KeyValueStore preferences;

    /**
     * preferences is the third argument and settings the fifth; both are KeyValueStore, so the
     * compiler will not catch a swapped pair.
     */
    AccountServiceImpl(final SessionStore connect,
                       final AppModel countries,
                       final KeyValueStore preferences,
                       final DataManager dataSource,
                       final KeyValueStore settings,
                       final JoinedEventsDao eventRepository,
                       final EventSelectedLocationTable selectedLocationTable) {
        connectService = connect;
        this.countries = countries;
        this.preferences = preferences;
        this.dataSource = dataSource;
        this.settings = settings;
        this.eventRepository = eventRepository;
        this.selectedLocationTable = selectedLocationTable;
    }

    // region Logout

    @Override
    public Completable logout() {
        // The access token is read when the chain is built, before the engine logout runs, so
        // dataSource.logout below receives the token the session held at that point rather than whatever
        // the session holds after logout.
        final String accessToken = connectService.getConnect().getSession().getAccessToken();

        // An engine logout failure is swallowed so that the local cleanup below still runs.
        final Completable logout = completableFromEngine(connectService.getConnect().logout(), getComputationScheduler()).onErrorComplete();
        // Tells the backend about the logout with the stored user token and the access token
        // captured above; errors are swallowed for the same reason.
        final Completable clearUser = dataSource.observeUserModel().map(CacheEntry::getValue)
                .flatMapCompletable(model -> dataSource.logout(model.getUserToken(), accessToken))
                .onErrorComplete();

        // The steps run strictly in order: engine logout, backend logout, clearing the cached
        // model, emptying the location and joined-event stores, and finally the main-thread
        // cleanup.
        return
                logout.andThen(clearUser).andThen(dataSource.clearUserModel())
                        .andThen(selectedLocationTable.addOrUpdateAll(new ArrayList<>(), true))
                        .andThen(eventRepository.addOrUpdateAll(new ArrayList<>(), true))
                        .andThen(Completable.create(emitter -> {
                            // This block runs last, so FlagEvent(false) is posted only after the
                            // stores have been emptied; the captcha data and cached responses go
                            // at the same time.
                            AdidasApplication.getInstance().getAppComponent().captchaRepository().clear();
                            dataSource.clearCachedResponses();
                            // This drops loggedIn along with every other key not kept, so
                            // checkLoggedIn(false) reports false afterwards.
                            resetPreservingSettings();
                            EventBus.getDefault().post(new FlagEvent(false));
                            // Passing false always turns push notifications off, whatever the
                            // system setting is.
                            updateLoginState(false);
                            emitter.onComplete();
                        }).subscribeOn(getMainScheduler()));
    }

    /**
     * Called when the backend rejects the installation token, so the next request built by
     * buildAuthenticateUser does not send it again.
     */
    private void clearInstallToken() {
        preferences.remove("appInstallToken");
    }

    /**
     * Everything outside this list is dropped, including "loggedIn", which checkLoggedIn reads;
     * add a key here if it must survive logout or a failed login.
     */
    final void resetPreservingSettings() {
        // For example, if userCountryCode and loggedIn are both set, only userCountryCode is
        // written back after the clear.
        final String[] keep = new String[]{
                "appInstallToken", "userCountryCode", "pushEnabled", "introShown", "appTermsVersion", "secureNew"
        };
        // The kept values are read before clear, because clearing first would lose them.
        final Map<String, String> existing = readPreferences(keep);
        preferences.clear();
        // A key that was absent before the clear stays absent, because readPreferences collects
        // only keys that exist.
        writePreferences(existing);
    }

    /**
     * Returns only the keys present in the store, so a missing key is not recreated with a null
     * value.
     */
    private Map<String, String> readPreferences(final String... keys) {
        final Map<String, String> keep = new HashMap<>();
        for (final String key : keys) {
            if (preferences.contains(key)) {
                keep.put(key, preferences.getString(key));
            }
        }
        return keep;
    }

    /**
     * The parameter shadows the field; this.preferences is the store being written to.
     */
    private void writePreferences(final Map<String, String> preferences) {
        for (final Map.Entry<String, String> entry : preferences.entrySet()) {
            this.preferences.putString(entry.getKey(), entry.getValue());
        }
    }

    // endregion

    // region Login

    @Override
    public Observable<LoginStatus> login(final String username, final String password) {
        // Reads the email status stored in the EmailAccount, such as the one checkEmailStatus
        // saves, so a status must already be cached before login is called. Only full and light
        // accounts attempt the engine login.
        final Observable<LoginStatus> credentialLogin =
                dataSource.observeEmailAccount().map(CacheEntry::getValue)
                        .map(EmailAccount::getStatus).toObservable().flatMap(status -> {
                            Observable<LoginStatus> result;
                            switch (status) {
                                case FULL_ACCOUNT:
                                case LIGHT_ACCOUNT:
                                    // On success, cached responses are cleared so that later reads
                                    // fetch data for the newly logged-in user, and then
                                    // LOGIN_SCV_SUCCESS is emitted.
                                    result = completableFromEngine(connectService.getConnect()
                                                    .login(new LoginRequest(username, password).setScope("mobile2web pii")),
                                            getComputationScheduler())
                                            .doOnComplete(() -> dataSource.clearCachedResponses())
                                            .andThen(Observable.just(LoginStatus.LOGIN_SCV_SUCCESS))
                                            .onErrorResumeNext((Throwable error) -> Observable.<LoginStatus>error(toScvException(error)));
                                    break;
                                case EMAIL_DOES_NOT_EXIST:
                                    result = Observable.error(new ScvException(null, ScvError.EMAIL_DOES_NOT_EXIST));
                                    break;
                                case EMAIL_BLOCKED:
                                    result = Observable.error(new ScvException(null, ScvError.EMAIL_BLOCKED));
                                    break;
                                default:
                                    // The exception is thrown inside flatMap, so RxJava delivers
                                    // it as an error on the login stream, and the reset in
                                    // doOnError runs.
                                    throw new UnsupportedOperationException("Account status not handled");
                            }
                            return result;
                        });
        // concat subscribes to this only after the credential login completes. Any failure while
        // fetching the profile becomes SCV_GET_USER_ERROR.
        final Observable<LoginStatus> getProfile =
                getUser().toObservable().map(response -> LoginStatus.LOOKUP_SCV_SUCCESS)
                        .onErrorResumeNext((Throwable error) -> Observable.<LoginStatus>error(new ScvException(error, ScvError.SCV_GET_USER_ERROR)));
        // concat runs one source at a time. A successful login emits LOGIN_SCV_SUCCESS, then
        // LOOKUP_SCV_SUCCESS, then the status from autoLogin, and the stream stops at the first
        // error.
        return Observable.concat(credentialLogin, getProfile, autoLogin(false)).doOnError(error -> {
            // Any failure resets preferences as logout does. FlagEvent(false) is posted through
            // the main looper because the error may arrive on a computation thread.
            resetPreservingSettings();
            new Handler(Looper.getMainLooper()).post(() -> EventBus.getDefault().post(new FlagEvent(false)));
        });
    }

    //endregion

    // region user information

    /**
     * Obtain the authentication state for the specified email.
     *
     * @param email The account email.
     * @return the email authentication state.
     */
    @Override
    public Single<EmailAccountStatus> checkEmailStatus(final String email) {
        // Before looking up the email, the engine is configured for the stored country. Validator
        // id and legal entity come from the account's legal settings when present, otherwise from
        // the country; if neither exists, they are left unchanged.
        return
                dataSource.observeUserModel().map(entry -> {
                            final AccountModel model = entry.getValue();
                            final Country country = countries.findCountry(model.getCountryCode());
                            if (country != null) {
                                connectService.setCountryCode(country.getCode());
                            }
                            final Account account = model.getAccount();
                            final UserLegalSettings legalSettings;
                            if (account != null) {
                                legalSettings = account.getLegalSettings();
                            } else {
                                legalSettings = null;
                            }
                            if (legalSettings != null) {
                                connectService.setValidatorId(legalSettings.validatorId);
                                connectService.setLegalEntity(legalSettings.legalEntity);
                            } else if (country != null) {
                                connectService.setValidatorId(country.getValidatorId());
                                connectService.setLegalEntity(country.getLegalEntity());
                            }
                            return model;
                        })
                        .flatMap(model -> singleFromEngine(connectService.getConnect().findUser(new FindUserRequest.Email(email)))
                                .doOnSuccess(response -> {
                                    // A found user's id is kept on the model for later account
                                    // creation and login calls. An unknown email replaces the
                                    // model's account with a fresh, empty one.
                                    if (response.isFound()) {
                                        model.setUserId(response.getUserId());
                                    } else {
                                        model.setAdidasAccount(new AdidasAccount());
                                    }
                                })
                                .onErrorResumeNext((Throwable error) -> Single.error(toScvException(error)))
                                .map(response -> !response.isFound() ? EmailAccountStatus.EMAIL_DOES_NOT_EXIST
                                        : response.isBlocked() ? EmailAccountStatus.EMAIL_BLOCKED
                                        : EmailAccountStatus.FULL_ACCOUNT)
                                .doOnSuccess(status -> {
                                    // Needed when the user was found but the model had no account
                                    // object yet.
                                    AdidasAccount account = model.getAdidasAccount();
                                    if (account == null) {
                                        account = new AdidasAccount();
                                        model.setAdidasAccount(account);
                                    }
                                    account.setEmailStatus(status);
                                    account.setEmail(email);
                                })
                                .flatMap(status -> dataSource.setUserModel(model).toSingleDefault(status)))
                        .flatMap(status -> {
                            final EmailAccount account = new EmailAccount();
                            account.setStatus(status);
                            account.setEmail(email);
                            return dataSource.setEmailAccount(account).toSingleDefault(status);
                        })
                        .subscribeOn(getComputationScheduler());
    }

    /**
     * Obtains the account profile.
     *
     * @return the profile.
     */
    @Override
    public Single<GetUserResponse> getUser() {
        // Copies the engine profile into the cached model and saves it, stamping lastUpdated with
        // the time the response arrived; engine errors become ScvException before the save.
        return dataSource.observeUserModel().map(CacheEntry::getValue).flatMap(model ->
                singleFromEngine(connectService.getConnect().getUser())
                        .doOnSuccess(response -> {
                            model.setLastUpdated(System.currentTimeMillis());
                            AdidasAccount account = model.getAdidasAccount();
                            if (account == null) {
                                account = new AdidasAccount();
                                model.setAdidasAccount(account);
                            }
                            account.setFirstName(response.getFirstName());
                            account.setLastName(response.getLastName());
                            account.setEmail(response.getEmail());
                            account.setCountryCode(response.getSignupCountry());
                            account.setDateOfBirth(response.getDateOfBirth());
                            account.setPhoneNumber(response.getMobileNumber());
                            final List<Address> addressesList = response.getAddressesList();
                            // Entries with every listed field empty are removed in place before
                            // the list is stored; a null list is stored as null.
                            removeEmptyAddresses(addressesList);
                            model.setAddresses(addressesList);
                            final ConsumerAttributes consumerAttributes = response.getConsumerAttributes();
                            if (consumerAttributes != null && consumerAttributes.attributes != null) {
                                // Only the first CONFIRMED_PHONENUMBER attribute is used; if none
                                // is found, the model's confirmed number is left unchanged.
                                for (final ConsumerAttribute attribute : consumerAttributes.attributes) {
                                    if ("CONFIRMED_PHONENUMBER".equals(attribute.name)) {
                                        model.setConfirmedPhoneNumber(attribute.value);
                                        break;
                                    }
                                }
                            }
                        })
                        .onErrorResumeNext((Throwable error) -> Single.error(toScvException(error)))
                        .flatMap(response -> dataSource.setUserModel(model).toSingleDefault(response)))
                .subscribeOn(getComputationScheduler());
    }

    /**
     * Asks the backend for the authenticated user, copies the account and profile into the model,
     * and saves it. singleOrError fails if the backend stream emits no entry or more than one, and
     * checkLoggedIn turns that failure into false.
     */
    private Single<AuthenticateUserResponse> refreshSession() {
        return dataSource.observeUserModel().map(CacheEntry::getValue).flatMap(model ->
                dataSource.getAuthenticatedUser()
                        .doOnNext(entry -> {
                            final AuthenticateUserResponse data = entry.getValue().getData();
                            model.setAccount(data.getAccount());
                            model.setUserProfile(data.getProfile());
                        })
                        .flatMap(entry -> dataSource.setUserModel(model).toSingleDefault(entry.getValue().getData()).toObservable())
                        .singleOrError());
    }

    /**
     * Checks whether the user is logged in.
     *
     * @param refresh true to refresh the session with the server, false to read the stored flag.
     * @return true when the user is logged in.
     */
    @Override
    public Single<Boolean> checkLoggedIn(final boolean refresh) {
        // Read even when refresh is true and the value is not used. Anything other than the string
        // "true", including a missing key, counts as logged out.
        final boolean loggedIn =
                Boolean.TRUE.toString().equals(preferences.getString("loggedIn"));
        if (!refresh) {
            return Single.just(loggedIn);
        }
        // Any refresh failure yields false rather than an error.
        return refreshSession().map(response -> true).onErrorReturnItem(false);
    }

    // endregion

    // region sign up

    /**
     * Create and register an account using an account.
     *
     * @param account The account to register the account with.
     * @return An observable reporting the sign up progress.
     */
    @Override
    public Observable<SignUpStatus> signUp(final EmailAccount account) {
        // The steps run in order: validate and format the phone number, create the identity
        // account unless the EmailAccount already has a user id, register the backend account
        // unless its id is non-zero, then start phone verification.
        final Observable<SignUpStatus> userInfo =
                dataSource.observeUserModel().map(CacheEntry::getValue).toObservable()
                        .flatMap(model -> requestPhoneNumber(model, account).map(CacheEntry::getValue)
                                .flatMap(response -> account.getScvUserId() != null
                                        ? Observable.just(response) : createScvAccount(account))
                                .flatMap(result -> account.getAdidasAccountId() != 0
                                        ? Observable.just(result) : createAdidasAccount(account))
                                .flatMap(result -> startPhoneVerification(account)));
        // Push notifications are enabled only when the whole chain completes, and then only if the
        // system allows notifications.
        return userInfo.doOnComplete(() -> updateLoginState(true));
    }

    /**
     * Update a user account with the email account.
     *
     * @param user       The email account.
     * @param sendConfirmedPhone True to also send the confirmed phone number, otherwise false.
     * @return A successfully saved email account for confirmation.
     */
    @Override
    public Completable saveUser(final EmailAccount user, final boolean sendConfirmedPhone) {
        // The user's birthday must be non-null. It is sent to the engine as epoch milliseconds and
        // stored locally as a UTC-formatted string.
        final Single<AccountModel> userInfo =
                dataSource.observeUserModel().map(CacheEntry::getValue);
        final Single<UpdateUserRequest> updateRequest =
                userInfo.map(model -> {
                    final UpdateUserRequest request = new UpdateUserRequest();
                    request.setEmail(user.getEmail());
                    request.setFirstName(user.getFirstName());
                    request.setLastName(user.getLastName());
                    request.setDateOfBirth(user.getBirthday().getTime());
                    // CURRENT_COUNTRY comes from the cached model, not from the user argument.
                    request.addConsumerAttribute(new ConsumerAttribute("CURRENT_COUNTRY", model.getCountryCode()));
                    if (sendConfirmedPhone) {
                        request.addConsumerAttribute(
                                new ConsumerAttribute("CONFIRMED_PHONENUMBER", user.getConfirmedPhoneNumber()));
                    }
                    request.addSubscription("41004");
                    return request;
                });
        // The model is read again only after the engine accepts the update, so names and birthday
        // are written locally only when the server call succeeded.
        return updateRequest.flatMapCompletable(request -> singleFromEngine(connectService.getConnect().updateUser(request))
                .subscribeOn(getComputationScheduler()).toObservable()
                .flatMapCompletable(response -> dataSource.observeUserModel().map(CacheEntry::getValue).toObservable().flatMapCompletable(model -> {
                    // Requires the model to already hold an account object, such as the one
                    // checkEmailStatus or getUser creates.
                    final AdidasAccount account = model.getAdidasAccount();
                    account.setFirstName(user.getFirstName());
                    account.setLastName(user.getLastName());
                    account.setDateOfBirth(createUtcDateFormat().format(user.getBirthday().getTime()));
                    model.setAdidasAccount(account);
                    return dataSource.setUserModel(model);
                })));
    }

    /**
     * Register a user using an account.
     *
     * @param account The account to register the account with.
     * @return An observable to check when the user has been created.
     */
    @Override
    public Observable<SignUpStatus> registerUser(final EmailAccount account) {
        // Works like signUp without identity-account creation. Backend registration is skipped
        // when the model's account already has a non-zero id.
        final Single<AccountModel> userModel =
                dataSource.observeUserModel().map(CacheEntry::getValue);
        // The phone response itself is discarded; what matters is that requestPhoneNumber stored
        // the formatted number.
        final Observable<AccountModel> validatedModel = userModel.toObservable()
                .flatMap(model -> requestPhoneNumber(model, account).map(entry -> model));
        final Observable<?> dataRetrieved =
                validatedModel.flatMap(model -> model.getAccount() != null && model.getAccount().getId() != 0
                        ? Observable.just(model) : createAdidasAccount(account));
        return dataRetrieved.flatMap(result -> startPhoneVerification(account));
    }

    @Override
    public Completable verifySmsCode(final String code) {
        // On success, the returned auth data is applied to the model. An installation-token error
        // clears the token, refreshes app content and calls this method again. An already-verified
        // error falls back to autoLogin(true). Other errors go through mapServerError.
        return dataSource.verifySmsCode(code)
                .flatMapCompletable(entry -> dataSource.observeUserModel().map(CacheEntry::getValue).toObservable()
                        .flatMapCompletable(model -> applyAuthResponse(entry.getValue().getData(), model)))
                .onErrorResumeNext((Throwable error) -> isInstallationTokenError(error)
                        ? dataSource.getAppContent(countries.getLocaleCode())
                        .flatMapCompletable(entry -> verifySmsCode(code))
                        : isAlreadyVerifiedError(error) ? autoLogin(true).singleOrError().ignoreElement()
                        : Completable.error(mapServerError(error)));
    }

    @Override
    public Completable resetPassword(final String email) {
        // The reset link is taken from the reset_password entry in the URLs of the country that
        // matches the cached model's country code.
        final Single<AccountModel> userModel =
                dataSource.observeUserModel().map(CacheEntry::getValue);
        final Single<Country> countryLookup =
                userModel.map(model -> countries.findCountry(model.getCountryCode()));
        final Single<?> result =
                countryLookup.flatMap(country -> singleFromEngine(connectService.getConnect()
                        .handleResetPassword(new HandleResetPasswordRequest("1960", email, "120",
                                country.getUrls().get("reset_password")))));
        // Errors from any step, including the country lookup, are mapped through toScvException.
        return result.ignoreElement()
                .subscribeOn(getComputationScheduler())
                .onErrorResumeNext((Throwable error) -> Completable.error(toScvException(error)));
    }

    // endregion

    // region supporting methods

    private Completable applyAuthResponse(final AuthenticateUserResponse response,
                                          final AccountModel model) {
        // Marks the model logged in and stores the new user token. FlagEvent(true) is posted to
        // the main looper before the returned Completable saves the model.
        model.setAccount(response.getAccount());
        model.setUserProfile(response.getProfile());
        model.setUserToken(response.getAccessToken());
        model.setLoggedIn();

        final Handler mainHandler = new Handler(Looper.getMainLooper());
        final Runnable notifyLogin = () -> EventBus.getDefault().post(new FlagEvent(true));
        mainHandler.post(notifyLogin);

        return dataSource.setUserModel(model);
    }

    /**
     * Finds the country whose ISD code matches the one the user entered, validates the number with
     * the backend, and saves the server-formatted number on both the model and the EmailAccount.
     */
    private Observable<CacheEntry<Response<PhoneNumber>>> requestPhoneNumber(
            final AccountModel model,
            final EmailAccount account) {
        return dataSource.getCountries(countries.getSystemLocaleCode())
                .map(CacheEntry::getValue)
                .map(BaseResponse::getData)
                .flatMap(countryList -> {
                    // The first match wins: if several countries share an ISD code, the one
                    // earliest in the list is used.
                    for (final Country country : countryList) {
                        if (country.getIsdCode().equals(account.getIsdCode())) {
                            return Observable.just(country);
                        }
                    }
                    // If no country matches, sign-up fails with COUNTRY_NOT_FOUND; the error is
                    // reported before it propagates.
                    return Observable.<Country>error(new SignUpException(null, SignUpError.COUNTRY_NOT_FOUND));
                })
                .doOnError(error -> Reporter.reportException(error))
                .flatMap(country -> dataSource.validatePhoneNumber(model.getUserId(),
                        connectService.getConnect().getSession().getAccessToken(),
                        new PhoneNumberRequest(country.getCode(), account.getPhoneNumber(), null, null)))
                .flatMap(entry -> {
                    final String phoneNumber = entry.getValue().getData().getPhoneNumber();
                    // The model must already hold an account object to receive the formatted
                    // number.
                    model.getAdidasAccount().setFormattedPhoneNumber(phoneNumber);
                    account.setFormattedPhoneNumber(phoneNumber);
                    return dataSource.setUserModel(model).andThen(dataSource.setEmailAccount(account)).toSingleDefault(entry).toObservable();
                });
    }

    /**
     * Creates the engine user with the email, password and a UTC-formatted birthday, sets age
     * confirmation, and records the marketing choice as the AMF consent. The returned user id is
     * then saved on the model.
     */
    private Observable<SignUpStatus> createScvAccount(final EmailAccount account) {
        final String birthday = createUtcDateFormat().format(account.getBirthday().getTime());
        final CreateUserRequest request = new CreateUserRequest(account.getEmail(), account.getPassword(), birthday);
        request.setMinAgeConfirmation(true);
        request.setFirstName(account.getFirstName());
        request.setLastName(account.getLastName());
        request.addConsent(new Consent("AMF", account.isMarketingOptIn()));

        final Single<CreateUserResponse> userInfo = singleFromEngine(connectService.getConnect().createUser(request));
        final Observable<CreateUserResponse> responseInfo = userInfo.toObservable().flatMap(response ->
                dataSource.observeUserModel().map(CacheEntry::getValue).toObservable().flatMap(model -> {
                    model.setUserId(response.getUserId());
                    return dataSource.setUserModel(model).toSingleDefault(response).toObservable();
                }));
        // Only errors from the engine call and the model save are mapped here; errors from the
        // later EmailAccount save pass through unchanged.
        final Observable<CreateUserResponse> errorInfo =
                responseInfo.onErrorResumeNext((Throwable error) -> Observable.<CreateUserResponse>error(toScvException(error)));
        final Observable<CreateUserResponse> messageInfo =
                errorInfo.flatMap(response -> dataSource.observeEmailAccount().map(CacheEntry::getValue).toObservable()
                        .flatMap(storedAccount -> {
                            storedAccount.setScvUserId(response.getUserId());
                            return dataSource.setEmailAccount(account).toSingleDefault(response).toObservable();
                        }));
        return messageInfo.map(response -> SignUpStatus.SCV_ACCOUNT_CREATED);
    }

    /**
     * Registers the backend account, using the identity user id and the current engine access
     * token as credentials, so it must run after the identity account exists and the session holds
     * a token.
     */
    private Observable<SignUpStatus> createAdidasAccount(final EmailAccount account) {
        final Single<AccountModel> userModel =
                dataSource.observeUserModel().map(CacheEntry::getValue);
        final Observable<AuthenticateUserResponse> authResponse =
                userModel.toObservable().flatMap(model -> {
                    final AuthenticateUser user = new AuthenticateUser();
                    user.setPushToken(getPushToken(model));
                    user.setCountry(model.getCountryCode());
                    user.setLoginProvider(new CredentialsLoginProvider(
                            settings.getString("com.lorvidex.confirmed.providerType"),
                            new LoginUserCredentials(model.getUserId(),
                                    connectService.getConnect().getSession().getAccessToken())));
                    // The returned account and profile are saved on the model before the
                    // EmailAccount step runs.
                    return dataSource.registerUser(user).map(CacheEntry::getValue).map(Response::getData)
                            .flatMap(response -> {
                                model.setAccount(response.getAccount());
                                model.setUserProfile(response.getProfile());
                                return dataSource.setUserModel(model).toSingleDefault(response).toObservable();
                            });
                });
        final Observable<AuthenticateUserResponse> data =
                authResponse.flatMap(response -> dataSource.observeEmailAccount().map(CacheEntry::getValue).toObservable()
                        .flatMap(storedAccount -> {
                            storedAccount.setAdidasAccountId(response.getAccount().getId());
                            return dataSource.setEmailAccount(account).toSingleDefault(response).toObservable();
                        }));
        // The stream emits a single status once both saves complete.
        return data.map(response -> SignUpStatus.ADIDAS_ACCOUNT_CREATED);
    }

    /**
     * Starts phone-number verification: it resolves the country by ISD code
     * the same way requestPhoneNumber does and stores the returned verify id on the model.
     */
    private Observable<SignUpStatus> startPhoneVerification(final EmailAccount account) {
        final Single<AccountModel> userProfile =
                dataSource.observeUserModel().map(CacheEntry::getValue);
        // The country lookup repeats the ISD-code match from requestPhoneNumber, including
        // reporting COUNTRY_NOT_FOUND when nothing matches.
        return
                userProfile.toObservable().flatMap(model -> dataSource.getCountries(countries.getSystemLocaleCode())
                        .map(CacheEntry::getValue)
                        .map(BaseResponse::getData)
                        .flatMap(countryList -> {
                            for (final Country country : countryList) {
                                if (country.getIsdCode().equals(account.getIsdCode())) {
                                    return Observable.just(country);
                                }
                            }
                            return Observable.<Country>error(new SignUpException(null, SignUpError.COUNTRY_NOT_FOUND));
                        })
                        .doOnError(error -> Reporter.reportException(error))
                        .flatMap(country -> dataSource.verifyPhoneNumber(new PhoneNumberRequest(country.getCode(),
                                        account.getPhoneNumber(), null, model.getUserId()))
                                .map(CacheEntry::getValue)
                                .map(Response::getData)
                                .flatMap(verify -> {
                                    // The verify id is saved on the model, which must already hold
                                    // an account object. PHONE_NUMBER_VERIFIED is emitted when the
                                    // verification request succeeds, not when the code is
                                    // confirmed.
                                    model.getAdidasAccount().setPhoneVerificationId(verify.getVerifyId());
                                    return dataSource.setUserModel(model).toSingleDefault(verify).toObservable();
                                })
                                .map(verify -> SignUpStatus.PHONE_NUMBER_VERIFIED)));
    }

    /**
     * @param model The stored account model.
     * @return The stored push token, or the push library's token when none is stored.
     */
    private String getPushToken(final AccountModel model) {
        final String username = model.getUsername();
        // An empty or null username falls back to the push library's channel id.
        return TextUtils.isEmpty(username) ? com.urbanairship.UAirship.shared().getPushManager().getChannelId() : username;
    }

    /**
     * A fresh request is built for each login attempt, so a retry after an installation-token
     * error does not send the cleared token.
     */
    private AuthenticateUser buildAuthenticateUser(final AccountModel model,
                                                   final boolean confirmed) {
        final AuthenticateUser user = new AuthenticateUser();
        // Absent after clearInstallToken has run.
        user.setInstallationToken(preferences.getString("appInstallToken"));
        user.setConfirmed(confirmed);
        user.setPushToken(getPushToken(model));
        final String providerType = settings.getString("com.lorvidex.confirmed.providerType");

        final LoginUserCredentials credentials = new LoginUserCredentials(
                model.getUserId(), connectService.getConnect().getSession().getAccessToken()
        );
        user.setLoginProvider(new CredentialsLoginProvider(providerType, credentials));
        return user;
    }

    /**
     * Provide a {@link LoginStatus} of the current session.
     *
     * @param confirmed sent as the confirmed flag when authenticating.
     * @return the login status of the current session.
     */
    @Override
    public Observable<LoginStatus> autoLogin(final boolean confirmed) {
        // Deferred so the model is read at subscription time; in login's concat, that is after the
        // credential login and profile fetch have finished.
        return Observable.defer(() -> dataSource.observeUserModel().toObservable().map(CacheEntry::getValue)
                .flatMap(model -> dataSource.login(buildAuthenticateUser(model, confirmed))
                        .map(entry -> entry.getValue().getData())
                        .onErrorResumeNext((Throwable error) -> isInstallationTokenError(error)
                                ? dataSource.getAppContent(countries.getLocaleCode())
                                .flatMap(entry -> dataSource.login(buildAuthenticateUser(model, confirmed))
                                        .map(authEntry -> authEntry.getValue().getData()))
                                : Observable.error(mapServerError(error)))
                        .singleOrError()
                        .doOnSuccess(response -> {
                            // The account and profile are copied even when the account is
                            // unverified; the user token is replaced only when the server sends
                            // one.
                            model.setAccount(response.getAccount());
                            model.setUserProfile(response.getProfile());
                            if (response.getAccessToken() != null) {
                                model.setUserToken(response.getAccessToken());
                            }
                            // Only a verified account marks the model logged in and posts
                            // FlagEvent(true) on the main thread.
                            if (response.getAccount() != null && response.getAccount().isVerifiedAccount()) {
                                model.setLoggedIn();
                                new Handler(Looper.getMainLooper())
                                        .post(() -> EventBus.getDefault().post(new FlagEvent(true)));
                            }
                            // Applies the same country and legal-settings choice as
                            // checkEmailStatus, now using the account just returned.
                            final Country country = countries.findCountry(model.getCountryCode());
                            if (country != null) {
                                connectService.setCountryCode(country.getCode());
                            }
                            final Account account = model.getAccount();
                            final UserLegalSettings legalSettings;
                            if (account != null) {
                                legalSettings = account.getLegalSettings();
                            } else {
                                legalSettings = null;
                            }
                            if (legalSettings != null) {
                                connectService.setValidatorId(legalSettings.validatorId);
                                connectService.setLegalEntity(legalSettings.legalEntity);
                            } else if (country != null) {
                                connectService.setValidatorId(country.getValidatorId());
                                connectService.setLegalEntity(country.getLegalEntity());
                            }
                            // Runs even for an unverified account, before the check below fails
                            // the stream.
                            updateLoginState(true);
                        })
                        .toObservable()
                        .flatMap(response -> eventRepository.addOrUpdateAll(response.getEvents(), false).toSingleDefault(response).toObservable())
                        .flatMap(response -> {
                            // An unverified or missing account ends the stream with the
                            // not-verified ScvError after the events have already been stored, so
                            // the final model save is skipped.
                            final Account account = response.getAccount();
                            return account != null && account.isVerifiedAccount()
                                    ? Observable.just(LoginStatus.LOGIN_ADIDAS_SUCCESS)
                                    : Observable.<LoginStatus>error(new ScvException(null, ScvError.ADIDAS_NOT_VERIFIED));
                        })
                        .flatMap(status -> dataSource.setUserModel(model).toSingleDefault(status).toObservable())));
    }

    private void updateLoginState(final boolean success) {
        // For example, if success is true but notifications are disabled in system settings,
        // enabled is false and push stays off.
        final boolean enabled = success
                && NotificationManagerCompat.from(AdidasApplication.getInstance()).areNotificationsEnabled();
        setPushNotificationsEnabled(enabled);
    }

    /**
     * Walks from the end so that removing index i does not shift entries that have not been
     * checked yet; the list must support removal.
     */
    private void removeEmptyAddresses(final List<Address> addresses) {
        if (addresses == null) {
            return;
        }
        for (int i = addresses.size() - 1; i >= 0; i--) {
            final Address address = addresses.get(i);
            // An address is removed only when every listed field is empty; one non-empty field
            // keeps it.
            if (TextUtils.isEmpty(address.action)
                    && TextUtils.isEmpty(address.addressLine1)
                    && TextUtils.isEmpty(address.addressLine2)
                    && TextUtils.isEmpty(address.addressLine3)
                    && TextUtils.isEmpty(address.addressLine4)
                    && TextUtils.isEmpty(address.city)
                    && TextUtils.isEmpty(address.zipCode)
                    && TextUtils.isEmpty(address.country)
                    && TextUtils.isEmpty(address.aptNumber)
                    && TextUtils.isEmpty(address.citySubDivision)
                    && TextUtils.isEmpty(address.citySubDivision2)
                    && TextUtils.isEmpty(address.firstName)
                    && TextUtils.isEmpty(address.lastName)
                    && TextUtils.isEmpty(address.middleName)
                    && TextUtils.isEmpty(address.organisationName)
                    && TextUtils.isEmpty(address.packstationName)
                    && TextUtils.isEmpty(address.packstationPin)
                    && TextUtils.isEmpty(address.poBox)) {
                addresses.remove(i);
            }
        }
    }

    /**
     * Only two backend codes are translated. Any other code, a non-ServerError throwable or a null
     * error body is returned unchanged.
     */
    private Throwable mapServerError(final Throwable error) {
        Throwable mapped = error;
        if (error instanceof ServerError) {
            final com.lorvidex.confirmed.data.domain.Error remoteError = ((ServerError) error).getError();
            if (remoteError != null) {
                switch (remoteError.getCode()) {
                    case "error.look_up.euci":
                        mapped = new ScvException(error, ScvError.EMAIL_DOES_NOT_EXIST);
                        // Only the email-lookup case is reported.
                        Reporter.reportException(mapped);
                        break;
                    case "error.auth.session.active":
                        mapped = new ScvException(error, ScvError.ACTIVE_SESSION);
                        break;
                }
            }
        }
        return mapped;
    }

    /**
     * HTTP code is checked first: 0 maps to UNKNOWN, and 500, 429 and 401 map to their own errors.
     * For other codes, the server error string is checked, and the server message only when that
     * string is null. Non-engine throwables become SCV_EXCEPTION with an empty message. For
     * example, code 400 with serverError invalid_grant gives INVALID_PASSWORD.
     */
    private ScvException toScvException(final Throwable throwable) {
        ScvError scvError = ScvError.SCV_EXCEPTION;
        String message = "";
        if (throwable instanceof ConnectException) {
            final ConnectException error = (ConnectException) throwable;
            final int code = error.getHttpCode();
            message = error.getServerError();
            if (code == 0) {
                scvError = ScvError.UNKNOWN;
            } else if (code == 500) {
                scvError = ScvError.INTERNAL_SERVER_ERROR;
            } else if (code == 429) {
                scvError = ScvError.CALL_LIMIT_REACHED;
            } else if (code == 401) {
                scvError = ScvError.ADIDAS_TOKEN_EXPIRED;
            } else {
                final String serverError = error.getServerError();
                final String serverMessage = error.getServerMessage();
                // A non-null serverError other than invalid_grant leaves SCV_EXCEPTION, and the
                // server message is then not consulted.
                if (serverError != null) {
                    switch (serverError) {
                        case "invalid_grant":
                            scvError = ScvError.INVALID_PASSWORD;
                            break;
                    }
                } else if (serverMessage != null) {
                    switch (serverMessage) {
                        // This is an exact text match; any other wording falls back to
                        // SCV_EXCEPTION.
                        case "Account temporarily locked because number of failed logins was exceeded or max number of invalid tokens was attempted to be revoked":
                            scvError = ScvError.ACCOUNT_LOCKED;
                            break;
                    }
                }
            }
        }
        // Every conversion is reported, whatever error it maps to.
        final ScvException exception = new ScvException(throwable, scvError, message);
        Reporter.reportException(exception);
        return exception;
    }

    /**
     * A match has side effects: it reports the error and clears appInstallToken before returning
     * true, which is why callers retry only after calling this.
     */
    final boolean isInstallationTokenError(final Throwable throwable) {
        boolean failed = false;
        if (throwable instanceof ServerError) {
            if ("error.look_up.installationToken".equals(((ServerError) throwable).getError().getCode())) {
                Reporter.reportException(throwable);
                clearInstallToken();
                failed = true;
            }
        }
        return failed;
    }

    /**
     * Reports the error but changes no state; verifySmsCode then treats the code as accepted and
     * continues with autoLogin(true).
     */
    final boolean isAlreadyVerifiedError(final Throwable throwable) {
        boolean failed = false;
        if (throwable instanceof ServerError) {
            if ("error.user.already_verified".equals(((ServerError) throwable).getError().getCode())) {
                Reporter.reportException(throwable);
                failed = true;
            }
        }
        return failed;
    }

    // endregion

}
