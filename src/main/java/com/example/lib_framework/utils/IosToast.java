/*
 * Builds a short toast from a custom inflated layout, puts the message in its text view, and shows
 * it centered on screen.
 */
package com.example.lib_framework.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.example.lib_framework.R;

public class IosToast {

    /**
     * Ios风格自定义toast
     **/
    public static void MyToast(String message, Context mContext) {
        // Inflating with a null parent means the layout_* attributes on the layout's root are not
        // applied.
        View toastView = LayoutInflater.from(mContext).inflate(R.layout.view_toast_custom, null); //自定义ios风格toast
        TextView tvToast = toastView.findViewById(R.id.tvToast);
        tvToast.setText(message);
        Toast toast = new Toast(mContext);
        toast.setGravity(Gravity.CENTER, 0, 20);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(toastView);
        toast.show();
    }
}
