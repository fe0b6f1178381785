/*
 * Logs each HTTP exchange at info level under the tag "http" once the response has arrived.
 */
package com.example.lib_framework.net

import com.example.lib_framework.utils.Loger
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 请求日志
 */
class HttpLogInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        // peekBody copies at most 4096 bytes without consuming the body, so the response returned
        // below can still be read in full; longer bodies appear cut off in the log.
        Loger.i("http", request.method() + " " + request.url() + " -> " + response.code() + " "
                + response.peekBody(4096).string())
        return response
    }
}
