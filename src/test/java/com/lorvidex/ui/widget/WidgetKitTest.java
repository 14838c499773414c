/*
 * Checks three custom widgets under Robolectric in a plain Activity. The edit text must be able to
 * drop its password button, the row of social buttons must tell a listener which network was
 * tapped, and the date field must tell its listener the full date once day, month and year are
 * typed. Listeners store what they receive in the told field, which each test reads back.
 */
package com.lorvidex.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;

import common.DateListeners;
import common.SocialNetwork;
import common.ValidationResult;
import common.ValidationVisualizer;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The widget kit's fields and buttons: what they show and whom they tell. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WidgetKitTest {

    /**
     * JUnit makes a new instance of the class for each test, so each test gets its own Activity,
     * taken through Robolectric's full start-up by setup().
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private Object told;

    @Test
    public void passwordButtonTurnedOffShowsNoEye() {
        AdidasEditText field = new AdidasEditText(activity);
        field.setShowHidePasswordButton(false);
        // getCompoundDrawables returns the left, top, right and bottom drawables in that order.
        // Index 2 is the right-hand one, which must be absent here.
        assertNull(field.getCompoundDrawables()[2]);
    }

    @Test
    public void tappedSocialButtonTellsItsNetwork() {
        SocialButtons buttons = new SocialButtons(activity);
        buttons.setSocialNetworks(new SocialNetwork[] {SocialNetwork.FACEBOOK, SocialNetwork.MAIL});
        buttons.setOnClickSocialButtonListener(new DateListeners.DateChangeListener() {
            @Override
            public void onSocialButtonClick(SocialNetwork network) {
                told = network;
            }
        });
        // Child 1 is the button of the second network given, the mail one.
        buttons.getChildAt(1).performClick();
        assertEquals(SocialNetwork.MAIL, told);
    }

    @Test
    public void completeDateIsTold() {
        AdidasEditDate date = new AdidasEditDate(activity);
        // Attaching the date view to the activity's window lets its fields take focus in type().
        activity.setContentView(date);
        date.setValidationVisualizer(new ValidationVisualizer() {
            @Override
            public void showValidationResult(ValidationResult result, View source) {
            }

            @Override
            public void resetValidation(View view) {
            }
        });
        date.setListener(new DateListeners.DateChangeListener() {
            @Override
            public void onDateChanged(Calendar c) {
                told = c;
            }
        });
        // fieldIndexes leads to the day first, then the month, then the year, as the expected
        // Calendar below shows.
        type(date.fields[date.fieldIndexes[0]], "24");
        type(date.fields[date.fieldIndexes[1]], "03");
        type(date.fields[date.fieldIndexes[2]], "1990");
        Calendar expected = Calendar.getInstance();
        // clear() zeroes every field, time of day included, so the comparison depends on the date
        // alone.
        expected.clear();
        expected.set(1990, Calendar.MARCH, 24);
        assertEquals(expected.getTime(), ((Calendar) told).getTime());
    }

    /**
     * Simulates typing. The cursor first moves to the offset equal to the field's current digit
     * count, and each character is then inserted there on its own.
     */
    private static void type(NumericMaskedField field, String digits) {
        field.requestFocus();
        for (char c : digits.toCharArray()) {
            int at = field.digits.length();
            field.setSelection(at);
            field.getText().insert(at, String.valueOf(c));
        }
    }
}
