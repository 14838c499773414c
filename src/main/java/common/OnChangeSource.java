package common;

/** A form element that tells one listener when its value changes. */
public interface OnChangeSource {

    interface OnChangeListener {
        void onChanged(Object source);
    }

    void setOnChangeListener(OnChangeListener listener);
}
