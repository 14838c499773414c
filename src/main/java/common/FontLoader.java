package common;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads typefaces from the app's assets once and keeps them; a font whose file is missing gives
 * null, so the view keeps its default typeface.
 */
public final class FontLoader {

    private static final Map<String, Typeface> cache = new HashMap<>();

    private FontLoader() {
    }

    public static synchronized Typeface load(Context context, String assetPath) {
        if (cache.containsKey(assetPath)) {
            return cache.get(assetPath);
        }
        Typeface typeface = null;
        try {
            typeface = Typeface.createFromAsset(context.getAssets(), assetPath);
        } catch (RuntimeException e) {
            // missing or unreadable font file
        }
        cache.put(assetPath, typeface);
        return typeface;
    }
}
