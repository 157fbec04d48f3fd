/*
 * Butter Knife binder for the family-binding screen. It fills the activity's title bar, phone
 * field, code field, countdown button and post button from the given view tree, and sends clicks
 * on the countdown button and the post button to the activity's onViewClicked. The two clickable
 * views are also kept in fields so that unbind can detach their listeners after it clears the
 * activity's references. The binder can be unbound only once.
 */
package com.zallero.daming.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallero.daming.R;
import com.zallero.daming.view.CountDownTimerButton;
import com.hjq.bar.TitleBar;

public class FamilyBindingActivity_ViewBinding implements Unbinder {
  private FamilyBindingActivity target;

  /**
   * The countdown button, kept only so that unbind can remove its click listener.
   */
  private View view7f0900e9;

  /**
   * The post button, kept for the same reason as the countdown button.
   */
  private View view7f0900a8;

  public FamilyBindingActivity_ViewBinding(FamilyBindingActivity target) {
    // The view tree defaults to the window's decor view, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public FamilyBindingActivity_ViewBinding(final FamilyBindingActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarFamilyBinding = Utils.findRequiredViewAsType(source, R.id.titleBar_family_binding, "field 'titleBarFamilyBinding'", TitleBar.class);
    target.etFamilyBindingPhone = Utils.findRequiredViewAsType(source, R.id.et_family_binding_phone, "field 'etFamilyBindingPhone'", EditText.class);
    // findRequiredView throws IllegalStateException with this description if the id is not in the
    // layout. The cast below does the same if the view's type is wrong.
    view = Utils.findRequiredView(source, R.id.cdtb_family_binding_code, "field 'cdtbFamilyBindingCode' and method 'onViewClicked'");
    target.cdtbFamilyBindingCode = Utils.castView(view, R.id.cdtb_family_binding_code, "field 'cdtbFamilyBindingCode'", CountDownTimerButton.class);
    view7f0900e9 = view;
    // DebouncingOnClickListener drops extra clicks that come in quick succession, so one tap gives
    // one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etFamilyBindingVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_family_binding_verification_code, "field 'etFamilyBindingVerificationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_family_binding_post, "field 'btnFamilyBindingPost' and method 'onViewClicked'");
    target.btnFamilyBindingPost = Utils.castView(view, R.id.btn_family_binding_post, "field 'btnFamilyBindingPost'", Button.class);
    view7f0900a8 = view;
    // Same handler as the countdown button; onViewClicked tells the two apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FamilyBindingActivity target = this.target;
    // Nulling target first makes a second unbind fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarFamilyBinding = null;
    target.etFamilyBindingPhone = null;
    target.cdtbFamilyBindingCode = null;
    target.etFamilyBindingVerificationCode = null;
    target.btnFamilyBindingPost = null;

    // Listeners are cleared because each anonymous listener holds a reference to the activity.
    view7f0900e9.setOnClickListener(null);
    view7f0900e9 = null;
    view7f0900a8.setOnClickListener(null);
    view7f0900a8 = null;
  }
}
