/*
 * Binds DateDialogFragment's date picker and routes both the OK and Cancel buttons to its single
 * onViewClicked handler, which tells them apart by view id. The parent constructor runs first, so
 * the base dialog views are bound as well.
 */
package com.lorvidex.confirmed.ui.dialog;

import android.view.View;
import android.widget.DatePicker;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gpshopper.adidas.R;

public class DateDialogFragment_ViewBinding<T extends com.lorvidex.confirmed.ui.dialog.DateDialogFragment> extends com.lorvidex.confirmed.ui.dialog.BaseDialogFragment_ViewBinding<T> {
  private View cancelButtonView;

  private View okButtonView;

  public DateDialogFragment_ViewBinding(final T target, View source) {
    super(target, source);
    // findRequiredViewAsType fails with an error naming this field if the view is absent or is not
    // a DatePicker.
    target.datePicker = Utils.findRequiredViewAsType(source, R.id.date_dialog_picker, "field 'datePicker'", DatePicker.class);
    View cancelButton = Utils.findRequiredView(source, R.id.date_dialog_cancel, "method 'onViewClicked'");
    cancelButtonView = cancelButton;
    cancelButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View okButton = Utils.findRequiredView(source, R.id.date_dialog_ok, "method 'onViewClicked'");
    okButtonView = okButton;
    okButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied before the parent unbind so it can still be cleared afterwards;
    // removing the listeners drops their captured reference to the fragment.
    T target = this.target;
    super.unbind();
    target.datePicker = null;

    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;

    okButtonView.setOnClickListener(null);
    okButtonView = null;
  }
}
