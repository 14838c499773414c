/*
 * Runs the password step of sign-in and the chain of service calls that follows it. Button clicks
 * start an account login or a password reset. Each reply arrives by action id at callbacks
 * registered on one ActionClient in onViewCreated, and each callback either starts the next
 * request or picks a page. A successful login leads to UserService.login, then to event loads, and
 * ends on a picker, sign-up or details page. The progress dialog shown on the click stays up
 * across the chain until a result or failure hides it.
 */
package com.lorvidex.confirmed.pages.account.pageviews;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;

import butterknife.Bind;
import butterknife.OnClick;

import com.lorvidex.confirmed.data.api.services.AdidasService;
import com.lorvidex.confirmed.data.api.services.EventService;
import com.lorvidex.confirmed.data.api.services.UserService;
import com.lorvidex.confirmed.data.models.UserModel;
import com.lorvidex.confirmed.data.vo.ErrorVO;
import com.lorvidex.confirmed.data.vo.event.EventsDataVO;
import com.lorvidex.confirmed.data.vo.event.JoinedEventVO;
import com.lorvidex.confirmed.data.vo.user.AuthenticateUserResponseVO;
import com.lorvidex.confirmed.data.vo.user.AuthenticateUserVO;
import com.lorvidex.confirmed.pages.account.dialogs.LoginAnotherDeviceDialog;
import com.lorvidex.confirmed.ui.dialogs.AlertDialog;
import com.lorvidex.confirmed.ui.dialogs.ProgressDialog;
import com.lorvidex.confirmed.ui.form.InputField;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageButton;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageTextView;
import com.lorvidex.confirmed.utils.security.SecurePrefs;
import com.flurry.android.FlurryAgent;
import com.gpshopper.adidas.R;

import app.ActionCallbacks;
import app.ActionClient;
import app.AppSession;
import app.BasePageView;
import app.ErrorDialogs;
import app.ErrorPage;
import app.FormValidator2;
import app.KeyboardHelper;
import app.LocalizedStrings;
import app.MaxLengthValidator;
import app.PageHost;
import app.PageState;

public class LoginPageView extends BasePageView
{
	static final String	tag	= LoginPageView.class.getSimpleName();

	@Bind(R.id.input_password)
	protected InputField _passwordInput;

	@Bind(R.id.login_button)
	protected MultiLanguageButton _loginButton;

	@Bind(R.id.forgot_password_button)
	protected MultiLanguageTextView _forgotPasswordButton;

	/**
	 * Created when the server reports an active session elsewhere; confirming it repeats the user
	 * login with confirmed set to true.
	 */
	LoginAnotherDeviceDialog anotherDeviceDialog;
	UserModel userModel;
	/**
	 * Set to true on the paths that load the event list first; the details callback reads it to
	 * choose between the error page and the event pages.
	 */
	boolean eventLoadPending;

	@Override
	public final int getLayoutId()
	{
		return R.layout.pageview_account_login;
	}

