package common;

/** What started a validation: SILENT changes no visuals. */
public enum ValidationTrigger {
    SILENT,
    FOCUS_CHANGE,
    SUBMIT
}
