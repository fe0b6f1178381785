// Stand-in for the slide-puzzle Captcha (com.luozm.captcha, not served): a drawn picture with a square gap at a
// random place and a piece at the left that follows a slider the user drags. Released with the piece over the
// gap (within a few dp) it calls onAccess(elapsed ms); otherwise onFailed(count), and onMaxFailed() from the third
// failure on, after which it stops taking drags. The text each call returns is shown under the slider.
package com.luozm.captcha;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Random;

public class Captcha extends View {
    /**
     * The failure limit is fixed at three in this stub, while the library's Captcha lets it be set
     * through setMaxFailedCount or an XML attribute.
     */
    private static final int MAX_FAILED = 3;

    public interface CaptchaListener {
        String onAccess(long time);

        String onFailed(int failCount);

        String onMaxFailed();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random random = new Random();
    private final float density;
    private CaptchaListener listener;
    private float gapX = -1;        // left edge of the gap in the picture
    private float sliderX;          // how far the slider (and the piece) has moved
    private float grabX;
    private boolean dragging, passed;
    private long startTime;
    private int failCount;
    private String message = "向右拖动滑块完成拼图";

    public Captcha(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
    }

    public void setCaptchaListener(CaptchaListener listener) {
        this.listener = listener;
    }

    private float piece() {
        return 48 * density;
    }

    private float pictureHeight() {
        return getHeight() - 64 * density;
    }

    private float maxSlide() {
        return getWidth() - piece();
    }

    private void newGap() {
        float min = piece() * 1.5f, max = getWidth() - piece() * 1.2f;
        gapX = min + random.nextFloat() * Math.max(0, max - min);
        sliderX = 0;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = getDefaultSize(Math.round(300 * density), widthSpec);
        setMeasuredDimension(width, resolveSize(Math.round(width * 0.5f + 64 * density), heightSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        newGap();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (passed || failCount >= MAX_FAILED || event.getY() < pictureHeight()
                        || x < sliderX || x > sliderX + piece()) {
                    return false;
                }
                dragging = true;
                grabX = x - sliderX;
                startTime = SystemClock.elapsedRealtime();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging) sliderX = Math.max(0, Math.min(x - grabX, maxSlide()));
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) release();
                break;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                sliderX = 0;
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    private void release() {
        dragging = false;
        if (Math.abs(sliderX - gapX) <= 6 * density) {
            passed = true;
            sliderX = gapX;
            long elapsed = SystemClock.elapsedRealtime() - startTime;
            message = listener == null ? "验证通过" : listener.onAccess(elapsed);
        } else {
            failCount++;
            if (listener != null) {
                message = failCount >= MAX_FAILED ? listener.onMaxFailed() : listener.onFailed(failCount);
            }
            if (failCount < MAX_FAILED) newGap();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The library's Captcha cuts the gap and the piece out of a picture it is given, through
        // its src attribute or setBitmap. This stub always draws its own fixed scene, so no
        // picture can be set.
        float width = getWidth(), picture = pictureHeight(), piece = piece();
        float pieceTop = (picture - piece) / 2;
        // the picture: a sky, a sun and two hills
        canvas.save();
        canvas.clipRect(0, 0, width, picture);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#9FC5F8"));
        canvas.drawRect(0, 0, width, picture, paint);
        paint.setColor(Color.parseColor("#FFD966"));
        canvas.drawCircle(width * 0.8f, picture * 0.3f, picture * 0.15f, paint);
        paint.setColor(Color.parseColor("#6AA84F"));
        canvas.drawCircle(width * 0.25f, picture * 1.1f, picture * 0.6f, paint);
        paint.setColor(Color.parseColor("#38761D"));
        canvas.drawCircle(width * 0.7f, picture * 1.2f, picture * 0.55f, paint);
        canvas.restore();
        // the gap and the piece
        paint.setColor(Color.argb(150, 0, 0, 0));
        if (!passed) canvas.drawRect(gapX, pieceTop, gapX + piece, pieceTop + piece, paint);
        paint.setColor(Color.parseColor("#F6B26B"));
        canvas.drawRect(sliderX, pieceTop, sliderX + piece, pieceTop + piece, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * density);
        paint.setColor(Color.WHITE);
        canvas.drawRect(sliderX, pieceTop, sliderX + piece, pieceTop + piece, paint);
        // the slider track, the thumb and the message
        float trackTop = picture + 8 * density, trackBottom = picture + 40 * density;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#E4E2EC"));
        canvas.drawRoundRect(new RectF(0, trackTop, width, trackBottom), 16 * density, 16 * density, paint);
        paint.setColor(passed ? Color.parseColor("#6AA84F") : Color.parseColor("#8593FF"));
        canvas.drawRoundRect(new RectF(sliderX, trackTop, sliderX + piece, trackBottom), 16 * density, 16 * density, paint);
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(13 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        if (message != null) canvas.drawText(message, width / 2, getHeight() - 6 * density, paint);
    }
}
