/*
 * Binds the description text and the Got It button of the confirmed summary fragment, and routes
 * button clicks to onGotItClicked.
 */
package com.lorvidex.confirmed.ui.event_details.zone;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gpshopper.adidas.R;

public class ConfirmedSummaryFragment_ViewBinding<T extends ConfirmedSummaryFragment> extends BasePickupLocationFragment_ViewBinding<T> {
  private View gotItView;

  public ConfirmedSummaryFragment_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.confirmed_summary_tv_description, "field 'tvDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirmed_summary_btn_got_it, "field 'btnGotIt' and method 'onGotItClicked'");
    target.btnGotIt = view;
    // Kept apart from the target field so unbind can still remove the listener after that field is
    // nulled.
    gotItView = view;
    // The debouncing listener drops a second click arriving in the same frame, so a double tap
    // calls onGotItClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGotItClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.tvDescription = null;
    target.btnGotIt = null;

    // Removing the listener drops its reference to the target.
    gotItView.setOnClickListener(null);
    gotItView = null;
  }
}
