/*
 * Binds the settlement screen's views to the activity's fields by id. These cover the title bar,
 * the delivery address and store address blocks, the goods list, the delivery, remarks, coupon and
 * time rows, and the price labels. Clicks on five views all go to the single onViewClicked, which
 * has to tell them apart by view id. Three of those views are also stored in activity fields,
 * while the settle button and the delivery row are kept only in this binding. unbind nulls every
 * field and detaches all five listeners, and it may run only once.
 */
package com.zallero.daming.activity;

import android.view.View;
import android.widget.EditText;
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

public class SettlementActivity_ViewBinding implements Unbinder {
    private SettlementActivity target;

    /**
     * The five views that have click listeners are kept here so unbind can detach them whatever
     * happens to the activity's fields.
     */
    private View view7f0903e0;
    private View view7f0902a0;
    private View view7f090697;
    private View view7f09067c;
    private View view7f0902aa;

    /**
     * Looks the views up under the activity window's decor view, so the layout must be set before
     * this runs.
     */
    public SettlementActivity_ViewBinding(SettlementActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws if its id is absent from the source view or the view has another
     * type; the quoted text names the field or method in the error.
     */
    public SettlementActivity_ViewBinding(final SettlementActivity target, View source) {
        this.target = target;

        View view;
        target.settlementTitleBar = Utils.findRequiredViewAsType(source, R.id.settlement_titleBar, "field 'settlementTitleBar'", TitleBar.class);
        target.ivItemDefaultAddress = Utils.findRequiredViewAsType(source, R.id.iv_item_default_address, "field 'ivItemDefaultAddress'", ImageView.class);
        target.tvItemAddressName = Utils.findRequiredViewAsType(source, R.id.tv_item_address_name, "field 'tvItemAddressName'", TextView.class);
        target.tvItemAddressPhone = Utils.findRequiredViewAsType(source, R.id.tv_item_address_phone, "field 'tvItemAddressPhone'", TextView.class);
        target.tvItemDefaultAddress = Utils.findRequiredViewAsType(source, R.id.tv_item_default_address, "field 'tvItemDefaultAddress'", TextView.class);
        target.tvItemDetailsAddress = Utils.findRequiredViewAsType(source, R.id.tv_item_details_address, "field 'tvItemDetailsAddress'", TextView.class);
        target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
        target.rvPayGoods = Utils.findRequiredViewAsType(source, R.id.rv_pay_goods, "field 'rvPayGoods'", RecyclerView.class);
        target.tvDelivery = Utils.findRequiredViewAsType(source, R.id.tv_delivery, "field 'tvDelivery'", TextView.class);
        target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", TextView.class);
        // The count entry is bound as an EditText, so the layout element must be one.
        target.etvSettlementCount = Utils.findRequiredViewAsType(source, R.id.etv_settlement_count, "field 'etvSettlementCount'", EditText.class);
        target.llRemarksLayout = Utils.findRequiredViewAsType(source, R.id.ll_remarks_layout, "field 'llRemarksLayout'", LinearLayout.class);
        // This field is checked as a LinearLayout, so the layout element with this id must be a
        // LinearLayout.
        target.rlPayGoods = Utils.findRequiredViewAsType(source, R.id.rl_pay_goods, "field 'rlPayGoods'", LinearLayout.class);
        target.nsvSettlement = Utils.findRequiredViewAsType(source, R.id.nsv_settlement, "field 'nsvSettlement'", NestedScrollView.class);
        target.tvPriceName = Utils.findRequiredViewAsType(source, R.id.tv_price_name, "field 'tvPriceName'", TextView.class);
        target.tvSettlementPrice = Utils.findRequiredViewAsType(source, R.id.tv_settlement_price, "field 'tvSettlementPrice'", TextView.class);
        target.tvSettlementTotal = Utils.findRequiredViewAsType(source, R.id.tv_settlement_total, "field 'tvSettlementTotal'", TextView.class);
        target.tvSettlementFreight = Utils.findRequiredViewAsType(source, R.id.tv_settlement_freight, "field 'tvSettlementFreight'", TextView.class);
        // The address row is found as a plain View first because it is both a field and a click
        // source; castView then checks that it is a RelativeLayout.
        view = Utils.findRequiredView(source, R.id.rl_settlement_address, "field 'rlSettlementAddress' and method 'onViewClicked'");
        target.rlSettlementAddress = Utils.castView(view, R.id.rl_settlement_address, "field 'rlSettlementAddress'", RelativeLayout.class);
        view7f0903e0 = view;
        // Clicks go through a debouncing listener, which ignores a click that arrives before the
        // previous one's handling has been released on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivItemDefaultStoreAddress = Utils.findRequiredViewAsType(source, R.id.iv_item_default_store_address, "field 'ivItemDefaultStoreAddress'", ImageView.class);
        target.tvItemAddressStoreName = Utils.findRequiredViewAsType(source, R.id.tv_item_address_store_name, "field 'tvItemAddressStoreName'", TextView.class);
        target.tvCouponsName = Utils.findRequiredViewAsType(source, R.id.tv_coupons_name, "field 'tvCouponsName'", TextView.class);
        target.tvItemAddressStorePhone = Utils.findRequiredViewAsType(source, R.id.tv_item_address_store_phone, "field 'tvItemAddressStorePhone'", TextView.class);
        target.tvItemDetailsStoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_item_details_store_address, "field 'tvItemDetailsStoreAddress'", TextView.class);
        // The store address block is bound only as a field and gets no click listener here.
        target.rlSettlementStoreAddress = Utils.findRequiredViewAsType(source, R.id.rl_settlement_store_address, "field 'rlSettlementStoreAddress'", RelativeLayout.class);
        // The coupon row is also both a field and a click source, so it goes through the same
        // find, cast and listener steps.
        view = Utils.findRequiredView(source, R.id.ll_clip_coupons_layout, "field 'llClipCouponsLayout' and method 'onViewClicked'");
        target.llClipCouponsLayout = Utils.castView(view, R.id.ll_clip_coupons_layout, "field 'llClipCouponsLayout'", LinearLayout.class);
        view7f0902a0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The time label is stored in a field as a TextView and also sends its clicks to
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
        target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
        view7f090697 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The settle button has no activity field; it is bound only so its clicks reach
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_settlement, "method 'onViewClicked'");
        view7f09067c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The delivery row, like the settle button, is bound only for its click.
        view = Utils.findRequiredView(source, R.id.ll_delivery_layout, "method 'onViewClicked'");
        view7f0902aa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SettlementActivity target = this.target;
        // target is nulled right after this check, so a second unbind fails here instead of
        // clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field the constructor assigned, releasing the views from the activity.
        target.settlementTitleBar = null;
        target.ivItemDefaultAddress = null;
        target.tvItemAddressName = null;
        target.tvItemAddressPhone = null;
        target.tvItemDefaultAddress = null;
        target.tvItemDetailsAddress = null;
        target.tvStoreName = null;
        target.rvPayGoods = null;
        target.tvDelivery = null;
        target.tvRemarks = null;
        target.etvSettlementCount = null;
        target.llRemarksLayout = null;
        target.rlPayGoods = null;
        target.nsvSettlement = null;
        target.tvPriceName = null;
        target.tvSettlementPrice = null;
        target.tvSettlementTotal = null;
        target.tvSettlementFreight = null;
        target.rlSettlementAddress = null;
        target.ivItemDefaultStoreAddress = null;
        target.tvItemAddressStoreName = null;
        target.tvCouponsName = null;
        target.tvItemAddressStorePhone = null;
        target.tvItemDetailsStoreAddress = null;
        target.rlSettlementStoreAddress = null;
        target.llClipCouponsLayout = null;
        target.tvTime = null;

        // Each listener holds a reference to the activity, so all five are removed before the
        // stored views are dropped.
        view7f0903e0.setOnClickListener(null);
        view7f0903e0 = null;
        view7f0902a0.setOnClickListener(null);
        view7f0902a0 = null;
        view7f090697.setOnClickListener(null);
        view7f090697 = null;
        view7f09067c.setOnClickListener(null);
        view7f09067c = null;
        view7f0902aa.setOnClickListener(null);
        view7f0902aa = null;
    }
}
