/*
 * Connects HomeServiceOrderModuleActivity's title bar, tab layout and pager fields to their views
 * by id, using the window's decor view as root unless another root is given. A missing view or a
 * mismatched type fails the lookup with the field name in the message. unbind nulls the three
 * fields.
 */
package com.zallero.daming.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallero.daming.R;
import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;

public class HomeServiceOrderModuleActivity_ViewBinding implements Unbinder {
  private HomeServiceOrderModuleActivity target;

  public HomeServiceOrderModuleActivity_ViewBinding(HomeServiceOrderModuleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeServiceOrderModuleActivity_ViewBinding(HomeServiceOrderModuleActivity target,
      View source) {
    this.target = target;

    target.pendingPaymentTitleBar = Utils.findRequiredViewAsType(source, R.id.home_service_order_module_titleBar, "field 'pendingPaymentTitleBar'", TitleBar.class);
    target.tabTitleOrder = Utils.findRequiredViewAsType(source, R.id.tab_title_home_service, "field 'tabTitleOrder'", TabLayout.class);
    target.viewpagerOrder = Utils.findRequiredViewAsType(source, R.id.viewpager_home_service, "field 'viewpagerOrder'", ViewPager.class);
  }

  @Override
  public void unbind() {
    HomeServiceOrderModuleActivity target = this.target;
    // A second call throws, since the first already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pendingPaymentTitleBar = null;
    target.tabTitleOrder = null;
    target.viewpagerOrder = null;
  }
}
