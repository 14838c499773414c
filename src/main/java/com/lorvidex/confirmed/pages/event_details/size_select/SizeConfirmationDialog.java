/*
 * Shows a dialog that cannot be cancelled, with the chosen size in the middle and up to two
 * neighbouring sizes from the list on each side, all in one metric. It reports OK or CANCEL to a
 * listener and then dismisses itself. The nested Builder collects the listener, size, metric id
 * and size list and copies them into the dialog through private setters. No arguments bundle is
 * written, so these values live only in the dialog's fields. onCreateView fills the five size
 * slots from them, and each button click calls the listener before dismissing.
 */
package com.lorvidex.confirmed.pages.event_details.size_select;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.data.vo.event.SizeVO;
import com.lorvidex.confirmed.ui.dialogs.BaseDialog;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageTextView;
import com.lorvidex.confirmed.utils.managers.LanguageManager;

import java.util.List;

public class SizeConfirmationDialog extends BaseDialog {

    private static final String TAG = SizeConfirmationDialog.class.getSimpleName();
    @BindView(R.id.cancel_button)
    protected MultiLanguageTextView _cancelButton;
    @BindView(R.id.ok_button)
    protected MultiLanguageTextView _okButton;
    @BindView(R.id.size_left_text)
    protected MultiLanguageTextView _leftSizeText;
    @BindView(R.id.size_left_left_text)
    protected MultiLanguageTextView _leftLeftSizeText;
    @BindView(R.id.selected_size_text)
    protected MultiLanguageTextView _selectedSizeText;
    @BindView(R.id.size_right_text)
    protected MultiLanguageTextView _rightSizeText;
    @BindView(R.id.size_right_right_text)
    protected MultiLanguageTextView _rightRightSizeText;

    private ResponseListener _responseListener;
    /**
     * The size shown in the middle. Its neighbours are found with List.indexOf on _sizes, so it
     * must be equal to an element of that list for the side slots to show the true neighbours.
     */
    private SizeVO _sizeVO;
    private String _metricId;
    private List<SizeVO> _sizes;

    /**
     * The two outcomes a listener can receive, one per button.
     */
    public enum Response {
        CANCEL,
        OK
    }

    public interface ResponseListener {

        void onResponse(Response response);
    }

    public static class Builder {

        private ResponseListener _responseListener;
        private SizeVO _sizeVO;
        private String _metricId;
        private List<SizeVO> _sizes;

        public Builder setResponseListener(ResponseListener responseListener) {
            _responseListener = responseListener;
            return this;
        }

        public Builder setSize(SizeVO sizeVO) {
            _sizeVO = sizeVO;
            return this;
        }

        public Builder setMetricId(String metricId) {
            _metricId = metricId;
            return this;
        }

        public Builder setSizes(List<SizeVO> sizes) {
            _sizes = sizes;
            return this;
        }


        /**
         * Copies the builder fields into a new dialog without checking them. A missing sizes list
         * closes the dialog when the view is built, a missing size fails there, and a missing
         * listener fails on the first button click.
         */
        public SizeConfirmationDialog build() {
            SizeConfirmationDialog confirmationDialog = new SizeConfirmationDialog();
            confirmationDialog.setResponseListener(_responseListener);
            confirmationDialog.setSizeVO(_sizeVO);
            confirmationDialog.setMetricId(_metricId);
            confirmationDialog.setSizes(_sizes);
            return confirmationDialog;
        }
    }

    /**
     * These setters are private and used only by Builder.build, which calls all four on every new
     * dialog.
     */
    private void setSizes(List<SizeVO> sizes) {
        _sizes = sizes;
    }

    private void setMetricId(String metricId) {
        _metricId = metricId;
    }

    private void setSizeVO(SizeVO sizeVO) {
        _sizeVO = sizeVO;
    }
    private void setResponseListener(ResponseListener responseListener) {
        _responseListener = responseListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Only the builder sets the fields, so a dialog that the system recreates (after a
        // rotation) has none of them and closes itself.
        if (_sizes == null) {
            dismiss();
            return view;
        }

        // The content layout is set before ButterKnife.bind, which looks up the bound ids inside
        // view.
        setContent(R.layout.dialog_size_confirmation);

        ButterKnife.bind(this, view);
        _cancelButton.setText(LanguageManager.getStringById("button_cancel"));
        _okButton.setText(LanguageManager.getStringById("button_ok"));
        // Removes the horizontal padding of the inherited content background and keeps its top and
        // bottom padding.
        _contentBackground.setPadding(0, _contentBackground.getPaddingTop(), 0, _contentBackground.getPaddingBottom());
        // For a list of five sizes with the selection at index 1, the slots ask for indexes -1, 0,
        // 2 and 3, so the far-left slot is hidden. If the size is not in the list, indexOf gives
        // -1, both left slots hide, and the right slots show entries 0 and 1.
        int sizeIndex = _sizes.indexOf(_sizeVO);
        showSizeText(sizeIndex - 2, _leftLeftSizeText);
        showSizeText(sizeIndex -1, _leftSizeText);
        _selectedSizeText.setText(_sizeVO.getSizeByMetric(_metricId));
        showSizeText(sizeIndex + 1, _rightSizeText);
        showSizeText(sizeIndex + 2, _rightRightSizeText);

        return view;
    }

    /**
     * An out-of-range index uses INVISIBLE rather than GONE, so the slot keeps its layout space
     * and the other slots do not shift. An in-range slot shows that size's label in _metricId.
     */
    private void showSizeText(int index, MultiLanguageTextView sizeText) {
        if(index < 0 || index >= _sizes.size()) {
            sizeText.setVisibility(View.INVISIBLE);
        } else {
            sizeText.setText(_sizes.get(index).getSizeByMetric(_metricId));
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Back presses and outside taps cannot close the dialog. It closes only through the
        // buttons or the self-dismiss in onCreateView.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }


    @OnClick(R.id.cancel_button)
    protected void onCancelButtonClick() {
        // The listener is told before the dialog dismisses. A null listener throws here, before
        // dismiss runs.
        _responseListener.onResponse(Response.CANCEL);
        dismiss();
    }

    @OnClick(R.id.ok_button)
    protected void onOkButtonClick() {
        _responseListener.onResponse(Response.OK);
        dismiss();
    }

}
