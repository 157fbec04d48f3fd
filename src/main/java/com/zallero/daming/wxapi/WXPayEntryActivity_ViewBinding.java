/*
 * Wires WXPayEntryActivity to its layout. The constructor looks up each required view under
 * source, stores two of them into the target's fields, and attaches debouncing click listeners to
 * the two buttons that forward to target.onViewClicked. It keeps references to those buttons so
 * unbind can detach the listeners and clear the target's fields.
 */
package com.zallero.daming.wxapi;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallero.daming.R;
import com.hjq.bar.TitleBar;

public class WXPayEntryActivity_ViewBinding implements Unbinder {
  private WXPayEntryActivity target;

  private View tvBackView;

  private View tvDataSeeView;

  public WXPayEntryActivity_ViewBinding(WXPayEntryActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public WXPayEntryActivity_ViewBinding(final WXPayEntryActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when the id is not found or has
    // the wrong type.
    target.payResult = Utils.findRequiredViewAsType(source, R.id.pay_result, "field 'payResult'", TextView.class);
    target.wechatPayTitleBar = Utils.findRequiredViewAsType(source, R.id.wechat_pay_titleBar, "field 'wechatPayTitleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_data_see, "method 'onViewClicked'");
    tvDataSeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    WXPayEntryActivity target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payResult = null;
    target.wechatPayTitleBar = null;

    // Removing the listeners stops the buttons from holding a reference to the unbound activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvDataSeeView.setOnClickListener(null);
    tvDataSeeView = null;
  }
}
