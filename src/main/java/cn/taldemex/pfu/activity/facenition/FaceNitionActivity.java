/*
 * Shows the activity_facenition layout with a white status bar and dark status-bar text, and does
 * nothing else.
 */
package cn.taldemex.pfu.activity.facenition;

import cn.taldemex.pfu.R;

import com.example.lib_framework.base.BaseActivity;
import com.gyf.immersionbar.ImmersionBar;

public class FaceNitionActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_facenition;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true,0.2f)//状态栏字体是深色，不写默认为亮色
                .init();


    }




}
