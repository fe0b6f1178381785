/*
 * Reads and writes boolean and string values in the private SharedPreferences file "guide_prefs".
 * Every method opens that file again from the given Context, so callers pass only a Context and a
 * key.
 */
package cn.taldemex.pfu.activity.guide.sharedPreferences;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedUtils {
    public static boolean getBoolean(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences("guide_prefs", context.MODE_PRIVATE);
        // A key that was never written reads as false.
        boolean result = sp.getBoolean(key, false);
        return result;
    }

    public static void putBoolean(Context context, String key, boolean value) {
        SharedPreferences sp = context.getSharedPreferences("guide_prefs", context.MODE_PRIVATE);
        // commit() writes to storage before it returns, so a later getBoolean sees the new value.
        sp.edit().putBoolean(key,value).commit();
    }

    public static void putString(Context context, String key, String value) {
        SharedPreferences sp = context.getSharedPreferences("guide_prefs", context.MODE_PRIVATE);
        sp.edit().putString(key,value).commit();
    }

    public static String getString(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences("guide_prefs", context.MODE_PRIVATE);
        // A key that was never written reads as an empty string.
        String result = sp.getString(key, "");
        return result;
    }
}
