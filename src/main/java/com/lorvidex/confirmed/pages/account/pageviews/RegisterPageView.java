/*
 * Runs a multi-step account registration flow, one step at a time. It picks a title and a step
 * count from the session user's email status, registers a success and a failure callback for each
 * server action, and swaps one subview into a container while the step indicator tracks progress.
 * Moving to another step reopens this same page with a bundle that names the next subview, and
 * onPause writes the current subview back into the page arguments so a reopened page returns to
 * it. The nested listeners hold a back-reference to the page and chain server requests: phone
 * validation leads to a number lookup, account creation to user registration, and check-code
 * verification to an account update and then the completion page. They share state through the
 * session user model and the accountUpdated flag, and the navigation listener also carries static
 * helpers that turn share content into JSON and attachments.
 */
package com.lorvidex.confirmed.pages.account.pageviews;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.lorvidex.confirmed.data.api.services.AppService;
import com.lorvidex.confirmed.data.models.UserModel;
import com.lorvidex.confirmed.data.vo.user.AdidasAccountVO;
import com.lorvidex.confirmed.pages.account.components.StepIndicator;
import com.lorvidex.confirmed.pages.account.views.RegisterDetailsView;
import com.lorvidex.confirmed.pages.account.views.RegisterNameView;
import com.lorvidex.confirmed.pages.account.views.RegisterPasswordView;
import com.lorvidex.confirmed.pages.account.views.RegisterPhoneNumberView;
import com.lorvidex.confirmed.pages.account.views.RegisterVerificationCodeView;
import com.lorvidex.confirmed.ui.dialogs.ProgressDialog;
import com.facebook.FacebookException;
import com.facebook.share.model.ShareOpenGraphAction;
import com.facebook.share.model.ShareOpenGraphContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.gpshopper.adidas.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import common.ActionClient;
import common.AppSession;
import common.ArgumentChecks;
import common.AttachmentUrlMapper;
import common.BaseLayoutView;
import common.BasePageView;
import common.ErrorDialogs;
import common.LocalizedStrings;
import common.OpenGraphPhotoCollector;
import common.OpenGraphPhotoUrlProcessor;
import common.PageHost;
import common.PageState;
import common.PhotoAttachmentMapper;
import common.ShareAttachment;
import common.ShareCollectionHelper;
import common.ShareJsonHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import common.ActionCallbacks;
import com.lorvidex.confirmed.data.vo.ErrorVO;
import com.lorvidex.confirmed.data.api.services.AdidasService;
import common.ErrorPage;
import com.flurry.android.FlurryAgent;
import com.lorvidex.confirmed.data.api.services.UserService;
import com.lorvidex.confirmed.data.vo.user.AuthenticateUserVO;
import com.lorvidex.confirmed.utils.security.SecurePrefs;
import android.text.TextUtils;
import com.lorvidex.confirmed.data.vo.user.AuthenticateUserResponseVO;

public class RegisterPageView extends BasePageView {
    static final String TAG = RegisterPageView.class.getSimpleName();

    /**
     * Session user, fetched in onViewCreated; the listeners read and write its account value
     * object, so every step works on the same account data.
     */
    UserModel user;
    /**
     * Layout id of the subview on screen; NavigationListener and MobileNumberLookupListener switch
     * on it to pick the next step, and onPause saves it in the arguments.
     */
    int currentSubview;
    /**
     * Set only by CheckCodeVerifiedListener; AccountUpdatedListener reads it to tell the final
     * update after verification apart from earlier updates.
     */
    boolean accountUpdated;

    /**
     * Bound from the layout that getLayoutResId names; onViewCreated sets the title here and
     * showSubview uses the indicator and container.
     */
    @Bind(R.id.title_text) protected TextView _titleText;
    @Bind(R.id.indicator) protected StepIndicator _indicator;
    @Bind(R.id.view_container) protected FrameLayout _viewContainer;

    /**
     * Subview inside _viewContainer, or null before the first showSubview; onViewCreated sets up
     * the title, the indicator and the actions only while it is null.
     */
    private BaseLayoutView currentView;
    /**
     * Either 3 or 4, set in onViewCreated; the phone number step and the verification code step
     * both show as step stepCount, so they share the last position.
     */
    private int stepCount;

