package com.lorvidex.confirmed.ui.login;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gpshopper.adidas.R;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvidex.confirmed.data.api.ExecutorSchedulers;
import com.lorvidex.confirmed.ui.onboarding.CountrySelectionActivity;

import si.garratia.inuit.android.dataloader.DataLoaderManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

/** What a user does between screens: waits, chooses the country, answers a dialog the app opened. */
public final class Steps {

    private Steps() {
    }

    /**
     * Robolectric gives each test a new Application but keeps static fields: the loader manager
     * and its id generator would hand a new screen's results to the previous test's screens, and
     * the previous app's work would hold the thread pools and the click guard. A new process
     * starts without them.
     */
    public static void newProcess() throws Exception {
        for (Class<?> type : new Class<?>[]{DataLoaderManager.class,
                Class.forName("si.garratia.inuit.android.dataloader.IdGenerator")}) {
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        for (String name : new String[]{"ioScheduler", "computationScheduler", "singleScheduler"}) {
            Field pool = ExecutorSchedulers.class.getDeclaredField(name);
            pool.setAccessible(true);
            pool.set(null, null);
        }
        // a click's guard is lifted by a post the previous test's looper may not have run
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
        OPENED.clear();
    }

    /** Lets the main looper run what is due while the app's background work goes on. */
    public static void idle(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    private static final Deque<Intent> OPENED = new ArrayDeque<>();

    /**
     * The next screen of this app that was opened, in the order they were opened (Robolectric
     * hands them back newest first); other apps' intents, such as settings, are passed over.
     */
    public static Intent awaitStarted() throws InterruptedException {
        for (int i = 0; i < 100 && OPENED.isEmpty(); i++) {
            idle(100);
            Deque<Intent> newestFirst = new ArrayDeque<>();
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null) {
                    newestFirst.push(next);
                }
            }
            OPENED.addAll(newestFirst);
        }
        return OPENED.poll();
    }

    /** The first step of a new install: the country list is loaded and the preselected one is kept. */
    public static void chooseCountry() throws InterruptedException {
        Activity country = Robolectric.buildActivity(CountrySelectionActivity.class).setup().get();
        idle(1500);
        country.findViewById(R.id.country_selection_continue_button).performClick();
        awaitStarted();
    }

    /** Opens the dialog screen the host asked for, clicks one of its buttons and hands its result back. */
    public static Activity answer(Activity host, Intent request, int buttonId) throws Exception {
        Activity dialog = Robolectric.buildActivity(
                Class.forName(request.getComponent().getClassName()).asSubclass(Activity.class), request).setup().get();
        idle(300);
        dialog.findViewById(buttonId).performClick();
        idle(1000);
        ShadowActivity shadow = shadowOf(dialog);
        shadowOf(host).receiveResult(request, shadow.getResultCode(), shadow.getResultIntent());
        idle(300);
        return dialog;
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Every visible text and its view id, for messages. */
    public static String screen(Activity activity) {
        StringBuilder out = new StringBuilder(activity.getClass().getSimpleName()).append(':');
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
