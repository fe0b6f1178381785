// Stand-in for PatternLockView (com.andrognito.patternlockview, not served): a 3x3 grid of dots. A finger that
// touches and moves over dots joins them into a pattern, drawn as a line; the listeners hear onStarted, onProgress
// for every dot added, onComplete when the finger lifts, and onCleared when clearPattern() empties it.
package com.andrognito.patternlockview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import com.andrognito.patternlockview.listener.PatternLockViewListener;

import java.util.ArrayList;
import java.util.List;

public class PatternLockView extends View {
    /**
     * Fixed at 3 here, and this stub has no way to change it; the library lets the grid size be
     * set.
     */
    private static final int DOT_COUNT = 3;

    /** One dot of the grid; id = row * 3 + column. */
    public static class Dot {
        private static final Dot[][] DOTS = new Dot[DOT_COUNT][DOT_COUNT];

        static {
            for (int row = 0; row < DOT_COUNT; row++) {
                for (int column = 0; column < DOT_COUNT; column++) DOTS[row][column] = new Dot(row, column);
            }
        }

        private final int row, column;

        private Dot(int row, int column) {
            this.row = row;
            this.column = column;
        }

        public int getId() {
            return row * DOT_COUNT + column;
        }
    }

    private final List<PatternLockViewListener> listeners = new ArrayList<>();
    private final List<Dot> pattern = new ArrayList<>();
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean tactileFeedback = true;
    private boolean drawing;
    private float fingerX, fingerY;

    public PatternLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setColor(Color.parseColor("#8593FF"));
        linePaint.setStrokeWidth(6 * getResources().getDisplayMetrics().density);
    }

    public void addPatternLockListener(PatternLockViewListener listener) {
        listeners.add(listener);
    }

    public void setTactileFeedbackEnabled(boolean enabled) {
        tactileFeedback = enabled;
    }

    public void clearPattern() {
        pattern.clear();
        drawing = false;
        invalidate();
        for (PatternLockViewListener listener : listeners) listener.onCleared();
    }

    private float cellWidth() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) DOT_COUNT;
    }

    private float cellHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) DOT_COUNT;
    }

    private float centerX(int column) {
        return getPaddingLeft() + cellWidth() * (column + 0.5f);
    }

    private float centerY(int row) {
        return getPaddingTop() + cellHeight() * (row + 0.5f);
    }

    private float dotRadius() {
        return Math.min(cellWidth(), cellHeight()) / 8;
    }

    /** The dot within reach of the point, or null. */
    private Dot dotAt(float x, float y) {
        float reach = Math.min(cellWidth(), cellHeight()) * 0.35f;
        for (int row = 0; row < DOT_COUNT; row++) {
            for (int column = 0; column < DOT_COUNT; column++) {
                if (Math.hypot(x - centerX(column), y - centerY(row)) <= reach) return Dot.DOTS[row][column];
            }
        }
        return null;
    }

    private void addDot(Dot dot) {
        pattern.add(dot);
        if (tactileFeedback) performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        List<Dot> progress = new ArrayList<>(pattern);
        for (PatternLockViewListener listener : listeners) listener.onProgress(progress);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        fingerX = event.getX();
        fingerY = event.getY();
        Dot dot = dotAt(fingerX, fingerY);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pattern.clear();
                drawing = true;
                // Here a touch-down always reports onStarted, even when it lands off every dot;
                // the library reports onStarted only when the touch lands on a dot, and reports
                // onCleared otherwise.
                for (PatternLockViewListener listener : listeners) listener.onStarted();
                if (dot != null) addDot(dot);
                break;
            case MotionEvent.ACTION_MOVE:
                // Only the dot under the finger is added. The library also adds an unused dot that
                // the line passes straight over, such as dot 1 when the finger moves from dot 0 to
                // dot 2.
                if (drawing && dot != null && !pattern.contains(dot)) addDot(dot);
                break;
            case MotionEvent.ACTION_UP:
                if (drawing) {
                    drawing = false;
                    if (!pattern.isEmpty()) {
                        List<Dot> done = new ArrayList<>(pattern);
                        for (PatternLockViewListener listener : listeners) listener.onComplete(done);
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                drawing = false;
                clearPattern();
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 1; i < pattern.size(); i++) {
            Dot from = pattern.get(i - 1), to = pattern.get(i);
            canvas.drawLine(centerX(from.column), centerY(from.row), centerX(to.column), centerY(to.row), linePaint);
        }
        if (drawing && !pattern.isEmpty()) {
            Dot last = pattern.get(pattern.size() - 1);
            canvas.drawLine(centerX(last.column), centerY(last.row), fingerX, fingerY, linePaint);
        }
        for (int row = 0; row < DOT_COUNT; row++) {
            for (int column = 0; column < DOT_COUNT; column++) {
                boolean selected = pattern.contains(Dot.DOTS[row][column]);
                dotPaint.setColor(selected ? linePaint.getColor() : Color.parseColor("#CCCCCC"));
                canvas.drawCircle(centerX(column), centerY(row), dotRadius() * (selected ? 1.5f : 1f), dotPaint);
            }
        }
    }
}
