/*
 * Binds OrderServiceActivity's title bar, tab layout and plain ViewPager to its fields through
 * required lookups, and releases them in unbind.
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

public class OrderServiceActivity_ViewBinding implements Unbinder {
  private OrderServiceActivity target;

  /**
   * Uses the window's decor view as the search root; this needs the layout to be inflated already.
   */
  @UiThread
  public OrderServiceActivity_ViewBinding(OrderServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderServiceActivity_ViewBinding(OrderServiceActivity target, View source) {
    this.target = target;

    // Each lookup throws, with the quoted field name, when the id is missing from the layout or
    // the view has a different class.
    target.pendingPaymentTitleBar = Utils.findRequiredViewAsType(source, R.id.order_module_titleBar, "field 'pendingPaymentTitleBar'", TitleBar.class);
    target.tabTitleOrder = Utils.findRequiredViewAsType(source, R.id.tab_title_order, "field 'tabTitleOrder'", TabLayout.class);
    target.viewpagerOrder = Utils.findRequiredViewAsType(source, R.id.viewpager_order, "field 'viewpagerOrder'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderServiceActivity target = this.target;
    // Clearing target first makes unbind a one-shot call; a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pendingPaymentTitleBar = null;
    target.tabTitleOrder = null;
    target.viewpagerOrder = null;
  }
}
