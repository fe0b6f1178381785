/*
 * Shows another user's album as a four-column grid and keeps it current. initData reads the id
 * from the "eventId" extra and asks the presenter for the album, and Getalbum builds the grid and
 * opens the detail screen on tap. Two EventBus subscribers turn refresh and burn messages into
 * presenter calls, and onBurn then fetches the album again.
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
import cn.taldemex.pfu.activity.homepage.HomepageFragment.album.ConsalbumActivity;
import cn.taldemex.pfu.activity.homepage.HomepageFragment.album.ConsalbumBrunEventBus;
import cn.taldemex.pfu.activity.homepage.HomepageFragment.album.ConsalbumEventBus;
import cn.taldemex.pfu.adapter.MyalbumstartAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lib_framework.base.BaseMvpActivity;
import com.example.lib_framework.bean.AlbumBean;
import com.example.lib_framework.bean.WithDynamBean;
import com.example.lib_framework.utils.UserUtils;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ConsiderableActivity extends BaseMvpActivity<ConContract.Presenter> implements ConContract.View {
    private MyalbumstartAdapter myalbumadapter;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_finish)
    LinearLayout llFinish;

    /**
     * Set from the "eventId" extra and reused as the first argument of every album fetch and as
     * the extra sent to the detail screen.
     */
    private String UserId;
    private String Username;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myalbum;
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("ta的相册");
        // Paired with unregister in onDestroy; without it neither subscriber below fires.
        EventBus.getDefault().register(this);

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        UserId = getIntent().getStringExtra("eventId");
        getMPresenter().onGetalbum(UserId, UserUtils.INSTANCE.getUserId());
    }

    @OnClick(R.id.ll_finish)
    public void onViewClicked() {
        finish();
    }


    @Subscribe
    public void onEventMainThread(ConsalbumEventBus messageEvent) {
        String tag = "onEventMainThread收到了消息：" + messageEvent.getMsg();
        // getMsg() must be non-null or equals throws; with no threadMode given, EventBus runs this
        // on the posting thread.
        if (messageEvent.getMsg().equals("刷新相册")) {
            getMPresenter().onGetalbum(UserId, UserUtils.INSTANCE.getUserId());
        }
    }

    //删除相册图片
    @Subscribe
    public void ConsalbumBrunEventBus(ConsalbumBrunEventBus messageEvent) {
        String tag = "onEventMainThread收到了消息：" + messageEvent.getMsg();
        if (messageEvent.getMsg().equals("焚毁相册")) {
            // The event's id goes first, the current user's id second and the picture id last;
            // success returns through onBurn.
            getMPresenter().burn(messageEvent.getEventId(), UserUtils.INSTANCE.getUserId(), messageEvent.getPicId());
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void Getalbum(AlbumBean albumbean) {
        // A new layout manager and adapter are built on every call, so a reload replaces the grid
        // instead of appending to it: after a burn, onBurn refetches and the old items go with the
        // old adapter.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        myalbumadapter = new MyalbumstartAdapter();
        mRecyclerView.setAdapter(myalbumadapter);
        myalbumadapter.addData(albumbean.getResult());
        myalbumadapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position travels as a String, and the cast of the result list to
                // Serializable throws ClassCastException at tap time if the list's runtime type is
                // not Serializable.
                startActivity(new Intent(ConsiderableActivity.this, ConsalbumActivity.class)
                        .putExtra("position", String.valueOf(position))
                        .putExtra("eventId", UserId)
                        .putExtra("albumbean", (Serializable) albumbean.getResult())
                );
            }
        });
    }

    @Override
    public void onBurn(WithDynamBean burn) {
        getMPresenter().onGetalbum(UserId, UserUtils.INSTANCE.getUserId());
    }

    @NotNull
    @Override
    protected ConContract.Presenter createPresenter() {
        return new ConPresenter();
    }

}
