/*
 * Finds the title bar and address list of SettlementAddressActivity by id, stores them in its
 * fields, and clears those fields on unbind. The one-argument constructor searches from the
 * activity's window decor view.
 */
package com.zallero.daming.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallero.daming.R;
import com.hjq.bar.TitleBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class SettlementAddressActivity_ViewBinding implements Unbinder {
  private SettlementAddressActivity target;

  @UiThread
  public SettlementAddressActivity_ViewBinding(SettlementAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettlementAddressActivity_ViewBinding(SettlementAddressActivity target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view is of another type; the quoted
    // text names the field in that error.
    target.titleBarCollectGoodsAddress = Utils.findRequiredViewAsType(source, R.id.titleBar_collect_goods_address, "field 'titleBarCollectGoodsAddress'", TitleBar.class);
    target.rvCollectGoodsAddress = Utils.findRequiredViewAsType(source, R.id.rv_collect_goods_address, "field 'rvCollectGoodsAddress'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettlementAddressActivity target = this.target;
    // target is set to null on the first call, so a second unbind fails here and does not run
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarCollectGoodsAddress = null;
    target.rvCollectGoodsAddress = null;
  }
}
