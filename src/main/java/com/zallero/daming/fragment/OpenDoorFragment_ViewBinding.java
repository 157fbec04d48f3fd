/*
 * Connects the fragment's title bar and door list fields to views in the inflated layout, and
 * nulls them again on unbind. A second unbind throws IllegalStateException.
 */
package com.zallero.daming.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallero.daming.R;
import com.hjq.bar.TitleBar;

/**
 * 一键开门
 */
public class OpenDoorFragment_ViewBinding implements Unbinder {
  private OpenDoorFragment target;

  public OpenDoorFragment_ViewBinding(OpenDoorFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type.
    target.tbOpenDoor = Utils.findRequiredViewAsType(source, R.id.tb_open_door, "field 'tbOpenDoor'", TitleBar.class);
    target.rvOpenDoor = Utils.findRequiredViewAsType(source, R.id.rv_open_door, "field 'rvOpenDoor'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OpenDoorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbOpenDoor = null;
    target.rvOpenDoor = null;
  }
}
