/*
 * Keeps the attached view and the RxJava subscriptions added through addSubscribe. detachView
 * disposes them all and drops the view, so a result arriving afterwards finds mView null.
 */
package com.example.lib_framework.base

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Presenter 基类：持有 View，管理请求的订阅
 */
open class BasePresenter<V : IBaseView> : IBasePresenter {

    var mView: V? = null

    private val compositeDisposable = CompositeDisposable()

    fun addSubscribe(d: Disposable) {
        compositeDisposable.add(d)
    }

    @Suppress("UNCHECKED_CAST")
    override fun attachView(view: IBaseView) {
        mView = view as V
    }

    override fun start() {
    }

    override fun detachView() {
        compositeDisposable.clear()
        mView = null
    }
}
