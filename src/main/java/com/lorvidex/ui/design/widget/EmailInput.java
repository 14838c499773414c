/*
 * Turns the generic TextInput into an email field: on construction it sets an email-domain guide,
 * adds a format validator, switches the keyboard to email input and appends a filter that rejects
 * spaces and a fixed set of punctuation. Rejections are reported by animating a sub-label message
 * rather than by throwing or clearing the field. swapSubLabel replaces the typed domain with a
 * suggested one.
 */
package com.lorvidex.ui.design.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.Arrays;

import com.gpshopper.adidas.R;

import support.EmailDomainGuidance;
import support.FormatValidator;

public class EmailInput extends TextInput implements EmailDomainGuidance.Listener {

    private ImageView loaderView;

    public EmailInput(Context context) {
        super(context);
        hideActionButton();
    }

    public EmailInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        hideActionButton();
    }

    public EmailInput(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        hideActionButton();
    }

    private void hideActionButton() {
        // Everything except the loader lookup is skipped in the layout editor preview.
        if (!isInEditMode()) {
            setGuide(new EmailDomainGuidance(getResources(), errorColor, this));
            final String errorFormat = getResources().getString(R.string.emailfield_error_format);
            final FormatValidator formatValidator = new FormatValidator(errorFormat);
            if (!isInEditMode()) {
                validator.addValidator(formatValidator);
            }
            editText.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS | InputType.TYPE_CLASS_TEXT);

            final EmailInput emailInput = this;
            final InputFilter[] existingFilters = editText.getFilters();
            InputFilter[] filters = Arrays.copyOf(existingFilters, existingFilters.length + 1);
            filters[existingFilters.length] = new InputFilter() {
                private final String invalidCharacters = "\"(),:;<>[\\]";

                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    // Checks only the inserted characters from start to end; the first space or
                    // listed character rejects the whole insertion by returning an empty string,
                    // so pasting "a b" inserts nothing and shows the spaces message.
                    for (int i = start; i < end; i++) {
                        if (source.charAt(i) == ' ') {
                            emailInput.animateSubLabel(emailInput.getResources().getString(R.string.emailfield_error_spaces));
                            return "";
                        } else if (invalidCharacters.indexOf(source.charAt(i)) >= 0) {
                            emailInput.animateSubLabel(emailInput.getResources().getString(R.string.emailfield_error_invalidcharacter));
                            return "";
                        }
                    }
                    // Null tells the framework to accept the insertion unchanged.
                    return null;
                }
            };
            // setFilters replaces the previous filter array, so its filters, the length filter among
            // them, are carried over into the new array.
            editText.setFilters(filters);
        }
        loaderView = (ImageView) findViewById(R.id.view_text_loader);
    }

    @Override
    public final void swapSubLabel(final String value) {
        final String currentValue = editText.getText().toString();
        final String domain = currentValue.substring(0, currentValue.indexOf("@") + 1) + value;
        setValue(domain);
    }
}
