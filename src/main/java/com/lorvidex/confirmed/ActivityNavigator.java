/*
 * Turns screen requests into Android intents and starts them. Each static method packs its inputs
 * into an Intent and starts it from the given Activity, Fragment or Context. Most in-app screens
 * get their inputs as a Bundle nested under the shared extra key
 * "FragmentPlaceHolderActivity.arguments", with per-screen keys inside; a few read extras placed
 * directly on the intent. Screens that report back are started for a result, with either a
 * caller-given or a fixed request code. Most system and external targets (settings, browser,
 * calendar, store, SMS) are wrapped in try/catch or checked with canResolveIntent first, so a
 * missing handler is logged, reported or replaced by a fallback. openEventFlow and
 * openNotificationTarget choose screens from model state, and buildClaimErrorIntent turns a
 * reserve error phase into localized text fetched from the application's component.
 */
package com.lorvidex.confirmed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Browser;
import android.provider.CalendarContract;
import android.provider.Settings;
import android.provider.Telephony;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.lorvidex.confirmed.data.models.ClaimModel;
import com.lorvidex.confirmed.data.models.EventModel;
import com.lorvidex.confirmed.data.models.EventStatus;
import com.lorvidex.confirmed.data.models.InboxMessage;
import com.lorvidex.confirmed.data.models.JoinedEventDataModel;
import com.lorvidex.confirmed.data.models.ReserveErrorCode;
import com.lorvidex.confirmed.data.models.StoreModel;
import com.lorvidex.confirmed.injection.AppComponent;
import com.lorvidex.confirmed.ui.PermissionRequestActivity;
import com.lorvidex.confirmed.ui.dialog.DateDialogActivity;
import com.lorvidex.confirmed.ui.dialog.DialogButton;
import com.lorvidex.confirmed.ui.dialog.MessageDialogActivity;
import com.lorvidex.confirmed.ui.dialog.SizeRangeConfirmDialogActivity;
import com.lorvidex.confirmed.ui.dialog.rate.RateDialogActivity;
import com.lorvidex.confirmed.ui.error_screens.FullScreenErrorActivity;
import com.lorvidex.confirmed.ui.error_screens.ErrorScreenType;
import com.lorvidex.confirmed.ui.event_details.EventArgs;
import com.lorvidex.confirmed.ui.event_details.EventDetailsActivity;
import com.lorvidex.confirmed.ui.event_details.confirmed.ConfirmedActivity;
import com.lorvidex.confirmed.ui.event_details.confirmed.ConfirmedArgs;
import com.lorvidex.confirmed.ui.event_details.error.EventErrorActivity;
import com.lorvidex.confirmed.ui.event_details.error.EventErrorArgs;
import com.lorvidex.confirmed.ui.event_details.gallery.ImagesFullscreenActivity;
import com.lorvidex.confirmed.ui.event_details.size.AlternativeSizeActivity;
import com.lorvidex.confirmed.ui.event_details.size.SizeSelectorActivity;
import com.lorvidex.confirmed.ui.event_details.voucher.PickupCompleteActivity;
import com.lorvidex.confirmed.ui.event_details.voucher.PickupCompleteArgs;
import com.lorvidex.confirmed.ui.event_details.voucher.VoucherActivity;
import com.lorvidex.confirmed.ui.event_details.voucher.VoucherArgs;
import com.lorvidex.confirmed.ui.event_details.zone.ConfirmedSummaryActivity;
import com.lorvidex.confirmed.ui.event_details.zone.EventZoneActivity;
import com.lorvidex.confirmed.ui.event_details.zone.PickupLocationActivity;
import com.lorvidex.confirmed.ui.event_details.zone.SignupCompleteActivity;
import com.lorvidex.confirmed.ui.help.details.HelpDetailsActivity;
import com.lorvidex.confirmed.ui.landing.LandingActivity;
import com.lorvidex.confirmed.ui.legal.TermsAndConditionsActivity;
import com.lorvidex.confirmed.ui.login.AccountEmailActivity;
import com.lorvidex.confirmed.ui.login.AccountPasswordActivity;
import com.lorvidex.confirmed.ui.login.register.AccountRequestNewCodeActivity;
import com.lorvidex.confirmed.ui.login.register.AccountSignUpActivity;
import com.lorvidex.confirmed.ui.login.register.loading.VerifyPhoneLoadingActivity;
import com.lorvidex.confirmed.ui.main.MainActivity;
import com.lorvidex.confirmed.ui.main.MainActivityArgs;
import com.lorvidex.confirmed.ui.more.about.AboutActivity;
import com.lorvidex.confirmed.ui.more.privacy.InfoScreenActivity;
import com.lorvidex.confirmed.ui.notifications.promo.PromoAddidasAppActivity;
import com.lorvidex.confirmed.ui.notifications.promo.PromoAdidasAppArgs;
import com.lorvidex.confirmed.ui.notifications.promo.PromoChatbotActivity;
import com.lorvidex.confirmed.ui.onboarding.CountrySelectionActivity;
import com.lorvidex.confirmed.ui.onboarding.EnableLocationActivity;
import com.lorvidex.confirmed.ui.onboarding.EnablePushNotificationsActivity;
import com.lorvidex.confirmed.ui.onboarding.OnboardingActivity;
import com.lorvidex.confirmed.ui.profile.edit.EditProfileActivity;
import com.lorvidex.confirmed.ui.webview.WebViewActivity;
import com.lorvidex.confirmed.utils.Reporter;
import com.lorvidex.confirmed.utils.prefs.KeyValueStore;
import com.gpshopper.adidas.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Every member is static and no state is kept between calls. Methods that take a support Fragment
 * start through that fragment, so any result comes back to the fragment's own onActivityResult
 * rather than to the host activity's.
 */
