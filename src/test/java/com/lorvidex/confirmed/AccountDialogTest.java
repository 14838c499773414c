package com.lorvidex.confirmed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.DatePicker;

import com.lorvidex.common.environment.Environment;
import com.lorvidex.confirmed.pages.account.AccountPageDialog;
import com.lorvidex.confirmed.ui.form.InputField;
import com.lorvidex.confirmed.ui.login.SignInStandIn;
import com.lorvidex.confirmed.ui.paging.AbstractPagingDialog;
import com.lorvidex.confirmed.ui.paging.PageManager;
import com.lorvidex.connectcore.Connect;
import com.lorvidex.connectcore.actions.CreateUserRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The older account dialog, opened in the older main activity as a logged-out user opens it (the
 * event list's "my releases", then sign up), against the sign-in stand-in (8766) and the back-end
 * stand-in (8765): run under the ports lock.
 */
@RunWith(AppStart.Runner.class)
public class AccountDialogTest {

    @After
    public void signOut() {
        AdidasApplication.getUserModel().clear();
    }

    @Test
    public void aKnownUserLogsInThroughTheDialog() throws Exception {
        String email = "older-login-" + System.nanoTime() + "@example.com";
        // The back end knows the user, with a verified phone, and no session is left open.
        String euci = knownUser(email, true);
        openAccountDialog();

        type(R.id.email_field, email);
        click(R.id.continue_button);
        assertEquals(R.id.account_login_password_pageview, currentView());
        type(R.id.input_password, "Wrong1234");
        click(R.id.login_button);
        assertEquals("The e-mail address or password is not right.", text(R.id.dialog_message));
        click(R.id.right_button);
        type(R.id.input_password, "Secret123");
        click(R.id.login_button);

        assertNull(dialog());
        assertTrue(AdidasApplication.getUserModel().isLoggedIn());
        assertEquals(euci, AdidasApplication.getUserModel().geteUCI());
    }

    @Test
    public void aUserSignedInOnAnotherDeviceTakesOverTheSessionAfterLeavingTheAppAndComingBack() throws Exception {
        String email = "older-another-device-" + System.nanoTime() + "@example.com";
        // The back end knows the user, with a verified phone and a session open on another device.
        String euci = knownUser(email, false);
        openAccountDialog();
        type(R.id.email_field, email);
        click(R.id.continue_button);
        type(R.id.input_password, "Secret123");
        click(R.id.login_button);

        // The app goes to the background while the another-device dialog is open, and comes back.
        OlderHost.controller.pause().stop();
        OlderHost.controller.restart().resume();
        await();
        click(R.id.positive_button);

        assertNull(dialog());
        assertTrue(AdidasApplication.getUserModel().isLoggedIn());
        assertEquals(euci, AdidasApplication.getUserModel().geteUCI());
    }

    @Test
    public void aNewUserRegistersWithTheSmsCodeAndANewCode() throws Exception {
        SignInStandIn.ensureRunning();
        openAccountDialog();

        type(R.id.email_field, "name@");
        assertFalse(find(R.id.continue_button).isEnabled());
        type(R.id.email_field, "older-register-" + System.nanoTime() + "@example.com");
        click(R.id.continue_button);
        assertEquals(R.id.account_register_name_pageview, currentView());
        type(R.id.firstname_field, "Ann");
        type(R.id.lastname_field, "Lee");
        click(R.id.continue_button);

        // The date of birth comes only from the date selector, and is confirmed with the name.
        assertEquals(R.id.account_register_age_pageview, currentView());
        ((InputField) find(R.id.date_field)).getEditText().performClick();
        OlderHost.pump(2);
        ((DatePicker) find(R.id.date_picker)).updateDate(1990, 2, 2);
        click(R.id.positive_button);
        click(R.id.continue_button);
        assertTrue(text(R.id.dialog_message), text(R.id.dialog_message).startsWith("Ann Lee, 03/02/1990"));
        click(R.id.right_button);

        assertEquals(R.id.account_register_password_pageview, currentView());
        type(R.id.password_field, "Secret123");
        click(R.id.continue_button);

        // The phone page: the country's calling code is filled in, the country's marketing consent
        // is offered; continue creates the account.
        assertEquals(R.id.account_register_phone_pageview, currentView());
        assertEquals("Yes, send me news about releases.", text(R.id.optin_text));
        find(R.id.optin_checkbox).performClick();
        type(R.id.phonenumber_field, "2125550100");
        click(R.id.continue_button);

        assertEquals(R.id.account_register_verify_pageview, currentView());
        assertEquals("Enter the code we sent to +1 2125550100", text(R.id.description_text));
        typeCode("1111");
        assertEquals("This code is not valid.", text(R.id.error_code_text));

        // A new code, once the stand-in's 30 s between codes have passed.
        click(R.id.request_button);
        assertEquals(R.id.account_register_request_new_pageview, currentView());
        post("_control/advance?seconds=31", null, "");
        click(R.id.continue_button);
        assertEquals(R.id.account_register_verify_pageview, currentView());
        typeCode("4321");

        assertNull(dialog());
        assertTrue(AdidasApplication.getUserModel().isLoggedIn());
        assertEquals("Ann", AdidasApplication.getUserModel().getAdidasAccountVO().firstName);
    }

    @Test
    public void itsToolbarShowsItsTitleAndTheCloseButtonThatClosesIt() throws Exception {
        openAccountDialog();
        assertEquals("Log in or register", text(R.id.toolbar));
        assertTrue(find(R.id.btn_close).isShown());
        click(R.id.btn_close);
        assertNull(dialog());
    }

    /**
     * Creates a sign-in user with this e-mail and makes the back end know it with a verified phone;
     * its back-end session is closed when logOut is set. Returns its euci.
     */
    private static String knownUser(String email, boolean logOut) throws Exception {
        SignInStandIn.ensureRunning();
        String euci = new Connect.Builder(RuntimeEnvironment.getApplication()).setService(Connect.SERVICE_SCV)
                .setClientId("confirmed-app").setValidatorId("local").setCountryOfSite("US").setLegalEntity("local")
                .setEnvironment(Environment.PRODUCTION).setSourceId("1960").setAccessTokenManagerId("jwt").build()
                .createUser(new CreateUserRequest(email, "Secret123", "1990-03-02")).runAndWait().getUserId();
        String user = post("v3/users", null, "{\"euci\":\"" + euci + "\",\"country\":\"US\"}");
        String token = field(user, "accessToken");
        String id = field(user, "id");
        String verifyId = field(post("v3/users/" + id + "/verify/code", token, "{\"isdCountry\":\"US\",\"phoneNumber\":\"2125550100\"}"), "verifyId");
        post("v3/users/" + id + "/verify", token, "{\"verifyId\":\"" + verifyId + "\",\"code\":\"4321\"}");
        if (logOut) {
            post("v3/me/logout", token, "{}");
        }
        return euci;
    }

    /** The older main activity past its introduction; its event list's "my releases" asks a logged-out user to sign up. */
    private static void openAccountDialog() throws Exception {
        o.Prefs.putBoolean("introShown", true);
        OlderHost.start(true);
        Activity activity = OlderHost.activity;
        View page = activity.findViewById(R.id.fragment_container);
        page.findViewById(R.id.filter_button_container).performClick();
        OlderHost.pump(2);
        page.findViewById(R.id.mine_label).performClick();
        OlderHost.pump(5);
        page.findViewById(R.id.signup_button).performClick();
        OlderHost.pump(5);
        assertEquals(R.id.account_email_pageview, currentView());
    }

    private static Dialog dialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AccountPageDialog && d.isShowing()) {
                return d;
            }
        }
        return null;
    }

    private static int currentView() throws Exception {
        Field pages = AbstractPagingDialog.class.getDeclaredField("_pageManager");
        pages.setAccessible(true);
        return ((PageManager) pages.get(dialog())).getCurrentPage().viewId;
    }

    /** The view of the topmost open dialog that has it (the account dialog or one it opened). */
    private static View find(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            View view = shown.get(i).isShowing() ? shown.get(i).findViewById(id) : null;
            if (view != null) {
                return view;
            }
        }
        throw new AssertionError("no open dialog shows " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id));
    }

    private static String text(int id) {
        StringBuilder out = new StringBuilder();
        OlderHost.collect(find(id), out);
        return out.toString().trim();
    }

    private static void type(int id, String text) {
        ((InputField) find(id)).setText(text);
    }

    /** The SMS code, a digit a box: the page sends it once all four are in. */
    private static void typeCode(String code) throws Exception {
        int[] boxes = {R.id.char1_field, R.id.char2_field, R.id.char3_field, R.id.char4_field};
        for (int i = 0; i < boxes.length; i++) {
            type(boxes[i], code.substring(i, i + 1));
        }
        await();
    }

    private static void click(int id) throws Exception {
        find(id).performClick();
        await();
    }

    /** The host's part while the sign-in calls run on their own threads. */
    private static void await() throws Exception {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(20);
            OlderHost.pump(1);
        }
    }

    /** A call to the back-end stand-in at the app's base_url. */
    private static String post(String path, String token, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(RuntimeEnvironment.getApplication().getString(R.string.base_url) + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        if (token != null) {
            c.setRequestProperty("X-Authorization", token);
        }
        c.getOutputStream().write(json.getBytes("UTF-8"));
        return new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
    }

    private static String field(String json, String name) {
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*\"?([^\",}]+)").matcher(json);
        assertTrue(json, m.find());
        return m.group(1);
    }
}
