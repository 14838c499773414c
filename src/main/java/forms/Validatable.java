package forms;

/** Something that can say whether it is valid. */
public interface Validatable {

    boolean isValid();
}
