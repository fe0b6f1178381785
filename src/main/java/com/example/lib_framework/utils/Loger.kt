/*
 * Thin wrappers over android.util.Log; @JvmStatic lets Java code call Loger.i directly.
 */
package com.example.lib_framework.utils

import android.util.Log

/**
 * 日志
 */
object Loger {
    @JvmStatic
    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }

    @JvmStatic
    fun i(tag: String, msg: String) {
        Log.i(tag, msg)
    }
}
