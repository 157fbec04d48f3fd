/*
 * Finds the coupon screen's title bar and coupon list by id, assigns them to
 * SettlementCouponActivity's fields, and sets them to null on unbind. When no root view is given,
 * the search starts from the activity's window decor view.
 */
package com.zallero.daming.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallero.daming.R;
import com.hjq.bar.TitleBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class SettlementCouponActivity_ViewBinding implements Unbinder {
  private SettlementCouponActivity target;

  @UiThread
  public SettlementCouponActivity_ViewBinding(SettlementCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettlementCouponActivity_ViewBinding(SettlementCouponActivity target, View source) {
    this.target = target;

    // Throws an exception naming the field if the layout lacks this id or the view has a different
    // type.
    target.settlementCouponTitleBar = Utils.findRequiredViewAsType(source, R.id.settlement_coupon_titleBar, "field 'settlementCouponTitleBar'", TitleBar.class);
    target.xrvSettlementCoupon = Utils.findRequiredViewAsType(source, R.id.xrv_settlement_coupon, "field 'xrvSettlementCoupon'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettlementCouponActivity target = this.target;
    // target is cleared before the fields, so calling unbind again throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.settlementCouponTitleBar = null;
    target.xrvSettlementCoupon = null;
  }
}
