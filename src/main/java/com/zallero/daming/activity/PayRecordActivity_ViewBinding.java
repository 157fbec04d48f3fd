/*
 * Finds the title bar and the receipt list of PayRecordActivity by id, stores them in its fields,
 * and clears those fields again on unbind.
 */
package com.zallero.daming.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallero.daming.R;
import com.hjq.bar.TitleBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class PayRecordActivity_ViewBinding implements Unbinder {
  private PayRecordActivity target;

  public PayRecordActivity_ViewBinding(PayRecordActivity target) {
    // Searches from the window's decor view, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  public PayRecordActivity_ViewBinding(PayRecordActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.pay_record_titleBar = Utils.findRequiredViewAsType(source, R.id.pay_record_titleBar, "field 'pay_record_titleBar'", TitleBar.class);
    target.xrvParkNoticePage = Utils.findRequiredViewAsType(source, R.id.xrv_park_notice_page, "field 'xrvParkNoticePage'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    PayRecordActivity target = this.target;
    // unbind works only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pay_record_titleBar = null;
    target.xrvParkNoticePage = null;
  }
}
