/*
 * Binds each album entry into a full-screen item that shows either a zoomable photo or a cached
 * video, choosing the layout from the entry's types, burn, packet, see and type values. Free
 * entries show their media directly. Priced entries, meaning any packet text other than "0.00",
 * show a blurred preview, a coin price and a pay button until see is 1. Burn-after-viewing entries
 * allow one timed look at a photo or one playback of a video. The host sets the finish, payStart
 * and burn callbacks after construction and shares the item list with the adapter, which writes
 * type 0 back after a photo is viewed and sets isblooeplay from the player callback. Visibility,
 * listeners and blur are set again on every bind because holders are reused between entries.
 */
package cn.taldemex.pfu.activity.homepage.HomepageFragment.album;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import cn.taldemex.pfu.R;
import cn.taldemex.pfu.activity.member.MemberCenterActivity;
import cn.taldemex.pfu.utils.CircleTextProgress.CircleTextProgressbar;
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
import com.dueeeke.videoplayer.exo.ExoMediaPlayerFactory;
import com.dueeeke.videoplayer.player.VideoView;
import com.example.lib_framework.bean.AlbumBean;
import com.example.lib_framework.utils.UserUtils;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class ConsiderablePagerAdapter extends RecyclerView.Adapter<ConsiderablePagerAdapter.ViewHolder> {
    /**
     * Used to start MemberCenterActivity from the member button that appears after a burn photo
     * has been viewed or has already burned.
     */
    private Context context;
    private LoadingIndicatorView loading;

    /**
     * Inflates the rows, and its context is the one passed to Glide and to every video control
     * component created during binding.
     */
    private LayoutInflater mInflater;
    /**
     * Host callback told the position of an entry once it has been consumed: after a long press on
     * a burn photo, or when a burn video finishes playing.
     */
    private burn Burn;
    /**
     * Host callback fired with the bound position when the pay button of an unpaid priced photo or
     * video is tapped.
     */
    private payStart Paystart;
    /**
     * Kept as the caller's own list, not a copy, so the type and isblooeplay changes written
     * during binding and playback are visible to the host. The host also sees its own later
     * changes only after it tells the adapter about them.
     */
    private List<AlbumBean.ResultBean> list;
    private intents Intents;
    /**
     * Optional callback run when the item's container is tapped; if it is null, the tap does
     * nothing.
     */
    private finish Finish;//退出

    /**
     * Both arguments are stored as given. getItemCount reads list.size(), so a null list fails as
     * soon as the RecyclerView asks for the count.
     */
    public ConsiderablePagerAdapter(Context context, List<AlbumBean.ResultBean> list) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot false so the parent's layout params are applied while the
        // RecyclerView stays in charge of adding the view.
        View view = mInflater.inflate(R.layout.item_photosee, viewGroup, false);
        final ViewHolder holder = new ConsiderablePagerAdapter.ViewHolder(view);
        return holder;
    }

    /**
     * Marks the method as needing API 26, so lint flags callers built for older levels. Nothing in
     * the body branches on the running level.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // Takes the first path from getPic(). It is the photo for types 1 and the video file for
        // types 2, so an entry with an empty pic list fails here before any view is touched.
        final String Pic = list.get(position).getPic().get(0);
        // A new listener is set on every bind. It reads the Finish field when tapped, so a
        // callback set after binding still takes effect.
        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Finish != null) {
                    Finish.Finish();
                }
            }
        });
        // Scale type and ExoPlayer factory are set on every bind, including photo entries where
        // the video view is then hidden.
        holder.videoView.setScreenScaleType(VideoView.SCREEN_SCALE_CENTER_CROP);
        holder.videoView.setPlayerFactory(ExoMediaPlayerFactory.create());
        // A recycled holder may still carry the state listener from a burn video at another
        // position. Detaching it keeps that old listener from hiding this row's video or reporting
        // the wrong position as burned when playback ends.
        if (holder.burnListener != null) {
            holder.videoView.removeOnStateChangeListener(holder.burnListener);
            holder.burnListener = null;
        }
        // Clears any long-press reveal left from the previous entry. Only the burn-photo branches
        // and the unpaid branch of redenvelopes install a new one.
        holder.photo_view.setOnLongClickListener(null);
        // types 1 is a photo entry. PhotoView zooming is on, and the video and video-burn layouts
        // are hidden.
        if (list.get(position).getTypes() == 1) {//全部图片
            holder.tv_default.setVisibility(View.GONE);
            holder.photo_view.setZoomable(true);
            holder.photo_view.setVisibility(View.VISIBLE);
            holder.videoView.setVisibility(View.GONE);
            holder.ll_viedoship.setVisibility(View.GONE);
            holder.ll_Burn.setClickable(false);
            holder.ll_red.setVisibility(View.GONE);
            // burn 0 means the photo is kept after viewing. The full image is loaded first, and a
            // priced entry is then overlaid by redenvelopes.
            if (list.get(position).getBurn() == 0) { //非阅后即焚
                holder.ll_membership.setVisibility(View.GONE);
                holder.ll_viedoship.setVisibility(View.GONE);
                Glide.with(mInflater.getContext()).load("http://media-cdn.example" + Pic).apply(new RequestOptions().placeholder(R.mipmap.glideerror)).into(holder.photo_view);
                holder.ll_Burn.setVisibility(View.GONE);
                // Priced means the packet string is not exactly "0.00". Text such as "0" or "0.0"
                // would also be treated as priced.
                if (!list.get(position).getPacket().equals("0.00")) {
                    // The title and price label arguments are only shown while the entry is unpaid
                    // (see 0). A paid entry with burn 0 gets the full image and no overlay.
                    redenvelopes(list.get(position).getPacket(), holder.tv_album, mInflater.getContext(), holder.photo_view, holder.ll_membership
                            , holder.ll_Burn, Pic, "红包照片", "点击付费", holder.tv_see, holder.ll_red, holder.tv_price, holder.btn_payment,
                            position, list.get(position).getSee(), holder.tv_default, holder.btn_Menmber, holder.tv_horn);
                }
            } else if (list.get(position).getBurn() == 1) {  //阅后即焚
                // type 1 marks a burn photo that has not yet been viewed. The long-press handler
                // below sets it to 0, so any later bind takes the already-burned branch.
                if (list.get(position).getType() == 1) { //阅后即焚
                    if (!list.get(position).getPacket().equals("0.00")) { //阅后即焚红包
                        redenvelopes(list.get(position).getPacket(), holder.tv_album, mInflater.getContext(), holder.photo_view, holder.ll_membership
                                , holder.ll_Burn, Pic, "阅后即焚的红包照片", "点击付费", holder.tv_see, holder.ll_red, holder.tv_price, holder.btn_payment, position,
                                list.get(position).getSee(), holder.tv_default, holder.btn_Menmber, holder.tv_horn);
                    } else { //阅后即焚非红包
                        // The countdown view is shown while the blurred preview waits for a press.
                        // Its timer is only started from the long-press handler.
                        holder.tv_default.setVisibility(View.VISIBLE);//显示倒计时
                        holder.ll_red.setVisibility(View.GONE); //金币布局隐藏
                        holder.ll_membership.setVisibility(View.GONE); //会员布局隐藏
                        holder.ll_viedoship.setVisibility(View.GONE); //视频会员布局布局隐藏
                        holder.tv_album.setText("阅后即焚的照片");
                        holder.tv_see.setText("按住屏幕查看");
                        holder.ll_Burn.setVisibility(View.VISIBLE);  //点击模糊图片出现布局
                        // Blur radius 25 with sampling 8 hides the photo until it is pressed. The
                        // same settings are used again once the viewing time is over.
                        Glide.with(mInflater.getContext()).load("http://media-cdn.example" + Pic).apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 8)).placeholder(R.mipmap.glideerror)).into(holder.photo_view); //加载图片
                        // Long press starts the single allowed look. It hides the prompt, starts
                        // the countdown, loads the sharp image, and arms both a timer and a
                        // finger-lift listener. Whichever fires first re-blurs the photo and shows
                        // the member layout.
                        holder.photo_view.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View view) {
                                int time;
                                // VIP "1" or authentication "1" gets 6000 ms; everyone else gets
                                // 2000 ms.
                                if (UserUtils.INSTANCE.getVip().equals("1") || UserUtils.INSTANCE.getAuthentication().equals("1")) { //用户开通会员或者认证
                                    time = 6000;
                                } else {
                                    time = 2000;
                                }
                                holder.ll_Burn.setVisibility(View.GONE);
                                // The countdown is set 100 ms short of the delay. For example,
                                // 6000 gives 5900 and 2000 gives 1900, so the ring finishes just
                                // before the runnable hides it.
                                holder.tv_default.setTimeMillis(time - 100);
                                holder.tv_default.reStart();
                                Glide.with(mInflater.getContext()).load("http://media-cdn.example" + Pic).apply(new RequestOptions().placeholder(R.mipmap.glideerror)).into(holder.photo_view); //加载原图
                                // A no-argument Handler binds to the current thread's looper. This
                                // handler runs on the UI thread, so the delayed runnable may touch
                                // views.
                                final Handler mHandler = new Handler();
                                // End-of-view state, identical to the already-burned branch:
                                // countdown hidden, touch listener removed, member layout shown,
                                // photo re-blurred, and the member button shown only to non-VIP
                                // users whose sex is not 女.
                                final Runnable mRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        holder.tv_default.setVisibility(View.GONE);
                                        holder.photo_view.setOnTouchListener(null);
                                        holder.ll_membership.setVisibility(View.VISIBLE);
                                        // tv_horn is hidden for users whose sex is 女 and shown for
                                        // everyone else.
                                        if (UserUtils.INSTANCE.getSex().equals("女")) {
                                            holder.tv_horn.setVisibility(View.GONE);
                                        } else {
                                            holder.tv_horn.setVisibility(View.VISIBLE);
                                        }
                                        holder.ll_Burn.setVisibility(View.GONE);
                                        Glide.with(mInflater.getContext()).load("http://media-cdn.example" + Pic).apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 8)).placeholder(R.mipmap.glideerror)).into(holder.photo_view); //加载图片
                                        Log.e("---VIP---", UserUtils.INSTANCE.getVip());
                                        // getVip() must return "0" here, not just something other
                                        // than "1". Any other value hides the member button.
                                        if (UserUtils.INSTANCE.getVip().equals("0") && !UserUtils.INSTANCE.getSex().equals("女")) {
                                            holder.btn_Menmber.setVisibility(View.VISIBLE);
                                            holder.btn_Menmber.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    context.startActivity(new Intent(context, MemberCenterActivity.class));
                                                }
                                            });
                                        } else {
                                            holder.btn_Menmber.setVisibility(View.GONE);
                                        }
                                    }
                                };
                                // After time ms the runnable applies the end state even if the
                                // finger is still down.
                                mHandler.postDelayed(mRunnable, time);
                                // Lifting the finger ends the look early. The listener is
                                // installed from inside the long press, so it only sees the rest
                                // of this gesture and later touches until it removes itself.
                                holder.photo_view.setOnTouchListener(new View.OnTouchListener() {
                                    @Override
                                    public boolean onTouch(View view, MotionEvent motionEvent) {
                                        int action = motionEvent.getAction();
                                        if (action == MotionEvent.ACTION_UP) {
                                            // Cancelling the pending runnable keeps it from
                                            // applying the end state a second time after the
                                            // finger-lift path has already done so.
                                            mHandler.removeCallbacks(mRunnable);
                                            holder.tv_default.setVisibility(View.GONE);
                                            holder.photo_view.setOnTouchListener(null);
                                            holder.ll_membership.setVisibility(View.VISIBLE);
                                            if (UserUtils.INSTANCE.getSex().equals("女")) {
                                                holder.tv_horn.setVisibility(View.GONE);
                                            } else {
                                                holder.tv_horn.setVisibility(View.VISIBLE);
                                            }
                                            holder.ll_Burn.setVisibility(View.GONE);
                                            Glide.with(mInflater.getContext()).load("http://media-cdn.example" + Pic).apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 8)).placeholder(R.mipmap.glideerror)).into(holder.photo_view); //加载图片
                                            Log.e("---VIP---", UserUtils.INSTANCE.getVip());
                                            if (UserUtils.INSTANCE.getVip().equals("0") && !UserUtils.INSTANCE.getSex().equals("女")) {
                                                holder.btn_Menmber.setVisibility(View.VISIBLE);
                                                holder.btn_Menmber.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        context.startActivity(new Intent(context, MemberCenterActivity.class));
                                                    }
                                                });
                                            } else {
                                                holder.btn_Menmber.setVisibility(View.GONE);
                                            }
                                        }
                                        // type has already been set to 0 by the long-press handler
                                        // when this runs, so this normally returns false and
                                        // PhotoView still gets the event for its own handling.
                                        return list.get(position).getType() != 0;
                                    }
                                });
                                // Marks the entry as viewed on the shared list item before the
                                // timer ends, so even a rebind during the look shows it as burned.
                                list.get(position).setType(0);
                                list.set(position, list.get(position));
                                // The host is told at the start of the look, not when it ends. The
                                // position is the one captured when this row was bound.
                                if (Burn != null) {
                                    Burn.burn(position);
                                }
                                // Returning false leaves the long click unconsumed.
                                return false;
                            }
                        });
                    }
                } else { //已焚毁
                    // Already viewed: the blurred image with the member layout is shown, and the
                    // long press stays cleared from the start of the bind, so the photo cannot be
                    // revealed again.
                    holder.tv_default.setVisibility(View.GONE);
                    holder.photo_view.setOnTouchListener(null);
                    holder.ll_membership.setVisibility(View.VISIBLE);
                    if (UserUtils.INSTANCE.getSex().equals("女")) {
                        holder.tv_horn.setVisibility(View.GONE);
                    } else {
                        holder.tv_horn.setVisibility(View.VISIBLE);
                    }
                    holder.ll_Burn.setVisibility(View.GONE);
                    Glide.with(mInflater.getContext()).load("http://media-cdn.example" + Pic).apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 8)).placeholder(R.mipmap.glideerror)).into(holder.photo_view); //加载图片
                    Log.e("---VIP---", UserUtils.INSTANCE.getVip());
                    if (UserUtils.INSTANCE.getVip().equals("0") && !UserUtils.INSTANCE.getSex().equals("女")) {
                        holder.btn_Menmber.setVisibility(View.VISIBLE);
                        holder.btn_Menmber.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                context.startActivity(new Intent(context, MemberCenterActivity.class));
                            }
                        });
                    } else {
                        holder.btn_Menmber.setVisibility(View.GONE);
                    }
                }
            }
        } else if (list.get(position).getTypes() == 2) { //全部视频
            // types 2 is a video entry. The photo view is hidden and zoom is turned off. The four
            // branches below then pick free, priced, burn, or burn-and-priced handling from burn
            // and packet.
            holder.tv_default.setVisibility(View.GONE);
            holder.ll_Burn.setVisibility(View.GONE);
            holder.photo_view.setVisibility(View.GONE);
            holder.videoView.setVisibility(View.VISIBLE);
            holder.ll_membership.setVisibility(View.GONE);
            holder.ll_viedoship.setVisibility(View.GONE);
            holder.ll_red.setVisibility(View.GONE);
            holder.photo_view.setZoomable(false);
            holder.ll_Burn.setClickable(true);
            // Free, non-burn video: the cover is shown sharp and the video plays through the cache
            // proxy with no overlay.
            if (list.get(position).getBurn() == 0 && list.get(position).getPacket().equals("0.00")) {  //普通非阅后即焚视频
                holder.ll_viedoship.setVisibility(View.GONE);
                // Each bind builds a new controller and component set, replacing whatever a
                // recycled holder had from a previous entry.
                StandardVideoController controller = new StandardVideoController(mInflater.getContext());
                PrepareView prepareView = new PrepareView(mInflater.getContext());//准备播放界面
                // thumb is looked up inside the prepare view. The cover comes from getCover(),
                // while the video itself comes from getPic().get(0).
                ImageView thumb = prepareView.findViewById(R.id.thumb);//封面图
                Glide.with(mInflater.getContext()).load("http://media-cdn.example" + list.get(position).getCover()).apply(new RequestOptions().placeholder(R.mipmap.glideerror)).into(thumb);
                controller.addControlComponent(prepareView);
                controller.addControlComponent(new CompleteView(mInflater.getContext()));//自动完成播放界面
                controller.addControlComponent(new ErrorView(mInflater.getContext()));//错误界面
                controller.addControlComponent(new TitleView(mInflater.getContext()));//标题栏
                controller.addControlComponent(new GestureView(mInflater.getContext()));//滑动控制视图
                holder.videoView.setVideoController(controller);
                // getProxyUrl from the danikula video cache turns the remote path into a URL that
                // plays through the local caching proxy.
                HttpProxyCacheServer proxy = ProxyVideoCacheManager.getProxy(mInflater.getContext());
                holder.videoView.setUrl(proxy.getProxyUrl("http://media-cdn.example" + list.get(position).getPic().get(0)));
                prepareView.setClickStart();
            } else if (!list.get(position).getPacket().equals("0.00") && list.get(position).getBurn() == 0) { //普通非阅后即焚红包
                // see 0 means not yet paid. The blurred cover, the burn label and the coin price
                // are shown, and setClickStart is not called in this branch, unlike the paid and
                // free ones.
                if (list.get(position).getSee() == 0) {//未支付
                    holder.ll_Burn.setVisibility(View.GONE);
                    holder.ll_membership.setVisibility(View.GONE);
                    holder.ll_red.setVisibility(View.VISIBLE);
                    StandardVideoController controller = new StandardVideoController(mInflater.getContext());
                    PrepareView prepareView = new PrepareView(mInflater.getContext());//准备播放界面
                    TextView tv_burn = prepareView.findViewById(R.id.tv_burn);
                    tv_burn.setVisibility(View.VISIBLE);
                    ImageView thumb = prepareView.findViewById(R.id.thumb);//封面图
                    Glide.with(mInflater.getContext()).load("http://media-cdn.example" + list.get(position).getCover()).apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 8)).placeholder(R.mipmap.glideerror)).into(thumb);
                    controller.addControlComponent(prepareView);
                    controller.addControlComponent(new CompleteView(mInflater.getContext()));//自动完成播放界面
                    controller.addControlComponent(new ErrorView(mInflater.getContext()));//错误界面
                    controller.addControlComponent(new TitleView(mInflater.getContext()));//标题栏
                    controller.addControlComponent(new GestureView(mInflater.getContext()));//滑动控制视图
                    holder.videoView.setVideoController(controller);
                    HttpProxyCacheServer proxy = ProxyVideoCacheManager.getProxy(mInflater.getContext());
                    holder.videoView.setUrl(proxy.getProxyUrl("http://media-cdn.example" + list.get(position).getPic().get(0)));
                    // Shows the packet text followed by "金币", for example "5.00" becomes "5.00金币".
                    holder.tv_price.setText(list.get(position).getPacket() + "金币");
                    // The click hands the position to the host. Nothing in this adapter changes
                    // see, so the row switches to the paid branch only when the host updates the
                    // entry and rebinds it.
                    holder.btn_payment.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (Paystart != null) {
                                Paystart.paystart(position);
                            }
                        }
                    });
                } else {//已支付
                    // Paid, non-burn video: it plays normally, but the cover thumbnail is loaded
                    // with the same blur as the unpaid case.
                    holder.ll_viedoship.setVisibility(View.GONE);
                    StandardVideoController controller = new StandardVideoController(mInflater.getContext());
                    PrepareView prepareView = new PrepareView(mInflater.getContext());//准备播放界面
                    ImageView thumb = prepareView.findViewById(R.id.thumb);//封面图
                    Glide.with(mInflater.getContext()).load("http://media-cdn.example" + list.get(position).getCover()).apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 8)).placeholder(R.mipmap.glideerror)).into(thumb);
                    controller.addControlComponent(prepareView);
                    controller.addControlComponent(new CompleteView(mInflater.getContext()));//自动完成播放界面
                    controller.addControlComponent(new ErrorView(mInflater.getContext()));//错误界面
                    controller.addControlComponent(new TitleView(mInflater.getContext()));//标题栏
                    controller.addControlComponent(new GestureView(mInflater.getContext()));//滑动控制视图
                    holder.videoView.setVideoController(controller);
                    HttpProxyCacheServer proxy = ProxyVideoCacheManager.getProxy(mInflater.getContext());
                    holder.videoView.setUrl(proxy.getProxyUrl("http://media-cdn.example" + list.get(position).getPic().get(0)));
                    prepareView.setClickStart();
                }
                //阅后即焚非红包
            } else if (list.get(position).getBurn() == 1 && list.get(position).getPacket().equals("0.00")) {
                if (list.get(position).getType() == 1) {
                    StandardVideoController controller = new StandardVideoController(mInflater.getContext());
                    PrepareView prepareView = new PrepareView(mInflater.getContext());//准备播放界面
                    TextView tv_burn = prepareView.findViewById(R.id.tv_burn);
                    tv_burn.setVisibility(View.VISIBLE);
                    ImageView thumb = prepareView.findViewById(R.id.thumb);//封面图
                    Glide.with(mInflater.getContext()).load("http://media-cdn.example" + list.get(position).getCover()).apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 8)).placeholder(R.mipmap.glideerror)).into(thumb);
                    controller.addControlComponent(prepareView);
                    controller.addControlComponent(new CompleteView(mInflater.getContext()));//自动完成播放界面
                    controller.addControlComponent(new ErrorView(mInflater.getContext()));//错误界面
                    controller.addControlComponent(new TitleView(mInflater.getContext()));//标题栏
                    controller.addControlComponent(new GestureView(mInflater.getContext()));//滑动控制视图
                    holder.videoView.setVideoController(controller);
                    HttpProxyCacheServer proxy = ProxyVideoCacheManager.getProxy(mInflater.getContext());
                    holder.videoView.setUrl(proxy.getProxyUrl("http://media-cdn.example" + list.get(position).getPic().get(0)));
                    prepareView.setClickStart();
                    holder.videoView.setVisibility(View.VISIBLE);
                    // The listener is stored on the holder as well as attached, so the next bind
                    // of this holder can remove it before reuse.
                    holder.videoView.addOnStateChangeListener(holder.burnListener = new VideoView.OnStateChangeListener() {
                        @Override
                        public void onPlayerStateChanged(int playerState) {
                        }

                        @Override
                        public void onPlayStateChanged(int playState) {
                            // isblooeplay is written on the shared list item, so it outlives this
                            // holder and can be read by the list's owner.
                            if (playState == 1) {
                                list.get(position).setIsblooeplay(true);
                            }
                            // State 5 ends the single viewing: the video is hidden, the blurred
                            // cover is shown in the photo view with the video-burn layout, and the
                            // host is told via burn. Only the host can move type away from 1 here,
                            // because this listener never changes type.
                            if (playState == 5) {//播放结束
                                holder.ll_viedoship.setVisibility(View.VISIBLE);
                                holder.ll_membership.setVisibility(View.GONE);
                                holder.videoView.setVisibility(View.GONE);
                                holder.photo_view.setVisibility(View.VISIBLE);
                                Glide.with(mInflater.getContext()).load("http://media-cdn.example" + list.get(position).getCover()).apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 8)).placeholder(R.mipmap.glideerror)).into(holder.photo_view);
                                if (Burn != null) {
                                    Burn.burn(position);
                                }
                            }
                        }
                    });
                } else {
                    // Already-watched burn video: no player is set up, and only the blurred cover
                    // and the video-burn layout are shown.
                    holder.ll_viedoship.setVisibility(View.VISIBLE);
                    holder.ll_membership.setVisibility(View.GONE);
                    holder.videoView.setVisibility(View.GONE);
                    holder.photo_view.setVisibility(View.VISIBLE);
                    Glide.with(mInflater.getContext()).load("http://media-cdn.example" + list.get(position).getCover()).apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 8)).placeholder(R.mipmap.glideerror)).into(holder.photo_view);
                }
                //阅后即焚红包
            } else if (list.get(position).getBurn() == 1 && !list.get(position).getPacket().equals("0.00")) {
                // Same unpaid presentation as the priced non-burn video: blurred cover, burn
                // label, price text, and the pay button that calls paystart.
                if (list.get(position).getSee() == 0) {//未支付
                    holder.ll_Burn.setVisibility(View.GONE);
                    holder.ll_membership.setVisibility(View.GONE);
                    holder.ll_red.setVisibility(View.VISIBLE);
                    StandardVideoController controller = new StandardVideoController(mInflater.getContext());
                    PrepareView prepareView = new PrepareView(mInflater.getContext());//准备播放界面
                    TextView tv_burn = prepareView.findViewById(R.id.tv_burn);
                    tv_burn.setVisibility(View.VISIBLE);
                    ImageView thumb = prepareView.findViewById(R.id.thumb);//封面图
                    Glide.with(mInflater.getContext()).load("http://media-cdn.example" + list.get(position).getCover()).apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 8)).placeholder(R.mipmap.glideerror)).into(thumb);
                    controller.addControlComponent(prepareView);
                    controller.addControlComponent(new CompleteView(mInflater.getContext()));//自动完成播放界面
                    controller.addControlComponent(new ErrorView(mInflater.getContext()));//错误界面
                    controller.addControlComponent(new TitleView(mInflater.getContext()));//标题栏
                    controller.addControlComponent(new GestureView(mInflater.getContext()));//滑动控制视图
                    holder.videoView.setVideoController(controller);
                    HttpProxyCacheServer proxy = ProxyVideoCacheManager.getProxy(mInflater.getContext());
                    holder.videoView.setUrl(proxy.getProxyUrl("http://media-cdn.example" + list.get(position).getPic().get(0)));
                    holder.tv_price.setText(list.get(position).getPacket() + "金币");
                    holder.btn_payment.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            if (Paystart != null) {
                                Paystart.paystart(position);
                            }
                        }
                    });
                } else {//已支付
                    // Paid and not yet watched: the player is prepared and a burn listener is
                    // attached, exactly as in the free burn branch above.
                    if (list.get(position).getType() == 1) {
                        StandardVideoController controller = new StandardVideoController(mInflater.getContext());
                        PrepareView prepareView = new PrepareView(mInflater.getContext());//准备播放界面
                        TextView tv_burn = prepareView.findViewById(R.id.tv_burn);
                        tv_burn.setVisibility(View.VISIBLE);
                        ImageView thumb = prepareView.findViewById(R.id.thumb);//封面图
                        Glide.with(mInflater.getContext()).load("http://media-cdn.example" + list.get(position).getCover()).apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 8)).placeholder(R.mipmap.glideerror)).into(thumb);
                        controller.addControlComponent(prepareView);
                        controller.addControlComponent(new CompleteView(mInflater.getContext()));//自动完成播放界面
                        controller.addControlComponent(new ErrorView(mInflater.getContext()));//错误界面
                        controller.addControlComponent(new TitleView(mInflater.getContext()));//标题栏
                        controller.addControlComponent(new GestureView(mInflater.getContext()));//滑动控制视图
                        holder.videoView.setVideoController(controller);
                        HttpProxyCacheServer proxy = ProxyVideoCacheManager.getProxy(mInflater.getContext());
                        holder.videoView.setUrl(proxy.getProxyUrl("http://media-cdn.example" + list.get(position).getPic().get(0)));
                        prepareView.setClickStart();
                        holder.videoView.setVisibility(View.VISIBLE);
                        holder.videoView.addOnStateChangeListener(holder.burnListener = new VideoView.OnStateChangeListener() {
                            @Override
                            public void onPlayerStateChanged(int playerState) {

                            }

                            @Override
                            public void onPlayStateChanged(int playState) {
                                // The flag is set on the shared list entry, not on the holder, so
                                // it survives recycling.
                                if (playState == 1) {
                                    list.get(position).setIsblooeplay(true);
                                }
                                // Completion hides the player and reports the position through
                                // burn. This adapter leaves type unchanged, just as in the free
                                // burn branch.
                                if (playState == 5) {//播放结束

                                    holder.ll_viedoship.setVisibility(View.VISIBLE);
                                    holder.ll_membership.setVisibility(View.GONE);
                                    holder.videoView.setVisibility(View.GONE);
                                    holder.photo_view.setVisibility(View.VISIBLE);
                                    Glide.with(mInflater.getContext()).load("http://media-cdn.example" + list.get(position).getCover()).apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 8)).placeholder(R.mipmap.glideerror)).into(holder.photo_view);
                                    if (Burn != null) {
                                        Burn.burn(position);
                                    }
                                }
                            }

                        });

                    } else {
                        // Paid but already watched: only the blurred cover and the video-burn
                        // layout are shown, with no player set up.
                        holder.ll_viedoship.setVisibility(View.VISIBLE);
                        holder.ll_membership.setVisibility(View.GONE);
                        holder.videoView.setVisibility(View.GONE);
                        holder.photo_view.setVisibility(View.VISIBLE);
                        Glide.with(mInflater.getContext()).load("http://media-cdn.example" + list.get(position).getCover()).apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 8)).placeholder(R.mipmap.glideerror)).into(holder.photo_view);

                    }
                }

            }
        }
    }


    @Override
    public int getItemCount() {
        // One page per list entry. An empty list shows nothing and makes no bind calls.
        return list.size();
    }

    /**
     * Caches the item_photosee views once per holder. It also keeps burnListener, the only
     * per-entry listener that binding has to detach explicitly, because video views add listeners
     * instead of replacing them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        PhotoView photo_view;
        RelativeLayout relativeLayout;
        TextView tv_album;
        LinearLayout ll_Burn, ll_membership, ll_red;
        TextView tv_see;
        TextView tv_price;
        TextView btn_payment;
        Button btn_Menmber;
        VideoView videoView;
        LinearLayout ll_viedoship;
        CircleTextProgressbar tv_default;
        TextView tv_horn;
        /**
         * Non-null only while this holder shows a burn video that has not finished its single
         * playback. onBindViewHolder removes it and resets it to null on the next bind.
         */
        VideoView.OnStateChangeListener burnListener;

        /**
         * All lookups are done once here, so binding never calls findViewById on the row. Only the
         * video prepare view's children are looked up at bind time.
         */
        ViewHolder(View view) {
            super(view);
            photo_view = view.findViewById(R.id.photo_view);
            relativeLayout = view.findViewById(R.id.container);
            tv_album = view.findViewById(R.id.tv_album);
            ll_Burn = view.findViewById(R.id.ll_Burn);
            ll_membership = view.findViewById(R.id.ll_membership);
            tv_see = view.findViewById(R.id.tv_see);
            ll_red = view.findViewById(R.id.ll_red);
            tv_price = view.findViewById(R.id.tv_price);
            btn_payment = view.findViewById(R.id.btn_payment);
            btn_Menmber = view.findViewById(R.id.btn_Menmber);
            videoView = view.findViewById(R.id.videoView);
            ll_viedoship = view.findViewById(R.id.ll_viedoship);
            tv_default = view.findViewById(R.id.tv_default);
            tv_horn = view.findViewById(R.id.tv_horn);
        }
    }

    /**
     * Lays out a priced photo. It chooses among three states: unpaid (see 0), paid burn (burn 1,
     * one timed look), and paid non-burn (full image). The views arrive as parameters, and the
     * method also reads list.get(position).getBurn() and the Burn and Paystart fields. title and
     * price are only shown in the unpaid state.
     */
    private void redenvelopes(String packet, final TextView tv_album, final Context context, final PhotoView photo_view, final LinearLayout ll_membership,
                              final LinearLayout ll_Burn, final String Pic, String title, String price, TextView tv_see,
                              final LinearLayout ll_red, TextView tv_price, TextView btn_payment, final int position, int see,
                              final CircleTextProgressbar tv_default, final Button btn_Menmber, final TextView tv_horn) {
        // The check is repeated here, so the method leaves every view untouched if it is handed
        // the text "0.00".
        if (!packet.equals("0.00")) { //是否收费
            // see 1 means paid. Any other value, including 0, falls to the unpaid layout with the
            // pay button.
            if (see == 1) { //是否支付
                // Paid burn photo: the long-press flow matches onBindViewHolder's burn branch,
                // except for a lighter initial blur and a countdown equal to the full delay.
                if (list.get(position).getBurn() == 1) { // 判断是否阅后即焚
                    tv_album.setText("阅后即焚的照片");
                    tv_see.setText("按住屏幕查看");
                    ll_red.setVisibility(View.GONE);
                    ll_Burn.setVisibility(View.VISIBLE);
                    ll_membership.setVisibility(View.GONE);
                    tv_default.setVisibility(View.VISIBLE);
                    // Sampling 4 gives a lighter preview blur than the sampling 8 used once the
                    // look is over.
                    Glide.with(context).load("http://media-cdn.example" + Pic).apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 4)).placeholder(R.mipmap.glideerror)).into(photo_view);

                    // This handler replaces the one cleared at the start of the bind. It reveals
                    // the sharp image, starts the timer, and marks the entry as viewed, the same
                    // way as the non-priced burn photo.
                    photo_view.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View view) {

                            int time;
                            // The same duration rule applies: 6000 ms for VIP or authenticated
                            // users, otherwise 2000 ms.
                            if (UserUtils.INSTANCE.getVip().equals("1") || UserUtils.INSTANCE.getAuthentication().equals("1")) { //用户开通会员或者认证
                                time = 6000;
                            } else {
                                time = 2000;
                            }
                            ll_Burn.setVisibility(View.GONE);
                            // Here the countdown matches the delay exactly, for example 2000 ms
                            // for both, so the ring and the runnable finish together.
                            tv_default.setTimeMillis(time);
                            tv_default.reStart();
                            Glide.with(mInflater.getContext()).load("http://media-cdn.example" + Pic).apply(new RequestOptions().placeholder(R.mipmap.glideerror)).into(photo_view); //加载原图
                            // This handler is created per press and only referenced by the
                            // runnable and touch listener below, so the lift listener can cancel
                            // only this press's timer.
                            final Handler mHandler = new Handler();
                            final Runnable mRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    tv_default.setVisibility(View.GONE);
                                    photo_view.setOnTouchListener(null);
                                    ll_membership.setVisibility(View.VISIBLE);
                                    if (UserUtils.INSTANCE.getSex().equals("女")) {
                                        tv_horn.setVisibility(View.GONE);
                                    } else {
                                        tv_horn.setVisibility(View.VISIBLE);
                                    }
                                    ll_Burn.setVisibility(View.GONE);
                                    Glide.with(mInflater.getContext()).load("http://media-cdn.example" + Pic).apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 8)).placeholder(R.mipmap.glideerror)).into(photo_view); //加载图片
                                    Log.e("---VIP---", UserUtils.INSTANCE.getVip());
                                    if (UserUtils.INSTANCE.getVip().equals("0") && !UserUtils.INSTANCE.getSex().equals("女")) {
                                        btn_Menmber.setVisibility(View.VISIBLE);
                                        btn_Menmber.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                context.startActivity(new Intent(context, MemberCenterActivity.class));
                                            }
                                        });
                                    } else {
                                        btn_Menmber.setVisibility(View.GONE);
                                    }
                                }
                            };
                            mHandler.postDelayed(mRunnable, time);

                            // Finger lift ends the look early with the same end state as the
                            // runnable, and it removes itself so later touches go straight to
                            // PhotoView.
                            photo_view.setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View view, MotionEvent motionEvent) {
                                    int action = motionEvent.getAction();
                                    if (action == MotionEvent.ACTION_UP) {
                                        mHandler.removeCallbacks(mRunnable);
                                        tv_default.setVisibility(View.GONE);
                                        photo_view.setOnTouchListener(null);
                                        ll_membership.setVisibility(View.VISIBLE);
                                        if (UserUtils.INSTANCE.getSex().equals("女")) {
                                            tv_horn.setVisibility(View.GONE);
                                        } else {
                                            tv_horn.setVisibility(View.VISIBLE);
                                        }
                                        ll_Burn.setVisibility(View.GONE);
                                        Glide.with(mInflater.getContext()).load("http://media-cdn.example" + Pic).apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 8)).placeholder(R.mipmap.glideerror)).into(photo_view); //加载图片
                                        Log.e("---VIP---", UserUtils.INSTANCE.getVip());
                                        if (UserUtils.INSTANCE.getVip().equals("0") && !UserUtils.INSTANCE.getSex().equals("女")) {
                                            btn_Menmber.setVisibility(View.VISIBLE);
                                            btn_Menmber.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    context.startActivity(new Intent(context, MemberCenterActivity.class));
                                                }
                                            });
                                        } else {
                                            btn_Menmber.setVisibility(View.GONE);
                                        }
                                    }
                                    // As in the bind method, type is already 0 by the time touches
                                    // arrive, so the event is normally passed on to PhotoView.
                                    return list.get(position).getType() != 0;
                                }
                            });
                            // Setting type to 0 sends the next bind of this entry (burn 1) to the
                            // already-burned branch in onBindViewHolder instead of back into this
                            // method.
                            list.get(position).setType(0);
                            list.set(position, list.get(position));
                            // The host is notified with the captured position at the start of the
                            // look.
                            if (Burn != null) {
                                Burn.burn(position);
                            }
                            return false;
                        }
                    });
                } else {
                    // Paid photo that is kept after viewing: the full image with no overlays. The
                    // member button follows the same VIP "0" and non-女 rule as the burn end state.
                    tv_default.setVisibility(View.GONE);
                    ll_membership.setVisibility(View.GONE);
                    ll_Burn.setVisibility(View.GONE);
                    ll_red.setVisibility(View.GONE);
                    Glide.with(context).load("http://media-cdn.example" + Pic).apply(new RequestOptions().placeholder(R.mipmap.glideerror)).into(photo_view); //加载原图
                    if (UserUtils.INSTANCE.getVip().equals("0") && !UserUtils.INSTANCE.getSex().equals("女")) {
                        btn_Menmber.setVisibility(View.VISIBLE);
                        btn_Menmber.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                context.startActivity(new Intent(context, MemberCenterActivity.class));
                            }
                        });
                    } else {
                        btn_Menmber.setVisibility(View.GONE);
                    }
                }
            } else {
                // Unpaid: the caller's title and price labels, the coin price and the pay button
                // are shown over a lightly blurred image.
                tv_default.setVisibility(View.GONE);
                tv_album.setText(title);
                tv_see.setText(price);
                ll_Burn.setVisibility(View.GONE);
                ll_membership.setVisibility(View.GONE);
                ll_red.setVisibility(View.VISIBLE);
                Glide.with(context).load("http://media-cdn.example" + Pic).apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 4)).placeholder(R.mipmap.glideerror)).into(photo_view);
                // Price text is the packet string plus "金币", for example "2.50" becomes "2.50金币".
                tv_price.setText(packet + "金币");
                btn_payment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (Paystart != null) {
                            Paystart.paystart(position);
                        }
                    }
                });
                // A long-press handler that only returns false, so pressing an unpaid picture
                // never starts the timed reveal.
                photo_view.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        return false;
                    }
                });
            }
        }

    }

    /**
     * Can be set or replaced at any time. Listeners read the field when they fire, not when they
     * are bound.
     */
    public void setBurn(burn Burn) {
        this.Burn = Burn;
    }

    /**
     * Receives the adapter position captured at bind time for the consumed entry.
     */
    public interface burn {
        void burn(int position);
    }

    /**
     * Stored like the other callbacks. A null value makes the pay button do nothing.
     */
    public void setPayStart(payStart Paystart) {
        this.Paystart = Paystart;
    }

    /**
     * Receives the bound position of the entry whose pay button was tapped.
     */
    public interface payStart {
        void paystart(int position);
    }

    public void setIntents(intents Intents) {
        this.Intents = Intents;
    }

    public interface intents {
        void payment(int position);
    }

    /**
     * Read by the container click listener each time it fires.
     */
    public void setFinishs(finish Finish) {
        this.Finish = Finish;
    }

    /**
     * Called with no arguments when the item's container is tapped.
     */
    public interface finish {
        void Finish();
    }

}
