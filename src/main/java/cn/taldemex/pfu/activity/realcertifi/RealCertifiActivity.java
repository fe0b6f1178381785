/*
 * Hosts the three-step real-person verification and moves between steps as RealEvent messages
 * arrive on EventBus: "下一步" opens face recognition with the event's photo, "开始识别" opens the pass
 * screen, and "识别ok" stores the verified state, posts a RealEventBus and closes. index tracks the
 * step for the indicators and for going back, while currentIndex tracks which fragment is in the
 * container.
 */
package cn.taldemex.pfu.activity.realcertifi;

import android.content.Intent;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import cn.taldemex.pfu.R;
import cn.taldemex.pfu.activity.realcation.RealcationEveBus.RealEventBus;
import cn.taldemex.pfu.activity.realcertifi.Fragment.FaceRecogtionFragment;
import cn.taldemex.pfu.activity.realcertifi.Fragment.PassFragment;
import cn.taldemex.pfu.activity.realcertifi.Fragment.YouPirctFragment;
import cn.taldemex.pfu.activity.realcertifi.RealEvent.FaceRecogtionEvent;
import cn.taldemex.pfu.activity.realcertifi.RealEvent.RealEvent;

import com.example.lib_framework.base.BaseActivity;
import com.example.lib_framework.utils.UserUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RealCertifiActivity extends BaseActivity {


    @BindView(R.id.tv_face)
    TextView tvFace;
    @BindView(R.id.tv_Auth)
    TextView tvAuth;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_finish)
    LinearLayout llFinish;
    /**
     * Rebuilt on every changeFragment call; no instance is reused between steps.
     */
    private Fragment youPirctFragment, faceRecogFragment,passFragment;
    private Fragment[] fragments;
    //记录当前fragment的索引
    private int currentIndex = 0;

    //记录返回当前界面
    private int index = 0;

    //图片
    private String photo;

    @Override
    protected void initView() {
        super.initView();
        // Registered here and unregistered in onDestroy; events posted before initView are not
        // received.
        EventBus.getDefault().register(this);
        tvTitle.setText("真人认证");
        changeFragment(0);
    }

    @Subscribe
    public void onEventMainThread(RealEvent event) {
        // photo is set before changeFragment(1) so that the new FaceRecogtionFragment gets this
        // event's photo; every later event overwrites it too.
        photo =event.getPhoto();
        String message ="onEventMainThread收到了消息："+event.getMsg();
        // Messages are matched by exact string; any other text only updates photo.
        if (event.getMsg().equals("下一步")){
          changeFragment(1);
            tvFace.setBackgroundResource(R.drawable.shape_realcertifi_purple);
            tvFace.setTextColor(Color.parseColor("#BF84FF"));
            index = 1;
        }else if (event.getMsg().equals("开始识别")){
            index = 2;
            tvAuth.setBackgroundResource(R.drawable.shape_realcertifi_purple);
            tvAuth.setTextColor(Color.parseColor("#BF84FF"));
            changeFragment(2);
        }
        else if (event.getMsg().equals("识别ok")){
            // The value "2" is stored as the authentication state before the success message goes
            // out.
            UserUtils.INSTANCE.setAuthentication("2");

            EventBus.getDefault().post(new RealEventBus("认证成功"));
            finish();
        }
    }


    /**
     * Builds three fresh fragments and first replaces the container with the one at currentIndex;
     * if the target differs, a second transaction hides that fragment, adds the target and shows
     * it. For example, at step 0, changeFragment(1) shows a new YouPirctFragment, hides it, adds a
     * new FaceRecogtionFragment built with the current photo, and sets currentIndex to 1.
     */
    private void changeFragment(int targetIndex) {
        youPirctFragment = new YouPirctFragment();
        faceRecogFragment = new FaceRecogtionFragment(new FaceRecogtionEvent(photo));
        passFragment = new PassFragment();

        fragments = new Fragment[]{youPirctFragment, faceRecogFragment,passFragment};
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_fragment_container,
                fragments[currentIndex]).show(fragments[currentIndex]).commit();
        if (currentIndex != targetIndex) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.hide(fragments[currentIndex]);  //隐藏当前的fragment
            if (!fragments[targetIndex].isAdded()) { //先判断是否被add过
                // 隐藏当前的fragment，add下一个到Activity中
                ft.add(R.id.fl_fragment_container, fragments[targetIndex]);
            }
            ft.show(fragments[targetIndex]).commit();  //显示需要切换的fragment
            currentIndex = targetIndex;  //更新目标fragment的索引
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_realcertifi;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Title back button, with the same step-back rules as the back key.
     */
    @OnClick(R.id.ll_finish)
    public void onViewClicked(View view) {
        if (view.getId()==R.id.ll_finish){
            // Step 2 returns to face recognition, rebuilt with the current photo, and greys the
            // auth indicator; step 1 returns to step 0 and greys the face indicator; step 0
            // closes.
            if (index == 2){
                changeFragment(1);
                index =1;
                tvAuth.setBackgroundResource(R.drawable.shape_realcertifi_with);
                tvAuth.setTextColor(Color.parseColor("#ADB3B1"));
            }else if (index == 1){
                changeFragment(0);
                index =0;
                tvFace.setBackgroundResource(R.drawable.shape_realcertifi_with);
                tvFace.setTextColor(Color.parseColor("#ADB3B1"));
            }else if (index == 0){
                finish();
            }


        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key press is handled; returning true stops the default back handling from
        // also finishing the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (System.currentTimeMillis() - 0L > 1000) {
                if (index == 2){
                    changeFragment(1);
                    index =1;
                    tvAuth.setBackgroundResource(R.drawable.shape_realcertifi_with);
                    tvAuth.setTextColor(Color.parseColor("#ADB3B1"));
                }else if (index == 1){
                    changeFragment(0);
                    index =0;
                    tvFace.setBackgroundResource(R.drawable.shape_realcertifi_with);
                    tvFace.setTextColor(Color.parseColor("#ADB3B1"));
                }else if (index == 0){
                    finish();
                }
            } else {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                startActivity(intent);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
