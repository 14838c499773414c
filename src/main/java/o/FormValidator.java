package o;

import common.ErrorDisplayable;
import common.InputValidationRule;
import common.OnChangeSource;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Validates the fields of an older form (the account pages) by their rules. validate(showErrors,
 * notify) runs every rule: with showErrors each failing field shows its rule's message (or its
 * own error) and each passing one hides it; with notify the listener hears the result. With
 * auto-validation on (the default: the name and password pages enable their button only through
 * it), every change of a rule's field (an OnChangeSource) validates again with the options set by
 * setOptions.
 */
public class FormValidator {

    public interface ValidateListener {
        void onValidateComplete(boolean isValid);
    }

    private final List<InputValidationRule> _rules = new ArrayList<>();
    private final Map<InputValidationRule, String> _messages = new LinkedHashMap<>();
    private ValidateListener _listener;
    private boolean _autoValidate = true;
    private boolean _required = true;
    private boolean _showErrors;
    private boolean _notify = true;

    public void setValidateListener(ValidateListener listener) {
        _listener = listener;
    }

    /** Off: an untouched form (every field empty) counts as valid. */
    public void setRequired(boolean required) {
        _required = required;
    }

    /** What auto-validation and revalidate() do: show field errors, tell the listener. */
    public void setOptions(boolean showErrors, boolean notify) {
        _showErrors = showErrors;
        _notify = notify;
    }

    /** Silent: validating shows no field errors. */
    public void setSilent(boolean silent) {
        _showErrors = !silent;
    }

    public void setAutoValidate(boolean autoValidate) {
        _autoValidate = autoValidate;
        if (autoValidate) {
            for (InputValidationRule rule : _rules) {
                watch(rule.getTarget());
            }
        }
    }

    public void addRule(InputValidationRule rule) {
        addRule(rule, null);
    }

    public void addRule(InputValidationRule rule, String message) {
        _rules.add(rule);
        if (message != null) {
            _messages.put(rule, message);
        }
        if (_autoValidate) {
            watch(rule.getTarget());
        }
    }

    private void watch(ErrorDisplayable target) {
        if (target instanceof OnChangeSource) {
            ((OnChangeSource) target).setOnChangeListener(source -> {
                if (_autoValidate) {
                    revalidate();
                }
            });
        }
    }

    public boolean revalidate() {
        return validate(_showErrors, _notify);
    }

    /** Whether every rule passes now, without showing errors or telling the listener. */
    public boolean isValid() {
        return validate(false, false);
    }

    public boolean validate() {
        return validate(true, true);
    }

    public boolean validate(boolean showErrors, boolean notify) {
        boolean valid = true;
        if (!_required && allEmpty()) {
            if (notify && _listener != null) {
                _listener.onValidateComplete(true);
            }
            return true;
        }
        List<ErrorDisplayable> failed = new ArrayList<>();
        for (InputValidationRule rule : _rules) {
            ErrorDisplayable target = rule.getTarget();
            if (!rule.isValid()) {
                valid = false;
                if (showErrors && target != null && !failed.contains(target)) {
                    String message = _messages.get(rule);
                    if (message != null) {
                        target.showError(message);
                    } else {
                        target.showError();
                    }
                }
                failed.add(target);
            }
        }
        if (showErrors) {
            for (InputValidationRule rule : _rules) {
                ErrorDisplayable target = rule.getTarget();
                if (target != null && !failed.contains(target)) {
                    target.hideError();
                }
            }
        }
        if (notify && _listener != null) {
            _listener.onValidateComplete(valid);
        }
        return valid;
    }

    private boolean allEmpty() {
        for (InputValidationRule rule : _rules) {
            Object value = rule.getTarget() != null ? rule.getTarget().getValue() : null;
            if (value != null && value.toString().trim().length() > 0) {
                return false;
            }
        }
        return true;
    }
}