	@Override
	public final void onViewCreated(final PageHost pageHost, final PageState state, View view, Bundle bundle)
	{
		super.onViewCreated(pageHost, state, view, bundle);

		//create validator
		FormValidator2 validator = new FormValidator2();
		validator.setValid(true);
		validator.addListener(new FormValidator2.ValidityListener()
		{
			@Override
			public final void onValidityChanged(boolean isValid)
			{
				_loginButton.setEnabled(isValid);
			}
		});

		validator.addValidator(new MaxLengthValidator(_passwordInput, 8));
		validator.validate(false, true);

		userModel = AppSession.getUserModel();

		// OR-ing keeps the view's existing paint flags and adds only the underline.
		_forgotPasswordButton.setPaintFlags(_forgotPasswordButton.getPaintFlags()|Paint.UNDERLINE_TEXT_FLAG);

		ActionClient actionClient = new ActionClient(host);
		// Shared by the account login and password reset registrations: hides progress and shows
		// the standard error handling for the response.
		final ActionClient.FailureCallback failureCallback= new ActionClient.FailureCallback()
		{
			@Override
			public final void onFailure(String id, Intent response)
			{
				ProgressDialog.hide();
				ErrorDialogs.handleError(host, response, null);
			}
		};

		//ADIDAS_ACTION_LOGIN
		actionClient.register("adidas_action_login", new ActionCallbacks.EventRequestListener()
		{
			@Override
			public final void onResult(String id, Intent response)
			{
				// TextUtils.isEmpty treats null and "" alike, so with no access token the register
				// page opens instead of the user login.
				if (!TextUtils.isEmpty(userModel.getAdidasAccessToken()))
				{
					AuthenticateUserVO user = new AuthenticateUserVO();
					user.installationToken = SecurePrefs.getString("appInstallToken");
					user.euci = userModel.geteUCI();
					user.scvToken = userModel.getAdidasAccessToken();
					// False asks for a plain login; the session-active failure below sends the
					// same data again with true.
					user.confirmed = false;
					user.pushToken = userModel.getUaChannelID();

					KeyboardHelper.hideKeyboard(activity, activity.getCurrentFocus());
					ProgressDialog.show((Context) activity);
					UserService.login(host, user);
				}
				else
				{
					ProgressDialog.hide();
					openPage(R.id.account_register_pageview);
				}
			}
		}, failureCallback);

		//USER_ACTION_LOGIN
		actionClient.register("user_action_login", new ActionCallbacks.EventRequestListener()
		{
			@Override
			public final void onResult(String id, Intent response)
			{
				// Progress is hidden here, so the event loads started below run with no dialog up.
				ProgressDialog.hide();

				final AuthenticateUserResponseVO newUser = response.getParcelableExtra("key_response_result");
				if (newUser.user.verified)
				{
					// Read before the user is marked logged in; -1 means no selected event, so
					// with sign-up set and id 42 the details of event 42 load, while -1 falls
					// through to loading the whole event list.
					final int itemId = AppSession.getEventState().getSelectedEventId();
					userModel.setUserLoggedIn();
					FlurryAgent.logEvent("Complete Log-in");
					onLoginComplete();

					if (AppSession.getSessionState().isSigningUpForSelectedEvent() && itemId != -1)
					{
						String title = AppSession.getSessionState().getLocaleString();
						String country = userModel.getCountryForUser();
						EventService.loadEventDetails(host, itemId, title, country);
					}
					else
					{
						eventLoadPending = true;
						EventService.loadEvents(host, AppSession.getSessionState().getLocaleString(), AppSession.getUserModel().getCountryForUser());
					}
				}
				else
				{
					//something needs verification
					userModel.setPhoneNumberChanged(true);
					Bundle arguments = new Bundle();
					// An unverified user is sent to the register page at its name sub-view.
					arguments.putInt("BundleKeys.register_subview", R.id.account_register_name_view);
					showPageWithArguments(R.id.account_register_pageview, arguments);
				}
			}
		}, new ActionClient.FailureCallback()
		{
			@Override
			public final void onFailure(String id, Intent response)
			{
				ProgressDialog.hide();

				// Starts as "" rather than null because switching on a null String throws; a
				// response with no error VO, or a VO with no code, lands in default.
				String errorCode = "";
				if (response.hasExtra("key_response_error_vo"))
				{
					ErrorVO errorVO= response.getParcelableExtra("key_response_error_vo");
					if (errorVO.code != null)
					{
						errorCode = errorVO.code;
					}
				}
				switch (errorCode)
				{
					case "error.auth.session.active":
						anotherDeviceDialog = new LoginAnotherDeviceDialog(host)
						{
							@Override
							public void onConfirm()
							{
								AuthenticateUserVO user = new AuthenticateUserVO();
								user.installationToken = SecurePrefs.getString("appInstallToken");
								user.euci = userModel.geteUCI();
								user.scvToken = userModel.getAdidasAccessToken();
								// True accepts the login even though another session is active.
								user.confirmed = true;
								user.pushToken = userModel.getUaChannelID();

								KeyboardHelper.hideKeyboard(activity, activity.getCurrentFocus());
								ProgressDialog.show((Context) activity);
								UserService.login(host, user);
							}

							@Override
							public void onCancel()
							{
								// Declining leaves the login and navigates to the email page.
								navigator.navigate(R.id.account_email_pageview, null);
							}
						};
						anotherDeviceDialog.show();
						break;
					// A failed euci lookup goes to the same register name sub-view as an
					// unverified user.
					case "error.look_up.euci":
						Bundle arguments = new Bundle();
						arguments.putInt("BundleKeys.register_subview", R.id.account_register_name_view);
						showPageWithArguments(R.id.account_register_pageview, arguments);
						break;
					default:
						ErrorDialogs.handleError(host, response, null);
				}
			}
		});

		//RESET PASSWORD
		actionClient.register("adidas_action_resetPassword", new ActionCallbacks.EventRequestListener()
		{
			@Override
			public final void onResult(String id, Intent response)
			{
				ProgressDialog.hide();

				AlertDialog.Builder b = new AlertDialog.Builder(host);
				b.title = LocalizedStrings.get("account_login_forgot_password_title");
				b.message = LocalizedStrings.get("account_login_forgot_password_message");
				b.positiveButton = LocalizedStrings.get("button_ok");
				b.negativeButton = null;
				b.build().show();
			}
		}, failureCallback);

		// load events into appsession
		actionClient.register("event_action_loadEvents", new ActionCallbacks.EventRequestListener()
		{
			@Override
			public void onResult(String id, Intent response)
			{
				// With at least one joined event their details load next; with none, progress is
				// hidden and the ErrorPage page id is shown.
				ArrayList<JoinedEventVO> joinedEvents = AppSession.getEventState().getJoinedEvents();
				if (joinedEvents.size() > 0)
				{
					String title = AppSession.getSessionState().getLocaleString();
					String country = AppSession.getUserModel().getCountryForUser();
					EventService.loadEventDetails(host, joinedEvents, title, country);
				}
				else
				{
					ProgressDialog.hide();
					showPage(ErrorPage.getPageId());
				}
			}
		}, new ActionClient.FailureCallback()
		{
			@Override
			public void onFailure(String id, Intent response)
			{
				ProgressDialog.hide();
				eventLoadPending = false;
				ErrorDialogs.handleError(host, response, null);
			}
		});

		// load selected event details into appsession
		actionClient.register("action_loadEventDetails", new ActionCallbacks.EventRequestListener()
		{
			@Override
			public final void onResult(String id, Intent response)
			{
				ProgressDialog.hide();

				// Only a loadEvents failure sets this back to false, so once the event-list path
				// has run, results here open ErrorPage's page instead of the picker or event
				// pages.
				if (eventLoadPending)
				{
					showPage(ErrorPage.getPageId());
				}
				else
				{
					EventsDataVO event = AppSession.getEventState().getSelectedEvent();

					// The picker is shown for several events, and the flow stops there.
					if (AppSession.getEventState().getEventCount() > 1)
					{
						showEventPicker();
						return;
					}
					// For one event or none: a selected event not yet joined clears the sign-up
					// flag and opens sign-up, while a joined event or no selected event opens the
					// details page.
					if (event != null && (event.getJoinedEvent() == null))
					{
						AppSession.getSessionState().setSigningUpForSelectedEvent(false);
						showEventSignup();
					}
					else
					{
						showPage(R.id.event_details_page);
					}
				}
			}
		}, new ActionClient.FailureCallback()
		{
			@Override
			public void onFailure(String id, Intent response)
			{
				ProgressDialog.hide();

				// The retry listener sets eventLoadPending and reloads the whole event list
				// instead of repeating the details request.
				ErrorDialogs.handleError(host, response, new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						eventLoadPending = true;
						String title = AppSession.getSessionState().getLocaleString();
						String country = AppSession.getUserModel().getCountryForUser();
						EventService.loadEvents(host, title, country);
					}
				});
			}
		});

		// Added to the inherited actionClients list only after all five action ids are registered
		// on it.
		actionClients.add(actionClient);
	}

	/**
	 * tries to login with the given credentials:
	 */
	@OnClick(R.id.login_button)
	protected void onLoginButtonClick()
	{
		// Sends the email already stored on the account VO with the typed password; the reply
		// arrives at adidas_action_login.
		KeyboardHelper.hideKeyboard(activity, activity.getCurrentFocus());
		ProgressDialog.show((Context) activity);
		AdidasService.login(host, AppSession.getUserModel().getAdidasAccountVO().email, _passwordInput.getText());
	}

	/**
	 * sends a message to the given email, which instructs the user how
	 * to create a new password:
	 */
	@OnClick(R.id.forgot_password_button)
	protected void onForgotPasswordButtonClick()
	{
		KeyboardHelper.hideKeyboard(activity, activity.getCurrentFocus());
		ProgressDialog.show((Context) activity);
		// Success reaches adidas_action_resetPassword, which shows a localized OK-only alert;
		// failure uses the shared failure callback.
		AdidasService.resetPassword(host, AppSession.getUserModel().getAdidasAccountVO().email);
		FlurryAgent.logEvent("Reset Password");
	}
}
