/*
 * Provides a base login screen that signs a user in with name and password and stores the result
 * in AccountManager. onCreate picks the OpenAuthApi by the configured service and wires the button
 * to submit. submit runs the login off the main thread in an AsyncTask. finishLogin then runs on
 * the main thread, saves the tokens and hands the result back to the account authenticator
 * response before closing. A failed login leaves the screen open with nothing stored.
 */
package com.lorvidex.connectcore.auth;

import android.accounts.Account;
import android.accounts.AccountAuthenticatorActivity;
import android.accounts.AccountManager;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.lorvidex.common.config.PreferencesConfigSource;
import com.lorvidex.common.environment.Environment;
import com.lorvidex.connectcore.Connect;
import com.lorvidex.connectcore.R;
import com.lorvidex.connectcore.auth.android.AccountAuthenticator;
import com.lorvidex.connectcore.configuration.ConnectConfiguration;
import com.lorvidex.connectcore.pingfederate.CloudPFApiFactory;
import com.lorvidex.connectcore.pingfederate.OpenAuthApi;
import com.lorvidex.connectcore.pingfederate.PingFederateApiFactory;
import com.lorvidex.connectcore.pingfederate.Tokens;

import java.io.IOException;

public abstract class AuthenticatorActivity extends AccountAuthenticatorActivity {
	private AccountManager mAccountManager;
	private String mAccountType;

	private EditText mUserField;
	private EditText mPassField;
	private Button mButton;

	private OpenAuthApi mApi;

	private static final String CLIENT_ID = "test_mobile_app";
	private static final String VALIDATOR_ID = "scv4oauth";
	private static final String TOKEN_TYPE_DEFAULT = "jwt";

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		this.setContentView(R.layout.activity_auth);
		mAccountType = getIntent().getStringExtra("accountType");
		mAccountManager = AccountManager.get(this);

		// get the service: 1 is PingFederate, 0 is the cloud service
		int service = getCurrentServiceType();
		if(service == Connect.SERVICE_SCV) {
			mApi = new PingFederateApiFactory(Environment.STAGING).build();
		} else if(service == Connect.SERVICE_CLOUD){
			mApi = new CloudPFApiFactory().build();
		}

		mUserField = (EditText) findViewById(R.id.username);
		mPassField = (EditText) findViewById(R.id.password);
		mButton = (Button) findViewById(R.id.login);
		mButton.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				AuthenticatorActivity.this.submit();
			}});
	}

	public void submit() {
		final String userName = mUserField.getText().toString();
		final String userPass = mPassField.getText().toString();
		new AsyncTask<Void, Void, Intent>(){
			@Override
			protected Intent doInBackground(Void... params) {
				Tokens tokens = null;

				try {
					// Uses the password grant with a fixed client id, validator and token type. An
					// IOException is only logged and, like a null body, ends with a null result.
					tokens = mApi.login(CLIENT_ID,userName, userPass, "password", VALIDATOR_ID, TOKEN_TYPE_DEFAULT,null).execute().body();
				} catch (IOException e) {
					e.printStackTrace();
				}
				if (tokens == null) {
					return null;
				}

				// The refresh token travels under KEY_PASSWORD, so finishLogin stores it as the
				// account password.
				final Intent res = new Intent();
				res.putExtra(AccountManager.KEY_ACCOUNT_NAME, userName);
				res.putExtra(AccountManager.KEY_ACCOUNT_TYPE, mAccountType);
				res.putExtra(AccountManager.KEY_AUTHTOKEN, tokens.getAccessToken());
				res.putExtra(AccountManager.KEY_PASSWORD, tokens.getRefreshToken());

				return res;
			}
			@Override
			protected void onPostExecute(Intent intent) {
				if (intent != null) {
					finishLogin(intent);
				}
			}
		}.execute();
	}

	private void finishLogin(Intent intent) {
		final String userName = intent.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
		final String password = intent.getStringExtra(AccountManager.KEY_PASSWORD);
		final Account account = new Account(userName, intent.getStringExtra(AccountManager.KEY_ACCOUNT_TYPE));
		// Only a new-account flow creates the account and caches the access token. For an existing
		// account just the refresh token is updated, and any cached access token is left as it is.
		if (getIntent().getBooleanExtra(AccountAuthenticator.EXTRA_IS_ADDING_NEW_ACCOUNT, false)) {
			String authtoken = intent.getStringExtra(AccountManager.KEY_AUTHTOKEN);
			mAccountManager.addAccountExplicitly(account, password, null);
			mAccountManager.setAuthToken(account, AccountAuthenticator.TOKEN_TYPE_DEFAULT, authtoken);
		} else {
			mAccountManager.setPassword(account, password);
		}
		// The result must be set before finish(), since the activity delivers it to the
		// authenticator response when finishing.
		setAccountAuthenticatorResult(intent.getExtras());
		setResult(RESULT_OK, intent);
		finish();
	}

	private int getCurrentServiceType() {
		int service = new ConnectConfiguration(
				new PreferencesConfigSource(this, "connect_prefs"))
				.getService();

		// A value of -1 marks a missing service setting, which aborts with IllegalStateException.
		if (service == -1) {
			throw new IllegalStateException("Missing mandatory parameter: com.lorvidex.connect.service");
		}

		return service;
	}
}
