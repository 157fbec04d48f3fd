/*
 * Binds DoorSelectActivity's title bar, door list and submit view fields from a root view, which
 * is the window's decor view by default, and clears them on unbind. A second unbind throws
 * IllegalStateException. No click listeners are registered here; the activity sets its own in
 * initListener.
 */
package com.zallero.daming.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallero.daming.R;
import com.hjq.bar.TitleBar;

public class DoorSelectActivity_ViewBinding implements Unbinder {
  private DoorSelectActivity target;

  public DoorSelectActivity_ViewBinding(DoorSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DoorSelectActivity_ViewBinding(DoorSelectActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent or the view has another type.
    target.tbVisitor = Utils.findRequiredViewAsType(source, R.id.tb_visitor, "field 'tbVisitor'", TitleBar.class);
    target.rvDoor = Utils.findRequiredViewAsType(source, R.id.rv_door, "field 'rvDoor'", RecyclerView.class);
    target.btnSubmission = Utils.findRequiredViewAsType(source, R.id.btn_submission, "field 'btnSubmission'", TextView.class);
  }

  @Override
  public void unbind() {
    DoorSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbVisitor = null;
    target.rvDoor = null;
    target.btnSubmission = null;
  }
}
