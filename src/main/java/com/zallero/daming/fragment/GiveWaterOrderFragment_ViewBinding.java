/*
 * Looks up the fragment's XRecyclerView in the inflated view when constructed, and clears that
 * field again on unbind.
 */
package com.zallero.daming.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallero.daming.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class GiveWaterOrderFragment_ViewBinding implements Unbinder {
  private GiveWaterOrderFragment target;

  public GiveWaterOrderFragment_ViewBinding(GiveWaterOrderFragment target, View source) {
    this.target = target;

    target.xrvFragOrder = Utils.findRequiredViewAsType(source, R.id.xrv_frag_give_water_order, "field 'xrvFragOrder'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    GiveWaterOrderFragment target = this.target;
    // unbind may run once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrvFragOrder = null;
  }
}
