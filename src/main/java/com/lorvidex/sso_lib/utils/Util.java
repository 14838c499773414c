/*
 * Static helpers that read a stream into a string, check e-mail syntax against the platform
 * pattern, pull JSON values out as strings, and normalize a date string against a pattern. The
 * string helpers return an empty string when reading, lookup or parsing fails.
 */
package com.lorvidex.sso_lib.utils;

import android.annotation.SuppressLint;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import android.util.Patterns;

import org.json.JSONException;
import org.json.JSONObject;

public class Util {
    public static String readStream(InputStream inputStream) {
        BufferedReader reader = null;
        StringBuilder builder = new StringBuilder();
        String line;
        String result = "";
        try {
            reader = new BufferedReader(new InputStreamReader(inputStream));
            // readLine drops line terminators and the lines are joined without separators, so
            // input a, newline, b becomes ab.
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
            result = builder.toString();

        } catch (IOException e) {
            return "";
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException ex) {
                // A return in finally replaces any result, so a failed close yields an empty
                // string even after a full read.
                return "";
            }
        }

        return result;
    }

    public static boolean isEmailValid(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static String getStringAttribute(JSONObject json, String param) {
        String attribute = "";

        try {
            attribute = json.optString(param, "");

            // org.json reports a JSON null as the text null, so that case, and a literal null
            // string in any letter case, both become empty.
            if("null".equalsIgnoreCase(attribute)) {
                attribute = "";
            }
        } catch (Exception ex) {
            return "";
        }

        return attribute;
    }

    public static String getIntAttribute(JSONObject json, String param) {
        String attribute = "";

        try {
            // A missing key, or a value that org.json cannot read as an int, yields an empty
            // string; a stored 42 yields "42".
            attribute = Integer.valueOf(json.getInt(param)).toString();
        } catch (JSONException e) {
            return "";
        }

        return attribute;
    }

    @SuppressLint("SimpleDateFormat")
    public static String getValidDate(String dateFormat, String date) {
        try {
            DateFormat format = new SimpleDateFormat(dateFormat);
            format.setLenient(false);
            // Non-lenient parsing rejects out-of-range fields. With pattern yyyy-MM-dd, input
            // 2020-1-5 parses and is reformatted as 2020-01-05, while 2020-13-01 fails and gives
            // an empty string.
            Date date1 = format.parse(date);
            return format.format(date1);
        } catch (Exception ex) {
            return "";
        }
    }
}
