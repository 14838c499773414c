/*
 * Turns an encrypted stream into a bitmap. It reads the whole stream into memory and checks for
 * the 8-byte "Salted__" header. It then derives an AES-256 key and IV from the password and the
 * next 8 salt bytes, and decrypts the remainder with AES/CBC. The result is Base64-decoded and
 * decoded as an image, and each failure is logged and gives null.
 */
package com.lorvidex.confirmed.utils.security;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.lorvidex.confirmed.Logger;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class BitmapDecoder {
  public static Bitmap decryptImage(String key, InputStream inputStream) {
    Bitmap bitmap = null;
    byte[] encodedData;
    try {
      final BufferedInputStream bis = new BufferedInputStream(inputStream);
      final ByteArrayOutputStream bos = new ByteArrayOutputStream();
      final byte[] buffer = new byte[8192];
      int n;
      while ((n = bis.read(buffer)) != -1) {
        bos.write(buffer, 0, n);
      }
      encodedData = bos.toByteArray();
      bis.close();
    } catch (IOException e) {
      Logger.logErrorMessage("decryptImage: " + e.getMessage());
      return bitmap;
    }
    // Header is 16 bytes:
    // magic header 8 bytes: "Salted__".getBytes('ascii') = [ 83, 97, 108,116, 101, 100, 95, 95]
    //8-byte salt
    byte[] magicHeaderBytes = Arrays.copyOf(encodedData, 8);
    final String magicHeader = new String(magicHeaderBytes);
    if (!"Salted__".equals(magicHeader)) {
      Logger.logErrorMessage("decryptImage: " + "not salted");

    } else {
      byte[] saltBytes = Arrays.copyOfRange(encodedData, 8, 16);
      byte[] keyBytes = new byte[32];
      byte[] ivBytes = new byte[16];
      try {
        byte[] passwordData = key.getBytes("UTF-8");
        deriveKeyAndIv(passwordData, saltBytes, keyBytes, ivBytes);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(
            Cipher.DECRYPT_MODE,
            new SecretKeySpec(keyBytes, "AES"),
            new IvParameterSpec(ivBytes)
        );

        // A wrong password usually surfaces here as a padding error, which the catch below logs
        // before null is returned.
        final byte[] data = cipher.doFinal(Arrays.copyOfRange(encodedData, 16, encodedData.length));


        // The plaintext is Base64 text; only its decoded bytes are the image, and decodeByteArray
        // gives null for data it cannot decode.
        byte[] decDataDecoded = Base64.decode(data, Base64.DEFAULT);
        bitmap = BitmapFactory.decodeByteArray(decDataDecoded, 0, decDataDecoded.length);

      } catch (Throwable e) {
        Logger.logErrorMessage("decryptImage: " + e.getMessage());

      }
    }
    return bitmap;
  }

  /**
   * Chains MD5 digests, each taken over the previous block, the password and the salt, until 48
   * bytes exist. With 16-byte digests that takes three rounds: the first two fill the 32-byte key
   * and the third fills the 16-byte IV.
   */
  private static byte[] deriveKeyAndIv(byte[] passwordData, byte[] salt, byte[] key, byte[] iv) throws NoSuchAlgorithmException {
    byte[] data = new byte[48];
    // offset is counted in 4-byte words
    int offset = 0;
    byte[] block = null;

    MessageDigest md = MessageDigest.getInstance("MD5");

    int keysizeInBytes = 32; // 256-bit key
    int ivSizeInBytes = 16; // 128-bit iv
    int totalWords = (keysizeInBytes + ivSizeInBytes) / 4;

    while (offset < totalWords) {
      if (block != null) {
        md.update(block);
      }
      md.update(passwordData); // First the password
      block = md.digest(salt);  // Then the salt
      md.reset();

      // The complicated bit: Copy as many bytes as we can into the data array.
      int nCopy = Math.min(block.length, (totalWords - offset) * 4);
      System.arraycopy(block, 0, data, offset * 4, nCopy);
      offset += block.length / 4;
    }

    System.arraycopy(data, 0, key, 0, keysizeInBytes);
    System.arraycopy(data, 32, iv, 0, ivSizeInBytes);

    return data;
  }
}
