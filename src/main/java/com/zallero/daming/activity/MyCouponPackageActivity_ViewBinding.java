/*
 * Finds the three views of MyCouponPackageActivity under a root view and assigns them to its
 * fields, and clears them again on unbind. The one-argument constructor uses the window's decor
 * view as the root. Each required lookup throws if the id is absent or the view has a different
 * type.
 */
package com.zallero.daming.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallero.daming.R;
import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;

public class MyCouponPackageActivity_ViewBinding implements Unbinder {
  private MyCouponPackageActivity target;

  public MyCouponPackageActivity_ViewBinding(MyCouponPackageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyCouponPackageActivity_ViewBinding(MyCouponPackageActivity target, View source) {
    this.target = target;

    target.userCouponTitleBar = Utils.findRequiredViewAsType(source, R.id.user_coupon_titleBar, "field 'userCouponTitleBar'", TitleBar.class);
    target.tabUserCoupon = Utils.findRequiredViewAsType(source, R.id.tab_user_coupon, "field 'tabUserCoupon'", TabLayout.class);
    target.viewpagerUserCoupon = Utils.findRequiredViewAsType(source, R.id.viewpager_user_coupon, "field 'viewpagerUserCoupon'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyCouponPackageActivity target = this.target;
    // target is nulled next, so unbind works exactly once and any later call lands in this
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userCouponTitleBar = null;
    target.tabUserCoupon = null;
    target.viewpagerUserCoupon = null;
  }
}
