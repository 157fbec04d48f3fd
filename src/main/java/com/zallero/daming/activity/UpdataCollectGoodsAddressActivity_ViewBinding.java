/*
 * Binds the edit-address screen. Views that the activity uses are stored into its fields, and four
 * clickable views get debounced listeners that all call target.onViewClicked. Lookups are
 * required, so a missing id throws during construction. unbind clears the activity's fields and
 * then detaches the four listeners through the references kept here. It can only run once.
 */
package com.zallero.daming.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallero.daming.R;
import com.hjq.bar.TitleBar;

/**
 * Binds the edit-address screen's fields and its four clickable views, and undoes it in unbind.
 */
public class UpdataCollectGoodsAddressActivity_ViewBinding implements Unbinder {
  private UpdataCollectGoodsAddressActivity target;

  /**
   * These four fields exist so unbind can reach the clickable views, including two that have no
   * field on the activity.
   */
  private View viewIvDefaultAddress;

  private View viewLlChoiceAddressType;

  private View viewLlChooseCityLayout;

  private View viewTvDeleteAddress;

  @UiThread
  public UpdataCollectGoodsAddressActivity_ViewBinding(UpdataCollectGoodsAddressActivity target) {
    // Binds against the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdataCollectGoodsAddressActivity_ViewBinding(final UpdataCollectGoodsAddressActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarUpdataAddress = Utils.findRequiredViewAsType(source, R.id.titleBar_updata_address, "field 'titleBarUpdataAddress'", TitleBar.class);
    target.etvCollectGoodsUser = Utils.findRequiredViewAsType(source, R.id.etv_collect_goods_user, "field 'etvCollectGoodsUser'", EditText.class);
    target.etvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.etv_phone_number, "field 'etvPhoneNumber'", EditText.class);
    target.tvCollectFoodsAddressType = Utils.findRequiredViewAsType(source, R.id.tv_collect_goods_address_type, "field 'tvCollectFoodsAddressType'", TextView.class);
    target.tvProvinceCity = Utils.findRequiredViewAsType(source, R.id.tv_province_city, "field 'tvProvinceCity'", TextView.class);
    // The default-address icon is both stored on the activity and made clickable, so one lookup
    // serves both.
    view = Utils.findRequiredView(source, R.id.iv_default_address, "field 'ivDefaultAddress' and method 'onViewClicked'");
    target.ivDefaultAddress = Utils.castView(view, R.id.iv_default_address, "field 'ivDefaultAddress'", ImageView.class);
    viewIvDefaultAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etvDetaileAddress = Utils.findRequiredViewAsType(source, R.id.etv_detaile_address, "field 'etvDetaileAddress'", EditText.class);
    // This line view is bound as a plain View, with no cast.
    target.viewChooseCityLine = Utils.findRequiredView(source, R.id.view_choose_city_line, "field 'viewChooseCityLine'");
    view = Utils.findRequiredView(source, R.id.ll_choose_city_layout, "field 'llChooseCityLayout' and method 'onViewClicked'");
    target.llChooseCityLayout = Utils.castView(view, R.id.ll_choose_city_layout, "field 'llChooseCityLayout'", LinearLayout.class);
    viewLlChooseCityLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The address-type row and the delete text are bound for their clicks only; the activity never
    // holds them.
    view = Utils.findRequiredView(source, R.id.ll_choice_address_type, "method 'onViewClicked'");
    viewLlChoiceAddressType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete_address, "method 'onViewClicked'");
    viewTvDeleteAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views reach the same onViewClicked, which has to branch on the
        // clicked view's id.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdataCollectGoodsAddressActivity target = this.target;
    // Calling unbind a second time throws instead of failing on the nulled references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are cleared first. Then the listeners, each holding target, are
    // removed below.
    target.titleBarUpdataAddress = null;
    target.etvCollectGoodsUser = null;
    target.etvPhoneNumber = null;
    target.tvCollectFoodsAddressType = null;
    target.tvProvinceCity = null;
    target.ivDefaultAddress = null;
    target.etvDetaileAddress = null;
    target.viewChooseCityLine = null;
    target.llChooseCityLayout = null;

    viewIvDefaultAddress.setOnClickListener(null);
    viewIvDefaultAddress = null;
    viewLlChooseCityLayout.setOnClickListener(null);
    viewLlChooseCityLayout = null;
    viewLlChoiceAddressType.setOnClickListener(null);
    viewLlChoiceAddressType = null;
    viewTvDeleteAddress.setOnClickListener(null);
    viewTvDeleteAddress = null;
  }
}
