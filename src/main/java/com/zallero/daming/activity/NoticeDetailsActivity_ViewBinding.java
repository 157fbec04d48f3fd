/*
 * Binds the notice screen's title bar and web view to their fields. unbind sets both to null and
 * may be called only once.
 */
package com.zallero.daming.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallero.daming.R;
import com.zallero.daming.view.CustomWebView;
import com.hjq.bar.TitleBar;

public class NoticeDetailsActivity_ViewBinding implements Unbinder {
  private NoticeDetailsActivity target;

  @UiThread
  public NoticeDetailsActivity_ViewBinding(NoticeDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeDetailsActivity_ViewBinding(NoticeDetailsActivity target, View source) {
    this.target = target;

    // Throws if either view is missing from the layout or has an unexpected type.
    target.noticeDetailsTitleBar = Utils.findRequiredViewAsType(source, R.id.notice_details_titleBar, "field 'noticeDetailsTitleBar'", TitleBar.class);
    target.webviewNoticeDetails = Utils.findRequiredViewAsType(source, R.id.webview_notice_details, "field 'webviewNoticeDetails'", CustomWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeDetailsActivity target = this.target;
    // Guards against a second unbind after the target reference was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noticeDetailsTitleBar = null;
    target.webviewNoticeDetails = null;
  }
}