public class ActivityNavigator {
    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-Activity context, such as the application, start this
     * screen. FLAG_ACTIVITY_CLEAR_TOP finishes the activities above an existing LandingActivity in
     * that task instead of stacking a new copy on top of them. The args use the same key as
     * openMainActivity.
     */
    public static void openLanding(Context context, MainActivityArgs args) {
        Intent intent = new Intent(context, LandingActivity.class);
        intent.putExtra("MainActivity.args", args);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Uses the same flag pair as openLanding, so onboarding replaces whatever sits above an
     * existing instance of itself in the task; openPushNotificationsSetup below does the same for
     * its own screen.
     */
    public static void openOnboarding(Activity activity) {
        Intent intent = new Intent(activity, OnboardingActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    public static void openPushNotificationsSetup(Activity activity) {
        Intent intent = new Intent(activity, EnablePushNotificationsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * Picks the screen stack from the event's state. An event with CLAIMED_ALTERNATIVE_SIZE goes
     * straight to the alternative size screen with nothing under it. Otherwise the details screen
     * is always started, and if the user joined and the join carries an error phase, an error
     * screen is added on top of it.
     */
    public static void openEventFlow(Activity activity, EventModel event) {

        if (event.getStatus() == EventStatus.CLAIMED_ALTERNATIVE_SIZE) {
            // The event id and the selected size's id are passed as the eventId and
            // locationId arguments. getSelectedLocation() must be non-null for this status.
            openAlternativeSize(activity, event.getEventId(), event.getSelectedLocation().getId());
        }
        else {
            List<Intent> intents = new ArrayList<>();
            intents.add(EventDetailsActivity.createIntent(activity, event));
            JoinedEventDataModel joinData = event.getJoinedEvent();
            if (joinData != null) {
                ReserveErrorCode phase = joinData.getPhase();
                if (phase != null) {
                    // event.getProduct() must be non-null here, because its name fills the error
                    // message.
                    Intent claimErrorIntent = buildClaimErrorIntent(activity, event.getEventId(), joinData.getLocationId(), event.getProduct().getName(), event.getInfoLink(), phase);
                    intents.add(claimErrorIntent);
                }
            }
            // startActivities launches the array in order as one back stack, so the last intent is
            // the one shown and Back returns to the one before it. Example: a joined event whose
            // phase is INVALID_CAPTCHA yields [details, error], so the error screen opens first
            // and Back reveals the details. With no join data or a null phase the array holds only
            // the details intent.
            activity.startActivities(intents.toArray(new Intent[intents.size()]));
        }
    }

    /**
     * The urls and the starting position travel together in one nested Bundle. selectedIndex is
     * meant as a position in urls, and no range check is made here.
     */
    public static void openImagesFullscreen(Activity activity, ArrayList<String> urls, int selectedIndex) {

        Bundle args = new Bundle();
        args.putStringArrayList("ImagesFullscreen.urls", urls);
        args.putInt("ImagesFullscreen.selectedIndex", selectedIndex);

        Intent intent = new Intent(activity, ImagesFullscreenActivity.class);
        intent.putExtra("FragmentPlaceHolderActivity.arguments", args);

        activity.startActivity(intent);
    }

    /**
     * Both ids go into the nested bundle and the result returns to the fragment under requestCode.
     * The fragment must be attached, because getActivity() supplies the context for the intent and
     * startActivityForResult needs a host.
     */
    public static void openEventZone(Fragment fragment, int eventId, int locationId, int requestCode) {

        Bundle args = new Bundle();
        args.putInt("EventZone.eventId", eventId);
        args.putInt("EventZone.locationId", locationId);
        Intent intent = new Intent(fragment.getActivity(), EventZoneActivity.class);
        intent.putExtra("FragmentPlaceHolderActivity.arguments", args);

        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Intent construction is delegated to PermissionRequestActivity. The permission outcome then
     * comes back to the fragment under requestCode, like any other activity result.
     */
    public static void requestPermission(Fragment fragment, String permission, int requestCode) {
        Intent intent = PermissionRequestActivity.createIntent(fragment.getActivity(), permission);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Returns false instead of throwing when no activity handles the location settings action, so
     * the caller can pick another path. The failure is only logged at debug level.
     */
    public static boolean openLocationSettings(Fragment fragment, int requestCode) {
        boolean success = true;
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);

        try {
            fragment.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Logger.logDebug("Location settings can't be opened", e);
            success = false;
        }
        return success;
    }

    public static boolean openAppSettings(Fragment fragment, int requestCode) {
        boolean success = true;
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Uri.fromParts gives a package: URI built from this app's own package name, which points
        // the settings screen at this app's detail page. Returns false in the same way as
        // openLocationSettings when nothing handles the action.
        Uri uri = Uri.fromParts("package", fragment.getActivity().getPackageName(), null);
        intent.setData(uri);
        try {
            fragment.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Logger.logDebug("Application settings can't be opened", e);
            success = false;
        }
        return success;
    }

    /**
     * Terms and privacy both reuse InfoScreenActivity through openInfoScreen. The title is a
     * string resource id, while the body is passed as a plain string key and is not resolved here.
     */
    public static void openTerms(Activity activity) {
        openInfoScreen(activity, R.string.about_terms_title, "terms_and_conditions_android_html");
    }

    public static void openPrivacyPolicy(Activity activity) {
        openInfoScreen(activity, R.string.about_privacy_title, "privacy_policy_html");
    }

    public static void openAbout(Activity activity) {
        Intent i = new Intent(activity, AboutActivity.class);
        activity.startActivity(i);
    }

    /**
     * Builds the promo screen's args only from fixed resource ids. The second promo method below
     * differs only in the image, title, subtitle, text and link resources, and shares the icon and
     * the button text.
     */
    public static void openPromoAdidasAppOne(Activity activity) {
        PromoAdidasAppArgs args = new PromoAdidasAppArgs(
                R.drawable.promo_img,
                R.string.promo_adidas_app_title_3,
                R.drawable.promo_icon,
                R.string.promo_adidas_app_subtitle,
                R.string.promo_adidas_app_text_3,
                R.string.adidas_app_link_3,
                R.string.promo_adidas_app_button);
        final Bundle arguments = new Bundle();
        arguments.putParcelable("PromoAdidasApp.args", args);
        Intent i = new Intent(activity, PromoAddidasAppActivity.class);
        i.putExtra("FragmentPlaceHolderActivity.arguments", arguments);
        activity.startActivity(i);
    }

    public static void openPromoAdidasAppTwo(Activity activity) {
        PromoAdidasAppArgs args = new PromoAdidasAppArgs(
                R.drawable.promo_img_2,
                R.string.promo_adidas_app_title_5,
                R.drawable.promo_icon,
                R.string.promo_adidas_app_subtitle_5,
                R.string.promo_adidas_app_text_5,
                R.string.adidas_app_link_5,
                R.string.promo_adidas_app_button);
        final Bundle arguments = new Bundle();
        arguments.putParcelable("PromoAdidasApp.args", args);
        Intent i = new Intent(activity, PromoAddidasAppActivity.class);
        i.putExtra("FragmentPlaceHolderActivity.arguments", arguments);
        activity.startActivity(i);
    }

    /**
     * Unlike the two promo screens above, the chatbot promo gets no arguments at all.
     */
    public static void openPromoChatbot(Activity activity) {
        Intent i = new Intent(activity, PromoChatbotActivity.class);
        activity.startActivity(i);
    }

    /**
     * Sets only the title and body keys and leaves InfoScreen.showBackBtn unset, unlike
     * openDecliningTerms, which passes false for it.
     */
    private static void openInfoScreen(Activity activity, int titleId, String bodyId) {
        final Bundle arguments = new Bundle();
        arguments.putInt("InfoScreen.titleId", titleId);
        arguments.putString("InfoScreen.bodyId", bodyId);
        Intent i = new Intent(activity, InfoScreenActivity.class);
        i.putExtra("FragmentPlaceHolderActivity.arguments", arguments);
        activity.startActivity(i);
    }

    public static void openCountrySelection(Activity activity) {
        Intent i = new Intent(activity, CountrySelectionActivity.class);
        activity.startActivity(i);
    }

    public static void openMain(Activity activity) {
        openMainActivity(activity, null);
    }

    /**
     * args is optional. With null no extra is added, so MainActivity gets a plain intent. Unlike
     * openLanding it sets no task flags, so when context is an Activity the new screen simply
     * joins the caller's task.
     */
    public static void openMainActivity(Context context, MainActivityArgs args) {
        Intent intent = new Intent(context, MainActivity.class);
        if (args != null) {
            intent.putExtra("MainActivity.args", args);
        }
        context.startActivity(intent);
    }


    /**
     * The dialog result returns to the activity's onActivityResult under requestCode. The fragment
     * variant below returns it to a fragment instead. Neither of them passes an extra button.
     */
    public static void showMessageDialog(Activity activity, int requestCode, String dialogTitle, String description, String warning,
                                         DialogButton buttonPos, DialogButton buttonNeg) {

        Intent dialogIntent = createMessageDialogIntent(activity, dialogTitle, description, warning, buttonPos, buttonNeg, null);
        activity.startActivityForResult(dialogIntent, requestCode);
    }

    public static void showMessageDialogForFragment(Fragment fragment, int requestCode, String dialogTitle, String description, String warning,
                                                    DialogButton buttonPos, DialogButton buttonNeg) {

        Intent dialogIntent = createMessageDialogIntent(fragment.getActivity(), dialogTitle, description, warning, buttonPos, buttonNeg, null);
        fragment.startActivityForResult(dialogIntent, requestCode);
    }


    /**
     * Both message dialog entry points share this builder. The rate dialog builds its args through
     * buildMessageDialogArgs in the same way, so the two differ only in the target activity and in
     * the third button.
     */
    private static Intent createMessageDialogIntent(Activity activity, String dialogTitle, String description, String warning, DialogButton buttonPos, DialogButton buttonNeg, DialogButton buttonExtra) {
        Bundle args = buildMessageDialogArgs(dialogTitle, description, warning, buttonPos, buttonNeg, buttonExtra);
        Intent intent = new Intent(activity, MessageDialogActivity.class);
        intent.putExtra("FragmentPlaceHolderActivity.arguments", args);
        return intent;
    }

    /**
     * Passes null as the warning. The bundle then holds a null entry for MessageDialog.warning
     * rather than lacking the key, and getString returns null in both cases.
     */
    public static void showMessageDialogWithoutWarning(Fragment fragment, int requestCode, String message, String description,
                                                       DialogButton buttonPos, DialogButton buttonNeg) {

        showMessageDialogForFragment(fragment, requestCode, message, description, null, buttonPos, buttonNeg);
    }


    /**
     * selectedIndex is meant as a position in sizes. The confirmed choice comes back to the
     * fragment under requestCode.
     */
    public static void showSizeRangeConfirm(Fragment fragment, int requestCode, ArrayList<String> sizes, int selectedIndex) {

        final Bundle arguments = new Bundle();
        arguments.putStringArrayList("SizeRangeConfirm.sizes", sizes);
        arguments.putInt("SizeRangeConfirm.selectedIndex", selectedIndex);
        Intent intent = new Intent(fragment.getActivity(), SizeRangeConfirmDialogActivity.class);
        intent.putExtra("FragmentPlaceHolderActivity.arguments", arguments);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Always uses request code 701, so the fragment must check for that exact value in
     * onActivityResult. The Calendar goes into the bundle as a Serializable.
     */
    public static void showDatePicker(Fragment fragment, Calendar presetDate) {

        final Bundle arguments = new Bundle();
        arguments.putSerializable("DatePickerDialog.presetDate", presetDate);
        Intent dateDialogIntent = new Intent(fragment.getContext(), DateDialogActivity.class);
        dateDialogIntent.putExtra("FragmentPlaceHolderActivity.arguments", arguments);
        fragment.startActivityForResult(dateDialogIntent, 701);
    }


    /**
     * Both ids go into the nested bundle, and the selection result comes back to the fragment
     * under requestCode.
     */
    public static void openSizeSelector(Fragment fragment, int requestCode, int eventId, int locationId) {

        final Bundle arguments = new Bundle();
        arguments.putInt("SizeSelector.eventId", eventId);
        arguments.putInt("SizeSelector.locationId", locationId);
        Intent intent = new Intent(fragment.getActivity(), SizeSelectorActivity.class);
        intent.putExtra("FragmentPlaceHolderActivity.arguments", arguments);
        fragment.startActivityForResult(intent, requestCode);

    }



    /**
     * Takes the same two ids as openSizeSelector but starts without a result, so nothing comes
     * back to the fragment.
     */
    public static void openSignupComplete(Fragment fragment, int eventId, int locationId) {

        final Bundle arguments = new Bundle();
        arguments.putInt("SignupComplete.eventId", eventId);
        arguments.putInt("SignupComplete.locationId", locationId);
        Intent intent = new Intent(fragment.getActivity(), SignupCompleteActivity.class);
        intent.putExtra("FragmentPlaceHolderActivity.arguments", arguments);
        fragment.startActivity(intent);
    }


    /**
     * openAccountEmail, openAccountPassword and openSignUp all use request code 503. A fragment
     * that launches more than one of them cannot tell their results apart by the code alone.
     */
    public static void openAccountEmail(Fragment fragment) {
        Intent i = new Intent(fragment.getContext(), AccountEmailActivity.class);
        fragment.startActivityForResult(i, 503);
    }

    /**
     * The email goes directly on the intent as an extra, not inside the nested placeholder bundle.
     */
    public static void openAccountPassword(Fragment fragment, String email) {
        Intent i = new Intent(fragment.getContext(), AccountPasswordActivity.class);
        i.putExtra("AccountPasswordActivity.KEY_EMAIL", email);
        fragment.startActivityForResult(i, 503);
    }

    /**
     * Uses its own fixed request code 506, so its result is kept apart from the 503 account
     * screens.
     */
    public static void openRequestNewCode(Fragment fragment) {
        Intent i = new Intent(fragment.getContext(), AccountRequestNewCodeActivity.class);
        fragment.startActivityForResult(i, 506);
    }

    /**
     * title may be an empty string; openUrl passes "" when it falls back to this screen.
     */
    public static void openWebView(Activity activity, String url, String title) {
        final Bundle arguments = new Bundle();
        arguments.putString("WebViewActivity.url", url);
        arguments.putString("WebViewActivity.title", title);
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("FragmentPlaceHolderActivity.arguments", arguments);
        activity.startActivity(intent);
    }

    /**
     * ACTION_VIEW lets the system choose any app registered for the URL's scheme. Only
     * ActivityNotFoundException triggers the WebView fallback, and other exceptions reach the
     * caller.
     */
    public static void openUrl(Activity activity, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // try with WebView if no browser is found
            openWebView(activity, url, "");
        }
    }

    /**
     * categoryId is put directly on the intent rather than inside the nested bundle.
     */
    public static void openHelpDetails(Activity activity, String categoryId) {
        Intent i = new Intent(activity, HelpDetailsActivity.class);
        i.putExtra("HelpDetailsActivity.categoryId", categoryId);
        activity.startActivity(i);
    }

    /**
     * The sign-up type enum is stored in the nested bundle as a Serializable. The result comes
     * back under 503, the same code the email and password screens use.
     */
    public static void openSignUp(Fragment fragment, AccountSignUpActivity.SignUpType type) {
        final Bundle arguments = new Bundle();
        arguments.putSerializable("SignUp.type", type);
        Intent intent = new Intent(fragment.getContext(), AccountSignUpActivity.class);
        intent.putExtra("FragmentPlaceHolderActivity.arguments", arguments);
        fragment.startActivityForResult(intent, 503);
    }


    /**
     * Starts without a result. The event and the string source are wrapped together in one
     * Parcelable stored under Confirmed.args.
     */
    public static void openConfirmed(Fragment fragment, EventModel event, LocalStrings strings) {

        final Bundle arguments = new Bundle();
        arguments.putParcelable("Confirmed.args", new ConfirmedArgs(event, strings));

        Intent intent = new Intent(fragment.getActivity(), ConfirmedActivity.class);
        intent.putExtra("FragmentPlaceHolderActivity.arguments", arguments);
        fragment.startActivity(intent);

    }

    /**
     * Maps a reserve error phase to a title and a description and wraps them in an error screen
     * intent without starting it, so openEventFlow can stack it above the details. errorPhase must
     * be non-null, because a switch on a null enum throws NullPointerException. The strings come
     * from the application-wide component, not from the activity.
     */
    public static Intent buildClaimErrorIntent(Activity activity, int eventId, int locationId, String eventName, String label,
                                               ReserveErrorCode errorPhase) {

        String errorDescription = null;
        String errorTitle = null;

        AppComponent appComponent = AdidasApplication.getInstance().getAppComponent();
        LocalStrings strings = appComponent.localStrings();

        // Example: ALTERNATIVE_SIZE_TIMEOUT with eventName "Run" formats the timeout message with
        // "Run" as both format arguments. INVALID_CAPTCHA ignores the name. Any phase not listed
        // here falls to the claim-fail release texts, which also take the name twice.
        switch (errorPhase) {

            case ALL_SIZES_RESERVED:
                errorTitle = strings.getString(R.string.event_not_confirmed_title);
                errorDescription = strings.getString(R.string.event_not_confirmed_message, eventName);
                break;

            case INVALID_CAPTCHA:
                errorTitle = strings.getString(R.string.event_reservation_unsuccessful_title);
                errorDescription = strings.getString(R.string.event_reservation_unsuccessful_message);
                break;

            case ALTERNATIVE_SIZE_TIMEOUT:
                errorTitle = strings.getString(R.string.event_not_confirmed_time_title);
                errorDescription = strings.getString(R.string.event_not_confirmed_time_message, eventName, eventName);
                break;

            default:
                errorTitle = strings.getString(R.string.event_claim_fail_release_title);
                errorDescription = strings.getString(R.string.event_claim_fail_release_explanation, eventName, eventName);
                break;
        }

        return buildEventErrorIntent(activity, eventId, locationId, errorTitle, errorDescription, label);
    }

    /**
     * label is passed through exactly as the caller gives it; openEventFlow supplies the event's
     * info link here.
     */
    private static Intent buildEventErrorIntent(Activity activity, int eventId, int locationId, String errorTitle, String errorDescription, String label) {

        final Bundle arguments = new Bundle();
        arguments.putParcelable("EventFail.args", new EventErrorArgs(eventId, locationId, errorTitle, errorDescription, label));
        Intent intent = new Intent(activity, EventErrorActivity.class);
        intent.putExtra("FragmentPlaceHolderActivity.arguments", arguments);
        return intent;
    }


    /**
     * Any screenType is sent with request code 902, while openProfileEditDescription fixes
     * screenType 2 and uses code 901. Results from the two paths therefore differ only by request
     * code.
     */
    public static void openProfileEdit(Fragment fragment, int screenType, String descriptionText) {

        Intent intent = buildProfileEditIntent(fragment, screenType, descriptionText);
        fragment.startActivityForResult(intent, 902);
    }

    public static void openProfileEditDescription(Fragment fragment, String descriptionText) {

        Intent intent = buildProfileEditIntent(fragment, 2, descriptionText);
        fragment.startActivityForResult(intent, 901);
    }

    private static Intent buildProfileEditIntent(Fragment fragment, int screenType, String descriptionText) {
        final Bundle arguments = new Bundle();
        arguments.putInt("ProfileEdit.ScreenType", screenType);
        arguments.putString("ProfileEdit.DescriptionText", descriptionText);
        Intent intent = new Intent(fragment.getActivity(), EditProfileActivity.class);
        intent.putExtra("FragmentPlaceHolderActivity.arguments", arguments);
        return intent;
    }


    /**
     * Reads the "appRated" flag, which defaults to false when it was never stored, and shows
     * nothing once it is true. This method only reads the flag and never writes it. The argument
     * order matters: showRateDialog takes negative, positive, then extra, so the "later" button
     * becomes the extra button.
     */
    public static void promptRateApp(Fragment fragment, KeyValueStore keyValueStore, LocalStrings strings) {
        boolean appRated = keyValueStore.getBoolean("appRated", false);
        if (!appRated) {
            DialogButton positiveBtn = new DialogButton(0, strings.getString(R.string.rate_now), null);
            DialogButton neutralBtn = new DialogButton(0, strings.getString(R.string.rate_later), null);
            DialogButton negativeBtn = new DialogButton(0, strings.getString(R.string.rate_no_thanks), null);
            showRateDialog(fragment,
                    strings.getString(R.string.rate_dialog_title),
                    strings.getString(R.string.rate_dialog_description),
                    negativeBtn, positiveBtn, neutralBtn);
        }
    }

    /**
     * Started with startActivity, so no result returns to the fragment. The args reuse the message
     * dialog keys with no warning.
     */
    private static void showRateDialog(Fragment parent, String title, String description, DialogButton buttonNeg, DialogButton buttonPos, DialogButton buttonExtra) {
        Bundle args = buildMessageDialogArgs(title, description, null, buttonPos, buttonNeg, buttonExtra);
        Intent intent = new Intent(parent.getActivity(), RateDialogActivity.class);
        intent.putExtra("FragmentPlaceHolderActivity.arguments", args);
        parent.startActivity(intent);
    }

    /**
     * The receiving dialog must read these exact keys. The title key uses a different prefix from
     * the other five. Null buttons or texts are stored as null entries.
     */
    private static Bundle buildMessageDialogArgs(String title, String description, String warning, DialogButton buttonPos, DialogButton buttonNeg, DialogButton buttonExtra) {
        Bundle args = new Bundle();
        args.putString("MessageDialogFragment.title", title);
        args.putString("MessageDialog.description", description);
        args.putParcelable("MessageDialog.buttonNeg", buttonNeg);
        args.putParcelable("MessageDialog.buttonPos", buttonPos);
        args.putParcelable("MessageDialog.buttonExtra", buttonExtra);
        args.putString("MessageDialog.warning", warning);
        return args;
    }


    /**
     * Sends a fixed package name through openPlayStore, so it uses the same web fallback.
     */
    public static void openPlayStoreDefault(Activity activity) {
        openPlayStore(activity, "com.gpshopper.adidas");
    }


    /**
     * openEventFlow calls this with the event id and the selected size's id, both wrapped in one
     * EventArgs.
     */
    public static void openAlternativeSize(Activity activity, int eventId, int locationId) {
        Bundle args = new Bundle();
        args.putParcelable("AlternativeSize.args", new EventArgs(eventId, locationId));

        Intent intent = new Intent(activity, AlternativeSizeActivity.class);
        intent.putExtra("FragmentPlaceHolderActivity.arguments", args);
        activity.startActivity(intent);
    }

    /**
     * Uses the PickupLocation.args key, the same as openPickupLocation; only the target activity
     * differs.
     */
    public static void openConfirmedSummary(Activity activity, int eventId, int locationId) {
        Bundle args = new Bundle();
        args.putParcelable("PickupLocation.args", new EventArgs(eventId, locationId));

        Intent intent = new Intent(activity, ConfirmedSummaryActivity.class);
        intent.putExtra("FragmentPlaceHolderActivity.arguments", args);
        activity.startActivity(intent);
    }

    public static void openPickupLocation(Activity activity, int eventId, int locationId) {
        Bundle args = new Bundle();
        args.putParcelable("PickupLocation.args", new EventArgs(eventId, locationId));

        Intent intent = new Intent(activity, PickupLocationActivity.class);
        intent.putExtra("FragmentPlaceHolderActivity.arguments", args);
        activity.startActivity(intent);
    }

    /**
     * The terms screen reports back under fixed request code 403.
     */
    public static void openTermsAndConditions(Fragment fragment) {
        Intent intent = new Intent(fragment.getContext(), TermsAndConditionsActivity.class);
        fragment.startActivityForResult(intent, 403);
    }

    /**
     * Uses the same keys as openInfoScreen plus showBackBtn set to false, and starts through the
     * fragment without a result.
     */
    public static void openDecliningTerms(Fragment fragment) {
        Bundle args = new Bundle();
        args.putInt("InfoScreen.titleId", R.string.declining_updates);
        args.putString("InfoScreen.bodyId", "terms_declining_android_html");
        args.putBoolean("InfoScreen.showBackBtn", false); // no back button
        Intent intent = new Intent(fragment.getContext(), InfoScreenActivity.class);
        intent.putExtra("FragmentPlaceHolderActivity.arguments", args);
        fragment.startActivity(intent);
    }

    /**
     * The loading screen reports back under fixed request code 509.
     */
    public static void openVerifyPhone(Fragment fragment) {
        Intent intent = new Intent(fragment.getContext(), VerifyPhoneLoadingActivity.class);
        fragment.startActivityForResult(intent, 509);
    }

    /**
     * The error type enum travels as a Serializable under the key held in ExtraKeys.
     */
    public static void openFullScreenError(Fragment fragment, ErrorScreenType errorType, int requestCode) {

        final Bundle arguments = new Bundle();
        arguments.putSerializable(ExtraKeys.fullscreenErrorType, errorType);

        Intent intent = new Intent(fragment.getContext(), FullScreenErrorActivity.class);
        intent.putExtra("FragmentPlaceHolderActivity.arguments", arguments);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * SDK_INT > LOLLIPOP means API 22 and up, which use finishAndRemoveTask; that also removes the
     * task from the recents list. API 21 and below take finishAffinity, which finishes this
     * activity and the ones below it with the same affinity. Example: a device on API 21 takes the
     * else branch.
     */
    public static void finishTaskCompat(Activity activity) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            activity.finishAndRemoveTask();
        }
        else {
            activity.finishAffinity();
        }
    }

    /**
     * claim must be non-null; only its code is passed on, together with the two ids.
     */
    public static void openVoucher(Activity activity, int eventId, int variantId, ClaimModel claim) {

        final Bundle arguments = new Bundle();
        arguments.putParcelable(ExtraKeys.voucherArgs, new VoucherArgs(eventId, variantId, claim.getCode()));

        Intent intent = new Intent(activity, VoucherActivity.class);
        intent.putExtra("FragmentPlaceHolderActivity.arguments", arguments);
        activity.startActivity(intent);
    }

    /**
     * Shows one OK button and passes null for the negative button, with no warning line. The
     * dismissal comes back to the fragment under requestCode.
     */
    public static void showPickupReset(Fragment fragment, int requestCode, LocalStrings strings) {
        showMessageDialogWithoutWarning(fragment,
                requestCode,
                strings.getString(R.string.event_pickup_reset_title),
                strings.getString(R.string.event_pickup_reset),
                new DialogButton(1, strings.getString(R.string.button_ok), null),
                null);
    }

    /**
     * eventModel is wrapped in PickupCompleteArgs, and the screen is started without a result.
     */
    public static void openPickupComplete(Fragment fragment, EventModel eventModel) {

        final Bundle arguments = new Bundle();
        arguments.putParcelable(ExtraKeys.pickupCompleteArgs, new PickupCompleteArgs(eventModel));

        Intent intent = new Intent(fragment.getActivity(), PickupCompleteActivity.class);
        intent.putExtra("FragmentPlaceHolderActivity.arguments", arguments);
        fragment.startActivity(intent);
    }

    public static void openEnableLocation(Fragment fragment) {
        Intent intent = new Intent(fragment.getContext(), EnableLocationActivity.class);
        fragment.startActivity(intent);
    }

    /**
     * When no settings screen resolves, the failure is reported instead of thrown. Results come
     * back under request code 103.
     */
    public static void openNotificationSettings(Fragment fragment) {
        Intent intent = buildNotificationSettingsIntent(fragment.getContext());
        try {
            fragment.startActivityForResult(intent, 103);
        }
        catch (ActivityNotFoundException e) {
            Reporter.reportException(e);
        }
    }

    /**
     * API 26 and up (above N_MR1) get the notification settings action with the standard package
     * extra. API 21 to 25 get the same action with the package and uid under plain string keys.
     * Below 21 the app details screen is returned at once. For the first two branches, if no
     * activity resolves the intent, the app details screen is used instead.
     */
    public static Intent buildNotificationSettingsIntent(Context context) {
        String packageName = context.getPackageName();
        Intent intent = null;

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            intent = new Intent();
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName);
        }
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            intent = new Intent();
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra("app_package", packageName);
            intent.putExtra("app_uid", context.getApplicationInfo().uid);
        }
        else {
            return buildAppDetailsIntent(packageName);
        }

        // fall back to the app details screen when notification settings can't be opened
        if (!canResolveIntent(context, intent)) {
            intent = buildAppDetailsIntent(packageName);
        }

        return intent;
    }

    /**
     * This is the fallback used by both API branches above. The URI is built by concatenation into
     * the same package: form that openAppSettings gets from Uri.fromParts.
     */
    private static Intent buildAppDetailsIntent(String packageName) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setData(Uri.parse("package:" + packageName));
        return intent;
    }

    /**
     * Routes on the message's view string. "event_detail" opens the event flow and needs a
     * non-null event, since openEventFlow reads its status. A null view, or one that matches no
     * case, leaves opened false and is reported as an exception rather than ignored. Example: view
     * "store_map" opens the second promo screen.
     */
    public static void openNotificationTarget(Activity activity, InboxMessage message) {
        boolean opened = false;
        if (message.getView() != null) {
            switch (message.getView()) {
                case "event_detail":
                    opened = true;
                    EventModel event = message.getEvent();
                    openEventFlow(activity, event);
                    break;
                case "faq":
                    opened = true;
                    openPromoAdidasAppOne(activity);
                    break;
                case "store_map":
                    opened = true;
                    openPromoAdidasAppTwo(activity);
                    break;
                case "customer_service":
                    opened = true;
                    openPromoChatbot(activity);
                    break;
            }
        }
        if (!opened) {
            Reporter.reportException(new Exception("notification can't be opened, view: " + message.getView()));
        }
    }

    /**
     * EXTRA_APPLICATION_ID tags the intent with this app's package so a browser can reuse the
     * window it opened for this app. A missing browser is only logged at debug level, with no
     * fallback, unlike openUrl.
     */
    public static void openBrowser(Context context, String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.putExtra(Browser.EXTRA_APPLICATION_ID, context.getPackageName());
        try {
            context.startActivity(intent);
        }
        catch (ActivityNotFoundException e) {
            Logger.logDebug("Actvity was not found for intent, " + intent.toString());
        }
    }

    /**
     * Needs a joined event with a claim, a store, both dates and a product, or a
     * NullPointerException is thrown before the try. The location is the city, plus a newline and
     * the address when the address is non-empty: city "A" with address "B" gives "A\nB", and with
     * an empty address just "A". Times go in as epoch milliseconds from getTime().
     */
    public static void addCalendarEvent(Fragment fragment, EventModel event, LocalStrings strings) {
        ClaimModel claim = event.getJoinedEvent().getClaim();
                //Concate city + (address, if present) to use as location name for event in user's calendar
        StoreModel store = claim.getStore();
        String city = store.getCity();
        String address = store.getAddress();
        String calendarLocation = city + (TextUtils.isEmpty(address) ? "" : "\n" + address);

        Intent intent = buildCalendarInsertIntent()
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, claim.getOpenDate().getTime())
                .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, claim.getCloseDate().getTime())
                .putExtra(CalendarContract.Events.TITLE, strings.getString(R.string.event_pickup_calender_title, event.getProduct().getName()))
                .putExtra(CalendarContract.Events.EVENT_LOCATION, calendarLocation)
                .putExtra(CalendarContract.Events.AVAILABILITY, CalendarContract.Events.AVAILABILITY_BUSY);

