/*
 * Wires the views of a product details screen into fields of ProductsDetailsActivity, routes
 * clicks on eleven of those views to the activity's single onViewClicked method, and later undoes
 * that wiring. The constructor finds each view by resource id under one root view and casts it to
 * the field's declared type. For each clickable view it installs a debouncing listener and keeps
 * the view in a private field. unbind may run only once after construction: it nulls every
 * activity field set here, detaches each stored listener and drops the activity, so the views and
 * this binding stop holding the activity.
 */
package com.zallero.daming.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallero.daming.R;
import com.zallero.daming.view.CountDownTimerView;
import com.zallero.daming.view.CustomWebView;
import com.youth.banner.Banner;

/**
 * Holds what unbind needs to reverse the constructor: the bound activity and the views that
 * received click listeners. The activity fields themselves are reached through target.
 */
public class ProductsDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set on construction and cleared by unbind; a null value here marks the bindings as already
   * cleared.
   */
  private ProductsDetailsActivity target;

  /**
   * Each field of this type keeps one clickable view only so unbind can remove its listener. Views
   * that are bound without a click handler are not kept here.
   */
  private View view7f090535;

  private View view7f0904f9;

  private View view7f0903a4;

  private View view7f090377;

  private View view7f0903a5;

  private View view7f0904eb;

  private View view7f0902b1;

  private View view7f0900b7;

  private View view7f0900ca;

  private View view7f09029d;

  private View view7f0901e6;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * activity window. The activity's window must therefore already hold its content when this runs.
   */
  public ProductsDetailsActivity_ViewBinding(ProductsDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root so lookups can be limited to one subtree. Every lookup below is
   * required: ButterKnife's Utils throws if an id is missing under source or if the view is not of
   * the requested type.
   */
  public ProductsDetailsActivity_ViewBinding(final ProductsDetailsActivity target, View source) {
    // Stored before any lookup so that unbind always has the activity to clear, even though the
    // fields are filled in later.
    this.target = target;

    // Reused as scratch for each clickable view: it is found once, cast into the activity field,
    // saved for unbind and then given its listener.
    View view;
    // The quoted text names the field and is used only in the error message when the lookup or the
    // cast fails.
    target.bannerProductsDetails = Utils.findRequiredViewAsType(source, R.id.banner_products_details, "field 'bannerProductsDetails'", Banner.class);
    target.tvProductsDetailsName = Utils.findRequiredViewAsType(source, R.id.tv_products_details_name, "field 'tvProductsDetailsName'", TextView.class);
    target.rbtnProductsDetailsShare = Utils.findRequiredViewAsType(source, R.id.rbtn_products_details_share, "field 'rbtnProductsDetailsShare'", RadioButton.class);
    target.tvChoicePrice = Utils.findRequiredViewAsType(source, R.id.tv_choice_price, "field 'tvChoicePrice'", TextView.class);
    target.ivChoicePrice = Utils.findRequiredViewAsType(source, R.id.iv_choice_price, "field 'ivChoicePrice'", ImageView.class);
    target.tvGoodsEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_goods_evaluate, "field 'tvGoodsEvaluate'", TextView.class);
    target.ivGoodsEvaluate = Utils.findRequiredViewAsType(source, R.id.iv_goods_evaluate, "field 'ivGoodsEvaluate'", ImageView.class);
    target.ivShopLogo = Utils.findRequiredViewAsType(source, R.id.iv_shop_logo, "field 'ivShopLogo'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    // The message names both the field and the click method, because this view serves both
    // purposes.
    view = Utils.findRequiredView(source, R.id.tv_enter_shop, "field 'tvEnterShop' and method 'onViewClicked'");
    target.tvEnterShop = Utils.castView(view, R.id.tv_enter_shop, "field 'tvEnterShop'", TextView.class);
    view7f090535 = view;
    // DebouncingOnClickListener filters rapid repeat clicks and forwards the accepted ones to
    // doClick. The anonymous class captures target, which is why unbind must detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eleven listeners call the same method, so onViewClicked has to tell the views apart
        // by the View it receives, for example by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_goods, "field 'tvAllGoods' and method 'onViewClicked'");
    target.tvAllGoods = Utils.castView(view, R.id.tv_all_goods, "field 'tvAllGoods'", TextView.class);
    view7f0904f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbtn_shop, "field 'rbtnShop' and method 'onViewClicked'");
    target.rbtnShop = Utils.castView(view, R.id.rbtn_shop, "field 'rbtnShop'", RadioButton.class);
    view7f0903a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbtn_collection, "field 'rbtnCollection' and method 'onViewClicked'");
    target.rbtnCollection = Utils.castView(view, R.id.rbtn_collection, "field 'rbtnCollection'", RadioButton.class);
    view7f090377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbtn_shop_car, "field 'rbtnShopCar' and method 'onViewClicked'");
    target.rbtnShopCar = Utils.castView(view, R.id.rbtn_shop_car, "field 'rbtnShopCar'", RadioButton.class);
    view7f0903a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The activity's html_text_goods field must accept a CustomWebView, because the cast is made
    // to that class.
    target.html_text_goods = Utils.findRequiredViewAsType(source, R.id.webview_goods, "field 'html_text_goods'", CustomWebView.class);
    target.tvProductsDetailsPrice = Utils.findRequiredViewAsType(source, R.id.tv_products_details_price, "field 'tvProductsDetailsPrice'", TextView.class);
    target.tvProductsDetailsStock = Utils.findRequiredViewAsType(source, R.id.tv_products_details_stock, "field 'tvProductsDetailsStock'", TextView.class);
    target.tvProductsDetailsSellNum = Utils.findRequiredViewAsType(source, R.id.tv_products_details_sell_num, "field 'tvProductsDetailsSellNum'", TextView.class);
    target.tvProductsDetailsIntegral = Utils.findRequiredViewAsType(source, R.id.tv_products_details_integral, "field 'tvProductsDetailsIntegral'", TextView.class);
    // Cast to RelativeLayout whatever the field's name suggests, so a layout that declares a
    // different container type for this id would fail here.
    target.llShopDetailsLayout = Utils.findRequiredViewAsType(source, R.id.ll_shop_details_layout, "field 'llShopDetailsLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_advance_products_buy, "field 'tvAdvanceProductsBuy' and method 'onViewClicked'");
    target.tvAdvanceProductsBuy = Utils.castView(view, R.id.tv_advance_products_buy, "field 'tvAdvanceProductsBuy'", TextView.class);
    view7f0904eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAdvanceProductsPrice = Utils.findRequiredViewAsType(source, R.id.tv_advance_products_price, "field 'tvAdvanceProductsPrice'", TextView.class);
    target.tvAdvanceProductsThinkBuyNum = Utils.findRequiredViewAsType(source, R.id.tv_advance_products_think_buy_num, "field 'tvAdvanceProductsThinkBuyNum'", TextView.class);
    target.tvAdvanceProductsOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_advance_products_original_price, "field 'tvAdvanceProductsOriginalPrice'", TextView.class);
    target.tvAdvanceProductsGrantTime = Utils.findRequiredViewAsType(source, R.id.tv_advance_products_grant_time, "field 'tvAdvanceProductsGrantTime'", TextView.class);
    target.tvAdvanceProductsType = Utils.findRequiredViewAsType(source, R.id.tv_advance_products_type, "field 'tvAdvanceProductsType'", TextView.class);
    target.tvAdvanceProductsCahr = Utils.findRequiredViewAsType(source, R.id.tv_advance_products_cahr, "field 'tvAdvanceProductsCahr'", TextView.class);
    target.tvAssembleProductsTime = Utils.findRequiredViewAsType(source, R.id.tv_assemble_products_time, "field 'tvAssembleProductsTime'", TextView.class);
    // Bound as the custom CountDownTimerView; any timer behaviour belongs to that class, not to
    // this binding.
    target.tvAdvanceProductsTypeTime = Utils.findRequiredViewAsType(source, R.id.tv_advance_products_type_time, "field 'tvAdvanceProductsTypeTime'", CountDownTimerView.class);
    target.rlAdvanceSellLayout = Utils.findRequiredViewAsType(source, R.id.rl_advance_sell_layout, "field 'rlAdvanceSellLayout'", RelativeLayout.class);
    // The two bottom buttons use the same pattern as the other clickable views: field, stored
    // view, then listener.
    view = Utils.findRequiredView(source, R.id.btn_join_shop_car, "field 'btnJoinShopCar' and method 'onViewClicked'");
    target.btnJoinShopCar = Utils.castView(view, R.id.btn_join_shop_car, "field 'btnJoinShopCar'", Button.class);
    view7f0900b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_place_order, "field 'btnPlaceOrder' and method 'onViewClicked'");
    target.btnPlaceOrder = Utils.castView(view, R.id.btn_place_order, "field 'btnPlaceOrder'", Button.class);
    view7f0900ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llProductsDetailsBottom = Utils.findRequiredViewAsType(source, R.id.ll_products_details_bottom, "field 'llProductsDetailsBottom'", LinearLayout.class);
    // Clicks on the whole choice-price row reach the activity, not only clicks on its text and
    // icon children.
    view = Utils.findRequiredView(source, R.id.ll_choice_price_layout, "field 'llChoicePriceLayout' and method 'onViewClicked'");
    target.llChoicePriceLayout = Utils.castView(view, R.id.ll_choice_price_layout, "field 'llChoicePriceLayout'", LinearLayout.class);
    view7f09029d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_goods_evaluate_layout, "field 'llGoodsEvaluateLayout' and method 'onViewClicked'");
    target.llGoodsEvaluateLayout = Utils.castView(view, R.id.ll_goods_evaluate_layout, "field 'llGoodsEvaluateLayout'", LinearLayout.class);
    view7f0902b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvProductsDetailsPaymentNum = Utils.findRequiredViewAsType(source, R.id.tv_products_details_payment_num, "field 'tvProductsDetailsPaymentNum'", TextView.class);
    // Only a listener is bound for iv_details_back; the activity has no field for it, so the
    // stored view below is the only reference kept.
    view = Utils.findRequiredView(source, R.id.iv_details_back, "method 'onViewClicked'");
    // Keeping the view is what lets unbind detach this listener, since no activity field holds it.
    view7f0901e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must be called no more than once; a second call finds target null and throws.
   */
  @Override
  public void unbind() {
    ProductsDetailsActivity target = this.target;
    // Guards against a double unbind, which would otherwise reach the null view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so an exception in the steps below still
    // leaves the binding marked as cleared.
    this.target = null;

    // Nulls each of the 36 activity fields that the constructor set, so the activity stops
    // pointing at views of this layout.
    target.bannerProductsDetails = null;
    target.tvProductsDetailsName = null;
    target.rbtnProductsDetailsShare = null;
    target.tvChoicePrice = null;
    target.ivChoicePrice = null;
    target.tvGoodsEvaluate = null;
    target.ivGoodsEvaluate = null;
    target.ivShopLogo = null;
    target.tvShopName = null;
    target.tvEnterShop = null;
    target.tvAllGoods = null;
    target.rbtnShop = null;
    target.rbtnCollection = null;
    target.rbtnShopCar = null;
    target.html_text_goods = null;
    target.tvProductsDetailsPrice = null;
    target.tvProductsDetailsStock = null;
    target.tvProductsDetailsSellNum = null;
    target.tvProductsDetailsIntegral = null;
    target.llShopDetailsLayout = null;
    target.tvAdvanceProductsBuy = null;
    target.tvAdvanceProductsPrice = null;
    target.tvAdvanceProductsThinkBuyNum = null;
    target.tvAdvanceProductsOriginalPrice = null;
    target.tvAdvanceProductsGrantTime = null;
    target.tvAdvanceProductsType = null;
    target.tvAdvanceProductsCahr = null;
    target.tvAssembleProductsTime = null;
    target.tvAdvanceProductsTypeTime = null;
    target.rlAdvanceSellLayout = null;
    target.btnJoinShopCar = null;
    target.btnPlaceOrder = null;
    target.llProductsDetailsBottom = null;
    target.llChoicePriceLayout = null;
    target.llGoodsEvaluateLayout = null;
    target.tvProductsDetailsPaymentNum = null;

    // Detaching each listener breaks the link from the view back to the activity that the
    // anonymous listener held. Nulling the field afterwards drops this binding's own reference to
    // the view.
    view7f090535.setOnClickListener(null);
    view7f090535 = null;
    view7f0904f9.setOnClickListener(null);
    view7f0904f9 = null;
    view7f0903a4.setOnClickListener(null);
    view7f0903a4 = null;
    view7f090377.setOnClickListener(null);
    view7f090377 = null;
    view7f0903a5.setOnClickListener(null);
    view7f0903a5 = null;
    view7f0904eb.setOnClickListener(null);
    view7f0904eb = null;
    view7f0900b7.setOnClickListener(null);
    view7f0900b7 = null;
    view7f0900ca.setOnClickListener(null);
    view7f0900ca = null;
    view7f09029d.setOnClickListener(null);
    view7f09029d = null;
    view7f0902b1.setOnClickListener(null);
    view7f0902b1 = null;
    // The back view is detached last, so it follows the same rule as the others even though it has
    // no field in the activity.
    view7f0901e6.setOnClickListener(null);
    view7f0901e6 = null;
  }
}
