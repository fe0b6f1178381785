/*
 * Pairs the report screen's view callbacks with its presenter actions. The presenter starts
 * loading the selection list, uploading files and submitting a report, and each result comes back
 * through the matching View method, with a code and message on failure.
 */
package cn.taldemex.pfu.activity.report;

import com.example.lib_framework.base.IBasePresenter;
import com.example.lib_framework.base.IBaseView;
import com.example.lib_framework.bean.ReportlistBean;
import com.example.lib_framework.bean.UploadsBean;
import com.example.lib_framework.bean.WithDynamBean;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public  class ReportContract {

    interface View extends IBaseView{
        /**
         * No failure callback is declared for the list load.
         */
        void onReportselected(ReportlistBean k);
        void onUploads(UploadsBean k);
        void onUploadsFailure(int code, @Nullable String msg);
        void onReport(WithDynamBean k);
        void onReportFailure(int code, @Nullable String msg);
    }

    interface Presenter extends IBasePresenter {
        void reportselected();
        void Uploads(List<String> file);
        void report(String providePonitsType,String name,String info,String phone,String pictureArr);
    }

}
