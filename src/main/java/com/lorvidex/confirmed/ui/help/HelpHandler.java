/*
 * Acts on taps in the help list. Both open actions end in openCategory, which starts the details
 * screen from the fragment's activity with the topic's key. getFaqHelp reads the help content from
 * the AppModel on each call and caches nothing, so every caller sees what the model currently
 * holds.
 */
package com.lorvidex.confirmed.ui.help;

import com.lorvidex.confirmed.ActivityNavigator;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.data.models.faq_help.FaqHeader;
import com.lorvidex.confirmed.data.models.faq_help.FaqHelpData;
import com.lorvidex.confirmed.data.models.faq_help.FaqTopic;
import com.lorvidex.confirmed.views.BasePresenter;
import com.lorvidex.confirmed.views.ErrorView;

class HelpHandler extends BasePresenter<ErrorView> {

    private final HelpFragment fragment;
    private final AppModel model;

    HelpHandler(HelpFragment fragment, AppModel model) {
        this.fragment = fragment;
        this.model = model;
    }

    void openCategory(FaqTopic category) {
        ActivityNavigator.openHelpDetails(fragment.getActivity(), category.getKey());
    }

    // Opens the topic that the tag points to.
    void openTag(FaqHeader tag) {
        openCategory(getFaqHelp().findTopic(tag.getKey()));
    }

    FaqHelpData getFaqHelp() {
        return model.getFaqHelpContent();
    }
}
