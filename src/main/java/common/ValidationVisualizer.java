package common;

import android.view.View;

/** Shows validation results of the fields it holds. */
public interface ValidationVisualizer {

    void showValidationResult(ValidationResult result, View source);

    void resetValidation(View view);
}
