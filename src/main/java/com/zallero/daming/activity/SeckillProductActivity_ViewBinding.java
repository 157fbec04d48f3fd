/*
 * Binds the seckill product screen's title bar, time RecyclerView and product XRecyclerView into
 * the activity's fields by resource id, and clears those fields again in unbind. Each binding
 * object serves one activity and can be unbound once.
 */
package com.zallero.daming.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallero.daming.R;
import com.hjq.bar.TitleBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class SeckillProductActivity_ViewBinding implements Unbinder {
  private SeckillProductActivity target;

  @UiThread
  public SeckillProductActivity_ViewBinding(SeckillProductActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeckillProductActivity_ViewBinding(SeckillProductActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the quoted field name appears in
    // that error.
    target.tbSeckillProduct = Utils.findRequiredViewAsType(source, R.id.tb_seckill_product, "field 'tbSeckillProduct'", TitleBar.class);
    target.rvSeckillProductTime = Utils.findRequiredViewAsType(source, R.id.rv_seckill_product_time, "field 'rvSeckillProductTime'", RecyclerView.class);
    target.xrvSeckillProductList = Utils.findRequiredViewAsType(source, R.id.xrv_seckill_product_list, "field 'xrvSeckillProductList'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeckillProductActivity target = this.target;
    // A second unbind fails here because the first one nulled target below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbSeckillProduct = null;
    target.rvSeckillProductTime = null;
    target.xrvSeckillProductList = null;
  }
}
