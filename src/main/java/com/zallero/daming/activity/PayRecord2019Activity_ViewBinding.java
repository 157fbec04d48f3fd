/*
 * Looks up PayRecord2019Activity's title bar and record list by id under a source view, throwing
 * if either is missing or of the wrong type, and clears both fields on unbind, which may run only
 * once.
 */
package com.zallero.daming.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallero.daming.R;
import com.hjq.bar.TitleBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class PayRecord2019Activity_ViewBinding implements Unbinder {
  private PayRecord2019Activity target;

  public PayRecord2019Activity_ViewBinding(PayRecord2019Activity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PayRecord2019Activity_ViewBinding(PayRecord2019Activity target, View source) {
    this.target = target;

    target.pay_record_titleBar = Utils.findRequiredViewAsType(source, R.id.pay_record_titleBar, "field 'pay_record_titleBar'", TitleBar.class);
    target.xrvParkNoticePage = Utils.findRequiredViewAsType(source, R.id.xrv_park_notice_page, "field 'xrvParkNoticePage'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    PayRecord2019Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pay_record_titleBar = null;
    target.xrvParkNoticePage = null;
  }
}
