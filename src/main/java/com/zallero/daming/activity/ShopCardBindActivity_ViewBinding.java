/*
 * Looks up the two input fields, the bind button, the title bar and the list of
 * ShopCardBindActivity by id under a root view, casts each one to its declared type, and nulls
 * them again in unbind. The one-argument constructor uses the window decor view as that root, and
 * a missing id or a view of the wrong class makes the lookup throw.
 */
package com.zallero.daming.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallero.daming.R;
import com.hjq.bar.TitleBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ShopCardBindActivity_ViewBinding implements Unbinder {
  private ShopCardBindActivity target;

  @UiThread
  public ShopCardBindActivity_ViewBinding(ShopCardBindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopCardBindActivity_ViewBinding(ShopCardBindActivity target, View source) {
    this.target = target;

    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", AppCompatEditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", AppCompatEditText.class);
    target.tvBing = Utils.findRequiredViewAsType(source, R.id.tv_bing, "field 'tvBing'", AppCompatTextView.class);
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", TitleBar.class);
    target.xrvShopCard = Utils.findRequiredViewAsType(source, R.id.xrv_shop_card, "field 'xrvShopCard'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second unbind throw and not run again.
    ShopCardBindActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null for any code that still reads them.
    target.etNumber = null;
    target.etPwd = null;
    target.tvBing = null;
    target.topView = null;
    target.xrvShopCard = null;
  }
}
