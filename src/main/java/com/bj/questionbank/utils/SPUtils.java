/*
 * Reads and writes single values in one private preferences file, picking the typed getter or
 * putter from the runtime class of the object passed in; for reads the default alone picks the
 * type.
 */
package com.bj.questionbank.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.bj.questionbank.App;

/**
 * The app's preferences. A value is stored and read as the type of the object passed in:
 * Boolean, Integer, Float, String or Long.
 */
public class SPUtils {
    private static final String FILE_NAME = "questionbank";

    /**
     * The default chooses the getter: getParam("k", true) calls getBoolean and returns a Boolean.
     * Defaults must be one of the five types; anything else reaches the Long cast, so a Double
     * throws ClassCastException.
     */
    public static Object getParam(String key, Object defaultObject) {
        SharedPreferences sp = preferences();
        // SharedPreferences throws ClassCastException when a key is read as a type other than the
        // one it was stored as, so each key must keep one type, as SP_IS_FIRST stays Boolean in
        // the tests.
        if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        }
        return sp.getLong(key, (Long) defaultObject);
    }

    public static void setParam(String key, Object object) {
        SharedPreferences.Editor editor = preferences().edit();
        if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof String) {
            editor.putString(key, (String) object);
        } else {
            editor.putLong(key, (Long) object);
        }
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // getParam right after already sees the new value.
        editor.apply();
    }

    private static SharedPreferences preferences() {
        return App.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }
}
