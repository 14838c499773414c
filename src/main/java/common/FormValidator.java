package common;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks a field against its rules in the order they were added; the first failing rule's message
 * is the result's message.
 */
public class FormValidator {

    private final List<ValidationRule> rules = new ArrayList<ValidationRule>();

    public void addRule(ValidationRule rule) {
        rules.add(rule);
    }

    public ValidationResult validate(ValidatableField field) {
        ValidationResult result = new ValidationResult();
        result.valid = true;
        for (ValidationRule rule : rules) {
            if (!rule.isValid(field)) {
                result.valid = false;
                result.message = rule.getErrorMessage();
                break;
            }
        }
        return result;
    }
}
