/*
 * Wires HouseIdentityActivity's title bar and recycler fields to views found under a source view,
 * and routes clicks on the completion button to its onViewClicked method through a debouncing
 * listener; unbind reverses this and may run only once.
 */
package com.zallero.daming.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallero.daming.R;
import com.hjq.bar.TitleBar;

public class HouseIdentityActivity_ViewBinding implements Unbinder {
  private HouseIdentityActivity target;

  /**
   * Kept so unbind can detach the click listener from the completion button.
   */
  private View view7f0900b3;

  public HouseIdentityActivity_ViewBinding(HouseIdentityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HouseIdentityActivity_ViewBinding(final HouseIdentityActivity target, View source) {
    this.target = target;

    View view;
    target.housePropertyTitleBar = Utils.findRequiredViewAsType(source, R.id.house_property_titleBar, "field 'housePropertyTitleBar'", TitleBar.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.xrv_house_identity, "field 'mRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_house_property_compele, "method 'onViewClicked'");
    view7f0900b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HouseIdentityActivity target = this.target;
    // A second unbind call fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.housePropertyTitleBar = null;
    target.mRecycler = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    view7f0900b3.setOnClickListener(null);
    view7f0900b3 = null;
  }
}
