/*
 * Runs the feedback page: it prefills the email from the session account or looks the account up,
 * checks the fields on every change to enable the send button, and sends the feedback on click.
 * Requests are started through service calls, and their results come back to listeners registered
 * on an ActionClient under action names. For that reason, the progress dialog shown before each
 * request is hidden inside those listeners. The client is added to the actionClients list held by
 * the base page.
 */
package com.lorvidex.confirmed.pages.feedback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.lorvidex.confirmed.data.api.services.AdidasService;
import com.lorvidex.confirmed.data.api.services.UserService;
import com.lorvidex.confirmed.data.vo.app.FeedbackVO;
import com.lorvidex.confirmed.ui.dialogs.ProgressDialog;
import com.lorvidex.confirmed.ui.form.InputField;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageButton;
import com.gpshopper.adidas.R;

import o.ActionCallbacks;
import o.ActionClient;
import o.AppSession;
import o.BasePageView;
import o.ConnectivityChecker;
import o.EmailValidator;
import o.ErrorDialogs;
import o.FormValidator2;
import o.KeyboardHelper;
import o.LocalizedStrings;
import o.PageHost;
import o.PageState;
import o.PhoneNumberValidator;

public class FeedbackPageView extends BasePageView
{
	@Bind(R.id.email_field)
	protected InputField				_emailField;

	@Bind(R.id.message_field)
	protected InputField				_messageField;

	@Bind(R.id.send_feedback_button)
	protected MultiLanguageButton	_sendFeedbackButton;

	@Override
	public final int getLayoutId()
	{
		return R.layout.pageview_feedback;
	}

	@Override
	public final void onViewCreated(final PageHost pageContainer, final PageState pageState, View view, Bundle savedInstanceState)
	{
		super.onViewCreated(pageContainer, pageState, view, savedInstanceState);

		// With no stored email, the account lookup runs behind a progress dialog; its listener
		// below fills the field and hides the dialog.
		String email = AppSession.getUserModel().getAdidasAccountVO().email;

		if (!TextUtils.isEmpty(email))
		{
			_emailField.setText(email);
		}
		else
		{
			AdidasService.lookupAccount(context);
			ProgressDialog.show((Context) context);
		}

		FormValidator2 formValidator = new FormValidator2();
		// With check-on-change, each edit re-runs the validators, and the listener enables the
		// send button only while the form reports valid.
		formValidator.setCheckOnChange(true);
		formValidator.setValidityListener(new FormValidator2.ValidityListener()
		{
			@Override
			public void onValidityChanged(boolean isValid)
			{
				_sendFeedbackButton.setEnabled(isValid);
			}
		});

		formValidator.addValidator(new PhoneNumberValidator(_emailField));
		formValidator.addValidator(new EmailValidator(_emailField));
		formValidator.addValidator(new PhoneNumberValidator(_messageField));
		formValidator.validate(false, true);

		// Wire up action client
		ActionClient actionClient = new ActionClient(context);
		// Sending and account lookup are matched to their callbacks by these action names.
		actionClient.register("user_action_feedback", new ActionCallbacks.EventRequestListener()
		{
			@Override
			public void onSuccess(String requestAction, Intent response)
			{
				ProgressDialog.hide();
				// Clearing the message and disabling the button keeps the same text from being
				// sent again until the user edits the form.
				_messageField.setText("");
				_sendFeedbackButton.setEnabled(false);

				String title = LocalizedStrings.get("feedback_error_title");
				String message = LocalizedStrings.get("feedback_sent_message");

				// When the host is set to close on success, dismissing the dialog closes the page;
				// otherwise the page stays open with the email kept.
				if (FeedbackPageView.this.pageState.host.closePageOnSuccess)
				{
					ErrorDialogs.show(context, title, message, new android.view.View.OnClickListener()
					{
						@Override
						public void onClick(View v)
						{
							FeedbackPageView.this.pageState.host.close();
						}
					});
				}
				else
				{
					ErrorDialogs.show(context, title, message, null);
				}
			}
		}, new ActionClient.FailureCallback()
		{
			@Override
			public void onFailure(String requestAction, Intent response)
			{
				ProgressDialog.hide();

				// Connectivity is checked when the failure arrives, to choose between the generic
				// message and the connection message.
				boolean isConnected = ConnectivityChecker.getInstance().isConnected();

				// Show the generic error message when connected
				// Otherwise show the connection error alert message
				String message = isConnected ? LocalizedStrings.get("feedback_error_message") : LocalizedStrings.get("feedback_error_connection_message");

				ErrorDialogs.show(context, LocalizedStrings.get("feedback_error_title"), message, null);
			}
		});

		actionClient.register("adidas_action_lookupAccount", new ActionCallbacks.EventRequestListener()
		{
			@Override
			public void onSuccess(String requestAction, Intent response)
			{
				ProgressDialog.hide();

				// The lookup result is read back from the session's user model rather than from
				// the response intent.
				String email = AppSession.getUserModel().getAdidasAccountVO().email;

				if (!TextUtils.isEmpty(email))
				{
					_emailField.setText(email);
					// Focus moves to the message once the email is filled; an empty result leaves
					// the field unchanged.
					_messageField.setFocus();
				}
			}
		}, new ActionClient.FailureCallback()
		{
			@Override
			public void onFailure(String requestAction, Intent response)
			{
				// Failure only dismisses the dialog, which leaves the email empty for the user to
				// type.
				ProgressDialog.hide();
			}
		});

		this.actionClients.add(actionClient);
	}

	/**
	 * 
	 * UI Listeners
	 */

	@OnClick(R.id.send_feedback_button)
	protected void onFeedbackButtonClick()
	{
		// The keyboard is hidden and the progress dialog shown before sending; the
		// user_action_feedback listeners hide the dialog again on success or failure.
		KeyboardHelper.hideKeyboard(activity, activity.getCurrentFocus());

		ProgressDialog.show((Context) this.activity);

		// Prepare the feedback vo
		FeedbackVO feedbackVO = new FeedbackVO();
		// Values are read at click time, as they stand when the button is pressed.
		feedbackVO.email = _emailField.getValue();
		feedbackVO.message = _messageField.getValue();

		// Send feedback to the server
		UserService.sendFeedback(context, feedbackVO);
	}
}
