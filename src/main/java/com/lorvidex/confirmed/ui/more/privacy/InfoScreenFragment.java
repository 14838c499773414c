/*
 * Shows a markdown text body with tappable links. The fragment arguments name the body string
 * (BODY_ID), the title resource (TITLE_ID) and the toolbar style (NAV_BTN, which the hosting
 * activity reads). onViewCreated looks up the markdown through markdownStrings and turns it into a
 * Spannable. It recolours the URL spans to the body's text colour and sends link taps to the
 * browser.
 */
package com.lorvidex.confirmed.ui.more.privacy;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.ActivityNavigator;
import com.lorvidex.confirmed.ui.BaseFragment;
import com.lorvidex.confirmed.ui.common.AdidasTextView;
import com.lorvidex.confirmed.ui.common.movement.PressableLinkMovement;
import com.lorvidex.confirmed.ui.util.KeyboardUtils;
import com.lorvidex.confirmed.utils.SpanUtils;
import com.gpshopper.adidas.R;

public class InfoScreenFragment extends BaseFragment {

    /**
     * Argument keys shared with the hosting activity: BODY_ID holds a string key and TITLE_ID
     * holds an int resource id.
     */
    final static String BODY_ID = "InfoScreen.bodyId";
    final static String TITLE_ID = "InfoScreen.titleId";
    final static String NAV_BTN = "InfoScreen.showBackBtn";

    @BindView(R.id.markdown_content_body)
    AdidasTextView body;

    LocalStrings strings;

    LocalStrings markdownStrings;


    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        return inflater.inflate(R.layout.fragment_markdown_content, container, false);
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onViewCreated(View contentView, Bundle state) {
        super.onViewCreated(contentView, state);
        Bundle args = getArguments();

        // Good point to add clickable link support to text
        int disabledColour = ContextCompat.getColor(getContext(), R.color.text_color_disabled);
        // The view's current text colour is used both by the movement method and by the URL span
        // replacement below.
        int primaryColour = body.getCurrentTextColor();

        body.setMovementMethod(new PressableLinkMovement(primaryColour, disabledColour){
            @Override
            public void onUrlClicked(String url) {
                ActivityNavigator.openBrowser(getContext(), url);
            }
        });

        String markdown = markdownStrings.getString(args.getString(BODY_ID));

        // The cast expects toSpannable to return a Spannable; any other type throws
        // ClassCastException here.
        Spannable text = (Spannable) KeyboardUtils.toSpannable(markdown, getContext());

        // Replace Spans to give them a different Link Colour
        SpanUtils.replaceUrlSpans(text, primaryColour);
        // A transparent highlight stops the default tint from showing on tapped links.
        body.setHighlightColor(Color.TRANSPARENT);
        body.setText(text);
    }

    @Override
    public String getTitle() {
        Bundle args = getArguments();
        // The arguments must contain TITLE_ID, because a missing key makes getInt return 0.
        return strings.getString(args.getInt(TITLE_ID));
    }
}
