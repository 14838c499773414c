package com.lorvidex.confirmed.ui.event_details;

import static com.lorvidex.confirmed.ui.event_details.EventScreens.idle;
import static com.lorvidex.confirmed.ui.event_details.EventScreens.texts;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import com.gpshopper.adidas.R;
import com.lorvidex.confirmed.AdidasApplication;
import com.lorvidex.confirmed.AppStart;
import com.lorvidex.confirmed.data.models.AppModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Scanner;

/**
 * The release countdown of a signed-up user in the zone: the full-screen countdown 15 s before
 * reservations open, then the captcha to tap. The back-end clock is moved to just before the open.
 */
@RunWith(AppStart.Runner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class CountdownTest {

    @Test
    public void aSignedUpUserInTheZoneGetsTheCountdownThenTheCaptcha() throws Exception {
        EventScreens.logIn();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setLocationEnabled(true);
        Activity details = EventScreens.openFromList(EventScreens.startHome(), "Runner Alpha");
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
        EventScreens.signUpWithSecondSize(details);

        // the server clock to 25 s before the open; the app takes server time from the socket pings
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
        String event = get("/v3.1/en-US/release-events/101?country=US&location_id=1002");
        long open = iso.parse(event.replaceAll("(?s).*\"id\":1002,[^}]*?\"reservation_date\":\"([^\"]+)\".*", "$1")).getTime();
        long now = iso.parse(advance(0)).getTime();
        long serverNow = iso.parse(advance((open - now) / 1000 - 25)).getTime();
        AdidasApplication.getInstance().getNavigator().modelStore()
                .updateServerTime(serverNow, AppModel.TimeSource.WEB_SOCKET_PING);

        idle(12000);
        String shown = texts(details.getWindow().getDecorView());
        assertTrue(shown, details.findViewById(R.id.fullscreen_countdown_countdown_container).isShown());
        idle(18000);
        View captcha = details.findViewById(R.id.fullscreen_countdown_img_captcha);
        assertTrue(captcha != null && captcha.isShown());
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
