/*
 * Static helpers gathered in one class: joining a list with slashes, copying plain text to the
 * clipboard, hiding the keyboard for an EditText and comparing two day strings. Each method stands
 * alone and keeps no state between calls.
 */
package cn.taldemex.pfu.utils.ListToString;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Small string helpers: joining picked values, the clipboard, the keyboard and date comparison.
 */
public class ListToString {

    /**
     * Joins the items with "/" and keeps a "/" after the last one, e.g. [A, B] gives "A/B/";
     * callers cut the last character. An empty or null list gives "".
     */
    public static String ListToString(List<String> list) {
        StringBuilder sb = new StringBuilder();
        if (list != null) {
            for (String item : list) {
                // A null item is appended as "null", so [A, null] gives "A/null/".
                sb.append(item).append("/");
            }
        }
        return sb.toString();
    }

    //复制到剪贴板, 不弹提示 (调用方自己提示)
    public static void copy(String text, Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            // The clip label is "text", and a null text is copied as an empty string.
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text == null ? "" : text));
        }
    }

    //关闭软键盘
    public static void closeSoftKeybord(EditText editText, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * Compares two "yyyy-MM-dd" dates (anything after the day, such as a time, is ignored).
     * Returns 1 when endTime is before startTime, 2 when they are the same day, 3 when endTime is
     * later, and 0 when either cannot be read.
     */
    public static int timeCompare(String startTime, String endTime) {
        // A new formatter is made for each call, so concurrent calls share no SimpleDateFormat
        // state; it is lenient, so "2024-13-01" reads as 2025-01-01.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            // parse reads from the start and ignores anything after the day, so "2024-03-01" and
            // "2024-03-01 18:00" compare as the same day and give 2.
            Date start = format.parse(startTime);
            Date end = format.parse(endTime);
            if (start == null || end == null) {
                return 0;
            }
            if (end.getTime() < start.getTime()) {
                return 1;
            } else if (end.getTime() == start.getTime()) {
                return 2;
            } else {
                return 3;
            }
        } catch (ParseException | NullPointerException e) {
            // A null argument makes parse throw NullPointerException, which also maps to 0.
            return 0;
        }
    }
}
