/*
 * Binds ErrorLayout's four child views by id and wires the button's clicks to onTryAgainClicked;
 * unbind undoes both.
 */
package com.lorvidex.confirmed.ui.error_screens;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvidex.confirmed.ui.common.AdidasTextView;
import com.gpshopper.adidas.R;

public class ErrorLayout_ViewBinding<T extends ErrorLayout> implements Unbinder {
  protected T target;

  private View confirmBtnView;

  public ErrorLayout_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, so the
    // inflated layout must contain all four ids.
    target.errorImage = Utils.findRequiredViewAsType(source, R.id.error_screen_img, "field 'errorImage'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.error_screen_title, "field 'titleTv'", AdidasTextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.error_screen_description, "field 'descTv'", AdidasTextView.class);
    view = Utils.findRequiredView(source, R.id.error_screen_btn, "field 'confirmBtn' and method 'onTryAgainClicked'");
    target.confirmBtn = Utils.castView(view, R.id.error_screen_btn, "field 'confirmBtn'", Button.class);
    // Kept so unbind can remove the listener even after target.confirmBtn has been nulled.
    confirmBtnView = view;
    // The debouncing listener suppresses rapid repeat clicks before it calls the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTryAgainClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.errorImage = null;
    target.titleTv = null;
    target.descTv = null;
    target.confirmBtn = null;

    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;

    this.target = null;
  }
}
