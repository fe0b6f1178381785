/*
 * Shows the invite-reward screen by loading a promotion summary, then the invitee list, then the
 * reward rules through RewardsPresenter. Each request is started only from the success callback of
 * the one before. The summary fills four text views and lets the user copy the invite code, and
 * the list is appended to a RecyclerView adapter. The rules step arms the rules icon to open a
 * dialog whose image depends on the proxy extra. The failure callbacks do not call on, so a failed
 * step stops every later request.
 */
package cn.taldemex.pfu.activity.rewards;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.taldemex.pfu.R;
import cn.taldemex.pfu.adapter.RewardsVipAdapter;
import cn.taldemex.pfu.utils.ListToString.ListToString;

import com.bumptech.glide.Glide;
import com.example.lib_framework.base.BaseMvpActivity;
import com.example.lib_framework.bean.PromotionBean;
import com.example.lib_framework.bean.RewardRulesBean;
import com.example.lib_framework.bean.WithDynamBean;
import com.example.lib_framework.bean.yqrListBean;
import com.example.lib_framework.view.TipDialog;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class RewardsActivity extends BaseMvpActivity<RewardsContract.Presenter> implements RewardsContract.View {
    ImageView iv_rules;
    TextView tv_user_num;
    TextView tv_lj_shouyi;
    TextView  tv_shouyi;
    RecyclerView recycler;
    TextView tv_copy;
    LinearLayout ll_finish;
    TextView tv_title;
    Button btn_commit;
    TextView copy;
    private RewardsVipAdapter adapter;
    /**
     * Rebuilt on every tap of the rules icon; the close button's listener dismisses whatever
     * dialog this field holds at that moment.
     */
    private TipDialog MyDialog;
    /**
     * Read once from the launching intent and used to pick the rules image: "3" gives the ordinary
     * image, and any other value gives the gold medal.
     */
    private String proxy;


    @Override
    protected void initView() {
        super.initView();
        iv_rules = findViewById(R.id.iv_rules);
        tv_user_num = findViewById(R.id.tv_user_num);
        tv_lj_shouyi = findViewById(R.id.tv_lj_shouyi);
        tv_shouyi = findViewById(R.id.tv_shouyi);
        recycler = findViewById(R.id.recycler);
        tv_copy = findViewById(R.id.tv_copy);
        ll_finish = findViewById(R.id.ll_finish);
        tv_title = findViewById(R.id.tv_title);
        btn_commit = findViewById(R.id.btn_commit);
        copy = findViewById(R.id.copy);
        proxy = getIntent().getStringExtra("proxy");
        tv_title.setText("邀请奖励");
        ll_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btn_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks the server to redeem rewards; the outcome reaches the user only as a toast,
                // from yqrExchange on success or from the presenter on failure.
                getMPresenter().yqrExchange();
            }
        });
        // onYqrList appends to the adapter made here, so this setup must run before the list
        // response arrives.
        initRecycler();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rewards_vip;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Starts the request chain; every other load on this screen is triggered from a success
        // callback.
        getMPresenter().Promotion();
    }

    @NotNull
    @Override
    protected RewardsContract.Presenter createPresenter() {
        return new RewardsPresenter();
    }

    @Override
    public void onPromotion(final PromotionBean promotionbean) {
        // Fills the header from the result object and then requests the invitee list, so the list
        // loads only after the summary succeeds.
        tv_user_num.setText(promotionbean.getResult().getUser_num());
        tv_lj_shouyi.setText(promotionbean.getResult().getShouyi());
        tv_shouyi.setText(promotionbean.getResult().getLj_shouyi());
        tv_copy.setText(promotionbean.getResult().getCode());
        getMPresenter().yqrList();
        // The listener captures this bean, so the copied code is the one from the latest promotion
        // response.
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ListToString.copy(promotionbean.getResult().getCode(), RewardsActivity.this);
                shortToast("复制成功");
            }
        });
    }

    @Override
    public void onYqrList(yqrListBean bean) {
        // addData appends rather than replaces, so a second response would add its entries after
        // the first; the rules request waits for this step.
        adapter.addData(bean.getData());
        getMPresenter().rewardRules();
    }

    @Override
    public void yqrExchange(WithDynamBean bean) {
        shortToast(bean.getMsg());
    }

    @Override
    public void rewardRules(RewardRulesBean bean) {
        // The rules icon does nothing until this callback runs, and the response bean itself is
        // not read.
        iv_rules.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh dialog is built on each tap, so the isShowing check below is made on the
                // new instance.
                MyDialog = new TipDialog.Builder(RewardsActivity.this, R.layout.dialog_rules)
                        .setCanceledOnTouchOutside(true)
                        .setDialogPosition(TipDialog.Companion.getPOSITION_CENTER())
                        .isWarpContent(false)
                        .bindViewsOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //弹窗上的点击事件
                                switch (v.getId()) {
                                    case R.id.btn_Close_Dialog:
                                        MyDialog.dismiss();
                                        break;
                                }
                            }
                        }, R.id.btn_Close_Dialog)
                        .build();
                ImageView tv_Str = MyDialog.findViewById(R.id.iv_reward);
                // For proxy "3" the dialog loads R.mipmap.ordinary; for "1" or any other value it
                // loads R.mipmap.goldmedal.
                if (proxy.equals("3")){
                    Glide.with(RewardsActivity.this).load(R.mipmap.ordinary).into(tv_Str);
                }else {
                    Glide.with(RewardsActivity.this).load(R.mipmap.goldmedal).into(tv_Str);
                }
                if (!MyDialog.isShowing()) {
                    MyDialog.show();
                }
            }
        });
    }

    private void initRecycler(){
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setNestedScrollingEnabled(false);
        adapter = new RewardsVipAdapter();
        // Inflated without a parent and handed to the adapter as its empty view.
        View v = View.inflate(this,R.layout.layout_norewards,null);
        adapter.setEmptyView(v);
        recycler.setAdapter(adapter);
    }
}
