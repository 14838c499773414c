/*
 * Binds the sign-up-closed page's gallery, title label and about button after the base binder's
 * fields are attached. About-button clicks go through a DebouncingOnClickListener to the page's
 * handler, and unbind nulls the three fields.
 */
package com.lorvidex.confirmed.pages.event.details.pageviews;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvidex.confirmed.pages.event.details.ui.PhotoGallery;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageButton;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageTextView;
import com.gpshopper.adidas.R;

public class EventSignUpClosedPageView$$ViewBinder<T extends com.lorvidex.confirmed.pages.event.details.pageviews.EventSignUpClosedPageView> extends com.lorvidex.confirmed.pages.event.details.pageviews.EventDetailsBasePageView$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.gallery, "field '_gallery'");
    target._gallery = finder.castView(view, R.id.gallery, "field '_gallery'");
    // The title id comes from the sso_lib resource class, not the app's R, so the layout must use
    // that library's id.
    view = finder.findRequiredView(source, com.lorvidex.sso_lib.R.id.title, "field '_titleLabel'");
    target._titleLabel = finder.castView(view, com.lorvidex.sso_lib.R.id.title, "field '_titleLabel'");
    // The about button is found once and serves as both the field and the click target.
    view = finder.findRequiredView(source, R.id.about_button, "field '_aboutButton' and method 'onAboutButtonClick'");
    target._aboutButton = finder.castView(view, R.id.about_button, "field '_aboutButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onAboutButtonClick();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target._gallery = null;
    target._titleLabel = null;
    target._aboutButton = null;
  }
}
