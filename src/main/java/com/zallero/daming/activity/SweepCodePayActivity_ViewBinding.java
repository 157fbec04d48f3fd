/*
 * Binds SweepCodePayActivity's three view fields by id and passes submit-button clicks to
 * onViewClicked. A DebouncingOnClickListener sits in between and ignores clicks that come in quick
 * succession. Lookups throw if a required view is missing or has another type. unbind clears the
 * target first, so a second call throws IllegalStateException, and then nulls the fields and
 * removes the click listener.
 */
package com.zallero.daming.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallero.daming.R;
import com.hjq.bar.TitleBar;

public class SweepCodePayActivity_ViewBinding implements Unbinder {
  private SweepCodePayActivity target;

  /**
   * Holds the submit button so unbind can remove its click listener later.
   */
  private View view7f0900db;

  @UiThread
  public SweepCodePayActivity_ViewBinding(SweepCodePayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SweepCodePayActivity_ViewBinding(final SweepCodePayActivity target, View source) {
    this.target = target;

    View view;
    target.sweepCodePayTitleBar = Utils.findRequiredViewAsType(source, R.id.sweep_code_pay_titleBar, "field 'sweepCodePayTitleBar'", TitleBar.class);
    target.etSweepCodePayNum = Utils.findRequiredViewAsType(source, R.id.et_sweep_code_pay_num, "field 'etSweepCodePayNum'", EditText.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sweep_code_pay_comit, "method 'onViewClicked'");
    view7f0900db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SweepCodePayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sweepCodePayTitleBar = null;
    target.etSweepCodePayNum = null;
    target.tvShopName = null;

    // Clearing the listener means the button no longer refers to the activity through the
    // anonymous click handler.
    view7f0900db.setOnClickListener(null);
    view7f0900db = null;
  }
}
