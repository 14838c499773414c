package common;

/** A form input that shows and hides its validation error. */
public interface FormInput {

    void showError();

    void showError(String error);

    void hideError();
}
