/*
 * Binds the title bar and the CustomWebView of CouponDetailsActivity's layout to the activity's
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
import com.zallero.daming.view.CustomWebView;
import com.hjq.bar.TitleBar;

public class CouponDetailsActivity_ViewBinding implements Unbinder {
  private CouponDetailsActivity target;

  @UiThread
  public CouponDetailsActivity_ViewBinding(CouponDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponDetailsActivity_ViewBinding(CouponDetailsActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes the lookup fail, and the quoted field name
    // appears in that error.
    target.couponDetailsTitleBar = Utils.findRequiredViewAsType(source, R.id.coupon_details_titleBar, "field 'couponDetailsTitleBar'", TitleBar.class);
    target.webviewCouponDetails = Utils.findRequiredViewAsType(source, R.id.webview_coupon_details, "field 'webviewCouponDetails'", CustomWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponDetailsActivity target = this.target;
    // Calling unbind twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.couponDetailsTitleBar = null;
    target.webviewCouponDetails = null;
  }
}