        try {
            fragment.startActivity(intent);
        }
        catch (ActivityNotFoundException e) {
            Reporter.reportException(new Exception("Calendar intent not found", e));
        }
    }

    /**
     * Public so callers can test it with canResolveIntent before offering the action. The extras
     * added in addCalendarEvent prefill the new-event editor that handles ACTION_INSERT on the
     * events URI.
     */
    public static Intent buildCalendarInsertIntent() {
        return new Intent(Intent.ACTION_INSERT).setData(CalendarContract.Events.CONTENT_URI);
    }

    /**
     * Returns true when the package manager finds an activity for the intent; a null from
     * resolveActivity means there is none.
     */
    public static boolean canResolveIntent(Context context, Intent intent) {
        return context.getPackageManager().resolveActivity(intent, 0) != null;
    }

    /**
     * Tries the market: scheme first and falls back to the store's web page when no app handles
     * it. FLAG_ACTIVITY_NO_HISTORY keeps the store activity out of the history once the user
     * leaves it.
     */
    public static void openPlayStore(Activity activity, String packageName) {
        Uri marketUri = Uri.parse("market://details?id=" + packageName);
        Intent goToMarketIntent = new Intent(Intent.ACTION_VIEW, marketUri);

        goToMarketIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

        try {
            activity.startActivity(goToMarketIntent);
        } catch (ActivityNotFoundException e) {
            openPlayStoreWeb(activity, packageName);
        }
    }

    /**
     * Not wrapped in try/catch, so an ActivityNotFoundException here reaches the caller, including
     * when openPlayStore calls it as its fallback.
     */
    public static void openPlayStoreWeb(Activity activity, String packageName) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
    }


    /**
     * Builds an smsto: view intent with the number in the URI, percent-encoded by Uri.encode, and
     * also as the "address" extra, with the text under "sms_body". It then tries to aim the intent
     * at the default SMS app and starts it only if something resolves. Failures are reported, not
     * thrown.
     */
    public static void openSmsComposer(Activity activity, String receiver, String body) {
        Intent sms = new Intent(Intent.ACTION_VIEW);

        String uri = "smsto:" + Uri.encode(receiver);
        sms.setData(Uri.parse(uri));

        sms.putExtra("address", receiver);
        sms.putExtra("sms_body", body);
        try {
            PackageManager pm = activity.getPackageManager();
            List<ResolveInfo> smsApps = pm.queryIntentActivities(sms, 0);
            // On KitKat and above, pins the intent to the default SMS app when that app is among
            // the handlers, so no chooser appears. If several matching activities come from that
            // package, the last one in the list wins. If none matches, the intent stays implicit.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { // At least KitKat
                String defaultSmsPackageName = Telephony.Sms.getDefaultSmsPackage(activity);
                for (int i = 0; i < smsApps.size(); i++) {
                    ResolveInfo app = smsApps.get(i);
                    String packageName = app.activityInfo.packageName;
                    if (packageName.equals(defaultSmsPackageName)) {
                        ComponentName componentName = new ComponentName(packageName, app.activityInfo.name);
                        sms.setComponent(componentName);
                    }
                }
            }
            // The resolve check runs after any pinning, and when no app handles smsto the method
            // reports instead of starting. The outer catch turns any other exception from the
            // steps above, such as from the package manager, into a report.
            if (canResolveIntent(activity, sms)) {
                try {
                    activity.startActivity(sms);
                } catch (ActivityNotFoundException e) {
                    Reporter.reportException(new Exception("SMS intent not found.", e));
                }
            }
            else {
                Reporter.reportException(new Exception("SMS app not available."));
            }
        } catch (Exception e) {
            Reporter.reportException(new Exception("Unknown exception trying to open the SMS application.", e));
        }
    }
}
