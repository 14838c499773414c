/*
 * Binds the two text views of one clock digit, found by the ids top_item and item and cast to
 * CustomTextView, and clears both on unbind.
 */
package com.lorvidex.confirmed.pages.event_details.claim.ui;

import com.lorvidex.confirmed.ui.paging.ViewBinderBase;

import android.view.View;


import com.lorvidex.confirmed.R;

import temple.core.ui.CustomTextView;

/**
 * Helper class for binding the views
 */
public class ClockDigit_ViewBinding<T extends ClockDigit> extends ViewBinderBase<T>
{
  public ClockDigit_ViewBinding(T target, View source) {
    super(target, source);
  }

    @Override
    public void bind(ViewBinderBase.Finder finder, T target, Object source)
    {
        // Both views go through findRequiredView, and each cast to CustomTextView happens in a
        // single expression per field.
        target._topItem = (CustomTextView) finder.castView((View) finder.findRequiredView(source, R.id.top_item, "field '_topItem'"), R.id.top_item, "field '_topItem'");
        target._item = (CustomTextView) finder.castView((View) finder.findRequiredView(source, R.id.item, "field '_item'"), R.id.item, "field '_item'");
    }

    @Override
    public void unbind(T target)
    {
        target._topItem = null;
        target._item = null;
    }
}
