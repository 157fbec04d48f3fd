/*
 * Assigns twelve ShopPageActivity view fields from its layout and sends taps on four views to the
 * single onViewClicked method. Those four are the coupon arrow, collection icon, search icon and
 * iv_store_car. The coupon, collection and search views are both stored in fields and given
 * listeners. iv_store_car gets only a listener. unbind nulls every field, detaches all four
 * listeners and refuses a second call.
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
import com.zallero.daming.view.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ShopPageActivity_ViewBinding implements Unbinder {
  private ShopPageActivity target;

  /**
   * These four view references exist only so unbind can detach the click listeners it set.
   */
  private View imgCouponArrowView;

  private View ivShopCollectionView;

  private View ivShopSeachView;

  private View ivStoreCarView;

  /**
   * Looks up every view under the activity's decor view.
   */
  public ShopPageActivity_ViewBinding(ShopPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopPageActivity_ViewBinding(final ShopPageActivity target, View source) {
    this.target = target;

    View view;
    target.ivShopPageBack = Utils.findRequiredViewAsType(source, R.id.img_shop_page_back, "field 'ivShopPageBack'", ImageView.class);
    target.ivShopPageLogo = Utils.findRequiredViewAsType(source, R.id.iv_shop_page_logo, "field 'ivShopPageLogo'", ImageView.class);
    // The view is looked up once, then cast for the field and given a listener. The description
    // names both uses, so an error message for a missing view identifies the field and the method.
    view = Utils.findRequiredView(source, R.id.img_coupon_arrow, "field 'ivShopCoupon' and method 'onViewClicked'");
    target.ivShopCoupon = Utils.castView(view, R.id.img_coupon_arrow, "field 'ivShopCoupon'", ImageView.class);
    imgCouponArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The shop name field is bound to the plain tv_name id, not a shop-page-specific one.
    target.tvShopPageName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvShopPageName'", TextView.class);
    target.tvShopPageAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_page_address, "field 'tvShopPageAddress'", TextView.class);
    target.tvShopPagePhone = Utils.findRequiredViewAsType(source, R.id.tv_shop_page_phone, "field 'tvShopPagePhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_shop_collection, "field 'ivShopCollection' and method 'onViewClicked'");
    target.ivShopCollection = Utils.castView(view, R.id.iv_shop_collection, "field 'ivShopCollection'", ImageView.class);
    ivShopCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout id iv_shop_seach is bound to the field ivShopSearch; the spelling differs between
    // the two and must be kept as is.
    view = Utils.findRequiredView(source, R.id.iv_shop_seach, "field 'ivShopSearch' and method 'onViewClicked'");
    target.ivShopSearch = Utils.castView(view, R.id.iv_shop_seach, "field 'ivShopSearch'", ImageView.class);
    ivShopSeachView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvColumnShopPage = Utils.findRequiredViewAsType(source, R.id.rv_column_shop_page, "field 'rvColumnShopPage'", RecyclerView.class);
    target.xrvGoodsShopPage = Utils.findRequiredViewAsType(source, R.id.xrv_goods_shop_page, "field 'xrvGoodsShopPage'", XRecyclerView.class);
    target.tabTitleShop = Utils.findRequiredViewAsType(source, R.id.tab_title_shop, "field 'tabTitleShop'", TabLayout.class);
    target.viewpagerShop = Utils.findRequiredViewAsType(source, R.id.viewpager_shop, "field 'viewpagerShop'", NoScrollViewPager.class);
    // This view has no field on the activity. It is kept only in ivStoreCarView so its listener
    // can be removed.
    view = Utils.findRequiredView(source, R.id.iv_store_car, "method 'onViewClicked'");
    ivStoreCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopPageActivity target = this.target;
    // Clearing target first makes any later unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShopPageBack = null;
    target.ivShopPageLogo = null;
    target.ivShopCoupon = null;
    target.tvShopPageName = null;
    target.tvShopPageAddress = null;
    target.tvShopPagePhone = null;
    target.ivShopCollection = null;
    target.ivShopSearch = null;
    target.rvColumnShopPage = null;
    target.xrvGoodsShopPage = null;
    target.tabTitleShop = null;
    target.viewpagerShop = null;

    // Each listener set in the constructor is removed, then its view reference is dropped.
    imgCouponArrowView.setOnClickListener(null);
    imgCouponArrowView = null;
    ivShopCollectionView.setOnClickListener(null);
    ivShopCollectionView = null;
    ivShopSeachView.setOnClickListener(null);
    ivShopSeachView = null;
    ivStoreCarView.setOnClickListener(null);
    ivStoreCarView = null;
  }
}
