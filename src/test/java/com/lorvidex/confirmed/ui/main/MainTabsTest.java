/*
 * Drives the main activity under Robolectric through its bottom navigation and checks, after each
 * selection, that the tab's fragment container holds a visible fragment and that the toolbar title
 * shows the tab's header string. The activity class and the push event class are both reached
 * through reflection. A null from activityClass turns into an assumption skip, not a failure.
 * Every state change is followed by idle(), which drains the main looper so fragment transactions
 * and posted work have run before the assertions read the screen.
 */
package com.lorvidex.confirmed.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.gpshopper.adidas.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The main screen's bottom tabs: each tab shows its own screen and title, and a push event
 * switches to Notifications. The screen is named by class name only, so this compiles while it is
 * still left out of the build (it is then skipped).
 */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    @Test
    public void tabsShowTheirScreensAndAPushOpensNotifications() throws Exception {
        Class<? extends Activity> type = activityClass("com.lorvidex.confirmed.ui.main.MainActivity");
        Assume.assumeNotNull(type);
        // setup() takes the activity through create, start, resume and visible. The cast requires
        // a FragmentActivity, because assertShown reads its support fragment manager.
        FragmentActivity activity = (FragmentActivity) Robolectric.buildActivity(type).setup().get();
        idle();
        BottomNavigationView navigation = activity.findViewById(R.id.navigation);
        // No tab is selected by the test here, so this checks that the activity opens on Home by
        // default.
        assertEquals(R.id.navigation_home, navigation.getSelectedItemId());
        assertShown(activity, R.id.fragment_placeholder_home);

        // setSelectedItemId goes through the same selection path as a tap. The idle after it lets
        // the fragment switch commit before the container and title are read.
        navigation.setSelectedItemId(R.id.navigation_help);
        idle();
        assertShown(activity, R.id.fragment_placeholder_help);
        assertEquals(activity.getString(R.string.header_help_upper), title(activity));

        navigation.setSelectedItemId(R.id.navigation_more);
        idle();
        assertShown(activity, R.id.fragment_placeholder_more);
        assertEquals(activity.getString(R.string.header_more_upper), title(activity));

        // The event is built reflectively through its int constructor with 0. Posting it on the
        // default EventBus is what should move the activity to the Notifications tab, as the
        // assertions after it check.
        Object pushEvent = Class.forName("com.lorvidex.confirmed.data.events2.IntValueEvent")
                .getConstructor(int.class).newInstance(0);
        EventBus.getDefault().post(pushEvent);
        idle();
        assertEquals(R.id.navigation_notifications, navigation.getSelectedItemId());
        assertShown(activity, R.id.fragment_placeholder_notifications);
        assertEquals(activity.getString(R.string.header_notifications_upper), title(activity));
    }

    /**
     * Finding a fragment in the container is not enough. isVisible() also needs it added, not
     * hidden and with an attached, visible view, so a fragment kept in the manager but hidden
     * fails here.
     */
    private static void assertShown(FragmentActivity activity, int containerId) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(containerId);
        assertNotNull(fragment);
        assertTrue(fragment.isVisible());
    }

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.main_toolbar_title)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The application class is loaded first, so the method returns null when that class cannot be
     * loaded even if the activity class could. asSubclass throws an uncaught ClassCastException if
     * the named class is not an Activity.
     */
    private static Class<? extends Activity> activityClass(String name) {
        try {
            Class.forName("com.lorvidex.confirmed.AdidasApplication");
            return Class.forName(name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
