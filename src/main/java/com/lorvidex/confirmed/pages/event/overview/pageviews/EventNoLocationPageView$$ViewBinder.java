/*
 * Binds the no-location page's enable button and routes its clicks to onEnableButtonClick; unbind
 * clears the field but leaves the click listener on the view.
 */
package com.lorvidex.confirmed.pages.event.overview.pageviews;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gpshopper.adidas.R;

public class EventNoLocationPageView$$ViewBinder<T extends EventNoLocationPageView> implements ButterKnife.ViewBinder<T>
{
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source)
  {
    View view;
    view = finder.findRequiredView(source, R.id.enable_button, "field \'_enableButton\' and method \'onEnableButtonClick\'");
    target._enableButton = finder.castView(view, R.id.enable_button, "field \'_enableButton\'");
    // Drops clicks that arrive in quick succession after one it has accepted.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onEnableButtonClick();
      }
    });
  }

  @Override public void unbind(T target)
  {
    target._enableButton = null;
  }
}
