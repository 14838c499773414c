/*
 * Walks the first-run screens as a chain of started intents. Steps.awaitStarted returns the intent
 * the current screen started, and Robolectric builds the next screen from it, so there is no live
 * back stack. Steps.newProcess runs before each test. The second test drives the location
 * permission through PermissionRequestActivity: it recreates that activity mid-request and grants
 * the permission on the shadow application before delivering the result.
 */
package com.lorvidex.confirmed.ui.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static com.lorvidex.confirmed.ui.login.Steps.awaitStarted;
import static com.lorvidex.confirmed.ui.login.Steps.idle;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Spinner;

import com.gpshopper.adidas.R;
import com.lorvidex.confirmed.AppStart;
import com.lorvidex.confirmed.ui.PermissionRequestActivity;
import com.lorvidex.confirmed.ui.login.Steps;
import com.lorvidex.confirmed.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;


/** A new user chooses a country, pages through onboarding and skips push and location. */
@RunWith(AppStart.Runner.class)
public class OnboardingFlowTest {

    @Before
    public void newProcess() throws Exception {
        Steps.newProcess();
    }

    @Test
    public void countryOnboardingPushAndLocationLeadToTheMainTabs() throws Exception {
        // idle(2000) gives the country list time to fill. The spinner should then hold three
        // entries, United States among them, with the screen text as the failure message.
        Activity country = Robolectric.buildActivity(CountrySelectionActivity.class).setup().get();
        idle(2000);
        Spinner spinner = country.findViewById(R.id.country_selection_spinner);
        assertEquals(3, spinner.getAdapter().getCount());
        assertTrue(Steps.screen(country), Steps.screen(country).contains("United States"));
        country.findViewById(R.id.country_selection_continue_button).performClick();
        Intent next = awaitStarted();
        assertNotNull("onboarding not opened", next);
        assertEquals(OnboardingActivity.class.getName(), next.getComponent().getClassName());

        // Building each screen from the started intent carries that intent's extras into it.
        Activity onboarding = Robolectric.buildActivity(OnboardingActivity.class, next).setup().get();
        ViewPager pager = onboarding.findViewById(R.id.onboarding_viewpager);
        assertEquals(5, pager.getAdapter().getCount());
        View cont = onboarding.findViewById(R.id.onboarding_continue_button);
        // Index 4 is the last of the five pages, where the continue button is expected to be
        // visible.
        pager.setCurrentItem(4);
        idle(300);
        assertEquals(View.VISIBLE, cont.getVisibility());
        cont.performClick();
        next = awaitStarted();
        assertEquals(EnablePushNotificationsActivity.class.getName(), next.getComponent().getClassName());

        Activity push = Robolectric.buildActivity(EnablePushNotificationsActivity.class, next).setup().get();
        // Skipping push leads to the location screen, and skipping location leads to the main
        // activity.
        push.findViewById(R.id.onboarding_skip).performClick();
        next = awaitStarted();
        assertEquals(EnableLocationActivity.class.getName(), next.getComponent().getClassName());

        Activity location = Robolectric.buildActivity(EnableLocationActivity.class, next).setup().get();
        location.findViewById(R.id.onboarding_skip).performClick();
        next = awaitStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The permission request is recreated (a rotation) while the system asks; the user then grants it: location updates start. */
    @Test
    public void aGrantAfterTheRequestIsRecreatedStartsLocationUpdates() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // With the permission denied, the location button has to start PermissionRequestActivity
        // instead of using location directly.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Activity location = Robolectric.buildActivity(EnableLocationActivity.class).setup().get();
        location.findViewById(R.id.onboarding_button).performClick();
        Intent request = awaitStarted();
        assertEquals(PermissionRequestActivity.class.getName(), request.getComponent().getClassName());
        ActivityController<PermissionRequestActivity> asking = Robolectric.buildActivity(PermissionRequestActivity.class, request).setup();
        // recreate() destroys and rebuilds the activity as a configuration change would. Whatever
        // handles the result must therefore work from state that survives recreation.
        asking.recreate();
        // The grant is made before the result is delivered, so a permission check made during the
        // callback sees it granted.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Request code 1 and a granted result go straight to the recreated instance. Success is
        // judged by a listener being registered with the shadow LocationManager.
        asking.get().onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED});
        idle(300);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        assertFalse(shadowOf(locations).getRequestLocationUpdateListeners().isEmpty());
    }
}
