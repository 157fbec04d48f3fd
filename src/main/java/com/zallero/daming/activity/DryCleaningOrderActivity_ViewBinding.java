/*
 * Assigns the title bar, tab strip and pager fields of DryCleaningOrderActivity from views found
 * by id, and nulls them in unbind.
 */
package com.zallero.daming.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallero.daming.R;
import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;

public class DryCleaningOrderActivity_ViewBinding implements Unbinder {
  private DryCleaningOrderActivity target;

  public DryCleaningOrderActivity_ViewBinding(DryCleaningOrderActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DryCleaningOrderActivity_ViewBinding(DryCleaningOrderActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, naming the field in the
    // error.
    target.dryCleaningOrderModuleTitleBar = Utils.findRequiredViewAsType(source, R.id.dry_cleaning_order_module_titleBar, "field 'dryCleaningOrderModuleTitleBar'", TitleBar.class);
    target.tabTitleDryCleaning = Utils.findRequiredViewAsType(source, R.id.tab_title_dry_cleaning, "field 'tabTitleDryCleaning'", TabLayout.class);
    target.viewpagerDryCleaning = Utils.findRequiredViewAsType(source, R.id.viewpager_dry_cleaning, "field 'viewpagerDryCleaning'", ViewPager.class);
  }

  @Override
  public void unbind() {
    DryCleaningOrderActivity target = this.target;
    // Only the first unbind succeeds; target is nulled before the fields, so a later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dryCleaningOrderModuleTitleBar = null;
    target.tabTitleDryCleaning = null;
    target.viewpagerDryCleaning = null;
  }
}
