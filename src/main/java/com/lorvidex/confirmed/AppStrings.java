/*
 * Applies the shared string-cache logic to app copy, with its own preference key and file name,
 * and validates by parsing into the cache.
 */
package com.lorvidex.confirmed;

import android.content.Context;

import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.utils.prefs.KeyValueStore;

/**
 * Manages in app strings.
 */
public class AppStrings extends AbstractLocalStrings {

  public AppStrings(Context context, KeyValueStore preferences) {
    super(context, preferences);
  }

  @Override protected String getVersionKey() {
    return "appCopyVersion";
  }

  @Override protected String getFileName() {
    return "strings.xml";
  }


  @Override protected boolean validate(AppModel appModel, String strings) {
    // On success the parsed strings replace the cache; on failure the previous strings are
    // restored and false stops save from writing.
    return loadFromSource(AppStringStream.create(strings));
  }
}
