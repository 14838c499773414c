package common;

/** A form element whose current value a form reads. */
public interface FormValue {

    Object getValue();
}
