// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served): the footer under the content, a line
// of text that SmartRefreshLayout changes as the pull-up goes on ("上拉加载更多", "释放立即加载", "正在加载...").
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A single TextView here; the library's ClassicsFooter is a layout that also shows an arrow and a
 * progress icon.
 */
public class ClassicsFooter extends TextView {
    public ClassicsFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(Color.GRAY);
        setTextSize(14);
        setText("上拉加载更多");
    }
}
