/*
 * Looks up R.id.xrv_frag_collecttion in the given root and assigns it to CollectionFragment's
 * xrvFragCollecttion, failing at once if the view is absent or not an XRecyclerView.
 */
package com.zallero.daming.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallero.daming.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class CollectionFragment_ViewBinding implements Unbinder {
  private CollectionFragment target;

  public CollectionFragment_ViewBinding(CollectionFragment target, View source) {
    this.target = target;

    target.xrvFragCollecttion = Utils.findRequiredViewAsType(source, R.id.xrv_frag_collecttion, "field 'xrvFragCollecttion'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    CollectionFragment target = this.target;
    // Calling unbind twice throws IllegalStateException because target has already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrvFragCollecttion = null;
  }
}
