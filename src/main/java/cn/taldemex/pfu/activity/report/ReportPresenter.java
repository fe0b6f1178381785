/*
 * Implements the report presenter by calling the remote repository and passing each result to the
 * attached view. Every request is subscribed with an ApiObserver built on this presenter, and
 * success goes to the matching view method. For uploads and reports, a failure first runs the
 * observer's default handling and then reaches the view's failure callback.
 */
package cn.taldemex.pfu.activity.report;

import com.example.lib_framework.base.BasePresenter;
import com.example.lib_framework.bean.ReportlistBean;
import com.example.lib_framework.bean.UploadsBean;
import com.example.lib_framework.bean.WithDynamBean;
import com.example.lib_framework.net.ApiObserver;
import com.example.lib_framework.net.DataManager;
import com.example.lib_framework.utils.UserUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ReportPresenter extends BasePresenter<ReportContract.View> implements ReportContract.Presenter {

    @Override
    public void reportselected() {
        // Only success is overridden here. A failed list load is left to ApiObserver's default
        // handling, and the view gets no callback.
        DataManager.Companion.remoteRepository().
                selected()
                .subscribe(new ApiObserver<ReportlistBean>(this) {
                    @Override
                    protected void doOnSuccess(@NotNull ReportlistBean k, @Nullable String msg) {
                        getMView().onReportselected(k);
                    }
                });
    }

    @Override
    public void Uploads(List<String> files) {
        // The list of file strings is passed through unchanged, after a fixed first argument of 0.
        DataManager.Companion.remoteRepository().
                uploads(0,files)
                .subscribe(new ApiObserver<UploadsBean>(this) {
                    @Override
                    protected void doOnSuccess(@NotNull UploadsBean k, @Nullable String msg) {
                        getMView().onUploads(k);
                    }

                    @Override
                    protected void doOnFailure(int code, @Nullable String msg) {
                        super.doOnFailure(code, msg);
                        getMView().onUploadsFailure(code,msg);
                    }
                });
    }

    @Override
    public void report(String providePonitsType, String name, String info, String phone, String pictureArr) {
        // The current user's id is read at call time and sent ahead of the form values, which keep
        // the same order as the parameters.
        DataManager.Companion.remoteRepository().
                report(UserUtils.INSTANCE.getUserId(),providePonitsType,name,info,phone,pictureArr)
                .subscribe(new ApiObserver<WithDynamBean>(this) {
                    @Override
                    protected void doOnSuccess(@NotNull WithDynamBean k, @Nullable String msg) {
                        getMView().onReport(k);
                    }

                    @Override
                    protected void doOnFailure(int code, @Nullable String msg) {
                        super.doOnFailure(code, msg);
                        getMView().onReportFailure(code,msg);
                    }
                });
    }
}
