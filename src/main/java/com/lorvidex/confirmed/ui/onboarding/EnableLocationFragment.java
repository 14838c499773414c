/*
 * Onboarding page that asks for location permission, built on the shared page logic, with a
 * subtitle whose link part opens the privacy policy. newInstance packs the icon, texts, link text
 * and a visible skip option into arguments. Because a link text is given, the base class calls the
 * overridden setSubtitleWithLink when the view is created. The presenter is attached before
 * inflation, refreshed once the view exists and detached when the view is destroyed. It also
 * receives button clicks, skip clicks and activity results.
 */
package com.lorvidex.confirmed.ui.onboarding;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.lorvidex.confirmed.ActivityNavigator;
import com.lorvidex.confirmed.ui.common.movement.CustomPressUrlSpan;
import com.lorvidex.confirmed.ui.common.movement.PressableLinkMovement;
import com.lorvidex.confirmed.utils.SpanUtils;
import com.gpshopper.adidas.R;

public class EnableLocationFragment extends OnboardingPageFragment implements EnableLocationView {
    EnableLocationPresenter presenter;

    public static EnableLocationFragment newInstance() {
        EnableLocationFragment fragment = new EnableLocationFragment();
        fragment.setArguments(createArguments(R.drawable.location_services_icon,
                R.string.setup_enable_location_title,
                R.string.location_services_permission_description,
                false,
                R.string.button_enable_location,
                R.string.location_services_permission_description_link,
                true));
        return fragment;
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        presenter.setView(this);
        // This page uses the same layout as the push-notification page.
        return inflater.inflate(R.layout.fragment_enable_notifications_page, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // refresh runs after super.onViewCreated, so the button text from the arguments is already
        // in place and setButtonLabel can overwrite it.
        presenter.refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.clearView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code, result code and data are all passed through unchanged.
        presenter.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setButtonLabel(String label) {
        // The presenter's label goes on the button, not on the title view.
        button.setText(label);
    }

    @OnClick(R.id.onboarding_button)
    protected void onEnableLocationClicked() {
        presenter.requestLocationPermission();
    }

    @OnClick(R.id.onboarding_skip)
    protected void onSkipClicked() {
        presenter.finishOnboarding();
    }

    @Override
    protected void setSubtitleWithLink(String subtitle, String link) {
        super.setSubtitleWithLink(subtitle, link);

        // Here subtitle is the parameter string, while this.subtitle is the bound text view that
        // receives the styled text.
        this.subtitle.setClickable(true);
        int colorLink = ContextCompat.getColor(getContext(), R.color.gray_65);
        int pressedColor = ContextCompat.getColor(getContext(), R.color.white);

        SpannableString ss = SpanUtils.createClickableText(subtitle,
                link,
                new CustomPressUrlSpan(null, colorLink));
        this.subtitle.setMovementMethod(new PressableLinkMovement(colorLink, pressedColor) {
            @Override
            public void onUrlClicked(String link) {
                // Any link tapped in the subtitle opens the privacy policy; the link string passed
                // to this callback is not used.
                ActivityNavigator.openPrivacyPolicy(getActivity());
            }
        });
        // A transparent highlight stops the text view from tinting the tapped link with its
        // default highlight colour.
        this.subtitle.setHighlightColor(Color.TRANSPARENT);
        this.subtitle.setText(ss);
    }
}
