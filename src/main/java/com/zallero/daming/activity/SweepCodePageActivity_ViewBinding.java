/*
 * Binds SweepCodePageActivity's title bar and ZXingView fields by id, searching the decor view
 * when only the activity is given. It throws if a required view is missing or has the wrong type.
 * unbind clears the target first, so a second call throws IllegalStateException, and then nulls
 * both fields.
 */
package com.zallero.daming.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.zallero.daming.R;
import com.hjq.bar.TitleBar;

public class SweepCodePageActivity_ViewBinding implements Unbinder {
  private SweepCodePageActivity target;

  @UiThread
  public SweepCodePageActivity_ViewBinding(SweepCodePageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SweepCodePageActivity_ViewBinding(SweepCodePageActivity target, View source) {
    this.target = target;

    target.titleBarZxingCode = Utils.findRequiredViewAsType(source, R.id.titleBar_zxing_code, "field 'titleBarZxingCode'", TitleBar.class);
    target.mZXingView = Utils.findRequiredViewAsType(source, R.id.zxingview, "field 'mZXingView'", ZXingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SweepCodePageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarZxingCode = null;
    target.mZXingView = null;
  }
}
