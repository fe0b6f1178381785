/*
 * Adds a presenter to BaseActivity. It is attached before super.onCreate so that initView,
 * initData and setListener already find it, started on every onStart including each return to the
 * screen, and detached before teardown.
 */
package com.example.lib_framework.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * MVP Activity 基类：Presenter 在 initView 之前创建并关联，onStart 时 start，onDestroy 时解除关联
 */
public abstract class BaseMvpActivity<P extends IBasePresenter> extends BaseActivity {

    protected P mPresenter;

    public P getMPresenter() {
        return mPresenter;
    }

    protected abstract P createPresenter();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before setContentView and injection, so createPresenter cannot use views or route
        // extras.
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mPresenter != null) {
            mPresenter.start();
        }
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
