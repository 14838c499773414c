/*
 * Binds SizeSelectorFragment's seven view fields to required views in its layout. It also wires
 * two click handlers: the metrics container calls onMetricsSpinnerContainerClicked and the select
 * button calls onSizeSelectClicked. Every lookup is required, so a missing id fails during
 * binding. The two clickable views are also kept privately, so unbind can remove their listeners
 * after the fragment's fields are set to null.
 */
package com.lorvidex.confirmed.ui.event_details.size;

import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvidex.confirmed.ui.BaseFragment_ViewBinding;
import com.gpshopper.adidas.R;

public class SizeSelectorFragment_ViewBinding<T extends SizeSelectorFragment>
    extends BaseFragment_ViewBinding<T> {

  public SizeSelectorFragment_ViewBinding(final T target, View source) {
    super(target, source);

    // A single local is reused for both clickable lookups, and each result is stored in its own
    // field before the local is overwritten.
    View view;
    view = Utils.findRequiredView(source, R.id.size_selector_metrics_spinner_container, "field 'metricsSpinnerContainer' and method 'onMetricsSpinnerContainerClicked'");
    target.metricsSpinnerContainer = view;
    metricsContainerView = view;
    // The debounced listeners drop a tap that follows the previous one too closely, so one burst
    // of taps triggers one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMetricsSpinnerContainerClicked();
      }
    });

    target.metricsSpinner = Utils.findRequiredViewAsType(source, R.id.size_selector_metrics_spinner, "field 'metricsSpinner'", AppCompatSpinner.class);
    target.metricsSpinnerImg = Utils.findRequiredView(source, R.id.size_selector_metrics_spinner_img, "field 'metricsSpinnerImg'");
    // Binding fails here unless the layout's view with this id is a SizeList.
    target.sizeList = Utils.findRequiredViewAsType(source, R.id.size_selector_size_list, "field 'sizeList'", SizeList.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.size_selector_tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.size_selector_tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.size_selector_btn_select, "field 'btnSelectSize' and method 'onSizeSelectClicked'");
    target.btnSelectSize = view;
    btnSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSizeSelectClicked();
      }
    });
  }

  @Override public void unbind() {
    // Taking a local copy first keeps the fragment reachable for the nulling below, even if the
    // base unbind clears the shared target field.
    T target = this.target;

    super.unbind();

    target.metricsSpinnerContainer = null;
    target.metricsSpinner = null;
    target.metricsSpinnerImg = null;
    target.sizeList = null;
    target.tvProductName = null;
    target.tvPrice = null;
    target.btnSelectSize = null;

    // Removing both listeners drops the anonymous classes' references to the fragment, so no view
    // keeps it alive.
    metricsContainerView.setOnClickListener(null);
    metricsContainerView = null;
    btnSelectView.setOnClickListener(null);
    btnSelectView = null;
  }

  private View metricsContainerView;

  private View btnSelectView;
}
