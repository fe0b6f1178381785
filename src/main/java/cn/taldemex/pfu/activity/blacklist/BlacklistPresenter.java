/*
 * Sends the blacklist screen's two network requests through the shared remote repository. Each
 * success result goes back to the attached view. Passing this to ApiObserver ties each request to
 * the presenter. Only doOnSuccess is overridden, so this code calls the view only with successful
 * results.
 */
package cn.taldemex.pfu.activity.blacklist;

import com.example.lib_framework.base.BasePresenter;
import com.example.lib_framework.bean.BlacklistBean;
import com.example.lib_framework.bean.WithDynamBean;
import com.example.lib_framework.net.ApiObserver;
import com.example.lib_framework.net.DataManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BlacklistPresenter extends BasePresenter<BlacklistContract.View> implements BlacklistContract.Presenter {
    @Override
    public void Blacklist(String user_id, String page_no, String page_size) {
        DataManager.Companion.remoteRepository().blacklist(user_id, page_no, page_size)
                .subscribe(new ApiObserver<BlacklistBean>(this) {
                    @Override
                    protected void doOnSuccess(@NotNull BlacklistBean blacklistBean, @Nullable String msg) {
                        // The result goes to onBlacklist, which decides from its own page counter
                        // whether to append or rebuild.
                        getMView().onBlacklist(blacklistBean);
                    }
                });
    }

    @Override
    public void ShieldBlack(String user_id, String blacklist_user_id) {
        // user_id is the current user, and blacklist_user_id is the entry to remove.
        DataManager.Companion.remoteRepository().shieldlist(user_id, blacklist_user_id)
                .subscribe(new ApiObserver<WithDynamBean>(this) {
                    @Override
                    protected void doOnSuccess(@NotNull WithDynamBean withDynamBean, @Nullable String msg) {
                        // The response body is passed through. The view ignores its contents and
                        // reloads page 0.
                        getMView().onShieldBlack(withDynamBean);
                    }
                });
    }
}
