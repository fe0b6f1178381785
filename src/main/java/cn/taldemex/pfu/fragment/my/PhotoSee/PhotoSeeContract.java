/*
 * Declares the photo viewer's two requests, deleting an album item by id and setting its burn
 * flag, together with the view callbacks that receive each reply.
 */
package cn.taldemex.pfu.fragment.my.PhotoSee;

import com.example.lib_framework.base.IBasePresenter;
import com.example.lib_framework.base.IBaseView;
import com.example.lib_framework.bean.DeletePhotoBean;
import com.example.lib_framework.bean.WithDynamBean;

public class PhotoSeeContract {
    interface Presenter extends IBasePresenter {
        /**
         * 删除相册
         * @param id
         */
        void DeletePhoto(String id);

        /**
         * 阅后即焚
         * @param id
         * @param burn
         */
        void ImgBurn(String id, String burn);
    }

    interface View extends IBaseView {
        /**
         * 删除相册
         * @param bean
         */
        void onDeletePhoto(DeletePhotoBean bean);

        /**
         * The reply carries no flag. The view applies the value it sent itself.
         */
        void onImgBurn(WithDynamBean bean);
    }
}
