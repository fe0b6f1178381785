package com.example.lib_framework.base

/**
 * 定义MVP框架Presenter的基础操作
 */
interface IBasePresenter {
    /**
     * 表示当前 Presenter 在和某个 View 建立联系，通常会在 Activity 的onCreate 中表示
     * @param view (type: IBaseView) 可以是 Activity
     */
    fun attachView(view: IBaseView)

    /**
     * 表示开始进行数据初始化，通常会在 Activity 的 onStart 中表示
     */
    fun start()

    /**
     * 表示当前 Presenter 和 Activity 解除关联，通常会在 Activity 的onDestroy 中表示
     * 一般在此释放资源，如rxjava 的 取消订阅
     */
    fun detachView()
}
