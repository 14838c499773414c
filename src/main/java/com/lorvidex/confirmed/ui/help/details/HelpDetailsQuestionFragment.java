/*
 * Shows one FAQ question and its answer. newInstance puts the FaqItem into the arguments as a
 * Parcelable, and the presenter reads it back. createContentView attaches the presenter,
 * onViewCreated builds the adapter and calls load, and the presenter hands the item to onLoaded,
 * which adds a title row and an answer row.
 */
package com.lorvidex.confirmed.ui.help.details;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.lorvidex.confirmed.data.models.faq_help.FaqItem;
import com.lorvidex.confirmed.ui.BaseFragment;
import com.lorvidex.confirmed.ui.util.KeyboardUtils;
import com.lorvidex.confirmed.ui.help.TitleRecyclerItem;
import com.lorvidex.confirmed.views.DataView;
import com.gpshopper.adidas.R;
import si.garratia.inuit.android.adapter.MultiTypeAdapter;

import javax.inject.Inject;

public class HelpDetailsQuestionFragment extends BaseFragment implements DataView<FaqItem>{

    public static final String TAG = HelpDetailsQuestionFragment.class.getName();
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @Inject
    HelpDetailsQuestionPresenter presenter;

    private MultiTypeAdapter adapter;

    @Override
    public void onLoaded(FaqItem data) {
        showItem(data);
    }

    public static HelpDetailsQuestionFragment newInstance(FaqItem item) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("HelpItemDetails.faqItem", item);

        HelpDetailsQuestionFragment fragment = new HelpDetailsQuestionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must be set before onViewCreated calls load, because load reports through getView().
        presenter.setView(this);
        return inflater.inflate(R.layout.fragment_recycler_view, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is created first, because load calls onLoaded at once and rows are added to
        // this adapter.
        adapter = KeyboardUtils.setupRecyclerView(getContext(), recyclerView);
        presenter.load();
    }

    public void showItem(FaqItem item) {
        adapter.addItem(new TitleRecyclerItem(item.getQuestion().toUpperCase()));
        // Rows are appended after any existing ones, so each call adds two more rows.
        adapter.addItem(new HelpAnswerRecyclerItem(item.getAnswer()));
    }
}
