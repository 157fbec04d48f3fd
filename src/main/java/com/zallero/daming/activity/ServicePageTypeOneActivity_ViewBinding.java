/*
 * Looks up the title bar and XRecyclerView of ServicePageTypeOneActivity under a root view and
 * stores them in the activity's fields; unbind clears both fields again. The root view defaults to
 * the window's decor view.
 */
package com.zallero.daming.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallero.daming.R;
import com.hjq.bar.TitleBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ServicePageTypeOneActivity_ViewBinding implements Unbinder {
  private ServicePageTypeOneActivity target;

  public ServicePageTypeOneActivity_ViewBinding(ServicePageTypeOneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ServicePageTypeOneActivity_ViewBinding(ServicePageTypeOneActivity target,
      View source) {
    this.target = target;

    // Binding fails at once if the id is missing from the layout or the view is not of the
    // requested type.
    target.likeServiceTitleBar = Utils.findRequiredViewAsType(source, R.id.like_service_titleBar, "field 'likeServiceTitleBar'", TitleBar.class);
    target.xrvLikeService = Utils.findRequiredViewAsType(source, R.id.xrv_like_service, "field 'xrvLikeService'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    ServicePageTypeOneActivity target = this.target;
    // The null target marks bindings that are already cleared, so a second unbind throws instead
    // of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.likeServiceTitleBar = null;
    target.xrvLikeService = null;
  }
}
