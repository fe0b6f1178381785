package com.example.lib_framework.base

import android.os.Bundle

/**
 * MVP Activity 基类：Presenter 在 initView 之前创建并关联
 */
abstract class BaseMvpActivity<P : IBasePresenter> : BaseActivity() {

    var mPresenter: P? = null

    protected abstract fun createPresenter(): P

    override fun onCreate(savedInstanceState: Bundle?) {
        mPresenter = createPresenter()
        mPresenter?.attachView(this)
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        mPresenter?.start()
    }

    override fun onDestroy() {
        mPresenter?.detachView()
        super.onDestroy()
    }
}
