/*
 * Last how-to page. It paints a localized pickup label onto the shared picture. When asked by its
 * argument, it shows a continue button that moves on to the location permissions page. newInstance
 * stores the flag in the fragment arguments, and onCreateView binds the views before initViews
 * reads them.
 */
package com.lorvidex.confirmed.pages.introduction.fragments;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvidex.confirmed.pages.introduction.pageviews.IntroductionHowtoPageView;
import com.flurry.android.FlurryAgent;
import com.gpshopper.adidas.R;

import com.lorvidex.confirmed.utils.managers.LanguageManager;

import common.HowtoPagerAdapter;

import o.FontType;

public class HowtoPickupFragment extends HowtoBaseFragment {

    @BindView(R.id.continue_button)
    protected Button _continueButton;

    /**
     * The flag goes into arguments rather than a field, so it is still there when the system
     * recreates the fragment.
     */
    public static HowtoPickupFragment newInstance(boolean showButton) {
        HowtoPickupFragment f = new HowtoPickupFragment();
        Bundle b = new Bundle();
        b.putBoolean("arg_show_button", showButton);
        f.setArguments(b);
        return f;
	}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_howto_pickup, container, false);
        // Binding must come before initViews, because the base class uses _image and
        // _textContainer.
        ButterKnife.bind(this, v);
        initViews();
        return v;
    }

    @Override
    protected final void initViews() {
        super.initViews();
        // A missing flag counts as false, which hides the button.
        if(getArguments().getBoolean("arg_show_button", false)) {
            _continueButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    if(holder != null) {
                        // Pressing does nothing until the holder and the adapter's listener exist.
                        HowtoPagerAdapter.Listener ref = HowtoPagerAdapter.getListener(holder.adapter);
                        if(ref != null) {
                            Bundle args = new Bundle();
                            // Passes the page view's content height (text height plus 56) on to
                            // the next page.
                            args.putInt("BundleKeys.introduction_text_height", IntroductionHowtoPageView.getContentHeight(ref.pageView));
                            IntroductionHowtoPageView.getHost(ref.pageView).showPageView(R.id.introduction_permissions_location_pageview, args);

                            FlurryAgent.logEvent("Complete Onboarding");
                        }
                    }
                }
            });
        } else {
            _continueButton.setVisibility(View.GONE);
        }
    }

    @Override
    protected final void drawContent(Canvas c) {
        // With no string for this id, the picture is shown without a label.
        String text = LanguageManager.getStringById("button_pickup_voucher");
        if(text != null) {
            Paint p = new Paint();
            p.setTypeface(Typeface.createFromAsset(getContext().getAssets(), FontType.ADINEUE_BOLD.getFileName()));
            p.setColor(Color.WHITE);
            p.setAntiAlias(true);
            // Starts at 17 and shrinks until the text is at most 260 px wide.
            float textSize = fitTextSize(p, text, 17f, 260);
            p.setTextSize(textSize);
            Rect b = new Rect();
            p.getTextBounds(text, 0, text.length(), b);
            // Centers horizontally: a canvas 600 wide and text 200 wide give x = 200.
            int x = (c.getWidth() - b.width()) / 2;
            // Baseline sits 65 px above the bottom, moved down by half the text height: a height
            // of 400 and text 20 tall give y = 345.
            int y = c.getHeight() + b.height() / 2 - 65;
            c.drawText(text, x, y, p);
        }
    }
}
