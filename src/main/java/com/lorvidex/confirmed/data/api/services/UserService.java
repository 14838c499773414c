/*
 * Requests user work such as registration, login, phone checks, logout, inbox and push-token
 * saving by starting this service with an action string and a Bundle of extras, and then carries
 * each request out when the intent arrives. onHandleIntent sends each action to a private method
 * of the same name. That method makes a blocking Retrofit call and, on success, writes the result
 * into the shared user and event models before it broadcasts an intent with the same action.
 * Failed responses and parse errors go to handleError, and I/O failures go to handleNetworkError,
 * both inherited.
 */
package com.lorvidex.confirmed.data.api.services;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorvidex.confirmed.AdidasApplication;
import com.lorvidex.confirmed.data.api.RestApiHelper;
import com.lorvidex.confirmed.data.models.UserModel;
import com.lorvidex.confirmed.data.vo.ResultVO;
import com.lorvidex.confirmed.data.vo.user.AuthenticateUserResponseVO;
import com.lorvidex.confirmed.data.vo.user.AuthenticateUserVO;
import com.lorvidex.confirmed.data.vo.user.PhoneNumberResponseVO;
import com.lorvidex.confirmed.data.vo.user.PhoneNumberVO;
import com.lorvidex.confirmed.data.vo.user.PhoneNumberVerifyVO;
import com.lorvidex.confirmed.data.vo.user.PushTokenVO;
import com.lorvidex.confirmed.data.vo.user.VerifyResponseVO;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import retrofit2.Call;
import retrofit2.Response;

public class UserService extends GatewayService {

	/**
	 * The action strings name the request intent and also the result broadcast, so receivers
	 * listen for the same constant they used to start the call.
	 */
	public static final String ACTION_REGISTER = "user_action_register";
	public static final String ACTION_LOGIN = "user_action_login";
	public static final String ACTION_VALIDATE_PHONE = "user_action_validatePhone";
	public static final String ACTION_VERIFY_PHONE = "user_action_verifyPhone";
	public static final String ACTION_VERIFY_CHECK_CODE = "user_action_verifyCheckCode";
	public static final String ACTION_LOG_OUT = "user_action_logOut";
	public static final String ACTION_INBOX = "user_action_inbox";
	public static final String ACTION_SAVE_PUSH_CHANNEL_ID = "user_action_savePushChannelID";
	public static final String ACTION_CHECK_USER_LOGGED_IN = "user_action_checkUserLoggedIn";

	/**
	 * The extra keys are written only by the static starters and read back only by the matching
	 * private handlers, so each pair must use the same key.
	 */
	private static final String KEY_AUTHENTICATION_VO = "key_authenticationVO";
	private static final String KEY_PHONENUMBER_VO = "key_phoneNumber";
	private static final String KEY_PHONENUMBER_VERIFY_VO = "key_phoneNumber_verify";
	private static final String KEY_USER_ID = "key_userId";
	private static final String KEY_PUSHTOKENVO = "key_pushTokenVO";

	private static final String TAG = UserService.class.getSimpleName();
	/**
	 * Passed to startService so each static starter targets this service class.
	 */
	private static final Class CLASS = UserService.class;
	private static final String NAME = UserService.class.getName();

	public static void register(Context context, AuthenticateUserVO authenticationVO) {
		Bundle extras = new Bundle();
		extras.putParcelable(KEY_AUTHENTICATION_VO, authenticationVO);
		startService(context, CLASS, ACTION_REGISTER, extras);
	}

	public static void login(Context context, AuthenticateUserVO authenticationVO) {
		Bundle extras = new Bundle();
		extras.putParcelable(KEY_AUTHENTICATION_VO, authenticationVO);
		startService(context, CLASS, ACTION_LOGIN, extras);
	}

    public static void checkUserLoggedIn(Context context) {
        startService(context, CLASS, ACTION_CHECK_USER_LOGGED_IN);
    }

