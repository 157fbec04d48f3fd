/*
 * Connects OnlinePayBillFragment's view fields to a layout root and routes taps on the select-all
 * image to onViewClicked. The constructor looks up each view by id, and the lookup fails if a
 * required view is missing or has the wrong type. unbind undoes this by nulling the fields and
 * removing the click listener, and it can run only once per binding.
 */
package com.zallero.daming.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallero.daming.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class OnlinePayBillFragment_ViewBinding implements Unbinder {
  private OnlinePayBillFragment target;

  /**
   * Holds the select-all view so that unbind can detach its click listener after the field has
   * been cleared.
   */
  private View view7f0900f9;

  public OnlinePayBillFragment_ViewBinding(final OnlinePayBillFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when the id is missing or the
    // view's type differs.
    target.xrvOnlinePay = Utils.findRequiredViewAsType(source, R.id.xrv_online_pay, "field 'xrvOnlinePay'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ckbx_online_pay_all, "field 'ckbxOnlinePayAll' and method 'onViewClicked'");
    target.ckbxOnlinePayAll = Utils.castView(view, R.id.ckbx_online_pay_all, "field 'ckbxOnlinePayAll'", ImageView.class);
    view7f0900f9 = view;
    // DebouncingOnClickListener drops a tap that follows another too quickly, so fast double taps
    // reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvOnlinePayPrice = Utils.findRequiredViewAsType(source, R.id.tv_online_pay_price, "field 'tvOnlinePayPrice'", TextView.class);
    target.tvOnlinePayPost = Utils.findRequiredViewAsType(source, R.id.tv_online_pay_post, "field 'tvOnlinePayPost'", TextView.class);
    target.llAllBillMoney = Utils.findRequiredViewAsType(source, R.id.ll_all_bill_money, "field 'llAllBillMoney'", LinearLayout.class);
    target.tvAllBillPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_bill_pay_price, "field 'tvAllBillPayPrice'", TextView.class);
    target.tvTotalPointsNumber = Utils.findRequiredViewAsType(source, R.id.tv_total_points_number, "field 'tvTotalPointsNumber'", TextView.class);
    target.tvPointsDeductibleNumber = Utils.findRequiredViewAsType(source, R.id.tv_points_deductible_number, "field 'tvPointsDeductibleNumber'", TextView.class);
    target.tvMinPoint = Utils.findRequiredViewAsType(source, R.id.tv_points_deductible_min_number, "field 'tvMinPoint'", TextView.class);
    target.llPointsBillMoney = Utils.findRequiredViewAsType(source, R.id.ll_points_bill_money, "field 'llPointsBillMoney'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OnlinePayBillFragment target = this.target;
    // target is set to null after the first call, so a second unbind throws here instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrvOnlinePay = null;
    target.ckbxOnlinePayAll = null;
    target.tvOnlinePayPrice = null;
    target.tvOnlinePayPost = null;
    target.llAllBillMoney = null;
    target.tvAllBillPayPrice = null;
    target.tvTotalPointsNumber = null;
    target.tvPointsDeductibleNumber = null;
    target.tvMinPoint = null;
    target.llPointsBillMoney = null;

    view7f0900f9.setOnClickListener(null);
    view7f0900f9 = null;
  }
}
