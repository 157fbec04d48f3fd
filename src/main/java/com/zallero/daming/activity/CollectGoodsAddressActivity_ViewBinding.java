/*
 * Connects the two annotated fields of CollectGoodsAddressActivity to views in its layout and
 * clears them again on unbind.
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

public class CollectGoodsAddressActivity_ViewBinding implements Unbinder {
  private CollectGoodsAddressActivity target;

  @UiThread
  public CollectGoodsAddressActivity_ViewBinding(CollectGoodsAddressActivity target) {
    // With no view given, the lookups search the whole decor view of the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectGoodsAddressActivity_ViewBinding(CollectGoodsAddressActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the field name in its message if the id is missing or the
    // view has another type.
    target.titleBarCollectGoodsAddress = Utils.findRequiredViewAsType(source, R.id.titleBar_collect_goods_address, "field 'titleBarCollectGoodsAddress'", TitleBar.class);
    target.rvCollectGoodsAddress = Utils.findRequiredViewAsType(source, R.id.rv_collect_goods_address, "field 'rvCollectGoodsAddress'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectGoodsAddressActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarCollectGoodsAddress = null;
    target.rvCollectGoodsAddress = null;
  }
}
