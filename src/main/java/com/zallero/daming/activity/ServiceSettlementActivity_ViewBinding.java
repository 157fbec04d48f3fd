/*
 * Finds ServiceSettlementActivity's views under a root view, stores them in the activity's
 * annotated fields, and routes clicks on five views to onViewClicked. The one-argument constructor
 * uses the window's decor view as that root. Each clickable view is also kept in a field of this
 * class so unbind can remove its listener. unbind then clears the activity's fields, and a second
 * call throws.
 */
package com.zallero.daming.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallero.daming.R;
import com.hjq.bar.TitleBar;

public class ServiceSettlementActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null value is the already-cleared marker.
   */
  private ServiceSettlementActivity target;

  /**
   * Each of the five view fields below holds one clickable view, kept only so unbind can detach
   * its listener.
   */
  private View view7f0902fe;

  private View view7f0902ed;

  private View view7f0902ff;

  private View view7f0903df;

  private View view7f090679;

  public ServiceSettlementActivity_ViewBinding(ServiceSettlementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous click listeners can capture it.
   */
  public ServiceSettlementActivity_ViewBinding(final ServiceSettlementActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view so the same lookup can be cast into a field, stored for
    // unbind and given a listener.
    View view;
    // Each required lookup fails at once if the id is missing from the layout or the view is not
    // of the requested type; the quoted text names the field in that failure message.
    target.serviceSettlementTitleBar = Utils.findRequiredViewAsType(source, R.id.service_settlement_titleBar, "field 'serviceSettlementTitleBar'", TitleBar.class);
    target.ivItemDefaultAddress = Utils.findRequiredViewAsType(source, R.id.iv_item_default_address, "field 'ivItemDefaultAddress'", ImageView.class);
    target.tvItemAddressName = Utils.findRequiredViewAsType(source, R.id.tv_item_address_name, "field 'tvItemAddressName'", TextView.class);
    target.tvItemAddressPhone = Utils.findRequiredViewAsType(source, R.id.tv_item_address_phone, "field 'tvItemAddressPhone'", TextView.class);
    target.tvItemDefaultAddress = Utils.findRequiredViewAsType(source, R.id.tv_item_default_address, "field 'tvItemDefaultAddress'", TextView.class);
    target.tvItemDetailsAddress = Utils.findRequiredViewAsType(source, R.id.tv_item_details_address, "field 'tvItemDetailsAddress'", TextView.class);
    target.ivItemGiveWater = Utils.findRequiredViewAsType(source, R.id.iv_item_give_water, "field 'ivItemGiveWater'", ImageView.class);
    target.tvItemGiveWaterName = Utils.findRequiredViewAsType(source, R.id.tv_item_give_water_name, "field 'tvItemGiveWaterName'", TextView.class);
    target.tvItemGiveWaterCount = Utils.findRequiredViewAsType(source, R.id.tv_item_give_water_count, "field 'tvItemGiveWaterCount'", TextView.class);
    target.tvItemGiveWaterPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_give_water_price, "field 'tvItemGiveWaterPrice'", TextView.class);
    target.llDeliveryLayout = Utils.findRequiredViewAsType(source, R.id.ll_delivery_layout, "field 'llDeliveryLayout'", LinearLayout.class);
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", TextView.class);
    target.etvSettlementCount = Utils.findRequiredViewAsType(source, R.id.etv_settlement_count, "field 'etvSettlementCount'", EditText.class);
    target.tvSubscribeTime = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_time, "field 'tvSubscribeTime'", TextView.class);
    // The description names both the field and the click method, because this one view serves
    // both.
    view = Utils.findRequiredView(source, R.id.ll_subscribe_date_time_layout, "field 'll_subscribe_date_time_layout' and method 'onViewClicked'");
    target.ll_subscribe_date_time_layout = Utils.castView(view, R.id.ll_subscribe_date_time_layout, "field 'll_subscribe_date_time_layout'", LinearLayout.class);
    view7f0902fe = view;
    // The debouncing listener drops a repeat click that arrives before the first has been handled,
    // and then forwards to onViewClicked with the clicked view so its id selects the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service_date_layout, "field 'll_service_date_layout' and method 'onViewClicked'");
    target.ll_service_date_layout = Utils.castView(view, R.id.ll_service_date_layout, "field 'll_service_date_layout'", LinearLayout.class);
    view7f0902ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_subscribe_time_layout, "field 'll_subscribe_time_layout' and method 'onViewClicked'");
    target.ll_subscribe_time_layout = Utils.castView(view, R.id.ll_subscribe_time_layout, "field 'll_subscribe_time_layout'", LinearLayout.class);
    view7f0902ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_service_date = Utils.findRequiredViewAsType(source, R.id.tv_service_date, "field 'tv_service_date'", TextView.class);
    target.tv_service_time = Utils.findRequiredViewAsType(source, R.id.tv_service_time, "field 'tv_service_time'", TextView.class);
    // This view and the next get a click handler but no activity field, so only the view field in
    // this class keeps them.
    view = Utils.findRequiredView(source, R.id.rl_service_settlement_address, "method 'onViewClicked'");
    view7f0903df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service_settlement, "method 'onViewClicked'");
    view7f090679 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ServiceSettlementActivity target = this.target;
    // Clearing target first makes any later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are nulled so it does not hold on to views after unbinding.
    target.serviceSettlementTitleBar = null;
    target.ivItemDefaultAddress = null;
    target.tvItemAddressName = null;
    target.tvItemAddressPhone = null;
    target.tvItemDefaultAddress = null;
    target.tvItemDetailsAddress = null;
    target.ivItemGiveWater = null;
    target.tvItemGiveWaterName = null;
    target.tvItemGiveWaterCount = null;
    target.tvItemGiveWaterPrice = null;
    target.llDeliveryLayout = null;
    target.tvRemarks = null;
    target.etvSettlementCount = null;
    target.tvSubscribeTime = null;
    target.ll_subscribe_date_time_layout = null;
    target.ll_service_date_layout = null;
    target.ll_subscribe_time_layout = null;
    target.tv_service_date = null;
    target.tv_service_time = null;

    // Each listener is removed because the anonymous listeners capture target, and the views would
    // otherwise keep the activity reachable.
    view7f0902fe.setOnClickListener(null);
    view7f0902fe = null;
    view7f0902ed.setOnClickListener(null);
    view7f0902ed = null;
    view7f0902ff.setOnClickListener(null);
    view7f0902ff = null;
    view7f0903df.setOnClickListener(null);
    view7f0903df = null;
    view7f090679.setOnClickListener(null);
    view7f090679 = null;
  }
}
