/*
 * Shows five text labels and two buttons in the base dialog, driven by a SizeRangeConfirmPresenter
 * created in onCreate. Once the view exists, onViewCreated asks the presenter to populate the
 * sizes, and the DialogView setters it can call write into the labels; the change-size and OK
 * buttons call its onCancel and onConfirm, and dismiss runs the closing animation.
 */
package com.lorvidex.confirmed.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gpshopper.adidas.R;

public class SizeRangeConfirmDialogFragment extends BaseDialogFragment implements DialogContract.DialogView {
    private DialogContract.DialogPresenter presenter;

    @BindView(R.id.confirm_size_range_tv_size_1)
    TextView tvSize1;

    @BindView(R.id.confirm_size_range_tv_size_2)
    TextView tvSize2;

    @BindView(R.id.confirm_size_range_tv_size_3)
    TextView tvSize3;

    @BindView(R.id.confirm_size_range_tv_size_4)
    TextView tvSize4;

    @BindView(R.id.confirm_size_range_tv_size_5)
    TextView tvSize5;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both constructor arguments are this fragment; creating it in onCreate makes sure it
        // exists before onViewCreated calls populateSizes.
        presenter = new SizeRangeConfirmPresenter(this, this);
    }

    @Override
    protected View createDialogContent(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_confirm_size_range_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.populateSizes();
    }

    @OnClick(R.id.confirm_size_range_btn_change_size)
    void onNegativeButtonClicked() {
        presenter.onCancel();
    }

    @OnClick(R.id.confirm_size_range_btn_ok)
    void onPositiveButtonClicked() {
        presenter.onConfirm();
    }

    @Override
    public void setTitle(String title) {
        // Each setter writes one fixed label: title to the first, description to the second,
        // warning to the third, and the next and second-next sizes to the fourth and fifth.
        tvSize1.setText(title);
    }

    @Override
    public void setDescription(String description) {
        tvSize2.setText(description);
    }

    @Override
    public void setWarning(String warning) {
        tvSize3.setText(warning);
    }

    @Override
    public void addNextSize(String label) {
        tvSize4.setText(label);
    }

    @Override
    public void addSecondNextSize(String label) {
        tvSize5.setText(label);
    }

    @Override
    public void dismiss() {
        dismissWithAnimation();
    }
}
