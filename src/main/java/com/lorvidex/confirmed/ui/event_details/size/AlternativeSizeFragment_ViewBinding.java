/*
 * Connects AlternativeSizeFragment's four view fields to views in its layout and routes taps on
 * the confirm button to onConfirmClicked. unbind undoes both. Every lookup is required, so a
 * layout missing one of the ids fails during binding rather than later with a null field. The
 * confirm view is also kept privately so its listener can still be removed after the fragment's
 * field has been cleared.
 */
package com.lorvidex.confirmed.ui.event_details.size;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvidex.confirmed.ui.BaseFragment_ViewBinding;
import com.lorvidex.confirmed.ui.common.CountdownTextView;
import com.gpshopper.adidas.R;

public class AlternativeSizeFragment_ViewBinding<T extends AlternativeSizeFragment>
    extends BaseFragment_ViewBinding<T> {

  public AlternativeSizeFragment_ViewBinding(final T target, View source) {
    super(target, source);

    target.tvSize = Utils.findRequiredViewAsType(source, R.id.alternative_size_tv_size, "field 'tvSize'",
        TextView.class);
    target.tvMetric = Utils.findRequiredViewAsType(source, R.id.alternative_size_tv_metric, "field 'tvMetric'",
        TextView.class);
    target.tvTimeLeft = Utils.findRequiredViewAsType(source, R.id.alternative_size_tv_time_left,
        "field 'tvTimeLeft'", CountdownTextView.class);
    View view = Utils.findRequiredView(source, R.id.alternative_size_btn_confirm, "field 'btnConfirm' and method 'onConfirmClicked'");
    target.btnConfirm = view;
    btnConfirmView = view;
    // The debouncing listener ignores a tap that follows the previous one too closely, so a double
    // tap does not start two subscriptions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirmClicked();
      }
    });
  }

  @Override public void unbind() {
    // Taking a local copy first keeps the fragment reachable for the nulling below, even if the
    // base unbind clears the shared target field.
    T target = this.target;

    super.unbind();

    target.tvSize = null;
    target.tvMetric = null;
    target.tvTimeLeft = null;
    target.btnConfirm = null;

    // Removing the listener drops the anonymous class's reference to the fragment, so the button
    // no longer keeps it alive.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }

  private View btnConfirmView;
}
