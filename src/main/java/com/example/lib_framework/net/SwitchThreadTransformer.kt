/*
 * Applied with compose, it runs upstream work on the RxJava IO scheduler and delivers results on
 * the Android main thread.
 */
package com.example.lib_framework.net

import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Rxjava2的线程转换器
 */

object SwitchThreadTransformer : ObservableTransformer<Any, Any> {
    override fun apply(it: Observable<Any>): Observable<Any> {
        return it.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//结果切回主线程
    }
}
