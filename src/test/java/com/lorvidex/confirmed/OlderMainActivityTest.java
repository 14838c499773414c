package com.lorvidex.confirmed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.lorvidex.confirmed.ui.paging.PageManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * The older main activity (root MainActivity), started as its host would start it: the host also
 * runs the API services it starts (IntentServices) and gives the device a location. Its pages show
 * the back-end stand-in's data (stubs/backend/data.json, started by AppStart.Runner).
 */
@RunWith(AppStart.Runner.class)
public class OlderMainActivityTest {

    private Activity activity;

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

        goPage(R.id.event_overview_page, R.id.event_list_pageview);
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

        // The profile page opens the chosen country's profile page from the server's country list.
        goPage(R.id.profile_page, R.id.profile_pageview);
        WebView web = activity.findViewById(R.id.web_container);
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().endsWith("/pages/edit-profile"));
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
    public void theInboxShowsTheSignedInUsersMessages() throws Exception {
        // A user who signed up earlier: the stand-in's app token, kept where the sign-in puts it.
        String token = registerUser("older-inbox-" + System.nanoTime() + "@example.com");
        AdidasApplication.getUserModel().setUserAccessToken(token);
        AdidasApplication.getUserModel().setUserLoggedIn();
        start(true);

        goPage(R.id.inbox_page, R.id.inbox_pageview);
        assertTrue(texts(), texts().contains("New release: Stand-in Runner Alpha"));
    }

    /** Registers a user with the back-end stand-in (POST v3/users, at the app's base_url) and returns its app token. */
    private static String registerUser(String euci) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection)
                new java.net.URL(RuntimeEnvironment.getApplication().getString(R.string.base_url) + "v3/users").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.getOutputStream().write(("{\"euci\":\"" + euci + "\",\"country\":\"US\"}").getBytes("UTF-8"));
        String body = new java.util.Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\"accessToken\"\\s*:\\s*\"([^\"]+)\"").matcher(body);
        assertTrue(body, m.find());
        return m.group(1);
    }

    private void start(boolean locationGranted) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if (locationGranted) {
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        } else {
            shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        // Named by class name: the older activity is built only once the parts it needs compile.
        Class<? extends Activity> type = Class.forName("com.lorvidex.confirmed.MainActivity").asSubclass(Activity.class);
        activity = Robolectric.buildActivity(type).setup().get();
        pump(30);
    }

    private void goPage(int pageId, int viewId) throws Exception {
        pageManager().goPage(pageId, viewId);
        pump(25);
    }

    private PageManager pageManager() throws Exception {
        Field field = activity.getClass().getDeclaredField("_pageManager");
        field.setAccessible(true);
        return (PageManager) field.get(activity);
    }

    /** The host's part: lets time pass, reports a location and runs the services started meanwhile. */
    private void pump(int steps) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        for (int i = 0; i < steps; i++) {
            Location location = new Location(LocationManager.GPS_PROVIDER);
            location.setLatitude(40.7);
            location.setLongitude(-74.0);
            location.setAccuracy(10);
            location.setTime(System.currentTimeMillis());
            shadowOf(locations).simulateLocation(location);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Intent next;
            while ((next = shadowOf(app).getNextStartedService()) != null) {
                Class<? extends IntentService> service = Class.forName(next.getComponent().getClassName()).asSubclass(IntentService.class);
                Robolectric.buildIntentService(service, next).create().handleIntent().destroy();
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
    }

    private String texts() {
        StringBuilder out = new StringBuilder();
        collect(activity.findViewById(R.id.drawer_layout), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
