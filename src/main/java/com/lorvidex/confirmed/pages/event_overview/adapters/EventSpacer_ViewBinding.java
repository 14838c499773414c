/*
 * Binds the two spacer views of an EventSpacer into its fields by id, and unbind clears both
 * references.
 */
package com.lorvidex.confirmed.pages.event_overview.adapters;

import android.view.View;

import com.lorvidex.confirmed.ui.paging.ViewBinderBase;

import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.ui.PatternedImage;

/**
 * Has no state of its own, and both views are written directly into the target's fields.
 */
public class EventSpacer_ViewBinding<T extends EventSpacer> extends ViewBinderBase<T> 
{
  public EventSpacer_ViewBinding(T target, View source) {
    super(target, source);
  }

	@Override
	public void bind(ViewBinderBase.Finder finder, T target, Object source)
	{
		View view;
		// Both spacer views are required, so a layout missing either one makes binding throw.
		view = finder.findRequiredView(source, R.id.right_spacer, "field '_rightSpacer'");
		// The right spacer is looked up first, so its field is already set if the left one then
		// turns out to be missing.
		target._rightSpacer = finder.castView(view, R.id.right_spacer, "field '_rightSpacer'");
		view = finder.findRequiredView(source, R.id.left_spacer, "field '_leftSpacer'");
		target._leftSpacer = finder.castView(view, R.id.left_spacer, "field '_leftSpacer'");
	}

	@Override
	public void unbind(T target)
	{
		target._rightSpacer = null;
		target._leftSpacer = null;
	}
}
