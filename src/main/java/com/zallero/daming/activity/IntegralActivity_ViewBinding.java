/*
 * Binds IntegralActivity's title bar and list fields by resource id from a root view, and unbind
 * clears them once. With no click bindings, unbind only nulls the two fields and drops the target.
 */
package com.zallero.daming.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallero.daming.R;
import com.hjq.bar.TitleBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class IntegralActivity_ViewBinding implements Unbinder {
  private IntegralActivity target;

  /**
   * The root is the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public IntegralActivity_ViewBinding(IntegralActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IntegralActivity_ViewBinding(IntegralActivity target, View source) {
    this.target = target;

    // Both lookups throw if the id is missing or the view is of another type, so the layout must
    // contain these two ids.
    target.payRecordTitleBar = Utils.findRequiredViewAsType(source, R.id.pay_record_titleBar, "field 'payRecordTitleBar'", TitleBar.class);
    target.xrvIntegral = Utils.findRequiredViewAsType(source, R.id.xrv_integral, "field 'xrvIntegral'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    IntegralActivity target = this.target;
    // A second unbind throws here, because the target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payRecordTitleBar = null;
    target.xrvIntegral = null;
  }
}
