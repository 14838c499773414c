package com.lorvidex.confirmed.pages.event_details.pickup;

import android.view.View;

import butterknife.ButterKnife;

import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.ui.navigation.ToolBar;

/**
 * Binds the toolbar. findRequiredView fails if the layout has no R.id.toolbar, and unbind sets the
 * field back to null.
 */
public class PickupPageDialog$$ViewBinder<T extends PickupPageDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field '_toolBar'");
        target._toolBar = (ToolBar) finder.castView(view, R.id.toolbar, "field '_toolBar'");
    }

    @Override
    public void unbind(T target) {
        target._toolBar = null;
    }
}
