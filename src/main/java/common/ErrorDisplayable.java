package common;

/**
 * A form element a validation rule checks: it holds a value and may show the rule's error.
 */
public interface ErrorDisplayable {

    Object getValue();

    default void showError() {
    }

    default void showError(String error) {
    }

    default void hideError() {
    }
}
