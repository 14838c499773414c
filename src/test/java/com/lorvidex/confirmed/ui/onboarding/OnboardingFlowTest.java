package com.lorvidex.confirmed.ui.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Spinner;

import com.gpshopper.adidas.R;
import com.lorvidex.confirmed.AppStart;
import com.lorvidex.confirmed.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** A new user chooses a country, pages through onboarding and skips push and location. */
@RunWith(AppStart.Runner.class)
public class OnboardingFlowTest {

    @Test
    public void countryOnboardingPushAndLocationLeadToTheMainTabs() throws Exception {
        Activity country = Robolectric.buildActivity(CountrySelectionActivity.class).setup().get();
        idle(2000);
        Spinner spinner = country.findViewById(R.id.country_selection_spinner);
        assertEquals(3, spinner.getAdapter().getCount());
        country.findViewById(R.id.country_selection_continue_button).performClick();
        Intent next = awaitStarted();
        assertNotNull("onboarding not opened", next);
        assertEquals(OnboardingActivity.class.getName(), next.getComponent().getClassName());

        Activity onboarding = Robolectric.buildActivity(OnboardingActivity.class, next).setup().get();
        ViewPager pager = onboarding.findViewById(R.id.onboarding_viewpager);
        assertEquals(5, pager.getAdapter().getCount());
        View cont = onboarding.findViewById(R.id.onboarding_continue_button);
        pager.setCurrentItem(4);
        idle(300);
        assertEquals(View.VISIBLE, cont.getVisibility());
        cont.performClick();
        next = awaitStarted();
        assertEquals(EnablePushNotificationsActivity.class.getName(), next.getComponent().getClassName());

        Activity push = Robolectric.buildActivity(EnablePushNotificationsActivity.class, next).setup().get();
        push.findViewById(R.id.onboarding_skip).performClick();
        next = awaitStarted();
        assertEquals(EnableLocationActivity.class.getName(), next.getComponent().getClassName());

        Activity location = Robolectric.buildActivity(EnableLocationActivity.class, next).setup().get();
        location.findViewById(R.id.onboarding_skip).performClick();
        next = awaitStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The next screen the app opened (its own activity; settings and other apps' intents are passed over). */
    static Intent awaitStarted() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            idle(100);
            Intent found = null;
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null) {
                    found = next;
                }
            }
            if (found != null) {
                return found;
            }
            Thread.sleep(50);
        }
        return null;
    }

    static void idle(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }
}
