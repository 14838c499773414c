/*
 * Passes when the target's value trims to non-empty text and, for an InputField whose EditText has
 * an email input variation, when that text also matches the platform's email pattern.
 */
package common;

import android.text.InputType;
import android.util.Patterns;
import android.widget.EditText;

import com.lorvidex.confirmed.ui.form.InputField;

/**
 * The field holds a value its input type accepts: any non-blank text, and for an e-mail field an
 * e-mail address.
 */
public class InputFieldRule extends InputValidationRule {

    public InputFieldRule(ErrorDisplayable target) {
        super(target);
    }

    @Override
    public boolean isValid() {
        Object value = _target.getValue();
        // A null value becomes "", so it fails just as blank text does.
        String text = value != null ? value.toString().trim() : "";
        if (text.isEmpty()) {
            return false;
        }
        if (_target instanceof InputField) {
            EditText editText = ((InputField) _target).getEditText();
            // Masking keeps only the variation bits; a missing EditText gives 0, which skips the
            // email check.
            int variation = editText != null ? editText.getInputType() & InputType.TYPE_MASK_VARIATION : 0;
            if (variation == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                    || variation == InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS) {
                return Patterns.EMAIL_ADDRESS.matcher(text).matches();
            }
        }
        return true;
    }
}
