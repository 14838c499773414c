package com.lorvidex.confirmed.ui.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gpshopper.adidas.R;
import com.lorvidex.confirmed.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Scratch (p2ui3): walks the tabs and prints texts. Removed before the report. */
@RunWith(AppStart.Runner.class)
public class P2ui3ScratchTest {
    @Test
    public void walk() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        com.lorvidex.confirmed.data.models.AccountModel acc = new com.lorvidex.confirmed.data.models.AccountModel();
        acc.setUserCountryCode("US");
        app.getSharedPreferences(app.getPackageName(), 0).edit().putBoolean("introShown", true).putBoolean("pushEnabled", false).putBoolean("showLoactionOnboarding", false).commit();
        Robolectric.buildActivity(com.lorvidex.confirmed.ui.landing.LandingActivity.class).setup();
        Intent started = null;
        for (int i = 0; i < 100 && started == null; i++) { idle(100); started = shadowOf(app).getNextStartedActivity(); Thread.sleep(50); }
        System.out.println("[scratch] landing started " + started);
        Activity a = Robolectric.buildActivity(MainActivity.class, started).setup().get();
        idle(2000);
        print("home", a);
        BottomNavigationView nav = a.findViewById(R.id.navigation);
        nav.setSelectedItemId(R.id.navigation_help); idle(1000); print("help", a);
        nav.setSelectedItemId(R.id.navigation_notifications); idle(2000); print("notifications", a);
        nav.setSelectedItemId(R.id.navigation_help); idle(500);
        android.support.v7.widget.RecyclerView rv = a.findViewById(R.id.fragment_placeholder_help).findViewById(R.id.recycler_view);
        rv.measure(0,0); rv.layout(0,0,1000,3000);
        View cat = a.findViewById(R.id.help_category_title);
        ((View) cat.getParent()).performClick();
        follow(app, "help details", null);
        nav.setSelectedItemId(R.id.navigation_more); idle(1000); print("more", a);
        for (int id : new int[]{R.id.more_about, R.id.more_terms, R.id.more_privacy, R.id.more_login}) {
            a.findViewById(id).performClick(); idle(500);
            follow(app, a.getResources().getResourceEntryName(id), null);
        }
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            System.out.println("[scratch] started " + next);
        }
    }
    static Activity follow(android.app.Application app, String step, Intent i) throws Exception {
        if (i == null) { for (int k = 0; k < 40 && i == null; k++) { idle(100); i = shadowOf(app).getNextStartedActivity(); } }
        System.out.println("[scratch] " + step + " started " + i);
        if (i == null || i.getComponent() == null) return null;
        try {
            Activity b = Robolectric.buildActivity(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i).setup().get();
            idle(1500);
            print(step, b);
            return b;
        } catch (Throwable t) { t.printStackTrace(System.out); return null; }
    }
    static void idle(long ms) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms)); }
    static void print(String step, Activity a) {
        StringBuilder out = new StringBuilder();
        collect(a.getWindow().getDecorView(), out, "");
        System.out.println("[scratch] " + step + "\n" + out);
    }
    static void collect(View v, StringBuilder out, String ind) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = v.getId() > 0 ? safeName(v) : "";
        if (v instanceof TextView) out.append(ind).append(v.getClass().getSimpleName()).append(id).append(": ").append(((TextView) v).getText()).append('\n');
        else if (v instanceof ViewGroup && v.getId() > 0) out.append(ind).append(v.getClass().getSimpleName()).append(id).append('\n');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out, ind + " ");
    }
    static String safeName(View v) { try { return "#" + v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) { return ""; } }
}
