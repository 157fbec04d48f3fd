/*
 * Binds the six views of GroupProductsActivity's layout to its annotated fields and clears them
 * again. Construction looks up each view by id under a root view and stores it in the activity.
 * unbind sets those fields back to null and may be called only once.
 */
package com.zallero.daming.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallero.daming.R;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GroupProductsActivity_ViewBinding implements Unbinder {
  private GroupProductsActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  @UiThread
  public GroupProductsActivity_ViewBinding(GroupProductsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupProductsActivity_ViewBinding(GroupProductsActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view is not of the given class, and the quoted
    // text names the field in that error.
    target.titleBarGroupProducts = Utils.findRequiredViewAsType(source, R.id.titleBar_group_products, "field 'titleBarGroupProducts'", TitleBar.class);
    target.tvGroupShopConduct = Utils.findRequiredViewAsType(source, R.id.tv_group_shop_conduct, "field 'tvGroupShopConduct'", TextView.class);
    target.rvColumnShopGroupProducts = Utils.findRequiredViewAsType(source, R.id.rv_column_shop_group_products, "field 'rvColumnShopGroupProducts'", RecyclerView.class);
    target.ivShopGroupProducts = Utils.findRequiredViewAsType(source, R.id.iv_shop_group_products, "field 'ivShopGroupProducts'", ImageView.class);
    target.rvGoodsShopGroupProducts = Utils.findRequiredViewAsType(source, R.id.rv_goods_shop_group_products, "field 'rvGoodsShopGroupProducts'", RecyclerView.class);
    target.smProduct = Utils.findRequiredViewAsType(source, R.id.sm_product, "field 'smProduct'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupProductsActivity target = this.target;
    // A second unbind throws, because target is cleared here before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarGroupProducts = null;
    target.tvGroupShopConduct = null;
    target.rvColumnShopGroupProducts = null;
    target.ivShopGroupProducts = null;
    target.rvGoodsShopGroupProducts = null;
    target.smProduct = null;
  }
}
