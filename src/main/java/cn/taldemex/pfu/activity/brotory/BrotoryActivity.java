/*
 * Shows the signed-in user's list of followed users and lets them open a profile, unfollow or
 * block an entry. The list is requested from the presenter when the screen starts and again on
 * each pull-to-refresh. Each result arrives in onMyfavorite, which rebuilds the adapter and wires
 * item and row-action callbacks that capture that result. The row-action dialog's buttons call the
 * presenter's Attention or Block; their callbacks show the server message and request the list
 * again, so the screen reloads after every change. The user_id field carries the chosen row's id
 * from the dialog to onBlock.
 */
package cn.taldemex.pfu.activity.brotory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.taldemex.pfu.R;
import cn.taldemex.pfu.activity.homepage.HomepageActivity;
import cn.taldemex.pfu.adapter.MyfavoriteAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lib_framework.base.BaseMvpActivity;
import com.example.lib_framework.bean.EventBlock;
import com.example.lib_framework.bean.MyfavoriteBean;
import com.example.lib_framework.bean.WithDynamBean;
import com.example.lib_framework.utils.IosToast;
import com.example.lib_framework.utils.UserUtils;
import com.example.lib_framework.view.TipDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BrotoryActivity extends BaseMvpActivity<BrotoryContract.Presenter> implements BrotoryContract.View {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Captured as this when the field is initialised; used only to build the layout manager.
     */
    private Context context = this;
    private MyfavoriteAdapter myfavoriteadapter;
    /**
     * Id of the row whose action dialog was opened last; onBlock reads it to tag the EventBlock
     * event. It stays empty until collection has run at least once.
     */
    private String user_id = "";
    /**
     * Kept in a field so the button listener, which is built before the dialog exists, can dismiss
     * it; it is replaced on each row action.
     */
    private TipDialog FavoriteadDialog;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_finish)
    LinearLayout llFinish;

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("我的关注");
        // A negative inset moves the refresh header's start by 10 units.
        refreshLayout.setHeaderInsetStart(-10.0F);


    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // First load; the result arrives asynchronously through onMyfavorite.
        getMPresenter().Myfavorite(UserUtils.INSTANCE.getUserId());
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NotNull RefreshLayout refreshLayout) {
                getMPresenter().Myfavorite(UserUtils.INSTANCE.getUserId());
                // The toast is shown as soon as the request is sent, before any result arrives.
                shortToast("刷新成功");
            }
        });


    }

    @OnClick(R.id.ll_finish)
    public void onViewClicked(View view) {
        // Only ll_finish is bound to this method, so for bound clicks the check always passes.
        if (view.getId() == R.id.ll_finish) {
            finish();
        }
    }

    @Override
    public void onMyfavorite(MyfavoriteBean myfavoritebean) {
        // The layout manager and adapter are replaced on every result, so addData on the new
        // adapter sets the whole list rather than appending to the previous one.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        myfavoriteadapter = new MyfavoriteAdapter();
        // The adapter shows this view when the result list has no items.
        View view = View.inflate(this, R.layout.layout_nodata, null);
        myfavoriteadapter.setEmptyView(view);
        mRecyclerView.setAdapter(myfavoriteadapter);
        myfavoriteadapter.addData(myfavoritebean.getResult());
        refreshLayout.finishRefresh();
        myfavoriteadapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Compares the signed-in user's sex with the tapped entry's; on a match only a
                // toast is shown, otherwise HomepageActivity opens with the entry's id and name as
                // the "userid" and "username" extras. The position indexes the captured list,
                // which matches the adapter because that list was added in full.
                if (UserUtils.INSTANCE.getSex().equals(myfavoritebean.getResult().get(position).getUser_sex())) {
                    IosToast.MyToast("无法查看同性用户资料", BrotoryActivity.this);
                } else {
                    startActivity(new Intent(BrotoryActivity.this, HomepageActivity.class).putExtra("userid", myfavoritebean.getResult().get(position).getUser_id()).putExtra("username", myfavoritebean.getResult().get(position).getUser_name()));
                }
            }
        });
        // The adapter calls this with a row position.
        myfavoriteadapter.setCollection(new MyfavoriteAdapter.Collection() {
            @Override
            public void collection(int pos) {
                // Saved for onBlock, which runs later and has no access to pos.
                user_id = myfavoritebean.getResult().get(pos).getUser_id();
                // Builds a bottom dialog from dialog_collection that closes on an outside touch
                // and listens to three buttons.
                FavoriteadDialog = new TipDialog.Builder(BrotoryActivity.this, R.layout.dialog_collection).setCanceledOnTouchOutside(true)
                        .setDialogPosition(TipDialog.Companion.getPOSITION_BOTTOM()).isWarpContent(false).bindViewsOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // tv_block sends Attention (the cancel-attention request) and
                                // tv_remark sends Block; each dismisses the dialog after sending,
                                // and tv_cancel only dismisses.
                                if (view.getId() == R.id.tv_block) {
                                    getMPresenter().Attention(UserUtils.INSTANCE.getUserId(), myfavoritebean.getResult().get(pos).getUser_id());
                                    FavoriteadDialog.dismiss();
                                } else if (view.getId() == R.id.tv_remark) {
                                    getMPresenter().Block(UserUtils.INSTANCE.getUserId(), myfavoritebean.getResult().get(pos).getUser_id());
                                    FavoriteadDialog.dismiss();
                                } else if (view.getId() == R.id.tv_cancel) {
                                    FavoriteadDialog.dismiss();
                                }
                            }
                        }, R.id.tv_block, R.id.tv_remark, R.id.tv_cancel)
                        .build();
                // A new dialog is built on every call, so this check applies to the fresh
                // instance.
                if (!FavoriteadDialog.isShowing()) {
                    FavoriteadDialog.show();
                }
            }
        });
    }

    @Override
    public void onAttention(WithDynamBean bean) {
        // Shows the server message, then reloads the list so it reflects the change.
        shortToast(bean.getMsg());
        getMPresenter().Myfavorite(UserUtils.INSTANCE.getUserId());
    }

    @Override
    public void onBlock(WithDynamBean bean) {
        shortToast(bean.getMsg());
        // Posts the block with the id of the row whose dialog was opened last, so EventBlock
        // subscribers receive the blocked user's id.
        EventBus.getDefault().post(new EventBlock(true,user_id));
        getMPresenter().Myfavorite(UserUtils.INSTANCE.getUserId());
    }

    @Override
    public void onBlockFailure(int code, @Nullable String msg) {
        // On failure only a toast is shown, and msg may be null; the list is left unchanged.
        shortToast(msg);
    }

    @NotNull
    @Override
    protected BrotoryContract.Presenter createPresenter() {
        return new BrotoryPresenter();
    }

    @Override
    public int getLayoutId() {
        // Layout supplying the views that BrotoryActivity_ViewBinding looks up.
        return R.layout.activity_brotory;
    }
}
