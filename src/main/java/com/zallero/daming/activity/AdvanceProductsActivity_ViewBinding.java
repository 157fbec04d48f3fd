/*
 * Binds AdvanceProductsActivity's annotated fields to views found under a root view, and wires the
 * tvAdvanceShopConduct click to onViewClicked. The constructor fills every field. unbind clears
 * them and removes the click listener. unbind works once; a second call throws.
 */
package com.zallero.daming.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallero.daming.R;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AdvanceProductsActivity_ViewBinding implements Unbinder {
  private AdvanceProductsActivity target;

  private View tvAdvanceShopConductView;

  public AdvanceProductsActivity_ViewBinding(AdvanceProductsActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public AdvanceProductsActivity_ViewBinding(final AdvanceProductsActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarAdvanceProducts = Utils.findRequiredViewAsType(source, R.id.titleBar_advance_products, "field 'titleBarAdvanceProducts'", TitleBar.class);
    target.ivShopAdvanceProducts = Utils.findRequiredViewAsType(source, R.id.iv_shop_advance_products, "field 'ivShopAdvanceProducts'", ImageView.class);
    target.rvGoodsShopAdvanceProducts = Utils.findRequiredViewAsType(source, R.id.rv_goods_shop_advance_products, "field 'rvGoodsShopAdvanceProducts'", RecyclerView.class);
    target.rvColumnShopAdvanceProducts = Utils.findRequiredViewAsType(source, R.id.rv_column_shop_advance_products, "field 'rvColumnShopAdvanceProducts'", RecyclerView.class);
    // This view carries both a field and a click method, so it is looked up once as a plain View,
    // kept for unbind, and cast separately.
    view = Utils.findRequiredView(source, R.id.tv_advance_shop_conduct, "field 'tvAdvanceShopConduct' and method 'onViewClicked'");
    target.tvAdvanceShopConduct = Utils.castView(view, R.id.tv_advance_shop_conduct, "field 'tvAdvanceShopConduct'", TextView.class);
    tvAdvanceShopConductView = view;
    // The debouncing listener ignores a click that arrives too soon after the previous one, then
    // forwards it to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.smProduct = Utils.findRequiredViewAsType(source, R.id.sm_product, "field 'smProduct'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AdvanceProductsActivity target = this.target;
    // Clearing target first makes a second unbind call fail here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarAdvanceProducts = null;
    target.ivShopAdvanceProducts = null;
    target.rvGoodsShopAdvanceProducts = null;
    target.rvColumnShopAdvanceProducts = null;
    target.tvAdvanceShopConduct = null;
    target.smProduct = null;

    // Removing the listener stops the view from keeping a reference to the activity after unbind.
    tvAdvanceShopConductView.setOnClickListener(null);
    tvAdvanceShopConductView = null;
  }
}
