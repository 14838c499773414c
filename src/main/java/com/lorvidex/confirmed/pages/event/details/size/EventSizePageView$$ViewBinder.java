/*
 * Binds the size page's views by id into the page's fields and routes the save button's clicks to
 * the page's save handler, then clears those fields again on unbind. bind must run before the page
 * touches any of these fields. Each lookup is a required one, so a layout that lacks one of the
 * ids fails during bind instead of leaving a null field behind.
 */
package com.lorvidex.confirmed.pages.event.details.size;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvidex.confirmed.pages.event.details.size.ui.SizeContainer;
import com.lorvidex.confirmed.pages.event.ui.EventHeader;
import com.lorvidex.confirmed.ui.form.SelectFieldWrapper;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageButton;
import com.gpshopper.adidas.R;

public class EventSizePageView$$ViewBinder<T extends EventSizePageView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_scroll_view, "field '_mainScrollView'");
    target._mainScrollView = finder.castView(view, R.id.main_scroll_view, "field '_mainScrollView'");
    view = finder.findRequiredView(source, R.id.header, "field '_header'");
    target._header = finder.castView(view, R.id.header, "field '_header'");
    view = finder.findRequiredView(source, R.id.metric_field, "field '_metricFieldWrapper'");
    target._metricFieldWrapper = finder.castView(view, R.id.metric_field, "field '_metricFieldWrapper'");
    view = finder.findRequiredView(source, R.id.size_container, "field '_sizeContainer'");
    target._sizeContainer = finder.castView(view, R.id.size_container, "field '_sizeContainer'");
    view = finder.findRequiredView(source, R.id.range_container, "field '_rangeContainer'");
    target._rangeContainer = finder.castView(view, R.id.range_container, "field '_rangeContainer'");
    view = finder.findRequiredView(source, R.id.savesize_button, "field '_saveSizeButton' and method 'onSaveSizeButtonClick'");
    target._saveSizeButton = finder.castView(view, R.id.savesize_button, "field '_saveSizeButton'");
    // The debouncing listener filters out rapid repeated clicks, so a double tap does not start
    // the save handler twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onSaveSizeButtonClick();
      }
    });
  }

  /**
   * Drops every bound view reference so the page stops holding views that are being torn down; the
   * click listener stays on the button itself.
   */
  @Override public void unbind(T target) {
    target._mainScrollView = null;
    target._header = null;
    target._metricFieldWrapper = null;
    target._sizeContainer = null;
    target._rangeContainer = null;
    target._saveSizeButton = null;
  }
}
