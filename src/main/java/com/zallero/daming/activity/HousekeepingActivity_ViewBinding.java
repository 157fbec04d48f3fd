/*
 * Binds the six view fields of HousekeepingActivity by resource id from a root view and clears
 * them again on unbind. No click handlers are bound, so unbind only nulls fields and drops the
 * target. A second unbind call throws IllegalStateException.
 */
package com.zallero.daming.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallero.daming.R;
import com.hjq.bar.TitleBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class HousekeepingActivity_ViewBinding implements Unbinder {
  private HousekeepingActivity target;

  /**
   * The root is the window's decor view, so the content view must already be set when this runs.
   */
  public HousekeepingActivity_ViewBinding(HousekeepingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HousekeepingActivity_ViewBinding(HousekeepingActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or has the wrong type, so the layout must contain all
    // six ids with matching view classes.
    target.housekeeping_titleBar = Utils.findRequiredViewAsType(source, R.id.housekeeping_titleBar, "field 'housekeeping_titleBar'", TitleBar.class);
    target.rvHomeService = Utils.findRequiredViewAsType(source, R.id.rv_home_service, "field 'rvHomeService'", RecyclerView.class);
    target.ivHomeService = Utils.findRequiredViewAsType(source, R.id.iv_home_service, "field 'ivHomeService'", ImageView.class);
    target.xrvHomeService = Utils.findRequiredViewAsType(source, R.id.xrv_home_service, "field 'xrvHomeService'", XRecyclerView.class);
    target.llDataNullLayout = Utils.findRequiredViewAsType(source, R.id.ll_data_null_layout, "field 'llDataNullLayout'", LinearLayout.class);
    target.llBookLayout = Utils.findRequiredViewAsType(source, R.id.ll_book_layout, "field 'llBookLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HousekeepingActivity target = this.target;
    // Clearing the target before nulling the fields makes any repeat call fail fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.housekeeping_titleBar = null;
    target.rvHomeService = null;
    target.ivHomeService = null;
    target.xrvHomeService = null;
    target.llDataNullLayout = null;
    target.llBookLayout = null;
  }
}
