/*
 * Binds the title bar and the list of CommunityPartyActivity to their layout views by id and
 * releases them in unbind.
 */
package com.zallero.daming.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallero.daming.R;
import com.hjq.bar.TitleBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class CommunityPartyActivity_ViewBinding implements Unbinder {
  private CommunityPartyActivity target;

  @UiThread
  public CommunityPartyActivity_ViewBinding(CommunityPartyActivity target) {
    // Uses the decor view of the activity's window as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityPartyActivity_ViewBinding(CommunityPartyActivity target, View source) {
    this.target = target;

    // Throws if either view is missing or of another type, with the field name in the message.
    target.tbCommunityParty = Utils.findRequiredViewAsType(source, R.id.tb_community_party, "field 'tbCommunityParty'", TitleBar.class);
    target.xrvCommunityPartyList = Utils.findRequiredViewAsType(source, R.id.xrv_community_party_list, "field 'xrvCommunityPartyList'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityPartyActivity target = this.target;
    // Nulling target before the fields makes any later unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbCommunityParty = null;
    target.xrvCommunityPartyList = null;
  }
}
