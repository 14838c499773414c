/*
 * Binds the location introduction page's progress bar and enable button, and sends taps on the
 * enable button to onEnableButtonClick; unbind clears both fields.
 */
package com.lorvidex.confirmed.pages.introduction.pageviews;

import android.view.View;

import com.lorvidex.confirmed.ui.paging.ViewBinderBase;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvidex.confirmed.R;

public class IntroductionLocationPageView_ViewBinding<T extends IntroductionLocationPageView> extends ViewBinderBase<T>
{
  public IntroductionLocationPageView_ViewBinding(T target, View source) {
    super(target, source);
  }

	@Override
	public void bind(final ViewBinderBase.Finder finder, final T target, Object source)
	{
		target._progressBar = finder.castView((View) finder.findRequiredView(source, R.id.progress_bar, "field '_progressBar'"), R.id.progress_bar, "field '_progressBar'");

		View view;
		// The same view object is stored in _enableButton and also given the click listener, which
		// calls onEnableButtonClick without the clicked view p0.
		view = (View) finder.findRequiredView(source, R.id.enable_button, "field '_enableButton' and method 'onEnableButtonClick'");
		target._enableButton = finder.castView(view, R.id.enable_button, "field '_enableButton'");
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onEnableButtonClick();
			}
		});
	}

	@Override
	public void unbind(T target)
	{
		target._progressBar = null;
		target._enableButton = null;
	}
}
