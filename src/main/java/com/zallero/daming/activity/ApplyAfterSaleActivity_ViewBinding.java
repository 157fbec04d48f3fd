/*
 * Binds the return-form activity's title bar and two text fields to its fields, and routes taps on
 * the submit view to onViewClicked. It keeps that view so unbind can remove the listener and drop
 * every reference.
 */
package com.zallero.daming.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallero.daming.R;
import com.hjq.bar.TitleBar;

public class ApplyAfterSaleActivity_ViewBinding implements Unbinder {
  private ApplyAfterSaleActivity target;

  /**
   * Held only so unbind can detach the click listener, because the activity has no field for this
   * view.
   */
  private View tvApplySubmission;

  @UiThread
  public ApplyAfterSaleActivity_ViewBinding(ApplyAfterSaleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyAfterSaleActivity_ViewBinding(final ApplyAfterSaleActivity target, View source) {
    this.target = target;

    View view;
    target.applyAfterSaleTitleBar = Utils.findRequiredViewAsType(source, R.id.apply_after_sale_titleBar, "field 'applyAfterSaleTitleBar'", TitleBar.class);
    target.etExpressName = Utils.findRequiredViewAsType(source, R.id.et_express_name, "field 'etExpressName'", EditText.class);
    target.etExpressCode = Utils.findRequiredViewAsType(source, R.id.et_express_code, "field 'etExpressCode'", EditText.class);
    // No type is needed here because only the click is bound. The quoted text names the method in
    // the error raised for a missing id.
    view = Utils.findRequiredView(source, R.id.tv_apply_submission, "method 'onViewClicked'");
    tvApplySubmission = view;
    // The debouncing listener filters rapid repeat taps before it calls onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ApplyAfterSaleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.applyAfterSaleTitleBar = null;
    target.etExpressName = null;
    target.etExpressCode = null;

    // Removing the listener stops a late tap from calling into the activity after its fields were
    // cleared.
    tvApplySubmission.setOnClickListener(null);
    tvApplySubmission = null;
  }
}