    @Override
    public final int getLayoutResId() {
        return R.layout.pageview_account_register;
    }

    /**
     * Shared failure handler for the actions that need no special recovery: it hides the progress
     * dialog and shows the error carried in the response intent, with no click action.
     */
    private ActionClient.FailureCallback errorCallback = new ActionClient.FailureCallback() {
        @Override
        public void onResult(String eventName, Intent responseIntent) {
            ProgressDialog.hide();
            ErrorDialogs.showError(context, responseIntent, null);
        }
    };

    @Override
    public final void onViewCreated(PageHost host, PageState state, final View view, final Bundle params) {
        super.onViewCreated(host, state, view, params);

        // lets the bundle unparcel the account value object
        params.setClassLoader(AdidasAccountVO.class.getClassLoader());

        // Read with a default of 0 and used only to choose the title; the step to show is chosen
        // further down with containsKey, because 0 matches no subview id.
        int subview = params.getInt("BundleKeys.register_subview", 0);

        user = AppSession.getUser();
        if (currentView == null) {
            // emailStatus must not be null here, since a switch on a String throws
            // NullPointerException for a null value.
            switch (user.getAdidasAccountVO().emailStatus) {
                case "LIGHT_ACCOUNT":
                    _titleText.setText(LocalizedStrings.get("account_register_title_upgrade"));
                    stepCount = 4;
                    break;
                case "FULL_ACCOUNT":
                    _titleText.setText(LocalizedStrings.get("account_register_title_confirm"));
                    // A verified full account gets 3 steps, so its phone and code steps show as
                    // step 3 of 3; an unverified one gets 4, the same as the other statuses.
                    stepCount = user.getAdidasAccountVO().accountVerified ? 3 : 4;
                    break;
                default:
                    _titleText.setText(LocalizedStrings.get("account_register_title_register"));
                    stepCount = 4;
                    break;
            }

            // edit phone number
            if(subview == R.id.account_register_phonenumber_view) {
                _titleText.setText(LocalizedStrings.get("account_register_change_phonenumber_title"));
            }
            _indicator.setStepCount(stepCount);

            // One client maps each action event name to its success and failure callbacks; keeping
            // it in actionClients lets the base page hold it for the page's lifetime.
            ActionClient client = new ActionClient(context);
            client.addAction("app_action_loadCountries", new CountriesLoadedListener(this), new CountriesFailedCallback(this));
            client.addAction("user_action_validatePhone", new PhoneValidatedListener(this), new PhoneValidationFailedCallback(this));
            client.addAction("adidas_action_lookupMobileNumber", new MobileNumberLookupListener(this), errorCallback);
            client.addAction("adidas_action_createAccount", new AccountCreatedListener(this), errorCallback);
            client.addAction("adidas_action_updateAccount", new AccountUpdatedListener(this), errorCallback);
            client.addAction("user_action_register", new UserRegisteredListener(this), errorCallback);
            client.addAction("user_action_verifyPhone", new PhoneVerifiedListener(this), new PhoneVerifyFailedCallback(this));
            client.addAction("user_action_verifyCheckCode", new CheckCodeVerifiedListener(this), errorCallback);
            actionClients.add(client);
        }

        // Every step needs the country list. When it is missing, the first step waits until
        // loadCountries succeeds, and CountriesLoadedListener then shows it from the arguments.
        if(AppSession.getAppModel().getCountries() == null) {
            ProgressDialog.show((Context) getActivity());
            AppService.loadCountries(getActivity());
        } else {
            // Arguments that name a subview reopen that step; with no key the flow starts at the
            // name step.
            if(params.containsKey("BundleKeys.register_subview")) {
                showSubview(params.getInt("BundleKeys.register_subview", 0));
            } else {
                showSubview(R.id.account_register_name_view);
            }
        }
    }

