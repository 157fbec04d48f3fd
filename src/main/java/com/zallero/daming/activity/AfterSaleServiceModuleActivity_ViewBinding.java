/*
 * Wires the after-sale activity's title bar, tab strip and pager from its layout into the
 * activity's fields, and clears those fields again on unbind. The binder needs the activity's
 * content view to be set before it is built, and unbind may run only once.
 */
package com.zallero.daming.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallero.daming.R;
import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;

public class AfterSaleServiceModuleActivity_ViewBinding implements Unbinder {
  private AfterSaleServiceModuleActivity target;

  @UiThread
  public AfterSaleServiceModuleActivity_ViewBinding(AfterSaleServiceModuleActivity target) {
    // Uses the window's decor view as the root, so the lookups below succeed only once the
    // activity's layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterSaleServiceModuleActivity_ViewBinding(AfterSaleServiceModuleActivity target,
      View source) {
    this.target = target;

    // Each lookup raises an error naming the quoted field if the id is missing from the layout or
    // the view is not of the given class.
    target.pendingPaymentTitleBar = Utils.findRequiredViewAsType(source, R.id.after_sale_titleBar, "field 'pendingPaymentTitleBar'", TitleBar.class);
    target.tabTitleOrder = Utils.findRequiredViewAsType(source, R.id.tab_title_after_sale, "field 'tabTitleOrder'", TabLayout.class);
    target.viewpagerOrder = Utils.findRequiredViewAsType(source, R.id.viewpager_after_sale, "field 'viewpagerOrder'", ViewPager.class);
  }

  @Override
  public void unbind() {
    AfterSaleServiceModuleActivity target = this.target;
    // A second unbind call throws here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once unbind has run, any later use of these fields by the activity sees null.
    target.pendingPaymentTitleBar = null;
    target.tabTitleOrder = null;
    target.viewpagerOrder = null;
  }
}
