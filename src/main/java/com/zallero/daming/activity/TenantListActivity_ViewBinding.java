/*
 * Fills TenantListActivity's title bar and list fields from the views with matching ids under a
 * source view, and nulls them again on unbind. The one-argument constructor uses the activity
 * window's decor view as that source.
 */
package com.zallero.daming.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallero.daming.R;
import com.hjq.bar.TitleBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class TenantListActivity_ViewBinding implements Unbinder {
  private TenantListActivity target;

  public TenantListActivity_ViewBinding(TenantListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TenantListActivity_ViewBinding(TenantListActivity target, View source) {
    this.target = target;

    target.tbTop = Utils.findRequiredViewAsType(source, R.id.tb_top, "field 'tbTop'", TitleBar.class);
    target.xvTenant = Utils.findRequiredViewAsType(source, R.id.xv_tenant, "field 'xvTenant'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    TenantListActivity target = this.target;
    // Unbinding twice throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbTop = null;
    target.xvTenant = null;
  }
}
