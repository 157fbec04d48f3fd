/*
 * Looks up each view field of ShopCarActivity by id under a root view, casts it to its declared
 * type and stores it on the activity, and unbind nulls the same fields again. The one-argument
 * constructor uses the activity's window decor view as that root. Binding and unbinding are marked
 * for the UI thread, and each binding can be unbound only once.
 */
package com.zallero.daming.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallero.daming.R;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopCarActivity_ViewBinding implements Unbinder {
  /**
   * Set for the life of the binding and nulled by unbind, which is how a second unbind is
   * detected.
   */
  private ShopCarActivity target;

  @UiThread
  public ShopCarActivity_ViewBinding(ShopCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopCarActivity_ViewBinding(ShopCarActivity target, View source) {
    // Each required lookup throws if the id is absent under source or the view is not of the
    // requested class, so the activity's layout must contain every one of these ids.
    this.target = target;

    target.shopCarTitleBar = Utils.findRequiredViewAsType(source, R.id.shop_car_titleBar, "field 'shopCarTitleBar'", TitleBar.class);
    target.elvShoppingCar = Utils.findRequiredViewAsType(source, R.id.elv_shopping_car, "field 'elvShoppingCar'", ExpandableListView.class);
    target.ivShopCarDelete = Utils.findRequiredViewAsType(source, R.id.iv_shop_car_delete, "field 'ivShopCarDelete'", ImageView.class);
    target.ckbxSelectAll = Utils.findRequiredViewAsType(source, R.id.ckbx_select_all, "field 'ckbxSelectAll'", ImageView.class);
    target.tvPriceName = Utils.findRequiredViewAsType(source, R.id.tv_price_name, "field 'tvPriceName'", TextView.class);
    target.tvShopCarPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_car_price, "field 'tvShopCarPrice'", TextView.class);
    target.tvSettlement = Utils.findRequiredViewAsType(source, R.id.tv_settlement, "field 'tvSettlement'", TextView.class);
    target.rlShopCarBottom = Utils.findRequiredViewAsType(source, R.id.rl_shop_car_bottom, "field 'rlShopCarBottom'", LinearLayout.class);
    target.ivShopCarNull = Utils.findRequiredViewAsType(source, R.id.iv_shop_car_null, "field 'ivShopCarNull'", ImageView.class);
    target.tvShopCarNull = Utils.findRequiredViewAsType(source, R.id.tv_shop_car_null, "field 'tvShopCarNull'", TextView.class);
    target.srlShopCart = Utils.findRequiredViewAsType(source, R.id.srl_shop_cart, "field 'srlShopCart'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and cleared before the fields are touched, so a repeated call reaches the
    // IllegalStateException and does not null an already released activity.
    ShopCarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, code in the activity that reads any of these view fields sees null.
    target.shopCarTitleBar = null;
    target.elvShoppingCar = null;
    target.ivShopCarDelete = null;
    target.ckbxSelectAll = null;
    target.tvPriceName = null;
    target.tvShopCarPrice = null;
    target.tvSettlement = null;
    target.rlShopCarBottom = null;
    target.ivShopCarNull = null;
    target.tvShopCarNull = null;
    target.srlShopCart = null;
  }
}
