/*
 * Connects a dynamic-posting screen to the remote repository. Each presenter method starts one
 * request through DataManager's remote repository and subscribes with an ApiObserver bound to this
 * presenter. Successes and failures go to separate view callbacks. The three calls do not depend
 * on each other, and the code never chains one into another, so the view decides their order and
 * passes any data between them.
 */
package cn.taldemex.pfu.activity.withdynam;

import com.example.lib_framework.base.BasePresenter;
import com.example.lib_framework.bean.ReleaseBean;
import com.example.lib_framework.bean.UploadsBean;
import com.example.lib_framework.bean.WithDynamBean;
import com.example.lib_framework.net.ApiObserver;
import com.example.lib_framework.net.DataManager;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class WithDynamPresenter extends BasePresenter<WithDynamContract.View> implements WithDynamContract.Presenter {

    //发布动态
    @Override
    public void withdaynam(String user_id,String masterimg, String content, String type, String visible) {
        // withdaynam passes all five arguments unchanged to Releasedynamic and hands the decoded
        // WithDynamBean to onWithDaynam.
        DataManager.Companion.remoteRepository()
                .Releasedynamic(user_id,masterimg, content, type, visible).subscribe(new ApiObserver<WithDynamBean>(this) {
                    @Override
                    protected void doOnSuccess(@NotNull WithDynamBean data, @Nullable String msg) {
                        getMView().onWithDaynam(data);

                    }

                    @Override
                    protected void doOnFailure(int code, @Nullable String msg) {
                        // The base failure handling runs first, and then the view gets the same
                        // code and message.
                        super.doOnFailure(code, msg);
                        getMView().onWithDaynamFailure(code, msg);
                    }
                });
    }
    @Override
    public void Release(String userid, String url,int code) {
        DataManager.Companion.remoteRepository()
                .release(userid, url).subscribe(new ApiObserver<ReleaseBean>(this) {
                    @Override
                    protected void doOnSuccess(@NotNull ReleaseBean data, @Nullable String msg) {
                        getMView().onRelease(data,code);

                    }

                    @Override
                    protected void doOnFailure(int code, @Nullable String msg) {
                        super.doOnFailure(code, msg);
                        getMView().onReleaseFailure(code, msg);
                    }
                });
    }
    @Override
    public void Uploads(List<String> fileList) {
        DataManager.Companion.remoteRepository()
                .uploads(0,fileList).subscribe(new ApiObserver<UploadsBean>(this) {
                    @Override
                    protected void doOnSuccess(@NotNull UploadsBean data, @Nullable String msg) {
                        getMView().onUploads(data);
                    }

                    @Override
                    protected void doOnFailure(int code, @Nullable String msg) {
                        super.doOnFailure(code, msg);
                        getMView().onUploadsFailure(code, msg);
                    }
                });
    }
}
