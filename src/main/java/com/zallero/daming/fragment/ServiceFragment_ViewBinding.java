/*
 * Butter Knife binding for the service screen. It finds the refresh layout, the store list and the
 * service grid by id and assigns them to the fragment's fields. findRequiredViewAsType throws if a
 * view is missing or has the wrong type. unbind sets all three fields to null and releases the
 * fragment, so a second unbind throws IllegalStateException.
 */
package com.zallero.daming.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallero.daming.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 服务
 */
public class ServiceFragment_ViewBinding implements Unbinder {
  private ServiceFragment target;

  public ServiceFragment_ViewBinding(ServiceFragment target, View source) {
    this.target = target;

    target.srlService = Utils.findRequiredViewAsType(source, R.id.srl_service, "field 'srlService'", SmartRefreshLayout.class);
    target.rvStore = Utils.findRequiredViewAsType(source, R.id.rv_store, "field 'rvStore'", RecyclerView.class);
    target.rvService = Utils.findRequiredViewAsType(source, R.id.rv_service, "field 'rvService'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ServiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlService = null;
    target.rvStore = null;
    target.rvService = null;
  }
}
