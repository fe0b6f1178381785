/*
 * Socket envelope; MyWsManager forwards only code 200 messages.
 */
package com.example.lib_framework.net

open class BaseSocketBean {
    val code: Int = -1

    val action: String? = ""
}
