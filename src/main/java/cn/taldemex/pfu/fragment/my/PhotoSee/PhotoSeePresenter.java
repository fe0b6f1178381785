/*
 * Sends the photo-viewer screen's two network requests and passes each successful result back to
 * the attached view. Each method asks the remote repository for an observable, subscribes an
 * ApiObserver that holds this presenter, and overrides only the success callback.
 */
package cn.taldemex.pfu.fragment.my.PhotoSee;

import com.example.lib_framework.base.BasePresenter;
import com.example.lib_framework.bean.DeletePhotoBean;
import com.example.lib_framework.bean.WithDynamBean;
import com.example.lib_framework.net.ApiObserver;
import com.example.lib_framework.net.DataManager;
import com.example.lib_framework.utils.UserUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PhotoSeePresenter extends BasePresenter<PhotoSeeContract.View> implements PhotoSeeContract.Presenter {
    /**
     * Deletes the photo with the given id and hands the DeletePhotoBean to onDeletePhoto; this
     * class has no code for a failed request.
     */
    @Override
    public void DeletePhoto(String id) {
        DataManager.Companion.remoteRepository()
                .deletephoto(id)
                .subscribe(new ApiObserver<DeletePhotoBean>(this) {
                    @Override
                    protected void doOnSuccess(@NotNull DeletePhotoBean deletePhotoBean, @Nullable String s) {
                        getMView().onDeletePhoto(deletePhotoBean);
                    }
                });
    }

    /**
     * Reads the user id from UserUtils at call time and sends it with the comment and tip list,
     * then returns the WithDynamBean result through onImgBurn.
     */
    @Override
    public void ImgBurn(String comment , String tipList) {
        DataManager.Companion.remoteRepository()
                .imgBurn(UserUtils.INSTANCE.getUserId(), comment , tipList)
                .subscribe(new ApiObserver<WithDynamBean>(this) {
                    @Override
                    protected void doOnSuccess(@NotNull WithDynamBean withDynamBean, @Nullable String s) {
                        getMView().onImgBurn(withDynamBean);
                    }
                });
    }
}
