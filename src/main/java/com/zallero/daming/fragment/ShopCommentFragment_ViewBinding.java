/*
 * Connects ShopCommentFragment's title bar and list fields to their views in the inflated layout,
 * and unbind clears both.
 */
package com.zallero.daming.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallero.daming.R;
import com.hjq.bar.TitleBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ShopCommentFragment_ViewBinding implements Unbinder {
  private ShopCommentFragment target;

  public ShopCommentFragment_ViewBinding(ShopCommentFragment target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing or the view is of another class, and the
    // message names the field.
    target.tbProductsComment = Utils.findRequiredViewAsType(source, R.id.tb_products_comment, "field 'tbProductsComment'", TitleBar.class);
    target.xrvProductsComment = Utils.findRequiredViewAsType(source, R.id.xrv_products_comment, "field 'xrvProductsComment'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    ShopCommentFragment target = this.target;
    // Nulls target before the fields, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbProductsComment = null;
    target.xrvProductsComment = null;
  }
}
