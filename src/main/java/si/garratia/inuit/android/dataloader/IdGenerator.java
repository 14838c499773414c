/*
 * Hands out fragment ids from a counter kept in shared preferences, so numbering continues across
 * process restarts. A single instance holds the application context.
 */
package si.garratia.inuit.android.dataloader;

import android.annotation.SuppressLint;
import android.content.Context;

class IdGenerator {

    @SuppressLint("StaticFieldLeak")
    private static IdGenerator instance;

    private final Context appContext;
    private int counter;

    public static IdGenerator getInstance(Context context) {
        if (instance == null) {
            instance = new IdGenerator(context.getApplicationContext());
        }
        return instance;
    }

    private IdGenerator(Context appContext) {
        this.appContext = appContext;
        counter = SharedPrefs.getInt(appContext, "IdGenerator.counter", 0);
    }

    public String nextId() {
        counter++;
        // Wraps around after two billion: when the counter reaches 2,000,000,001 it is reset to 0,
        // giving an id ending in _0.
        if (counter > 2_000_000_000) {
            counter = 0;
        }
        SharedPrefs.putInt(appContext, "IdGenerator.counter", counter);
        return "si.garratia.inuit.android.dataloader.IdGenerator.id_" + counter;
    }

}
