/*
 * Shows a list of daily entries. initView finds the three header TextViews, sets their labels and
 * builds the adapter through initRecycler. initData asks the presenter for the date list, and the
 * presenter's onLineDateList callback appends the result rows to that adapter, so the adapter has
 * to exist before that callback arrives.
 */
package cn.taldemex.pfu.activity.rewards;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.taldemex.pfu.R;
import cn.taldemex.pfu.adapter.RewardsAdapter;

import com.example.lib_framework.base.BaseFragment;
import com.example.lib_framework.bean.DateListBean;
import com.example.lib_framework.bean.yqrListBean;

import org.jetbrains.annotations.NotNull;

public class RewardsVipTowFragment extends BaseFragment<RewardsVipFragmentContract.Presenter> implements  RewardsVipFragmentContract.View {
    RecyclerView recycler;
    TextView tv_invitation;
    TextView tv_state;
    TextView tv_reward;
    private RewardsAdapter adapter;
    @Override
    protected void initView(@NotNull View view) {
        super.initView(view);
        recycler = view.findViewById(R.id.recycler);
        tv_invitation = view.findViewById(R.id.tv_invitation);
        tv_state = view.findViewById(R.id.tv_state);
        tv_reward = view.findViewById(R.id.tv_reward);
        // These labels replace whatever column titles the shared item_rewardsvip layout defines.
        tv_invitation.setText("日期");
        tv_state.setText("在线次数");
        tv_reward.setText("是否达标");
        initRecycler();
    }

    @Override
    protected void initData() {
        super.initData();
        getMPresenter().LineDateList();
    }

    @Override
    public void onLineDateList(DateListBean dateListBean) {
        // Appends rather than replaces, so a second delivery adds its rows after the first; it
        // needs initView to have created the adapter.
        adapter.addData(dateListBean.getResult());
    }

    @Override
    public void onYqrList(yqrListBean tip) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_rewardsvip;
    }

    @NotNull
    @Override
    protected RewardsVipFragmentContract.Presenter createPresenter() {
        return new RewardsVipFragmentPresenter();
    }

    private void initRecycler() {
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // With nested scrolling off, the list moves with an enclosing scrolling parent instead of
        // scrolling on its own.
        recycler.setNestedScrollingEnabled(false);
        adapter = new RewardsAdapter();
        // Used as the adapter's empty view, so the no-rewards layout stands in while the list has
        // no rows.
        View defView = View.inflate(getContext(), R.layout.layout_norewards,null);
        adapter.setEmptyView(defView);
        recycler.setAdapter(adapter);
    }
}
