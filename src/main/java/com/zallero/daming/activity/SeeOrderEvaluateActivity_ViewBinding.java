/*
 * Binds the order evaluation screen's title bar and RecyclerView into the activity's fields by
 * resource id, and nulls them again on unbind.
 */
package com.zallero.daming.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallero.daming.R;
import com.hjq.bar.TitleBar;

public class SeeOrderEvaluateActivity_ViewBinding implements Unbinder {
  private SeeOrderEvaluateActivity target;

  @UiThread
  public SeeOrderEvaluateActivity_ViewBinding(SeeOrderEvaluateActivity target) {
    // Looks views up under the decor view, so the layout must be inflated first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeeOrderEvaluateActivity_ViewBinding(SeeOrderEvaluateActivity target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the id is absent or not a TitleBar.
    target.tbSeeEvaluate = Utils.findRequiredViewAsType(source, R.id.tb_see_evaluate, "field 'tbSeeEvaluate'", TitleBar.class);
    target.rvSeeEvaluate = Utils.findRequiredViewAsType(source, R.id.rv_see_evaluate, "field 'rvSeeEvaluate'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeeOrderEvaluateActivity target = this.target;
    // Guards against a repeated unbind, since target is cleared just after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbSeeEvaluate = null;
    target.rvSeeEvaluate = null;
  }
}
