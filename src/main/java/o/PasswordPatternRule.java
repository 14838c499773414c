/*
 * Checks a field's text against a regular expression that is compiled once, when the rule is
 * built.
 */
package o;

import common.ErrorDisplayable;
import common.InputValidationRule;

import java.util.regex.Pattern;

/**
 * The field's whole text must match the pattern.
 */
public class PasswordPatternRule extends InputValidationRule {

    private final Pattern _pattern;

    public PasswordPatternRule(ErrorDisplayable target, String regex) {
        super(target);
        _pattern = Pattern.compile(regex);
    }

    @Override
    public boolean isValid() {
        Object value = _target.getValue();
        // matches() needs the whole text to fit, so a pattern that matches only part of it fails;
        // a null value also fails.
        return value != null && _pattern.matcher(value.toString()).matches();
    }
}
