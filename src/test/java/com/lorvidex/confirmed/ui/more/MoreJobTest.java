/*
 * Runs the More tab end to end under the AppStart runner, starting the main screen and switching
 * tabs through MainScreen helpers. Each row click is judged by the target class or extras of the
 * next started intent. The guest test walks login, about, customer service, terms and privacy. The
 * signed-in tests first store an AccountModel in the DataManager taken from AppGraph, then check
 * the shown name, edit profile and the log-out confirmation round trip. MainScreen.open builds an
 * activity from a started intent so its own content can be checked, and the dialog's result is
 * handed back to the main activity by hand.
 */
package com.lorvidex.confirmed.ui.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.gpshopper.adidas.R;
import com.lorvidex.confirmed.AppStart;
import com.lorvidex.confirmed.data.AppGraph;
import com.lorvidex.confirmed.data.DataManager;
import com.lorvidex.confirmed.data.domain.AdidasAccount;
import com.lorvidex.confirmed.data.models.AccountModel;
import com.lorvidex.confirmed.ui.dialog.MessageDialogActivity;
import com.lorvidex.confirmed.ui.login.AccountEmailActivity;
import com.lorvidex.confirmed.ui.main.MainScreen;
import com.lorvidex.confirmed.ui.more.about.AboutActivity;
import com.lorvidex.confirmed.ui.more.privacy.InfoScreenActivity;
import com.lorvidex.confirmed.ui.profile.edit.EditProfileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

/** More tab: user info, log in / edit profile / log out, about (version, customer service), terms, privacy. */
@RunWith(AppStart.Runner.class)
public class MoreJobTest {

    @Test
    public void aGuestLogsInAndReadsAboutTermsAndPrivacy() throws Exception {
        Activity main = MainScreen.start();
        MainScreen.tab(main, R.id.navigation_more);
        // With no user stored, the name row reads "Guest" and the logged-in container is hidden.
        assertEquals("Guest", text(main, R.id.more_user_container_text));
        assertEquals(View.GONE, main.findViewById(R.id.more_user_logged_in_container).getVisibility());

        main.findViewById(R.id.more_login).performClick();
        // Only the target class of the started intent is checked; the login screen itself is never
        // built.
        assertEquals(AccountEmailActivity.class.getName(), MainScreen.nextStarted().getComponent().getClassName());

        main.findViewById(R.id.more_about).performClick();
        Activity about = MainScreen.open(MainScreen.nextStarted());
        assertTrue(about instanceof AboutActivity);
        assertEquals("Version 4.5.8", text(about, R.id.about_version));
        DataManager data = AppGraph.get("dataManagerProvider");
        assertEquals("the user's country, whose customer service page opens", "US", data.getUserModel().getCountryCode());
        about.findViewById(R.id.about_customer_service).performClick();
        Intent webView = MainScreen.nextStarted();
        // The web page opens in a placeholder activity whose arguments bundle carries the address
        // under the WebViewActivity.url key. Only the end of the address is checked, so the host
        // part can vary.
        Bundle web = webView.getBundleExtra("FragmentPlaceHolderActivity.arguments");
        assertTrue(web.getString("WebViewActivity.url").endsWith("/pages/customer-service"));
        assertEquals("CUSTOMER SERVICE", MainScreen.title(MainScreen.open(webView)));

        // Terms and privacy both open screens whose markdown body is compared only by its start,
        // so longer content still passes.
        main.findViewById(R.id.more_terms).performClick();
        Activity terms = MainScreen.open(MainScreen.nextStarted());
        assertTrue(terms instanceof InfoScreenActivity);
        assertEquals("Terms and Conditions", MainScreen.title(terms));
        assertTrue(text(terms, R.id.markdown_content_body).startsWith("Terms of the stand-in"));

        main.findViewById(R.id.more_privacy).performClick();
        Activity privacy = MainScreen.open(MainScreen.nextStarted());
        assertEquals("Privacy Policy", MainScreen.title(privacy));
        assertTrue(text(privacy, R.id.markdown_content_body).startsWith("Privacy policy of the stand-in"));
    }

    @Test
    public void aSignedInUserSeesTheNameEditsTheProfileAndLogsOutAfterConfirming() throws Exception {
        // Only the full name is set, and it is shown as given; the last test covers an account
        // with only a first name.
        AdidasAccount account = new AdidasAccount();
        account.setFullName("Ann Lee");
        Activity main = moreTabSignedInAs(account);
        assertEquals("Ann Lee", text(main, R.id.more_user_container_text));
        assertEquals(View.GONE, main.findViewById(R.id.more_login).getVisibility());

        main.findViewById(R.id.more_edit_profile).performClick();
        assertEquals(EditProfileActivity.class.getName(), MainScreen.nextStarted().getComponent().getClassName());

        main.findViewById(R.id.more_logout).performClick();
        Intent confirm = MainScreen.nextStarted();
        assertEquals(MessageDialogActivity.class.getName(), confirm.getComponent().getClassName());
        Activity dialog = MainScreen.open(confirm);
        assertNotNull(MainScreen.find(dialog.getWindow().getDecorView(), "Do you really want to log out?"));
        assertEquals("Cancel", text(dialog, R.id.message_dialog_btn_neg));
        assertEquals("Log out", text(dialog, R.id.message_dialog_btn_pos));
        // The positive button must finish the dialog with result code 11. idle(1000) lets delayed
        // work run before the code is read.
        dialog.findViewById(R.id.message_dialog_btn_pos).performClick();
        MainScreen.idle(1000);
        assertEquals(11, shadowOf(dialog).getResultCode());

        // Robolectric does not pass the dialog's result to the main activity by itself, so it is
        // delivered with the original request intent. The tab must then fall back to "Guest" and
        // show the login row again. MainScreen.await is used because that change need not happen
        // at once.
        shadowOf(main).receiveResult(confirm, 11, shadowOf(dialog).getResultIntent());
        assertTrue(MainScreen.await(() -> "Guest".equals(text(main, R.id.more_user_container_text))));
        assertEquals(View.VISIBLE, main.findViewById(R.id.more_login).getVisibility());
    }

    @Test
    public void aSignedInUserWithoutALastNameSeesTheFirstName() throws Exception {
        AdidasAccount account = new AdidasAccount();
        account.setFirstName("Ann");
        // With only a first name set, the name row shows that first name alone.
        assertEquals("Ann", text(moreTabSignedInAs(account), R.id.more_user_container_text));
    }

    /** Starts the main screen with a signed-in user of this account and opens the More tab. */
    private static Activity moreTabSignedInAs(AdidasAccount account) throws Exception {
        // The user is stored after the main screen has started, so the More tab must show a user
        // set afterwards. blockingAwait makes the store complete before the tab is opened, so the
        // tab never reads a half-written user.
        Activity main = MainScreen.start();
        DataManager data = AppGraph.get("dataManagerProvider");
        AccountModel user = new AccountModel();
        user.setAdidasAccount(account);
        user.setUserCountryCode("US");
        user.setLoggedIn();
        data.setUserModel(user).blockingAwait();
        MainScreen.tab(main, R.id.navigation_more);
        return main;
    }

    /**
     * Reads a TextView's text by id and throws ClassCastException if the view is another type.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
