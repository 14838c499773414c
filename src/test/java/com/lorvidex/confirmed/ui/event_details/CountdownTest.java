package com.lorvidex.confirmed.ui.event_details;

import static com.lorvidex.confirmed.ui.event_details.EventScreens.idle;
import static com.lorvidex.confirmed.ui.event_details.EventScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.gpshopper.adidas.R;
import com.lorvidex.confirmed.AdidasApplication;
import com.lorvidex.confirmed.AppStart;
import com.lorvidex.confirmed.data.AppGraph;
import com.lorvidex.confirmed.data.DataManager;
import com.lorvidex.confirmed.data.models.AccountModel;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.ui.event_details.confirmed.ConfirmedActivity;
import com.lorvidex.confirmed.ui.event_details.voucher.PickupCompleteActivity;
import com.lorvidex.confirmed.ui.event_details.voucher.VoucherActivity;
import com.lorvidex.confirmed.ui.event_details.zone.ConfirmedSummaryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Scanner;

/**
 * The release of a signed-up user in the zone: the full-screen countdown, the captcha tapped, the
 * claim over the socket confirmed, then the voucher picked up at the store.
 */
@RunWith(AppStart.Runner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class CountdownTest {

    @Test
    public void aClaimThroughTheCaptchaIsConfirmedThenPickedUpWithTheVoucher() throws Exception {
        Activity details = claimThroughTheCaptcha(0); // size 8, in stock
        Activity confirmed = EventScreens.startWhenStarted(ConfirmedActivity.class);
        assertTrue(details.isFinishing());
        confirmed.findViewById(R.id.confirmed_btn_continue).performClick();
        Activity summary = EventScreens.start(shadowOf(confirmed).getNextStartedActivity());
        idle(2000);
        String shown = texts(summary.getWindow().getDecorView());
        assertTrue(shown, summary instanceof ConfirmedSummaryActivity && shown.contains("Carnaby Store"));

        // on the pickup day the details open the voucher; the store scans it through the pickup steps
        summary.findViewById(R.id.confirmed_summary_btn_got_it).performClick();
        Activity again = EventScreens.start(shadowOf(summary).getNextStartedActivity());
        idle(2000);
        advance(2 * 24 * 3600);
        again.findViewById(R.id.event_details_btn_overlay).performClick();
        Activity voucher = EventScreens.start(shadowOf(again).getNextStartedActivity());
        idle(2000);
        DataManager data = AppGraph.get("dataManagerProvider");
        String code = AppGraph.last(data.observeEventDetails(101, 1002, true)).getValue().getJoinedEvent().getClaim().getCode();
        shown = texts(voucher.getWindow().getDecorView());
        assertTrue(shown, voucher instanceof VoucherActivity && shown.contains(code.toUpperCase()));
        for (int step = 0; step < 4; step++) {
            pickup(code, new AccountModel().getUserToken());
            idle(1500);
        }
        Intent next = null;
        for (int i = 0; i < 50 && next == null; i++) {
            idle(200);
            next = shadowOf(voucher).getNextStartedActivity(); // the details' rate prompt may come first
            if (next != null && !next.getComponent().getClassName().equals(PickupCompleteActivity.class.getName())) {
                next = null;
            }
        }
        Activity complete = EventScreens.start(next);
        idle(1000);
        assertTrue(texts(complete.getWindow().getDecorView()), voucher.isFinishing());
    }

    /**
     * A signed-up user in the London zone with the size at that place of the list: the countdown
     * 15 s before the open, then the captcha, whose right picture is tapped. The back-end clock is
     * moved to just before the open; the app takes server time from the socket pings, whose best
     * (shortest round trip) sample does not follow such a jump, so the test sets it as a ping would.
     */
    static Activity claimThroughTheCaptcha(int sizeItem) throws Exception {
        EventScreens.logIn();
        allowLocation();
        return claimThroughTheCaptcha(EventScreens.startHome(), sizeItem);
    }

    /** Location allowed and on, before the home screen starts. */
    static void allowLocation() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
    }

    /** The same for the user logged in on the home screen shown (started with location allowed). */
    static Activity claimThroughTheCaptcha(Activity home, int sizeItem) throws Exception {
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Activity details = EventScreens.openFromList(home, "Runner Alpha");
        // at the London store, the zone of the event's selected location
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            shadowOf(locations).setProviderEnabled(provider, true);
            Location london = new Location(provider);
            london.setLatitude(51.5136);
            london.setLongitude(-0.1365);
            london.setAccuracy(10f);
            london.setTime(System.currentTimeMillis());
            shadowOf(locations).simulateLocation(london);
        }
        idle(1000);
        EventScreens.signUpWithSize(details, sizeItem);

        // the server clock to 25 s before the open
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
        String event = get("/v3.1/en-US/release-events/101?country=US&location_id=1002");
        long open = iso.parse(event.replaceAll("(?s).*\"id\":1002,[^}]*?\"reservation_date\":\"([^\"]+)\".*", "$1")).getTime();
        long now = iso.parse(advance(0)).getTime();
        long serverNow = iso.parse(advance((open - now) / 1000 - 25)).getTime();
        AppModel clock = AdidasApplication.getInstance().getAppComponent().modelStore();
        clock.updateServerTime(serverNow, AppModel.TimeSource.WEB_SOCKET_PING);

        // the countdown from 15 s before the open comes on the app's timer (a Timer on the real
        // clock, while the looper's runs with idle): waited for, not timed (a fixed 12 s left it
        // about a second, and missed it once)
        EventScreens.waitFor(() -> shown(details, R.id.fullscreen_countdown_countdown_container));
        // then the captcha, tapped once the app's clock is past the open
        EventScreens.waitFor(() -> shown(details, R.id.fullscreen_countdown_img_captcha)
                && clock.getServerCalendar().getTimeInMillis() >= open);
        View captcha = details.findViewById(R.id.fullscreen_countdown_img_captcha);

        // the right picture, as a person reads it off the captcha, tapped: the claim goes out
        tapCell(captcha, rightCell());
        return details;
    }

    private static boolean shown(Activity activity, int id) {
        View view = activity.findViewById(id);
        return view != null && view.isShown();
    }

    /** One step of the store's pickup scan of the claim. */
    private static void pickup(String claim, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:8765/v3/en-US/claims/" + claim + "/pickup").openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("X-Authorization", token);
        c.setRequestProperty("X-Authorization-SCV", "store-scanner");
        assertEquals(200, c.getResponseCode());
    }

    /** The grid cell (0-8) of the right picture of the joined event's captcha. */
    private static int rightCell() throws Exception {
        DataManager data = AppGraph.get("dataManagerProvider");
        String captchaId = AppGraph.last(data.observeEventDetails(101, 1002, true)).getValue()
                .getJoinedEvent().getCaptcha().getToken();
        return Integer.parseInt(get("/_control/captcha/" + captchaId).replaceAll("(?s).*\"answer\":(\\d+).*", "$1"));
    }

    /** A tap on the cell's middle: the 3 x 3 grid is the 465 px square at (50, 100) of the image, fitted to the view's width. */
    private static void tapCell(View captcha, int cell) {
        Drawable image = ((ImageView) captcha).getDrawable();
        float scale = captcha.getWidth() / (float) image.getIntrinsicWidth();
        float top = (captcha.getHeight() - image.getIntrinsicHeight() * scale) / 2;
        float x = (50 + 465 / 3f * (cell % 3 + 0.5f)) * scale;
        float y = top + (100 + 465 / 3f * (cell / 3 + 0.5f)) * scale;
        captcha.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        captcha.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static String advance(long seconds) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:8765/_control/advance?seconds=" + seconds).openConnection();
        c.setRequestMethod("POST");
        try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next().replaceAll("(?s).*\"now\":\"([^\"]+)\".*", "$1");
        }
    }

    private static String get(String path) throws Exception {
        try (Scanner in = new Scanner(new URL("http://127.0.0.1:8765" + path).openStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }
}
