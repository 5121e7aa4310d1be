/*
 * Reads and writes string and boolean values in the private "Setting" shared preferences file.
 */
package jalsavel.voiceprint.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class SettingPrefs {
    public static String PREF_NAME = "Setting";

    public static void putString(Context context, String key, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        // commit writes synchronously on the calling thread before returning.
        editor.commit();
    }

    public static void putBoolean(Context context, String key, boolean value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static boolean getBoolean(Context context, String key) {
        // A missing key reads as false, so the "sound" switch used by the sound classes stays off
        // until it is stored.
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getBoolean(key, false);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    public static boolean contains(Context context, String key) {
        // Lets callers tell a stored value apart from a default.
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).contains(key);
    }
}
