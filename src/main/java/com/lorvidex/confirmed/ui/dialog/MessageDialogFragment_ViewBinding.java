/*
 * Binds the message dialog's three text views and three buttons onto a MessageDialogFragment and
 * wires each button to its click method, on top of the base dialog bindings made by the parent
 * constructor. unbind reverses this, clearing every field and listener so the views no longer hold
 * the fragment through the listeners' captured target.
 */
package com.lorvidex.confirmed.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvidex.confirmed.ui.common.AdidasButton;
import com.gpshopper.adidas.R;

public class MessageDialogFragment_ViewBinding<T extends com.lorvidex.confirmed.ui.dialog.MessageDialogFragment>
    extends com.lorvidex.confirmed.ui.dialog.BaseDialogFragment_ViewBinding<T> {

  private View positiveButtonView;

  private View negativeButtonView;

  private View extraButtonView;

  public MessageDialogFragment_ViewBinding(final T target, View source) {
    super(target, source);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.message_dialog_tv_title, "field 'tvTitle'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.message_dialog_tv_description, "field 'tvDescription'", TextView.class);
    target.tvWarning = Utils.findRequiredViewAsType(source, R.id.message_dialog_tv_warning, "field 'tvWarning'", TextView.class);
    // Each button is looked up once as a plain View, then castView checks that it is the custom
    // button type of the field; the same View is kept for detaching its listener later.
    View positiveButton = Utils.findRequiredView(source, R.id.message_dialog_btn_pos, "field 'btnPositive' and method 'onPositiveButtonClicked'");
    target.btnPositive = Utils.castView(positiveButton, R.id.message_dialog_btn_pos, "field 'btnPositive'", AdidasButton.class);
    positiveButtonView = positiveButton;
    // DebouncingOnClickListener ignores a click that arrives before the main thread has re-enabled
    // it after the previous one, so a quick double tap calls onPositiveButtonClicked once.
    positiveButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPositiveButtonClicked();
      }
    });
    View negativeButton = Utils.findRequiredView(source, R.id.message_dialog_btn_neg, "field 'btnNegative' and method 'onNegativeButtonClicked'");
    target.btnNegative = Utils.castView(negativeButton, R.id.message_dialog_btn_neg, "field 'btnNegative'", AdidasButton.class);
    negativeButtonView = negativeButton;
    negativeButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNegativeButtonClicked();
      }
    });
    View extraButton = Utils.findRequiredView(source, R.id.message_dialog_btn_extra, "field 'btnExtra' and method 'onExtraButtonClicked'");
    target.btnExtra = Utils.castView(extraButton, R.id.message_dialog_btn_extra, "field 'btnExtra'", AdidasButton.class);
    extraButtonView = extraButton;
    extraButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onExtraButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied before the parent unbind, which runs first, so the fields below can
    // still be cleared.
    T target = this.target;
    super.unbind();
    target.tvTitle = null;
    target.tvDescription = null;
    target.tvWarning = null;
    target.btnPositive = null;
    target.btnNegative = null;
    target.btnExtra = null;

    positiveButtonView.setOnClickListener(null);
    positiveButtonView = null;

    negativeButtonView.setOnClickListener(null);
    negativeButtonView = null;

    extraButtonView.setOnClickListener(null);
    extraButtonView = null;
  }
}
