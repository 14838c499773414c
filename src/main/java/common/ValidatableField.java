package common;

/** A view that can be validated and reports its state to a {@link ValidationVisualizer}. */
public interface ValidatableField {

    void setValidationVisualizer(ValidationVisualizer visualizer);

    default int getValidationType() {
        return 0;
    }

    default int getFieldInputType() {
        return 0;
    }

    default void markValid() {
    }

    default void markInvalid() {
    }

    default void showValidState() {
    }

    default void showErrorState() {
    }

    default void reset() {
    }

    default void onValidationCleared() {
    }
}
