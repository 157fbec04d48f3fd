/*
 * Binds the six views of DeliverWaterActivity's layout (the title bar, the two lists, the image,
 * the empty layout and the booking area) to the activity's fields, and nulls them again in unbind.
 * The one-argument constructor searches the activity's window decor view, while the two-argument
 * constructor searches any given root view.
 */
package com.zallero.daming.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallero.daming.R;
import com.hjq.bar.TitleBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class DeliverWaterActivity_ViewBinding implements Unbinder {
  private DeliverWaterActivity target;

  @UiThread
  public DeliverWaterActivity_ViewBinding(DeliverWaterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeliverWaterActivity_ViewBinding(DeliverWaterActivity target, View source) {
    this.target = target;

    // Each lookup fails if its id is missing or its view has another type, and the quoted field
    // name appears in that error. The fields must be set before the activity's initData and
    // initListener use them.
    target.deliver_water_titleBar = Utils.findRequiredViewAsType(source, R.id.deliver_water_titleBar, "field 'deliver_water_titleBar'", TitleBar.class);
    target.rvDeliverWater = Utils.findRequiredViewAsType(source, R.id.rv_deliver_water, "field 'rvDeliverWater'", RecyclerView.class);
    target.ivDeliverWater = Utils.findRequiredViewAsType(source, R.id.iv_deliver_water, "field 'ivDeliverWater'", ImageView.class);
    target.xrvDeliverWater = Utils.findRequiredViewAsType(source, R.id.xrv_deliver_water, "field 'xrvDeliverWater'", XRecyclerView.class);
    target.llDataNullLayout = Utils.findRequiredViewAsType(source, R.id.ll_data_null_layout, "field 'llDataNullLayout'", LinearLayout.class);
    target.llBookLayout = Utils.findRequiredViewAsType(source, R.id.ll_book_layout, "field 'llBookLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliverWaterActivity target = this.target;
    // A second unbind throws because target was already set to null, so each binding clears only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All six fields are nulled so the activity no longer holds its views after unbinding.
    target.deliver_water_titleBar = null;
    target.rvDeliverWater = null;
    target.ivDeliverWater = null;
    target.xrvDeliverWater = null;
    target.llDataNullLayout = null;
    target.llBookLayout = null;
  }
}
