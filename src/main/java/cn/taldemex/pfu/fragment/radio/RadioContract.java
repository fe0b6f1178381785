/*
 * Lists the calls between the radio feed screen and its presenter. Presenter methods start
 * requests for the feed list, likes, follow changes, deletion, the banner, blocking and liking,
 * and each result comes back through the matching View callback.
 */
package cn.taldemex.pfu.fragment.radio;

import com.example.lib_framework.base.IBasePresenter;
import com.example.lib_framework.base.IBaseView;
import com.example.lib_framework.bean.DynamicListBean;
import com.example.lib_framework.bean.DynamicpraiseBean;
import com.example.lib_framework.bean.RadiobannerBean;
import com.example.lib_framework.bean.WithDynamBean;

public class RadioContract {

    /**
     * These callbacks receive parsed results; getBlockDataSuccess also gets back the position that
     * was passed to getBlockData.
     */
    interface View extends IBaseView {
        void onDynamiclist(DynamicListBean data);

        void onPraise(DynamicpraiseBean data);

        void onAttention(WithDynamBean data);

        void onDelete(DynamicpraiseBean data);

        void onRadioBanner(RadiobannerBean data);

        void getBlockDataSuccess(WithDynamBean data, int position);
        void getLikeDataSuccess(WithDynamBean data);

    }

    /**
     * The block request carries a list position so the view knows which row the result refers to,
     * while the other requests carry no position.
     */
    interface Presenter extends IBasePresenter {

        void dynamiclist(String type, String area, String mate, String startTime, String endTime, String lat, String lng, String dayTime, String userId);

        void praise(String userId,String dyId,String msg);

        void Attention(String formId);

        void deletedymanic(String id);

        void radioBanner();

        void getBlockData(String blockId ,int position);
        void getLikeData(String cancelId);

    }

}
