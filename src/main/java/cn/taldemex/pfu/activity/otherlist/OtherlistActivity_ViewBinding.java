/*
 * Wires OtherlistActivity's annotated fields and its back-button click to the views in its layout,
 * and releases them again. The one-argument constructor binds against the window's decor view. The
 * two-argument one looks up each required view by id and stores it in the activity. unbind nulls
 * those fields and detaches the click listener, and it may run only once.
 */
package cn.taldemex.pfu.activity.otherlist;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.taldemex.pfu.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OtherlistActivity_ViewBinding implements Unbinder {
    private OtherlistActivity target;

    /**
     * Keeps the ll_finish view so that unbind can remove its click listener.
     */
    private View view7f090279;

    @UiThread
    public OtherlistActivity_ViewBinding(OtherlistActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OtherlistActivity_ViewBinding(final OtherlistActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ll_finish, "field 'llFinish' and method 'onViewClicked'");
        target.llFinish = Utils.castView(view, R.id.ll_finish, "field 'llFinish'", LinearLayout.class);
        view7f090279 = view;
        // The debouncing listener forwards a click on ll_finish to target.onViewClicked, which
        // finishes the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OtherlistActivity target = this.target;
        // A second unbind, after target has been cleared, throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llFinish = null;
        target.tvTitle = null;
        target.refreshLayout = null;
        target.mRecyclerView = null;

        view7f090279.setOnClickListener(null);
        view7f090279 = null;
    }
}
