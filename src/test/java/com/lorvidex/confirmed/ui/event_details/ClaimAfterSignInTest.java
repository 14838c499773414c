package com.lorvidex.confirmed.ui.event_details;

import static com.lorvidex.confirmed.ui.event_details.EventScreens.texts;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.lorvidex.confirmed.AppStart;
import com.lorvidex.confirmed.data.AppGraph;
import com.lorvidex.confirmed.data.models.EmailAccount;
import com.lorvidex.confirmed.data.service.AccountService;
import com.lorvidex.confirmed.data.service.AccountServiceSignInTest;
import com.lorvidex.confirmed.data.socket.Navigator;
import com.lorvidex.confirmed.ui.event_details.confirmed.ConfirmedActivity;
import com.lorvidex.confirmed.ui.login.SignInStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * A user who registers in the app after its start, when the socket is open as a guest's: the
 * release still brings the captcha, and the confirmed screen shows the size claimed. (Its own
 * class: the claim moves the back end's clock and takes London's pair.)
 */
@RunWith(AppStart.Runner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class ClaimAfterSignInTest {

    @Test
    public void aUserWhoRegistersAfterTheStartGetsTheCaptchaAndTheClaimedSize() throws Exception {
        SignInStandIn.ensureRunning();
        CountdownTest.allowLocation();
        Activity home = EventScreens.startHome();
        // the sign-up screens' calls: the account, then the SMS code (stubs/backend data.json)
        AccountService accounts = AppGraph.get("accountServiceImplProvider");
        EmailAccount user = AccountServiceSignInTest.newAccount("late" + System.nanoTime() + "@example.com");
        AppGraph.last(accounts.checkEmailStatus(user.getEmail()).toObservable());
        AppGraph.last(accounts.signUp(user));
        AppGraph.await(accounts.verifySmsCode("4321"));
        // the login drops the guest's socket; its retry (3 to 6 s) identifies the new user
        Navigator socket = AppGraph.get("navigatorProvider");
        EventScreens.waitFor(() -> !socket.isIdentified());
        EventScreens.waitFor(() -> socket.isConnected() && socket.isIdentified());

        Activity details = CountdownTest.claimThroughTheCaptcha(home, 0); // size 8
        Activity confirmed = EventScreens.startWhenStarted(ConfirmedActivity.class);
        String shown = texts(confirmed.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Size 8"));
    }
}
