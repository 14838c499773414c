/*
 * Registration page where the user enters an email, which the account service checks to choose the
 * next step. create fills the field from the page extras and registers the broadcast receivers and
 * the validator. If the app has no country list yet, it loads one first and shows progress until
 * it arrives. A continue press sets the account service's country and legal settings, logs out any
 * existing session, then looks the email up. The lookup receiver sends the user to the password
 * page, to an error, or to a new or upgrade registration flow, and writes the email back into the
 * extras so the field is refilled on return.
 */
package com.lorvidex.confirmed.pages.account.pageviews;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvidex.confirmed.AdidasApplication;
import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.data.api.services.AppService;
import com.lorvidex.confirmed.data.api.services.UserService;
import com.lorvidex.confirmed.data.models.RegistrationModel;
import com.lorvidex.confirmed.data.models.UserModel;
import com.lorvidex.confirmed.data.vo.CountryVO;
import com.lorvidex.confirmed.data.vo.user.UserLegalSettingsVO;
import com.lorvidex.confirmed.ui.dialogs.ErrorAlertDialog;
import com.lorvidex.confirmed.ui.dialogs.ProgressDialog;
import com.lorvidex.confirmed.ui.form.InputField;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageButton;
import com.lorvidex.confirmed.ui.paging.AbstractReceiverPageView;
import com.lorvidex.confirmed.ui.paging.Page;
import com.lorvidex.confirmed.ui.util.KeyboardUtils;
import com.lorvidex.confirmed.utils.TrackingUtils;
import com.lorvidex.confirmed.utils.managers.LanguageManager;

import o.ActionErrorReceiver;
import o.ActionReceiver;
import o.FormValidator;
import o.HostActivity;
import common.InputFieldRule;

