/*
 * Assigns the six view fields of DryCleaningActivity from views found by id under a root view, and
 * clears them again in unbind.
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

public class DryCleaningActivity_ViewBinding implements Unbinder {
  private DryCleaningActivity target;

  public DryCleaningActivity_ViewBinding(DryCleaningActivity target) {
    // With no root given, lookup starts from the activity window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DryCleaningActivity_ViewBinding(DryCleaningActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted field name appears in that error.
    target.dryCleaningTitleBar = Utils.findRequiredViewAsType(source, R.id.dry_cleaning_titleBar, "field 'dryCleaningTitleBar'", TitleBar.class);
    target.rvDryCleaning = Utils.findRequiredViewAsType(source, R.id.rv_dry_cleaning, "field 'rvDryCleaning'", RecyclerView.class);
    target.ivDryCleaning = Utils.findRequiredViewAsType(source, R.id.iv_dry_cleaning, "field 'ivDryCleaning'", ImageView.class);
    target.xrvDryCleaning = Utils.findRequiredViewAsType(source, R.id.xrv_dry_cleaning, "field 'xrvDryCleaning'", XRecyclerView.class);
    target.llDataNullLayout = Utils.findRequiredViewAsType(source, R.id.ll_data_null_layout, "field 'llDataNullLayout'", LinearLayout.class);
    target.llBookLayout = Utils.findRequiredViewAsType(source, R.id.ll_book_layout, "field 'llBookLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DryCleaningActivity target = this.target;
    // A second unbind throws, because target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dryCleaningTitleBar = null;
    target.rvDryCleaning = null;
    target.ivDryCleaning = null;
    target.xrvDryCleaning = null;
    target.llDataNullLayout = null;
    target.llBookLayout = null;
  }
}