	public static void validatePhoneNumber(Context context, PhoneNumberVO phoneNumberVO) {
		Bundle extras = new Bundle();
		extras.putParcelable(KEY_PHONENUMBER_VO, phoneNumberVO);
		startService(context, CLASS, ACTION_VALIDATE_PHONE, extras);
	}

	/**
	 * userId travels as an int extra; if the extra is missing on arrival, the handler reads 0.
	 */
	public static void verifyPhoneNumber(Context context, PhoneNumberVO phoneNumberVO,
		int userId) {
		Bundle extras = new Bundle();
		extras.putParcelable(KEY_PHONENUMBER_VO, phoneNumberVO);
		extras.putInt(KEY_USER_ID, userId);
		startService(context, CLASS, ACTION_VERIFY_PHONE, extras);
	}

	public static void verifyCode(Context context, PhoneNumberVerifyVO phoneNumberVerifyVO, int userId) {
			Bundle extras = new Bundle();
			extras.putParcelable(KEY_PHONENUMBER_VERIFY_VO, phoneNumberVerifyVO);
			extras.putInt(KEY_USER_ID, userId);
			startService(context, CLASS, ACTION_VERIFY_CHECK_CODE, extras);
	}

	public static void logOut(Context context) {
		startService(context, CLASS, ACTION_LOG_OUT);
	}

	public static void loadInbox(Context context) {
		startService(context, CLASS, ACTION_INBOX);
	}

	public static void savePushChannelId(Context context, PushTokenVO pushTokenVO) {
		Bundle extras = new Bundle();
		extras.putParcelable(KEY_PUSHTOKENVO, pushTokenVO);
		startService(context, CLASS, ACTION_SAVE_PUSH_CHANNEL_ID, extras);
	}

	/**
	 * NAME is the fully qualified class name, handed to the superclass constructor.
	 */
	public UserService() {
		super(NAME);
	}

	/**
	 * A Java String switch throws NullPointerException on a null action. An action that matches no
	 * case does nothing and sends no broadcast.
	 */
	@Override protected void onHandleIntent(Intent intent) {
		String action = intent.getAction();
		switch (action) {
			case ACTION_REGISTER:
				register(intent);
				break;
			case ACTION_LOGIN:
				login(intent);
				break;
			case ACTION_VALIDATE_PHONE:
				validatePhoneNumber(intent);
				break;
			case ACTION_VERIFY_PHONE:
				verifyPhoneNumber(intent);
				break;
			case ACTION_VERIFY_CHECK_CODE:
				verifyCode(intent);
				break;
            case ACTION_CHECK_USER_LOGGED_IN:
                checkUserLoggedIn(intent);
                break;
			case  ACTION_LOG_OUT:
				logOut(intent);
				break;
			case ACTION_INBOX:
				loadInbox(intent);
				break;
			case ACTION_SAVE_PUSH_CHANNEL_ID:
				savePushChannelId(intent);
				break;
		}
	}

	/**
	 * Sends the PushTokenVO with both stored tokens. It broadcasts a bare action intent on success
	 * and stores nothing locally. The raw Call and Response types leave the body unchecked.
	 */
	private void savePushChannelId(Intent intent) {
		PushTokenVO pushTokenVO = (PushTokenVO)intent.getParcelableExtra(KEY_PUSHTOKENVO);
		Call call = RestApiHelper.getRestApiService(this).registerPushToken(getUserAccessToken(), getScvToken(), pushTokenVO);
		try {
			Response response = call.execute();
			if(response.isSuccessful()) {
				Intent resultIntent = new Intent(intent.getAction());
				sendBroadcast(resultIntent);
			} else {
				handleError(intent.getAction(), response);
			}
		} catch (IOException e) {
			handleNetworkError(intent);
		} catch (JsonSyntaxException e) {
			handleError(intent.getAction(), null);
		}
	}

