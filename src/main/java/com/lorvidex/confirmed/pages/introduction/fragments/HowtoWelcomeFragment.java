/*
 * First how-to page, showing only a title. It does not extend HowtoBaseFragment, so it does not
 * take part in the shared text height. After the first layout, a title that wraps to more than one
 * line is made smaller once.
 */
package com.lorvidex.confirmed.pages.introduction.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageTextView;
import com.gpshopper.adidas.R;

import common.BaseFragment;

public class HowtoWelcomeFragment extends BaseFragment {

    @BindView(R.id.title_text)
    protected MultiLanguageTextView _titleText;

    public static HowtoWelcomeFragment newInstance() {
        return new HowtoWelcomeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_howto_welcome, container, false);
        ButterKnife.bind(this, v);
        initViews();
        return v;
    }

    @Override
    protected final void initViews() {
        // Waits for a global layout, because getLineCount is only valid once the text has been
        // laid out.
        _titleText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if(_titleText.getLineCount() > 1) {
                    // Unit 0 is TypedValue.COMPLEX_UNIT_PX and getTextSize returns pixels, so 60
                    // px becomes 45 px.
                    _titleText.setTextSize(0, _titleText.getTextSize() - 15);
                }
                // Removed after one pass, so the title shrinks at most once even if it still
                // wraps.
                _titleText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            };
        });
    }
}
