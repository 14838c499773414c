package o;

import common.ErrorDisplayable;
import common.InputValidationRule;

/**
 * The field's text must have at least the given number of characters.
 */
public class MinLengthRule extends InputValidationRule {

    private final int _minLength;

    public MinLengthRule(ErrorDisplayable target, int minLength) {
        super(target);
        _minLength = minLength;
    }

    @Override
    public boolean isValid() {
        Object value = _target.getValue();
        return value != null && value.toString().length() >= _minLength;
    }
}
