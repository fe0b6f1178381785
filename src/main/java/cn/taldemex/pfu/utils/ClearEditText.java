/*
 * An EditText that puts a clear icon in its right compound-drawable slot only while it is focused
 * and not empty. init registers the view itself as its own focus and text listener, and those
 * callbacks toggle the slot. onTouchEvent treats a release over that slot as a request to empty
 * the field, and the resulting text change then hides the icon through onTextChanged.
 */
package cn.taldemex.pfu.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * 带清除按钮的输入框: while it has focus and holds text, a clear icon shows at the end; tapping
 * the icon empties the field. The icon is the layout's drawableRight/drawableEnd when one is set.
 */
public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {
    private Drawable clearDrawable;
    /**
     * Holds the last focus change, because onTextChanged only updates the icon while the field is
     * focused.
     */
    private boolean hasFocus;

    public ClearEditText(Context context) {
        super(context);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        clearDrawable = getCompoundDrawables()[2];
        if (clearDrawable == null) {
            clearDrawable = ContextCompat.getDrawable(getContext(), android.R.drawable.ic_menu_close_clear_cancel);
        }
        if (clearDrawable != null) {
            // Bounds are set here because setCompoundDrawables uses a drawable's bounds as given;
            // a 42px text size gives a 50px icon.
            int size = (int) (getTextSize() * 1.2f);
            clearDrawable.setBounds(0, 0, size, size);
        }
        // Hides the icon at start, including an icon that came from the layout.
        setClearIconVisible(false);
        // This replaces any focus listener already set, and setting another one later stops the
        // icon from following focus.
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The right slot is non-null only while the icon shows, so taps over a hidden icon fall
        // through to the EditText.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // The tap counts as a clear when it lands on the icon's column at the right edge.
            int right = getWidth() - getTotalPaddingRight();
            // With a width of 600, right padding of 20, a 50px icon and no drawable padding, an x
            // between 530 and 580 clears the field.
            if (event.getX() > right && event.getX() < getWidth() - getPaddingRight()) {
                setText("");
                // Returning true skips the EditText's own handling of this release.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.hasFocus = hasFocus;
        setClearIconVisible(hasFocus && length() > 0);
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (hasFocus) {
            // Text set while the field is unfocused leaves the icon as it was.
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
