/*
 * Binds the size selection page: a scroll view, a size container, product name, price, unisex and
 * metric texts, a down arrow, a save button and a clickable metric container. Save button clicks
 * call onSaveSizeButtonClick and metric container clicks call onMetricClick, both through
 * debouncing listeners. bind must run before the page reads any of these fields, and unbind nulls
 * all nine.
 */
package com.lorvidex.confirmed.pages.event_details.size_select;

import com.lorvidex.confirmed.ui.paging.ViewBinderBase;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.internal.DebouncingOnClickListener;

import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.pages.event_details.size_select.ui.SizeContainer;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageButton;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageTextView;

public class SizeSelectPageView_ViewBinding<T extends SizeSelectPageView> extends ViewBinderBase<T> {
  public SizeSelectPageView_ViewBinding(T target, View source) {
    super(target, source);
  }

  @Override public void bind(final ViewBinderBase.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_scroll_view, "field '_mainScrollView'");
    target._mainScrollView = finder.castView(view, R.id.main_scroll_view, "field '_mainScrollView'");
    // The size container is the app's SizeContainer view, and it has its own binding for the list
    // and selected-size text inside it.
    view = finder.findRequiredView(source, R.id.size_container, "field '_sizeContainer'");
    target._sizeContainer = finder.castView(view, R.id.size_container, "field '_sizeContainer'");
    // The save button is stored on the page, and the same view then gets the listener that
    // forwards clicks to onSaveSizeButtonClick.
    view = finder.findRequiredView(source, R.id.savesize_button, "field '_saveSizeButton' and method 'onSaveSizeButtonClick'");
    target._saveSizeButton = finder.castView(view, R.id.savesize_button, "field '_saveSizeButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSaveSizeButtonClick();
      }
    });
    view = finder.findRequiredView(source, R.id.product_name_text, "field '_producNameText'");
    target._producNameText = finder.castView(view, R.id.product_name_text, "field '_producNameText'");
    view = finder.findRequiredView(source, R.id.price_text, "field '_priceText'");
    target._priceText = finder.castView(view, R.id.price_text, "field '_priceText'");
    view = finder.findRequiredView(source, R.id.unisex_text, "field '_unisexText'");
    target._unisexText = finder.castView(view, R.id.unisex_text, "field '_unisexText'");
    view = finder.findRequiredView(source, R.id.metric_text, "field '_metricText'");
    target._metricText = finder.castView(view, R.id.metric_text, "field '_metricText'");
    view = finder.findRequiredView(source, R.id.arrow_down, "field '_arrowDown'");
    target._arrowDown = finder.castView(view, R.id.arrow_down, "field '_arrowDown'");
    // The whole metric container is made clickable, not just the metric text or arrow, so a tap
    // anywhere in it reaches onMetricClick.
    view = finder.findRequiredView(source, R.id.metric_container, "field '_metricContainer' and method 'onMetricClick'");
    // Stored without a cast, so this field is a plain View.
    target._metricContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onMetricClick();
      }
    });
  }

  /**
   * The listeners remain attached to their views after these fields are cleared.
   */
  @Override public void unbind(T target) {
    target._mainScrollView = null;
    target._sizeContainer = null;
    target._saveSizeButton = null;
    target._producNameText = null;
    target._priceText = null;
    target._unisexText = null;
    target._metricText = null;
    target._arrowDown = null;
    target._metricContainer = null;
  }
}
