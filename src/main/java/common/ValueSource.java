package common;

import java.io.Serializable;

/** A field that gives its entered value. */
public interface ValueSource {

    Serializable getValue();
}
