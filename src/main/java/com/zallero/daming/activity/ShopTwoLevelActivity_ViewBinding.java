/*
 * Assigns six ShopTwoLevelActivity view fields from its layout, among them the title bar, column
 * list, goods list and empty-data layout. It also sends taps on the iv_car_shop_two_level and
 * iv_search_shop_two_level views to onViewClicked. unbind nulls the fields, detaches both
 * listeners and may be called only once.
 */
package com.zallero.daming.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallero.daming.R;
import com.hjq.bar.TitleBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ShopTwoLevelActivity_ViewBinding implements Unbinder {
  private ShopTwoLevelActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View ivCarShopTwoLevelView;

  private View ivSearchShopTwoLevelView;

  /**
   * Binds against the activity window's decor view.
   */
  public ShopTwoLevelActivity_ViewBinding(ShopTwoLevelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopTwoLevelActivity_ViewBinding(final ShopTwoLevelActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has a different type, so the layout must
    // contain all six views.
    target.titleBarShopTwoLevel = Utils.findRequiredViewAsType(source, R.id.titleBar_shop_two_level, "field 'titleBarShopTwoLevel'", TitleBar.class);
    target.rvColumnShopTwoLevel = Utils.findRequiredViewAsType(source, R.id.rv_column_shop_two_level, "field 'rvColumnShopTwoLevel'", RecyclerView.class);
    target.ivShopTwoLevel = Utils.findRequiredViewAsType(source, R.id.iv_shop_two_level, "field 'ivShopTwoLevel'", ImageView.class);
    target.llShopLayout = Utils.findRequiredViewAsType(source, R.id.ll_shop_layout, "field 'llShopLayout'", LinearLayout.class);
    target.xrvGoodsShopTwoLevel = Utils.findRequiredViewAsType(source, R.id.xrv_goods_shop_two_level, "field 'xrvGoodsShopTwoLevel'", XRecyclerView.class);
    target.llDataNullLayout = Utils.findRequiredViewAsType(source, R.id.ll_data_null_layout, "field 'llDataNullLayout'", LinearLayout.class);
    // These clickable views are not stored on the activity; they are reached only through
    // onViewClicked's view argument.
    view = Utils.findRequiredView(source, R.id.iv_car_shop_two_level, "method 'onViewClicked'");
    ivCarShopTwoLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search_shop_two_level, "method 'onViewClicked'");
    ivSearchShopTwoLevelView = view;
    // The debouncing listener ignores rapid repeat taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopTwoLevelActivity target = this.target;
    // A repeated unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarShopTwoLevel = null;
    target.rvColumnShopTwoLevel = null;
    target.ivShopTwoLevel = null;
    target.llShopLayout = null;
    target.xrvGoodsShopTwoLevel = null;
    target.llDataNullLayout = null;

    // Listeners are cleared before the references are dropped, so the views no longer call back
    // into the activity.
    ivCarShopTwoLevelView.setOnClickListener(null);
    ivCarShopTwoLevelView = null;
    ivSearchShopTwoLevelView.setOnClickListener(null);
    ivSearchShopTwoLevelView = null;
  }
}
