/*
 * Extends the full-screen info dialog binding with three labels of a CitySignedUpDialog. bind
 * first lets the parent binding attach its views, then looks up the title, in-zone and not-in-zone
 * labels by id. unbind mirrors this, clearing the parent's fields before its own.
 */
package com.lorvidex.confirmed.pages.event.details.city.ui.dialogs;

import android.view.View;

import com.lorvidex.confirmed.ui.dialogs.FullScreenInfoDialog_ViewBinding;
import com.lorvidex.confirmed.ui.paging.ViewBinderBase;
import com.gpshopper.adidas.R;

public class CitySignedUpDialog_ViewBinding<T extends CitySignedUpDialog> extends FullScreenInfoDialog_ViewBinding<T> {
  public CitySignedUpDialog_ViewBinding(T target, View source) {
    super(target, source);
  }

  @Override public void bind(final ViewBinderBase.Finder finder, final T target, Object source) {
    // Calling super keeps the parent's fields bound as well; without it, this call would set only
    // the three labels below.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.title_label, "field '_titleLabel'");
    target._titleLabel = finder.castView(view, R.id.title_label, "field '_titleLabel'");
    view = finder.findRequiredView(source, R.id.inzone_label, "field '_inZoneLabel'");
    target._inZoneLabel = finder.castView(view, R.id.inzone_label, "field '_inZoneLabel'");
    view = finder.findRequiredView(source, R.id.notinzone_label, "field '_notInZoneLabel'");
    target._notInZoneLabel = finder.castView(view, R.id.notinzone_label, "field '_notInZoneLabel'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target._titleLabel = null;
    target._inZoneLabel = null;
    target._notInZoneLabel = null;
  }
}
