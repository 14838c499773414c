/*
 * Keeps the app's copy text as a string map loaded from a downloaded strings.xml in the app's
 * files directory. saveLanguageXML writes that file and records the country and version in Prefs.
 * needsUpdate checks that record and the file against the values the caller expects.
 * loadLanguageXML parses the file into the static map, and lookups read it, optionally falling
 * back to packaged string resources and applying String.format to parameterised entries.
 */
package com.lorvidex.confirmed.utils.managers;

import android.content.Context;

import com.lorvidex.confirmed.utils.ResUtils;
import o.Prefs;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import okhttp3.Request;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LanguageManager {
    private static final String TAG = LanguageManager.class.getSimpleName();

    /**
     * Null until a load succeeds, and until then plain lookups return null. Each successful load
     * replaces the whole map rather than merging into it.
     */
    private static Map<String, String> sContentMap;

    private static final String FILENAME = "strings.xml";
    /**
     * Separates country from version in the stored record, for example "us|12".
     */
    private static final String VERSION_DIVIDER_CHAR = "|";

    public static boolean hasContent() {
        return sContentMap != null;
    }

    public static File getLanguageFile(Context context) {
        return new File(context.getFilesDir(), FILENAME);
    }

    /**
     * Returns null when the id is missing. Otherwise the entry is used as a format string, so a
     * literal % in it must be written %% or the result becomes "!" plus the id.
     */
    public static String getStringById(String id, Object... params) {
        String str = getStringById(id);
        if (str == null) {
            return null;
        }

        return format(id, str, params);
    }

    public static String getStringById(String id) {
        if (sContentMap == null) {
            return null;
        }

        if (!sContentMap.containsKey(id)) {
            return null;
        }

        return sContentMap.get(id);
    }

    /**
     * Downloaded copy wins; otherwise the packaged string resource of the same name is used.
     * ResUtils returns an empty string when no such resource exists, so an id missing from both
     * places yields "".
     */
    public static String getStringByIdWithFallback(Context context, String id) {
        if (sContentMap != null && sContentMap.containsKey(id)) {
            return sContentMap.get(id);
        }

        String fallback = ResUtils.getStringResourceByName(context, id);
        if (fallback != null) {
            return fallback;
        }

        return null;
    }

    public static String getStringByIdWithFallback(Context context, String id, Object... params) {
        String str = getStringByIdWithFallback(context, id);
        if (str != null) {
            return format(id, str, params);

        } else {
            return null;
        }
    }

    /**
     * Too few arguments or a bad conversion makes String.format throw an IllegalFormatException.
     * The "!" + id marker, such as "!greeting", then shows which entry failed. Extra arguments are
     * ignored.
     */
    private static String format(String id, String str, Object... params) {
        try {
            return String.format(str, params);

        } catch (IllegalFormatException e) {
            return "!" + id;
        }
    }

    /**
     * The pattern must match the whole key: "title_.*" matches "title_home" but "title" does not.
     * Call this only after content has loaded, since it reads the map directly.
     */
    public static List<String> findMatchingIds(String pattern) {
        List<String> ids = new ArrayList<>();

        Pattern p = Pattern.compile(pattern);
        Set<String> keys = sContentMap.keySet();

        for (String key : keys) {
            if (p.matcher(key).matches()) {
                ids.add(key);
            }
        }

        return ids;
    }

    /**
     * Returns true, meaning the copy should be fetched again, in any of these cases: no stored
     * record, a record that does not split into exactly two parts, a different country or version,
     * or a missing or empty file. Only a matching "country|version" record together with a
     * non-empty file returns false.
     */
    public static boolean needsUpdate(String version, String country, Context context) {
        if (!Prefs.contains("appCopyVersion")) {
            return true;
        }

        String currentLanguageData = Prefs.getString("appCopyVersion", "");

        if (!currentLanguageData.contains(VERSION_DIVIDER_CHAR)) {
            return true;
        }

        // split takes a regex, so the pipe is escaped. "us|12" splits into ["us", "12"]. "us|"
        // loses its trailing empty part and gives one element, which counts as stale.
        String[] languageData = currentLanguageData.split("\\" + VERSION_DIVIDER_CHAR);
        if (languageData.length != 2) {
            return true;
        }

        String savedCountry = languageData[0];
        String savedVersion = languageData[1];

        if (!savedCountry.equals(country)) {
            return true;
        }

        if (!savedVersion.equals(version)) {
            return true;
        }

        File file = new File(context.getFilesDir(), FILENAME);
        if (!file.exists()) {
            return true;
        }

        if (file.length() == 0) {
            return true;
        }

        return false;
    }

    /**
     * The file is written first, and the country and version are recorded only if the write and
     * close succeed. If the write throws, the stream is still closed and the old record is kept.
     */
    public static void saveLanguageXML(String copyXML, String version, String country, Context context) throws IOException {
        FileOutputStream copyFileStream;

        // FileOutputStream truncates any existing file, so the new copy fully replaces the old
        // one.
        copyFileStream = new FileOutputStream(context.getFilesDir() + "/" + FILENAME);
        try {
            copyFileStream.write(copyXML.getBytes());
        } finally {
            copyFileStream.close();
        }

        String language = country + VERSION_DIVIDER_CHAR + version;

        Prefs.putString("appCopyVersion", language);
    }

    /**
     * The map is assigned only after parseXml returns. Any read or parse error is printed and
     * swallowed, and the previous map, or null, stays in place.
     */
    public static void loadLanguageXML(Context context) {
        // Load data from the xml
        File langFile = new File(context.getFilesDir(), FILENAME);

        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser parser = factory.newPullParser();

            InputStream in_s = null;

            try {
                in_s = new FileInputStream(langFile);
                // The file is decoded as UTF-8, whatever encoding its XML declaration names.
                parser.setInput(in_s, "UTF-8");
                sContentMap = parseXml(parser);

            } catch (FileNotFoundException e) {
                e.printStackTrace();

            } catch (IOException e) {
                e.printStackTrace();

            } finally {
                if (in_s != null) {
                    try {
                        in_s.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

        } catch (XmlPullParserException e) {
            e.printStackTrace();
        }
    }

    /**
     * Collects every string element anywhere in the document, matching the tag name without regard
     * to case. A later duplicate name overwrites an earlier one. A string element that holds child
     * markup makes nextText throw, which aborts the whole load.
     */
    private static Map<String, String> parseXml(XmlPullParser parser) throws XmlPullParserException, IOException {
        Map<String, String> map = new HashMap<>();

        int eventType = parser.getEventType();
        while (eventType != XmlPullParser.END_DOCUMENT) {
            if (eventType == XmlPullParser.START_TAG) {
                if (parser.getName().equalsIgnoreCase("string")) {
                    String key = parser.getAttributeValue(null, "name");
                    String value = parser.nextText();

                    // Each two-character backslash-n sequence becomes a real line break; other
                    // escapes stay as written.
                    value = value.replace("\\n", "\n"); // Manually replace back new lines

                    map.put(key, value);
                }
            }

            // nextText leaves the parser on the element's END_TAG, so next() moves past it to the
            // next event.
            eventType = parser.next();
        }

        return map;
    }

    /**
     * Returns a Call whose execute reads the bundled asset data/strings.xml and wraps it in a
     * successful Response. enqueue and cancel do nothing, and the other members return fixed
     * values.
     */
    public static Call<String> getMockCopyResult(final Context context) {
        return new Call<String>() {
            @Override
            public Response<String> execute() throws IOException {
                InputStream is = context.getAssets().open("data/strings.xml");
                // The buffer is sized from available(), filled by a single read, and decoded with
                // the default charset.
                int size = is.available();

                // Read the entire asset into a local byte buffer.
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();

                return Response.success(new String(buffer));
            }

            @Override
            public void enqueue(Callback<String> callback) {

            }

            @Override
            public boolean isExecuted() {
                return false;
            }

            @Override
            public void cancel() {

            }

            @Override
            public boolean isCanceled() {
                return false;
            }

            @Override
            public Call<String> clone() {
                return null;
            }

            @Override
            public Request request() {
                return null;
            }

            @Override
            public okio.Timeout timeout() {
                return okio.Timeout.NONE;
            }
        };
    }
}
