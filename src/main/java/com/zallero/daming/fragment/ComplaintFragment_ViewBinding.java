/*
 * Finds the complaint list view in the inflated layout, assigns it to the fragment's field, and
 * nulls that field on unbind.
 */
package com.zallero.daming.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallero.daming.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ComplaintFragment_ViewBinding implements Unbinder {
  private ComplaintFragment target;

  public ComplaintFragment_ViewBinding(ComplaintFragment target, View source) {
    this.target = target;

    target.xrv_frag_complaint = Utils.findRequiredViewAsType(source, R.id.xrv_frag_complaint, "field 'xrv_frag_complaint'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    ComplaintFragment target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrv_frag_complaint = null;
  }
}
