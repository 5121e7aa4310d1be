package jalsavel.voiceprint.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class SettingPrefs {
    public static String PREF_NAME = "Setting";

    public static void putString(Context context, String key, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREF_NAME, 0).edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static void putBoolean(Context context, String key, boolean value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREF_NAME, 0).edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static boolean getBoolean2(Context context, String key) {
        return context.getSharedPreferences(PREF_NAME, 0).getBoolean(key, false);
    }

    public static String getString2(Context context, String key, String defalt) {
        return context.getSharedPreferences(PREF_NAME, 0).getString(key, defalt);
    }

    public static boolean contains2(Context context, String key) {
        return context.getSharedPreferences(PREF_NAME, 0).contains(key);
    }
}
