/*
 * Binds InvestigationActivity's title bar and poll list fields to their views by id, looked up
 * either in the activity's decor view or in a given root view. unbind sets both fields back to
 * null.
 */
package com.zallero.daming.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallero.daming.R;
import com.hjq.bar.TitleBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class InvestigationActivity_ViewBinding implements Unbinder {
  private InvestigationActivity target;

  public InvestigationActivity_ViewBinding(InvestigationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InvestigationActivity_ViewBinding(InvestigationActivity target, View source) {
    this.target = target;

    // Lookups fail with an exception naming the field if the id is missing or the view has the
    // wrong type.
    target.investigationTitleBar = Utils.findRequiredViewAsType(source, R.id.investigation_titleBar, "field 'investigationTitleBar'", TitleBar.class);
    target.xrvInvestigationList = Utils.findRequiredViewAsType(source, R.id.xrv_investigation_list, "field 'xrvInvestigationList'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    InvestigationActivity target = this.target;
    // Target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.investigationTitleBar = null;
    target.xrvInvestigationList = null;
  }
}
