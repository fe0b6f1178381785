/*
 * Builds and caches one Retrofit ApiService per base URL. Each service has its own OkHttp client
 * with request and logging interceptors and 10-second timeouts. The lazily created singleton
 * registers BASE_URL in init, so apiService and a no-argument getApiService() always find a cached
 * entry. Any other base URL is built on first use and reused after that.
 */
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

    /**
     * Keyed by the exact URL string, so two spellings of one host get separate services.
     */
    private val services: HashMap<String, ApiService> = HashMap()

    companion object {
        //volatile、synchronized双重检验锁写法
        @Volatile
        private var client: HttpClient? = null

        val instance: HttpClient
            get() = client
                ?: synchronized(this) {
                    client
                            ?: HttpClient().also { client = it }
                }

        // the API host: the setting pfu.api.url, else the app's own host
        val BASE_URL: String = System.getProperty("pfu.api.url") ?: "http://api.example"
    }

    val apiService: ApiService
        get() = getApiService()

    init {
        initHttp(BASE_URL)
    }

    /**
     * Only the first argument counts: getApiService(a, b) uses a and ignores b.
     */
    fun getApiService(vararg newBaseUrl: String): ApiService {
        var realBaseUrl = BASE_URL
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

        // Overwrites any service already stored under the same URL.
        services[baseUrl] = Retrofit.Builder()
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient).build().create(ApiService::class.java)
    }

    /**
     * Logs the raw JSON, then wraps it with a UTF-8 JSON media type.
     */
    fun createJsonBody(json: String): RequestBody {
        Loger.i("jsonBody:", json)
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json)
    }

}
