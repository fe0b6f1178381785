/*
 * Reads this app's version name from the package manager, returning an empty string when the
 * package lookup fails or no version name is set.
 */
package cn.taldemex.pfu.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * App information helpers.
 */
public class BitmapUtils {

    //当前版本名, 取不到时返回 ""
    public static String getVersion(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
