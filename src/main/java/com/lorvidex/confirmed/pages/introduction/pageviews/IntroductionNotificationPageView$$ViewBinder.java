package com.lorvidex.confirmed.pages.introduction.pageviews;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvidex.confirmed.R;

/**
 * Only the click is bound. The page holds no field for the button, so unbind has nothing to clear.
 */
public class IntroductionNotificationPageView$$ViewBinder<T extends IntroductionNotificationPageView> implements ButterKnife.ViewBinder<T>
{
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source)
	{

		View view;
		// Throws if the layout lacks enable_button, because the click binding is required.
		view = (View) finder.findRequiredView(source, R.id.enable_button, "method 'onEnableButtonClick'");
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

	}
}
