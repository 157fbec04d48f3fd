/*
 * Binds IntegralProductsActivity's six view fields by id and routes clicks on the cart and search
 * icons to onViewClicked. Clicks pass through ButterKnife's DebouncingOnClickListener, which drops
 * rapid repeat clicks. The two clickable views are kept in fields so unbind can detach their
 * listeners after clearing the activity's fields.
 */
package com.zallero.daming.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallero.daming.R;
import com.hjq.bar.TitleBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class IntegralProductsActivity_ViewBinding implements Unbinder {
    private IntegralProductsActivity target;

    /**
     * Kept only so unbind can remove this view's click listener.
     */
    private View view7f0901db;
    private View view7f090247;

    public IntegralProductsActivity_ViewBinding(IntegralProductsActivity target) {
        // With no source given, views are looked up under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public IntegralProductsActivity_ViewBinding(final IntegralProductsActivity target, View source) {
        this.target = target;

        View view;
        target.titleBarIntegralProducts = Utils.findRequiredViewAsType(source, R.id.titleBar_integral_products, "field 'titleBarIntegralProducts'", TitleBar.class);
        target.rvColumnShopIntegralProducts = Utils.findRequiredViewAsType(source, R.id.rv_column_shop_integral_products, "field 'rvColumnShopIntegralProducts'", RecyclerView.class);
        target.ivShopIntegralProducts = Utils.findRequiredViewAsType(source, R.id.iv_shop_integral_products, "field 'ivShopIntegralProducts'", ImageView.class);
        target.xrvGoodsShopIntegralProducts = Utils.findRequiredViewAsType(source, R.id.xrv_goods_shop_integral_products, "field 'xrvGoodsShopIntegralProducts'", XRecyclerView.class);
        target.llShopLayout = Utils.findRequiredViewAsType(source, R.id.ll_shop_layout, "field 'llShopLayout'", LinearLayout.class);
        target.llDataNullLayout = Utils.findRequiredViewAsType(source, R.id.ll_data_null_layout, "field 'llDataNullLayout'", LinearLayout.class);
        // findRequiredView throws if the view is absent, naming the method in its message.
        view = Utils.findRequiredView(source, R.id.iv_car_shop_integral_products, "method 'onViewClicked'");
        view7f0901db = view;
        // Forwards the clicked view so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_search_shop_integral_products, "method 'onViewClicked'");
        view7f090247 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        IntegralProductsActivity target = this.target;
        // target is nulled before anything is cleared, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBarIntegralProducts = null;
        target.rvColumnShopIntegralProducts = null;
        target.ivShopIntegralProducts = null;
        target.xrvGoodsShopIntegralProducts = null;
        target.llShopLayout = null;
        target.llDataNullLayout = null;

        // The listeners are removed and the views dropped, so the views no longer reach the
        // activity through the listeners.
        view7f0901db.setOnClickListener(null);
        view7f0901db = null;
        view7f090247.setOnClickListener(null);
        view7f090247 = null;
    }
}
