/*
 * Binds the load-failure page's gallery, about button with its click handler, title and body after
 * the base views, and nulls them on unbind.
 */
package com.lorvidex.confirmed.pages.event.details.pageviews;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gpshopper.adidas.R;

public class EventLoadFailPageView$$ViewBinder<T extends EventLoadFailPageView> extends EventDetailsBasePageView$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.gallery, "field '_gallery'");
    target._gallery = finder.castView(view, R.id.gallery, "field '_gallery'");
    // The about button's clicks pass through a debouncing listener to onAboutButtonClick.
    view = finder.findRequiredView(source, R.id.about_button, "field '_aboutButton' and method 'onAboutButtonClick'");
    target._aboutButton = finder.castView(view, R.id.about_button, "field '_aboutButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onAboutButtonClick();
      }
    });
    // The title id comes from the sso_lib resource class, not the app's own R.
    view = finder.findRequiredView(source, com.lorvidex.sso_lib.R.id.title, "field '_titleLabel'");
    target._titleLabel = finder.castView(view, com.lorvidex.sso_lib.R.id.title, "field '_titleLabel'");
    view = finder.findRequiredView(source, R.id.body, "field '_bodyLabel'");
    target._bodyLabel = finder.castView(view, R.id.body, "field '_bodyLabel'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // The subclass fields are cleared after the base unbind has run.
    target._gallery = null;
    target._aboutButton = null;
    target._titleLabel = null;
    target._bodyLabel = null;
  }
}
