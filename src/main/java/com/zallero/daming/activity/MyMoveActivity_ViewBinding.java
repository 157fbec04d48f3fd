/*
 * Fills MyMoveActivity's title bar and list fields from a view tree through ButterKnife and clears
 * them again. findRequiredViewAsType looks up each id and casts the view to the field's type. The
 * one-argument constructor uses the window's decor view as the source.
 */
package com.zallero.daming.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallero.daming.R;
import com.hjq.bar.TitleBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MyMoveActivity_ViewBinding implements Unbinder {
  private MyMoveActivity target;

  public MyMoveActivity_ViewBinding(MyMoveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyMoveActivity_ViewBinding(MyMoveActivity target, View source) {
    this.target = target;

    target.tbCommunityParty = Utils.findRequiredViewAsType(source, R.id.tb_community_party, "field 'tbCommunityParty'", TitleBar.class);
    target.xrvCommunityPartyList = Utils.findRequiredViewAsType(source, R.id.xrv_community_party_list, "field 'xrvCommunityPartyList'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    MyMoveActivity target = this.target;
    // A second unbind call throws, because the first call has already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbCommunityParty = null;
    target.xrvCommunityPartyList = null;
  }
}
