/*
 * Wires RadioActivity's annotated fields and its two clickable rows to the views in its layout,
 * and releases them again. The one-argument constructor binds against the window's decor view. The
 * two-argument one looks up each required view by id and stores it in the activity. Both ll_finish
 * and ll_word forward their clicks to onViewClicked, passing the clicked view so the activity can
 * switch on its id. unbind clears the fields and both listeners, and it may run only once.
 */
package cn.taldemex.pfu.activity.radio;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.taldemex.pfu.R;

import com.google.android.material.tabs.TabLayout;

public class RadioActivity_ViewBinding implements Unbinder {
    private RadioActivity target;

    /**
     * Kept so that unbind can remove the ll_finish click listener.
     */
    private View view7f090279;
    /**
     * Kept so that unbind can remove the ll_word click listener.
     */
    private View view7f090290;

    @UiThread
    public RadioActivity_ViewBinding(RadioActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RadioActivity_ViewBinding(final RadioActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPagers = Utils.findRequiredViewAsType(source, R.id.view_pagers, "field 'viewPagers'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.ll_finish, "field 'llFinish' and method 'onViewClicked'");
        target.llFinish = Utils.castView(view, R.id.ll_finish, "field 'llFinish'", LinearLayout.class);
        view7f090279 = view;
        // The debouncing listener passes the clicked view p0, whose id onViewClicked switches on
        // to finish the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvLlWord = Utils.findRequiredViewAsType(source, R.id.tv_ll_word, "field 'tvLlWord'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_word, "field 'llWord' and method 'onViewClicked'");
        target.llWord = Utils.castView(view, R.id.ll_word, "field 'llWord'", LinearLayout.class);
        view7f090290 = view;
        // A click on ll_word reaches the same onViewClicked method, and there its id selects the
        // ll_word case.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RadioActivity target = this.target;
        // A second unbind, after target has been cleared, throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tabLayout = null;
        target.viewPagers = null;
        target.llFinish = null;
        target.tvLlWord = null;
        target.llWord = null;

        // Removing the listeners stops the stored views from keeping the activity reachable
        // through the listener's reference to target.
        view7f090279.setOnClickListener(null);
        view7f090279 = null;
        view7f090290.setOnClickListener(null);
        view7f090290 = null;
    }
}
