/*
 * Binds LoginActivity's phone and password inputs and its login button. Clicks on the login
 * button, the register control and the forgot-password text are routed to onViewClicked. The
 * one-argument constructor looks views up from the window's decor view. The three clicked views
 * are kept in fields so unbind can remove their listeners after nulling the activity's fields; a
 * second unbind throws.
 */
package com.zallero.daming.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallero.daming.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view7f0900c5;

  private View view7f0900d2;

  private View view7f09053b;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etAuthCode = Utils.findRequiredViewAsType(source, R.id.et_authCode, "field 'etAuthCode'", EditText.class);
    // btn_login is both a field and a click target, so it is found once, cast to Button for the
    // field and kept in view7f0900c5 for unbind.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    view7f0900c5 = view;
    // This debounced listener runs before the activity's own isFastClick check, so a rapid second
    // tap can be stopped by either one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_register and tv_forget_pass are bound only for clicks, so their concrete view types are
    // never checked.
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onViewClicked'");
    view7f0900d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pass, "method 'onViewClicked'");
    view7f09053b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etAuthCode = null;
    target.btnLogin = null;

    // The stored views are used here because the activity has no fields for the register and
    // forgot-password controls.
    view7f0900c5.setOnClickListener(null);
    view7f0900c5 = null;
    view7f0900d2.setOnClickListener(null);
    view7f0900d2 = null;
    view7f09053b.setOnClickListener(null);
    view7f09053b = null;
  }
}
