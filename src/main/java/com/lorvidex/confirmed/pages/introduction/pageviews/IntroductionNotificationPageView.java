/*
 * Introduction page whose enable button stores the pushEnabled and introShown flags, tracks the
 * choice and opens the home page.
 */
package com.lorvidex.confirmed.pages.introduction.pageviews;

import butterknife.OnClick;

import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.utils.EventNavUtils;
import com.lorvidex.confirmed.utils.TrackingUtils;

import o.Prefs;

public class IntroductionNotificationPageView extends AbstractIntroductionPageView
{
	private static final String TAG = IntroductionNotificationPageView.class.getSimpleName();

	@Override
	public int getLayoutId()
	{
		return R.layout.pageview_introduction_notification;
	}

	@OnClick(R.id.enable_button)
	protected void onEnableButtonClick()
	{
		Prefs.putBoolean("pushEnabled", true);
		Prefs.putBoolean("introShown", true);
		TrackingUtils.trackEvent("Enable Push Notifications", "Enable Push Notifications", "Allow");

		// History is cleared before goPage, so the home page opens without the introduction pages
		// in its history.
		_page.getPageManager().clearHistory();
		goPage(EventNavUtils.getHomePageVO());
	}
}
