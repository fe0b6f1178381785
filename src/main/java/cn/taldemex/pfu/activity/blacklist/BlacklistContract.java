/*
 * Pairs the blacklist screen with its presenter. The presenter starts the load and removal
 * requests, and the view receives each successful result. Page number and page size are passed as
 * strings.
 */
package cn.taldemex.pfu.activity.blacklist;

import com.example.lib_framework.base.IBasePresenter;
import com.example.lib_framework.base.IBaseView;
import com.example.lib_framework.bean.BlacklistBean;
import com.example.lib_framework.bean.WithDynamBean;

public class BlacklistContract {

    interface View extends IBaseView {
        void onBlacklist(BlacklistBean blacklistBean);

        void onShieldBlack(WithDynamBean withDynamBean);
    }

    interface Presenter extends IBasePresenter {

        /**
         * page_no is zero-based in the screen's use, and page_size is the row count per page.
         */
        void Blacklist(String user_id, String page_no, String page_size);

        void ShieldBlack(String user_id, String blacklist_user_id);
    }
}
