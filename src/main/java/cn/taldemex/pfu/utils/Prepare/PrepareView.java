/*
 * Acts as the player's preparing layer: once attached to a ControlWrapper, it receives play-state
 * changes and switches between a play icon and a spinner over a black cover image. setClickStart
 * is optional and makes a tap anywhere on the view start playback through that wrapper. PREPARING
 * and IDLE raise the view above its siblings and show it. PREPARED leaves it unchanged, and every
 * later state hides it entirely.
 */
package cn.taldemex.pfu.utils.Prepare;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.taldemex.pfu.R;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;

/**
 * 准备播放界面: the cover (R.id.thumb), a play icon and, hidden until a caller shows it, the
 * burn-after-reading label (R.id.tv_burn). It covers the player until playback starts, shows a
 * spinner while preparing and comes back when the player is reset. The views are built in code.
 */
public class PrepareView extends FrameLayout implements IControlComponent {
    /**
     * Null until attach is called, so taps before then do nothing.
     */
    private ControlWrapper mControlWrapper;
    private final ImageView mThumb;
    private final ImageView mStartPlay;
    private final ProgressBar mLoading;

    public PrepareView(@NonNull Context context) {
        this(context, null);
    }

    public PrepareView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PrepareView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;

        // Views are added from bottom to top (cover, play icon, spinner, then label), so the label
        // draws above the rest.
        mThumb = new ImageView(context);
        mThumb.setId(R.id.thumb);
        // CENTER_CROP fills the view with the image, and the black background shows until an image
        // is set.
        mThumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mThumb.setBackgroundColor(Color.BLACK);
        addView(mThumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mStartPlay = new ImageView(context);
        mStartPlay.setImageResource(android.R.drawable.ic_media_play);
        // This is 54dp, for example 162px at density 3.
        int playSize = (int) (54 * density);
        addView(mStartPlay, new LayoutParams(playSize, playSize, Gravity.CENTER));

        mLoading = new ProgressBar(context);
        // Stays hidden until PREPARING.
        mLoading.setVisibility(GONE);
        int loadingSize = (int) (48 * density);
        addView(mLoading, new LayoutParams(loadingSize, loadingSize, Gravity.CENTER));

        TextView burn = new TextView(context);
        burn.setId(R.id.tv_burn);
        burn.setText("阅后即焚");
        burn.setTextColor(Color.WHITE);
        burn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        burn.setVisibility(GONE);
        LayoutParams burnParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        // FrameLayout adds the top margin to the centred position, so the label sits 72dp below
        // the centre, under the 54dp play icon.
        burnParams.topMargin = (int) (72 * density);
        addView(burn, burnParams);
    }

    /**
     * 点击开始播放: a tap anywhere on the view starts the player it is attached to.
     */
    public void setClickStart() {
        // Replaces any click listener already on this view, so calling this twice still leaves
        // only one listener.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mControlWrapper != null) {
                    mControlWrapper.start();
                }
            }
        });
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case VideoView.STATE_PREPARING:
                // bringToFront places this view above its siblings so the spinner and cover are
                // not hidden behind them.
                bringToFront();
                setVisibility(VISIBLE);
                mStartPlay.setVisibility(GONE);
                mLoading.setVisibility(VISIBLE);
                break;
            case VideoView.STATE_IDLE:
                bringToFront();
                setVisibility(VISIBLE);
                mStartPlay.setVisibility(VISIBLE);
                mLoading.setVisibility(GONE);
                break;
            // Unlike the two cases above, this one does not raise the view to the front.
            case VideoView.STATE_START_ABORT:
                // Playback was refused (e.g. a mobile-network check): offer the play icon again.
                setVisibility(VISIBLE);
                mStartPlay.setVisibility(VISIBLE);
                mLoading.setVisibility(GONE);
                break;
            case VideoView.STATE_PREPARED:
                // Nothing changes at PREPARED: the spinner stays until a later state hides the
                // whole view.
                break;
            default:
                // Playing, paused, buffering, completed or error: the player's own views take
                // over.
                setVisibility(GONE);
                break;
        }
    }

    /**
     * Changes to player size, playback position and lock state do not affect this layer.
     */
    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
