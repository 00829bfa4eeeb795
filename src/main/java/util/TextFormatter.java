package util;

import android.content.SharedPreferences;

/** Small text helpers: string concatenation and storing a text preference. */
public class TextFormatter {
    public static String concat(String text, Object value) {
        return text + value;
    }

    public static void putString(SharedPreferences preferences, String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
