/*
 * Shows the confirmation screen and leaves its logic to ConfirmedPresenter. The presenter receives
 * this view during content creation. Once the views exist, it is asked to fill the screen, and it
 * answers through showProductImage and showDescription. Tapping continue tells it to finish the
 * flow.
 */
package com.lorvidex.confirmed.ui.event_details.confirmed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvidex.confirmed.ui.BaseFragment;
import com.lorvidex.confirmed.ui.common.NetworkImageView;
import com.gpshopper.adidas.R;

public class ConfirmedFragment extends BaseFragment implements ConfirmedContract.ConfirmedView {

    @BindView(R.id.confirmed_img_product)
    NetworkImageView imgProduct;
    @BindView(R.id.confirmed_tv_description)
    TextView tvDescription;

    // set by ConfirmedFragment_MembersInjector
    ConfirmedPresenter presenter;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view must be attached here, before onViewCreated calls showConfirmation, because
        // that method takes the view back from the presenter.
        presenter.setView(this);
        return inflater.inflate(R.layout.fragment_confirmed, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        presenter.showConfirmation();
    }

    @Override
    public void showProductImage(String imgUrl) {
        imgProduct.load(imgUrl);
    }

    @Override
    public void showDescription(String text) {
        tvDescription.setText(text);
    }

    @OnClick(R.id.confirmed_btn_continue)
    void onContinueClicked() {
        presenter.finishFlow();
    }
}
