package si.garratia.inuit.android.io;

import java.io.IOException;

/**
 * Signals an interrupted IO operation. The message is predefined for easier correlation.
 */
public class InterruptedIOException extends IOException {
  /**
   * Always returns the same text, ignoring any message given on construction.
   */
  @Override
  public String getMessage() {
    return "IO operation was interrupted.";
  }
}
