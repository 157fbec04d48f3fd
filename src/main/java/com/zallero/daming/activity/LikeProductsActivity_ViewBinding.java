/*
 * Binds LikeProductsActivity's title bar and XRecyclerView from the given root view into the
 * activity's fields and nulls them again on unbind. No click listeners are attached, so unbind
 * only clears the two fields, and a second unbind throws IllegalStateException.
 */
package com.zallero.daming.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallero.daming.R;
import com.hjq.bar.TitleBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class LikeProductsActivity_ViewBinding implements Unbinder {
  private LikeProductsActivity target;

  public LikeProductsActivity_ViewBinding(LikeProductsActivity target) {
    // The decor view is the lookup root, so the activity's content must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public LikeProductsActivity_ViewBinding(LikeProductsActivity target, View source) {
    this.target = target;

    target.likeProductsTitleBar = Utils.findRequiredViewAsType(source, R.id.like_products_titleBar, "field 'likeProductsTitleBar'", TitleBar.class);
    target.xrvLikeProducts = Utils.findRequiredViewAsType(source, R.id.xrv_like_products, "field 'xrvLikeProducts'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    LikeProductsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.likeProductsTitleBar = null;
    target.xrvLikeProducts = null;
  }
}
