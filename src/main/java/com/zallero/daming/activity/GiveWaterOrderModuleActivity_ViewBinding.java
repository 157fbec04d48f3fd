/*
 * Binds GiveWaterOrderModuleActivity's title bar, tab layout and pager fields to views found by id
 * under the given root, and nulls them in unbind. Each lookup throws if its id is missing from the
 * layout.
 */
package com.zallero.daming.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallero.daming.R;
import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;

public class GiveWaterOrderModuleActivity_ViewBinding implements Unbinder {
  private GiveWaterOrderModuleActivity target;

  public GiveWaterOrderModuleActivity_ViewBinding(GiveWaterOrderModuleActivity target) {
    // Uses the window's decor view as root, so the layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  public GiveWaterOrderModuleActivity_ViewBinding(GiveWaterOrderModuleActivity target,
      View source) {
    this.target = target;

    target.give_water_order_module_titleBar = Utils.findRequiredViewAsType(source, R.id.give_water_order_module_titleBar, "field 'give_water_order_module_titleBar'", TitleBar.class);
    target.tabTitleOrder = Utils.findRequiredViewAsType(source, R.id.tab_title_give_water, "field 'tabTitleOrder'", TabLayout.class);
    target.viewpagerOrder = Utils.findRequiredViewAsType(source, R.id.viewpager_give_water_order, "field 'viewpagerOrder'", ViewPager.class);
  }

  @Override
  public void unbind() {
    GiveWaterOrderModuleActivity target = this.target;
    // Throws on a second unbind, since the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.give_water_order_module_titleBar = null;
    target.tabTitleOrder = null;
    target.viewpagerOrder = null;
  }
}
