/*
 * Confirmed summary screen built on the pickup location base: it shows a summary message and a Got
 * It button that closes the screen through the presenter, and keeps the button disabled while
 * progress is shown.
 */
package com.lorvidex.confirmed.ui.event_details.zone;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gpshopper.adidas.R;

public class ConfirmedSummaryFragment extends BasePickupLocationFragment<ConfirmedSummaryPresenter>
        implements ConfirmedSummaryContract.View {

    @BindView(R.id.confirmed_summary_tv_description)
    TextView tvDescription;
    @BindView(R.id.confirmed_summary_btn_got_it)
    View btnGotIt;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The presenter receives this view before inflation, so it is set before onViewCreated
        // triggers the reload.
        getPresenter().setView(this);
        return inflater.inflate(R.layout.fragment_confirmed_summary, container, false);
    }

    @Override
    public void showProgress() {
        super.showProgress();
        // btnGotIt is null before binding and after unbind, so progress calls outside that window
        // skip the button.
        if (btnGotIt != null) {
            btnGotIt.setEnabled(false);
        }
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        if (btnGotIt != null) {
            btnGotIt.setEnabled(true);
        }
    }

    /**
     * Handler called when "Got It" button is clicked by user.
     */
    @OnClick(R.id.confirmed_summary_btn_got_it)
    void onGotItClicked() {
        // Closing is left to the presenter; the fragment itself does not finish anything.
        getPresenter().closeScreen();
    }

    @Override
    public void showSummaryMessage(String message) {
        tvDescription.setText(message);
    }

}
