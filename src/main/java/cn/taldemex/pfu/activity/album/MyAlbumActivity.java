/*
 * Shows the current user's album, passed in the "albumbean" extra, as a four-column grid and opens
 * PhotoSeeActivity at the tapped position. A sticky PhotoEventBus event brings the list back after
 * the viewer changes it. onDeleteSuccess swaps in that list, rebuilds the grid and removes the
 * event so it is not replayed. The registration made in initData is undone in onDestroy.
 */
package cn.taldemex.pfu.activity.album;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.taldemex.pfu.R;
import cn.taldemex.pfu.adapter.PhotoalbumstartAdapter;
import cn.taldemex.pfu.fragment.my.PhotoSee.PhotoEventBus.PhotoEventBus;
import cn.taldemex.pfu.fragment.my.PhotoSee.PhotoSeeActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lib_framework.base.BaseActivity;
import com.example.lib_framework.bean.AlbumBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.Nullable;

public class MyAlbumActivity extends BaseActivity {
    private PhotoalbumstartAdapter myalbumadapter;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_finish)
    LinearLayout llFinish;
    /**
     * Replaced wholesale, first by the intent extra and later by each PhotoEventBus list, so this
     * empty ArrayList lasts only until initData.
     */
    private List<AlbumBean.ResultBean> list = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myalbum;
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("我的相册");
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // Unchecked cast: nothing checks the element type here, so a wrong list fails later, where
        // its elements are used.
        list = (List<AlbumBean.ResultBean>) getIntent().getSerializableExtra("albumbean");
        // A pending sticky event is delivered during this call on the main thread, so
        // onDeleteSuccess may replace list before the grid below is built from it.
        EventBus.getDefault().register(this);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        myalbumadapter = new PhotoalbumstartAdapter();
        mRecyclerView.setAdapter(myalbumadapter);
        myalbumadapter.addData(list);
        myalbumadapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // list is read when the tap happens, so the viewer gets the current list, not
                // necessarily the one from the intent.
                startActivity(new Intent(MyAlbumActivity.this, PhotoSeeActivity.class)
                        .putExtra("position", String.valueOf(position))
                        .putExtra("albumbean", (Serializable) list));
            }
        });

    }

    @OnClick(R.id.ll_finish)
    public void onViewClicked() {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onDeleteSuccess(PhotoEventBus event) {
        // Rebuilds the grid from the list as the viewer left it.
        list = event.getList();
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        myalbumadapter = new PhotoalbumstartAdapter();
        mRecyclerView.setAdapter(myalbumadapter);
        myalbumadapter.addData(list);
        // remove event sticky
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData.
        EventBus.getDefault().unregister(this);
    }

}
