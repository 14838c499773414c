package common;

/** One rule a field must pass; its message is shown when it fails. */
public interface ValidationRule {

    boolean isValid(ValidatableField field);

    String getErrorMessage();
}
