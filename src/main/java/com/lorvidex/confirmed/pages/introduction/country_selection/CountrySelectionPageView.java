/*
 * Runs the country selection step of the introduction. It requests the country list and shows a
 * progress dialog until a broadcast reports success or failure, then preselects the country stored
 * in the user model. Tapping the country field opens the selection dialog, and a picked country
 * fills the field and enables the continue button. Continue saves the country code and moves on to
 * the how-to view. A load failure shows an error and then returns to the landing page.
 */
package com.lorvidex.confirmed.pages.introduction.country_selection;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvidex.confirmed.AdidasApplication;
import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.data.api.services.AppService;
import com.lorvidex.confirmed.data.vo.CountryVO;
import com.lorvidex.confirmed.ui.dialogs.ErrorAlertDialog;
import com.lorvidex.confirmed.ui.dialogs.ProgressDialog;
import com.lorvidex.confirmed.ui.form.InputField;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageButton;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageTextView;
import com.lorvidex.confirmed.ui.paging.AbstractReceiverPageView;
import com.lorvidex.confirmed.ui.paging.Page;
import com.lorvidex.confirmed.utils.managers.LanguageManager;

import java.util.List;
import java.util.Locale;

import o.ActionErrorReceiver;
import o.ActionReceiver;
import o.HostActivity;

public class CountrySelectionPageView extends AbstractReceiverPageView
{
    private static final String TAG = CountrySelectionPageView.class.getSimpleName();

    @BindView(R.id.description_text)
    protected MultiLanguageTextView _descriptionText;

    @BindView(R.id.input_country)
    protected InputField _countryField;

    @BindView(R.id.continue_button)
    protected MultiLanguageButton _continueButton;

    /**
     * Null until a country is chosen; the continue button is enabled only while it is non-null.
     */
    private CountryVO _selectedCountry;

    @Override
    public int getLayoutId()
    {
        return R.layout.pageview_country_selection;
    }

    @Override
    public void create(HostActivity host, Page page, View parent, Bundle extras)
    {
        super.create(host, page, parent, extras);

        // Not focusable, so a tap opens the dialog rather than editing the text.
        _countryField.getEditText().setFocusable(false);
        _countryField.getEditText().setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                CountrySelectionDialog.newInstance(new CountrySelectionDialog.OnItemSelectListener()
                {
                    @Override
                    public void onItemSelected(CountryVO countryVO)
                    {
                        // The dialog can report a choice after this view is destroyed, and the
                        // result is then dropped.
                        if (isDestroyed())
                        {
                            return;
                        }
                        selectCountry(countryVO);
                    }
                }).show(getActivity().getFragmentManager(), CountrySelectionDialog.class.getCanonicalName(),
                        _selectedCountry);
            }
        });

        ActionErrorReceiver receiver = new ActionErrorReceiver(getContext());
        // Both success and error for this action hide the progress dialog started at the end of
        // create.
        receiver.addActionListeners("app_action_loadCountries", new ActionReceiver.ActionListener()
        {
            @Override
            public void onAction(String action, Intent intent)
            {
                ProgressDialog.hideProgress();

                handleCountriesLoaded();
            }
        }, new ActionErrorReceiver.ErrorListener()
        {
            @Override
            public void onError(String action, Intent intent)
            {
                ProgressDialog.hideProgress();

                ErrorAlertDialog.show(intent, new ErrorAlertDialog.CloseListener()
                {
                    @Override
                    public void onDialogClose()
                    {
                        // Without countries the step cannot continue, so closing the error goes to
                        // the landing page.
                        goPage(R.id.landing_page);
                    }
                });
            }
        });
        addReceiver(receiver);

        // Stays disabled until selectCountry gets a non-null country.
        _continueButton.setEnabled(false);
        ProgressDialog.showProgress(getContext());
        AppService.loadCountries(getContext());
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // If countries are already in the model and nothing is selected when the view resumes,
        // they are applied without waiting for a new load broadcast.
        if (_selectedCountry == null && AdidasApplication.getAppModel().getCountries() != null)
        {
            handleCountriesLoaded();
        }
    }

    private void handleCountriesLoaded()
    {
        updateCountryNameTranslations();
        // If this lookup yields null, selectCountry leaves the field text unchanged and the button
        // disabled.
        CountryVO countryVO = AdidasApplication.getAppModel().getCountryByCode(AdidasApplication.getUserModel().getUserCountryCode());
        selectCountry(countryVO);
    }

    private void selectCountry(CountryVO countryVO)
    {
        _selectedCountry = countryVO;
        if (countryVO != null)
        {
            _countryField.setText(countryVO.name);
        }
        _continueButton.setEnabled(countryVO != null);
        // The field is shown whether or not a country was found.
        _countryField.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.continue_button)
    protected void onContinueButtonClick()
    {
        // _selectedCountry is non-null here, because the button is enabled only then.
        AdidasApplication.getUserModel().setUserCountryCode(_selectedCountry.code);
        _page.getPageManager().clearHistory();
        goView(R.id.howto_pageview);
    }

    private void updateCountryNameTranslations()
    {
        List<CountryVO> countries = AdidasApplication.getAppModel().getCountries();
        for (CountryVO countryVO : countries)
        {
            // Locale.ROOT makes the lowercasing independent of the device locale, so code "IT"
            // gives key "country_it". A null translation keeps the existing name. The names are
            // changed on the model's own CountryVO objects, so the dialog shows the translated
            // names too.
            String translation = LanguageManager.getStringById("country_"+countryVO.code.toLowerCase(Locale.ROOT));
            if (translation != null)
            {
                countryVO.name = translation;
            }
        }
    }

    @Override
    public void onDestroy()
    {
        // The listeners are removed before the base class tears the view down.
        _continueButton.setOnClickListener(null);
        _countryField.getEditText().setOnClickListener(null);
        super.onDestroy();
    }
}
