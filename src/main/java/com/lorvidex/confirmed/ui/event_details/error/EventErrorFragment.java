/*
 * Shows the event error screen. It hands itself to the injected presenter while inflating, then
 * asks the presenter to load once the view exists, and the presenter calls the three show methods
 * to fill the text views. Taps on the info link and the OK button go straight to the presenter.
 */
package com.lorvidex.confirmed.ui.event_details.error;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvidex.confirmed.ui.BaseFragment;
import com.gpshopper.adidas.R;

public class EventErrorFragment extends BaseFragment implements EventErrorContract.EventErrorView {

    @BindView(R.id.event_error_tv_title)
    TextView tvTitle;
    @BindView(R.id.event_error_tv_description)
    TextView tvDescription;
    @BindView(R.id.event_error_tv_info_link)
    TextView tvInfoLink;

    /**
     * Set by EventErrorFragmentInjector; it must be in place before createContentView, which uses
     * it at once.
     */
    EventErrorPresenter presenter;

    @Override
    protected View createContentView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        presenter.setView(this);
        return layoutInflater.inflate(R.layout.fragment_event_error, container, false);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading waits until the view exists, because loadEvent writes straight into the text
        // views.
        presenter.loadEvent();
    }

    @OnClick(R.id.event_error_tv_info_link)
    void onInfoLinkClicked() {
        presenter.openInfoLink();
    }

    @OnClick(R.id.event_error_btn_ok)
    void onButtonOkClicked() {
        presenter.onOkClicked();
    }

    @Override
    public void showTitle(String title) {
        tvTitle.setText(title);
    }

    @Override
    public void showDescription(String description) {
        tvDescription.setText(description);
    }

    @Override
    public void showInfoLink(String infoLink) {
        tvInfoLink.setText(infoLink);
    }
}
