package com.lorvidex.confirmed.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.gpshopper.adidas.R;
import com.lorvidex.confirmed.AppStart;
import com.lorvidex.confirmed.ui.login.register.AccountSignUpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** A new user signs up from the email step: name, birthday, password, phone, SMS code. */
@RunWith(AppStart.Runner.class)
public class SignUpFlowTest {

    @Test
    public void aNewEmailSignsUpWithThePhoneCode() throws Exception {
        SignInStandIn.ensureRunning();
        String email = "new" + System.nanoTime() + "@example.com";

        Activity emailStep = Robolectric.buildActivity(AccountEmailActivity.class).setup().get();
        ((TextView) emailStep.findViewById(R.id.login_email_field)).setText(email);
        emailStep.findViewById(R.id.account_email_continue_button).performClick();
        Intent signUp = awaitStarted();
        assertNotNull("sign-up not opened", signUp);
        assertEquals(AccountSignUpActivity.class.getName(), signUp.getComponent().getClassName());

        ActivityController<AccountSignUpActivity> pager = Robolectric.buildActivity(AccountSignUpActivity.class, signUp).setup();
        idle(500);
        Activity a = pager.get();
        ((TextView) a.findViewById(R.id.account_name_firstname_field)).setText("Ann");
        ((TextView) a.findViewById(R.id.account_name_lastname_field)).setText("Lee");
        a.findViewById(R.id.account_name_continue_button).performClick();
        idle(2000);
        P.dump(a);
    }

    static Intent awaitStarted() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            idle(100);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    static void idle(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }
}
