package com.lorvidex.confirmed.ui.event_details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gpshopper.adidas.R;
import com.lorvidex.confirmed.data.AppGraph;
import com.lorvidex.confirmed.data.BackendRunner;
import com.lorvidex.confirmed.data.DataManager;
import com.lorvidex.confirmed.data.SocketDataManager;
import com.lorvidex.confirmed.data.domain.socket.SocketClaim;
import com.lorvidex.confirmed.data.models.AccountModel;
import com.lorvidex.confirmed.data.models.EventModel;
import com.lorvidex.confirmed.data.models.EventStatus;
import com.lorvidex.confirmed.data.models.JoinedEventDataModel;
import com.lorvidex.confirmed.data.socket.Navigator;
import com.lorvidex.confirmed.ui.dialog.SizeRangeConfirmDialogActivity;
import com.lorvidex.confirmed.ui.event_details.size.SizeSelectorActivity;
import com.lorvidex.confirmed.ui.main.MainActivity;
import com.lorvidex.confirmed.ui.profile.edit.EditProfileActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.Scanner;
import java.util.concurrent.Callable;

/** Test steps shared by the events list and event-details tests (back end: stubs/backend, port 8765). */
public final class EventScreens {

    private EventScreens() {
    }

    /** Onboarding done; the home tab with the release list. */
    public static Activity startHome() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).edit()
                .putBoolean("introShown", true).putBoolean("pushEnabled", false)
                .putBoolean("showLoactionOnboarding", false).commit();
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(3000);
        return main;
    }

    /** A user registered on the back end, stored as the app's logged-in user. */
    public static void logIn() throws Exception {
        String body = post("/v3/users", "{\"euci\":\"test-" + System.nanoTime()
                + "\",\"email\":\"events@example.com\",\"country\":\"US\"}");
        AccountModel account = new AccountModel();
        account.setLoggedIn();
        account.setUserToken(body.replaceAll("(?s).*\"accessToken\":\"([^\"]+)\".*", "$1"));
    }

    /** Taps the list card showing the name and starts the activity it opens. */
    public static Activity openFromList(Activity main, String name) throws Exception {
        ViewGroup list = main.findViewById(R.id.recycler_view);
        waitFor(() -> texts(list).contains(name)); // the list's load, which can outlast the start's wait
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(name)) {
                list.getChildAt(i).performClick();
            }
        }
        Activity details = start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        idle(2000);
        return details;
    }

    /**
     * Signs up on the open details screen: the second size, the size-range confirm, the profile
     * check answered OK; the join then goes to the back end.
     */
    public static void signUpWithSecondSize(Activity details) throws Exception {
        signUpWithSize(details, 1);
    }

    /** The same with the location's size at that place of the list (0: 8, 1: 9). */
    public static void signUpWithSize(Activity details, int item) throws Exception {
        details.findViewById(R.id.event_details_btn_overlay).performClick();
        IntentForResult sizeRequest = next(details, SizeSelectorActivity.class);
        Activity sizes = EventScreens.start(sizeRequest.intent);
        idle(2000);
        // the size (of the location's two, 8 and 9), then the size-range confirm of this product
        ViewGroup items = (ViewGroup) ((ViewGroup) ((ViewGroup) sizes.findViewById(R.id.size_selector_size_list))
                .getChildAt(0)).getChildAt(0);
        items.getChildAt(item).performClick();
        sizes.findViewById(R.id.size_selector_btn_select).performClick();
        idle(500);
        IntentForResult rangeRequest = next(sizes, SizeRangeConfirmDialogActivity.class);
        FragmentActivity range = (FragmentActivity) EventScreens.start(rangeRequest.intent);
        idle(300);
        Fragment dialog = range.getSupportFragmentManager().getFragments().get(0);
        dialog.getView().findViewById(R.id.confirm_size_range_btn_ok).performClick();
        shadowOf(sizes).receiveResult(rangeRequest.intent, shadowOf(range).getResultCode(), null);
        idle(1000);
        assertEquals(12, shadowOf(sizes).getResultCode());

        // back on the details: the profile check comes before the join
        shadowOf(details).receiveResult(sizeRequest.intent, 12, shadowOf(sizes).getResultIntent());
        idle(2000);
        IntentForResult profile = next(details, EditProfileActivity.class);
        shadowOf(details).receiveResult(profile.intent, Activity.RESULT_OK, null);
        idle(3000);
    }

    /**
     * A user signed up to Runner Alpha in New York (size 8) whose reservation is claimed over the
     * socket when the release opens (the back end's clock moved to the open), as the countdown
     * screen claims it: the event ends confirmed.
     */
    public static void confirmInNewYork() throws Exception {
        DataManager data = AppGraph.get("dataManagerProvider");
        AppGraph.signIn(data, "confirmed-" + System.nanoTime());
        AppGraph.last(data.observeEventDetails(101, 1001, true));
        AppGraph.await(data.joinEvent(101, 1, 1001, 8));
        Navigator socket = AppGraph.get("navigatorProvider");
        socket.setSocketEnabled(true);
        waitFor(() -> socket.isConnected() && socket.isIdentified());
        // the socket is marked identified before the identify's event updates are stored; a release
        // opened meanwhile could have its captcha overwritten by them
        idle(2000);
        BackendRunner.advance(45 * 60);
        waitFor(() -> newYork(data).getJoinedEvent() != null && newYork(data).getJoinedEvent().getCaptcha() != null
                && !newYork(data).getJoinedEvent().getCaptcha().getImages().isEmpty());
        EventModel event = newYork(data);
        JoinedEventDataModel joined = event.getJoinedEvent();
        SocketDataManager socketData = AppGraph.get("socketDataManagerProvider");
        AppGraph.idleUntil(socketData.claimReservation(event, new SocketClaim(
                BackendRunner.captchaAnswer(joined.getCaptcha().getToken()), joined.getLocation().getIndex(),
                joined.getSizeId(), joined.getLocation().getLabel())).test());
        waitFor(() -> newYork(data).getStatus() == EventStatus.CLAIMED || newYork(data).getStatus() == EventStatus.CONFIRMED);
        if (newYork(data).getStatus() == EventStatus.CLAIMED) {
            AppGraph.idleUntil(socketData.joinEvent(newYork(data)).test());
        }
        waitFor(() -> newYork(data).getStatus() == EventStatus.CONFIRMED);
    }

    private static EventModel newYork(DataManager data) {
        return AppGraph.last(data.observeEventDetails(101, 1001, true)).getValue();
    }

    public static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200 && !condition.call(); i++) {
            idle(100);
        }
        // the waiting line in the message: a report's summary names only the test class's lines
        assertTrue("waited in vain at " + new Throwable().getStackTrace()[1], condition.call());
    }

    /** The newest activity started with the given class, skipping ones started earlier. */
    public static IntentForResult next(Activity from, Class<?> type) {
        for (IntentForResult started = shadowOf(from).getNextStartedActivityForResult(); started != null;
                started = shadowOf(from).getNextStartedActivityForResult()) {
            if (type.getName().equals(started.intent.getComponent().getClassName())) {
                return started;
            }
        }
        throw new AssertionError(type.getSimpleName() + " was not started");
    }

    public static Activity start(Intent intent) throws Exception {
        return Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
    }

    /**
     * The screen a claim opens, waited for (up to 30 s) and started: the claim goes out 5 s after
     * the tap and the back end's answers come on the socket, so a fixed wait can be too short.
     */
    public static Activity startWhenStarted(Class<? extends Activity> type) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < 150; i++) {
            Intent newest = shadowOf(app).peekNextStartedActivity();
            if (newest != null && type.getName().equals(newest.getComponent().getClassName())) {
                return start(shadowOf(app).getNextStartedActivity());
            }
            idle(200);
        }
        Intent newest = shadowOf(app).peekNextStartedActivity();
        throw new AssertionError(type.getSimpleName() + " was not started; newest: " + (newest == null ? null : newest.getComponent()));
    }

    /** Runs the main looper while the app's background calls answer. */
    public static void idle(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
    }

    /** The visible texts under the view, one a line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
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

    private static String post(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:8765" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream o = c.getOutputStream()) {
            o.write(json.getBytes("UTF-8"));
        }
        try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }
}
