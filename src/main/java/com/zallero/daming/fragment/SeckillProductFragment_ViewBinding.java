/*
 * Butter Knife binding that looks up the XRecyclerView by id and assigns it to the fragment's
 * field. unbind sets that field to null and releases the fragment, so a second call throws
 * IllegalStateException because the target is already gone.
 */
package com.zallero.daming.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallero.daming.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class SeckillProductFragment_ViewBinding implements Unbinder {
  private SeckillProductFragment target;

  public SeckillProductFragment_ViewBinding(SeckillProductFragment target, View source) {
    this.target = target;

    target.xrvFragRepairRecord = Utils.findRequiredViewAsType(source, R.id.xrv_frag_repair_record, "field 'xrvFragRepairRecord'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    SeckillProductFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrvFragRepairRecord = null;
  }
}
