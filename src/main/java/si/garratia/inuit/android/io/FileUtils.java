/*
 * Deletes a file or directory tree depth-first, children before their directory, logging each
 * failed delete.
 */
package si.garratia.inuit.android.io;

import java.io.File;

import si.garratia.inuit.android.log.InuitLog;

/**
 * Static methods and utilities related to system individual file and directory operations.
 */
public class FileUtils {
  public static boolean deleteRecursively(File file) {
    boolean success = true;
    if (file.isDirectory()) {
      File[] files = file.listFiles();
      if (files != null) {
        for (File child : files) {
          // A failed child only marks failure; remaining siblings are still attempted.
          if (!deleteRecursively(child)) {
            success = false;
          }
        }
      }
    }
    // A directory left non-empty fails here too.
    if (!file.delete()) {
      InuitLog.warn("FileCache - Could not delete file:" + file);
      return false;
    }
    return success;
  }
}
