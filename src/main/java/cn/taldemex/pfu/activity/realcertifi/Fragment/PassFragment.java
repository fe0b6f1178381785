/*
 * Final step screen with one button; pressing it posts "识别ok", which makes RealCertifiActivity
 * store the verified state and finish.
 */
package cn.taldemex.pfu.activity.realcertifi.Fragment;

import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import cn.taldemex.pfu.R;
import cn.taldemex.pfu.activity.realcertifi.RealEvent.RealEvent;

import com.example.lib_framework.base.BaseFragment;
import com.example.lib_framework.base.IBasePresenter;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

public class PassFragment extends BaseFragment {


    @BindView(R.id.btn_go)
    Button btn_go;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pass;
    }

    /**
     * This screen uses no presenter.
     */
    @Override
    @NotNull
    protected IBasePresenter createPresenter() {
        return null;
    }

    @OnClick(R.id.btn_go)
    public void onViewClicked() {
        // The text must match exactly the string the activity compares against.
        EventBus.getDefault().post(new RealEvent("识别ok", ""));
    }
}
