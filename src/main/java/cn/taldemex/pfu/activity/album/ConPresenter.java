/*
 * Calls the remote repository to fetch an album or burn a picture, and hands each successful
 * response to the attached view. The view decides what happens next, such as reloading the album
 * after a burn.
 */
package cn.taldemex.pfu.activity.album;

import com.example.lib_framework.base.BasePresenter;
import com.example.lib_framework.bean.AlbumBean;
import com.example.lib_framework.bean.WithDynamBean;
import com.example.lib_framework.net.ApiObserver;
import com.example.lib_framework.net.DataManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ConPresenter extends BasePresenter<ConContract.View> implements ConContract.Presenter {

    //相册接口
    @Override
    public void onGetalbum(String userId, String eventid) {
        // userId and eventid reach the repository in the order they arrive here; the album comes
        // back in doOnSuccess and goes straight to the view.
        DataManager.Companion.remoteRepository().getalbum(userId, eventid).subscribe(new ApiObserver<AlbumBean>(this) {
            @Override
            protected void doOnSuccess(@NotNull AlbumBean albumBean, @Nullable String msg) {
                getMView().Getalbum(albumBean);
            }
        });
    }

    //删除相册图片
    @Override
    public void burn(String userId,String eventid,String id) {
        DataManager.Companion.remoteRepository().burn(userId, eventid, id).subscribe(new ApiObserver<WithDynamBean>(this) {
            @Override
            protected void doOnSuccess(@NotNull WithDynamBean fried, @Nullable String msg) {
                getMView().onBurn(fried);
            }
        });
    }
}
