/*
 * Parses JSON into a class; a null result throws NullPointerException.
 */
package com.example.lib_framework.utils

import com.google.gson.Gson

/*
 * 对象转换
 */
object GsonUtils {
    private var gson: Gson? = Gson()
    fun<T> fromJson(json:String,t:Class<T>):T=gson?.fromJson(json,t)!!
}
