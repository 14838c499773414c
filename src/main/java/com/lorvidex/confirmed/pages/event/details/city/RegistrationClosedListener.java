/*
 * Click handler for the registration-closed error dialog; it sends the user back from the event
 * city page.
 */
package com.lorvidex.confirmed.pages.event.details.city;

import android.view.View;

final class RegistrationClosedListener implements View.OnClickListener
{
	private UpdateEventFailureCallback callback;

	RegistrationClosedListener(UpdateEventFailureCallback callback)
	{
		this.callback = callback;
	}

	@Override
	public final void onClick(View v)
	{
		this.callback.pageView.goBack();
	}
}
