/*
 * Lets the user choose a size within a size system: a spinner lists the SizeOption systems and a
 * SizeList shows the stock sizes for the current one. The presenter fills the screen through
 * showSizes, showSizeOptions and showMessage. Choosing another system in the spinner is reported
 * back through selectMetric. The select button pairs the spinner's current system with SizeList's
 * selected stock and passes both to onSizeSelected, and activity results go to the presenter as
 * well.
 */
package com.lorvidex.confirmed.ui.event_details.size;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatSpinner;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvidex.confirmed.data.models.ProductStock;
import com.lorvidex.confirmed.data.models.SizeOption;
import com.lorvidex.confirmed.ui.PresenterFragment;
import com.lorvidex.confirmed.ui.common.CatalogSection;
import com.gpshopper.adidas.R;

import java.util.List;

public class SizeSelectorFragment
    extends PresenterFragment<SizeSelectorPresenter>
    implements SizeSelectorView {
  @Override protected View createContentView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    getPresenter().setView(this);

    // The root view is kept so showSizes can make it visible; onDestroyView drops the reference so
    // a destroyed view isn't held.
    rootView = inflater.inflate(R.layout.fragment_size_selector, container, false);
    return rootView;
  }

  private View rootView;

  @Override public void onDestroyView() {
    super.onDestroyView();
    rootView = null;
  }

  @BindView(R.id.size_selector_metrics_spinner_container)
  View metricsSpinnerContainer;

  @BindView(R.id.size_selector_metrics_spinner)
  AppCompatSpinner metricsSpinner;

  @BindView(R.id.size_selector_metrics_spinner_img)
  View metricsSpinnerImg;

  @BindView(R.id.size_selector_size_list)
  SizeList sizeList;

  @BindView(R.id.size_selector_tv_product_name)
  TextView tvProductName;

  @BindView(R.id.size_selector_tv_price)
  TextView tvPrice;

  @BindView(R.id.size_selector_btn_select)
  View btnSelectSize;

  @Override public void showProgress() {
    super.showProgress();

    if (btnSelectSize != null) {
      btnSelectSize.setEnabled(false);
    }
  }

  @Override public void hideProgress() {
    super.hideProgress();

    if (btnSelectSize != null) {
      btnSelectSize.setEnabled(true);
    }
  }

  @Override public void showSizes(SizeOption selectedMetric, final List<SizeOption> metrics) {
    rootView.setVisibility(View.VISIBLE);

    // Only with more than one system is the spinner usable. With one or none, the container and
    // spinner are disabled and the arrow image is removed from layout.
    if (metrics.size() > 1) {
      metricsSpinnerContainer.setEnabled(true);
      metricsSpinner.setEnabled(true);
      metricsSpinnerImg.setVisibility(View.VISIBLE);
    } else {
      metricsSpinnerContainer.setEnabled(false);
      metricsSpinner.setEnabled(false);
      metricsSpinnerImg.setVisibility(View.GONE);
    }

    // A new adapter is built on every call, and each option's label comes from formatSizeLabel
    // with stringProvider.
    final CatalogSection<SizeOption> adapter = new CatalogSection<>(
        metricsSpinner, getContext(), metrics, metric -> metric.formatSizeLabel(stringProvider));
    metricsSpinner.setAdapter(adapter);

    for (int i = 0; i < metrics.size(); i++) {
      SizeOption metric = metrics.get(i);
      // This uses identity, not equals, so selectedMetric must be the same object as an entry in
      // metrics; otherwise the spinner keeps its default position.
      if (metric == selectedMetric) {
        metricsSpinner.setSelection(i);
        break;
      }
    }

    metricsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> spinner, View view, int position,
          long id) {
        // Positions match indexes into metrics because the adapter was built from the same list.
        SizeOption newMetric = metrics.get(position);
        getPresenter().selectMetric(newMetric);
      }

      @Override
      public void onNothingSelected(AdapterView<?> spinner) {
      }
    });
  }

  @Override
  public void showSizeOptions(List<ProductStock> items, SizeOption selectedMetric, int index) {
    // An index of 0 or less means no preference: SizeList's current index is kept but capped at
    // the last item, and anything still negative becomes 0. For example, with 5 items, a previous
    // index of 7 becomes 4, and no previous selection (-1) becomes 0. A positive index is passed
    // through without a cap.
    if (index <= 0) {
      index = Math.min(items.size() - 1, sizeList.getSelectedIndex());
    }

    sizeList.setAdapter(new SizeListAdapter(items, selectedMetric), index < 0 ? 0 : index);
  }

  @Override public void showMessage(String productName, String price) {
    tvProductName.setText(productName);
    tvPrice.setText(price);
  }

  @OnClick(R.id.size_selector_metrics_spinner_container)
  void onMetricsSpinnerContainerClicked() {
    // Tapping anywhere in the container opens the spinner's dropdown, as though the spinner itself
    // had been tapped.
    metricsSpinner.performClick();
  }

  @OnClick(R.id.size_selector_btn_select)
  void onSizeSelectClicked() {
    int metricPos = metricsSpinner.getSelectedItemPosition();
    // The cast holds because showSizes is the only code here that gives the spinner an adapter, so
    // this must not run before showSizes.
    CatalogSection<SizeOption> adapter =
        (CatalogSection<SizeOption>) metricsSpinner.getAdapter();
    SizeOption metric = adapter.getItemAt(metricPos);

    getPresenter().onSizeSelected(sizeList.getSelectedSize(), metric);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Only the request and result codes are forwarded; the result Intent is not passed on.
    getPresenter().onResult(requestCode, resultCode);
  }
}
