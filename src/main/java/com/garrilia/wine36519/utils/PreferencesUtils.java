package com.garrilia.wine36519.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 偏好存储，全部放在同一个文件里
 */
public class PreferencesUtils {
    private static final String PREFERENCE_NAME = "wine36519";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        return getString(context, key, null);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return preferences(context).getString(key, defaultValue);
    }

    public static void putString(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        return preferences(context).getBoolean(key, false);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        preferences(context).edit().putBoolean(key, value).apply();
    }

    public static int getInt(Context context, String key) {
        return preferences(context).getInt(key, -1);
    }

    public static void putInt(Context context, String key, int value) {
        preferences(context).edit().putInt(key, value).apply();
    }

    /**
     * 取出以 JSON 存的列表，没有存过时返回 null
     */
    public static Object getList(Context context, String key, Type type) {
        String json = getString(context, key);
        return json == null ? null : new Gson().fromJson(json, type);
    }

    public static void putList(Context context, String key, List<String> list) {
        putString(context, key, new Gson().toJson(list));
    }
}
