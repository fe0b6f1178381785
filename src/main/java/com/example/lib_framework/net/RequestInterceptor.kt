/*
 * Adds the stored login token as a "token" header to every request; with an empty token the
 * request is passed on unchanged.
 */
package com.example.lib_framework.net

import com.example.lib_framework.utils.UserUtils
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 公共请求头：登录后的 token
 */
class RequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val token = UserUtils.token
        val request = if (token.isEmpty()) chain.request()
        else chain.request().newBuilder().header("token", token).build()
        return chain.proceed(request)
    }
}
