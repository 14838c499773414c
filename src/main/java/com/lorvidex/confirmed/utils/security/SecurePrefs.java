/*
 * Stores strings in one private SharedPreferences file, encrypting values on write and decrypting
 * them on read with the application-wide key through EncryptionUtils. State is static, so
 * initPrefs must run before any other method, or mPrefs is null. Writes use commit, which blocks
 * until the data is on disk.
 */
package com.lorvidex.confirmed.utils.security;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.lorvidex.confirmed.AdidasApplication;

import java.util.Map;

/**
 * SharedPreferences wrapper for secure string save/load
 * 
 * ALL SAVED STRINGS ARE ENCRYPTED BEFORE SAVED AND DECRYPTED ON LOAD
 */
public class SecurePrefs   
{
    private static final String TAG = SecurePrefs.class.getSimpleName();

    private static SharedPreferences mPrefs;

    public static void initPrefs(Context context)
    {
        if (mPrefs == null)
        {
        	// Mode 0 is MODE_PRIVATE. Only the first call opens the file, and later calls have no
        	// effect.
        	mPrefs = context.getSharedPreferences("Adidas", 0);  
        }
    }

    // -- STRING ------------------------------------------------------------------------------------------------------------------

    @NonNull
    public static String getString(@NonNull String key)
    {
        // A missing key or an empty stored value returns "" without any decryption.
        String encryptedString = mPrefs.getString(key, "");

        if (!TextUtils.isEmpty(encryptedString))
        {
            // If decryption fails, the stored ciphertext itself is returned.
            return EncryptionUtils.decrypt(AdidasApplication.getEncryptionKey(), encryptedString);
        }

        return "";
    }

    @NonNull
	public static String getEncryptedString(String key)
	{
		// Returns the stored value as written, without decrypting it.
		return mPrefs.getString(key, "");
	}
    
    public static void putString(@NonNull String key, @NonNull String value)
    {
        // encrypt it first
        String encryptedString = EncryptionUtils.encrypt(AdidasApplication.getEncryptionKey(), value);

        // If encryption failed, "" is stored, and getString then returns "".
        mPrefs.edit().putString(key, encryptedString).commit();
    }

    // -- GENERAL ------------------------------------------------------------------------------------------------------------------

    public static void removeString(@NonNull String key)
    {
        mPrefs.edit().remove(key).commit();
    }

    public static boolean contains(@NonNull String key)
    {
        return mPrefs.contains(key);
    }

    public static boolean clear()
    {
        // Removes every key and returns whether the write succeeded.
        return mPrefs.edit().clear().commit();
    }

    @NonNull
    public static Map<String, ?> getAll()
    {
        return mPrefs.getAll();
    }

}
