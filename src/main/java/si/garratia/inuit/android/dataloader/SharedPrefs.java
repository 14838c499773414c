/*
 * Reads and writes single int values in one private shared-preferences file. putInt uses apply, so
 * the value is readable at once but written to disk asynchronously.
 */
package si.garratia.inuit.android.dataloader;

import android.content.Context;
import android.content.SharedPreferences;

class SharedPrefs {

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("inuit.downloader.settings", Context.MODE_PRIVATE);
    }

    static int getInt(Context context, String key, int defaultValue) {
        return getPrefs(context).getInt(key, defaultValue);
    }

    static void putInt(Context context, String key, int value) {
        getPrefs(context).edit().putInt(key, value).apply();
    }

}
