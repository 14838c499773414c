/*
 * Supplies the FAQ topic for a HelpDetailsCategoryFragment and opens single questions from it.
 * load looks up the topic whose id is in the fragment's arguments within the app model's FAQ data.
 * It then calls onLoaded on the attached view, or reports the failure and calls onFailure.
 */
package com.lorvidex.confirmed.ui.help.details;

import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.data.models.faq_help.FaqHelpData;
import com.lorvidex.confirmed.data.models.faq_help.FaqItem;
import com.lorvidex.confirmed.data.models.faq_help.FaqTopic;
import com.lorvidex.confirmed.utils.Reporter;
import com.lorvidex.confirmed.views.BasePresenter;
import com.lorvidex.confirmed.views.DataView;

public class HelpDetailsCategoryPresenter extends BasePresenter<DataView<FaqTopic>> {

    private final AppModel configRepository;
    private final HelpDetailsCategoryFragment fragment;

    HelpDetailsCategoryPresenter(HelpDetailsCategoryFragment fragment, AppModel configRepository) {
        this.fragment = fragment;
        this.configRepository = configRepository;
    }

    /**
     * Assumes the fragment is attached to a HelpDetailsActivity; the cast fails otherwise.
     */
    void openQuestion(FaqItem item) {
        ((HelpDetailsActivity) fragment.getActivity()).showQuestion(item);
    }

    private FaqTopic loadGroup() {
        FaqHelpData faqHelpData = configRepository.getFaqHelpContent();
        String groupId = fragment.getArguments().getString("HelpDetailsCategoryFragment.categoryId");
        // Null FAQ data and an unknown id both give null, which load treats as a failure.
        return faqHelpData != null ? faqHelpData.findTopic(groupId) : null;
    }

    public void load() {
        FaqTopic group = loadGroup();

        if (group != null) {
            getView().onLoaded(group);
        } else {
            // The report carries the model's locale code and the system locale code; the view
            // receives the same exception.
            Exception exception = new Exception("HelpGroup is null, localeString: " + configRepository.getLocaleCode() + ", deviceLocale: " + configRepository.getSystemLocaleCode());
            Reporter.reportException(exception);
            getView().onFailure(exception);
        }
    }
}
