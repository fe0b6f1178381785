/*
 * Defines the complaint screen's presenter and view pair. The presenter uploads screenshot paths
 * and then submits the complaint, and the view receives the upload result and the complaint
 * result.
 */
package cn.taldemex.pfu.activity.complaint;

import com.example.lib_framework.base.IBasePresenter;
import com.example.lib_framework.base.IBaseView;
import com.example.lib_framework.bean.UploadsBean;
import com.example.lib_framework.bean.WithDynamBean;

import java.util.List;

public class ComplaintContract {
     interface Presenter extends IBasePresenter {

         /**
          * Takes the local file paths of the screenshots to upload.
          */
         void Uploads(List<String> map);

         void onComplain(String cate_id,String images,String content);
     }

     interface View extends IBaseView {

         void onUploads(UploadsBean bean);

         void onComplain(WithDynamBean bean);
    }
}
