/*
 * Presents the country selection screen and commits the user's choice. The superclass runs the
 * main loader from CountryLoaderFactory, which delivers the account paired with the country list
 * to the DataView. A second loader, countryLoader, stays idle until acceptTerms gives it an input
 * of locale and chosen country code. Its CountryCallback then shows an error or refreshes events,
 * opens the intro or the main screen, and closes the activity. setCountryCode must be called
 * before acceptTerms, because acceptTerms reads the stored code.
 */
package com.lorvidex.confirmed.ui.onboarding;

import android.support.v4.app.FragmentActivity;
import android.util.Pair;

import com.lorvidex.confirmed.ActivityNavigator;
import com.lorvidex.confirmed.data.DataManager;
import com.lorvidex.confirmed.data.ManagedRequest;
import com.lorvidex.confirmed.data.Result;
import com.lorvidex.confirmed.data.domain.BaseResponse;
import com.lorvidex.confirmed.data.domain.Country;
import com.lorvidex.confirmed.data.models.AccountModel;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.ui.ServerDataPresenter;
import com.lorvidex.confirmed.utils.prefs.KeyValueStore;
import com.lorvidex.confirmed.views.DataView;
import com.gpshopper.adidas.R;

public class CountrySelectionPresenter
        extends ServerDataPresenter<DataView<Pair<AccountModel, BaseResponse<Country[]>>>, String, Pair<AccountModel, BaseResponse<Country[]>>> {

    /**
     * The input Pair is (system locale code, country code), and its result pairs the account with
     * a single-country response.
     */
    ManagedRequest<Pair<String, String>, Pair<AccountModel, BaseResponse<Country>>> countryLoader;
    private final DataManager           dataManager;
    private final AppModel              userStore;
    private final KeyValueStore         preferences;
    /**
     * Holds the last value passed to setCountryCode; it stays null until that first call.
     */
    private       String                countryCode;

    public CountrySelectionPresenter(CountrySelectionFragment fragment,
                                     DataManager dataManager,
                                     AppModel userStore,
                                     KeyValueStore preferences) {
        // The main loader built here handles the country list, while countryLoader handles the
        // single chosen country.
        super(fragment, dataManager, CountryLoaderFactory.create(dataManager, userStore), null);
        this.dataManager = dataManager;
        this.userStore = userStore;
        // CountryCallback is an inner class, so its results can reach this presenter's view and
        // fragment.
        this.countryLoader = new ManagedRequest<>(dataManager, new CountryCallback(), CountryUpdateFactory.create(dataManager));
        this.preferences = preferences;
    }

    public void acceptTerms() {
        // The terms version of the chosen country is stored before the request starts, so it is
        // saved even if the request later fails.
        userStore.storeTermsVersion(userStore.findCountry(countryCode).getTermsVersion());
        // Pair.first is the locale and Pair.second the code, the order CountryUpdateFactory reads
        // them back in.
        countryLoader.setInput(new Pair<>(userStore.getSystemLocaleCode(), countryCode), true);
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    @Override
    protected void initLoaders() {
        // The superclass loaders are registered first, then countryLoader is added under its own
        // id.
        super.initLoaders();
        addLoader(R.id.country_dataloader, countryLoader);
    }

    @Override
    protected boolean isEmpty(Pair<AccountModel, BaseResponse<Country[]>> data) {
        // getData() is dereferenced directly, so the response must carry a non-null array; a
        // zero-length array marks the screen as empty.
        return data.second.getData().length == 0;
    }

    private class CountryCallback implements si.garratia.inuit.android.dataloader.LoaderResultListener {
        @Override
        public void onPreload(int id, Object data) {
            // The preload value is cast to a raw Pair and then ignored.
            onCountryLoaded(id, (Pair) data);
        }

        @Override
        public void onFinished(int id, Object result) {
            // This cast assumes the loader always delivers a Result.
            onCountryResult(id, (Result) result);
        }

        @SuppressWarnings("unused")
        public void onCountryLoaded(int id, Pair<AccountModel, BaseResponse<Country>> result) {
            //nop
        }

        public void onCountryResult(@SuppressWarnings("unused") int id, Result<Pair<AccountModel, BaseResponse<Country>>> result) {
            // On failure the error goes to the view, and the activity stays open so the user can
            // try again.
            if (result.isFailure()) {
                getView().onError(result.getError());
            } else {
                // On success, events are refreshed and the next screen is chosen: if the
                // "introShown" key is absent, the intro flow opens; otherwise the main screen
                // opens. Either way this activity then finishes.
                dataManager.refreshEvents();
                FragmentActivity activity = getFragment().getActivity();
                if (!preferences.contains("introShown")) {
                    ActivityNavigator.openOnboarding(activity);
                } else {
                    ActivityNavigator.openMain(activity);
                }
                activity.finish();
            }
        }
    }
}
