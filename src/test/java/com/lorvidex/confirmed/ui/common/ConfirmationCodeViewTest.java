/*
 * Drives a ConfirmationCodeView inside a Robolectric activity by setting text on its child
 * EditTexts and sending a delete key. It checks the code reported through the listener, the value
 * of getCode and where focus moves. The view() helper builds a fresh activity for each test and
 * wires the listener into the entered field.
 */
package com.lorvidex.confirmed.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The confirmation-code entry: one digit a field, the code once all four are in, delete goes back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ConfirmationCodeViewTest {

    /**
     * Holds the last code passed to the listener. It stays null until the view reports one, which
     * lets the first test assert that nothing arrives after three digits.
     */
    private String entered;

    private ConfirmationCodeView view() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ConfirmationCodeView view = new ConfirmationCodeView(activity);
        activity.setContentView(view);
        view.setConfirmationListener(code -> entered = code);
        return view;
    }

    @Test
    public void fourDigitsGiveTheCode() {
        ConfirmationCodeView view = view();
        // Children 0 to 2 get 1, 2 and 3. After each one, focus must already be on the next child
        // and no code may be reported yet.
        for (int i = 0; i < 3; i++) {
            ((EditText) view.getChildAt(i)).setText(String.valueOf(i + 1));
            assertNull(entered);
            assertTrue(view.getChildAt(i + 1).hasFocus());
        }
        ((EditText) view.getChildAt(3)).setText("4");
        assertEquals("1234", entered);
    }

    @Test
    public void deleteInAnEmptyFieldClearsTheOneBefore() {
        ConfirmationCodeView view = view();
        ((EditText) view.getChildAt(0)).setText("7");
        EditText second = (EditText) view.getChildAt(1);
        // Delete is pressed while the second field is still empty. The test expects this to clear
        // the 7 typed in the first field and move focus back to it, leaving getCode as an empty
        // string.
        second.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        assertEquals("", view.getCode());
        assertTrue(view.getChildAt(0).hasFocus());
    }
}