	private void logOut(Intent intent) {
		Call<ResultVO<Object>> call = RestApiHelper.getRestApiService(this).logout(getUserAccessToken(), getScvToken());
		try {
			// executeCall only wraps call.execute(). Like every handler here, the call blocks
			// until the server answers or I/O fails.
			Response<ResultVO<Object>> response = executeCall(call);
			if(response.isSuccessful()) {
				//remove user data
				AdidasApplication.getUserModel().clear();
				// Joined events are set to null rather than emptied, so readers of the event model
				// see no list after logout.
				AdidasApplication.getEventModel().setJoinedEvents(null);
				// The REST cache is cleared together with the user data, so responses cached under
				// the old session are dropped.
				RestApiHelper.clearCache();
			}

		} catch (IOException e) {
			handleNetworkError(intent);
			return;
		} catch (JsonSyntaxException e) {
			handleError(intent.getAction(), null);
			return;
		}
		// The result broadcast is sent whether the logout response succeeded or failed; thrown
		// errors are reported instead. Local user data is cleared only on a successful response.
		Intent resultIntent = new Intent(intent.getAction());
		sendBroadcast(resultIntent);
	}

	private Response<ResultVO<Object>> executeCall(Call<ResultVO<Object>> call) throws IOException {
		return call.execute();
	}

	/**
	 * Fetches the inbox with the two stored tokens and replaces the user model's inbox messages
	 * with the result.
	 */
	private void loadInbox(Intent intent) {
		Call call = RestApiHelper.getRestApiService(this)
			.getInbox(getUserAccessToken(), getScvToken(), -1);
		try {
			Response response = call.execute();
			if (response.isSuccessful()) {
				// The body is read through raw types: data is cast to Object[] with no element
				// type checked. A non-array data value would throw ClassCastException, which
				// neither catch block handles.
				Object[] messages = (Object[]) ((ResultVO) response.body()).data;
				// Arrays.asList is fixed-size, so copying it into a new ArrayList gives the model
				// a list it can grow or shrink.
				ArrayList messagesList = new ArrayList<>(Arrays.asList(messages));
				AdidasApplication.getUserModel().setInboxMessages(messagesList);
				Intent resultIntent = new Intent(intent.getAction());
				sendBroadcast(resultIntent);
			} else {
				handleError(intent.getAction(), response);
			}
		} catch (IOException e) {
			handleNetworkError(intent);
		} catch (JsonSyntaxException e) {
			handleError(intent.getAction(), null);
		}
	}

    /**
     * Asks the server whether the stored tokens still form a session. On success it refreshes
     * joined events, account and profile but leaves the stored access token unchanged. The success
     * broadcast carries no extras.
     */
    private void checkUserLoggedIn(Intent intent) {
        Call<ResultVO<AuthenticateUserResponseVO>> call = RestApiHelper.getRestApiService(this)
                .getLoggedIn(getUserAccessToken(), getScvToken());
        try {
            Response<ResultVO<AuthenticateUserResponseVO>> response = call.execute();
            if (response.isSuccessful()) {
                AuthenticateUserResponseVO authenticateUserResponse = response.body().data;
				AdidasApplication.getEventModel().setJoinedEvents(authenticateUserResponse.events);
                UserModel userModel = AdidasApplication.getUserModel();
                userModel.setAccountVO(authenticateUserResponse.account);
                userModel.setProfileVO(authenticateUserResponse.profile);

                Intent resultIntent = new Intent(intent.getAction());
                sendBroadcast(resultIntent);
            } else {
                handleError(intent.getAction(), response);
            }
        } catch (IOException e) {
            handleNetworkError(intent);
        } catch (JsonSyntaxException e) {
            handleError(intent.getAction(), null);
        }
    }

