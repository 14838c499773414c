/*
 * Tests MessageDialogPresenter against a recording view. setUp puts a title, a description and two
 * DialogButtons into a plain Fragment's arguments and attaches it to a FragmentActivity, from
 * which the presenter reads them. Each show call is logged as a tagged string in shown, and
 * dismiss sets a flag. The activity's result code and intent are checked through Robolectric
 * shadows.
 */
package com.lorvidex.confirmed.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The message dialog: its texts and up to three buttons, and the pressed button as the result. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MessageDialogPresenterTest {

    private FragmentActivity activity;
    private Fragment fragment;
    /**
     * Keeps the view calls in order, so one string comparison checks both their content and their
     * order.
     */
    private final List<String> shown = new ArrayList<>();
    private boolean dismissed;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Bundle args = new Bundle();
        args.putString("MessageDialogFragment.title", "Log out");
        args.putString("MessageDialog.description", "Really?");
        // Ids 2 and 1 let the result test tell which button came back. No extra button is set, so
        // it must reach the view as null.
        args.putParcelable("MessageDialog.buttonPos", new DialogButton(2, "Log out", null));
        args.putParcelable("MessageDialog.buttonNeg", new DialogButton(1, "Cancel", null));
        fragment = new Fragment();
        fragment.setArguments(args);
        // commitNow attaches the fragment at once, so its activity is in place when a presenter is
        // built.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "dialog").commitNow();
    }

    private MessageDialogPresenter presenter() {
        return new MessageDialogPresenter(fragment, new MessageDialogContract.View() {
            public void showTitle(String title) { shown.add("title:" + title); }
            public void showDescription(String description) { shown.add("description:" + description); }
            public void showWarning(String warning) { shown.add("warning:" + warning); }
            // A null button is logged as pos:null, which matches how the expected string records
            // absent items.
            public void showPositiveButton(DialogButton b) { shown.add("pos:" + (b == null ? null : b.getText())); }
            public void showNegativeButton(DialogButton b) { shown.add("neg:" + (b == null ? null : b.getText())); }
            public void showExtraButton(DialogButton b) { shown.add("extra:" + (b == null ? null : b.getText())); }
            public void dismiss() { dismissed = true; }
        });
    }

    @Test
    public void showsTextsAndButtonsAndAMissingButtonAsNone() {
        presenter().start();
        // Warning and extra were never put in the arguments, so both must arrive as null, in this
        // fixed call order.
        assertEquals("[title:Log out, description:Really?, warning:null, pos:Log out, neg:Cancel, extra:null]",
                shown.toString());
    }

    @Test
    public void pressedButtonIsTheResult() {
        presenter().onPositiveClicked();
        assertTrue(dismissed);
        // Pressing positive must set result code 11 and put the pressed button, with id 2, in the
        // result intent.
        assertEquals(11, shadowOf(activity).getResultCode());
        DialogButton button = shadowOf(activity).getResultIntent().getParcelableExtra("MessageDialog.resButton");
        assertEquals(2, button.getId());
    }

    @Test
    public void closingWithoutAButtonIsCancelled() {
        // Only building the presenter, with no click, must leave the result cancelled with no
        // intent.
        presenter();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertNull(shadowOf(activity).getResultIntent());
    }
}
