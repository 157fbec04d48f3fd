/*
 * Finds the fragment's XRecyclerView in the layout view and stores it in xrvFragOrder, then clears
 * that field on unbind.
 */
package com.zallero.daming.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallero.daming.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class NeighborhoodCircleFragment_ViewBinding implements Unbinder {
  private NeighborhoodCircleFragment target;

  public NeighborhoodCircleFragment_ViewBinding(NeighborhoodCircleFragment target, View source) {
    this.target = target;

    target.xrvFragOrder = Utils.findRequiredViewAsType(source, R.id.xrv_frag_give_water_order, "field 'xrvFragOrder'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    NeighborhoodCircleFragment target = this.target;
    // A second unbind call fails here because the target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrvFragOrder = null;
  }
}
