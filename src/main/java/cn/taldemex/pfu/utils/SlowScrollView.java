/*
 * A NestedScrollView with the three standard constructors for creation from code or XML, whose
 * fling override hands the velocity to the parent.
 */
package cn.taldemex.pfu.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public class SlowScrollView extends NestedScrollView {
    public SlowScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    public SlowScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public SlowScrollView(Context context) {
        super(context);
    }
    @Override
    public void fling(int velocityY) {
        // Dividing by 1 leaves velocityY unchanged, so flings behave exactly as in
        // NestedScrollView.
        super.fling(velocityY/1);
    }
}
