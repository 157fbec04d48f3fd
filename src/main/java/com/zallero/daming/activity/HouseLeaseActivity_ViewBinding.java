/*
 * Binds HouseLeaseActivity's title bar and XRecyclerView fields to views under a source view,
 * which by default is the window's decor view, and clears them again on unbind.
 */
package com.zallero.daming.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallero.daming.R;
import com.hjq.bar.TitleBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class HouseLeaseActivity_ViewBinding implements Unbinder {
  private HouseLeaseActivity target;

  public HouseLeaseActivity_ViewBinding(HouseLeaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HouseLeaseActivity_ViewBinding(HouseLeaseActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails on a missing id or a wrong view type, naming the field in its
    // message.
    target.titleBarHouseLease = Utils.findRequiredViewAsType(source, R.id.titleBar_house_lease, "field 'titleBarHouseLease'", TitleBar.class);
    target.xrvHouseLeaseList = Utils.findRequiredViewAsType(source, R.id.xrv_house_lease_list, "field 'xrvHouseLeaseList'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    HouseLeaseActivity target = this.target;
    // Guarding on the stored target makes unbind a one-time call; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarHouseLease = null;
    target.xrvHouseLeaseList = null;
  }
}
