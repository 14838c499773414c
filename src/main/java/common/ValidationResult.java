package common;

/** Outcome of validating one field, with the message to show when not valid. */
public class ValidationResult {
    public boolean valid;
    public String message;
}
