/*
 * Binds WorkGuideActivity's title bar and XRecyclerView fields to their views by id, and nulls
 * them again on unbind.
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

public class WorkGuideActivity_ViewBinding implements Unbinder {
  private WorkGuideActivity target;

  @UiThread
  public WorkGuideActivity_ViewBinding(WorkGuideActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkGuideActivity_ViewBinding(WorkGuideActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
    // quoted field name appears in that error.
    target.parkNoticePageTitleBar = Utils.findRequiredViewAsType(source, R.id.park_notice_page_titleBar, "field 'parkNoticePageTitleBar'", TitleBar.class);
    target.xrvParkNoticePage = Utils.findRequiredViewAsType(source, R.id.xrv_park_notice_page, "field 'xrvParkNoticePage'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkGuideActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parkNoticePageTitleBar = null;
    target.xrvParkNoticePage = null;
  }
}
