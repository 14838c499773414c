/*
 * Writes error messages, with or without a throwable, to the Android error log under one fixed
 * tag.
 */
package com.lorvidex.confirmed;

import android.util.Log;

public class Logger {
  /**
   * Every error entry carries this tag, so filtering by it shows all of them.
   */
  private static final String LOG_TAG = "SneakerDrops";

  public static void logDebug(String message) {
  }

  public static void logInfo(String message) {
  }

  public static void logError(String message, Throwable error) {
    Log.e(LOG_TAG, message, error);
  }

  public static void logDebug(String message, Throwable error) {
  }

  public static void logDebug(String message, Exception exception) {
  }

  public static void logErrorMessage(String message) {
    Log.e(LOG_TAG, message);
  }

}
