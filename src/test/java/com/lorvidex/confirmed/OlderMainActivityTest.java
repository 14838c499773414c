package com.lorvidex.confirmed;

import static com.lorvidex.confirmed.OlderHost.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.webkit.WebView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The older main activity (root MainActivity), started as its host would start it: the host also
 * runs the API services it starts (IntentServices) and gives the device a location. Its pages show
 * the back-end stand-in's data (stubs/backend/data.json, started by AppStart.Runner).
 */
@RunWith(AppStart.Runner.class)
public class OlderMainActivityTest {

    /** The older models keep their stores in statics across the tests of this class: sign out. */
    @After
    public void signOut() {
        AdidasApplication.getUserModel().clear();
    }

    @Test
    public void showsIntroductionEventListAndAboutFromTheBackEnd() throws Exception {
        start(true);
        // A fresh install: the landing page goes on to the introduction's country selection.
        assertTrue(texts(), texts().contains("Choose your country"));
        activity.findViewById(R.id.continue_button).performClick();
        pump(5);

        // The how-to pager: its continue button shows on the last page and leads to the location step.
        assertTrue(texts(), texts().contains("Releases near you, reserved in the app."));
        android.support.v4.view.ViewPager pager = activity.findViewById(R.id.viewpager);
        pager.setCurrentItem(4);
        pump(2);
        activity.findViewById(R.id.continue_button).performClick();
        pump(5);
        assertTrue(texts(), texts().contains("Allow location to see releases near you"));
        // Moves on with a location fix, or after its 10 s wait.
        activity.findViewById(R.id.enable_button).performClick();
        pump(55);
        assertTrue(texts(), texts().contains("Allow notifications to hear about releases"));
        activity.findViewById(R.id.enable_button).performClick();
        pump(25);

        assertEquals(R.id.event_list_pageview, pageManager().getCurrentPage().viewId);
        assertTrue(texts(), texts().contains("Runner Alpha"));

        // The filter's "mine" while logged out: the list gives way to the not-logged-in view.
        View page = activity.findViewById(R.id.fragment_container);
        page.findViewById(R.id.filter_button_container).performClick();
        pump(2);
        assertTrue(texts(), texts().contains("My releases"));
        page.findViewById(R.id.mine_label).performClick();
        pump(5);
        assertEquals(View.VISIBLE, page.findViewById(R.id.not_loggedin_view).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.listview).getVisibility());

        goPage(R.id.about_page, R.id.terms_pageview);
        assertTrue(texts(), texts().contains("Terms of the stand-in"));
        goPage(R.id.about_page, R.id.privacy_pageview);
        assertTrue(texts(), texts().contains("Privacy policy of the stand-in"));
        goPage(R.id.about_page, R.id.about_pageview);
        assertTrue(texts(), texts().contains("About the stand-in app"));

