/*
 * A full-screen translucent dialog that asks the user to confirm or cancel. Its content is
 * inflated and bound in onCreate, and the window background is mostly opaque black. When the
 * cityChange flag is set, the default text from the layout is replaced with localized city-change
 * wording. Each button closes the dialog and then calls the matching abstract callback that
 * subclasses implement.
 */
package com.lorvidex.confirmed.pages.event.details.city.ui.dialogs;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageButton;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageTextView;
import com.gpshopper.adidas.R;

import com.lorvidex.confirmed.utils.managers.LanguageManager;
import o.HostActivity;

public abstract class CityChangeDialog extends Dialog {

    /**
     * Fixed at construction time; when false, the text and button label from dialog_city_change
     * are left unchanged.
     */
    private final boolean cityChange;

    @BindView(R.id.change_city_text)
    protected MultiLanguageTextView _changeCityText;
    @BindView(R.id.btn_confirm)
    protected MultiLanguageButton _confirmButton;

    public CityChangeDialog(HostActivity context, boolean mod) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        cityChange = mod;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_city_change, null);
        // The views are bound against the inflated view before it becomes the content, so the
        // fields are set by the time the flag check below runs.
        ButterKnife.bind(this, contentView);
        setContentView(contentView);

        Drawable colorDrawable = new ColorDrawable(Color.BLACK);
        // Alpha 236 out of 255 makes the black roughly 93% opaque.
        colorDrawable.setAlpha(236);
        getWindow().setBackgroundDrawable(colorDrawable);

        if (cityChange) {
            // Two localized strings joined by one space.
            _changeCityText.setText(LanguageManager.getStringById("zone_confirm_city_change") + " " + LanguageManager.getStringById("zone_confirm_city_change_size"));
            _confirmButton.setText(LanguageManager.getStringById("zone_confirm_city_change_ok_size_btn"));
        }

    }

    @OnClick(R.id.btn_cancel)
    protected void onCancelButtonClick() {
        // The dialog is dismissed before the callback runs, so the callback sees the dialog
        // already closed.
        dismiss();
        onCancel();
    }

    @OnClick(R.id.btn_confirm)
    protected void onConfirmButtonClick() {
        dismiss();
        onConfirm();
    }

    public abstract void onConfirm();
    public abstract void onCancel();

}
