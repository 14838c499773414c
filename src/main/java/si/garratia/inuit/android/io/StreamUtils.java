package si.garratia.inuit.android.io;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import si.garratia.inuit.android.log.InuitLog;

/**
 * Pretty basic utilities for the whole input and output stuff.
 */
public class StreamUtils {
  /**
   * Closes the stream if it is not null. An {@link java.io.IOException} thrown while closing is
   * logged and not rethrown.
   */
  public static void closeQuietly(InputStream stream) {
    // Null is accepted, so this can be called from a finally block even when opening the stream
    // failed.
    if (stream != null) {
      try {
        stream.close();
      } catch (IOException e) {
        // The exception is logged and not rethrown, so a close failure inside finally can't
        // replace an earlier exception.
        InuitLog.warn("Could not close stream", e);
      }
    }
  }

  /**
   * @see #closeQuietly(java.io.InputStream)
   */
  public static void closeQuietly(OutputStream stream) {
    if (stream != null) {
      try {
        stream.close();
      } catch (IOException e) {
        InuitLog.warn("Could not close out stream", e);
      }
    }
  }
}
