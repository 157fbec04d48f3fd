/*
 * Binds BalanceActivity's title bar, record list and balance TextView from its layout, and clears
 * all three on unbind. The one-argument constructor uses the window's decor view as the root. Each
 * lookup throws if its id is missing or has the wrong type.
 */
package com.zallero.daming.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallero.daming.R;
import com.hjq.bar.TitleBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class BalanceActivity_ViewBinding implements Unbinder {
  private BalanceActivity target;

  public BalanceActivity_ViewBinding(BalanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BalanceActivity_ViewBinding(BalanceActivity target, View source) {
    this.target = target;

    target.changeRecordTitleBar = Utils.findRequiredViewAsType(source, R.id.change_record_titleBar, "field 'changeRecordTitleBar'", TitleBar.class);
    target.xrvChangeRecord = Utils.findRequiredViewAsType(source, R.id.xrv_change_record, "field 'xrvChangeRecord'", XRecyclerView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_balance_money, "field 'mTvMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is captured and nulled first, so a repeated unbind fails fast with
    // IllegalStateException instead of touching the fields again.
    BalanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.changeRecordTitleBar = null;
    target.xrvChangeRecord = null;
    target.mTvMoney = null;
  }
}
