/*
 * Shows a spinner of country names built from a country-list response, preselects a country and
 * forwards every choice to the presenter. The presenter gets this view in createContentView.
 * onLoaded takes a pair of account and country response. It builds the adapter, picks the
 * account's country or a US fallback, preselects it, and only then attaches the selection
 * listener. The continue button asks the presenter to accept terms, and the progress hooks disable
 * and re-enable that button while work runs.
 */
package com.lorvidex.confirmed.ui.onboarding;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.data.domain.BaseResponse;
import com.lorvidex.confirmed.data.domain.Country;
import com.lorvidex.confirmed.data.models.AccountModel;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.ui.PresenterFragment;
import com.lorvidex.confirmed.ui.common.CatalogSection;
import com.lorvidex.confirmed.ui.common.SpinnerArrayAdapter;
import com.lorvidex.confirmed.views.DataView;
import com.gpshopper.adidas.R;

import java.util.Arrays;
import java.util.List;

/**
 * Shows a spinner of countries. The presenter returned by getPresenter() receives the chosen country
 * code as soon as it is selected, not when continue is pressed.
 */
public class CountrySelectionFragment extends PresenterFragment<CountrySelectionPresenter>
        implements DataView<Pair<AccountModel, BaseResponse<Country[]>>> {

    @BindView(R.id.country_selection_spinner)
    Spinner spinner;
    @BindView(R.id.country_selection_continue_button)
    Button continueButton;

    LocalStrings localizer;
    AppModel countryRepository;

    public static CountrySelectionFragment newInstance() {
        return new CountrySelectionFragment();
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle  savedInstanceState) {
        getPresenter().setView(this);
        return inflater.inflate(R.layout.fragment_country_selection, container, false);
    }

    @Override
    public void onLoaded(Pair<AccountModel, BaseResponse<Country[]>> pair) {
        // This is a fixed-size list view over the response array. The adapter and the selection
        // listener both index this same list, so a spinner position maps directly to an entry.
        final List<Country> countries = Arrays.asList(pair.second.getData());
        Country selectedCountry = countryRepository.findCountry(pair.first.getCountryCode());
        // Example: if the account's code matches no known country, the lookup falls back to code
        // US. If that also fails, no country is preselected and the button is not enabled here.
        if (selectedCountry == null) {
            selectedCountry = countryRepository.findCountry("US");
        }

        final SpinnerArrayAdapter adapter = new CatalogSection<>(spinner,
                getContext(), countries, CountryNameMapper.getInstance(), true);
        spinner.setAdapter(adapter);
        String selectedCountryCode = selectedCountry != null ? selectedCountry.getCode() : null;

        if(selectedCountryCode != null) {
            getPresenter().setCountryCode(selectedCountryCode);
            continueButton.setEnabled(true);
            // A linear search finds the first entry with the chosen code. If none matches, the
            // spinner keeps its default position while the presenter still holds that code.
            for (int i = 0; i < countries.size(); i++) {
                if (selectedCountryCode.equals(countries.get(i).getCode())) {
                    spinner.setSelection(i);
                    break;
                }
            }
        }

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                continueButton.setEnabled(true);
                getPresenter().setCountryCode(countries.get(position).getCode());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) { }

        });
    }

    @OnClick(R.id.country_selection_continue_button)
    void onSelectCountryClicked() {
        getPresenter().acceptTerms();
    }

    @Override
    public void showProgress() {
        super.showProgress();
        // The button is null before views are bound and after they are unbound, so progress calls
        // at those times must not touch it.
        if(continueButton != null)
            continueButton.setEnabled(false);
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        if(continueButton != null)
            continueButton.setEnabled(true);
    }
}
