/*
 * Displays a presenter-driven message dialog inside the base dialog layout. The presenter is
 * created in onCreate and started in onViewCreated, after the base class has set the opening
 * animations and background, so it can call the show methods to fill the title, description,
 * warning and buttons. Each button click is forwarded to it, and its dismiss call runs the closing
 * animation that finishes the hosting activity.
 */
package com.lorvidex.confirmed.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvidex.confirmed.ui.common.AdidasButton;
import com.gpshopper.adidas.R;

/**
 * Generic message dialog with a title, description, optional warning and
 * positive, negative and extra buttons, driven by a presenter. A button
 * that is not supplied is hidden.
 */
public class MessageDialogFragment extends BaseDialogFragment implements MessageDialogContract.View {
    @BindView(R.id.message_dialog_tv_title)
    TextView tvTitle;

    @BindView(R.id.message_dialog_tv_description)
    TextView tvDescription;

    @BindView(R.id.message_dialog_tv_warning)
    TextView tvWarning;

    @BindView(R.id.message_dialog_btn_pos)
    AdidasButton btnPositive;

    @BindView(R.id.message_dialog_btn_neg)
    AdidasButton btnNegative;

    @BindView(R.id.message_dialog_btn_extra)
    AdidasButton btnExtra;

    /**
     * Set in onCreate, which the fragment lifecycle runs before onViewCreated and before any
     * click, so it is non-null wherever it is used.
     */
    protected MessageDialogContract.Presenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter = createPresenter();
    }

    /**
     * @return The presenter to control this view. Subclasses may supply
     * their own.
     */
    protected MessageDialogContract.Presenter createPresenter() {
        // Called from onCreate after super.onCreate, so an override that depends on fields a
        // subclass sets in its own onCreate sees them still unset. The default passes this
        // fragment as both constructor arguments.
        return new MessageDialogPresenter(this, this);
    }

    @Override
    protected View createDialogContent(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_message_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.start();
    }

    @OnClick(R.id.message_dialog_btn_neg)
    protected void onNegativeButtonClicked() {
        presenter.onNegativeClicked();
    }

    @OnClick(R.id.message_dialog_btn_pos)
    protected void onPositiveButtonClicked() {
        presenter.onPositiveClicked();
    }

    @OnClick(R.id.message_dialog_btn_extra)
    protected void onExtraButtonClicked() {
        presenter.onExtraClicked();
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
    public void showWarning(String warning) {
        // A null warning hides the line; any other value, even an empty one, shows it, so a later
        // non-null call brings it back.
        if (warning == null) {
            tvWarning.setVisibility(View.GONE);
        } else {
            tvWarning.setVisibility(View.VISIBLE);
            tvWarning.setText(warning);
        }
    }

    @Override
    public void showPositiveButton(DialogButton button) {
        // Only the button's label text is read here; a null button hides the control.
        if (button != null) {
            btnPositive.setText(button.getText());
        } else {
            btnPositive.setVisibility(View.GONE);
        }
    }

    @Override
    public void showNegativeButton(DialogButton button) {
        if (button != null) {
            btnNegative.setText(button.getText());
        } else {
            btnNegative.setVisibility(View.GONE);
        }
    }

    @Override
    public void showExtraButton(DialogButton button) {
        if (button != null) {
            btnExtra.setText(button.getText());
        } else {
            btnExtra.setVisibility(View.GONE);
        }
    }

    @Override
    public void dismiss() {
        dismissWithAnimation();
    }

    @Override
    public void onWarning(Throwable t) {
        // Intentionally ignored.
    }
}
