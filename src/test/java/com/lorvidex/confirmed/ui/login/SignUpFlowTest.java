/*
 * Runs a whole account journey under Robolectric against the sign-in stub and the back-end. A new
 * address signs up step by step, logs out, logs in again with its password, and an edited first
 * name reaches the More tab. Robolectric only records started activities, so the test builds each
 * next screen from the intent the app started. It then hands each result back to the screen that
 * asked, as the system would. Fixed idle times and bounded polling loops give the app's background
 * work time to answer.
 */
package com.lorvidex.confirmed.ui.login;

import static com.lorvidex.confirmed.ui.login.Steps.answer;
import static com.lorvidex.confirmed.ui.login.Steps.awaitStarted;
import static com.lorvidex.confirmed.ui.login.Steps.idle;
import static com.lorvidex.confirmed.ui.login.Steps.screen;
import static com.lorvidex.confirmed.ui.login.Steps.text;
import static com.lorvidex.confirmed.ui.login.Steps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gpshopper.adidas.R;
import com.lorvidex.confirmed.AppStart;
import com.lorvidex.confirmed.data.BackendRunner;
import com.lorvidex.confirmed.ui.dialog.MessageDialogActivity;
import com.lorvidex.confirmed.ui.login.register.AccountRequestNewCodeActivity;
import com.lorvidex.confirmed.ui.login.register.AccountSignUpActivity;
import com.lorvidex.confirmed.ui.login.register.loading.VerifyPhoneLoadingActivity;
import com.lorvidex.confirmed.ui.main.MainScreen;
import com.lorvidex.confirmed.ui.profile.edit.EditProfileActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;


/**
 * From the main tabs' More tab, a new user signs up from the email step (name, birthday, password,
 * phone, a new code to another number, SMS code with a wrong code first), logs out, logs in with
 * the password and edits the profile, whose name the More tab then shows.
 */
@RunWith(AppStart.Runner.class)
public class SignUpFlowTest {

    @Before
    public void newProcess() throws Exception {
        // Clears static state an earlier test's Application left behind: loader managers,
        // scheduler pools, the click debounce guard and queued intents. This way the screens here
        // receive their own results.
        Steps.newProcess();
    }

