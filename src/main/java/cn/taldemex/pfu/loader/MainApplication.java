/*
 * Sets up the app process before any screen appears. The static context is stored first, and then
 * local storage, the router and the chat helper are each initialised with the application itself.
 */
package cn.taldemex.pfu.loader;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.lib_framework.utils.UserUtils;

import cn.taldemex.pfu.utils.huanxin.DemoHelper;

/**
 * 应用入口：在任何界面之前初始化本地存储（UserUtils）、路由（ARouter）和聊天（DemoHelper）
 */
public class MainApplication extends Application {

    private static Context context;

    /**
     * Returns the application stored in onCreate; this is null before onCreate runs.
     */
    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        UserUtils.INSTANCE.init(this);
        ARouter.init(this);
        DemoHelper.getInstance().init(this);
    }
}
