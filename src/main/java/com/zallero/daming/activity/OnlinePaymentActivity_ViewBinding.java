/*
 * Binds the payment screen's title bar, tab layout and pager to their fields. unbind sets them to
 * null and throws if it is called a second time.
 */
package com.zallero.daming.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallero.daming.R;
import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;

public class OnlinePaymentActivity_ViewBinding implements Unbinder {
  private OnlinePaymentActivity target;

  @UiThread
  public OnlinePaymentActivity_ViewBinding(OnlinePaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnlinePaymentActivity_ViewBinding(OnlinePaymentActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different class, so the layout
    // must contain all three.
    target.online_payment_titleBar = Utils.findRequiredViewAsType(source, R.id.online_payment_titleBar, "field 'online_payment_titleBar'", TitleBar.class);
    target.tabOnlinePayment = Utils.findRequiredViewAsType(source, R.id.tab_online_payment, "field 'tabOnlinePayment'", TabLayout.class);
    target.viewpagerOnlinePayment = Utils.findRequiredViewAsType(source, R.id.viewpager_online_payment, "field 'viewpagerOnlinePayment'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlinePaymentActivity target = this.target;
    // The target is cleared before the fields, so a repeated call fails here instead of touching
    // the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.online_payment_titleBar = null;
    target.tabOnlinePayment = null;
    target.viewpagerOnlinePayment = null;
  }
}
