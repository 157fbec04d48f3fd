/*
 * Connects the cashier page's layout to CashierPageActivity. The constructor looks up each view by
 * id and stores it in the activity's fields. It also hooks the five payment radio buttons and the
 * payment text to the activity's single onViewClicked method, which tells them apart by the View
 * it receives. Clicks pass through ButterKnife's DebouncingOnClickListener, so a click that comes
 * right after another is dropped. unbind undoes all of this once, and after that the activity's
 * view fields are null.
 */
package com.zallero.daming.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallero.daming.R;
import com.zallero.daming.view.CountDownTimerView;
import com.hjq.bar.TitleBar;

public class CashierPageActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, which is how a second unbind call is
     * detected and rejected.
     */
    private CashierPageActivity target;

    /**
     * The six View fields are kept only so unbind can detach their click listeners later; the
     * activity keeps its own typed reference to the same views.
     */
    private View rbtAlipayChoiceView;
    private View rbtCashierWechatView;
    private View rbtCashierIntegralView;
    private View rbtCashierBalanceView;
    private View rbtShopcardView;
    private View tvCashierPaymentView;

    /**
     * Searches from the window's decor view, so every id must already be in the content the
     * activity has set before this runs.
     */
    public CashierPageActivity_ViewBinding(CashierPageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CashierPageActivity_ViewBinding(final CashierPageActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws an exception naming the quoted field when the id is missing
        // or the view has another type. A layout change therefore fails here rather than later
        // through a null field.
        target.titleBarCashier = Utils.findRequiredViewAsType(source, R.id.titleBar_cashier, "field 'titleBarCashier'", TitleBar.class);
        target.tvCashierPrice = Utils.findRequiredViewAsType(source, R.id.tv_cashier_price, "field 'tvCashierPrice'", TextView.class);
        target.tvCashierPaymentTime = Utils.findRequiredViewAsType(source, R.id.tv_cashier_payment_time, "field 'tvCashierPaymentTime'", CountDownTimerView.class);
        // The untyped view is fetched first, under a message that names both the field and the
        // click method. It is then cast for the activity's field and kept for its listener, and
        // the same steps repeat for each clickable view.
        view = Utils.findRequiredView(source, R.id.rbt_alipay_choice, "field 'rbtAlipayChoice' and method 'onViewClicked'");
        target.rbtAlipayChoice = Utils.castView(view, R.id.rbt_alipay_choice, "field 'rbtAlipayChoice'", RadioButton.class);
        rbtAlipayChoiceView = view;
        // The anonymous listener holds the activity, so the view keeps the activity reachable
        // until unbind clears the listener.
        rbtAlipayChoiceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rbt_cashier_wechat, "field 'rbtCashierWechat' and method 'onViewClicked'");
        target.rbtCashierWechat = Utils.castView(view, R.id.rbt_cashier_wechat, "field 'rbtCashierWechat'", RadioButton.class);
        rbtCashierWechatView = view;
        rbtCashierWechatView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rbt_cashier_integral, "field 'rbtCashierIntegral' and method 'onViewClicked'");
        target.rbtCashierIntegral = Utils.castView(view, R.id.rbt_cashier_integral, "field 'rbtCashierIntegral'", RadioButton.class);
        rbtCashierIntegralView = view;
        rbtCashierIntegralView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rbt_cashier_balance, "field 'rbtCashierBalance' and method 'onViewClicked'");
        target.rbtCashierBalance = Utils.castView(view, R.id.rbt_cashier_balance, "field 'rbtCashierBalance'", RadioButton.class);
        rbtCashierBalanceView = view;
        rbtCashierBalanceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llAlipayChoiceLayout = Utils.findRequiredViewAsType(source, R.id.ll_alipay_choice_layout, "field 'llAlipayChoiceLayout'", LinearLayout.class);
        target.llCashierWechatLayout = Utils.findRequiredViewAsType(source, R.id.ll_cashier_wechat_layout, "field 'llCashierWechatLayout'", LinearLayout.class);
        target.llCashierIntegralLayout = Utils.findRequiredViewAsType(source, R.id.ll_cashier_integral_layout, "field 'llCashierIntegralLayout'", LinearLayout.class);
        target.llCashierBalanceLayout = Utils.findRequiredViewAsType(source, R.id.ll_cashier_balance_layout, "field 'llCashierBalanceLayout'", LinearLayout.class);
        target.ll_pay_time = Utils.findRequiredViewAsType(source, R.id.ll_pay_time, "field 'll_pay_time'", LinearLayout.class);
        target.llShopcardLayout = Utils.findRequiredViewAsType(source, R.id.ll_shopcard_layout, "field 'llShopcardLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.rbt_shopcard, "field 'rbtShopcard' and method 'onViewClicked'");
        target.rbtShopcard = Utils.castView(view, R.id.rbt_shopcard, "field 'rbtShopcard'", RadioButton.class);
        rbtShopcardView = view;
        rbtShopcardView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llCashierRemark = Utils.findRequiredViewAsType(source, R.id.ll_cashier_remark, "field 'llCashierRemark'", LinearLayout.class);
        target.llCashierPwd = Utils.findRequiredViewAsType(source, R.id.ll_cashier_pwd, "field 'llCashierPwd'", LinearLayout.class);
        target.etCashierPwd = Utils.findRequiredViewAsType(source, R.id.et_cashier_pwd, "field 'etCashierPwd'", EditText.class);
        // The payment text is bound only for its click; the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.tv_cashier_payment, "method 'onViewClicked'");
        tvCashierPaymentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying to a local and nulling the field first makes unbind one-shot: a second call
        // finds null and throws.
        CashierPageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBarCashier = null;
        target.tvCashierPrice = null;
        target.tvCashierPaymentTime = null;
        target.rbtAlipayChoice = null;
        target.rbtCashierWechat = null;
        target.rbtCashierIntegral = null;
        target.rbtCashierBalance = null;
        target.llAlipayChoiceLayout = null;
        target.llCashierWechatLayout = null;
        target.llCashierIntegralLayout = null;
        target.llCashierBalanceLayout = null;
        target.ll_pay_time = null;
        target.llShopcardLayout = null;
        target.rbtShopcard = null;
        target.llCashierRemark = null;
        target.llCashierPwd = null;
        target.etCashierPwd = null;

        // Removing the listeners drops the references to the activity that the views hold through
        // the anonymous listeners.
        rbtAlipayChoiceView.setOnClickListener(null);
        rbtAlipayChoiceView = null;
        rbtCashierWechatView.setOnClickListener(null);
        rbtCashierWechatView = null;
        rbtCashierIntegralView.setOnClickListener(null);
        rbtCashierIntegralView = null;
        rbtCashierBalanceView.setOnClickListener(null);
        rbtCashierBalanceView = null;
        rbtShopcardView.setOnClickListener(null);
        rbtShopcardView = null;
        tvCashierPaymentView.setOnClickListener(null);
        tvCashierPaymentView = null;
    }
}
