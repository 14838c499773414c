/*
 * Encrypts and decrypts short strings such as file names with AES/CBC, under a PBKDF2 key built
 * from the package name and device serial and optionally salted with the Android id. It also
 * hashes strings to SHA-256 hex. Encrypted text is a fresh 16-byte IV written as 32 hex
 * characters, followed by the hex ciphertext, which decrypt splits apart again. Errors are logged,
 * reported or printed and give null, except in decrypt, which returns the input unchanged.
 */
package com.lorvidex.confirmed.utils.security;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.lorvidex.confirmed.Logger;
import com.lorvidex.confirmed.utils.Reporter;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class FileNameAliases {
  private final static char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

  public static SecretKey generateKey(Context context) {
    return generateKeyWithAndroidId(context, false);
  }

  /**
   * Password, salt and iteration count contain no random input, so the same device settings
   * reproduce the same key. The Android-id variant also uses 1024 iterations instead of 1000.
   * Returns null if the factory or UTF-8 is unavailable.
   */
  public static SecretKey generateKeyWithAndroidId(Context context, boolean includeAndroidId) {
    SecretKey secretKey = null;
    try {
      SecretKeyFactory factory;
      // KitKat and later use the 8-bit algorithm name, which uses only the low 8 bits of each
      // password char; older releases use the plain name.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1And8bit");
      } else {
        factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
      }
      String password = context.getPackageName() + "null";
      String salt = Build.SERIAL;
      if (includeAndroidId) {
        final String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null or empty Android id leaves the serial as the whole salt.
        if (!TextUtils.isEmpty(androidId)) {
          salt += androidId;
        }
      }
      final SecretKey tmp = factory.generateSecret(new PBEKeySpec(password.toCharArray(), salt.getBytes("UTF-8"), (includeAndroidId ? 1024 : 1000), 256));
      secretKey = new SecretKeySpec(tmp.getEncoded(), "AES");
    } catch (UnsupportedEncodingException | InvalidKeySpecException | NoSuchAlgorithmException e) {
      Logger.logError("generateKey error: ", e);
      Reporter.reportException(e);
    }
    return secretKey;
  }

  /**
   * Null input or a failure returns null; the random IV makes repeated outputs for the same value
   * differ.
   */
  public static String encrypt(SecretKey secretKey, String value) {
    String encryptedFileName = null;
    if (value != null) {
      try {
        byte[] iv = generateIv();
        Cipher cipher = createCipher(secretKey, Cipher.ENCRYPT_MODE, iv);
        if (cipher != null) {
          byte[] encrypted = cipher.doFinal(value.getBytes("UTF-8"));
          // Example: a 5-byte name pads to one 16-byte block, so 32 IV hex characters plus 32
          // ciphertext characters give 64.
          encryptedFileName = FileNameAliases.toHex(iv) + FileNameAliases.toHex(encrypted);
        }
      } catch (IllegalBlockSizeException | UnsupportedEncodingException | BadPaddingException | NoSuchAlgorithmException | NoSuchProviderException e) {
        Logger.logError("encrypt error: ", e);
        Reporter.reportException(e);
      }
    }
    return encryptedFileName;
  }

  public static String decrypt(SecretKey secretKey, String value) {
    String fileNameAlias = value;
    // Null input, input shorter than 32 characters, a padding failure and a cipher that could not
    // be built all return the value as given; only non-padding errors are reported.
    if (value != null && value.length() >= 32) {
      byte[] encrypted;
      byte[] iv;
      final String ivHex = value.substring(0, 32);
      final String encryptedHex = value.substring(32);
      try {
        iv = FileNameAliases.hexToBytes(ivHex);
        Cipher cipher = createCipher(secretKey, Cipher.DECRYPT_MODE, iv);
        if (cipher != null) {
          encrypted = cipher.doFinal(hexToBytes(encryptedHex));
          fileNameAlias = new String(encrypted, "UTF-8");
        }
      } catch (IllegalBlockSizeException | UnsupportedEncodingException | BadPaddingException e) {
        if (!(e instanceof BadPaddingException)) {
          Reporter.reportException(e);
        }
      }
    }
    return fileNameAlias;
  }


  public static String sha256Hex(String value) {
    String result = null;
    try {
      MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
      messageDigest.reset();
      byte[] byteData = messageDigest.digest(value.getBytes("UTF-8"));
      StringBuilder stringBuilder = new StringBuilder();
      for (byte aByteData : byteData) {
        // Adding 0x100 forces three hex digits and substring(1) drops the leading 1, which keeps
        // leading zeros, in lowercase: byte 0x0A becomes "10a", then "0a".
        stringBuilder.append(Integer.toString((aByteData & 0xff) + 0x100, 16).substring(1));
      }
      result = stringBuilder.toString();
    } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
      e.printStackTrace();
    }

    return result;
  }

  /******************
   *
   * Helper methods
   *
   */
  private static Cipher createCipher(SecretKey secretKey, int mode, byte[] iv) {
    Cipher cipher = null;
    try {
      cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
      cipher.init(mode, secretKey, new IvParameterSpec(iv));
    } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | InvalidAlgorithmParameterException e) {
      Reporter.reportException(e);
    }
    return cipher;
  }

  private static byte[] generateIv() throws NoSuchAlgorithmException, NoSuchProviderException {
    final SecureRandom random = SecureRandom.getInstance("SHA1PRNG");
    final byte[] iv = new byte[16];
    random.nextBytes(iv);
    return iv;
  }

  private static String toHex(byte[] bytes) {
    char[] chars = new char[bytes.length * 2];
    for (int i = 0; i < bytes.length; i++) {
      // Masking removes sign extension; byte -1 becomes 255 and is written "FF", high nibble
      // first.
      int v = bytes[i] & 0xFF;
      chars[i * 2] = HEX_DIGITS[v >>> 4];
      chars[i * 2 + 1] = HEX_DIGITS[v & 0x0F];
    }
    return new String(chars);
  }

  private static byte[] hexToBytes(String hexString) {
    int len = hexString.length();
    byte[] bytes = new byte[len / 2];
    // Each pair of hex digits forms one byte, with the high digit shifted left 4; input is
    // expected to be even-length hex as toHex writes it.
    for (int i = 0; i < len; i += 2) {
      bytes[i / 2] = (byte) ((Character.digit(hexString.charAt(i), 16) << 4)
          + Character.digit(hexString.charAt(i+1), 16));
    }
    return bytes;
  }
}
