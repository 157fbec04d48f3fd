/*
 * Connects OrderDetailsActivity's annotated fields and its click handler to views in a layout. The
 * constructor looks each id up under a root view and stores the typed view on the activity. It
 * also hooks three ids to onViewClicked through debouncing listeners and keeps those three views
 * in its own fields. unbind reverses this: it nulls every activity field, detaches the three
 * listeners and drops its reference to the activity. It can run only once for each binding object.
 */
package com.zallero.daming.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallero.daming.R;
import com.hjq.bar.TitleBar;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which marks this binding as spent.
   */
  private OrderDetailsActivity target;

  /**
   * Kept only so that unbind can remove the click listener from this view; the same holds for the
   * two fields below.
   */
  private View view7f090614;

  private View view7f090615;

  private View view7f09061c;

  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    // Binding against the activity's decor view searches its whole window for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
    // another type, so layout ids and field types must stay in step.
    target.settlementTitleBar = Utils.findRequiredViewAsType(source, R.id.order_details_titleBar, "field 'settlementTitleBar'", TitleBar.class);
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
    target.tvItemAddressName = Utils.findRequiredViewAsType(source, R.id.tv_item_address_name, "field 'tvItemAddressName'", TextView.class);
    target.tvItemAddressPhone = Utils.findRequiredViewAsType(source, R.id.tv_item_address_phone, "field 'tvItemAddressPhone'", TextView.class);
    target.tvItemDetailsAddress = Utils.findRequiredViewAsType(source, R.id.tv_item_details_address, "field 'tvItemDetailsAddress'", TextView.class);
    target.tvOrderDefaultStoreName = Utils.findRequiredViewAsType(source, R.id.tv_order_default_store_name, "field 'tvOrderDefaultStoreName'", TextView.class);
    target.rvOrderDetails = Utils.findRequiredViewAsType(source, R.id.rv_order_details, "field 'rvOrderDetails'", RecyclerView.class);
    target.tvCommodityTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_commodity_total_price, "field 'tvCommodityTotalPrice'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.tvOrderTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_total_price, "field 'tvOrderTotalPrice'", TextView.class);
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", TextView.class);
    target.tvActualPayment = Utils.findRequiredViewAsType(source, R.id.tv_actual_payment, "field 'tvActualPayment'", TextView.class);
    target.tvExpressName = Utils.findRequiredViewAsType(source, R.id.tv_express_name, "field 'tvExpressName'", TextView.class);
    target.tvExpressNumber = Utils.findRequiredViewAsType(source, R.id.tv_express_number, "field 'tvExpressNumber'", TextView.class);
    target.tvOrderUserName = Utils.findRequiredViewAsType(source, R.id.tv_order_user_name, "field 'tvOrderUserName'", TextView.class);
    target.ivOrderUserPhone = Utils.findRequiredViewAsType(source, R.id.iv_order_user_phone, "field 'ivOrderUserPhone'", ImageView.class);
    target.tvOrderNumberTwo = Utils.findRequiredViewAsType(source, R.id.tv_order_number_two, "field 'tvOrderNumberTwo'", TextView.class);
    target.tvOrderCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_order_create_time, "field 'tvOrderCreateTime'", TextView.class);
    target.tvOrderPaymentTime = Utils.findRequiredViewAsType(source, R.id.tv_order_payment_time, "field 'tvOrderPaymentTime'", TextView.class);
    target.tvDeliverGoodsTime = Utils.findRequiredViewAsType(source, R.id.tv_deliver_goods_time, "field 'tvDeliverGoodsTime'", TextView.class);
    target.tvOrderDealTime = Utils.findRequiredViewAsType(source, R.id.tv_order_deal_time, "field 'tvOrderDealTime'", TextView.class);
    target.tvDeliveryTime = Utils.findRequiredViewAsType(source, R.id.tv_order_delivery_time, "field 'tvDeliveryTime'", TextView.class);
    target.tvOrderMallIntegration = Utils.findRequiredViewAsType(source, R.id.tv_order_mall_integration, "field 'tvOrderMallIntegration'", TextView.class);
    target.tvOrderDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_discount_price, "field 'tvOrderDiscountPrice'", TextView.class);
    target.tvOrderMemberDiscount = Utils.findRequiredViewAsType(source, R.id.tv_order_member_discount, "field 'tvOrderMemberDiscount'", TextView.class);
    target.nsvOrderDetails = Utils.findRequiredViewAsType(source, R.id.nsv_order_details, "field 'nsvOrderDetails'", NestedScrollView.class);
    target.rlExpressInformationLayout = Utils.findRequiredViewAsType(source, R.id.rl_express_information_layout, "field 'rlExpressInformationLayout'", RelativeLayout.class);
    target.llShip = Utils.findRequiredViewAsType(source, R.id.ll_ship, "field 'llShip'", LinearLayout.class);
    target.tvShipTime = Utils.findRequiredViewAsType(source, R.id.tv_order_ship_time, "field 'tvShipTime'", TextView.class);
    // Click targets are looked up without a type, because only setOnClickListener is needed on
    // them.
    view = Utils.findRequiredView(source, R.id.tv_order_num_copy, "method 'onViewClicked'");
    view7f090614 = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread runs the
    // re-enable step posted by the previous click, so a fast double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Each handler passes on the clicked view, so onViewClicked tells the three ids apart by
        // view id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_num_copy_two, "method 'onViewClicked'");
    view7f090615 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_user_phone, "method 'onViewClicked'");
    view7f09061c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailsActivity target = this.target;
    // A second call fails here instead of working on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes the check above fail on any later call.
    this.target = null;

    // After these assignments, any use of a bound field on the activity sees null, so nothing may
    // touch them once unbind has run.
    target.settlementTitleBar = null;
    target.tvOrderState = null;
    target.tvItemAddressName = null;
    target.tvItemAddressPhone = null;
    target.tvItemDetailsAddress = null;
    target.tvOrderDefaultStoreName = null;
    target.rvOrderDetails = null;
    target.tvCommodityTotalPrice = null;
    target.tvFreight = null;
    target.tvOrderTotalPrice = null;
    target.tvRemarks = null;
    target.tvActualPayment = null;
    target.tvExpressName = null;
    target.tvExpressNumber = null;
    target.tvOrderUserName = null;
    target.ivOrderUserPhone = null;
    target.tvOrderNumberTwo = null;
    target.tvOrderCreateTime = null;
    target.tvOrderPaymentTime = null;
    target.tvDeliverGoodsTime = null;
    target.tvOrderDealTime = null;
    target.tvDeliveryTime = null;
    target.tvOrderMallIntegration = null;
    target.tvOrderDiscountPrice = null;
    target.tvOrderMemberDiscount = null;
    target.nsvOrderDetails = null;
    target.rlExpressInformationLayout = null;
    target.llShip = null;
    target.tvShipTime = null;

    // Each listener is removed before its saved view is dropped, so those views no longer call
    // into the activity.
    view7f090614.setOnClickListener(null);
    view7f090614 = null;
    view7f090615.setOnClickListener(null);
    view7f090615 = null;
    view7f09061c.setOnClickListener(null);
    view7f09061c = null;
  }
}
