/*
 * Encrypts string values with AES in CBC mode before storing them in a private SharedPreferences
 * file. When encryptKeys is set, it also turns each key into AES/ECB ciphertext. The constructor
 * creates the three ciphers and initializes them once from the caller's raw key bytes. Every put,
 * get, contains and remove call maps its key through toKey first, so reads must use the same flag
 * and key bytes as the writes did. Stored values are single-line Base64 text, and cipher failures
 * surface as the unchecked SecurePreferencesException.
 */
package com.lorvidex.sso_lib.security;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * {@link SharedPreferences} wrapper that stores values AES encrypted and can encrypt the keys too.
 */

public class SecurePreferences {
   private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
   private static final String KEY_TRANSFORMATION = "AES/ECB/PKCS5Padding";
   private static final String SECRET_KEY_HASH_TRANSFORMATION = "SHA-256";
   private static final String CHARSET = "UTF-8";

   /**
    * Shared by all calls; doFinal returns a JCE cipher to its initialized state, so each
    * encryption reuses the same key and IV.
    */
   private final Cipher writer;
   private final Cipher reader;
   /**
    * ECB takes no IV, so the same key name always encrypts to the same text, which is what lets
    * toKey find an existing entry again.
    */
   private final Cipher keyWriter;

   private final SharedPreferences preferences;

   private final boolean encryptKeys;

   public static class SecurePreferencesException extends RuntimeException {
      private static final long serialVersionUID = -4998573995459685414L;

      public SecurePreferencesException(Throwable e) {
         super(e);
      }
   }

   public SecurePreferences(Context context, String preferenceName, byte[] secretKey, boolean encryptKeys) throws SecurePreferencesException {
      try {
         this.writer = Cipher.getInstance(TRANSFORMATION);
         this.reader = Cipher.getInstance(TRANSFORMATION);
         this.keyWriter = Cipher.getInstance(KEY_TRANSFORMATION);

         // Must run after the ciphers exist, because getIv reads the block size from writer; key
         // bytes that are not 16, 24 or 32 long fail here with InvalidKeyException, rethrown
         // wrapped.
         initCiphers(secretKey);

         preferences = context.getSharedPreferences(preferenceName,
               Context.MODE_PRIVATE);

         this.encryptKeys = encryptKeys;
      } catch (GeneralSecurityException e) {
         throw new SecurePreferencesException(e);
      } catch (UnsupportedEncodingException e) {
         throw new SecurePreferencesException(e);
      }

   }

   protected void initCiphers(byte[] secretKey)
         throws UnsupportedEncodingException, NoSuchAlgorithmException, InvalidKeyException, InvalidAlgorithmParameterException {

      IvParameterSpec ivParameterSpec = getIv();
      SecretKeySpec key = getSecretKey(secretKey);

      writer.init(Cipher.ENCRYPT_MODE, key, ivParameterSpec);
      // The reader gets the same key and IV as the writer, which is what lets decrypt undo
      // encrypt.
      reader.init(Cipher.DECRYPT_MODE, key, ivParameterSpec);
      keyWriter.init(Cipher.ENCRYPT_MODE, key);
   }

   protected IvParameterSpec getIv() {
      // The IV is the first block-size bytes of the constant string's platform-default encoding.
      byte[] iv = new byte[writer.getBlockSize()];
      System.arraycopy("asljfpronbmccxfgwafjlkldfjlksdhgoias".getBytes(), 0, iv, 0, writer
            .getBlockSize());
      return new IvParameterSpec(iv);
   }

   protected SecretKeySpec getSecretKey(byte[] secretKey)
         throws UnsupportedEncodingException, NoSuchAlgorithmException {
      return new SecretKeySpec(secretKey, TRANSFORMATION);
   }

   /**
    * Hashes the UTF-8 bytes of a passphrase with SHA-256, giving 32 bytes, which is a valid
    * AES-256 key length.
    */
   protected byte[] createKeyBytes(String key)
         throws UnsupportedEncodingException, NoSuchAlgorithmException {

      MessageDigest sha256 = MessageDigest.getInstance(SECRET_KEY_HASH_TRANSFORMATION);

      sha256.reset();

      return sha256.digest(key.getBytes(CHARSET));

   }

   public void put(String key, String value) {

      // A null value deletes the entry rather than storing anything encrypted.
      if (value == null) {
         preferences.edit().remove(toKey(key)).commit();
      } else {
         putValue(toKey(key), value);
      }

   }

   public boolean containsKey(String key) {
      return preferences.contains(toKey(key));
   }

   public void removeValue(String key) {
      preferences.edit().remove(toKey(key)).commit();
   }

   public String getString(String key) throws SecurePreferencesException {

      // Returns null only when the entry is absent; a stored value that is not valid Base64 or
      // does not decrypt with this key throws instead.
      String securedEncodedValue = "";
      if (preferences.contains(toKey(key))) {
         securedEncodedValue = preferences.getString(toKey(key), "");
      } else {
         return null;
      }
      return decrypt(securedEncodedValue);
   }

   public void clear() {
      preferences.edit().clear().commit();
   }

   private String toKey(String key) {
      // With key encryption on, entries written while it was off are not found, and the reverse
      // also holds.
      if (encryptKeys)
         return encrypt(key, keyWriter);
      else
         return key;
   }

   private void putValue(String key, String value) throws SecurePreferencesException {

      String secureValueEncoded = encrypt(value, writer);

      preferences.edit().putString(key, secureValueEncoded).commit();
   }

   protected String encrypt(String value, Cipher writer) throws SecurePreferencesException {
      byte[] secureValue;
      try {
         secureValue = convert(writer, value.getBytes(CHARSET));
      } catch (UnsupportedEncodingException e) {
         throw new SecurePreferencesException(e);
      }

      // NO_WRAP keeps the Base64 on one line so the stored text decodes back unchanged in decrypt.
      return Base64.encodeToString(secureValue, Base64.NO_WRAP);
   }

   protected String decrypt(String securedEncodedValue) {
      byte[] securedValue = Base64.decode(securedEncodedValue, Base64.NO_WRAP);
      byte[] value = convert(reader, securedValue);
      try {
         return new String(value, CHARSET);
      } catch (UnsupportedEncodingException e) {
         throw new SecurePreferencesException(e);
      }
   }

   private static byte[] convert(Cipher cipher, byte[] bs)
         throws SecurePreferencesException {
      try {
         // Bad padding from a wrong key or corrupted data, and any other cipher failure, is
         // wrapped into the unchecked exception.
         return cipher.doFinal(bs);
      } catch (Exception e) {
         throw new SecurePreferencesException(e);
      }
   }
}
