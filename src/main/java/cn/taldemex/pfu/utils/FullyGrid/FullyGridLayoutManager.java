/*
 * Adds nothing to GridLayoutManager beyond its two constructors; the full-height behaviour comes
 * from the superclass's auto-measure when the RecyclerView wraps its content.
 */
package cn.taldemex.pfu.utils.FullyGrid;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Grid for a RecyclerView that sits inside a scrolling page: given wrap_content height, the
 * RecyclerView's auto-measure lays out every row, so the whole grid shows in the page.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    /**
     * orientation takes GridLayoutManager.VERTICAL or HORIZONTAL, and reverseLayout lays items out
     * from the end.
     */
    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
