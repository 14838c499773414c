/*
 * Runs a screen that edits the phone number stored on the cached email account and registers it
 * with the account service. onViewCreated starts the country list and fills the fields from the
 * cached account. validatePhone sends the entered pair through validateLoader, whose chain
 * ValidateFactory → requestValidation → PhoneValidationMapper → registerPhone →
 * SignUpStatusWrapper2 writes the number onto the account and calls the service. Two inner
 * listeners handle the two loaders. CountryListCallback fills the code picker, and
 * SignUpStatusCallback finishes the activity with RESULT_OK once the status is
 * PHONE_NUMBER_VERIFIED.
 */
package com.lorvidex.confirmed.ui.login.register;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;
import android.view.View;

import com.lorvidex.confirmed.data.DataManager;
import com.lorvidex.confirmed.data.EmptyLoadListener;
import com.lorvidex.confirmed.data.ErrorMessage;
import com.lorvidex.confirmed.data.ManagedRequest;
import com.lorvidex.confirmed.data.Result;
import com.lorvidex.confirmed.data.cache.CacheEntry;
import com.lorvidex.confirmed.data.constants.SignUpStatus;
import com.lorvidex.confirmed.data.domain.BaseResponse;
import com.lorvidex.confirmed.data.domain.Country;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.data.models.EmailAccount;
import com.lorvidex.confirmed.data.service.AccountService;
import com.lorvidex.confirmed.ui.FragmentPresenter;
import com.lorvidex.confirmed.ui.util.KeyboardUtils;
import com.gpshopper.adidas.R;

import java.util.ArrayList;
import java.util.List;

class AccountRequestNewCodePresenter extends FragmentPresenter<RegisterView> implements si.garratia.inuit.android.dataloader.LoaderResultListener {

    private final DataManager dataManager;

    /**
     * Its argument type is Void, so it is started with load() and no argument.
     */
    private ManagedRequest<Void, BaseResponse<Country[]>> countriesLoader;

    /**
     * Its argument is an (ISD code without plus sign, phone number) pair built by validatePhone.
     */
    private ManagedRequest<Pair<String, String>, SignUpStatus> validateLoader;

    AccountRequestNewCodePresenter(final AccountRequestNewCodeFragment fragment, final DataManager manager,
                                   final AppModel accounts, final AccountService service) {
        super(fragment);
        dataManager = manager;
        countriesLoader = new ManagedRequest<>(manager, new CountryListCallback(),
                CountryListFactory.create(accounts));
        validateLoader = new ManagedRequest<>(manager, new SignUpStatusCallback(),
                ValidateFactory.create(service));
    }

    static io.reactivex.Observable loadCountries(final AppModel accounts, final DataManager manager, final Void arg) {
        // The list is requested for the model's system locale code; the Void argument is unused.
        return manager.getCountries(accounts.getSystemLocaleCode());
    }

    static io.reactivex.Observable requestValidation(final AccountService service, final DataManager manager,
                                            final Pair pair) {
        // Unwraps the cached account, lets registerPhone update and send it, and wraps each
        // SignUpStatus the service emits in a CacheEntry.
        return manager.observeEmailAccount()
                .map(ResourceValueUnwrapper.getInstance())
                .toObservable()
                .flatMap(PhoneValidationMapper.create(pair, service))
                .map(SignUpStatusWrapper2.getInstance());
    }

    static io.reactivex.ObservableSource registerPhone(final Pair pair, final AccountService service,
                                        final EmailAccount account) throws Exception {
        // validatePhone builds the pair as (ISD code, phone), stored as the ISD code and phone
        // number. The account is changed in place
        // before it is sent.
        account.setIsdCode((String) pair.first);
        account.setPhoneNumber((String) pair.second);
        // The service's reply supplies the SignUpStatus values that SignUpStatusWrapper2 wraps.
        return service.registerUser(account);
    }

    static CacheEntry wrapStatus(final SignUpStatus status) throws Exception {
        // Called once per status by SignUpStatusWrapper2 at the end of requestValidation.
        return new CacheEntry<>(status, true);
    }

