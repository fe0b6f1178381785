/*
 * Draws a countdown ring behind a centred TextView's text. reStart posts a Runnable that lowers
 * progress by one step every timeMillis / STEPS and redraws, so the arc shrinks to nothing over
 * roughly timeMillis. setProgress instead stops that loop and sets the arc directly. onDraw paints
 * the filled disc, the track ring and the remaining arc, and then lets the TextView draw its text
 * on top.
 */
package cn.taldemex.pfu.utils.CircleTextProgress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 圆形倒计时进度条: a round TextView whose ring empties over setTimeMillis milliseconds once
 * reStart is called. The text is the layout's own and stays as it is.
 */
public class CircleTextProgressbar extends AppCompatTextView {
    /**
     * The ring is redrawn this many times over one countdown.
     */
    private static final int STEPS = 100;

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private float ringWidth;
    /**
     * The default of 3000 ms gives one step every 30 ms.
     */
    private long timeMillis = 3000;
    /**
     * What is left of the ring, from STEPS (full) to 0 (empty).
     */
    private int progress = STEPS;

    private final Runnable countdown = new Runnable() {
        @Override
        public void run() {
            // Drops any other pending copy of this Runnable, so only one chain of steps runs at a
            // time.
            removeCallbacks(this);
            if (progress > 0) {
                progress--;
                invalidate();
                // The delay is read again at each step, so calling setTimeMillis during a
                // countdown changes the pace of the steps that remain; once progress reaches 0,
                // nothing is posted and the loop ends.
                postDelayed(this, timeMillis / STEPS);
            }
        }
    };

    public CircleTextProgressbar(Context context) {
        this(context, null);
    }

    public CircleTextProgressbar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public CircleTextProgressbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ringWidth = 2 * context.getResources().getDisplayMetrics().density;
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.parseColor("#66000000"));
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(ringWidth);
        ringPaint.setColor(Color.parseColor("#55FFFFFF"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(ringWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#BF84FF"));
        setGravity(Gravity.CENTER);
    }

    //倒计时总时长, 毫秒
    public void setTimeMillis(long timeMillis) {
        // Clamped to at least STEPS so that the step delay timeMillis / STEPS is never below 1 ms;
        // for example, 50 becomes 100.
        this.timeMillis = Math.max(timeMillis, STEPS);
    }

    //从满圈重新开始倒计时
    public void reStart() {
        removeCallbacks(countdown);
        progress = STEPS;
        invalidate();
        // Posting only after progress is reset means the first step lowers a full ring.
        postDelayed(countdown, timeMillis / STEPS);
    }

    //直接设置进度, 0-100 表示圆环走过的比例
    public void setProgress(int percent) {
        removeCallbacks(countdown);
        // A percent of 30 leaves progress at 70, which draws a 252-degree arc; values outside 0 to
        // 100 are clamped first.
        progress = STEPS - Math.max(0, Math.min(STEPS, percent)) * STEPS / 100;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the step loop; reattaching does not resume it, and only reStart starts it again.
        removeCallbacks(countdown);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Insets the radius by half the stroke so the ring stays inside the view; a 100px view
        // with a 6px ring gets a radius of 47.
        float radius = size / 2f - ringWidth / 2f;
        canvas.drawCircle(cx, cy, radius, fillPaint);
        canvas.drawCircle(cx, cy, radius, ringPaint);
        arcRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // Starts at twelve o'clock; the remaining part shrinks clockwise.
        canvas.drawArc(arcRect, -90, 360f * progress / STEPS, false, progressPaint);
        // Called last so the text is drawn above the disc and the ring.
        super.onDraw(canvas);
    }
}
