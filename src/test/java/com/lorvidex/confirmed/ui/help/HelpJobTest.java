/*
 * Drives MainActivity's Help tab under Robolectric. Tapping a category row starts
 * HelpDetailsActivity with the category id as an extra, and that screen lists the category's
 * questions. A question row reveals its answer, and back returns to the question list. A second
 * test starts the main screen before any content is loaded, so the categories stay absent until
 * the content load runs and Try again is pressed.
 */
package com.lorvidex.confirmed.ui.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;

import com.gpshopper.adidas.R;
import com.lorvidex.confirmed.AppStart;
import com.lorvidex.confirmed.ui.help.details.HelpDetailsActivity;
import com.lorvidex.confirmed.ui.main.MainActivity;
import com.lorvidex.confirmed.ui.main.MainScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Help tab: the country copy's categories; a category lists its questions, a question shows its answer. */
@RunWith(AppStart.Runner.class)
public class HelpJobTest {

    @Test
    public void aCategoryOpensItsQuestionsAndAQuestionItsAnswer() throws Exception {
        Activity main = MainScreen.start();
        MainScreen.tab(main, R.id.navigation_help);
        // a tag opens the topic it names
        MainScreen.tapRow(main, "Account");
        // nextStarted waits for the intent the tap started; the row's label and the id it carries
        // differ, so Account maps to account.
        assertEquals("account", MainScreen.nextStarted().getStringExtra("HelpDetailsActivity.categoryId"));

        MainScreen.tapRow(main, "Picking up");
        Intent details = MainScreen.nextStarted();
        assertEquals(HelpDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("pickup", details.getStringExtra("HelpDetailsActivity.categoryId"));

        // Robolectric only records started activities, so the details screen is built here from
        // the intent the app started.
        Activity help = MainScreen.open(details);
        assertEquals("Picking up", MainScreen.title(help));
        // The answer stays hidden until its question row is tapped.
        assertNull(MainScreen.find(help.getWindow().getDecorView(), "Your phone with the reservation code and an ID."));

        MainScreen.tapRow(help, "What do I bring?");
        assertNotNull("answer shown", MainScreen.find(help.getWindow().getDecorView(),
                "Your phone with the reservation code and an ID."));

        // back from the answer returns to the category's questions
        help.onBackPressed();
        MainScreen.idle(300);
        assertNotNull(MainScreen.find(help.getWindow().getDecorView(), "When can I pick up?"));
    }

    @Test
    public void withoutHelpContentTheErrorRetriesOnceTheContentIsThere() throws Exception {
        // The activity is built directly instead of through MainScreen.start, so loadContent has
        // not run and the help list stays empty.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainScreen.tab(main, R.id.navigation_help);
        assertNull(MainScreen.find(main.getWindow().getDecorView(), "Picking up"));

        MainScreen.loadContent();
        // Try again is offered because the first load found no content; after loadContent the
        // retry finds the categories.
        MainScreen.find(main.getWindow().getDecorView(), "Try again").performClick();
        MainScreen.idle(300);
        assertNotNull(MainScreen.find(main.getWindow().getDecorView(), "Picking up"));
    }
}
