/*
 * Binds OrderModuleActivity's title bar, tab strip and non-swiping pager from the layout into its
 * fields, and sets them back to null on unbind.
 */
package com.zallero.daming.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallero.daming.R;
import com.zallero.daming.view.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;

public class OrderModuleActivity_ViewBinding implements Unbinder {
  private OrderModuleActivity target;

  /**
   * Searches under the window's decor view, so the activity's content view must already be set
   * when this runs.
   */
  @UiThread
  public OrderModuleActivity_ViewBinding(OrderModuleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderModuleActivity_ViewBinding(OrderModuleActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error message.
    target.pendingPaymentTitleBar = Utils.findRequiredViewAsType(source, R.id.order_module_titleBar, "field 'pendingPaymentTitleBar'", TitleBar.class);
    target.tabTitleOrder = Utils.findRequiredViewAsType(source, R.id.tab_title_order, "field 'tabTitleOrder'", TabLayout.class);
    target.viewpagerOrder = Utils.findRequiredViewAsType(source, R.id.viewpager_order, "field 'viewpagerOrder'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderModuleActivity target = this.target;
    // Once target has been nulled, a second unbind is rejected instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pendingPaymentTitleBar = null;
    target.tabTitleOrder = null;
    target.viewpagerOrder = null;
  }
}
