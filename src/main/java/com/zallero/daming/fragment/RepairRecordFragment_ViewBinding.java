/*
 * Butter Knife binding that finds the XRecyclerView by id in the inflated layout and assigns it to
 * the fragment's field. unbind clears that field and drops the fragment reference, so a second
 * unbind throws IllegalStateException.
 */
package com.zallero.daming.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallero.daming.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class RepairRecordFragment_ViewBinding implements Unbinder {
  private RepairRecordFragment target;

  public RepairRecordFragment_ViewBinding(RepairRecordFragment target, View source) {
    this.target = target;

    target.xrvFragRepairRecord = Utils.findRequiredViewAsType(source, R.id.xrv_frag_repair_record, "field 'xrvFragRepairRecord'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    RepairRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrvFragRepairRecord = null;
  }
}
