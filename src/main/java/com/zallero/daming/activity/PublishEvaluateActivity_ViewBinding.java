/*
 * Binds PublishEvaluateActivity's title bar and list fields to views in its layout and clears them
 * on unbind. Each lookup is required, so a missing id or a wrong view type fails at bind time.
 */
package com.zallero.daming.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallero.daming.R;
import com.hjq.bar.TitleBar;

public class PublishEvaluateActivity_ViewBinding implements Unbinder {
  private PublishEvaluateActivity target;

  public PublishEvaluateActivity_ViewBinding(PublishEvaluateActivity target) {
    // Searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PublishEvaluateActivity_ViewBinding(PublishEvaluateActivity target, View source) {
    this.target = target;

    target.tbPublishEvaluate = Utils.findRequiredViewAsType(source, R.id.tb_publish_evaluate, "field 'tbPublishEvaluate'", TitleBar.class);
    target.rvPublishEvaluate = Utils.findRequiredViewAsType(source, R.id.rv_publish_evaluate, "field 'rvPublishEvaluate'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PublishEvaluateActivity target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbPublishEvaluate = null;
    target.rvPublishEvaluate = null;
  }
}
