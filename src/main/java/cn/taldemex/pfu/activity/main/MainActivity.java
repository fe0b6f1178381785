/*
 * Hosts the four bottom tabs. Each tab's fragment is created on its first selection and afterwards
 * only hidden and shown, so every fragment keeps its state while the activity lives. The fragments
 * array and current are shared by all tab clicks. current starts at -1, so the first selectTab(0)
 * has nothing to hide. The activity registers with EventBus in initView and unregisters in
 * onDestroy, and it receives logout events only in between.
 */
package cn.taldemex.pfu.activity.main;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import cn.taldemex.pfu.R;
import cn.taldemex.pfu.fragment.homepack.HomeFragment;
import cn.taldemex.pfu.fragment.message.system.SystemMsgFragment;
import cn.taldemex.pfu.fragment.my.MyFragment;
import cn.taldemex.pfu.fragment.radio.RadioFragment;

import com.example.lib_framework.base.BaseActivity;
import com.example.lib_framework.bean.HomeDoubleClickEvent;
import com.example.lib_framework.bean.LogoutEvent;
import com.example.lib_framework.utils.UserUtils;

/**
 * 主页：底部四个标签（首页、电台、消息、我的）切换各自的 Fragment；
 * 再次点击首页或电台标签时发出 HomeDoubleClickEvent，让列表回到顶部
 */
public class MainActivity extends BaseActivity {

    /**
     * The array order fixes each tab's index: 0 home, 1 radio, 2 messages, 3 mine. createFragment
     * uses the same order.
     */
    private final int[] tabIds = {R.id.tv_MainHome, R.id.tv_MainRadio, R.id.tv_MainMsg, R.id.tv_MainMy};
    /**
     * Filled lazily by selectTab. A null slot means that tab has never been shown.
     */
    private final Fragment[] fragments = new Fragment[tabIds.length];
    private int current = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        super.initView();
        // 第三方登录进入时带 auth="1"：与手机号登录一样记下人脸识别状态
        if ("1".equals(getIntent().getStringExtra("auth"))) {
            UserUtils.INSTANCE.setFaceRecognition("1");
        }
        EventBus.getDefault().register(this);
        for (int i = 0; i < tabIds.length; i++) {
            final int index = i;
            findViewById(tabIds[i]).setOnClickListener(v -> selectTab(index));
        }
        selectTab(0);
    }

    private Fragment createFragment(int index) {
        switch (index) {
            case 0:
                return new HomeFragment();
            case 1:
                return new RadioFragment();
            case 2:
                return new SystemMsgFragment();
            default:
                // Index 3 and any other value outside 0–2 both give MyFragment.
                return new MyFragment();
        }
    }

    private void selectTab(int index) {
        if (index == current) {
            if (index == 0 || index == 1) {
                EventBus.getDefault().post(new HomeDoubleClickEvent(index));
            }
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Skipped on the very first call, when current is still -1 and no fragment has been added
        // yet.
        if (current >= 0) {
            transaction.hide(fragments[current]);
        }
        if (fragments[index] == null) {
            fragments[index] = createFragment(index);
            transaction.add(R.id.fl_Main, fragments[index]);
        } else {
            transaction.show(fragments[index]);
        }
        transaction.commit();
        // Only the chosen tab view is marked selected. For example, index 2 selects tv_MainMsg and
        // clears the other three.
        for (int i = 0; i < tabIds.length; i++) {
            findViewById(tabIds[i]).setSelected(i == index);
        }
        current = index;
    }

    // 退出登录、注销或账号冻结：发出者已打开登录页，主页随之关闭
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogout(LogoutEvent event) {
        if (event.isLogout()) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Balances the register call in initView, so the finished activity receives no further
        // events.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
