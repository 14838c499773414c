/*
 * Wires the notification introduction page's enable_button to onEnableButtonClick without keeping
 * the button in a field. Because bind stores nothing on the target, unbind has no fields to clear
 * and stays empty.
 */
package com.lorvidex.confirmed.pages.introduction.pageviews;

import android.view.View;

import com.lorvidex.confirmed.ui.paging.ViewBinderBase;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvidex.confirmed.R;

public class IntroductionNotificationPageView_ViewBinding<T extends IntroductionNotificationPageView> extends ViewBinderBase<T>
{
  public IntroductionNotificationPageView_ViewBinding(T target, View source) {
    super(target, source);
  }

	@Override
	public void bind(final ViewBinderBase.Finder finder, final T target, Object source)
	{

		View view;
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
