/*
 * Onboarding page for push notifications that reuses the shared page setup with a push graphic, an
 * enable button, a visible skip option and no subtitle link. The presenter is attached before
 * inflation and detached when the view is destroyed. The enable button reports a result of true
 * through onPushPermissionResult, skip calls onPushEnableClicked, and activity results pass on
 * only their request code.
 */
package com.lorvidex.confirmed.ui.onboarding;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.lorvidex.confirmed.views.ErrorView;
import com.gpshopper.adidas.R;

public class EnablePushNotificationsFragment extends OnboardingPageFragment implements ErrorView {

    EnablePushNotificationsPresenter presenter;

    public static EnablePushNotificationsFragment newInstance() {
        EnablePushNotificationsFragment fragment = new EnablePushNotificationsFragment();
        // A clickable-text id of 0 makes the base page set the subtitle as plain text.
        fragment.setArguments(createArguments(R.drawable.push_graphic,
                R.string.setup_allow_notification_title,
                R.string.setup_allow_notification,
                false,
                R.string.button_enable_notification,
                0,
                true));
        return fragment;
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        presenter.setView(this);
        return inflater.inflate(R.layout.fragment_enable_notifications_page, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.clearView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onPermissionResult(requestCode);
    }

    @OnClick(R.id.onboarding_button)
    protected void onEnableNotificationsClicked() {
        presenter.onPushPermissionResult(true);
    }

    @OnClick(R.id.onboarding_skip)
    protected void onSkipClicked() {
        presenter.onPushEnableClicked();
    }
}
