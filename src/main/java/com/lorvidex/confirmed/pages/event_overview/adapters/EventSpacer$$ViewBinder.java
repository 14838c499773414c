package com.lorvidex.confirmed.pages.event_overview.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.ui.PatternedImage;

public class EventSpacer$$ViewBinder<T extends EventSpacer> implements ButterKnife.ViewBinder<T> 
{
	@Override
	public void bind(ButterKnife.Finder finder, T target, Object source)
	{
		View view;
		// Both spacer views are required, so a layout missing either one makes binding throw.
		view = finder.findRequiredView(source, R.id.right_spacer, "field '_rightSpacer'");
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
