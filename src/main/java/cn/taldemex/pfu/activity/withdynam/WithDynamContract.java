/*
 * Pairs the publish screen's view callbacks with its presenter requests. Each request answers
 * through a success callback and a failure callback that carries a code and a nullable message.
 */
package cn.taldemex.pfu.activity.withdynam;

import com.example.lib_framework.base.IBasePresenter;
import com.example.lib_framework.base.IBaseView;
import com.example.lib_framework.bean.ReleaseBean;
import com.example.lib_framework.bean.UploadsBean;
import com.example.lib_framework.bean.WithDynamBean;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public class WithDynamContract {
    interface View extends IBaseView {
        void onWithDaynam(WithDynamBean bean);

        void onWithDaynamFailure(int code, @Nullable String errorMsg);

        void onRelease(ReleaseBean bean, int type);

        void onReleaseFailure(int code, @Nullable String errorMsg);

        void onUploads(UploadsBean bean);

        void onUploadsFailure(int code, @Nullable String errorMsg);
    }

    interface Presenter extends IBasePresenter {
        void withdaynam(String userId,String content, String image,String isComment,String isHideSex);

        /**
         * The activity passes type 0 to refresh the free-post count and 1 before publishing, and
         * branches on the type given to onRelease.
         */
        void Release(String userId,String paypal, int type);

        void Uploads( List<String> listImage);
    }
}
