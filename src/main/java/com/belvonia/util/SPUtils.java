/*
 * Saves and reads single values in one private preferences file, storing each as an int or a
 * string according to its runtime type.
 */
package com.belvonia.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.belvonia.base.MyApplication;

public class SPUtils {
    private static final String FILE_NAME = "share_data";

    private static SharedPreferences sp() {
        return MyApplication.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    //按值的类型保存
    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = sp().edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else {
            // Any value that is not an Integer, including a Boolean or null, is stored as text:
            // true becomes "true" and null becomes "null".
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }

    //按默认值的类型读取
    public static Object get(String key, Object defaultValue) {
        if (defaultValue instanceof Integer) {
            return sp().getInt(key, (Integer) defaultValue);
        }
        // A default that is neither an Integer nor a String makes this cast throw
        // ClassCastException.
        return sp().getString(key, (String) defaultValue);
    }
}
