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
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gpshopper.adidas.R;
import com.lorvidex.confirmed.AppStart;
import com.lorvidex.confirmed.data.service.AccountService;
import com.lorvidex.confirmed.ui.BaseFragment;
import com.lorvidex.confirmed.ui.dialog.MessageDialogActivity;
import com.lorvidex.confirmed.ui.login.register.AccountSignUpActivity;
import com.lorvidex.confirmed.ui.login.register.loading.VerifyPhoneLoadingActivity;
import com.lorvidex.confirmed.ui.profile.edit.EditProfileActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;


/**
 * A new user signs up from the email step (name, birthday, password, phone, SMS code with a wrong
 * code first), logs out, logs in with the password and edits the profile.
 */
@RunWith(AppStart.Runner.class)
public class SignUpFlowTest {

    @Before
    public void newProcess() throws Exception {
        Steps.newProcess();
    }

    @Test
    public void signUpLogOutLogInAndEditTheProfile() throws Exception {
        SignInStandIn.ensureRunning();
        Steps.chooseCountry();
        String email = "new" + System.nanoTime() + "@example.com";

        Intent signUp = submitEmail(email);
        assertEquals(AccountSignUpActivity.class.getName(), signUp.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(AccountSignUpActivity.class, signUp).setup().get();
        idle(500);

        // an empty field keeps the step closed
        type(a, R.id.account_name_firstname_field, "Ann");
        assertFalse(a.findViewById(R.id.account_name_continue_button).isEnabled());
        type(a, R.id.account_name_lastname_field, "Lee");
        a.findViewById(R.id.account_name_continue_button).performClick();
        idle(1000);

        a.findViewById(R.id.account_age_date_container).performClick();
        answer(a, awaitStarted(), R.id.date_dialog_ok);
        assertEquals("You must be at least 16 years old.", text(a, R.id.account_age_min_age));
        a.findViewById(R.id.account_age_continue).performClick();
        Activity confirm = answer(a, awaitStarted(), R.id.message_dialog_btn_pos);
        assertTrue(screen(confirm), screen(confirm).contains("Ann Lee"));
        idle(1000);

        type(a, R.id.account_create_password_input_field, "Secret123");
        a.findViewById(R.id.account_create_password_continue).performClick();
        idle(1000);

        type(a, R.id.account_phone_number, "5551234567");
        a.findViewById(R.id.account_phone_continue).performClick();
        idle(3000);
        assertTrue(screen(a), screen(a).contains("Enter the code we sent to +1 5551234567"));

        // the stand-in's SMS code is 4321 (stubs/backend/data.json): a wrong one shows its error
        Activity spinner = enterCode(a, "0000");
        assertEquals(Activity.RESULT_CANCELED, shadowOf(spinner).getResultCode());
        Intent warning = awaitStarted();
        assertEquals(MessageDialogActivity.class.getName(), warning.getComponent().getClassName());
        spinner = enterCode(a, "4321");
        assertTrue(screen(spinner), screen(spinner).contains("Phone number verified"));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());

        // log out as the More tab does, then log in again with the password
        CountDownLatch loggedOut = new CountDownLatch(1);
        ((AccountService) field(((FragmentActivity) a).getSupportFragmentManager().getFragments().get(0), "serviceClient"))
                .logout2().subscribe(loggedOut::countDown);
        for (int i = 0; i < 100 && loggedOut.getCount() > 0; i++) {
            idle(100);
        }
        assertEquals("logged out", 0, loggedOut.getCount());
        Intent password = submitEmail(email);
        assertEquals(AccountPasswordActivity.class.getName(), password.getComponent().getClassName());
        Activity login = Robolectric.buildActivity(AccountPasswordActivity.class, password).setup().get();
        type(login, R.id.account_login_password_field, "Secret123");
        login.findViewById(R.id.account_login_button).performClick();
        for (int i = 0; i < 50 && !login.isFinishing(); i++) {
            idle(100);
        }
        assertEquals(screen(login), Activity.RESULT_OK, shadowOf(login).getResultCode());

        Bundle args = new Bundle();
        args.putInt("ProfileEdit.ScreenType", 0);
        args.putString("ProfileEdit.DescriptionText", "Check your details");
        Activity profile = Robolectric.buildActivity(EditProfileActivity.class,
                new Intent().putExtra("FragmentPlaceHolderActivity.arguments", args)).setup().get();
        idle(2000);
        assertEquals("Ann", text(profile, R.id.edit_profile_firstname_field));
        type(profile, R.id.edit_profile_firstname_field, "Anna");
        profile.findViewById(R.id.edit_profile_save).performClick();
        idle(3000);
        assertTrue("profile saved and closed: " + screen(profile), profile.isFinishing());
    }

    private static Intent submitEmail(String email) throws InterruptedException {
        Activity emailStep = Robolectric.buildActivity(AccountEmailActivity.class).setup().get();
        type(emailStep, R.id.login_email_field, email);
        emailStep.findViewById(R.id.account_email_continue_button).performClick();
        return awaitStarted();
    }

    /** Types the code; the verify screen the app opens at once is shown until it closes itself. */
    private static Activity enterCode(Activity a, String code) throws Exception {
        ViewGroup view = a.findViewById(R.id.account_confirm_code_view);
        for (int i = 0; i < code.length(); i++) {
            ((TextView) view.getChildAt(i)).setText(code.substring(i, i + 1));
        }
        Intent loading = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VerifyPhoneLoadingActivity.class.getName(), loading.getComponent().getClassName());
        Activity spinner = Robolectric.buildActivity(VerifyPhoneLoadingActivity.class, loading).setup().get();
        for (int i = 0; i < 100 && !spinner.isFinishing(); i++) {
            idle(100);
        }
        idle(300);
        shadowOf(a).receiveResult(loading, shadowOf(spinner).getResultCode(), shadowOf(spinner).getResultIntent());
        idle(300);
        return spinner;
    }

    private static Object field(Fragment fragment, String name) throws Exception {
        Field f = BaseFragment.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(fragment);
    }
}
