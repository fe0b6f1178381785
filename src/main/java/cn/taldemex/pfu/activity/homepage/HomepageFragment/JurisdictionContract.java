/*
 * Declares the view and presenter for image requests, an indexed upload of one image File, and
 * follow and unfollow; each presenter call answers through the view callback of the same subject.
 * Only this package can implement them.
 */
package cn.taldemex.pfu.activity.homepage.HomepageFragment;

import com.example.lib_framework.base.IBasePresenter;
import com.example.lib_framework.base.IBaseView;
import com.example.lib_framework.bean.LeafletUploadBean;
import com.example.lib_framework.bean.WithDynamBean;

import java.io.File;

public class JurisdictionContract {
    interface View extends IBaseView {
        void onRequestimg(WithDynamBean bean);
        void onAttentionuser(WithDynamBean bean);
        void onCancelattention(WithDynamBean bean);
        void onLeafletUpLoad(LeafletUploadBean bean);
    }

    interface Presenter extends IBasePresenter {
        void requestimg(String type, String targetId);

        void LeafletUpLoad(int position, File img);
        //关注用户
        void Attentionuser(String userId, String targetId);
        //取消关注
        void Cancelattention(String userId, String targetId);
    }
}
