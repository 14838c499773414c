/*
 * Gives a HelpDetailsQuestionFragment the FaqItem stored under HelpItemDetails.faqItem in its
 * arguments. load passes it straight to the view's onLoaded, whatever getParcelable returns.
 */
package com.lorvidex.confirmed.ui.help.details;

import com.lorvidex.confirmed.data.models.faq_help.FaqItem;
import com.lorvidex.confirmed.views.BasePresenter;
import com.lorvidex.confirmed.views.DataView;

class HelpDetailsQuestionPresenter extends BasePresenter<DataView<FaqItem>> {

    private final HelpDetailsQuestionFragment fragment;

    HelpDetailsQuestionPresenter(HelpDetailsQuestionFragment fragment) {
        this.fragment = fragment;
    }

    private FaqItem loadItem() {
        return fragment.getArguments().getParcelable("HelpItemDetails.faqItem");
    }

    public void load() {
        getView().onLoaded(loadItem());
    }
}
