package com.example.lib_framework.base

/**
 * 定义 MVP 框架中所有 View 的基础操作
 */
interface IBaseView {
    /**
     * 表示获取数据的过程当中的状态
     * @param isShow
     */
    fun setLoadingView(isShow:Boolean)

    /**
     * 表示获取数据失败或者网络未连接
     * @param isShow
     */
    fun setLoadFailedView(isShow:Boolean)

    /**
     * 表示查询数据为空
     * @param isShow
     */
    fun setNoDataView(isShow:Boolean)

    /**
     * 表示 Token 已经过期，需要重新登陆，跳转到登陆页面
     */
    fun onUserTokenError()

    /**
     * 表示短消息弹窗
     * @param content 消息内容
     */
    fun shortToast(content:String)

    /**
     * 表示长消息弹窗
     * @param content 消息内容
     */
    fun longToast(content:String)

}
