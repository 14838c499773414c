/*
 * Binds the two containers of a how-to fragment: the view under bottom_container goes to
 * _bottomLayout and the one under bottom_text goes to _bottomTextLayout. unbind nulls both, so
 * once a T of this binder is unbound it must not use these fields.
 */
package com.lorvidex.confirmed.pages.introduction.howto.fragments;

import android.view.View;
import android.widget.LinearLayout;

import com.lorvidex.confirmed.ui.paging.ViewBinderBase;

import com.lorvidex.confirmed.R;

public class HowtoBaseFragment_ViewBinding<T extends HowtoBaseFragment> extends ViewBinderBase<T>
{
  public HowtoBaseFragment_ViewBinding(T target, View source) {
    super(target, source);
  }

	@Override
	public void bind(final ViewBinderBase.Finder finder, final T target, Object source)
	{
		target._bottomLayout = finder.castView((View) finder.findRequiredView(source, R.id.bottom_container, "field '_bottomLayout'"), R.id.bottom_container, "field '_bottomLayout'");
		target._bottomTextLayout = finder.castView((View) finder.findRequiredView(source, R.id.bottom_text, "field '_bottomTextLayout'"), R.id.bottom_text, "field '_bottomTextLayout'");
	}

	@Override
	public void unbind(T target)
	{
		target._bottomLayout = null;
		target._bottomTextLayout = null;
	}
}
