/*
 * Shows the pickup-complete screen: a product image, a message and a done button. The fragment
 * only renders what PickupCompletePresenter pushes to it. The presenter is attached before the
 * layout is inflated, asked to bind its arguments once the view is created, and detached when the
 * view is destroyed.
 */
package com.lorvidex.confirmed.ui.event_details.voucher;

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

public class PickupCompleteFragment extends BaseFragment implements PickupCompleteView {

    @BindView(R.id.pickup_complete_image)
    NetworkImageView imageView;

    @BindView(R.id.pickup_complete_tv_description)
    TextView tvDescription;

    /**
     * This field is not bound by the view binder; it must be set before createContentView runs, or
     * setView throws NullPointerException.
     */
    PickupCompletePresenter presenter;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        presenter.setView(this);
        return inflater.inflate(R.layout.fragment_pickup_complete, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // bindArguments runs after super.onViewCreated, so the base setup has finished before the
        // presenter fills the image and message.
        presenter.bindArguments();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.clearView();
    }

    @Override
    public void showProductImage(String imageUrl) {
        imageView.load(imageUrl);
    }

    @Override
    public void showMessage(String message) {
        tvDescription.setText(message);
    }

    @OnClick(R.id.pickup_complete_btn_done)
    void onDoneClicked() {
        // The done action is left to the presenter; the fragment does not finish itself.
        presenter.finishAfterRatingPrompt();
    }
}
