/*
 * Sends warnings to Android's Log under the fixed tag "Inuit", with or without a throwable.
 */
package si.garratia.inuit.android.log;

import android.util.Log;

/**
 * Simple logger abstraction.
 */
public class InuitLog {
  public static void warn(String message, Throwable e) {
    Log.w("Inuit", message, e);
  }

  public static void warn(String message) {
    Log.w("Inuit", message);
  }
}
