package o;

import common.ValidatableField;
import common.ValidationRule;
import common.ValueSource;

/**
 * The month field's rule: a number above 12 fails with the given message.
 */
public class MessageRule implements ValidationRule {

    private final String message;

    public MessageRule(String message) {
        this.message = message;
    }

    @Override
    public boolean isValid(ValidatableField field) {
        return (Integer) ((ValueSource) field).getValue() <= 12;
    }

    @Override
    public String getErrorMessage() {
        return message;
    }
}