    @Override
    protected void initLoaders() {
        addLoader(R.id.signup_country_list_dataloader, countriesLoader);
        addLoader(R.id.signup_validate_dataloader, validateLoader);
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();

        countriesLoader.load();

        // Blocks until the cached account entry is available and expects its value to be non-null.
        final EmailAccount account = (EmailAccount) ((CacheEntry) dataManager.observeEmailAccount()
                .blockingGet())
                .getValue();

        // The ISD code is stored without its plus sign, so "44" is shown as "+44".
        getView().setCountryCode("+" + account.getIsdCode());
        getView().setPhoneNumber(account.getPhoneNumber());
    }

    private class CountryListCallback implements si.garratia.inuit.android.dataloader.LoaderResultListener {

        @Override
        public void onPreload(final int id, final Object result) {
            // Preloaded data fills the picker first; onCountriesResult fills it again from the
            // final result.
            onCountriesLoaded(id, (BaseResponse) result);
        }

        @Override
        public void onFinished(final int id, final Object result) {
            onCountriesResult(id, (Result) result);
        }

        public void onCountriesLoaded(final int id, final BaseResponse<Country[]> countries) {
            populateCountries(countries);
        }

        public void onCountriesResult(final int id, final Result<BaseResponse<Country[]>> countries) {
            if (countries.isFailure()) {
                getView().onFailure(countries.getError());
            } else {
                populateCountries(countries.getValue());
            }

            // Cancelled after every finished result, whether it failed or not.
            countriesLoader.cancel();
        }

        private void populateCountries(final BaseResponse<Country[]> response) {
            final List<String> isdCodes = new ArrayList<>();

            // Each code gets a plus sign, so {"44", "1"} becomes ["+44", "+1"], the form
            // validatePhone later strips. An empty array gives an empty list.
            final Country[] countries = response.getData();
            for (final Country country : countries) {
                isdCodes.add("+" + country.getIsdCode());
            }

            getView().showCountryCodes(isdCodes);
        }

    }

    void validatePhone(final String code, final String phone) {
        // Blocking is set back to true only on failure paths; on success the activity finishes or
        // stays as it is.
        getView().setBlocking(false);
        // Drops the first character, taken to be the plus sign, so "+44" becomes "44", the form
        // onViewCreated prefixes again. An empty code throws StringIndexOutOfBoundsException.
        final String isd = code.substring(1);
        validateLoader.loadWithRestart(new Pair<>(isd, phone), true);
    }

    @Override
    public void onPreload(final int id, final Object result) {
        onLoaded(id, (Void) result);
    }

    @Override
    public void onFinished(final int id, final Object result) {
        onLoadResult(id, (Result) result);
    }

    public void onLoaded(final int id, final Void result) {
		// nothing to do.
    }

    /**
     * On failure shows the error and resets blocking; success needs nothing here.
     */
    public void onLoadResult(final int id, final Result<Void> result) {
        if (result.isFailure()) {
            getView().onFailure(result.getError());
            getView().setBlocking(true);
        }
    }

    private class SignUpStatusCallback extends EmptyLoadListener {

        @Override
        public void onFinished(final int id, final Object result) {
            onStatusResult(id, (Result) result);
        }

        public void onStatusResult(final int id, final Result<SignUpStatus> result) {
            if (result.isFailure()) {
                final Throwable error = result.getError();
                // Connection errors hide the keyboard from the focused view and show a full error;
                // every other failure shows only a warning.
                if (ErrorMessage.isConnectionError(error)) {
                    final Context context = getFragment().getContext();
                    final Activity activity = getFragment().getActivity();
                    final View focus = activity.getCurrentFocus();
                    KeyboardUtils.hideKeyboard(context, focus);
                    getView().onError(error);
                } else {
                    getView().onWarning(error);
                }
                getView().setBlocking(true);
            } else {
                final SignUpStatus status = result.getValue();
                // Only PHONE_NUMBER_VERIFIED acts. Every other status leaves the screen as
                // validatePhone left it, with blocking still false.
                switch (status) {
                    case PHONE_NUMBER_VERIFIED:
                        // The result code is set before finish() so the calling activity receives
                        // RESULT_OK.
                        getFragment().getActivity().setResult(Activity.RESULT_OK);
                        getFragment().getActivity().finish();
                        break;
                    default:
                        break;
                }
            }

            // Cancelled after every finished result, success or failure.
            validateLoader.cancel();
        }
    }

}
