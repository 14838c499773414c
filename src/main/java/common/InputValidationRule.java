package common;

import forms.Validatable;

/**
 * A validation rule on one form element; subclasses say in isValid() whether its value passes.
 */
public abstract class InputValidationRule implements Validatable {

    protected final ErrorDisplayable _target;

    public InputValidationRule(ErrorDisplayable target) {
        _target = target;
    }

    public ErrorDisplayable getTarget() {
        return _target;
    }
}