    /**
     * Detaches the old subview and clears its navigation listener before building the new one, so
     * the view being removed no longer forwards navigation to this page. An unknown id falls back
     * to the name view at step 1. For example, with stepCount 3 the verification code view shows
     * as step 3 of 3.
     */
    final void showSubview(int subview) {
        if(currentView != null) {
            _viewContainer.removeView(currentView);
            currentView.setNavigationListener(null);
        }

        currentSubview = subview;
        // Starts at 1 so the default case, which sets no step, shows the first step.
        int currentStep = 1;
        switch(subview) {
            case R.id.account_register_name_view:
                currentView = new RegisterNameView(context);
                currentStep = 1;
                break;
            case R.id.account_register_details_view:
                currentView = new RegisterDetailsView(context, activity);
                currentStep = 2;
                break;
            case R.id.account_register_password_view:
                currentView = new RegisterPasswordView(context);
                currentStep = 3;
                break;
            case R.id.account_register_phonenumber_view:
                currentView = new RegisterPhoneNumberView(context);
                currentStep = stepCount;
                break;
            case R.id.account_register_verification_code_view:
                currentView = new RegisterVerificationCodeView(context);
                currentStep = stepCount;
                break;
            default:
                currentView = new RegisterNameView(context);
                break;
        }
        _indicator.setCurrentStep(currentStep);
        _viewContainer.addView(currentView);
        // The listener is attached last, after the view is in the container, and it links back to
        // this page so its callbacks can read currentSubview.
        currentView.setNavigationListener(new NavigationListener(this));
    }

