/*
 * Base RxJava Observer for API responses that carry a BaseBean. On subscribe it may show a loading
 * view and passes the Disposable to the presenter. onNext clears the status views, then sends the
 * result by code to the subclass's doOnSuccess, the view's token-error callback, or doOnFailure. A
 * policy constant chosen at construction decides whether loading and load-failed views are shown,
 * and the view is read from the presenter once, in the constructor.
 */
package com.example.lib_framework.net

import com.example.lib_framework.base.BasePresenter
import com.example.lib_framework.base.IBaseView
import com.example.lib_framework.utils.Loger
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

abstract class ApiObserver<T : BaseBean> : Observer<T> {

    private var mView: IBaseView? = null
    private var mPresenter: BasePresenter<*>? = null

    private var isShowLoadingView: Boolean = false
    private var isShowLoadFailedView: Boolean = false

    companion object {
        const val SHOW_NONE = 0
        const val SHOW_ONLY_LOADING = 1
        const val SHOW_ONLY_EMPTY = 2
        const val SHOW_ALL = 3
    }

    /**
     * A null presenter leaves both the view and the presenter null, so every view call is skipped.
     */
    constructor(presenter: BasePresenter<*>?) {
        this.mView = presenter?.mView
        this.mPresenter = presenter
        setShowLoadStatusViewPolicy(SHOW_ONLY_LOADING)
    }

    /**
     * The delegated constructor first applies SHOW_ONLY_LOADING and this call then overwrites it;
     * an unknown value such as 7 falls into the empty else and keeps loading-only.
     */
    constructor(presenter: BasePresenter<*>?, statusViewPolicy: Int) : this(presenter) {
        setShowLoadStatusViewPolicy(statusViewPolicy)
    }

    private fun setShowLoadStatusViewPolicy(showLoadStatusViewPolicy: Int) {
        when (showLoadStatusViewPolicy) {
            SHOW_NONE -> {
                this.isShowLoadingView = false
                this.isShowLoadFailedView = false
            }
            SHOW_ALL -> {
                this.isShowLoadingView = true
                this.isShowLoadFailedView = true
            }
            SHOW_ONLY_LOADING -> {
                this.isShowLoadingView = true
                this.isShowLoadFailedView = false
            }
            SHOW_ONLY_EMPTY -> {
                this.isShowLoadingView = false
                this.isShowLoadFailedView = true
            }
            else -> {
            }
        }
    }

    override fun onSubscribe(d: Disposable) {
        if (isShowLoadingView) {
            mView?.setLoadingView(true)
        }
        mPresenter?.addSubscribe(d)
    }

    override fun onComplete() {
    }

    override fun onNext(t: T) {
        if (isShowLoadingView) {
            mView?.setLoadingView(false)
        }
        if (isShowLoadFailedView) {
            mView?.setLoadFailedView(false)
        }
        //code不为200时按失败处理
        if (t.code != 200) {
            // For example, code 500 reaches doOnFailure with the server message.
            handleFailureResult(t.code, t.msg)
        } else {
            doOnSuccess(t, t.msg)
        }
    }

    /**
     * 333表示用户token失效
     */
    private fun handleFailureResult(errorCode: Int, errorMsg: String?) {
        when (errorCode) {
            // Code 333 bypasses doOnFailure, so a subclass overriding it never sees token errors.
            333 -> mView?.onUserTokenError()
            else -> doOnFailure(errorCode, errorMsg)
        }
    }

    /**
     * 业务失败处理
     *
     * @param errorMsg
     */
    protected open fun doOnFailure(errorCode: Int, errorMsg: String?) {
        if (isShowLoadFailedView) {
            mView?.setLoadFailedView(true)
        } else {
            Loger.e("网络请求", "网络链接出错")
        }
    }

    /**
     * 子类实现
     *
     * @param data
     * @param msg
     */
    protected abstract fun doOnSuccess(data: T, msg: String?)

    /**
     * Transport errors never reach doOnFailure; without the failed-view policy a toast is shown
     * instead.
     */
    override fun onError(e: Throwable) {
        e.printStackTrace()
        if (isShowLoadingView) mView?.setLoadingView(false)
        if (isShowLoadFailedView) {
            mView?.setLoadFailedView(true)
        } else {
            mView?.shortToast("当前网络较差，请稍后重试")
        }
    }
}
