/*
 * Binds album entries to pages that show either a zoomable image or a video player.
 * onCreateViewHolder inflates one layout that holds both a PhotoView and a VideoView.
 * onBindViewHolder decides from each entry's type which of the two is visible, loads images with
 * Glide, and sends video addresses through an HTTP cache proxy before handing them to the player.
 * The item count follows the backing list directly.
 */
package cn.taldemex.pfu.fragment.my.PhotoSee;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.taldemex.pfu.R;
import cn.taldemex.pfu.utils.Dialog.LoadingIndicatorView;
import cn.taldemex.pfu.utils.Prepare.PrepareView;
import cn.taldemex.pfu.utils.VideoCache.ProxyVideoCacheManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.danikula.videocache.HttpProxyCacheServer;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videocontroller.component.CompleteView;
import com.dueeeke.videocontroller.component.ErrorView;
import com.dueeeke.videocontroller.component.GestureView;
import com.dueeeke.videocontroller.component.TitleView;
import com.dueeeke.videocontroller.component.VodControlView;
import com.dueeeke.videoplayer.player.VideoView;
import com.example.lib_framework.bean.AlbumBean;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.List;

public class PhotoSeePagerAdapter extends RecyclerView.Adapter<PhotoSeePagerAdapter.ViewHolder>{




    private LayoutInflater mInflater;   //得到一个LayoutInflater对象用来导入布局
    private List<AlbumBean.ResultBean> mData;
    private LoadingIndicatorView loading;


    //构造函数
    public PhotoSeePagerAdapter(Context context, List<AlbumBean.ResultBean> data){

        // The inflater also serves as the adapter's only Context source, because every Glide call
        // and player component below uses mInflater.getContext().
        this.mInflater = LayoutInflater.from(context);
        // The list is held by reference, so changes made to it elsewhere show up on the next bind;
        // any such change still needs a notify call on the adapter.
        this.mData=data;
    }

    //创建ViewHolder
    @NonNull
    @Override
    public PhotoSeePagerAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view =mInflater.inflate(R.layout.item_photosee, parent, false);
        PhotoSeePagerAdapter.ViewHolder viewHolder = new PhotoSeePagerAdapter.ViewHolder(view);

        return viewHolder;
    }

    //绑定ViewHolder显示数据
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // A type of 1 selects the image page, and every other value falls through to the video
        // page.
        if (mData.get(position).getTypes() == 1) {
            // Both views are toggled in both branches because holders are recycled, and a holder
            // that last showed a video may now receive an image.
            holder.photo_view.setVisibility(View.VISIBLE);
            holder.videoView.setVisibility(View.GONE);

            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.mipmap.glideerror);

            // Only the first entry of getPic() is shown, with its path appended to a fixed host
            // prefix.
            String img = "http://oss.media.example"+ mData.get(position).getPic().get(0);

            Glide.with(mInflater.getContext())
                    .load(img)
                    .apply(requestOptions)
                    .into(holder.photo_view);
        }else {
            holder.photo_view.setVisibility(View.GONE);
            holder.videoView.setVisibility(View.VISIBLE);

            // Each bind builds a new controller and a new set of components, so a recycled holder
            // does not keep controls that belonged to its earlier item.
            StandardVideoController controller = new StandardVideoController(mInflater.getContext());
            PrepareView prepareView = new PrepareView(mInflater.getContext());
            ImageView thumb = prepareView.findViewById(R.id.thumb);
            // The video thumbnail comes from getCover(), while the playable file below comes from
            // getPic().get(0).
            Glide.with(mInflater.getContext()).load("http://oss.media.example"+mData.get(position).getCover()).into(thumb);
            controller.addControlComponent(prepareView);
            controller.addControlComponent(new CompleteView(mInflater.getContext()));
            controller.addControlComponent(new ErrorView(mInflater.getContext()));
            TitleView titleView = new TitleView(mInflater.getContext());
            titleView.setTitle("缓存");
            controller.addControlComponent(titleView);
            controller.addControlComponent(new GestureView(mInflater.getContext()));
            holder.videoView.setVideoController(controller);
            // The proxy maps the remote address to a URL it serves itself, so the player reads
            // through the cache rather than straight from the network.
            HttpProxyCacheServer pro= ProxyVideoCacheManager.getProxy(mInflater.getContext());
            String url = pro.getProxyUrl("http://oss.media.example" + mData.get(position).getPic().get(0));
            holder.videoView.setUrl(url);
            // Adds the on-demand control bar; the other components were added above.
            controller.addControlComponent(new VodControlView(mInflater.getContext()));
            prepareView.setClickStart();

        }


    }

    //获取数据的数量
    @Override
    public int getItemCount() {
        // The count equals the size of the backing list, so an empty list shows no pages.
        return mData.size();
    }

    //自定义的ViewHolder，持有每个Item的的所有界面元素
    public class ViewHolder extends RecyclerView.ViewHolder{
        PhotoView photo_view;
        RelativeLayout relativeLayout;
        VideoView videoView;


        /**
         * Lookups for all three views run once per holder here, so onBindViewHolder can reuse them
         * without searching the layout again.
         */
        ViewHolder(View view){
            super(view);
            photo_view = view.findViewById(R.id.photo_view);
            relativeLayout=view.findViewById(R.id.container);
            videoView = view.findViewById(R.id.videoView);
        }
    }

}
