/*
 * Binds the title bar and the XRecyclerView of CouponCorePageActivity's layout to the activity's
 * fields, and nulls them again in unbind. The one-argument constructor searches the activity's
 * window decor view, while the two-argument constructor searches any given root view.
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

public class CouponCorePageActivity_ViewBinding implements Unbinder {
  private CouponCorePageActivity target;

  @UiThread
  public CouponCorePageActivity_ViewBinding(CouponCorePageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponCorePageActivity_ViewBinding(CouponCorePageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.couponCorePageTitleBar = Utils.findRequiredViewAsType(source, R.id.coupon_core_page_titleBar, "field 'couponCorePageTitleBar'", TitleBar.class);
    target.xrvCouponCorePage = Utils.findRequiredViewAsType(source, R.id.xrv_coupon_core_page, "field 'xrvCouponCorePage'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponCorePageActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.couponCorePageTitleBar = null;
    target.xrvCouponCorePage = null;
  }
}
