/*
 * Defines the requests the album screen sends to its presenter and the callbacks it receives. Each
 * request that takes a position returns that same position in its callback, so the view knows
 * which list item to update.
 */
package cn.taldemex.pfu.activity.homepage.HomepageFragment.album;

import com.example.lib_framework.base.IBasePresenter;
import com.example.lib_framework.base.IBaseView;
import com.example.lib_framework.bean.HxUserInfoBean;
import com.example.lib_framework.bean.WithDynamBean;

import org.jetbrains.annotations.Nullable;

public class ConsalbumContract {
    interface View extends IBaseView {
        void onBurn(WithDynamBean msg, int position);
        void onPacketimg(WithDynamBean msg, int position);
        void onPacketimgFailure(int code,@Nullable String msg);
        void onUseridInfo(HxUserInfoBean msg);
    }

    interface Presenter extends IBasePresenter {
        void burn(String user_id,String userId,String pic_id,int position);
        void Packetimg(String user_id, String pic_id, String packet, int position, String password);
        void UseridInfo();
    }

}
