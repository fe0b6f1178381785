/*
 * Reads and writes SharedPreferences values, with a separate private file for each spName. init
 * must run before any other call, because the lateinit context throws until it is set. Writes go
 * through apply, so they are visible at once in memory and reach disk asynchronously.
 */
package com.example.lib_framework.utils

import android.content.Context

/**
 * SharedPreferences 读写，按文件名（spName）分开存放
 */
object SharedPreferencesUtils {

    private lateinit var context: Context

    fun init(context: Context) {
        // Keeps the application context, so no Activity is held by this object.
        this.context = context.applicationContext
    }

    private fun sp(spName: String) = context.getSharedPreferences(spName, Context.MODE_PRIVATE)

    /**
     * The elvis operator covers the platform's nullable return, so callers always get a non-null
     * string.
     */
    fun getString(spName: String, key: String, def: String): String = sp(spName).getString(key, def) ?: def

    fun putString(spName: String, key: String, value: String) = sp(spName).edit().putString(key, value).apply()

    fun getBoolean(spName: String, key: String, def: Boolean): Boolean = sp(spName).getBoolean(key, def)

    fun putBoolean(spName: String, key: String, value: Boolean) = sp(spName).edit().putBoolean(key, value).apply()

    fun getInt(spName: String, key: String, def: Int): Int = sp(spName).getInt(key, def)

    fun putInt(spName: String, key: String, value: Int) = sp(spName).edit().putInt(key, value).apply()

    /**
     * Removes every key in that one file only; other spName files are left as they are.
     */
    fun clearData(spName: String) = sp(spName).edit().clear().apply()
}
