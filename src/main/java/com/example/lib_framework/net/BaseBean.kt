/*
 * Response envelope read by ApiObserver; code defaults to -1.
 */
package com.example.lib_framework.net

open class BaseBean {
    val code: Int = -1

    val msg: String? = ""
}
