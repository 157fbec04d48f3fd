/*
 * Looks up the title bar and list of ShopCardDetailsActivity by id under a root view, by default
 * the window decor view, and nulls both in unbind. A missing id or a view of the wrong class makes
 * the lookup throw.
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

public class ShopCardDetailsActivity_ViewBinding implements Unbinder {
  private ShopCardDetailsActivity target;

  @UiThread
  public ShopCardDetailsActivity_ViewBinding(ShopCardDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopCardDetailsActivity_ViewBinding(ShopCardDetailsActivity target, View source) {
    this.target = target;

    target.payRecordTitleBar = Utils.findRequiredViewAsType(source, R.id.pay_record_titleBar, "field 'payRecordTitleBar'", TitleBar.class);
    target.xrvShopCard = Utils.findRequiredViewAsType(source, R.id.xrv_shop_card, "field 'xrvShopCard'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target before the fields makes a repeated unbind throw the IllegalStateException.
    ShopCardDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payRecordTitleBar = null;
    target.xrvShopCard = null;
  }
}
