/*
 * Shows the app model's country list in a titleless dialog and reports the tapped country to an
 * optional listener before closing. Callers create it with newInstance and open it with
 * showWithSelection, which also records the country to scroll to. onCreateView then binds the
 * views, sets the localized title and positions the list on that country.
 */
package com.lorvidex.confirmed.pages.account.dialogs;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvidex.confirmed.data.vo.CountryVO;
import com.lorvidex.confirmed.pages.account.adapters.CountryAdapter;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageTextView;
import com.gpshopper.adidas.R;

import com.lorvidex.confirmed.AdidasApplication;
import com.lorvidex.confirmed.utils.managers.LanguageManager;

public class RegisterCountryListDialog extends DialogFragment {
    @BindView(R.id.listview)
    protected ListView _listView;
    @BindView(com.lorvidex.sso_lib.R.id.title)
    protected MultiLanguageTextView _title;
    private CountryVO selectedCountry;
    private OnCountrySelectedListener selectionListener;

    public interface OnCountrySelectedListener {
        void onCountrySelected(CountryVO countryVO);
    }

    /**
     * Create the dialog here. The no-arg constructor leaves the listener null, and a row tap then
     * only closes the dialog.
     */
    public static RegisterCountryListDialog newInstance(OnCountrySelectedListener listener) {
        RegisterCountryListDialog inst = new RegisterCountryListDialog();
        inst.selectionListener = listener;
        return inst;
    }

    public RegisterCountryListDialog() {
        // Style 1 is DialogFragment.STYLE_NO_TITLE; theme 0 keeps the default dialog theme.
        setStyle(1, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_listview, container, false);
        ButterKnife.bind(this, view);
        this._title.setText(LanguageManager.getStringById("account_register_input_country_label"));
        CountryAdapter adapter = new CountryAdapter(getActivity(), AdidasApplication.getAppModel().getCountries());
        this._listView.setAdapter(adapter);
        // indexOf compares entries with equals and returns -1 when selectedCountry is null or not
        // in the list.
        this._listView.setSelection(adapter.countries.indexOf(this.selectedCountry));
        this._listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The listener runs before dismiss, so it receives the country while the dialog is
                // still showing.
                CountryVO country = (CountryVO) RegisterCountryListDialog.this._listView.getAdapter().getItem(position);
                if (RegisterCountryListDialog.this.selectionListener != null) {
                    RegisterCountryListDialog.this.selectionListener.onCountrySelected(country);
                }
                RegisterCountryListDialog.this.dismiss();
            }
        });
        return view;
    }

    @OnClick(R.id.close_button)
    protected void onCloseButtonClick() {
        dismiss();
    }

    public final void showWithSelection(FragmentManager manager, String tag, CountryVO selection) {
        super.show(manager, tag);
        // show() only commits a fragment transaction that runs later, so the selection stored here
        // is already set when onCreateView reads it.
        this.selectedCountry = selection;
    }
}
