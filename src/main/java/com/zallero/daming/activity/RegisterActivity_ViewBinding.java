/*
 * Connects RegisterActivity's title bar, input fields, agreement checkbox and countdown button to
 * layout views. It sends clicks on the register button, the code button and the agreement text to
 * onViewClicked. unbind then nulls every field and detaches each click listener.
 */
package com.zallero.daming.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallero.daming.R;
import com.zallero.daming.view.CountDownTimerButton;
import com.hjq.bar.TitleBar;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View viewBtnRegister;

  private View viewObtainCode;

  private View viewAgreement;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content must already be
   * set.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.registerTitleBar = Utils.findRequiredViewAsType(source, R.id.register_titleBar, "field 'registerTitleBar'", TitleBar.class);
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
    target.etPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'etPass'", EditText.class);
    // The view is found once, cast into the activity's Button field, and also kept here so unbind
    // can detach its listener.
    view = Utils.findRequiredView(source, R.id.btn_register_t, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = Utils.castView(view, R.id.btn_register_t, "field 'btnRegister'", Button.class);
    viewBtnRegister = view;
    // DebouncingOnClickListener drops rapid repeat taps; onViewClicked also rejects taps through
    // isFastClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ckboxAgreement = Utils.findRequiredViewAsType(source, R.id.rbtn_agreement, "field 'ckboxAgreement'", CheckBox.class);
    // The code button serves both as the field the activity uses for its countdown and as a click
    // source.
    view = Utils.findRequiredView(source, R.id.cdtb_obtain_code, "field 'tv_obtain_code' and method 'onViewClicked'");
    target.tv_obtain_code = Utils.castView(view, R.id.cdtb_obtain_code, "field 'tv_obtain_code'", CountDownTimerButton.class);
    viewObtainCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The agreement text has no field in the activity; it is held only here, for clicks.
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onViewClicked'");
    viewAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // Throws on a second call, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields become null, so code that uses them after unbind would fail.
    target.registerTitleBar = null;
    target.etNickname = null;
    target.etPhone = null;
    target.etVerificationCode = null;
    target.etPass = null;
    target.btnRegister = null;
    target.ckboxAgreement = null;
    target.tv_obtain_code = null;

    // Removing the three listeners drops the references their anonymous classes hold to the
    // activity.
    viewBtnRegister.setOnClickListener(null);
    viewBtnRegister = null;
    viewObtainCode.setOnClickListener(null);
    viewObtainCode = null;
    viewAgreement.setOnClickListener(null);
    viewAgreement = null;
  }
}
