/*
 * Hosts a chatbot promo fragment without a toolbar. The fragment shows formatted texts and a line
 * of tappable links. On view creation it fills four texts from HTML strings and hides any that
 * resolve to empty. It sets a fifth as plain text and turns the last into link text whose taps
 * open URLs. The chat button asks the presenter to open an SMS composer, and the back icon goes to
 * the activity's back handling.
 */
package com.lorvidex.confirmed.ui.notifications.promo;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvidex.confirmed.ActivityNavigator;
import com.lorvidex.confirmed.ui.BaseFragment;
import com.lorvidex.confirmed.ui.FragmentPlaceholderActivity;
import com.lorvidex.confirmed.ui.util.KeyboardUtils;
import com.lorvidex.confirmed.ui.common.movement.PressableLinkMovement;
import com.lorvidex.confirmed.utils.SpanUtils;
import com.gpshopper.adidas.R;

public class PromoChatbotActivity extends FragmentPlaceholderActivity {

    @Override
    public boolean shouldShowToolbar() {
        // No toolbar; the layout's own back icon is handled by onIcBackClicked.
        return false;
    }

    @Override
    protected BaseFragment createFragment() {
        return PromoChatbotFragment.newInstance();
    }

    public static class PromoChatbotFragment extends BaseFragment {

        public static PromoChatbotFragment newInstance() {
            return new PromoChatbotFragment();
        }

        @BindView(R.id.tv_promo_chatbot_text1)
        TextView tvPromoChatboxText1;

        @BindView(R.id.tv_promo_chatbot_text2)
        TextView tvPromoChatboxText2;

        @BindView(R.id.tv_promo_chatbot_text3)
        TextView tvPromoChatboxText3;

        @BindView(R.id.tv_promo_chatbot_text4)
        TextView tvPromoChatboxText4;

        @BindView(R.id.tv_promo_chatbot_text5)
        TextView tvPromoChatboxText5;

        @BindView(R.id.tv_promo_chatbot_pp_cc)
        TextView tvPromoChatbotPpCc;

        /**
         * Set by the members injector, not by annotation; used only to register the view and send
         * the SMS.
         */
        PromoChatbotPresenter presenter;

        @Override
        protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Registered before inflation, as in the other promo fragment; this presenter does not
            // push content to the view.
            presenter.setView(this);
            return inflater.inflate(R.layout.fragment_promo_chatbot, container, false);
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);

            // Texts 1 to 4 go through bindText, so a string that resolves to empty hides its view
            // instead of leaving a gap.
            bindText(tvPromoChatboxText1, stringProvider.getString(R.string.promo_chatbot_text1));
            bindText(tvPromoChatboxText2, stringProvider.getString(R.string.promo_chatbot_text2));
            // Text 3 is a format string filled with the SMS message and number, the same two
            // strings sendSms passes to the composer.
            bindText(tvPromoChatboxText3, stringProvider.getString(R.string.promo_chatbot_text3,
                    stringProvider.getString(R.string.promo_chatbot_sms_text),
                    stringProvider.getString(R.string.promo_chatbot_sms_number)));
            bindText(tvPromoChatboxText4, stringProvider.getString(R.string.promo_chatbot_text4,
                    stringProvider.getString(R.string.promo_chatbot_sms_number)));
            // Text 5 is set as plain text, so it is neither parsed as HTML nor hidden when empty.
            tvPromoChatboxText5.setText(stringProvider.getString(R.string.promo_chatbot_text5));

            Context context = getContext();
            // This gray serves as the first movement-method color and also as the color given to
            // replaceUrlSpans below.
            int backgroundColor = ContextCompat.getColor(context, R.color.gray_10);
            // The movement method sends each tapped link to onUrlClicked, which opens the URL
            // through ActivityNavigator.
            tvPromoChatbotPpCc.setMovementMethod(new PressableLinkMovement(backgroundColor,
                    ContextCompat.getColor(context, R.color.gray_65)) {
                @Override
                public void onUrlClicked(String url) {
                    ActivityNavigator.openUrl(getActivity(), url);
                }
            });
            // A highlight color of 0 is fully transparent, so the default tap highlight does not
            // show over the links.
            tvPromoChatbotPpCc.setHighlightColor(0);

            // Cast to Spannable so replaceUrlSpans can change the parsed text's URL spans in place
            // before the text is set.
            Spannable ppAndCc = (Spannable) KeyboardUtils.fromHtml(stringProvider.getString(R.string.promo_chatbot_pp_tc));
            SpanUtils.replaceUrlSpans(ppAndCc, backgroundColor);
            tvPromoChatbotPpCc.setText(ppAndCc);
        }

        @OnClick(R.id.chatbot_button)
        void onAdidasAppClicked() {
            // The presenter opens the SMS composer with the preset number and message.
            presenter.sendSms();
        }

        @OnClick(R.id.ic_back)
        void onIcBackClicked() {
            getActivity().onBackPressed();
        }

        /**
         * Null or empty text sets the view to GONE, so it takes no space; otherwise the view is
         * made visible again and given the HTML-parsed text, so a previously hidden view can be
         * shown.
         */
        private void bindText(TextView view, String text) {
            if (TextUtils.isEmpty(text)) {
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
                view.setText(KeyboardUtils.fromHtml(text));
            }
        }
    }
}
