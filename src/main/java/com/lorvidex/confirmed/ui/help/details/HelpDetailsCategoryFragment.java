/*
 * Lists the questions of one FAQ topic. newInstance stores the topic id in the arguments, where
 * the presenter reads it. createContentView attaches the presenter as the view, and onViewCreated
 * sets up the RecyclerView adapter and asks the presenter to load. onLoaded then adds one
 * clickable HelpEntryRecyclerItem per FaqItem, and onRetry repeats the load.
 */
package com.lorvidex.confirmed.ui.help.details;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.lorvidex.confirmed.data.models.faq_help.FaqItem;
import com.lorvidex.confirmed.data.models.faq_help.FaqTopic;
import com.lorvidex.confirmed.ui.BaseFragment;
import com.lorvidex.confirmed.ui.util.KeyboardUtils;
import com.lorvidex.confirmed.views.DataView;
import com.gpshopper.adidas.R;
import si.garratia.inuit.android.adapter.MultiTypeAdapter;

import javax.inject.Inject;

public class HelpDetailsCategoryFragment extends BaseFragment implements DataView<FaqTopic> {

    public static final String TAG = HelpDetailsCategoryFragment.class.getName();
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @Inject
    HelpDetailsCategoryPresenter presenter;

    MultiTypeAdapter adapter;

    public static HelpDetailsCategoryFragment newInstance(String groupId) {
        Bundle bundle = new Bundle();
        bundle.putString("HelpDetailsCategoryFragment.categoryId", groupId);

        HelpDetailsCategoryFragment fragment = new HelpDetailsCategoryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view must be set here, before onViewCreated calls load, because load reports its
        // result through getView().
        presenter.setView(this);
        return inflater.inflate(R.layout.fragment_recycler_view, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter must exist before load, because the presenter calls onLoaded directly and
        // rows are added at once.
        adapter = KeyboardUtils.setupRecyclerView(getContext(), recyclerView);
        presenter.load();
    }

    @Override
    public void onLoaded(FaqTopic item) {
        // Rows are appended to whatever the adapter already holds, so each call adds the topic's
        // items again.
        for (FaqItem faqItem : item.getItems()) {
            adapter.addItem(new HelpEntryRecyclerItem(presenter, faqItem));
        }
    }

    @Override
    public void onRetry() {
        presenter.load();
    }
}
