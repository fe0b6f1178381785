package com.example.lib_framework.net

import com.example.lib_framework.utils.Loger
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class HttpClient {

    private val services: HashMap<String, ApiService> = HashMap()

    companion object {
        //volatile、synchronized双重检验锁写法
        @Volatile
        private var instance: HttpClient? = null

        fun getInstance() = instance
                ?: synchronized(this) {
                    instance
                            ?: HttpClient().also { instance = it }
                }
    }

    init {
        initHttp("http://api.example")
    }

    fun getApiService(vararg newBaseUrl: String): ApiService {
        var realBaseUrl = "http://api.example"
        if (newBaseUrl.isNotEmpty()) {
            newBaseUrl[0].let {
                realBaseUrl = it
                if (services[realBaseUrl] == null) {
                    initHttp(realBaseUrl)
                }
            }
        }
        return services[realBaseUrl]!!
    }

    fun initHttp(baseUrl: String) {
        val okHttpClient = OkHttpClient.Builder()
                .addInterceptor(RequestInterceptor())
                .addInterceptor(HttpLogInterceptor())
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build()

        services[baseUrl] = Retrofit.Builder()
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient).build().create(ApiService::class.java)
    }

    fun createJsonBody(json: String): RequestBody {
        Loger.i("jsonBody:", json)
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json)
    }

}
