/*
 * Drives the chatbot promo screen; its only action opens the SMS composer from the fragment's
 * activity. It is typed to the general ErrorView, because the fragment fills its own texts.
 */
package com.lorvidex.confirmed.ui.notifications.promo;

import com.lorvidex.confirmed.ActivityNavigator;
import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.views.BasePresenter;
import com.lorvidex.confirmed.views.ErrorView;
import com.gpshopper.adidas.R;

public class PromoChatbotPresenter extends BasePresenter<ErrorView> {

    private final PromoChatbotActivity.PromoChatbotFragment fragment;
    private final LocalStrings resources;

    PromoChatbotPresenter(PromoChatbotActivity.PromoChatbotFragment fragment, LocalStrings resources) {
        this.fragment = fragment;
        this.resources = resources;
    }

    void sendSms() {
        // Reads the number and message from the same string resources the fragment shows, so the
        // composer matches the screen text.
        ActivityNavigator.openSmsComposer(fragment.getActivity(),
                resources.getString(R.string.promo_chatbot_sms_number),
                resources.getString(R.string.promo_chatbot_sms_text));
    }
}
