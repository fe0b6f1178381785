/*
 * onDraw lets the superclass draw the image inside a rounded clip the size of the view, then
 * strokes the border on top. The radius is fixed when the view is built, and the setters change
 * only the border, redrawing only when the value changes. clipPath and rect are reused on every
 * draw, so drawing allocates nothing.
 */
package cn.taldemex.pfu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆角图片: an ImageView whose picture is clipped to rounded corners (8dp), with an optional
 * border drawn along the same rounded outline. The border is off until setBorderWidth gives it a
 * width above 0.
 */
public class RadiusImageView extends AppCompatImageView {
    private static final float RADIUS_DP = 8f;

    private final Path clipPath = new Path();
    private final RectF rect = new RectF();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float radius;
    private int borderWidth = 0;
    private int borderColor = Color.WHITE;

    public RadiusImageView(Context context) {
        this(context, null);
    }

    public RadiusImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadiusImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Converts dp to pixels: at a density of 3.0 the radius is 8 × 3 = 24px.
        radius = RADIUS_DP * context.getResources().getDisplayMetrics().density;
        // STROKE draws only the outline, so the border does not cover the image.
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    //边框颜色
    public void setBorderColor(int borderColor) {
        if (this.borderColor != borderColor) {
            this.borderColor = borderColor;
            invalidate();
        }
    }

    //边框宽度, 像素; 0 不画边框
    public void setBorderWidth(int borderWidth) {
        if (this.borderWidth != borderWidth) {
            this.borderWidth = Math.max(borderWidth, 0);
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // Before layout there is no size to clip to, so the image is drawn plainly.
        if (width == 0 || height == 0) {
            super.onDraw(canvas);
            return;
        }
        // The corners never exceed half the shorter side, so a small view becomes a circle.
        float r = Math.min(radius, Math.min(width, height) / 2f);
        rect.set(0, 0, width, height);
        clipPath.reset();
        clipPath.addRoundRect(rect, r, r, Path.Direction.CW);
        // The clip is undone before the border is drawn, so it limits only the image.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);

        if (borderWidth > 0) {
            // The stroke is centred on its path, so the path is inset by half the width to keep
            // the whole border inside the view.
            float half = borderWidth / 2f;
            rect.set(half, half, width - half, height - half);
            borderPaint.setColor(borderColor);
            borderPaint.setStrokeWidth(borderWidth);
            // Shrinking the corner by the inset keeps the border parallel to the clip. With r = 24
            // and a 4px border, half is 2 and br is 22; when half exceeds r, br is 0 and the
            // corners are square.
            float br = Math.max(r - half, 0);
            canvas.drawRoundRect(rect, br, br, borderPaint);
        }
    }
}
