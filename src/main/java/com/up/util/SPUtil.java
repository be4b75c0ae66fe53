/*
 * Reads and writes int values in one private preferences file named "mcsdk". putValue uses apply,
 * so the write reaches disk later, but later reads already see the new value.
 */
package com.up.util;

import android.content.Context;

public class SPUtil {
    private static final String NAME = "mcsdk";

    public static int getValue(Context context, String key, int defValue) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getInt(key, defValue);
    }

    public static void putValue(Context context, String key, int value) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }
}
