/*
 * Handles a failed event update by hiding the progress dialog shown by CityChangeConfirmDialog and
 * showing the returned error. Only a registration-closed code attaches a listener that leads back
 * from the page.
 */
package com.lorvidex.confirmed.pages.event.details.city;

import android.content.Intent;

import com.lorvidex.confirmed.data.vo.ErrorVO;
import com.lorvidex.confirmed.ui.dialogs.ProgressDialog;

import o.ActionClient;
import o.ErrorDialogs;

final class UpdateEventFailureCallback implements ActionClient.FailureCallback
{
	/**
	 * Package-private so RegistrationClosedListener can reach the page to go back.
	 */
	final EventCityPageView pageView;

	UpdateEventFailureCallback(EventCityPageView pageView)
	{
		this.pageView = pageView;
	}

	@Override
	public final void onFailure(String action, Intent intent)
	{

		ProgressDialog.hide();

		// The error object may be absent or carry no code; either case falls through to the plain
		// error dialog.
		ErrorVO errorVO = intent.getParcelableExtra("key_response_error_vo");
		if(errorVO != null && errorVO.code != null && errorVO.code.equals("error.event.registration.closed"))
		{
			// registration is closed: go back once the error has been dismissed
			ErrorDialogs.showError(this.pageView.context, intent, new RegistrationClosedListener(this));
		}
		else
		{
			// No follow-up action is passed for other errors.
			ErrorDialogs.showError(this.pageView.context, intent, null);
		}
	}
}
