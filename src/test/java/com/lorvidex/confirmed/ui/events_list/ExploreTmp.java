package com.lorvidex.confirmed.ui.events_list;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gpshopper.adidas.R;
import com.lorvidex.confirmed.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;

@RunWith(AppStart.Runner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class ExploreTmp {
    @Test
    public void explore() throws Exception {
        String body = post("/v3/users", "{\"euci\":\"e-" + System.nanoTime() + "\",\"email\":\"x@y.z\",\"country\":\"US\"}");
        String token = body.replaceAll(".*\"accessToken\":\"([^\"]+)\".*", "$1");
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).edit()
                .putString("loggedIn", "true").putString("userToken", token).commit();
        Activity main = ReleaseEventsTest.startHome("US");
        System.out.println("PREFS " + app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).getAll());
        ViewGroup list = main.findViewById(R.id.recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) if (ReleaseEventsTest.texts(list.getChildAt(i)).contains("Runner Alpha")) list.getChildAt(i).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity d = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        ReleaseEventsTest.idle(2000);
        System.out.println("DETAILS\n" + ReleaseEventsTest.texts(d.getWindow().getDecorView()));
        System.out.println("PREFS2 " + app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).getAll());
        d.findViewById(R.id.event_details_btn_overlay).performClick();
        ReleaseEventsTest.idle(500);
        ShadowActivity.IntentForResult size = shadowOf(d).getNextStartedActivityForResult();
        System.out.println("size " + (size == null ? null : size.intent + " " + size.requestCode));
        if (size == null) return;
        Activity s = Robolectric.buildActivity(Class.forName(size.intent.getComponent().getClassName()).asSubclass(Activity.class), size.intent).setup().get();
        ReleaseEventsTest.idle(2000);
        StringBuilder sb = new StringBuilder(); dump(s.getWindow().getDecorView(), sb, ""); System.out.println(sb);
    }

    static String post(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:8765" + path).openConnection();
        c.setRequestMethod("POST"); c.setDoOutput(true); c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream o = c.getOutputStream()) { o.write(json.getBytes("UTF-8")); }
        return new java.util.Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
    }

    static void dump(View v, StringBuilder sb, String ind) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = "";
        try { id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : ""; } catch (Exception e) { }
        sb.append(ind).append(v.getClass().getSimpleName()).append(' ').append(id);
        if (v instanceof TextView) sb.append(" \"").append(((TextView) v).getText()).append('"');
        sb.append('\n');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), sb, ind + " ");
    }
}
