package com.lorvidex.confirmed.ui.landing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvidex.confirmed.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(AppStart.Runner.class)
public class P2ui2Probe {
    @Test
    public void probe() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String[] names = System.getProperty("probe", "com.lorvidex.confirmed.ui.onboarding.CountrySelectionActivity").split(",");
        for (String n : names) {
            Intent intent;
            if (n.startsWith("confirmed:")) {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(n));
                intent.setClassName(app, "com.lorvidex.confirmed.ui.DeepLinkingActivity");
            } else {
                intent = new Intent().setClassName(app, n);
            }
            try {
                Activity a = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
                for (int i = 0; i < 20; i++) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50); }
                StringBuilder out = new StringBuilder();
                collect(a.getWindow().getDecorView(), out, "");
                System.out.println("[probe] " + n + "\n" + out);
                Intent next = shadowOf(app).getNextStartedActivity();
                while (next != null) { System.out.println("[probe] started " + next); next = shadowOf(app).getNextStartedActivity(); }
            } catch (Throwable t) {
                System.out.println("[probe] " + n + " FAILED");
                t.printStackTrace(System.out);
            }
        }
    }

    public static void collect(View v, StringBuilder out, String ind) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = "";
        try { id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : ""; } catch (Exception e) { }
        String t = v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "";
        out.append(ind).append(v.getClass().getSimpleName()).append(" ").append(id).append(t).append(v.isEnabled() ? "" : " (disabled)").append('\n');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out, ind + "  ");
    }
}
