/*
 * An EncryptedPrefsStore fixed to a separate preferences file name instead of the default.
 */
package com.lorvidex.confirmed.utils.prefs;

import android.content.Context;

import javax.crypto.SecretKey;

public class LegacyPrefsStore extends EncryptedPrefsStore {

    public LegacyPrefsStore(SecretKey secretKey, Context context) {
        super(secretKey, context, "Adidas_4_5");
    }
}