    @Test
    public void signUpLogOutLogInAndEditTheProfile() throws Exception {
        // Reuses a sign-in server already listening on port 8766, or starts one.
        SignInStandIn.ensureRunning();
        // the main tabs, once the start screens are done: the app holds its installation token
        Activity main = MainScreen.start();
        MainScreen.tab(main, R.id.navigation_more);
        // A server kept running from an earlier run still holds its accounts, so a nanoTime-based
        // address keeps this user new.
        String email = "new" + System.nanoTime() + "@example.com";

        // For an unknown address the e-mail step leads to sign-up; the same call later, for a
        // known address, leads to the password screen.
        Intent signUp = submitEmail(main, email);
        assertEquals(AccountSignUpActivity.class.getName(), signUp.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(AccountSignUpActivity.class, signUp).setup().get();
        idle(500);

        // an empty field keeps the step closed
        type(a, R.id.account_name_firstname_field, "Ann");
        // Only the first name is filled, so Continue stays disabled until the last name is typed.
        assertFalse(a.findViewById(R.id.account_name_continue_button).isEnabled());
        type(a, R.id.account_name_lastname_field, "Lee");
        a.findViewById(R.id.account_name_continue_button).performClick();
        idle(1000);

        a.findViewById(R.id.account_age_date_container).performClick();
        // The date dialog is accepted with whatever date it preselects.
        answer(a, awaitStarted(), R.id.date_dialog_ok);
        assertEquals("You must be at least 16 years old.", text(a, R.id.account_age_min_age));
        a.findViewById(R.id.account_age_continue).performClick();
        // Continue asks for confirmation in a message dialog whose text includes the entered name.
        Activity confirm = answer(a, awaitStarted(), R.id.message_dialog_btn_pos);
        assertTrue(screen(confirm), screen(confirm).contains("Ann Lee"));
        idle(1000);

        type(a, R.id.account_create_password_input_field, "abc");
        // A three-letter password keeps Continue disabled; Secret123 enables it.
        assertFalse(a.findViewById(R.id.account_create_password_continue).isEnabled());
        type(a, R.id.account_create_password_input_field, "Secret123");
        a.findViewById(R.id.account_create_password_continue).performClick();
        idle(1000);

        type(a, R.id.account_phone_number, "5551234567");
        a.findViewById(R.id.account_phone_continue).performClick();
        // Sending the code goes through the network, hence the longer wait before the confirm step
        // names the number.
        idle(3000);
        assertTrue(screen(a), screen(a).contains("Enter the code we sent to +1 5551234567"));

        // a new code to another number, once the stand-in's 30 s between codes have passed
        a.findViewById(R.id.account_confirm_request_new_code).performClick();
        Intent newCode = awaitStarted();
        Activity request = Robolectric.buildActivity(AccountRequestNewCodeActivity.class, newCode).setup().get();
        idle(1000);
        // Moves the back-end clock 31 s, one past the 30 s required between codes, without waiting
        // in real time.
        BackendRunner.advance(31);
        type(request, R.id.account_phone_number, "5559876543");
        request.findViewById(R.id.account_phone_continue).performClick();
        // Polls at most 50 rounds of 100 ms for the request screen to finish itself before its
        // result is read.
        for (int i = 0; i < 50 && !request.isFinishing(); i++) {
            idle(100);
        }
        // Delivers the new-code screen's result to the sign-up screen, which then shows the second
        // number.
        shadowOf(a).receiveResult(newCode, shadowOf(request).getResultCode(), shadowOf(request).getResultIntent());
        idle(300);
        assertTrue(screen(a), screen(a).contains("Enter the code we sent to +1 5559876543"));

        // the stand-in's SMS code is 4321 (stubs/backend/data.json): a wrong one shows its error
        Activity spinner = enterCode(a, "0000");
        // A rejected code makes the verify screen finish with RESULT_CANCELED, and the app then
        // opens a message dialog.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(spinner).getResultCode());
        Intent warning = awaitStarted();
        assertEquals(MessageDialogActivity.class.getName(), warning.getComponent().getClassName());
        spinner = enterCode(a, "4321");
        assertTrue(screen(spinner), screen(spinner).contains("Phone number verified"));
        // An accepted code finishes the whole sign-up screen with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());

        // log out on the More tab, then log in again with the password on this device
        main.findViewById(R.id.more_logout).performClick();
        answer(main, awaitStarted(), R.id.message_dialog_btn_pos);
        // await polls for up to 20 s of real time until the header reads Guest.
        assertTrue("logged out", MainScreen.await(() -> "Guest".equals(text(main, R.id.more_user_container_text))));
        Intent password = submitEmail(main, email);
        assertEquals(AccountPasswordActivity.class.getName(), password.getComponent().getClassName());
        Activity login = Robolectric.buildActivity(AccountPasswordActivity.class, password).setup().get();
        // With the password field empty, the login button starts disabled.
        assertFalse(login.findViewById(R.id.account_login_button).isEnabled());
        type(login, R.id.account_login_password_field, "Secret123");
        login.findViewById(R.id.account_login_button).performClick();
        for (int i = 0; i < 50 && !login.isFinishing(); i++) {
            idle(100);
        }
        // screen(login) lists the visible texts, so a failure shows what the screen said.
        assertEquals(screen(login), Activity.RESULT_OK, shadowOf(login).getResultCode());

        main.findViewById(R.id.more_edit_profile).performClick();
        Intent edit = awaitStarted();
        Activity profile = Robolectric.buildActivity(EditProfileActivity.class, edit).setup().get();
        idle(2000);
        // The edit screen loads the saved profile, so it shows the first name entered at sign-up.
        assertEquals("Ann", text(profile, R.id.edit_profile_firstname_field));
        type(profile, R.id.edit_profile_firstname_field, "Anna");
        profile.findViewById(R.id.edit_profile_save).performClick();
        idle(3000);
        assertTrue("profile saved and closed: " + screen(profile), profile.isFinishing());
        // Handing the edit screen's result to MainActivity is what lets the More tab show the new
        // name.
        shadowOf(main).receiveResult(edit, shadowOf(profile).getResultCode(), shadowOf(profile).getResultIntent());
        idle(500);
        assertEquals("Anna Lee", text(main, R.id.more_user_container_text));
    }

    /** More tab's Log in: the e-mail step's Continue waits for a whole address. */
    private static Intent submitEmail(Activity main, String email) throws InterruptedException {
        // Opens the e-mail step; awaitStarted returns started screens in the order they were
        // opened.
        main.findViewById(R.id.more_login).performClick();
        Activity emailStep = Robolectric.buildActivity(AccountEmailActivity.class, awaitStarted()).setup().get();
        // name@ has no domain, so Continue stays disabled until the whole address is typed.
        type(emailStep, R.id.login_email_field, "name@");
        assertFalse(emailStep.findViewById(R.id.account_email_continue_button).isEnabled());
        type(emailStep, R.id.login_email_field, email);
        emailStep.findViewById(R.id.account_email_continue_button).performClick();
        return awaitStarted();
    }

    /** Types the code; the verify screen the app opens at once is shown until it closes itself. */
    private static Activity enterCode(Activity a, String code) throws Exception {
        // The code view holds one TextView per digit, so each character goes into its own child;
        // four digits fill it.
        ViewGroup view = a.findViewById(R.id.account_confirm_code_view);
        for (int i = 0; i < code.length(); i++) {
            ((TextView) view.getChildAt(i)).setText(code.substring(i, i + 1));
        }
        // The app starts the verify screen as soon as the last digit is set. So its intent is read
        // straight from the application's started list instead of through awaitStarted.
        Intent loading = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VerifyPhoneLoadingActivity.class.getName(), loading.getComponent().getClassName());
        Activity spinner = Robolectric.buildActivity(VerifyPhoneLoadingActivity.class, loading).setup().get();
        // Waits up to 100 rounds of 100 ms for the verify screen to finish itself, then delivers
        // its result to the sign-up screen.
        for (int i = 0; i < 100 && !spinner.isFinishing(); i++) {
            idle(100);
        }
        idle(300);
        shadowOf(a).receiveResult(loading, shadowOf(spinner).getResultCode(), shadowOf(spinner).getResultIntent());
        idle(300);
        return spinner;
    }
}
