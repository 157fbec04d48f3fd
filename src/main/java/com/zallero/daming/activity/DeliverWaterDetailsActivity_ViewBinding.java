/*
 * Connects DeliverWaterDetailsActivity's annotated fields and click handler to the views of a
 * layout, and undoes that on unbind. The one-argument constructor uses the window's decor view as
 * the root. The two-argument constructor looks up each field view by id, then registers one
 * listener on each of the back, book and sku views that forwards to onViewClicked. The three
 * clickable views are kept in fields so unbind can remove their listeners. Unbind then clears the
 * target and every bound field, and a second call throws IllegalStateException.
 */
package com.zallero.daming.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallero.daming.R;
import com.youth.banner.Banner;

public class DeliverWaterDetailsActivity_ViewBinding implements Unbinder {
  private DeliverWaterDetailsActivity target;

  private View view7f09024b;

  private View view7f0900d7;

  private View view7f0902f3;

  public DeliverWaterDetailsActivity_ViewBinding(DeliverWaterDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeliverWaterDetailsActivity_ViewBinding(DeliverWaterDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails if the id is absent or the view has another type; the string names the
    // field in that error message.
    target.bannerServiceDetails = Utils.findRequiredViewAsType(source, R.id.banner_service_details, "field 'bannerServiceDetails'", Banner.class);
    target.tvSerivceDetailsName = Utils.findRequiredViewAsType(source, R.id.tv_serivce_details_name, "field 'tvSerivceDetailsName'", TextView.class);
    target.rbtnServiceDetailsShare = Utils.findRequiredViewAsType(source, R.id.rbtn_service_details_share, "field 'rbtnServiceDetailsShare'", RadioButton.class);
    target.tvServiceDetailsPrice = Utils.findRequiredViewAsType(source, R.id.tv_service_details_price, "field 'tvServiceDetailsPrice'", TextView.class);
    target.tvServiceDetailsSold = Utils.findRequiredViewAsType(source, R.id.tv_service_details_sold, "field 'tvServiceDetailsSold'", TextView.class);
    target.tvGoodsEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_goods_evaluate, "field 'tvGoodsEvaluate'", TextView.class);
    target.serviceWebviewGoods = Utils.findRequiredViewAsType(source, R.id.service_webview_goods, "field 'serviceWebviewGoods'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_service_details_back, "method 'onViewClicked'");
    view7f09024b = view;
    // Debounced listener that forwards the tapped view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_service_book, "method 'onViewClicked'");
    view7f0900d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service_sku_layout, "method 'onViewClicked'");
    view7f0902f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeliverWaterDetailsActivity target = this.target;
    // The target is cleared first so that a repeated unbind fails at once instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerServiceDetails = null;
    target.tvSerivceDetailsName = null;
    target.rbtnServiceDetailsShare = null;
    target.tvServiceDetailsPrice = null;
    target.tvServiceDetailsSold = null;
    target.tvGoodsEvaluate = null;
    target.serviceWebviewGoods = null;

    // Listeners are removed from the kept views so they no longer call into the activity after
    // unbinding.
    view7f09024b.setOnClickListener(null);
    view7f09024b = null;
    view7f0900d7.setOnClickListener(null);
    view7f0900d7 = null;
    view7f0902f3.setOnClickListener(null);
    view7f0902f3 = null;
  }
}