    @Override
    public final void onPause() {
        if (currentView != null) {
            arguments.putInt("BundleKeys.register_subview", currentSubview);
            currentView.saveState();
        }

        super.onPause();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    /**
     * Forwards navigation events from a subview to the page. Only the private constructor, used by
     * showSubview, links it to a page; the public no-argument constructor leaves view unset.
     */
    public static final class NavigationListener implements BaseLayoutView.OnNavigateListener {
		private RegisterPageView view;

		@SuppressWarnings("unused")
		private NavigationListener(RegisterPageView view) {
			this.view = view;
		}

		public NavigationListener() {
		}

		@Override
		public final void onNext() {
            // Only the name step moves on from here, to the details step. The other steps advance
            // in the listeners for server results, such as MobileNumberLookupListener.
            switch(view.currentSubview) {
                case R.id.account_register_name_view:
                    Bundle b = new Bundle();
                    b.putInt("BundleKeys.register_subview", R.id.account_register_details_view);
                    view.pageHost.showPage(R.id.account_register_pageview, b);
                    break;
            }
		}

        @Override
        public final void onEditPhoneNumber() {
            Bundle b = new Bundle();
            b.putInt("BundleKeys.register_subview", R.id.account_register_phonenumber_view);
            view.openPage(R.id.account_register_pageview, b);
        }

        /**
         * Maps each photo to an attachment tied to callId, then maps those attachments to their
         * URLs and registers the attachments. Returns null when the content or its photo list is
         * null.
         */
        public static ArrayList getPhotoUrls(SharePhotoContent content, UUID callId) {
            if (content != null) {
                List<SharePhoto> photos = content.photos;
                if (photos != null) {
                    ArrayList attachments = ShareCollectionHelper.map(photos, new PhotoAttachmentMapper(callId));
                    ArrayList urls = ShareCollectionHelper.map(attachments, new AttachmentUrlMapper());
                    ShareJsonHelper.addAttachments(attachments);
                    return urls;
                }
            }
            return null;
        }

        /**
         * Converts the action to JSON while the collector gathers photo attachments for callId,
         * and registers them. It then fills in the place and merges the tags.
         */
        public static JSONObject toJsonForCall(UUID callId, ShareOpenGraphContent content) throws JSONException {
            ShareOpenGraphAction action = content.action;
            ArrayList attachments = new ArrayList<>();
            JSONObject actionJson = ShareJsonHelper.toJsonObject(action, new OpenGraphPhotoCollector(callId, attachments));
            ShareJsonHelper.addAttachments(attachments);
            // optString gives an empty string when "place" is absent, so placeId is written only
            // when the action JSON has no place of its own.
            if (content.placeId != null && ShareCollectionHelper.isNullOrEmpty(actionJson.optString("place"))) {
                actionJson.put("place", content.placeId);
            }
            // Existing tags and peopleIds are merged through a set, so duplicates collapse: tags
            // ["a"] with peopleIds ["a","b"] become a and b, in no fixed order.
            if (content.peopleIds != null) {
                JSONArray tags = actionJson.optJSONArray("tags");
                Set tagSet;
                if (tags == null) {
                    tagSet = new HashSet<>();
                } else {
                    tagSet = ShareCollectionHelper.jsonArrayToSet(tags);
                }
                for (String personId : content.peopleIds) {
                    tagSet.add(personId);
                }
                actionJson.put("tags", new ArrayList(tagSet));
            }
            return actionJson;
        }

        /**
         * Same action-to-JSON conversion as toJsonForCall, but photos go through
         * OpenGraphPhotoUrlProcessor and no attachments are collected or registered.
         */
        public static JSONObject toJsonForWeb(ShareOpenGraphContent content) throws JSONException {
            return ShareJsonHelper.toJsonObject(content.action, new OpenGraphPhotoUrlProcessor());
        }

        /**
         * Copies the array element by element, recursing into nested arrays and objects with the
         * same requireNamespace and keeping every other value as it is.
         */
        private static JSONArray removeNamespacesFromArray(JSONArray array, boolean requireNamespace) throws JSONException {
            JSONArray result = new JSONArray();
            for (int i = 0; i < array.length(); i++) {
                Object value = array.get(i);
                if (value instanceof JSONArray) {
                    value = removeNamespacesFromArray((JSONArray) value, requireNamespace);
                } else if (value instanceof JSONObject) {
                    value = removeNamespacesFromObject((JSONObject) value, requireNamespace);
                }
                result.put(value);
            }
            return result;
        }

        /**
         * Rebuilds the object key by key, and nested values are always processed with
         * requireNamespace true. With requireNamespace, "fbsdk" keys keep their full name, keys
         * with any other namespace except "og" go under "data" by their bare name, and "og" or
         * unprefixed keys go to the top level by bare name. Without it, "fb" keys stay whole and
         * all others lose their prefix. Example: {"og:title":"x","books:isbn":"1"} with true gives
         * {"title":"x","data":{"isbn":"1"}}.
         */
        public static JSONObject removeNamespacesFromObject(JSONObject object, boolean requireNamespace) {
            if (object == null) {
                return null;
            }
            try {
                JSONObject result = new JSONObject();
                JSONObject data = new JSONObject();
                JSONArray names = object.names();
                for (int i = 0; i < names.length(); i++) {
                    String key = names.getString(i);
                    Object value = object.get(key);
                    if (value instanceof JSONObject) {
                        value = removeNamespacesFromObject((JSONObject) value, true);
                    } else if (value instanceof JSONArray) {
                        value = removeNamespacesFromArray((JSONArray) value, true);
                    }
                    Pair<String, String> pair = splitNamespace(key);
                    String namespace = pair.first;
                    String name = pair.second;
                    if (requireNamespace) {
                        if (namespace != null && namespace.equals("fbsdk")) {
                            result.put(key, value);
                        } else if (namespace != null && !namespace.equals("og")) {
                            data.put(name, value);
                        } else {
                            result.put(name, value);
                        }
                    } else if (namespace != null && namespace.equals("fb")) {
                        result.put(key, value);
                    } else {
                        result.put(name, value);
                    }
                }
                // "data" is added only when some key had a custom namespace, so results without
                // one carry no empty "data" object.
                if (data.length() > 0) {
                    result.put("data", data);
                }
                return result;
            } catch (JSONException e) {
                throw new FacebookException("Failed to create json object from share content");
            }
        }

        // splits "namespace:name" into its two parts; the namespace is null when there is none
        public static Pair<String, String> splitNamespace(String key) {
            String namespace = null;
            int separatorIndex;
            // Splits at the first colon only, and only when something follows it: "og:title" gives
            // ("og","title"), "a:b:c" gives ("a","b:c"), and "og:" stays (null,"og:").
            if ((separatorIndex = key.indexOf(':')) != -1 && key.length() > separatorIndex + 1) {
                namespace = key.substring(0, separatorIndex);
                key = key.substring(separatorIndex + 1);
            }
            return new Pair<>(namespace, key);
        }

        /**
         * A bitmap takes precedence over an image URL. The result is null when the photo has
         * neither, and the notNull checks reject a null callId before an attachment is built.
         */
        public static ShareAttachment createAttachment(UUID callId, SharePhoto photo) {
            Bitmap bitmap = photo.bitmap;
            Uri imageUrl = photo.imageUrl;
            ShareAttachment attachment = null;
            if (bitmap != null) {
                ArgumentChecks.notNull(callId, "callId");
                ArgumentChecks.notNull(bitmap, "attachmentBitmap");
                attachment = new ShareAttachment(callId, bitmap, null);
            } else if (imageUrl != null) {
                ArgumentChecks.notNull(callId, "callId");
                ArgumentChecks.notNull(imageUrl, "attachmentUri");
                attachment = new ShareAttachment(callId, null, imageUrl);
            }
            return attachment;
        }
	}

    /**
     * Finishes the wait that onViewCreated starts when the country list is missing, picking the
     * step from the stored arguments exactly as onViewCreated does.
     */
    static final class CountriesLoadedListener implements ActionCallbacks.EventRequestListener {
        private RegisterPageView view;

        CountriesLoadedListener(RegisterPageView view) {
            this.view = view;
        }

        @Override
        public final void onResult(String eventName, Intent responseIntent) {
            ProgressDialog.hide();
            if(this.view.arguments.containsKey("BundleKeys.register_subview")) {
                this.view.showSubview(this.view.arguments.getInt("BundleKeys.register_subview", 0));
            } else {
                this.view.showSubview(R.id.account_register_name_view);
            }
        }
    }

    /**
     * Handles a failed phone verification in three ways, all of which hide the progress dialog
     * first.
     */
    static final class PhoneVerifyFailedCallback implements ActionClient.FailureCallback {
        final RegisterPageView view;

        PhoneVerifyFailedCallback(RegisterPageView view) {
            this.view = view;
        }

        @Override
        public final void onResult(String eventName, final Intent responseIntent) {
            ProgressDialog.hide();
            if(responseIntent.hasExtra("key_response_error_vo")) {
                ErrorVO errorVO = responseIntent.getParcelableExtra("key_response_error_vo");
                final String errorCode = errorVO.code;
                ErrorVO numberError = errorVO.getErrorForField("number");

                //a number validation case.
                if( numberError != null && numberError.code != null ) {
                    ErrorDialogs.showMessage(
                            this.view.context,
                            LocalizedStrings.get("error_invalid_phone"),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View button) {
                                    Bundle b = new Bundle();
                                    b.putInt("BundleKeys.register_subview", R.id.account_register_phonenumber_view);
                                    view.openPage(R.id.account_register_pageview, b);
                                }
                            }
                    );
                    return;

                }
                // For this code the error is shown with no click action, so the user stays on the
                // current step.
                if(errorCode != null && errorCode.equals("error.sms.active")){
                    ErrorDialogs.showError(this.view.context, responseIntent, null);
                    return;
                }

            }
            // Every other failure, including a response with no error object, shows the error and
            // sends the user back to the phone number step on click.
            ErrorDialogs.showError(
                    this.view.context,
                    responseIntent,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View button) {
                            Bundle b = new Bundle();
                            b.putInt("BundleKeys.register_subview", R.id.account_register_phonenumber_view);
                            view.pageHost.showPage(R.id.account_register_pageview, b);
                        }
                    }
            );
        }
    }

    static final class CheckCodeVerifiedListener implements ActionCallbacks.EventRequestListener {
        private RegisterPageView view;

        CheckCodeVerifiedListener(RegisterPageView view) {
            this.view = view;
        }

        @Override
        public final void onResult(String eventName, Intent responseIntent) {
            // Set before updateAccount runs, so AccountUpdatedListener ends with the completion page
            // instead of registering again.
            this.view.accountUpdated = true;
            ProgressDialog.hide();
            String tag = RegisterPageView.TAG;
            this.view.user.getAdidasAccountVO();
            // Sends the account value object, filled in by the earlier steps, to the account
            // update; AccountUpdatedListener handles the result.
            AdidasService.updateAccount(this.view.context, this.view.user.getAdidasAccountVO(), true);
        }
    }

    /**
     * Without the country list no step can be shown, so the error dialog's click leaves the flow
     * for an error page instead of retrying.
     */
    static final class CountriesFailedCallback implements ActionClient.FailureCallback {
        final RegisterPageView view;

        CountriesFailedCallback(RegisterPageView view) {
            this.view = view;
        }

        @Override
        public final void onResult(String eventName, Intent responseIntent) {
            ErrorDialogs.showError(this.view.context, responseIntent, new View.OnClickListener() {
                @Override
                public final void onClick(View button) {
                    CountriesFailedCallback.this.view.navigate(ErrorPage.create());
                }
            });
        }
    }

    /**
     * Handles a successful phone validation: it stores the formatted number on the account and
     * starts the mobile number lookup, whose result arrives in MobileNumberLookupListener.
     */
    static final class PhoneValidatedListener implements ActionCallbacks.EventRequestListener {
        private RegisterPageView view;

        PhoneValidatedListener(RegisterPageView view) {
            this.view = view;
        }

        @Override
        public final void onResult(String eventName, Intent responseIntent) {
            ProgressDialog.hide();
            String number = responseIntent.getStringExtra("key_response_result");
            this.view.user.getAdidasAccountVO().formattedPhoneNumber = number;
            String countryCode = this.view.user.getAdidasAccountVO().countryCode;
            // getCountryByCode is dereferenced directly, so the account's countryCode must match a
            // country in the loaded list for the legal entity to be found.
            AdidasService.lookupMobileNumber(this.view.getActivity(), number, AppSession.getAppModel().getCountryByCode(countryCode).legalEntity);
        }
    }

    /**
     * Only hides the progress dialog; no message or navigation follows a failed validation here.
     */
    static final class PhoneValidationFailedCallback implements ActionClient.FailureCallback {
        private RegisterPageView view;

        PhoneValidationFailedCallback(RegisterPageView view) {
            this.view = view;
        }

        @Override
        public final void onResult(String eventName, Intent responseIntent) {
            ProgressDialog.hide();
        }
    }

    /**
     * Moves on to the next subview once the mobile number lookup succeeds.
     */
    static final class MobileNumberLookupListener implements ActionCallbacks.EventRequestListener {
        private RegisterPageView view;

        MobileNumberLookupListener(RegisterPageView view) {
            this.view = view;
        }

        @Override
        public final void onResult(String eventName, Intent responseIntent) {
            // The status must be present, since equals is called on it.
            String status = responseIntent.getStringExtra("key_response_result");

            // The number is known but not tied to an account, so the user sees a message and stays
            // on the current step.
            if(status.equals("MobileNumberStatus.number_exist_is_not_account")) {
                ProgressDialog.hide();
                ErrorDialogs.showMessage(view.getActivity(), LocalizedStrings.get("error_phone_already_used"), null);
            } else {
                // next stays 0 for the name and verification code steps, and for any other
                // subview, so no page is reopened for them.
                int next = 0;
                switch(view.currentSubview) {
                    case R.id.account_register_name_view:
                        break;
                    case R.id.account_register_details_view:
                        next = R.id.account_register_password_view;
                        break;
                    case R.id.account_register_phonenumber_view:
                        next = R.id.account_register_verification_code_view;
                        //if phone number was edited (not entered from signup), don't log flurry
                        if(!view.user.isPhoneNumberChanged()) FlurryAgent.logEvent("Send Verification Code");
                        break;
                    case R.id.account_register_verification_code_view:
                        break;
                }
                if(next != 0) {
                    Bundle b = new Bundle();
                    b.putInt("BundleKeys.register_subview", next);
                    view.pageHost.showPage(R.id.account_register_pageview, b);
                }
            }
        }
    }

    static final class AccountCreatedListener implements ActionCallbacks.EventRequestListener {
        private RegisterPageView view;

        AccountCreatedListener(RegisterPageView view) {
            this.view = view;
        }

        /**
         * Register account on server successful, now authenticate and get token
         */
        @Override
        public final void onResult(String eventName, Intent responseIntent) {
            // Marks the account as created, then registers the user with the same fields
            // AccountUpdatedListener uses. The result is handled by UserRegisteredListener.
            this.view.user.getAdidasAccountVO().accountCreated = true;
            ProgressDialog.show((Context) this.view.activity);
            ProgressDialog.show((Context) this.view.activity);
            AuthenticateUserVO requestData = new AuthenticateUserVO();
            requestData.installationToken = SecurePrefs.getString("appInstallToken");
            requestData.euci = this.view.user.geteUCI();
            requestData.scvToken = this.view.user.getAdidasAccessToken();
            requestData.country = this.view.user.getAdidasAccountVO().countryCode;
            requestData.pushToken = this.view.user.getUaChannelID();

            // The result goes to UserRegisteredListener, and a failure goes to the shared
            // errorCallback.
            UserService.register(this.view.context, requestData);

        }
    }

    /**
     * Chooses one of three outcomes after an account update. After check-code verification, the
     * user is logged in and the completion page opens. With no user access token yet, the user is
     * registered with the same fields AccountCreatedListener sends. Otherwise an already
     * registered user is marked as having changed the phone number and sent to the code step.
     */
    static final class AccountUpdatedListener implements ActionCallbacks.EventRequestListener {
        private RegisterPageView view;

        AccountUpdatedListener(RegisterPageView view) {
            this.view = view;
        }

        @Override
        public final void onResult(String eventName, Intent responseIntent) {
            if(this.view.accountUpdated) {
                this.view.user.setUserLoggedIn();
                this.view.pageHost.showPage(R.id.account_register_complete_pageview, null);
            } else if(TextUtils.isEmpty(this.view.user.getUserAccessToken())) {
                ProgressDialog.show((Context) this.view.activity);
                AuthenticateUserVO requestData = new AuthenticateUserVO();
                requestData.installationToken = SecurePrefs.getString("appInstallToken");
                requestData.euci = this.view.user.geteUCI();
                requestData.scvToken = this.view.user.getAdidasAccessToken();
                requestData.country = this.view.user.getAdidasAccountVO().countryCode;
                requestData.pushToken = this.view.user.getUaChannelID();
                UserService.register(this.view.context, requestData);
            } else {
                // The changed-number flag is read by MobileNumberLookupListener to skip the
                // analytics event and is cleared by PhoneVerifiedListener.
                this.view.user.setPhoneNumberChanged(true);
                Bundle bundle = new Bundle();
                bundle.putInt("BundleKeys.register_subview", R.id.account_register_verification_code_view);
                this.view.pageHost.showPage(R.id.account_register_pageview, bundle);
            }
        }
    }

    /**
     * User registration succeeded: stores the size preferences and continues with phone verification if needed.
     */
    static final class UserRegisteredListener implements ActionCallbacks.EventRequestListener {
        private RegisterPageView view;

        UserRegisteredListener(RegisterPageView view) {
            this.view = view;
        }

        @Override
        public final void onResult(String eventName, Intent responseIntent) {
            // The response, its user and the user's metric must all be present, since they are
            // dereferenced with no null checks.
            AuthenticateUserResponseVO responseData = responseIntent.getParcelableExtra("key_response_result");
            this.view.user.setPreferredSize(responseData.user.sizeId);
            this.view.user.setPreferredMetricId(responseData.user.metric.id);

            // A verified user is finished: the stored step is removed from the arguments and the
            // completion page opens.
            if(responseData.user.verified) {
                ProgressDialog.hide();
                this.view.arguments.remove("BundleKeys.register_subview");
                this.view.pageHost.showPage(R.id.account_register_complete_pageview, null);
            } else {
                // An unverified user continues at the verification code step, with the
                // changed-number flag set as in AccountUpdatedListener.
                this.view.user.setPhoneNumberChanged(true);
                Bundle b = new Bundle();
                b.putInt("BundleKeys.register_subview", R.id.account_register_verification_code_view);
                this.view.pageHost.showPage(R.id.account_register_pageview, b);
            }
        }
    }

    /**
     * Hides the progress dialog and clears the changed-number flag after the phone is verified,
     * without navigating, so the page stays on its current step.
     */
    static final class PhoneVerifiedListener implements ActionCallbacks.EventRequestListener {
        private RegisterPageView view;

        PhoneVerifiedListener(RegisterPageView view) {
            this.view = view;
        }

        @Override
        public final void onResult(String eventName, Intent responseIntent) {
            ProgressDialog.hide();
            this.view.user.setPhoneNumberChanged(false);
        }
    }
}
