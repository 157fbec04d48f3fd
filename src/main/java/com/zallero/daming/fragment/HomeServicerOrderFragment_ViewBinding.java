/*
 * Finds the fragment's XRecyclerView by the same id the water-order list uses and assigns it on
 * construction; unbind clears it.
 */
package com.zallero.daming.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallero.daming.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class HomeServicerOrderFragment_ViewBinding implements Unbinder {
  private HomeServicerOrderFragment target;

  public HomeServicerOrderFragment_ViewBinding(HomeServicerOrderFragment target, View source) {
    this.target = target;

    target.xrvFragOrder = Utils.findRequiredViewAsType(source, R.id.xrv_frag_give_water_order, "field 'xrvFragOrder'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeServicerOrderFragment target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrvFragOrder = null;
  }
}
