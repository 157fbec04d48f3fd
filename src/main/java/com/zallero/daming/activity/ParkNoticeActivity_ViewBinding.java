/*
 * Binds ParkNoticeActivity's title bar and notice list from the layout into the fields its setup
 * code uses, and nulls them on unbind.
 */
package com.zallero.daming.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallero.daming.R;
import com.hjq.bar.TitleBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ParkNoticeActivity_ViewBinding implements Unbinder {
  private ParkNoticeActivity target;

  /**
   * The decor view is the lookup root, so setContentView must have run first.
   */
  @UiThread
  public ParkNoticeActivity_ViewBinding(ParkNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParkNoticeActivity_ViewBinding(ParkNoticeActivity target, View source) {
    this.target = target;

    // Throws, naming the field, if either id is missing or the view has the wrong class.
    target.parkNoticePageTitleBar = Utils.findRequiredViewAsType(source, R.id.park_notice_page_titleBar, "field 'parkNoticePageTitleBar'", TitleBar.class);
    target.xrvParkNoticePage = Utils.findRequiredViewAsType(source, R.id.xrv_park_notice_page, "field 'xrvParkNoticePage'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParkNoticeActivity target = this.target;
    // Guards against a second unbind after the target reference was dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parkNoticePageTitleBar = null;
    target.xrvParkNoticePage = null;
  }
}