	/**
	 * Validates a phone number. Only the phone number string from the response goes into the
	 * broadcast under "key_response_result", and setPackage limits delivery to this app.
	 */
	private void validatePhoneNumber(Intent intent) {
		PhoneNumberVO phoneNumberVO = (PhoneNumberVO)intent.getParcelableExtra(KEY_PHONENUMBER_VO);
		Call<ResultVO<PhoneNumberResponseVO>> call = RestApiHelper.getRestApiService(this).validatePhoneNumber(getUserAccessToken(), getScvToken(), phoneNumberVO);
		try {
			Response<ResultVO<PhoneNumberResponseVO>> response = call.execute();
			if(response.isSuccessful()) {
				Intent resultIntent = new Intent(intent.getAction());
				resultIntent.putExtra("key_response_result", response.body().data.phoneNumber);
				resultIntent.setPackage(getPackageName());
				sendBroadcast(resultIntent);
			} else {
				handleError(intent.getAction(), response);
			}
		} catch (IOException e) {
			handleNetworkError(intent);
		} catch (JsonSyntaxException e) {
			handleError(intent.getAction(), null);
		}
	}

	/**
	 * Sends the phone number for a user id to the verify endpoint. The whole VerifyResponseVO is
	 * broadcast, so that type must be storable as an intent extra.
	 */
	private void verifyPhoneNumber(Intent intent) {
		PhoneNumberVO phoneNumberVO = (PhoneNumberVO)intent.getParcelableExtra(KEY_PHONENUMBER_VO);
		int userId = intent.getIntExtra(KEY_USER_ID, 0);
		Call<ResultVO<VerifyResponseVO>> call = RestApiHelper.getRestApiService(this).verify(getUserAccessToken(), getScvToken(), userId, phoneNumberVO);
		try {
			Response<ResultVO<VerifyResponseVO>> response = call.execute();
			if(response.isSuccessful()) {
				Intent resultIntent = new Intent(intent.getAction());
				resultIntent.putExtra("key_response_result", response.body().data);
				resultIntent.setPackage(getPackageName());
				sendBroadcast(resultIntent);
			} else {
				handleError(intent.getAction(), response);
			}
		} catch (IOException e) {
			handleNetworkError(intent);
		} catch (JsonSyntaxException e) {
			handleError(intent.getAction(), null);
		}
	}

	/**
	 * Checks the code the user entered. On success it stores events, account, profile and the
	 * access token from the response, which makes this the step that finishes a phone-verified
	 * sign-in.
	 */
	private void verifyCode(Intent intent) {
		PhoneNumberVerifyVO phoneNumberVerifyVO = (PhoneNumberVerifyVO)intent.getParcelableExtra(KEY_PHONENUMBER_VERIFY_VO);
		int userId = intent.getIntExtra(KEY_USER_ID, 0);
		Call<ResultVO<AuthenticateUserResponseVO>> call = RestApiHelper.getRestApiService(this).verifyCheck(getUserAccessToken(), getScvToken(), userId, phoneNumberVerifyVO);
		try {
			Response<ResultVO<AuthenticateUserResponseVO>> response = call.execute();
			if(response.isSuccessful()) {
				AuthenticateUserResponseVO authenticateUserResponse = response.body().data;
				AdidasApplication.getEventModel().setJoinedEvents(authenticateUserResponse.events);
				UserModel userModel = AdidasApplication.getUserModel();
				userModel.setAccountVO(authenticateUserResponse.account);
				userModel.setProfileVO(authenticateUserResponse.profile);
				// Unlike login, this sets the access token without a null check, so a response
				// with no token overwrites the stored one with null.
				userModel.setUserAccessToken(authenticateUserResponse.accessToken);
				Intent resultIntent = new Intent(intent.getAction());
				resultIntent.setPackage(getPackageName());
				resultIntent.putExtra("key_response_result", authenticateUserResponse);
				sendBroadcast(resultIntent);
			} else {
				handleError(intent.getAction(), response);
			}
		} catch (IOException e) {
			handleNetworkError(intent);
		} catch (JsonSyntaxException e) {
			handleError(intent.getAction(), null);
		}
	}

