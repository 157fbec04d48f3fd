/*
 * Butter Knife binder that fills the title bar and XRecyclerView fields of the room-list activity
 * from its view tree and clears them on unbind. Either lookup throws if the id is missing from the
 * layout or the view has a different type.
 */
package com.zallero.daming.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallero.daming.R;
import com.hjq.bar.TitleBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class FamilyNewsActivity_ViewBinding implements Unbinder {
  private FamilyNewsActivity target;

  public FamilyNewsActivity_ViewBinding(FamilyNewsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FamilyNewsActivity_ViewBinding(FamilyNewsActivity target, View source) {
    this.target = target;

    target.titleBarFamilyNews = Utils.findRequiredViewAsType(source, R.id.titleBar_family_news, "field 'titleBarFamilyNews'", TitleBar.class);
    target.rvFamilyNews = Utils.findRequiredViewAsType(source, R.id.rv_family_news_list, "field 'rvFamilyNews'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    FamilyNewsActivity target = this.target;
    // Unbinding twice fails here because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarFamilyNews = null;
    target.rvFamilyNews = null;
  }
}
