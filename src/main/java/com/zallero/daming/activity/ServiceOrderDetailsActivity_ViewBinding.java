/*
 * Connects ServiceOrderDetailsActivity's annotated view fields to the views of a layout and later
 * lets them go. The constructor looks up every id in a source view. It requires the view to exist
 * with the expected class and assigns it to the matching field. unbind sets each of those fields
 * back to null and may run only once per binding, throwing on a second call.
 */
package com.zallero.daming.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallero.daming.R;
import com.hjq.bar.TitleBar;

public class ServiceOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind. A null target means this binding has already been released.
   */
  private ServiceOrderDetailsActivity target;

  /**
   * For an activity the search root is the window's decor view, so any view in the activity's
   * content can be found from it.
   */
  public ServiceOrderDetailsActivity_ViewBinding(ServiceOrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ServiceOrderDetailsActivity_ViewBinding(ServiceOrderDetailsActivity target, View source) {
    this.target = target;

    // The quoted field description goes into the lookup's error message when the id is absent or
    // the view has another class, so a failure names the field it was for. Each call passes its
    // field's declared class, so ll_yu_time checks for LinearLayout and serviceOrderTitleBar for
    // TitleBar.
    target.serviceOrderTitleBar = Utils.findRequiredViewAsType(source, R.id.service_order_titleBar, "field 'serviceOrderTitleBar'", TitleBar.class);
    target.tvServiceOrderState = Utils.findRequiredViewAsType(source, R.id.tv_service_order_state, "field 'tvServiceOrderState'", TextView.class);
    target.ivServiceOrderAddressImage = Utils.findRequiredViewAsType(source, R.id.iv_service_order_address_image, "field 'ivServiceOrderAddressImage'", ImageView.class);
    target.tvServiceOrderAddressName = Utils.findRequiredViewAsType(source, R.id.tv_service_order_address_name, "field 'tvServiceOrderAddressName'", TextView.class);
    target.tvServiceOrderAddressPhone = Utils.findRequiredViewAsType(source, R.id.tv_service_order_address_phone, "field 'tvServiceOrderAddressPhone'", TextView.class);
    target.tvServiceOrderAddress = Utils.findRequiredViewAsType(source, R.id.tv_service_order_address, "field 'tvServiceOrderAddress'", TextView.class);
    target.tvServiceOrderStoreName = Utils.findRequiredViewAsType(source, R.id.tv_service_order_store_name, "field 'tvServiceOrderStoreName'", TextView.class);
    target.ivServiceOrderGoodsImage = Utils.findRequiredViewAsType(source, R.id.iv_service_order_goods_image, "field 'ivServiceOrderGoodsImage'", ImageView.class);
    target.tvServiceOrderDetailsGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_service_order_details_goods_name, "field 'tvServiceOrderDetailsGoodsName'", TextView.class);
    target.tvServiceOrderGoodsType = Utils.findRequiredViewAsType(source, R.id.tv_service_order_goods_type, "field 'tvServiceOrderGoodsType'", TextView.class);
    target.tvServiceOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_service_order_price, "field 'tvServiceOrderPrice'", TextView.class);
    target.tvServiceOrderGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_service_order_goods_num, "field 'tvServiceOrderGoodsNum'", TextView.class);
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", TextView.class);
    target.tvServiceOrderTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_service_order_total_price, "field 'tvServiceOrderTotalPrice'", TextView.class);
    target.tvServiceOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_service_order_number, "field 'tvServiceOrderNumber'", TextView.class);
    target.tvServiceOrderAppointmentTime = Utils.findRequiredViewAsType(source, R.id.tv_service_order_appointment_time, "field 'tvServiceOrderAppointmentTime'", TextView.class);
    target.tvServiceOrderCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_service_order_create_time, "field 'tvServiceOrderCreateTime'", TextView.class);
    target.tvServiceOrderDealTime = Utils.findRequiredViewAsType(source, R.id.tv_service_order_deal_time, "field 'tvServiceOrderDealTime'", TextView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.ll_yu_time = Utils.findRequiredViewAsType(source, R.id.ll_yu_time, "field 'll_yu_time'", LinearLayout.class);
    target.tv_service_person = Utils.findRequiredViewAsType(source, R.id.tv_service_person, "field 'tv_service_person'", TextView.class);
    target.tv_service_phone = Utils.findRequiredViewAsType(source, R.id.tv_service_phone, "field 'tv_service_phone'", TextView.class);
    target.tv_service_time = Utils.findRequiredViewAsType(source, R.id.tv_service_time, "field 'tv_service_time'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied into a local and the field is cleared before the views are released. A
    // second unbind therefore finds null and throws instead of running again.
    ServiceOrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, so the activity holds no view
    // references after unbind. A new binding has to be added both in the constructor and here.
    target.serviceOrderTitleBar = null;
    target.tvServiceOrderState = null;
    target.ivServiceOrderAddressImage = null;
    target.tvServiceOrderAddressName = null;
    target.tvServiceOrderAddressPhone = null;
    target.tvServiceOrderAddress = null;
    target.tvServiceOrderStoreName = null;
    target.ivServiceOrderGoodsImage = null;
    target.tvServiceOrderDetailsGoodsName = null;
    target.tvServiceOrderGoodsType = null;
    target.tvServiceOrderPrice = null;
    target.tvServiceOrderGoodsNum = null;
    target.tvRemarks = null;
    target.tvServiceOrderTotalPrice = null;
    target.tvServiceOrderNumber = null;
    target.tvServiceOrderAppointmentTime = null;
    target.tvServiceOrderCreateTime = null;
    target.tvServiceOrderDealTime = null;
    target.tv_back = null;
    target.ll_yu_time = null;
    target.tv_service_person = null;
    target.tv_service_phone = null;
    target.tv_service_time = null;
  }
}
