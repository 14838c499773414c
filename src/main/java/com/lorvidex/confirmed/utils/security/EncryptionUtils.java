/*
 * Derives an AES key from the package name and the device serial, then encrypts and decrypts
 * strings with AES in CBC mode. encrypt draws a fresh random IV and returns the hex of the IV
 * followed by the hex of the ciphertext. decrypt reverses that layout, while decryptOld reads
 * Base64 text made with one fixed IV. The public methods return null, an empty string or their
 * input on failure rather than throwing, so callers must check the result.
 */
package com.lorvidex.confirmed.utils.security;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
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

public final class EncryptionUtils {
    private static final String TAG = EncryptionUtils.class.getSimpleName();

    private static final String IV_BYTES = "aL4Dxgr0RYirGEWs";

    private static final int BASE64_FLAGS = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;

    private static final int IV_LENGTH = 16;

    private static final String KEY_ALG = "AES/CBC/PKCS5Padding";

    private static final String RANDOM_ALGORITHM = "SHA1PRNG";

    private static final String UTF_8 = "UTF-8";

    @Nullable
    public static SecretKey generateKey(@NonNull Context context) {
        try {
            final SecretKeyFactory factory;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1And8bit");
            } else {
                factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
            }

            // The password is the package name plus the literal text "null", and the salt is
            // Build.SERIAL, so the same package on another device gets a different key. The spec
            // asks for 1000 iterations and 256 bits of output.
            String guid = context.getPackageName() + "null";

            final SecretKey master = factory.generateSecret(new PBEKeySpec(
                    guid.toCharArray(),
                    Build.SERIAL.getBytes(UTF_8),
                    1000, 256));

            // The derived bytes are wrapped as an "AES" key so Cipher accepts them, and 256 bits
            // gives AES-256.
            return new SecretKeySpec(master.getEncoded(), "AES");

        } catch (UnsupportedEncodingException | InvalidKeySpecException | NoSuchAlgorithmException e) {
        }

        // Reached only when one of the caught exceptions occurs, so callers must handle null.
        return null;
    }

    @NonNull
    public static String encrypt(@NonNull SecretKey key, @NonNull String plainText) {
        try {
            // Each call gets a new IV, so encrypting the same text twice gives different output.
            byte[] iv = generateIv();

            Cipher cipher = getCipher(key, Cipher.ENCRYPT_MODE, iv);
            if (cipher != null) {
                byte[] encodedBytes = cipher.doFinal(plainText.getBytes(UTF_8));

                // For "abc", PKCS5 padding fills one 16-byte block, giving 32 hex characters of IV
                // and 32 of ciphertext, 64 in all, in uppercase.
                return toHex(iv) + toHex(encodedBytes);
            }

        } catch (IllegalBlockSizeException | UnsupportedEncodingException | BadPaddingException | NoSuchAlgorithmException | NoSuchProviderException e) {
        }

        // Returned when no cipher could be built or encryption threw.
        return "";
    }

    @NonNull
    public static String decryptOld(@NonNull SecretKey key, @NonNull String encodedCipherText) {
        try {
            // The IV comes from a constant, so the constant must encode to exactly 16 bytes for
            // CBC to accept it.
            byte[] iv = IV_BYTES.getBytes(UTF_8);

            Cipher cipher = getCipher(key, Cipher.DECRYPT_MODE, iv);
            if (cipher != null) {
                // These flags must match the ones used when the old values were written.
                byte[] decodedString = Base64.decode(encodedCipherText, BASE64_FLAGS);

                byte[] decodedBytes = cipher.doFinal(decodedString);

                return new String(decodedBytes, UTF_8);
            }

        } catch (IllegalBlockSizeException | UnsupportedEncodingException | BadPaddingException e) {
        }

        // Unlike encrypt, failure returns the input unchanged rather than an empty string.
        return encodedCipherText;
    }

    @NonNull
    public static String decrypt(@NonNull SecretKey key, @NonNull String encodedCipherText) {
        try {
            // The first 32 hex characters hold the 16 IV bytes. Input shorter than 32 characters
            // makes substring throw, and that exception is not caught here.
            String iv = encodedCipherText.substring(0, IV_LENGTH * 2);
            String cipherText = encodedCipherText.substring(IV_LENGTH * 2);

            Cipher cipher = getCipher(key, Cipher.DECRYPT_MODE, hexToBytes(iv));
            if (cipher != null) {
                byte[] decodedBytes = cipher.doFinal(hexToBytes(cipherText));
                return new String(decodedBytes, UTF_8);
            }

        } catch (IllegalBlockSizeException | UnsupportedEncodingException | BadPaddingException e) {
        }

        return encodedCipherText;
    }

    @Nullable
    private static Cipher getCipher(@NonNull SecretKey key, int mode, byte[] iv) {
        try {
            Cipher cipher = Cipher.getInstance(KEY_ALG);
            cipher.init(mode, key, new IvParameterSpec(iv));

            return cipher;

        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | InvalidAlgorithmParameterException e) {
        }

        return null;
    }

    private static byte[] generateIv() throws NoSuchAlgorithmException, NoSuchProviderException {
        // Exceptions from an unavailable algorithm or provider propagate to encrypt, which catches
        // them.
        SecureRandom random = SecureRandom.getInstance(RANDOM_ALGORITHM);

        byte[] iv = new byte[IV_LENGTH];
        random.nextBytes(iv);

        return iv;
    }

    /**
     * Output is uppercase, and hexToBytes also reads lowercase through Character.digit.
     */
    private static final char[] HEX_ARRAY = "0123456789ABCDEF".toCharArray();

    @NonNull
    private static String toHex(@NonNull byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            // The mask stops negative bytes from sign-extending: byte -1 becomes 255 and is
            // written as "FF".
            int v = bytes[j] & 0xFF;
            hexChars[j << 1] = HEX_ARRAY[v >>> 4];
            hexChars[(j << 1) + 1] = HEX_ARRAY[v & 0x0F];
        }

        return new String(hexChars);
    }

    private static byte[] hexToBytes(@NonNull String string) {
        int len = string.length();

        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            // Input must have even length, or charAt(i + 1) throws. For example, "3F" gives (3 <<
            // 4) + 15 = 63.
            data[i / 2] = (byte) ((Character.digit(string.charAt(i), 16) << 4) + Character.digit(string.charAt(i + 1), 16));
        }

        return data;
    }

}
