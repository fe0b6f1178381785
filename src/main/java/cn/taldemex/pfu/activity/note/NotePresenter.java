/*
 * Carries the remark screen's requests to the remote repository and hands each successful response
 * to the view. Both calls pair the current user id from UserUtils with the target user id, so each
 * remark is looked up or saved for the signed-in user.
 */
package cn.taldemex.pfu.activity.note;

import com.example.lib_framework.base.BasePresenter;
import com.example.lib_framework.bean.NoteBean;
import com.example.lib_framework.bean.WithDynamBean;
import com.example.lib_framework.net.ApiObserver;
import com.example.lib_framework.net.DataManager;
import com.example.lib_framework.utils.UserUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 备注
 */

public class NotePresenter extends BasePresenter<NoteContract.View> implements NoteContract.Presenter {
    @Override
    public void remarksinfo(String to_user_id) {
        DataManager.Companion.remoteRepository().remarksinfo(UserUtils.INSTANCE.getUserId(),to_user_id)
                .subscribe(new ApiObserver<NoteBean>( this) {
                    @Override
                    protected void doOnSuccess(@NotNull NoteBean note, @Nullable String msg) {
                        getMView().onRemarksinfo(note);
                    }
                });
    }

    @Override
    public void Modificationremarks(String to_user_id, String bzname, String describe) {
        // Name and description are passed through unchanged; only a successful response reaches
        // the view, and the view then closes the screen.
        DataManager.Companion.remoteRepository().Modificationremarks(UserUtils.INSTANCE.getUserId(),to_user_id,bzname,describe)
                .subscribe(new ApiObserver<WithDynamBean>( this) {
                    @Override
                    protected void doOnSuccess(@NotNull WithDynamBean withDynamBean, @Nullable String msg) {
                        getMView().onModificationremarks(withDynamBean);
                    }
                });
    }


}
