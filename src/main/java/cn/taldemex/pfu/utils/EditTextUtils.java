/*
 * Hides the soft keyboard by passing the given EditText's window token, with no flags, to the
 * activity's input method service.
 */
package cn.taldemex.pfu.utils;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * EditText helpers.
 */
public class EditTextUtils {

    //隐藏软键盘
    public static void hitsoft(Activity activity, EditText editText) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
