/*
 * Finds the title bar and the list of MyHouseLeaseActivity under a root view and assigns them to
 * its fields, using the window's decor view when no root is given. The required lookups throw if
 * an id is absent or the view has a different type. unbind nulls target first and then both
 * fields.
 */
package com.zallero.daming.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallero.daming.R;
import com.hjq.bar.TitleBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MyHouseLeaseActivity_ViewBinding implements Unbinder {
  private MyHouseLeaseActivity target;

  public MyHouseLeaseActivity_ViewBinding(MyHouseLeaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyHouseLeaseActivity_ViewBinding(MyHouseLeaseActivity target, View source) {
    this.target = target;

    target.titleBarMyHouseLease = Utils.findRequiredViewAsType(source, R.id.titleBar_my_house_lease, "field 'titleBarMyHouseLease'", TitleBar.class);
    target.xrvMyHouseLeaseList = Utils.findRequiredViewAsType(source, R.id.xrv_my_house_lease_list, "field 'xrvMyHouseLeaseList'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    MyHouseLeaseActivity target = this.target;
    // Because target is nulled just below, calling unbind a second time throws here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarMyHouseLease = null;
    target.xrvMyHouseLeaseList = null;
  }
}
