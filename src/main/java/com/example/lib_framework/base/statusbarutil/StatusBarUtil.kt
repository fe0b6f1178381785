/*
 * The window draws under a transparent status bar, and LAYOUT_STABLE keeps the reported insets the
 * same whether the bar shows or not. Assigning the flags replaces any set earlier.
 */
package com.example.lib_framework.base.statusbarutil

import android.app.Activity
import android.graphics.Color
import android.view.View

/**
 * 沉浸式状态栏
 */
object StatusBarUtil {
    /**
     * 内容延伸到透明状态栏下
     * @param darkText 状态栏文字用深色
     */
    @JvmStatic
    fun setImmersiveStatusBar(activity: Activity, darkText: Boolean) {
        val window = activity.window
        window.statusBarColor = Color.TRANSPARENT
        var flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        if (darkText) flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.decorView.systemUiVisibility = flags
    }
}
