/*
 * Fails a field whose value is null, empty or only blanks, because trim removes the blanks before
 * the length check.
 */
package o;

import common.ErrorDisplayable;
import common.InputValidationRule;

/**
 * The field must hold something other than blanks.
 */
public class RequiredFieldRule extends InputValidationRule {

    public RequiredFieldRule(ErrorDisplayable target) {
        super(target);
    }

    @Override
    public boolean isValid() {
        Object value = _target.getValue();
        return value != null && value.toString().trim().length() > 0;
    }
}
