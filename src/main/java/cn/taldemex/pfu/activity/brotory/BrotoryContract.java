/*
 * Pairs the followed-list screen's requests with their callbacks: Myfavorite leads to
 * onMyfavorite, Attention to onAttention, and Block to onBlock or onBlockFailure. Both interfaces
 * are package-private, so only classes in this package can implement them.
 */
package cn.taldemex.pfu.activity.brotory;

import com.example.lib_framework.base.IBasePresenter;
import com.example.lib_framework.base.IBaseView;
import com.example.lib_framework.bean.MyfavoriteBean;
import com.example.lib_framework.bean.WithDynamBean;

import org.jetbrains.annotations.Nullable;

public class BrotoryContract {

    interface Presenter extends IBasePresenter {
        void Myfavorite(String userId);

        /**
         * The first argument is the signed-in user's id and the second is the target user's, in
         * the order BrotoryActivity passes them.
         */
        void Attention(String userId,String user_id);

        void Block(String userId,String user_id);
    }

    interface View extends IBaseView {
        void onMyfavorite(MyfavoriteBean bean);

        void onAttention(WithDynamBean bean);

        void onBlock(WithDynamBean bean);

        void onBlockFailure(int code, @Nullable String msg);
    }
}
