/*
 * Shows the first VIP tab page, a RecyclerView of invitees loaded once through
 * RewardsVipFragmentPresenter when the fragment's data step runs. initView builds the adapter with
 * an empty view, and the list response is then appended to it.
 */
package cn.taldemex.pfu.activity.rewards;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.taldemex.pfu.R;
import cn.taldemex.pfu.adapter.RewardsVipAdapter;

import com.example.lib_framework.base.BaseFragment;
import com.example.lib_framework.bean.DateListBean;
import com.example.lib_framework.bean.yqrListBean;

import org.jetbrains.annotations.NotNull;

public class RewardsVipFragment extends BaseFragment<RewardsVipFragmentContract.Presenter> implements RewardsVipFragmentContract.View {
    RecyclerView recycler;
    private RewardsVipAdapter adapter;

    @Override
    protected void initView(@NotNull View view) {
        super.initView(view);
        recycler = view.findViewById(R.id.recycler);
        // onYqrList appends to the adapter created here, so this setup must have run before the
        // list response arrives.
        initRecycler();
    }

    @Override
    protected void initData() {
        super.initData();
        // Only the invitee list is requested here; the presenter's LineDateList is not called, and
        // onLineDateList has no body.
        getMPresenter().yqrList();
    }

    @NotNull
    @Override
    protected RewardsVipFragmentContract.Presenter createPresenter() {
        return new RewardsVipFragmentPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_rewardsvip;
    }

    @Override
    public void onYqrList(yqrListBean bean) {
        // Appends rather than replaces, so a repeated load would stack its entries after the
        // earlier ones.
        adapter.addData(bean.getData());
    }

    @Override
    public void onLineDateList(DateListBean bean) {

    }

    private void initRecycler() {
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.setNestedScrollingEnabled(false);
        adapter = new RewardsVipAdapter();
        View v = View.inflate(getContext(), R.layout.layout_norewards, null);
        adapter.setEmptyView(v);
        recycler.setAdapter(adapter);
    }
}
