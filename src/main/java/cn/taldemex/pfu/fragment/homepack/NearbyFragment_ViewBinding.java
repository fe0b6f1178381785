/*
 * Links NearbyFragment's list and refresh layout to their views by id when it is constructed, and
 * sets them to null again on unbind. It keeps the fragment so that unbind can reach those fields.
 */
package cn.taldemex.pfu.fragment.homepack;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.taldemex.pfu.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NearbyFragment_ViewBinding implements Unbinder {
  private NearbyFragment target;

  @UiThread
  public NearbyFragment_ViewBinding(NearbyFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is of another
    // type.
    target.lvNearby = Utils.findRequiredViewAsType(source, R.id.lv_Nearby, "field 'lvNearby'", ListView.class);
    target.nearbyRefresh = Utils.findRequiredViewAsType(source, R.id.nearby_Refresh, "field 'nearbyRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearbyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target marks the binding as released, so any later unbind fails the check above.
    this.target = null;

    target.lvNearby = null;
    target.nearbyRefresh = null;
  }
}
