/*
 * Declares a cached, updatable set of named strings: lookup by resource id or name, loading,
 * versioned saving and freshness checks.
 */
package com.lorvidex.confirmed;

import com.lorvidex.confirmed.data.models.AppModel;

import java.io.File;
import java.io.IOException;

public interface LocalStrings {
  String getString(int resId, Object... objects);
  String getString(String name, Object... objects);
  boolean loadFromFile();
  boolean save(AppModel appModel, String content, String fileVersionName, String source)
      throws IOException;
  boolean needsUpdate(String fileVersionName, String source);
  File getFile();
  boolean hasCachedFile();
}
