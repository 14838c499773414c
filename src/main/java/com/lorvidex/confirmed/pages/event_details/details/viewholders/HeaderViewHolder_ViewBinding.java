/*
 * Binds the header row of the event details list: title, price, a size button and label, a
 * more-info button, an info label, a description and a size category label. All eight are required
 * and cast to their fields' types. No click listeners are attached here, and unbind sets all eight
 * fields back to null.
 */
package com.lorvidex.confirmed.pages.event_details.details.viewholders;

import com.lorvidex.confirmed.ui.paging.ViewBinderBase;

import android.view.View;


import com.lorvidex.confirmed.R;

public class HeaderViewHolder_ViewBinding<T extends HeaderViewHolder> extends ViewBinderBase<T> {
  public HeaderViewHolder_ViewBinding(T target, View source) {
    super(target, source);
  }

  @Override public void bind(ViewBinderBase.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field \'_titleLabel\'");
    target._titleLabel = finder.castView(view, R.id.title, "field \'_titleLabel\'");
    view = finder.findRequiredView(source, R.id.price, "field \'_priceLabel\'");
    target._priceLabel = finder.castView(view, R.id.price, "field \'_priceLabel\'");
    // The size button and its label are separate views: _sizeButton comes from size_button and
    // _sizeLabel from size_label.
    view = finder.findRequiredView(source, R.id.size_button, "field \'_sizeButton\'");
    target._sizeButton = finder.castView(view, R.id.size_button, "field \'_sizeButton\'");
    view = finder.findRequiredView(source, R.id.size_label, "field \'_sizeLabel\'");
    target._sizeLabel = finder.castView(view, R.id.size_label, "field \'_sizeLabel\'");
    // The more-info button is only stored; this binding does not attach a click handler to it.
    view = finder.findRequiredView(source, R.id.more_info_button, "field \'_moreInfoButton\'");
    target._moreInfoButton = finder.castView(view, R.id.more_info_button, "field \'_moreInfoButton\'");
    view = finder.findRequiredView(source, R.id.info_label, "field \'_infoLabel\'");
    target._infoLabel = finder.castView(view, R.id.info_label, "field \'_infoLabel\'");
    // _descriptionLabel uses the id description, which the summary page binding also uses; each
    // binding looks it up only within its own source.
    view = finder.findRequiredView(source, R.id.description, "field \'_descriptionLabel\'");
    target._descriptionLabel = finder.castView(view, R.id.description, "field \'_descriptionLabel\'");
    view = finder.findRequiredView(source, R.id.size_category, "field \'_sizeCategoryLabel\'");
    target._sizeCategoryLabel = finder.castView(view, R.id.size_category, "field \'_sizeCategoryLabel\'");
  }

  @Override public void unbind(T target) {
    target._titleLabel = null;
    target._priceLabel = null;
    target._sizeButton = null;
    target._sizeLabel = null;
    target._moreInfoButton = null;
    target._infoLabel = null;
    target._descriptionLabel = null;
    target._sizeCategoryLabel = null;
  }
}
