/*
 * Binds the repair-record details screen's views into RepairRecordDetailsActivity fields and
 * routes taps on the urge layout to its onViewClicked. The constructor looks up every view once
 * and stores them in the activity. unbind() reverses this and may be called only once per
 * instance.
 */
package com.zallero.daming.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallero.daming.R;
import com.zallero.daming.view.MultiImageView;
import com.hjq.bar.TitleBar;

public class RepairRecordDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It is set to null by unbind(), which is how a second unbind
   * is detected.
   */
  private RepairRecordDetailsActivity target;

  /**
   * Holds the urge-layout view so that unbind() can detach its click listener. The activity has no
   * field for this view.
   */
  private View view7f08024b;

  public RepairRecordDetailsActivity_ViewBinding(RepairRecordDetailsActivity target) {
    // Uses the window's decor view as the search root, so every id below must be somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public RepairRecordDetailsActivity_ViewBinding(final RepairRecordDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong class. The quoted field
    // name is used in that error message.
    target.workOrderDetailsTitleBar = Utils.findRequiredViewAsType(source, R.id.work_order_details_titleBar, "field 'workOrderDetailsTitleBar'", TitleBar.class);
    target.tvWorkOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_work_order_num, "field 'tvWorkOrderNum'", TextView.class);
    target.tvRepairType = Utils.findRequiredViewAsType(source, R.id.tv_repair_type, "field 'tvRepairType'", TextView.class);
    target.tvRepairDescribe = Utils.findRequiredViewAsType(source, R.id.tv_repair_describe, "field 'tvRepairDescribe'", TextView.class);
    target.tvRepairPeople = Utils.findRequiredViewAsType(source, R.id.tv_repair_people, "field 'tvRepairPeople'", TextView.class);
    target.tvRepairPeoplePhone = Utils.findRequiredViewAsType(source, R.id.tv_repair_people_phone, "field 'tvRepairPeoplePhone'", TextView.class);
    target.workOrderDetails = Utils.findRequiredViewAsType(source, R.id.work_order_details, "field 'workOrderDetails'", LinearLayout.class);
    target.workOrderState = Utils.findRequiredViewAsType(source, R.id.work_order_state, "field 'workOrderState'", LinearLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.llRepairPhoneLayout = Utils.findRequiredViewAsType(source, R.id.ll_repair_phone_layout, "field 'llRepairPhoneLayout'", LinearLayout.class);
    target.llRepairPeopleLayout = Utils.findRequiredViewAsType(source, R.id.ll_repair_people_layout, "field 'llRepairPeopleLayout'", LinearLayout.class);
    target.rvRepairLog = Utils.findRequiredViewAsType(source, R.id.rv_repair_log, "field 'rvRepairLog'", RecyclerView.class);
    target.multiimageviewRepairDetails = Utils.findRequiredViewAsType(source, R.id.multiimageview_repair_details, "field 'multiimageviewRepairDetails'", MultiImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_work_urge_layout, "method 'onViewClicked'");
    view7f08024b = view;
    // The debouncing listener drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RepairRecordDetailsActivity target = this.target;
    // A second call fails fast instead of clearing fields on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.workOrderDetailsTitleBar = null;
    target.tvWorkOrderNum = null;
    target.tvRepairType = null;
    target.tvRepairDescribe = null;
    target.tvRepairPeople = null;
    target.tvRepairPeoplePhone = null;
    target.workOrderDetails = null;
    target.workOrderState = null;
    target.imageView = null;
    target.llRepairPhoneLayout = null;
    target.llRepairPeopleLayout = null;
    target.rvRepairLog = null;
    target.multiimageviewRepairDetails = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    view7f08024b.setOnClickListener(null);
    view7f08024b = null;
  }
}