        // The FAQ lists the content file's categories; a tapped question shows its answer.
        goPage(R.id.about_page, R.id.faq_pageview);
        assertTrue(texts(), texts().contains("Picking up\nWhen can I pick up?"));
        assertTrue(texts(), !texts().contains("Within the pickup window"));
        activity.findViewById(R.id.question_text).performClick();
        pump(2);
        assertTrue(texts(), texts().contains("When can I pick up?\nWithin the pickup window shown on your reservation."));
        // Its contact row opens the chosen country's customer service form.
        activity.findViewById(R.id.body).performClick();
        pump(2);
        WebView form = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.web_view);
        assertTrue(shadowOf(form).getLastLoadedUrl(), shadowOf(form).getLastLoadedUrl().endsWith("/pages/customer-service"));

        // The profile page opens the chosen country's profile page from the server's country list.
        goPage(R.id.profile_page, R.id.profile_pageview);
        WebView web = activity.findViewById(R.id.web_container);
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().endsWith("/pages/edit-profile"));
    }

    /** The country dialog as the system recreates it after a rotation (empty constructor): a pick closes it. */
    @Test
    public void aRecreatedCountryDialogClosesOnAPick() throws Exception {
        start(true);
        com.lorvidex.confirmed.pages.introduction.country_selection.CountrySelectionDialog dialog =
                new com.lorvidex.confirmed.pages.introduction.country_selection.CountrySelectionDialog();
        dialog.show(activity.getFragmentManager(), "country", null);
        pump(2);
        ((android.support.v7.widget.RecyclerView) dialog.getView().findViewById(R.id.list))
                .findViewHolderForAdapterPosition(1).itemView.performClick();
        pump(2);
        assertFalse(dialog.isAdded());
    }

    @Test
    public void withoutLocationPermissionTheOverviewShowsTheNoLocationPage() throws Exception {
        start(false);
        // The page picks its view: the list only with the location permission.
        pageManager().goPage(R.id.event_overview_page);
        pump(25);
        assertEquals(R.id.event_no_location_pageview, pageManager().getCurrentPage().viewId);
    }

    @Test
    public void onceTheIntroductionWasShownTheLandingOpensTheEventList() throws Exception {
        o.Prefs.putBoolean("introShown", true);
        start(true);
        assertEquals(R.id.event_overview_page, pageManager().getCurrentPage().pageId);
        assertEquals(R.id.event_list_pageview, pageManager().getCurrentPage().viewId);
    }

    @Test
    public void theInboxShowsTheSignedInUsersMessagesAndOneAboutAnEventOpensIt() throws Exception {
        // A user who signed up earlier: the stand-in's app token, kept where the sign-in puts it.
        String token = registerUser("older-inbox-" + System.nanoTime() + "@example.com");
        AdidasApplication.getUserModel().setUserAccessToken(token);
        AdidasApplication.getUserModel().setUserLoggedIn();
        o.Prefs.putBoolean("introShown", true);
        start(true);

        goPage(R.id.inbox_page, R.id.inbox_pageview);
        assertTrue(texts(), texts().contains("New release: Stand-in Runner Alpha"));
        // A message about an event opens that event.
        tap(activity.findViewById(R.id.fragment_container), "New release: Stand-in Runner Alpha");
        pump(25);
        assertEquals(R.id.event_details_pageview, pageManager().getCurrentPage().viewId);
        assertTrue(texts(), texts().contains("Runner Alpha"));
        // Back to the inbox: the details page lets go of its receivers, which the app-wide broadcaster keeps past this test.
        activity.onBackPressed();
        pump(5);
    }

    @Test
    public void theListsMenuButtonOpensTheDrawerAndItsFilterSwitchesTheReleases() throws Exception {
        o.Prefs.putBoolean("introShown", true);
        start(true);
        View page = activity.findViewById(R.id.fragment_container);
        View menu = page.findViewById(R.id.menu_button_container);
        assertTrue(menu.isShown());
        menu.performClick();
        // The drawer slides in over frames, which Robolectric does not draw: run them.
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        for (int i = 0; i < 5; i++) {
            pump(1);
            drawer.computeScroll();
        }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        View filter = page.findViewById(R.id.filter_button_container);
        assertTrue(filter.isShown());
        filter.performClick();
        pump(2);
        page.findViewById(R.id.mine_label).performClick();
        pump(5);
        assertEquals("My releases", ((TextView) page.findViewById(R.id.filter_button)).getText().toString());
        filter.performClick();
        pump(2);
        page.findViewById(R.id.all_label).performClick();
        pump(5);
        assertEquals("All releases", ((TextView) page.findViewById(R.id.filter_button)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.listview).getVisibility());
    }

    @Test
    public void anInboxRowForAnEventNotLoadedOpensTheHomePage() throws Exception {
        startLoggedIn("older-inbox-mine-");
        // "My releases": the list holds only the events the user joined, none.
        View page = activity.findViewById(R.id.fragment_container);
        page.findViewById(R.id.filter_button_container).performClick();
        pump(2);
        page.findViewById(R.id.mine_label).performClick();
        pump(5);
        assertEquals(null, AdidasApplication.getEventModel().getEventById(101));

        goPage(R.id.inbox_page, R.id.inbox_pageview);
        tap(activity.findViewById(R.id.fragment_container), "New release: Stand-in Runner Alpha");
        pump(25);
        assertEquals(R.id.event_list_pageview, pageManager().getCurrentPage().viewId);
        assertTrue(texts(), texts().contains("Runner Alpha"));
    }

    /** The older main activity for a user registered at the back end and logged in, introduction seen. */
    private void startLoggedIn(String emailPrefix) throws Exception {
        AdidasApplication.getUserModel().setUserAccessToken(registerUser(emailPrefix + System.nanoTime() + "@example.com"));
        AdidasApplication.getUserModel().setUserLoggedIn();
        o.Prefs.putBoolean("introShown", true);
        start(true);
    }

    @Test
    public void aLoggedInUserSeesNoLogInButtonOnTheList() throws Exception {
        startLoggedIn("older-list-");
        assertTrue(texts(), texts().contains("Runner Alpha"));
        assertFalse(texts(), texts().contains("Log in / Register"));
    }

    @Test
    public void logOutInTheMenuAsksAndLogsOut() throws Exception {
        startLoggedIn("older-logout-");
        tap(activity.findViewById(R.id.menu), "Log out");
        pump(2);
        android.app.Dialog ask = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("Do you really want to log out?", ((TextView) ask.findViewById(R.id.dialog_message)).getText().toString());
        TextView logOut = ask.findViewById(R.id.right_button);
        assertTrue(logOut.isShown());
        assertEquals("Log out", logOut.getText().toString());
        logOut.performClick();
        pump(10);
        assertFalse(AdidasApplication.getUserModel().isLoggedIn());
    }

    /** A page's receiver, paused while a broadcast arrives, hands it on at resume even if a listener was added meanwhile. */
    @Test
    public void aPausedReceiverKeepsWhatArrivedWhenAListenerIsAdded() throws Exception {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        java.util.List<String> heard = new java.util.ArrayList<>();
        o.ActionReceiver receiver = new o.ActionReceiver(app);
        receiver.addActionListener("test_action_a", (action, intent) -> heard.add(action));
        receiver.register();
        receiver.pause();
        android.support.v4.content.LocalBroadcastManager.getInstance(app).sendBroadcast(new android.content.Intent("test_action_a"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        receiver.addActionListener("test_action_b", (action, intent) -> heard.add(action));
        receiver.register();
        receiver.destroy();
        assertEquals(java.util.Collections.singletonList("test_action_a"), heard);
    }

    /** Taps the row or button that shows the text (starting with it) under root. */
    private static void tap(View root, String text) {
        View view = find(root, text);
        while (view != null && !view.hasOnClickListeners()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        assertTrue("nothing to tap shows " + text, view != null);
        view.performClick();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View hit = find(((ViewGroup) view).getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    private void goPage(int pageId, int viewId) throws Exception {
        pageManager().goPage(pageId, viewId);
        pump(25);
    }
}
