/*
 * Binds the views of a service-details layout into fields of ServiceDetailsActivity and sends
 * clicks on eleven of them to the activity's single onViewClicked method. The two-argument
 * constructor looks up each view by resource id under a source view, casts it to the field's
 * declared type, and attaches a debouncing click listener where a handler is bound. The
 * one-argument constructor uses the activity window's decor view as that source. Each view that
 * gets a listener is also kept in a field of this binder, so unbind can detach it later. unbind
 * clears every bound activity field and every stored view, and works only once per binder.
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

public class ServiceDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in. It stays non-null from construction until the first
     * unbind, and unbind uses it as the marker that bindings are still live.
     */
    private ServiceDetailsActivity target;

    /**
     * This field and the ten like it below hold each view that got a click listener. They are the
     * binder's only references to those views, and unbind needs them to remove the listeners.
     */
    private View view7f090535;

    private View view7f0904f9;

    private View view7f0903a4;

    private View view7f090377;

    private View view7f0903a5;

    private View view7f0904eb;

    private View view7f0900b7;

    private View view7f0900ca;

    private View view7f0902b1;

    private View view7f0901e6;

    private View view7f09029d;

    /**
     * Looks views up in the whole window, so it must run after the activity's content view is set;
     * otherwise the required lookups below find nothing and throw.
     */
    public ServiceDetailsActivity_ViewBinding(ServiceDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Fills the activity's fields in one pass, in layout-id order, and wires clicks as it goes. If
     * any required id is missing or has the wrong type, it throws partway through, and the fields
     * already set remain set on the target.
     */
    public ServiceDetailsActivity_ViewBinding(final ServiceDetailsActivity target, View source) {
        this.target = target;

        // Scratch reference reused by every click-bound lookup. It is needed so the same view can
        // be cast into a field, stored in a binder field and given a listener.
        View view;
        // findRequiredViewAsType finds the view by id and casts it in one step. A missing id or a
        // wrong type raises an exception whose message includes the quoted field description,
        // which is only used for that message.
        target.bannerProductsDetails = Utils.findRequiredViewAsType(source, R.id.banner_products_details, "field 'bannerProductsDetails'", ImageView.class);
        target.tvProductsDetailsName = Utils.findRequiredViewAsType(source, R.id.tv_products_details_name, "field 'tvProductsDetailsName'", TextView.class);
        target.rbtnProductsDetailsShare = Utils.findRequiredViewAsType(source, R.id.rbtn_products_details_share, "field 'rbtnProductsDetailsShare'", RadioButton.class);
        target.tvChoicePrice = Utils.findRequiredViewAsType(source, R.id.tv_choice_price, "field 'tvChoicePrice'", TextView.class);
        target.ivChoicePrice = Utils.findRequiredViewAsType(source, R.id.iv_choice_price, "field 'ivChoicePrice'", ImageView.class);
        target.tvGoodsEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_goods_evaluate, "field 'tvGoodsEvaluate'", TextView.class);
        target.ivGoodsEvaluate = Utils.findRequiredViewAsType(source, R.id.iv_goods_evaluate, "field 'ivGoodsEvaluate'", ImageView.class);
        target.ivShopLogo = Utils.findRequiredViewAsType(source, R.id.iv_shop_logo, "field 'ivShopLogo'", ImageView.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        // Click-bound views are found first as a plain View and then cast with castView. The
        // uncast reference is what gets stored and given the listener. The description names both
        // the field and the method, so a failure points at either.
        view = Utils.findRequiredView(source, R.id.tv_enter_shop, "field 'tvEnterShop' and method 'onViewClicked'");
        target.tvEnterShop = Utils.castView(view, R.id.tv_enter_shop, "field 'tvEnterShop'", TextView.class);
        view7f090535 = view;
        // ButterKnife's debouncing listener drops a click that arrives while an earlier one is
        // still being handled. This keeps a rapid double tap from running onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Each of the eleven listeners forwards the clicked view itself. The view, with
                // its id, is the only thing the shared handler gets to tell the sources apart.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_all_goods, "field 'tvAllGoods' and method 'onViewClicked'");
        target.tvAllGoods = Utils.castView(view, R.id.tv_all_goods, "field 'tvAllGoods'", TextView.class);
        view7f0904f9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rbtn_shop, "field 'rbtnShop' and method 'onViewClicked'");
        target.rbtnShop = Utils.castView(view, R.id.rbtn_shop, "field 'rbtnShop'", RadioButton.class);
        view7f0903a4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rbtn_collection, "field 'rbtnCollection' and method 'onViewClicked'");
        target.rbtnCollection = Utils.castView(view, R.id.rbtn_collection, "field 'rbtnCollection'", RadioButton.class);
        view7f090377 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rbtn_shop_car, "field 'rbtnShopCar' and method 'onViewClicked'");
        target.rbtnShopCar = Utils.castView(view, R.id.rbtn_shop_car, "field 'rbtnShopCar'", RadioButton.class);
        view7f0903a5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The field name and the layout id differ here. Binding goes only by R.id.webview_goods,
        // and the field name appears only in the error text.
        target.html_text_goods = Utils.findRequiredViewAsType(source, R.id.webview_goods, "field 'html_text_goods'", CustomWebView.class);
        target.tvProductsDetailsPrice = Utils.findRequiredViewAsType(source, R.id.tv_products_details_price, "field 'tvProductsDetailsPrice'", TextView.class);
        target.tvProductsDetailsStock = Utils.findRequiredViewAsType(source, R.id.tv_products_details_stock, "field 'tvProductsDetailsStock'", TextView.class);
        target.tvProductsDetailsSellNum = Utils.findRequiredViewAsType(source, R.id.tv_products_details_sell_num, "field 'tvProductsDetailsSellNum'", TextView.class);
        target.tvProductsDetailsIntegral = Utils.findRequiredViewAsType(source, R.id.tv_products_details_integral, "field 'tvProductsDetailsIntegral'", TextView.class);
        target.llShopDetailsLayout = Utils.findRequiredViewAsType(source, R.id.ll_shop_details_layout, "field 'llShopDetailsLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_advance_products_buy, "field 'tvAdvanceProductsBuy' and method 'onViewClicked'");
        target.tvAdvanceProductsBuy = Utils.castView(view, R.id.tv_advance_products_buy, "field 'tvAdvanceProductsBuy'", TextView.class);
        view7f0904eb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvAdvanceProductsPrice = Utils.findRequiredViewAsType(source, R.id.tv_advance_products_price, "field 'tvAdvanceProductsPrice'", TextView.class);
        target.tvAdvanceProductsThinkBuyNum = Utils.findRequiredViewAsType(source, R.id.tv_advance_products_think_buy_num, "field 'tvAdvanceProductsThinkBuyNum'", TextView.class);
        target.tvAdvanceProductsOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_advance_products_original_price, "field 'tvAdvanceProductsOriginalPrice'", TextView.class);
        target.tvAdvanceProductsGrantTime = Utils.findRequiredViewAsType(source, R.id.tv_advance_products_grant_time, "field 'tvAdvanceProductsGrantTime'", TextView.class);
        target.tvAdvanceProductsType = Utils.findRequiredViewAsType(source, R.id.tv_advance_products_type, "field 'tvAdvanceProductsType'", TextView.class);
        target.tvAdvanceProductsCahr = Utils.findRequiredViewAsType(source, R.id.tv_advance_products_cahr, "field 'tvAdvanceProductsCahr'", TextView.class);
        target.tvAssembleProductsTime = Utils.findRequiredViewAsType(source, R.id.tv_assemble_products_time, "field 'tvAssembleProductsTime'", TextView.class);
        // The layout element with this id must be a CountDownTimerView or a subclass of it, or the
        // cast fails during binding.
        target.tvAdvanceProductsTypeTime = Utils.findRequiredViewAsType(source, R.id.tv_advance_products_type_time, "field 'tvAdvanceProductsTypeTime'", CountDownTimerView.class);
        target.rlAdvanceSellLayout = Utils.findRequiredViewAsType(source, R.id.rl_advance_sell_layout, "field 'rlAdvanceSellLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_join_shop_car, "field 'btnJoinShopCar' and method 'onViewClicked'");
        target.btnJoinShopCar = Utils.castView(view, R.id.btn_join_shop_car, "field 'btnJoinShopCar'", Button.class);
        view7f0900b7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_place_order, "field 'btnPlaceOrder' and method 'onViewClicked'");
        target.btnPlaceOrder = Utils.castView(view, R.id.btn_place_order, "field 'btnPlaceOrder'", Button.class);
        view7f0900ca = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llProductsDetailsBottom = Utils.findRequiredViewAsType(source, R.id.ll_products_details_bottom, "field 'llProductsDetailsBottom'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_goods_evaluate_layout, "field 'llGoodsEvaluateLayout' and method 'onViewClicked'");
        target.llGoodsEvaluateLayout = Utils.castView(view, R.id.ll_goods_evaluate_layout, "field 'llGoodsEvaluateLayout'", LinearLayout.class);
        view7f0902b1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These three fields use underscore names unlike the rest. unbind clears them the same way
        // as the others.
        target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
        target.tv_stock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tv_stock'", TextView.class);
        target.tv_paymoney = Utils.findRequiredViewAsType(source, R.id.tv_paymoney, "field 'tv_paymoney'", TextView.class);
        // The back image and, below, the price-choice layout are bound only for clicks, with no
        // activity field. The binder field is the sole reference that lets unbind detach their
        // listeners.
        view = Utils.findRequiredView(source, R.id.iv_details_back, "method 'onViewClicked'");
        view7f0901e6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_choice_price_layout, "method 'onViewClicked'");
        view7f09029d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Reverses the constructor: nulls the activity's view fields, then removes and forgets each
     * listener.
     */
    @Override
    public void unbind() {
        ServiceDetailsActivity target = this.target;
        // A second call finds target already null and throws, so each binder supports exactly one
        // unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The marker is cleared before the other fields, so any later call hits the check above
        // even if nothing else has run yet.
        this.target = null;

        // Nulling these lets the activity drop its references to the view tree. Code in the
        // activity that reads them after unbind will see null.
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
        target.llGoodsEvaluateLayout = null;
        target.tv_num = null;
        target.tv_stock = null;
        target.tv_paymoney = null;

        // Each anonymous listener holds the target activity. Setting the listener to null cuts
        // that link from the view back to the activity, and nulling the stored reference releases
        // the view from this binder as well.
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
        view7f0902b1.setOnClickListener(null);
        view7f0902b1 = null;
        view7f0901e6.setOnClickListener(null);
        view7f0901e6 = null;
        view7f09029d.setOnClickListener(null);
        view7f09029d = null;
    }
}
