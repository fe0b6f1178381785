/*
 * Hands out the shared RemoteRepository; @JvmStatic exposes it statically to Java.
 */
package com.example.lib_framework.net

import kotlin.jvm.JvmStatic

/**
 * 所有网络请求封装的入口
 */
class DataManager {

    companion object {
        @JvmStatic
        fun remoteRepository(): RemoteRepository {
            return RemoteRepository.instance
        }
    }

}
