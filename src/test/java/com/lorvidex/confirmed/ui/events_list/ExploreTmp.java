package com.lorvidex.confirmed.ui.events_list;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gpshopper.adidas.R;
import com.lorvidex.confirmed.AppStart;
import com.lorvidex.confirmed.ui.event_details.EventScreens;
import com.lorvidex.confirmed.ui.event_details.zone.SignupCompleteActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.HttpURLConnection;
import java.net.URL;

@RunWith(AppStart.Runner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class ExploreTmp {
    @Test
    public void explore() throws Exception {
        EventScreens.logIn();
        Activity d = EventScreens.openFromList(EventScreens.startHome(), "Runner Alpha");
        EventScreens.signUpWithSecondSize(d);
        Intent sc = EventScreens.next(d, SignupCompleteActivity.class).intent;
        Activity s = EventScreens.start(sc);
        EventScreens.idle(1500);
        System.out.println("SIGNUPCOMPLETE\n" + EventScreens.texts(s.getWindow().getDecorView()));
        System.out.println("DETAILS-JOINED\n" + EventScreens.texts(d.getWindow().getDecorView()));
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:8765/_control/advance?seconds=2610").openConnection();
        c.setRequestMethod("POST"); System.out.println("advance " + c.getResponseCode());
        com.lorvidex.confirmed.AdidasApplication.getInstance().getNavigator().modelStore().updateServerTime(
            System.currentTimeMillis() + 2610000L, com.lorvidex.confirmed.data.models.AppModel.TimeSource.WEB_SOCKET_PING);
        for (int k = 0; k < 6; k++) {
            EventScreens.idle(5000);
            System.out.println("T" + k + "\n" + EventScreens.texts(d.getWindow().getDecorView()));
        }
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
