package com.lorvidex.confirmed.ui.help;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.data.models.faq_help.FaqHelpData;
import com.lorvidex.confirmed.data.models.faq_help.FaqTopic;
import com.lorvidex.confirmed.ui.BaseFragment;
import com.lorvidex.confirmed.ui.util.KeyboardUtils;
import com.lorvidex.confirmed.utils.Reporter;
import com.gpshopper.adidas.R;

public class HelpFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    HelpHandler handler;

    LocalStrings resources;

    AppModel localeInfo;

    private boolean viewCreated;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This runs before onViewCreated, so the handler already has this fragment as its view
        // when buildHelpList first asks it for help data.
        handler.setView(this);
        return inflater.inflate(R.layout.fragment_help, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Set before buildHelpList so that the first call builds the list. An onRetry before this point
        // does nothing.
        viewCreated = true;
        buildHelpList();
    }

    @Override
    public String getTitle() {
        return resources.getString(R.string.header_help_upper);
    }

    @Override
    public void onRetry() {
        // Retry runs the same build, so it only succeeds once the model holds help content.
        buildHelpList();
    }

    // Fills the list with the help content once the view exists; reports a failure if no content is loaded.
    private void buildHelpList() {
        if (viewCreated) {
            si.garratia.inuit.android.adapter.MultiTypeAdapter adapter = KeyboardUtils.setupRecyclerView(getContext(), recyclerView);
            FaqHelpData help = handler.getFaqHelp();

            if (help != null) {
                // The tag header comes first, then the categories title, then one row per topic.
                adapter.addItem(new QuestionHeaderRecyclerItem(handler, help.getHeaders()));
                adapter.addItem(new TitleRecyclerItem(resources.getString(R.string.help_categories_header_text)));

                for (FaqTopic topic : help.getTopics()) {
                    adapter.addItem(new CategoryRecyclerItem(handler, topic));
                }
            } else {
                // The message carries both the app locale and the device locale, so the report
                // shows which locale had no help content.
                Exception exception = new Exception("Help is null, localeString: " + localeInfo.getLocaleCode() + ", deviceLocale: " + localeInfo.getSystemLocaleCode());
                Reporter.reportException(exception);
                onFailure(exception);
            }
        }
    }
}
