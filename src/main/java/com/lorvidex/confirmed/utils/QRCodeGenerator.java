/*
 * Builds a square QR code bitmap from a JSON payload. QRCodeData turns its fields into indented
 * JSON and then re-encodes it byte by byte through convertToUTF8. createQRBitmap asks ZXing for a
 * module matrix at the requested size with no margin and copies it into pixels using two colors.
 */
package com.lorvidex.confirmed.utils;

import android.graphics.Bitmap;

import com.google.zxing.WriterException;

import java.io.UnsupportedEncodingException;
import java.util.EnumMap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import org.json.JSONException;
import org.json.JSONObject;

public class QRCodeGenerator
{
    @SuppressWarnings("ConstantConditions")
    private static final String TAG = QRCodeGenerator.class.getSimpleName();

    public static class QRCodeData
    {
        public String uuid;
        public String birthDate;
        public String token;
        public String name;
        public int sizeId;

        /**
         * Returns the JSON with four-space indenting after convertToUTF8, or null when a put
         * fails.
         */
        public String getJSONString()
        {
            JSONObject object = new JSONObject();
            try
            {
                object.put("uuid", uuid);
                object.put("token", token);
                object.put("dob", birthDate);
                object.put("name", name);
                object.put("sizeId", sizeId);

                return convertToUTF8(object.toString(4));
            }
            catch (JSONException e)
            {
                e.getMessage();
            }

            return null;
        }
    }

    public static Bitmap createQRBitmap(QRCodeData qrCodeData, int size, int backgroundColor, int codeColor)
    {
        String jsonString = qrCodeData.getJSONString();
        return createQRBitmap(jsonString, size, backgroundColor, codeColor);
    }

    private static Bitmap createQRBitmap(String qrCodeString, int size, int backgroundColor, int codeColor)
    {
        QRCodeWriter writer = new QRCodeWriter();
        // RGB_565 has no alpha channel, so any transparency in the two colors is dropped.
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.RGB_565);

        try
        {
            EnumMap hints = new EnumMap(EncodeHintType.class);
            // Margin 0 removes the quiet zone, so the code reaches the bitmap edges as far as
            // module scaling allows.
            hints.put(EncodeHintType.MARGIN, 0);

            //composing BitMatrix
            if (qrCodeString.isEmpty())
            {
                throw new IllegalArgumentException("Found empty contents");
            }

            if (BarcodeFormat.QR_CODE != BarcodeFormat.QR_CODE)
            {
                throw new IllegalArgumentException("Can only encode QR_CODE, but got " + BarcodeFormat.QR_CODE);
            }

            if (size < 0 || size < 0)
            {
                throw new IllegalArgumentException("Requested dimensions are too small: " + size + 'x' + size);
            }

            // Stays at L because the hints never set an error correction level.
            ErrorCorrectionLevel errorCorrectionLevel = ErrorCorrectionLevel.L;

            if (hints != null)
            {
                ErrorCorrectionLevel requestedECLevel = (ErrorCorrectionLevel) hints.get(EncodeHintType.ERROR_CORRECTION);

                if (requestedECLevel != null)
                {
                    errorCorrectionLevel = requestedECLevel;
                }
            }

            int quietZone = 4;

            if (hints != null)
            {
                Integer quietZoneInt = (Integer) hints.get(EncodeHintType.MARGIN);

                if (quietZoneInt != null)
                {
                    quietZone = quietZoneInt;
                }
            }

            hints.put(EncodeHintType.ERROR_CORRECTION, errorCorrectionLevel);
            hints.put(EncodeHintType.MARGIN, quietZone);
            // ZXing scales the modules to fit size by size. An IllegalArgumentException thrown
            // here or by the checks above is not caught and reaches the caller.
            BitMatrix matrix = writer.encode(qrCodeString, BarcodeFormat.QR_CODE, size, size, hints);

            //composing Bitmap
            int[] pixels = new int[size * size];
            for (int x = 0; x < size; x++)
            {
                for (int y = 0; y < size; y++)
                {
                    // Row-major index: with size 300, x 2 and y 1 map to offset 302.
                    int offset = y * size + x;

                    boolean isSet = matrix.get(x, y);

                    pixels[offset] = isSet ? codeColor : backgroundColor;
                }
            }

            bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
        }
        catch (WriterException writerException)
        {
            // the empty bitmap is returned
        }

        return bitmap;
    }

    /**
     * Encodes a fixed JSON payload and returns null only if the JSON put fails.
     */
    public static Bitmap createDummyQRBitmap(int size, int backgroundColor, int codeColor)
    {
        JSONObject object = new JSONObject();
        try
        {
            object.put("dummy", "0000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000");

            return createQRBitmap(object.toString(4), size, backgroundColor, codeColor);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Turns each UTF-8 byte into one ISO-8859-1 character. Example: é becomes the two characters Ã
     * and ©, so a writer that uses ISO-8859-1 by default, as ZXing does, outputs the UTF-8 bytes
     * unchanged. If a charset is unsupported, the input is returned as it is.
     */
    public static String convertToUTF8(String s)
    {
        String out = s;
        try
        {
            out = new String(out.getBytes("UTF-8"), "ISO-8859-1");
        }
        catch (UnsupportedEncodingException e)
        {
            return s;
        }

        return out;
    }
}
