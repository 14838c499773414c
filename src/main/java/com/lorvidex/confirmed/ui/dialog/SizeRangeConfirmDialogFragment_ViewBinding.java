/*
 * Binds the five size labels of SizeRangeConfirmDialogFragment and attaches click listeners to its
 * change-size and OK buttons, after the parent constructor has bound the base dialog views. The
 * buttons have no fields on the fragment; they are kept only in this binding so unbind can detach
 * their listeners.
 */
package com.lorvidex.confirmed.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gpshopper.adidas.R;

public class SizeRangeConfirmDialogFragment_ViewBinding<T extends com.lorvidex.confirmed.ui.dialog.SizeRangeConfirmDialogFragment> extends com.lorvidex.confirmed.ui.dialog.BaseDialogFragment_ViewBinding<T> {
  private View changeSizeButtonView;

  private View okButtonView;

  public SizeRangeConfirmDialogFragment_ViewBinding(final T target, View source) {
    super(target, source);
    target.tvSize1 = Utils.findRequiredViewAsType(source, R.id.confirm_size_range_tv_size_1, "field 'tvSize1'", TextView.class);
    target.tvSize2 = Utils.findRequiredViewAsType(source, R.id.confirm_size_range_tv_size_2, "field 'tvSize2'", TextView.class);
    target.tvSize3 = Utils.findRequiredViewAsType(source, R.id.confirm_size_range_tv_size_3, "field 'tvSize3'", TextView.class);
    target.tvSize4 = Utils.findRequiredViewAsType(source, R.id.confirm_size_range_tv_size_4, "field 'tvSize4'", TextView.class);
    target.tvSize5 = Utils.findRequiredViewAsType(source, R.id.confirm_size_range_tv_size_5, "field 'tvSize5'", TextView.class);
    // The change-size button is the one routed to onNegativeButtonClicked, and OK to
    // onPositiveButtonClicked; a missing view fails with an error that names the method.
    View changeSizeButton = Utils.findRequiredView(source, R.id.confirm_size_range_btn_change_size, "method 'onNegativeButtonClicked'");
    changeSizeButtonView = changeSizeButton;
    changeSizeButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNegativeButtonClicked();
      }
    });
    View okButton = Utils.findRequiredView(source, R.id.confirm_size_range_btn_ok, "method 'onPositiveButtonClicked'");
    okButtonView = okButton;
    okButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPositiveButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied before the parent unbind so the label fields can still be nulled after it; detaching
    // the listeners drops their captured fragment reference.
    T target = this.target;
    super.unbind();
    target.tvSize1 = null;
    target.tvSize2 = null;
    target.tvSize3 = null;
    target.tvSize4 = null;
    target.tvSize5 = null;

    changeSizeButtonView.setOnClickListener(null);
    changeSizeButtonView = null;

    okButtonView.setOnClickListener(null);
    okButtonView = null;
  }
}
