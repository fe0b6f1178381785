/*
 * Declares the view and presenter contracts for the album screen: the presenter loads an album or
 * burns one picture, and the view receives each result.
 */
package cn.taldemex.pfu.activity.album;

import com.example.lib_framework.base.IBasePresenter;
import com.example.lib_framework.base.IBaseView;
import com.example.lib_framework.bean.AlbumBean;
import com.example.lib_framework.bean.WithDynamBean;

public class ConContract {
    interface View extends IBaseView {
        //相册
        void Getalbum(AlbumBean albumbean);
        void onBurn(WithDynamBean burn);
    }

    interface Presenter extends IBasePresenter {
        //相册
        void onGetalbum(String userId, String eventid);
        void burn(String userId,String eventid,String id);
    }
}
