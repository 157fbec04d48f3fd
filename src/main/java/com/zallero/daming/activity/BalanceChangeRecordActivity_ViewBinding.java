/*
 * Binds BalanceChangeRecordActivity's title bar and record list from its layout and nulls them on
 * unbind. The one-argument constructor searches the window's decor view. A missing or mistyped id
 * throws during construction.
 */
package com.zallero.daming.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallero.daming.R;
import com.hjq.bar.TitleBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class BalanceChangeRecordActivity_ViewBinding implements Unbinder {
  private BalanceChangeRecordActivity target;

  public BalanceChangeRecordActivity_ViewBinding(BalanceChangeRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BalanceChangeRecordActivity_ViewBinding(BalanceChangeRecordActivity target, View source) {
    this.target = target;

    target.changeRecordTitleBar = Utils.findRequiredViewAsType(source, R.id.change_record_titleBar, "field 'changeRecordTitleBar'", TitleBar.class);
    target.xrvChangeRecord = Utils.findRequiredViewAsType(source, R.id.xrv_change_record, "field 'xrvChangeRecord'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    // The target is taken and cleared before the fields are reset, so calling unbind twice throws
    // IllegalStateException.
    BalanceChangeRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.changeRecordTitleBar = null;
    target.xrvChangeRecord = null;
  }
}
