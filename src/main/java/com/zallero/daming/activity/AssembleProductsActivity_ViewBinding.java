/*
 * Looks up the title bar and the XRecyclerView in AssembleProductsActivity's layout and stores
 * them in its fields, then nulls them on unbind. The one-argument constructor searches the
 * window's decor view. Utils.findRequiredViewAsType throws if either id is missing or has the
 * wrong type, so the layout must contain both.
 */
package com.zallero.daming.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallero.daming.R;
import com.hjq.bar.TitleBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class AssembleProductsActivity_ViewBinding implements Unbinder {
    private AssembleProductsActivity target;

    public AssembleProductsActivity_ViewBinding(AssembleProductsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AssembleProductsActivity_ViewBinding(AssembleProductsActivity target, View source) {
        this.target = target;

        target.assembleProductsTitleBar = Utils.findRequiredViewAsType(source, R.id.assemble_products_titleBar, "field 'assembleProductsTitleBar'", TitleBar.class);
        target.xrvAssembleProducts = Utils.findRequiredViewAsType(source, R.id.xrv_assemble_products, "field 'xrvAssembleProducts'", XRecyclerView.class);
    }

    @Override
    public void unbind() {
        // The target is read, checked and cleared before the fields are nulled, so a second unbind
        // throws IllegalStateException.
        AssembleProductsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.assembleProductsTitleBar = null;
        target.xrvAssembleProducts = null;
    }
}