	/**
	 * Registers with only the AuthenticateUserVO and no stored tokens. On success it updates
	 * account and profile only. Events, access token and logged-in state stay as they were, and
	 * the later verification steps set them.
	 */
	private void register(Intent intent) {
		AuthenticateUserVO authenticationVO = (AuthenticateUserVO)intent.getParcelableExtra(KEY_AUTHENTICATION_VO);
		Call<ResultVO<AuthenticateUserResponseVO>> call = RestApiHelper.getRestApiService(this).register(authenticationVO);
		try {
			Response<ResultVO<AuthenticateUserResponseVO>> response = call.execute();
			if(response.isSuccessful()) {
				AuthenticateUserResponseVO authenticateUserResponse = response.body().data;
				UserModel userModel = AdidasApplication.getUserModel();
				userModel.setAccountVO(authenticateUserResponse.account);
				userModel.setProfileVO(authenticateUserResponse.profile);
				Intent resultIntent = new Intent(intent.getAction());
				resultIntent.setPackage(getPackageName());
				resultIntent.putExtra("key_response_result", authenticateUserResponse);
				sendBroadcast(resultIntent);
			} else {
				handleError(intent.getAction(), response);
			}
		} catch (IOException e) {
			handleNetworkError(intent);
		} catch (JsonSyntaxException e) {
			handleError(intent.getAction(), null);
		}
	}

	/**
	 * Logs in with the AuthenticateUserVO alone. The success path stores events, account and
	 * profile, then the token, then the logged-in flag, then clears the REST cache, and only then
	 * broadcasts the full response.
	 */
	private void login(Intent intent) {
		AuthenticateUserVO authenticationVO = (AuthenticateUserVO)intent.getParcelableExtra(KEY_AUTHENTICATION_VO);
		Call<ResultVO<AuthenticateUserResponseVO>> call = RestApiHelper.getRestApiService(this).login(authenticationVO);
		try {
			Response<ResultVO<AuthenticateUserResponseVO>> response = call.execute();
			if(response.isSuccessful()) {
				AuthenticateUserResponseVO authenticateUserResponse = response.body().data;
				//set data to the caches
				AdidasApplication.getEventModel().setJoinedEvents(authenticateUserResponse.events);
				UserModel userModel = AdidasApplication.getUserModel();
				userModel.setAccountVO(authenticateUserResponse.account);
				userModel.setProfileVO(authenticateUserResponse.profile);
				// A login response without a token keeps the token already stored, for example one
				// set earlier by verifyCode.
				if (authenticateUserResponse.accessToken != null) {
					userModel.setUserAccessToken(authenticateUserResponse.accessToken);
				}
				// The user is marked logged in only for a verified account. An unverified login
				// still stores account and profile and still broadcasts success, so receivers can
				// send the user on to phone verification.
				if(authenticateUserResponse.account.isVerifiedAccount()) {
					userModel.setUserLoggedIn();
				}
				// The cache is cleared after the new token is stored, so requests made after the
				// broadcast do not get responses cached before login.
				RestApiHelper.clearCache();
				Intent resultIntent = new Intent(intent.getAction());
				resultIntent.setPackage(getPackageName());
				resultIntent.putExtra("key_response_result", authenticateUserResponse);
				sendBroadcast(resultIntent);
			} else {
				handleError(intent.getAction(), response);
			}
		} catch (IOException e) {
			handleNetworkError(intent);
		} catch (JsonSyntaxException e) {
			handleError(intent.getAction(), null);
		}
	}

	/**
	 * Every handler except register and login reads the user access token here and passes it as
	 * the first token argument.
	 */
	private String getUserAccessToken() {
		return AdidasApplication.getUserModel().getUserAccessToken();
	}

	/**
	 * Supplies the second token argument for each call that takes two, read from
	 * getAdidasAccessToken on the user model.
	 */
	private String getScvToken() {
		return AdidasApplication.getUserModel().getAdidasAccessToken();
	}
}
