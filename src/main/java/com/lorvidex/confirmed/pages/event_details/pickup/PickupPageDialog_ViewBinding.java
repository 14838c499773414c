/*
 * Binds the pickup dialog's toolbar, the app's own ToolBar widget, into its _toolBar field, and
 * clears it on unbind.
 */
package com.lorvidex.confirmed.pages.event_details.pickup;

import com.lorvidex.confirmed.ui.paging.ViewBinderBase;

import android.view.View;


import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.ui.navigation.ToolBar;

public class PickupPageDialog_ViewBinding<T extends PickupPageDialog> extends ViewBinderBase<T> {
  public PickupPageDialog_ViewBinding(T target, View source) {
    super(target, source);
  }

    @Override
    public void bind(ViewBinderBase.Finder finder, T target, Object source) {
        View view;
        // The field is assigned only here, so the dialog must be bound before it touches _toolBar.
        view = finder.findRequiredView(source, R.id.toolbar, "field '_toolBar'");
        target._toolBar = (ToolBar) finder.castView(view, R.id.toolbar, "field '_toolBar'");
    }

    @Override
    public void unbind(T target) {
        target._toolBar = null;
    }
}
