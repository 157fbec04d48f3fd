/*
 * Looks up the list view in the inflated layout, assigns it to the fragment's field, and clears
 * that field again on unbind.
 */
package com.zallero.daming.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallero.daming.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class CollectionStoreFragment_ViewBinding implements Unbinder {
  private CollectionStoreFragment target;

  public CollectionStoreFragment_ViewBinding(CollectionStoreFragment target, View source) {
    this.target = target;

    target.xrvFragCollecttion = Utils.findRequiredViewAsType(source, R.id.xrv_frag_collecttion, "field 'xrvFragCollecttion'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    CollectionStoreFragment target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrvFragCollecttion = null;
  }
}
