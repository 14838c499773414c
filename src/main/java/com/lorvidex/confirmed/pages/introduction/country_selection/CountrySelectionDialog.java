/*
 * Shows the country list in a dialog fragment with no title, hands the picked country to a
 * listener, and then dismisses itself. The countries come from the application model. The widest
 * country name is measured first so that every row's label gets the same width. The country to
 * preselect is passed through show and applied when the view is created.
 */
package com.lorvidex.confirmed.pages.introduction.country_selection;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.lorvidex.confirmed.ui.paging.ViewBinderBase;

import com.lorvidex.confirmed.AdidasApplication;
import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.data.vo.CountryVO;
import com.lorvidex.confirmed.utils.ResUtils;

import java.util.ArrayList;
import java.util.List;

public class CountrySelectionDialog extends DialogFragment
{

    @BindView(R.id.list)
    protected RecyclerView _countryList;
    private CountrySelectionAdapter _countrySelectionAdapter;
    private OnItemSelectListener _onItemSelectListener;

    public static CountrySelectionDialog newInstance(OnItemSelectListener onItemSelectListener)
    {
        CountrySelectionDialog dialog = new CountrySelectionDialog();
        dialog.setItemSelectListener(onItemSelectListener);

        return dialog;
    }

    /**
     * Country to preselect; show stores it and onCreateView reads it. A null or unlisted country
     * leaves no row selected.
     */
    private CountryVO _countryVO;

    private static final String TAG = CountrySelectionDialog.class.getSimpleName();

    /**
     * STYLE_NO_TITLE removes the dialog title bar, and theme 0 keeps the default theme.
     */
    public CountrySelectionDialog()
    {
        // Required empty public constructor
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.dialog_listview, container, false);
        ButterKnife.bind(this, view);

        // Init the recyclerview
        List<CountryVO> countries = AdidasApplication.getAppModel().getCountries();

        List<String> countryNames = new ArrayList<>();
        for (CountryVO countryVO : countries)
        {
            countryNames.add(countryVO.name);
        }

        //get width of the widest country name
        final int itemWidth = ResUtils.getMaxTextWidth(getActivity(), R.layout.listitem_normal, container, R.id
                .name_label, countryNames);

        _countrySelectionAdapter = new CountrySelectionAdapter(getActivity(), countries);
        _countrySelectionAdapter.selectCountry(_countryVO);
        // Set before the adapter is attached, because country holders read the width when they are
        // created.
        _countrySelectionAdapter.setItemTextWidth(itemWidth);
        _countrySelectionAdapter.setItemSelectedListener(new CountrySelectionAdapter.ItemSelectedListener()
        {
            @Override
            public void onItemSelected(int index)
            {
                // The index argument goes unused; the country comes from the adapter, which maps
                // its selected position back to a list item. The listener is notified before the
                // dialog dismisses itself.
                CountryVO countryVO = _countrySelectionAdapter.getSelectedCountry();
                if (countryVO != null)
                {
                    if (CountrySelectionDialog.this._onItemSelectListener != null)
                    {
                        CountrySelectionDialog.this._onItemSelectListener.onItemSelected(countryVO);
                    }
                    dismiss();
                }
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // Opens the list at the preselected row; with no selection this is position 0, the top
        // padding row.
        layoutManager.scrollToPosition(_countrySelectionAdapter.getSelectedItemIndex());
        _countryList.setLayoutManager(layoutManager);
        _countryList.setAdapter(_countrySelectionAdapter);
        _countryList.setHasFixedSize(true);

        return view;
    }

    private void setItemSelectListener(OnItemSelectListener onItemSelectListener)
    {
        _onItemSelectListener = onItemSelectListener;
    }

    public interface OnItemSelectListener
    {
        void onItemSelected(CountryVO countryVO);
    }

    public void show(FragmentManager manager, String tag, CountryVO countryVO)
    {
        super.show(manager, tag);
        _countryVO = countryVO;
    }

    @Override
    public void onDestroy()
    {
        _onItemSelectListener = null;
        // The listener and the adapter's holders are released while _countryList is still bound,
        // and only then are the bindings released.
        _countrySelectionAdapter.onDestroy();
        _countryList.setAdapter(null);

        ViewBinderBase.release(this);
        super.onDestroy();
    }
}
