/*
 * Binds QuickPhoneActivity's title bar and XRecyclerView fields to views in its layout and clears
 * them on unbind. Each view is required, so a missing id or a mismatched type fails at bind time,
 * and unbinding twice throws.
 */
package com.zallero.daming.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallero.daming.R;
import com.hjq.bar.TitleBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class QuickPhoneActivity_ViewBinding implements Unbinder {
  private QuickPhoneActivity target;

  public QuickPhoneActivity_ViewBinding(QuickPhoneActivity target) {
    // Searches the whole window from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public QuickPhoneActivity_ViewBinding(QuickPhoneActivity target, View source) {
    this.target = target;

    target.quick_phone_titleBar = Utils.findRequiredViewAsType(source, R.id.quick_phone_titleBar, "field 'quick_phone_titleBar'", TitleBar.class);
    target.xrvQuickPhone = Utils.findRequiredViewAsType(source, R.id.xrv_quick_phone, "field 'xrvQuickPhone'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    QuickPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.quick_phone_titleBar = null;
    target.xrvQuickPhone = null;
  }
}
