/*
 * Finds the title bar and the comment list of ProductsCommentActivity by id, stores them in its
 * fields, and clears them on unbind.
 */
package com.zallero.daming.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallero.daming.R;
import com.hjq.bar.TitleBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ProductsCommentActivity_ViewBinding implements Unbinder {
  private ProductsCommentActivity target;

  public ProductsCommentActivity_ViewBinding(ProductsCommentActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public ProductsCommentActivity_ViewBinding(ProductsCommentActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not of the expected type. The quoted text names
    // the field in the error.
    target.tbProductsComment = Utils.findRequiredViewAsType(source, R.id.tb_products_comment, "field 'tbProductsComment'", TitleBar.class);
    target.xrvProductsComment = Utils.findRequiredViewAsType(source, R.id.xrv_products_comment, "field 'xrvProductsComment'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    ProductsCommentActivity target = this.target;
    // A second unbind throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbProductsComment = null;
    target.xrvProductsComment = null;
  }
}
