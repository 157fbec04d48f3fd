/*
 * Butter Knife binder for the family-detail activity. It finds the title bar and XRecyclerView by
 * id in the given view tree, or in the window's decor view by default, and assigns them to the
 * activity's fields. unbind nulls those fields. A missing id or a wrong view type throws during
 * binding.
 */
package com.zallero.daming.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallero.daming.R;
import com.hjq.bar.TitleBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class FamilyNewsDetailsActivity_ViewBinding implements Unbinder {
  private FamilyNewsDetailsActivity target;

  public FamilyNewsDetailsActivity_ViewBinding(FamilyNewsDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FamilyNewsDetailsActivity_ViewBinding(FamilyNewsDetailsActivity target, View source) {
    this.target = target;

    target.titleBarFamilyNewsDetails = Utils.findRequiredViewAsType(source, R.id.titleBar_family_news_details, "field 'titleBarFamilyNewsDetails'", TitleBar.class);
    target.rvFamilyNewsDetails = Utils.findRequiredViewAsType(source, R.id.rv_family_news_details, "field 'rvFamilyNewsDetails'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    FamilyNewsDetailsActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarFamilyNewsDetails = null;
    target.rvFamilyNewsDetails = null;
  }
}
