/*
 * Looks up the repair-request screen's views under a root view and stores them into the activity's
 * fields. Each clickable view gets one debounced listener that forwards to target.onViewClicked.
 * Every lookup is a required one, so the constructor must run after the activity's layout is in
 * place, or it throws on the first missing id. The private View fields keep the clickable views so
 * unbind can detach their listeners after clearing the activity's fields. unbind works once; a
 * second call throws.
 */
package com.zallero.daming.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallero.daming.R;
import com.hjq.bar.TitleBar;

/**
 * Binds the views and click handlers of RepairMaintainActivity; unbind releases them.
 */
public class RepairMaintainActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value is how unbind detects that it
   * already ran.
   */
  private RepairMaintainActivity target;

  /**
   * These fields hold the clickable views only so unbind can remove their listeners.
   * btnCreateWorkOrder has no matching field on the activity.
   */
  private View tvRepairPlace;

  private View tvRepairType;

  private View tvRepairAddress;

  private View tvRepairSubclass;

  private View btnCreateWorkOrder;

  @UiThread
  public RepairMaintainActivity_ViewBinding(RepairMaintainActivity target) {
    // The window's decor view is used as the root, so the lookups search the activity's whole view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RepairMaintainActivity_ViewBinding(final RepairMaintainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source. The description string only goes
    // into that error message.
    view = Utils.findRequiredView(source, R.id.tv_repair_place, "field 'tvRepairPlace' and method 'onViewClicked'");
    // castView fails, naming the field, if the view found is not a TextView, rather than leaving a
    // wrongly typed reference.
    target.tvRepairPlace = Utils.castView(view, R.id.tv_repair_place, "field 'tvRepairPlace'", TextView.class);
    tvRepairPlace = view;
    // A debouncing listener drops a click that follows another too closely, so one quick double
    // tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The five clickable views share this one handler, so the activity has to tell them apart
        // by the id of p0.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_repair_type, "field 'tvRepairType' and method 'onViewClicked'");
    target.tvRepairType = Utils.castView(view, R.id.tv_repair_type, "field 'tvRepairType'", TextView.class);
    tvRepairType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Input fields are only stored on the activity; they get no listener.
    target.etRepairPeople = Utils.findRequiredViewAsType(source, R.id.et_repair_people, "field 'etRepairPeople'", EditText.class);
    target.etRepairPeoplePhone = Utils.findRequiredViewAsType(source, R.id.et_repair_people_phone, "field 'etRepairPeoplePhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_repair_address, "field 'tvRepairAddress' and method 'onViewClicked'");
    target.tvRepairAddress = Utils.castView(view, R.id.tv_repair_address, "field 'tvRepairAddress'", TextView.class);
    tvRepairAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleBarRepairMaintain = Utils.findRequiredViewAsType(source, R.id.titleBar_repair_maintain, "field 'titleBarRepairMaintain'", TitleBar.class);
    target.rvRepairPicture = Utils.findRequiredViewAsType(source, R.id.rv_repair_picture, "field 'rvRepairPicture'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_repair_subclass, "field 'tvRepairSubclass' and method 'onViewClicked'");
    target.tvRepairSubclass = Utils.castView(view, R.id.tv_repair_subclass, "field 'tvRepairSubclass'", TextView.class);
    tvRepairSubclass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etvRepairCount = Utils.findRequiredViewAsType(source, R.id.etv_repair_count, "field 'etvRepairCount'", EditText.class);
    target.etvRepairRegion = Utils.findRequiredViewAsType(source, R.id.etv_repair_region, "field 'etvRepairRegion'", EditText.class);
    target.llMePlaceLayout = Utils.findRequiredViewAsType(source, R.id.ll_me_place_layout, "field 'llMePlaceLayout'", LinearLayout.class);
    // The create button is bound for its click only, so the view is kept here and not on the
    // activity.
    view = Utils.findRequiredView(source, R.id.btn_create_work_order, "method 'onViewClicked'");
    btnCreateWorkOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local before the field is nulled, so the clearing below still
    // reaches the activity.
    RepairMaintainActivity target = this.target;
    // A second unbind throws here instead of failing on the already-nulled views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the view tree once unbind runs.
    target.tvRepairPlace = null;
    target.tvRepairType = null;
    target.etRepairPeople = null;
    target.etRepairPeoplePhone = null;
    target.tvRepairAddress = null;
    target.titleBarRepairMaintain = null;
    target.rvRepairPicture = null;
    target.tvRepairSubclass = null;
    target.etvRepairCount = null;
    target.etvRepairRegion = null;
    target.llMePlaceLayout = null;

    // Removing the listeners matters because each anonymous listener holds the activity as target.
    tvRepairPlace.setOnClickListener(null);
    tvRepairPlace = null;
    tvRepairType.setOnClickListener(null);
    tvRepairType = null;
    tvRepairAddress.setOnClickListener(null);
    tvRepairAddress = null;
    tvRepairSubclass.setOnClickListener(null);
    tvRepairSubclass = null;
    btnCreateWorkOrder.setOnClickListener(null);
    btnCreateWorkOrder = null;
  }
}