public class EmailPageView
	extends AbstractReceiverPageView
	implements ActionErrorReceiver.ErrorListener
{

	// Private properties -----------------------------------------------------

	private static final String TAG = EmailPageView.class.getSimpleName();
	/**
	 * Enables the continue button only while the email rule passes.
	 */
	private FormValidator _validator;
	private RegistrationModel _registrationModel;
	private UserModel _userModel;

	@BindView(R.id.email_field)
	protected InputField _emailField;

	@BindView(R.id.continue_button)
	protected MultiLanguageButton _continueButton;

	// Inherited methods ------------------------------------------------------

	@Override public int getLayoutId()
	{
		return R.layout.pageview_account_email;
	}

	@Override public void create( HostActivity context, Page page, View pageView, Bundle extras )
	{
		super.create( context, page, pageView, extras );
		
		_registrationModel = AdidasApplication.getRegistrationModel();
		_userModel = AdidasApplication.getUserModel();

		// Filled by the lookup receiver below, so returning to this page shows the last email
		// sent.
		final String email = extras.getString( "BundleKeys.email" );
		if( !TextUtils.isEmpty( email ) )
			_emailField.setText( email );

		// Stays disabled until the validator reports a valid email.
		_continueButton.setEnabled( false );
		_emailField.setFocus();
		_emailField.getEditText().setOnEditorActionListener(
				new TextView.OnEditorActionListener()
				{
					@Override
					public boolean onEditorAction( TextView v, int actionId, KeyEvent event )
					{
						if ( actionId == KeyEvent.KEYCODE_BACK )
						{
							// When keyboard is opened and wants to press on the Continue button
							if ( _continueButton.isEnabled() )
								onContinueButtonClick();
						}

						return false;
					}
				}
		);

		// Receivers are registered before countries are requested so the load result is not
		// missed, and the validator must exist before either validate call runs.
		setupReceiver();
		setupValidator();

		if( AdidasApplication.getAppModel().getCountries() == null )
		{
			ProgressDialog.showProgress( getContext() );
			AppService.loadCountries( getContext() );
		}
		else
			_validator.validate( false, true );
	}

	// Private methods --------------------------------------------------------

	/** Setup the callbacks for action service responses */
	private void setupReceiver()
	{
		// One receiver handles three actions; logout and lookup failures go to this class's
		// onError.
		ActionErrorReceiver receiver = new ActionErrorReceiver( getContext() );
		receiver.register( "app_action_loadCountries", new ActionReceiver.ActionListener()
		{
			@Override public void onAction( String action, Intent data )
			{
				ProgressDialog.hideProgress();
				_validator.validate( false, true );
			}
		}, new ActionErrorReceiver.ErrorListener()
		{
			@Override public void onError( String type, Intent data )
			{
				// The page cannot go on without a country list, so dismissing the error closes the
				// whole page container.
				ErrorAlertDialog.show( data, new ErrorAlertDialog.CloseListener()
				{
					@Override
					public void onDialogClose()
					{
						getPage().getPageManager().getPageContainer().close();
					}
				} );
			}
		} );

		receiver.register( "user_action_logOut", new ActionReceiver.ActionListener()
		{
			@Override public void onAction( String action, Intent data )
			{
				// Reached after onContinueButtonClick logged out an existing session, so the
				// lookup starts only once the logout action arrives.
				lookupEmail();
			}
		}, this );

		receiver.register( "AccountService_lookupEmail", new ActionReceiver.ActionListener()
		{
			@Override public void onAction( String action, Intent data )
			{
				ProgressDialog.hideProgress();
				// The email is saved before branching, so it is kept in the account model and the
				// extras for every outcome, including the password page.
				_registrationModel.getAdidasAccountVO().email = _emailField.getText();
				getExtras().putString( "BundleKeys.email", _emailField.getText() );
				String result = data.getStringExtra( "key_response_result" );
				// Results not matched below keep this default and go on as a new-account
				// registration, the same as EMAIL_DOES_NOT_EXIST.
				String registrationState = "RegistrationStates.new_account";
				_registrationModel.getAdidasAccountVO().emailStatus = result;
				switch( result )
				{
					case "EMAIL_DOES_NOT_EXIST":
						registrationState = "RegistrationStates.new_account";
						break;
					case "LIGHT_ACCOUNT":
						registrationState = "RegistrationStates.upgrade_account";
						break;
					case "FULL_ACCOUNT":
						// An existing full account signs in instead, so no registration state is
						// set.
						goView( R.id.account_login_password_pageview );
						return;
					case "EMAIL_BLOCKED":
						ErrorAlertDialog.show( LanguageManager.getStringById( "error_account_blocked" ) );
						return;
				}
				// History is cleared before the registration model, now in its new state, picks
				// the next page view.
				clearHistory();
				_registrationModel.setState( registrationState );
				_page.goView( _registrationModel.getCurrentPageView() );

			}
		}, this );

		addReceiver( receiver );
	}

	/** Setup the form validator */
	private void setupValidator()
	{
		_validator = new FormValidator();
		_validator.setSilent( true );
		_validator.setValidateListener( new FormValidator.ValidateListener()
		{
			@Override
			public void onValidateComplete( boolean valid )
			{
				_continueButton.setEnabled( valid );
			}
		} );

		// The single rule covers the email field, with its message taken from the language
		// strings.
		_validator.addRule( new InputFieldRule( _emailField ), LanguageManager.getStringById( "account_register_validation_emailaddress" ) );
	}

	private void lookupEmail()
	{
		// Both models are cleared before each lookup, and the country code is then set on the
		// fresh account data.
		_registrationModel.clear();
		_userModel.clear();
		_registrationModel.getAdidasAccountVO().countryCode = AdidasApplication.getUserModel().getUserCountryCode();
		AdidasApplication.getAccountService().lookupEmail( getContext(), ( String ) _emailField.getValue() );
	}

	// From ActionErrorReceiver.ErrorListener ---------------------------------

	@Override
	public void onError( String type, Intent data )
	{
		// Shared by logout and lookup failures; re-enabling the button lets the user try again.
		ProgressDialog.hideProgress();
		_continueButton.setEnabled( true );
		ErrorAlertDialog.show( data );
	}

	// Button handlers --------------------------------------------------------

	@OnClick( R.id.continue_button )
	protected void onContinueButtonClick()
	{

		KeyboardUtils.hideKeyboard( getActivity() );
		// Stays disabled until onError re-enables it, which stops a second lookup from starting
		// while one is running.
		_continueButton.setEnabled( false );
		ProgressDialog.showProgress( getActivity() );


		String cc = AdidasApplication.getUserModel().getUserCountryCode();
		CountryVO vo = AdidasApplication.getAppModel().getCountryByCode( cc );
		// Uses the country entry's own code when the list has one for the user's code, and the raw
		// user code otherwise.
		AdidasApplication.getAccountService().setCountryCode( vo != null ? vo.code : cc );

		UserLegalSettingsVO legalSettings = AdidasApplication.getUserModel().getLegalSettings();
		// The user's legal settings take precedence and the country's validator and legal entity
		// are the fallback; with neither, nothing is set.
		if( legalSettings != null )
		{
			AdidasApplication.getAccountService().setValidatorID( legalSettings.validatorId );
			AdidasApplication.getAccountService().setLegalEntity( legalSettings.legalEntity );
		}
		else if( vo != null )
		{
			AdidasApplication.getAccountService().setValidatorID( vo.validatorId );
			AdidasApplication.getAccountService().setLegalEntity( vo.legalEntity );
		}

		// With a stored access token both services log out first and the logout receiver then runs
		// lookupEmail; otherwise the lookup starts at once.
		if( !TextUtils.isEmpty( _userModel.getUserAccessToken() ) )
		{
			UserService.logOut( getContext() );
			AdidasApplication.getAccountService().logOut( getContext() );
		} else
		{
			lookupEmail();
		}
		// Tracked on every press, before any lookup result arrives.
		TrackingUtils.trackEvent( "Continue from email (sign-up or sign-in)" );
	}

	// Cleanup methods --------------------------------------------------------

	@Override public void onDestroy()
	{
		// Releases the validator and its listener, which holds a reference to the continue button.
		if( _validator != null )
		{
			_validator.setValidateListener( null );
			_validator = null;
		}
		_continueButton.setOnClickListener( null );
		super.onDestroy();
	}

}
