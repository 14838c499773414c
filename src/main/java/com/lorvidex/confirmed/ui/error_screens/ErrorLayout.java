/*
 * Shows an error panel with an image, a title, a description and one button, filled from an
 * ErrorScreenType by showError. Each constructor inflates the layout, binds the child views and
 * receives the injected strings, so the panel is ready before showError runs. showError also
 * stores the caller's click listener, and the button's click handler forwards to it.
 */
package com.lorvidex.confirmed.ui.error_screens;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvidex.confirmed.AdidasApplication;
import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.ui.common.AdidasTextView;
import com.gpshopper.adidas.R;

/**
 * Error panel filled from an ErrorScreenType. Its text comes from the injected strings.
 */
public class ErrorLayout extends LinearLayout {
    @BindView(R.id.error_screen_img)
    ImageView errorImage;
    @BindView(R.id.error_screen_title)
    AdidasTextView titleTv;
    @BindView(R.id.error_screen_description)
    AdidasTextView descTv;
    @BindView(R.id.error_screen_btn)
    Button confirmBtn;
    /**
     * Set by showError and null until then, so button clicks before that call do nothing.
     */
    private View.OnClickListener clickListener;

    /**
     * Package-private so the members injector in this package can assign it.
     */
    LocalStrings strings;

    public ErrorLayout(Context context) {
        super(context);
        initView();
    }

    public ErrorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ErrorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflate before ButterKnife.bind, which needs the children. inject() sets strings, which
     * showError needs.
     */
    private void initView() {
        inflate(getContext(), R.layout.view_error_layout, this);
        ButterKnife.bind(this);
        AdidasApplication.getInstance().getAppComponent().inject(this);
    }

    public void showError(ErrorScreenType errorScreenType, OnClickListener clickListener) {
        this.clickListener = clickListener;
        // The image and the title colour change only when the type has them; otherwise the views
        // keep what they last showed or what the layout set.
        if (errorScreenType.hasImage())
            errorImage.setImageResource(errorScreenType.getImageRes());
        if (errorScreenType.hasColor())
            titleTv.setTextColor(ContextCompat.getColor(getContext(), errorScreenType.getColorRes()));
        titleTv.setText(strings.getString(errorScreenType.getTitleRes()));
        descTv.setText(strings.getString(errorScreenType.getDescriptionRes()));
        confirmBtn.setText(strings.getString(errorScreenType.getButtonTextRes()));
    }

    @OnClick(R.id.error_screen_btn)
    void onTryAgainClicked() {
        // Passes the button itself as the clicked view, not this layout.
        if (clickListener != null) clickListener.onClick(confirmBtn);
    }

    /**
     * Replaces the text that showError set; whichever of the two runs last wins.
     */
    public void setDescription(final String description) {
        descTv.setText(description);
    }

    public void setTitle(final String title) {
        titleTv.setText(title);
    }
}
