/*
 * Drives the event-details screen in Robolectric through five tests, each opening an event from
 * the home list with the shared EventScreens steps. They cover the info link of a closed event,
 * the location banner with and without the permission, picking another zone on the zone map, and
 * leaving after signing up. Each test taps a view, reads the started intent from the shadow
 * application or activity, and feeds results back by hand with receiveResult. Between steps it
 * idles the main looper so calls to the local back end on port 8765 can answer. Shadow state such
 * as granted permissions and location settings is set before the step that depends on it.
 */
package com.lorvidex.confirmed.ui.event_details;

import static com.lorvidex.confirmed.ui.event_details.EventScreens.idle;
import static com.lorvidex.confirmed.ui.event_details.EventScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.gpshopper.adidas.R;
import com.lorvidex.confirmed.AppStart;
import com.lorvidex.confirmed.ui.dialog.DialogButton;
import com.lorvidex.confirmed.ui.dialog.MessageDialogActivity;
import com.lorvidex.confirmed.ui.event_details.zone.EventZoneActivity;
import com.lorvidex.confirmed.ui.main.MainScreen;
import com.lorvidex.confirmed.ui.webview.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** Event details against the back-end stand-in: web link, location banner, zone pick, leave. */
@RunWith(AppStart.Runner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class EventDetailsJobsTest {

    @Test
    public void aClosedEventLinksItsInfoPage() throws Exception {
        // The content is loaded before the home screen starts, so the details screen can fill its
        // link label from the content's template with the page URL.
        MainScreen.loadContent(); // the content's link text: "More about it: %s"
        Activity details = EventScreens.openFromList(EventScreens.startHome(), "Classic Gamma");
        // without a claim the calendar row starts nothing
        ViewGroup timeline = details.findViewById(R.id.timeline);
        // If this tap started a calendar insert, the next started activity read below would be
        // that intent instead of the web view, and the class name assertion would fail.
        timeline.getChildAt(timeline.getChildCount() - 1).performClick();
        TextView link = details.findViewById(R.id.event_details_web_link_tv);
        // The label shows the full page URL on the local back end, the same value the web view
        // receives below.
        assertEquals("More about it: http://127.0.0.1:8765/pages/event-103", link.getText().toString());
        link.performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), opened.getComponent().getClassName());
        // The web view is hosted by a placeholder activity. The URL travels inside the arguments
        // bundle extra, under the WebViewActivity.url key, not as a top-level extra of the intent.
        assertEquals("http://127.0.0.1:8765/pages/event-103",
                opened.getBundleExtra("FragmentPlaceHolderActivity.arguments").getString("WebViewActivity.url"));
    }

    @Test
    public void theLocationBannerAsksForThePermissionAndGoesOnceLocated() throws Exception {
        Activity details = EventScreens.openFromList(EventScreens.startHome(), "Runner Alpha");
        View banner = details.findViewById(R.id.partial_event_details_location_off);
        // No location permission has been granted yet in this test, so the banner is expected to
        // be visible.
        assertTrue(banner.isShown());
        // a tap asks for the permission
        banner.performClick();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION,
                shadowOf(details).getLastRequestedPermission().requestedPermissions[0]);

        // granted, located at the London store
        Application app = RuntimeEnvironment.getApplication();
        // Location, both providers and the permission are all turned on before the broadcast. The
        // broadcast tells listeners that the providers changed, so the open screen can react
        // without being reopened.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setLocationEnabled(true);
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            shadowOf(locations).setProviderEnabled(provider, true);
        }
        app.sendBroadcast(new Intent(LocationManager.PROVIDERS_CHANGED_ACTION));
        idle(1000);
        // A fix is simulated on both the GPS and network providers, so either provider the screen
        // listens on gets one. Each fix carries the current time and a 10 m accuracy.
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            Location london = new Location(provider);
            london.setLatitude(51.5136);
            london.setLongitude(-0.1365);
            london.setAccuracy(10f);
            london.setTime(System.currentTimeMillis());
            shadowOf(locations).simulateLocation(london);
        }
        // This longer idle gives the location callbacks, and anything they start, time to run
        // before the banner is checked.
        idle(1500);
        assertFalse(banner.isShown());
    }

    @Test
    public void withThePermissionButLocationOffTheBannerPointsToThePhoneSettings() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The permission is granted before the screen opens, but location is disabled, so the
        // banner shows the settings prompt instead of the permission request.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(false);
        Activity details = EventScreens.openFromList(EventScreens.startHome(), "Runner Alpha");
        View banner = details.findViewById(R.id.partial_event_details_location_off);
        assertTrue(banner.isShown());
        assertTrue(texts(banner), texts(banner).contains("Location is off. Tap to open the phone settings."));
        // a tap retries the location: the app's settings cannot turn it on
        banner.performClick();
        // Drains every activity started since the test began, including those from the home and
        // details screens. It fails if any of them opened the app-details settings screen; an
        // empty queue passes.
        for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
            assertFalse(started.toString(), Settings.ACTION_APPLICATION_DETAILS_SETTINGS.equals(started.getAction()));
        }
    }

    @Test
    public void anotherZonePickedOnTheZoneMapShowsThatLocation() throws Exception {
        Activity details = EventScreens.openFromList(EventScreens.startHome(), "Runner Alpha");
        ((View) details.findViewById(R.id.event_details_zone_container).getParent()).performClick();
        // next() skips activities started earlier and returns the zone screen's for-result
        // request. Its intent is then started as a real activity.
        IntentForResult request = EventScreens.next(details, EventZoneActivity.class);
        FragmentActivity zone = (FragmentActivity) EventScreens.start(request.intent);
        idle(2000);
        // London, then New York from the zone picker: the map outlines New York's zone
        Spinner picker = zone.findViewById(R.id.event_zone_spinner);
        // Position 1 is the second of the two zones; selecting it redraws the map, which the idle
        // lets finish.
        assertEquals(2, picker.getAdapter().getCount());
        picker.setSelection(1);
        idle(2000);
        // A one-element array lets the lambda hand the map out. The assertion right after relies
        // on the callback having already run, or map[0] would still be null.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) zone.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager()
                .findFragmentByTag("EventZoneGoogleMapsFragment.fragmentTag")).getMapAsync(m -> map[0] = m);
        assertEquals(1, map[0].getPolygons().size());
        // LatLng equality compares the exact doubles, so this point must match the zone data to
        // the last digit.
        assertTrue(map[0].getPolygons().get(0).getPoints().contains(new LatLng(40.7527, -73.9772)));

        // The zone screen's recorded result code and intent are handed to the details screen by
        // hand, as onActivityResult would receive them.
        shadowOf(details).receiveResult(request.intent, shadowOf(zone).getResultCode(), shadowOf(zone).getResultIntent());
        idle(2000);
        String shown = texts(details.getWindow().getDecorView());
        // New York's $180 replaces the £160 shown for London, so both the name and the price
        // confirm the switch.
        assertTrue(shown, shown.contains("New York") && shown.contains("$180"));
    }

    @Test
    public void aSignedUpUserLeavesTheEventAfterConfirming() throws Exception {
        // The user logs in first, because signing up while logged out opens the account email
        // screen instead.
        EventScreens.logIn();
        Activity details = EventScreens.openFromList(EventScreens.startHome(), "Runner Alpha");
        EventScreens.signUpWithSecondSize(details);
        idle(2000);
        View leave = details.findViewById(R.id.event_details_leave_button);
        assertTrue(leave.isShown());
        leave.performClick();
        IntentForResult confirm = EventScreens.next(details, MessageDialogActivity.class);
        // The dialog's answer is built by hand: result code 11, with the OK button (id 1) under
        // the MessageDialog.resButton extra. The details screen acts on it by leaving the event.
        shadowOf(details).receiveResult(confirm.intent, 11, new Intent().putExtra("MessageDialog.resButton",
                new DialogButton(1, details.getString(R.string.button_ok), null)));
        idle(3000);
        // After leaving, the leave button hides and the sign-up overlay button shows again.
        assertFalse(leave.isShown());
        assertTrue(details.findViewById(R.id.event_details_btn_overlay).isShown());
    }
}
