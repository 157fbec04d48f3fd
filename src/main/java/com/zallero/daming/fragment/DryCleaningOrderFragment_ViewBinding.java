/*
 * Finds the order list view in the inflated layout, assigns it to the fragment's field, and clears
 * it again on unbind.
 */
package com.zallero.daming.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallero.daming.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class DryCleaningOrderFragment_ViewBinding implements Unbinder {
  private DryCleaningOrderFragment target;

  public DryCleaningOrderFragment_ViewBinding(DryCleaningOrderFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not an XRecyclerView,
    // naming the field in its message.
    target.xrvFragDryCleaningOrder = Utils.findRequiredViewAsType(source, R.id.xrv_frag_dry_cleaning_order, "field 'xrvFragDryCleaningOrder'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    DryCleaningOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrvFragDryCleaningOrder = null;
  }
}
