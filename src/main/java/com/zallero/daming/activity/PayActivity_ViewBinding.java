/*
 * Binds PayActivity's annotated view fields and click handler to views found under a source view,
 * and undoes that binding. The constructor looks up each id, failing if a view is absent or of the
 * wrong type, and routes clicks on the three payment icons and the pay button to onViewClicked
 * through debouncing listeners. The four clickable views are kept in fields so that unbind can
 * remove their listeners after clearing the target's fields, and unbind may run only once.
 */
package com.zallero.daming.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallero.daming.R;
import com.zallero.daming.view.CountDownTimerView;
import com.hjq.bar.TitleBar;

public class PayActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private PayActivity target;

  /**
   * These four hold the alipay icon, wechat icon, balance icon and pay button views in that order,
   * kept only so unbind can detach their listeners.
   */
  private View view7f0901c0;

  private View view7f0901c2;

  private View view7f0901c1;

  private View view7f090503;

  public PayActivity_ViewBinding(PayActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type; the quoted
    // string names the field in that error.
    target.titleBarCashier = Utils.findRequiredViewAsType(source, R.id.titleBar_cashier, "field 'titleBarCashier'", TitleBar.class);
    target.tvCashierPrice = Utils.findRequiredViewAsType(source, R.id.tv_cashier_price, "field 'tvCashierPrice'", TextView.class);
    target.tvCashierPaymentTime = Utils.findRequiredViewAsType(source, R.id.tv_cashier_payment_time, "field 'tvCashierPaymentTime'", CountDownTimerView.class);
    target.llAlipayChoiceLayout = Utils.findRequiredViewAsType(source, R.id.ll_alipay_choice_layout, "field 'llAlipayChoiceLayout'", LinearLayout.class);
    target.llCashierWechatLayout = Utils.findRequiredViewAsType(source, R.id.ll_cashier_wechat_layout, "field 'llCashierWechatLayout'", LinearLayout.class);
    target.llCashierIntegralLayout = Utils.findRequiredViewAsType(source, R.id.ll_cashier_integral_layout, "field 'llCashierIntegralLayout'", LinearLayout.class);
    target.llCashierBalanceLayout = Utils.findRequiredViewAsType(source, R.id.ll_cashier_balance_layout, "field 'llCashierBalanceLayout'", LinearLayout.class);
    target.ll_pay_time = Utils.findRequiredViewAsType(source, R.id.ll_pay_time, "field 'll_pay_time'", LinearLayout.class);
    target.llShopcardLayout = Utils.findRequiredViewAsType(source, R.id.ll_shopcard_layout, "field 'llShopcardLayout'", LinearLayout.class);
    target.llCashierRemark = Utils.findRequiredViewAsType(source, R.id.ll_cashier_remark, "field 'llCashierRemark'", LinearLayout.class);
    target.llCashierPwd = Utils.findRequiredViewAsType(source, R.id.ll_cashier_pwd, "field 'llCashierPwd'", LinearLayout.class);
    target.etCashierPwd = Utils.findRequiredViewAsType(source, R.id.et_cashier_pwd, "field 'etCashierPwd'", EditText.class);
    // Each icon view is looked up once and then used for both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.img_cashier_alipay, "field 'imgAlipay' and method 'onViewClicked'");
    target.imgAlipay = Utils.castView(view, R.id.img_cashier_alipay, "field 'imgAlipay'", ImageView.class);
    view7f0901c0 = view;
    // DebouncingOnClickListener drops clicks that come too soon after a previous one before
    // onViewClicked sees them; onViewClicked has its own fast-click check for the pay button as
    // well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_cashier_wechat, "field 'imgWechat' and method 'onViewClicked'");
    target.imgWechat = Utils.castView(view, R.id.img_cashier_wechat, "field 'imgWechat'", ImageView.class);
    view7f0901c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_cashier_balance, "field 'imgBalance' and method 'onViewClicked'");
    target.imgBalance = Utils.castView(view, R.id.img_cashier_balance, "field 'imgBalance'", ImageView.class);
    view7f0901c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pay button has no field in the activity, only a click handler.
    view = Utils.findRequiredView(source, R.id.tv_cashier_payment, "method 'onViewClicked'");
    view7f090503 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayActivity target = this.target;
    // A second unbind fails fast rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarCashier = null;
    target.tvCashierPrice = null;
    target.tvCashierPaymentTime = null;
    target.llAlipayChoiceLayout = null;
    target.llCashierWechatLayout = null;
    target.llCashierIntegralLayout = null;
    target.llCashierBalanceLayout = null;
    target.ll_pay_time = null;
    target.llShopcardLayout = null;
    target.llCashierRemark = null;
    target.llCashierPwd = null;
    target.etCashierPwd = null;
    target.imgAlipay = null;
    target.imgWechat = null;
    target.imgBalance = null;

    // Listeners are removed so the views no longer reach the activity through the click handler.
    view7f0901c0.setOnClickListener(null);
    view7f0901c0 = null;
    view7f0901c2.setOnClickListener(null);
    view7f0901c2 = null;
    view7f0901c1.setOnClickListener(null);
    view7f0901c1 = null;
    view7f090503.setOnClickListener(null);
    view7f090503 = null;
  }
}
