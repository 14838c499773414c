/*
 * Encrypts voucher bytes into Base64 text. A 64-bit secret is XORed with a fixed constant,
 * serialized little-endian and stretched with PBKDF2-HMAC-SHA256 over a random 8-byte salt into a
 * 256-bit AES key. 22 random bytes are prepended to the data, which is then encrypted with AES/CBC
 * through the Bouncy Castle provider under a random IV. The output is the salt followed by the
 * ciphertext, Base64-encoded without line breaks.
 */
package com.lorvidex.confirmed.utils.security;

import android.util.Base64;

import com.lorvidex.confirmed.Logger;
import com.lorvidex.confirmed.utils.Reporter;

import java.nio.ByteBuffer;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.generators.PKCS5S2ParametersGenerator;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.jce.provider.BouncyCastleProvider;

/**
 * Parameters:
 * <li> alghoritm: AES/CBC/PKCS5Padding</li>
 * <li> key derivation: PBKDF2</li>
 * <li> hash: HmacSHA256</li>
 * <li> iteration: 1024</li>
 * <li> keyLenght: 256</li>
 * <li> ivLenght: 16</li>
 */
public class VoucherEncryption {

    private static final long ENCRYPTION_KEY_LONG = 0x1138801ddL;

    /**
     * Any failure is reported and rethrown; the random prefix, salt and IV make the output differ
     * on every call, even for identical input.
     */
    public static byte[] encrypt(byte[] data, long secretKey) throws Exception {
        // Key derivation algorithm: PBKDF2
        // Hash algorithm: HmacSHA256
        // iteration: 1024
        // keylength: 256
        // ivlength: 16
        // alghoritm: AES/CBC/PKCS5Padding

        // Construct key -> key = constant ^ secretKey
        final long KEY = ENCRYPTION_KEY_LONG;
        long shufledKey = KEY ^ secretKey;

        // Generate random IV (for CBC mode only) -> iv = generate_random(16)
        byte[] iv = generateRandomBytes(16);

        // prepare input data -> data_with_fake = generate_random(22) + data
        byte[] randomBytes = generateRandomBytes(22);
        byte[] final_data = new byte[randomBytes.length + data.length];
        System.arraycopy(randomBytes, 0, final_data, 0, randomBytes.length);
        System.arraycopy(data, 0, final_data, randomBytes.length, data.length);

        // generate PBKDF2 random salt
        // salt = generate_random(8)
        // salt[0] = salt[0] or 01000000
        byte[] salt = generateRandomBytes(8);
        // Forces bit 0x40 of the first salt byte on, e.g. 0x05 becomes 0x45; the other seven bytes
        // stay random.
        salt[0] |= 0x40;

        try {
            // key with salt = pbkdf2_with_salt(pbkdf2, key, salt, iterations=1024, keysize=256)
            byte[] keyWithSaltBytes = deriveKey(longToBytes(shufledKey), salt);

            SecretKeySpec keySpec = new SecretKeySpec(keyWithSaltBytes, 0, keyWithSaltBytes.length, "PBKDF2WithHmacSHA256");
            Cipher cipher;
            cipher = Cipher.getInstance("AES/CBC/PKCS5Padding", new BouncyCastleProvider());
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, new IvParameterSpec(iv));
            // PKCS5 padding rounds 22 + n bytes up to a multiple of 16 and adds a full block when
            // already aligned: 9 data bytes make 31, padded to 32; 10 make 32, padded to 48.
            byte[] encryptedData = cipher.doFinal(final_data);

            // Layout is 8 salt bytes, then the ciphertext.
            byte[] encryptedDataOutput = new byte[salt.length + encryptedData.length];
            System.arraycopy(salt, 0, encryptedDataOutput, 0, salt.length);
            System.arraycopy(encryptedData, 0, encryptedDataOutput, salt.length, encryptedData.length);

            // encode it
            byte[] encoded_data = Base64.encode(encryptedDataOutput, Base64.NO_WRAP);

            return encoded_data;
        } catch (Exception e) {
            Reporter.reportException(e);
            throw e;
        }
    }

    /**
     * Runs 1024 PBKDF2 rounds with HMAC-SHA256 and returns 32 key bytes; a fresh salt gives a
     * different key for the same secret. Elapsed milliseconds are logged at debug level.
     */
    static byte[] deriveKey(final byte[] keyBytes, final byte[] salt) throws Exception {
        long start = System.currentTimeMillis();

        final PKCS5S2ParametersGenerator pgen =
                new PKCS5S2ParametersGenerator(new SHA256Digest());
        pgen.init(keyBytes, salt, 1024);

        // Bits (256bit -> 32Bytes)
        int keyLenght = 32 * 8;
        KeyParameter key = (KeyParameter) pgen.generateDerivedParameters(keyLenght);

        final byte[] keyWithSaltBytes = key.getKey();

        long end = System.currentTimeMillis();
        Logger.logDebug("VoucherEncryption generateKey exec time: " + (end - start));

        return keyWithSaltBytes;
    }

    /**
     * Builds an encrypt-mode AES/CBC cipher from already-derived key bytes, with the same settings
     * that encrypt sets up inline.
     */
    static Cipher createCipher(final byte[] keyBytes, byte[] iv) throws Exception {
        SecretKeySpec keySpec = new SecretKeySpec(keyBytes, 0, keyBytes.length, "PBKDF2WithHmacSHA256");
        Cipher cipher;
        cipher = Cipher.getInstance("AES/CBC/PKCS5Padding", new BouncyCastleProvider());
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, new IvParameterSpec(iv));
        return cipher;
    }

    private static byte[] generateRandomBytes(int size) {
        byte[] bytes = new byte[size];
        new SecureRandom().nextBytes(bytes);
        return bytes;
    }


    /**
     * Writes the long big-endian at offset 0, then reverses it, so the least significant byte
     * comes first: 0x0102030405060708 gives 08 07 06 05 04 03 02 01.
     */
    static byte[] longToBytes(long data) {
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.putLong(0, data);

        byte[] bytes = buffer.array();

        // reverse to little-endian order
        reverseBytes(bytes);

        return bytes;
    }

    //--------------------------------------------------------------------------------------------
    // Private
    //--------------------------------------------------------------------------------------------

    private static void reverseBytes(byte[] bytes) {
        if (bytes != null) {
            // Swaps from both ends toward the middle; for odd lengths the middle byte stays put,
            // and null is ignored.
            for (int i = 0, j = bytes.length - 1; j > i; i++, j--) {
                byte b = bytes[j];
                bytes[j] = bytes[i];
                bytes[i] = b;
            }
        }
    }

}
