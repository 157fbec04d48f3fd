/*
 * Binds the two list views of a ShopGoodsFragment from its inflated view and releases them again.
 * The constructor fills the fragment's fields by resource id, and unbind sets those fields back to
 * null.
 */
package com.zallero.daming.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallero.daming.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ShopGoodsFragment_ViewBinding implements Unbinder {
    private ShopGoodsFragment target;

    public ShopGoodsFragment_ViewBinding(ShopGoodsFragment target, View source) {
        this.target = target;

        // Each lookup fails at once when the id is missing from the source view or holds a view of
        // a different class, so a layout change shows up when the fragment is bound.
        target.rvColumnShopPage = Utils.findRequiredViewAsType(source, R.id.rv_column_shop_page, "field 'rvColumnShopPage'", RecyclerView.class);
        target.xrvGoodsShopPage = Utils.findRequiredViewAsType(source, R.id.xrv_goods_shop_page, "field 'xrvGoodsShopPage'", XRecyclerView.class);
    }

    @Override
    public void unbind() {
        ShopGoodsFragment target = this.target;
        // After the first unbind, target is null, so a second call throws rather than silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvColumnShopPage = null;
        target.xrvGoodsShopPage = null;
    }
}
