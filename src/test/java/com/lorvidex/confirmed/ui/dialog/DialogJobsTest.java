/*
 * Runs the rate-app and date prompts through ActivityNavigator from the home screen's fragment,
 * then checks the dialog activities they start, their texts and what they leave behind. The rate
 * test runs three rounds on the same key-value store: Later stores appRated as false, Rate now
 * starts the store intent and stores true, and a third prompt starts nothing. The date test checks
 * the preset day, the picked date returned as result extras, and a cancelled pick. MainScreen
 * supplies the started intents, opens them as activities and idles the looper.
 */
package com.lorvidex.confirmed.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.DatePicker;
import android.widget.TextView;

import com.gpshopper.adidas.R;
import com.lorvidex.confirmed.ActivityNavigator;
import com.lorvidex.confirmed.AdidasApplication;
import com.lorvidex.confirmed.AppStart;
import com.lorvidex.confirmed.injection.AppComponent;
import com.lorvidex.confirmed.ui.dialog.rate.RateDialogActivity;
import com.lorvidex.confirmed.ui.main.MainScreen;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Calendar;
import java.util.GregorianCalendar;

/** The rate dialog (rate now, later, no thanks) and the date dialog, opened from a screen of the app. */
@RunWith(AppStart.Runner.class)
public class DialogJobsTest {

    @Test
    public void rateLaterAsksAgainAndRateNowOpensTheStoreOnce() throws Exception {
        Fragment home = homeFragment();
        AppComponent app = AdidasApplication.getInstance().getAppComponent();

        // The first prompt must start RateDialogActivity, whose title and button texts come from
        // the app's local strings.
        ActivityNavigator.promptRateApp(home, app.keyValueStore(), app.localStrings());
        Intent first = MainScreen.nextStarted();
        assertEquals(RateDialogActivity.class.getName(), first.getComponent().getClassName());
        Activity dialog = MainScreen.open(first);
        assertEquals("Enjoying the app?", text(dialog, R.id.message_dialog_tv_title));
        assertEquals("No, thanks", text(dialog, R.id.message_dialog_btn_neg));
        assertEquals("Later", text(dialog, R.id.message_dialog_btn_extra));
        dialog.findViewById(R.id.message_dialog_btn_extra).performClick();
        // Gives the work that follows the click time to run on the looper before finishing is
        // checked.
        MainScreen.idle(1000);
        assertTrue(dialog.isFinishing());
        // The read defaults to true, so this passes only if false was actually stored, not if the
        // key is absent.
        assertFalse(app.keyValueStore().getBoolean("appRated", true));

        ActivityNavigator.promptRateApp(home, app.keyValueStore(), app.localStrings());
        dialog = MainScreen.open(MainScreen.nextStarted());
        assertEquals("Rate now", text(dialog, R.id.message_dialog_btn_pos));
        dialog.findViewById(R.id.message_dialog_btn_pos).performClick();
        assertEquals("market://details?id=com.gpshopper.adidas", MainScreen.nextStarted().getDataString());
        // Here the default is false, so the flag must have been stored as true by the Rate now
        // click.
        assertTrue(app.keyValueStore().getBoolean("appRated", false));

        // With appRated now true, a third prompt must start no activity. The 300 ms idle gives a
        // delayed start time to show up.
        ActivityNavigator.promptRateApp(home, app.keyValueStore(), app.localStrings());
        MainScreen.idle(300);
        assertNull(shadowOf(AdidasApplication.getInstance()).getNextStartedActivity());
    }

    @Test
    public void theDateDialogShowsThePresetAndReturnsThePickedDate() throws Exception {
        // The preset calendar's day must reach the picker. The date set next must come back in the
        // day, month and year extras, with the month as the zero-based Calendar constant.
        ActivityNavigator.showDatePicker(homeFragment(), new GregorianCalendar(1990, Calendar.MARCH, 15));
        Activity dialog = MainScreen.open(MainScreen.nextStarted());
        DatePicker picker = dialog.findViewById(R.id.date_dialog_picker);
        assertEquals(15, picker.getDayOfMonth());
        picker.updateDate(1991, Calendar.APRIL, 2);
        dialog.findViewById(R.id.date_dialog_ok).performClick();
        MainScreen.idle(1000);
        assertEquals(Activity.RESULT_OK, shadowOf(dialog).getResultCode());
        Intent picked = shadowOf(dialog).getResultIntent();
        assertEquals(2, picked.getIntExtra("DateDialogActivity.day", 0));
        assertEquals(Calendar.APRIL, picked.getIntExtra("DateDialogActivity.month", 0));
        assertEquals(1991, picked.getIntExtra("DateDialogActivity.year", 0));

        // A null preset is also accepted. Cancel must then finish with RESULT_CANCELED.
        ActivityNavigator.showDatePicker(homeFragment(), null);
        dialog = MainScreen.open(MainScreen.nextStarted());
        dialog.findViewById(R.id.date_dialog_cancel).performClick();
        MainScreen.idle(1000);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(dialog).getResultCode());
    }

    /**
     * Starts the main screen anew on each call and returns the fragment in the home placeholder,
     * which the prompts use as their launching fragment.
     */
    private static Fragment homeFragment() throws Exception {
        FragmentActivity main = MainScreen.start();
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_placeholder_home);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
