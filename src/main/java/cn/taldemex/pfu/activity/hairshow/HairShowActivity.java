/*
 * Screen whose layout is activity_hairshow; initView puts a fixed string into the bound title
 * view.
 */
package cn.taldemex.pfu.activity.hairshow;

import android.widget.TextView;

import butterknife.BindView;

import cn.taldemex.pfu.R;

import com.example.lib_framework.base.BaseActivity;

public class HairShowActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public void initView() {
        tvTitle.setText("发节目");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hairshow;
    }
}
