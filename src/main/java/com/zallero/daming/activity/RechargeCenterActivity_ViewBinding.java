/*
 * Connects RechargeCenterActivity's title bar, amount field and submit button to views from the
 * layout, routes submit clicks to onViewClicked, and clears all of these again in unbind.
 */
package com.zallero.daming.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallero.daming.R;
import com.hjq.bar.TitleBar;

public class RechargeCenterActivity_ViewBinding implements Unbinder {
  private RechargeCenterActivity target;

  private View viewBtnRechargeCenterComit;

  public RechargeCenterActivity_ViewBinding(RechargeCenterActivity target) {
    // Looks the views up in the window's decor view, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public RechargeCenterActivity_ViewBinding(final RechargeCenterActivity target, View source) {
    this.target = target;

    View view;
    target.housePropertyTitleBar = Utils.findRequiredViewAsType(source, R.id.house_property_titleBar, "field 'housePropertyTitleBar'", TitleBar.class);
    target.etRechargeCenterNum = Utils.findRequiredViewAsType(source, R.id.et_recharge_center_num, "field 'etRechargeCenterNum'", EditText.class);
    // The button is kept only in a local field here, so unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.btn_recharge_center_comit, "method 'onViewClicked'");
    viewBtnRechargeCenterComit = view;
    // DebouncingOnClickListener filters rapid repeated taps before onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RechargeCenterActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.housePropertyTitleBar = null;
    target.etRechargeCenterNum = null;

    // Detaching the listener drops the reference to the activity that the anonymous listener
    // holds.
    viewBtnRechargeCenterComit.setOnClickListener(null);
    viewBtnRechargeCenterComit = null;
  }
}
