/*
 * Binds the six fields of BalancePayPassActivity and sends clicks on the obtain-code button and
 * the submit button to onViewClicked. It uses DebouncingOnClickListener, which filters rapid
 * repeated clicks. Both clicked views are kept in fields so unbind can remove their listeners
 * after nulling the activity's fields. A missing or mistyped id throws during construction.
 */
package com.zallero.daming.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallero.daming.R;
import com.zallero.daming.view.CountDownTimerButton;
import com.hjq.bar.TitleBar;

public class BalancePayPassActivity_ViewBinding implements Unbinder {
  private BalancePayPassActivity target;

  /**
   * This holds the obtain-code button so unbind can remove its click listener.
   */
  private View view7f0900e8;

  /**
   * This holds the submit button. The activity has no field for it, so only this reference can
   * clear its listener.
   */
  private View view7f090098;

  public BalancePayPassActivity_ViewBinding(BalancePayPassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners below call onViewClicked on it.
   */
  public BalancePayPassActivity_ViewBinding(final BalancePayPassActivity target, View source) {
    this.target = target;

    View view;
    target.tbBalancePayPass = Utils.findRequiredViewAsType(source, R.id.tb_balance_pay_pass, "field 'tbBalancePayPass'", TitleBar.class);
    target.etBalancePassPhone = Utils.findRequiredViewAsType(source, R.id.et_balance_pass_phone, "field 'etBalancePassPhone'", EditText.class);
    // The obtain-code view is looked up once as a plain View. It is cast to CountDownTimerButton
    // for the field and reused for the click listener.
    view = Utils.findRequiredView(source, R.id.cdtb_balance_pass_obtain_code, "field 'cdtbBalancePassObtainCode' and method 'onViewClicked'");
    target.cdtbBalancePassObtainCode = Utils.castView(view, R.id.cdtb_balance_pass_obtain_code, "field 'cdtbBalancePassObtainCode'", CountDownTimerButton.class);
    view7f0900e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etBalancePassVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_balance_pass_verification_code, "field 'etBalancePassVerificationCode'", EditText.class);
    target.etBalancePassword = Utils.findRequiredViewAsType(source, R.id.et_balance_password, "field 'etBalancePassword'", EditText.class);
    target.etBalancePayPass = Utils.findRequiredViewAsType(source, R.id.et_balance_pay_pass, "field 'etBalancePayPass'", EditText.class);
    // The submit button is looked up only to attach the click handler, and is not stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.btn_balance_pay_pass_comit, "method 'onViewClicked'");
    view7f090098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BalancePayPassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbBalancePayPass = null;
    target.etBalancePassPhone = null;
    target.cdtbBalancePassObtainCode = null;
    target.etBalancePassVerificationCode = null;
    target.etBalancePassword = null;
    target.etBalancePayPass = null;

    // Removing the listeners stops these views from calling onViewClicked on the activity after
    // unbind.
    view7f0900e8.setOnClickListener(null);
    view7f0900e8 = null;
    view7f090098.setOnClickListener(null);
    view7f090098 = null;
  }
}
