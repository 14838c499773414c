/*
 * Ties one field to its rules and its visualizer. addRule creates the rule list on first use, and
 * showError wraps a message in a failed ValidationResult for the visualizer.
 */
package common;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a field's rules and visualizer; a failing rule's message goes to the visualizer.
 */
public class ValidationHelper {

    public final ValidatableField field;
    public ValidationVisualizer visualizer;
    public List<ValidationRule> rules;
    public boolean showErrorOnFocusChange;

    public ValidationHelper(ValidatableField field, Context context) {
        this.field = field;
    }

    public void addRule(ValidationRule rule) {
        if (rules == null) {
            rules = new ArrayList<ValidationRule>();
        }
        rules.add(rule);
    }

    public void showError(String message) {
        if (visualizer != null) {
            ValidationResult result = new ValidationResult();
            result.valid = false;
            result.message = message;
            // Casts the field to View, so the field must be a View; with no visualizer set, the
            // message is dropped.
            visualizer.showValidationResult(result, (View) field);
        }
    }
}
