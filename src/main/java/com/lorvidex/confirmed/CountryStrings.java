/*
 * Specializes the shared string cache for country content, with its own preference key and file
 * name, and checks content through the XML loader.
 */
package com.lorvidex.confirmed;

import android.content.Context;
import android.text.TextUtils;

import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.utils.prefs.KeyValueStore;
import com.lorvidex.confirmed.utils.xml.XmlLoader;

/**
 * Manages country specific strings.
 */
public class CountryStrings extends AbstractLocalStrings {

  public CountryStrings(Context context, KeyValueStore preferences) {
    super(context, preferences);
  }


  @Override protected String getVersionKey() {
    return "countryContentVersion";
  }

  @Override protected String getFileName() {
    return "country_strings.xml";
  }

  @Override protected boolean validate(AppModel appModel, String strings) {
    // Null or empty content fails at once; otherwise the loader's result with the app model
    // decides whether save writes the file, and the in-memory cache is not refilled here.
    return !TextUtils.isEmpty(strings) && XmlLoader.loadLanguage(appModel, CountryStringStream.create(strings));
  }


}
