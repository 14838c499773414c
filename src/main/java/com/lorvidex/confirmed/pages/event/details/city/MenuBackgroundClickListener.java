/*
 * Closes the city dropdown when the user taps the overlay behind its list.
 */
package com.lorvidex.confirmed.pages.event.details.city;

import android.view.View;

final class MenuBackgroundClickListener implements View.OnClickListener
{
	private EventCityPageView pageView;

	MenuBackgroundClickListener(EventCityPageView pageView)
	{
		this.pageView = pageView;
	}

	@Override
	public final void onClick(View v)
	{
		this.pageView.toggleCityMenu(false);
	}
}
