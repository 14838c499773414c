/*
 * Static helpers that read JSON string fields, check and re-render dates with strict parsing,
 * print timestamped debug lines to standard output, and Base64-encode strings. The JSON and date
 * helpers catch their failures and return an empty string instead of throwing.
 */
package com.lorvidex.common.util;

import android.annotation.SuppressLint;
import android.util.Base64;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class Util {

    public static String getStringAttribute(JSONObject jsonObject, String name) {
        try {
            String s = jsonObject.getString(name);
            // The literal text "null" is returned as an empty string, the same result as a missing
            // key.
            if (s.equals("null"))
                s = "";
            return s;
        } catch (JSONException e) {
            return "";
        }
    }

    @SuppressLint("SimpleDateFormat")
    public static String getValidDate(String pattern, String date) {
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
            Date dt;
            // With non-lenient parsing, an out-of-range field makes parse throw and the method
            // return an empty string; for example, month 13 under pattern MM fails instead of
            // rolling into the next year.
            simpleDateFormat.setLenient(false);
            dt = simpleDateFormat.parse(date);
            return simpleDateFormat.format(dt);
        } catch (Exception e) {
            return "";
        }
    }

    public static void printDebugLog(String msg) {
        System.out.println(getTimestamp() + " " + msg);
    }

    public static String toBase64String(String string) {
        // getBytes uses the platform default charset, and NO_WRAP keeps the encoded output on a
        // single line.
        return Base64.encodeToString(string.getBytes(), Base64.NO_WRAP);
    }

    private static String getTimestamp() {
        Date dt = new Date();
        Timestamp t = new Timestamp(dt.getTime());
        return t.toString();
    }
}
