/*
 * Copies the views of an event list row into its holder. bind looks up the header, image holder
 * and image by id, casts each to its field's type and assigns it, and unbind clears all three
 * fields.
 */
package com.lorvidex.confirmed.pages.event.overview.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.gpshopper.adidas.R;

public class EventAdapter$ViewHolder$$ViewBinder<T extends EventAdapter.ViewHolder> implements ButterKnife.ViewBinder<T>
{
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source)
  {
    View view;
    view = finder.findRequiredView(source, R.id.header, "field \'_header\'");
    target._header = finder.castView(view, R.id.header, "field \'_header\'");
    view = finder.findRequiredView(source, R.id.image_holder, "field \'_imageHolder\'");
    target._imageHolder = finder.castView(view, R.id.image_holder, "field \'_imageHolder\'");
    // The image id comes from a separate library's resource class, unlike the other two ids.
    view = finder.findRequiredView(source, com.lorvidex.sso_lib.R.id.image, "field \'_image\'");
    target._image = finder.castView(view, com.lorvidex.sso_lib.R.id.image, "field \'_image\'");
  }

  @Override public void unbind(T target)
  {
    target._header = null;
    target._imageHolder = null;
    target._image = null;
  }
}
