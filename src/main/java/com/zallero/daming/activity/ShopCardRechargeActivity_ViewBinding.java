/*
 * Connects ShopCardRechargeActivity's title bar and amount field to views in its layout and routes
 * taps on the recharge submit button to onViewClicked. unbind undoes this and may be called only
 * once.
 */
package com.zallero.daming.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallero.daming.R;
import com.hjq.bar.TitleBar;

public class ShopCardRechargeActivity_ViewBinding implements Unbinder {
  private ShopCardRechargeActivity target;

  private View btnRechargeCenterComitView;

  /**
   * Uses the activity window's decor view as the root for all view lookups.
   */
  public ShopCardRechargeActivity_ViewBinding(ShopCardRechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopCardRechargeActivity_ViewBinding(final ShopCardRechargeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is of another
    // type.
    target.housePropertyTitleBar = Utils.findRequiredViewAsType(source, R.id.house_property_titleBar, "field 'housePropertyTitleBar'", TitleBar.class);
    target.etRechargeCenterNum = Utils.findRequiredViewAsType(source, R.id.et_recharge_center_num, "field 'etRechargeCenterNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_recharge_center_comit, "method 'onViewClicked'");
    btnRechargeCenterComitView = view;
    // The debouncing listener drops taps that come in quick succession before forwarding to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopCardRechargeActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.housePropertyTitleBar = null;
    target.etRechargeCenterNum = null;

    // Removing the listener drops the click path that holds a reference to the activity.
    btnRechargeCenterComitView.setOnClickListener(null);
    btnRechargeCenterComitView = null;
  }
}
