package com.lorvidex.confirmed;

import android.content.Context;

import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.utils.Reporter;
import com.lorvidex.confirmed.utils.ResourceUtils;
import com.lorvidex.confirmed.utils.prefs.KeyValueStore;
import com.lorvidex.confirmed.utils.xml.StreamSource;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Base for a string set stored as an XML file in app-private storage, with its source and version
 * recorded in preferences. Names found in the file take precedence over bundled resources.
 */
public abstract class AbstractLocalStrings implements LocalStrings {

  private final Context context;
  private final KeyValueStore preferences;
  private Map<String, String> cache = new HashMap<>();

  public AbstractLocalStrings(Context context, KeyValueStore preferences) {
    this.context = context;
    this.preferences = preferences;
    // Runs before the subclass constructor body, so getFileName must not depend on subclass
    // fields. A missing file leaves the cache empty.
    loadFromFile();
  }

  /**
   * On a malformed pattern or mismatched arguments the caller gets "!" plus the name, e.g.
   * "!home_title", instead of an exception.
   */
  private static String formatOrFallback(String string, String name, Object... formatArgs) {
    String result;
    try {
      result = String.format(string, formatArgs);
    } catch (IllegalFormatException ex) {
      final String message = "!" + name;
      result = message;
    }
    return result;
  }

  @Override public String getString(int resId, Object... objects) {
    // Resolves the id to its resource name so cached strings can override it.
    String name = ResourceUtils.getResourceName(context, resId);
    final String result = getString(name, objects);
    if (result == null) {
      throw new IllegalStateException("String could not be found for the given id: " + name);
    }
    return result;
  }

  @Override public String getString(String stringName, Object... formatArgs) {
    String result;

    // Cached strings win; names not in the cache fall back to bundled resources. A null from
    // either path becomes an empty string.
    if (cache.containsKey(stringName)) {
      result = formatOrFallback(cache.get(stringName), stringName, formatArgs);
    } else {
      result = ResourceUtils.getStringByName(context, stringName, formatArgs);
    }
    return result == null ? "" : result;
  }

  /**
   * Checks if local string resource needs updated.
   *
   * No update is needed only when the stored source and version match the
   * given ones and the file exists and is not empty.
   *
   * @param version the file version
   * @param source the supplied source
   * @return true if strings need to be updated, otherwise false.
   */
  @Override public boolean needsUpdate(String version, String source) {
    boolean needsUpdate = true;

    if (preferences.contains(getVersionKey())) {
      String currentVersion = preferences.getString(getVersionKey());
      // The stored value must have the form source|version, as written by save; "cms|12" splits
      // into "cms" and "12". Anything else, including a source containing a bar, means an update
      // is needed.
      if(currentVersion.contains("|")) {
        String[] versions =
            currentVersion.split("\\|");

        if (versions.length == 2) {
          final String currentSource = versions[0],
                       currentFileVersion = versions[1];

          if (currentSource.equals(source) && currentFileVersion.equals(version)) {
            File file = new File(context.getFilesDir(), getFileName());
            // Even with matching source and version, a missing or zero-length file forces an
            // update.
            needsUpdate = !file.exists() || file.length() == 0;
          }
        }
      }
    }
    return needsUpdate;
  }

  @Override public boolean loadFromFile() {
    File file = getFile();
    // Returns false without touching the cache when no file has been saved yet.
    return file.exists() && loadFromSource(FileStreamSource.create(file));
  }

  /**
   * Save the associated strings file.
   *
   * @param appModel app model
   * @param strings the xml string file contents
   * @param fileVersionName the version of the strings file
   * @param source the source of the strings file
   * @return true if save was successful, otherwise false
   */
  @Override public boolean save(AppModel appModel,
      String strings,
      String fileVersionName, String source) {
    boolean result = false;
    if (validate(appModel, strings)) {
      result = false;
      OutputStream fos = null;
      try {
        fos = new FileOutputStream(context.getFilesDir() + "/" + getFileName());
      } catch (FileNotFoundException e) {
        Reporter.reportException(e);
      }
      if (fos != null) {
        try {
          fos.write(strings.getBytes());
          fos.close();
          result = true;
        } catch (IOException e) {
          Reporter.reportException(e);
          try {
            fos.close();
          } catch (IOException closeException) {
            Reporter.reportException(closeException);
          }
        }
      }
      // Written whenever validation passes; source "cms" and version "12" become "cms|12".
      // String.valueOf turns a null version into "null".
      preferences.putString(getVersionKey(), source.concat("|").concat(String.valueOf(fileVersionName)));
    }

    return result;
  }

  /**
   * Validate the given strings.
   *
   * @param appModel - app model
   * @param strings - strings
   * @return true if valid otherwise false
   */
  protected abstract boolean validate(AppModel appModel, String strings);

  private Map<String, String> parseStrings(XmlPullParser parser)
      throws XmlPullParserException, IOException {
    Map<String, String> strings = new HashMap<>();
    int eventType = parser.getEventType();
    while (eventType != XmlPullParser.END_DOCUMENT) {
      // Only string elements, matched case-insensitively, are read; a later duplicate name
      // replaces the earlier value.
      if (eventType == XmlPullParser.START_TAG && parser.getName().equalsIgnoreCase("string")) {
        String id = parser.getAttributeValue(null, "name");
        // Turns the two-character sequence backslash-n into a real newline; nextText leaves the
        // parser on the end tag.
        strings.put(id, parser.nextText().replace("\\n", "\n"));
      }
      eventType = parser.next();
    }
    return strings;
  }

  protected abstract String getVersionKey();

  /**
   * @return the file name for the associated strings.
   */
  protected abstract String getFileName();

  /**
   * @return a handle to the cached strings file
   */
  @Override public File getFile() {
    return new File(context.getFilesDir(), getFileName());
  }

  /**
   * @return whether or not the strings file is cached.
   */
  @Override public boolean hasCachedFile() {
    File file = getFile();
    return file.exists() && file.length() != 0;
  }

  // Parses the strings from the source; the previous strings are restored if parsing fails.
  boolean loadFromSource(StreamSource source) {
    XmlPullParser parser;
    // A snapshot is taken first so that a failed parse can put the previous strings back.
    Map<String, String> oldStrings = new HashMap<>(cache == null ? new HashMap<>() : cache);
    boolean success = false;
    try {
      XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
      factory.setNamespaceAware(true);
      parser = factory.newPullParser();

      InputStream inputStream = null;
      try {
        inputStream = source.openStream();
        parser.setInput(inputStream, "UTF-8");

        // Assigned only after a complete parse, so a failure midway never leaves a partial map in
        // the cache.
        cache = parseStrings(parser);
        success = true;
      } catch (IOException e) {
        Reporter.reportException(e);
      } finally {
        if (inputStream != null) {
          try {
            inputStream.close();
          } catch (IOException e) {
            Reporter.reportException(e);
          }
        }
      }
    } catch (XmlPullParserException e) {
      Reporter.reportException(e);
    }
    if (!success) {
      cache = new HashMap<>(oldStrings);
    }
    return success;
  }
}
