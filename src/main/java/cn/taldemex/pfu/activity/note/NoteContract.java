/*
 * Declares the contract for the remark screen: the presenter loads or saves remarks for a target
 * user, and the view receives each result through the matching callback.
 */
package cn.taldemex.pfu.activity.note;

import com.example.lib_framework.base.IBasePresenter;
import com.example.lib_framework.base.IBaseView;
import com.example.lib_framework.bean.NoteBean;
import com.example.lib_framework.bean.WithDynamBean;

public class NoteContract {
    interface View extends IBaseView {
        void onRemarksinfo(NoteBean note);
        void onModificationremarks(WithDynamBean withdynambean);

    }


    interface Presenter extends IBasePresenter {
        void  remarksinfo(String to_user_id);
        void  Modificationremarks(String to_user_id,String bzname,String describe);

    }
}
