/*
 * Binds LaunchHouseLeaseActivity's title bar, text inputs, selector text views, picture list and
 * submit button from a view hierarchy into the activity's fields. Clicks on four selector
 * TextViews and on the submit button all go to the activity's single onViewClicked method. The
 * one-argument constructor uses the window's decor view as the root. Each clickable view is also
 * kept in a private field so unbind can detach its listener. Unbind works once, after which the
 * activity's view fields are null.
 */
package com.zallero.daming.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallero.daming.R;
import com.hjq.bar.TitleBar;

public class LaunchHouseLeaseActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; that null is how a second unbind call is detected.
   */
  private LaunchHouseLeaseActivity target;

  /**
   * The five View fields keep the views that received click listeners, so unbind can clear those
   * listeners without looking the views up again.
   */
  private View view7f0905ee;

  private View view7f0905ed;

  private View view7f0905eb;

  private View view7f0905ec;

  private View view7f0900b8;

  public LaunchHouseLeaseActivity_ViewBinding(LaunchHouseLeaseActivity target) {
    // Ids are searched across the whole window, so the activity's content view must already be set
    // before this constructor runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public LaunchHouseLeaseActivity_ViewBinding(final LaunchHouseLeaseActivity target, View source) {
    this.target = target;

    // Reused for every clickable widget: it is found once with a description naming both the field
    // and the method, so a missing id reports both, then cast for the field and stored for unbind.
    View view;
    target.titleBarLaunchHouseLease = Utils.findRequiredViewAsType(source, R.id.titleBar_launch_house_lease, "field 'titleBarLaunchHouseLease'", TitleBar.class);
    target.etLaunchLeaseTitle = Utils.findRequiredViewAsType(source, R.id.et_launch_lease_title, "field 'etLaunchLeaseTitle'", EditText.class);
    // findRequiredView throws if tv_launch_lease_type is absent; castView then throws if the view
    // found is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_launch_lease_type, "field 'tvLaunchLeaseType' and method 'onViewClicked'");
    target.tvLaunchLeaseType = Utils.castView(view, R.id.tv_launch_lease_type, "field 'tvLaunchLeaseType'", TextView.class);
    view7f0905ee = view;
    // The debounced listener forwards the clicked view itself, so onViewClicked can tell the five
    // controls apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_launch_lease_room, "field 'tvLaunchLeaseRoom' and method 'onViewClicked'");
    target.tvLaunchLeaseRoom = Utils.castView(view, R.id.tv_launch_lease_room, "field 'tvLaunchLeaseRoom'", TextView.class);
    view7f0905ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain input fields get no listener, so unbind only has to null them.
    target.etLaunchHouseLeasePrice = Utils.findRequiredViewAsType(source, R.id.et_launch_house_lease_price, "field 'etLaunchHouseLeasePrice'", EditText.class);
    target.etLaunchHouseLeaseContacts = Utils.findRequiredViewAsType(source, R.id.et_launch_house_lease_contacts, "field 'etLaunchHouseLeaseContacts'", EditText.class);
    target.etLaunchLeaseContactMode = Utils.findRequiredViewAsType(source, R.id.et_launch_lease_contact_mode, "field 'etLaunchLeaseContactMode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_launch_lease_elevator, "field 'tvLaunchLeaseElevator' and method 'onViewClicked'");
    target.tvLaunchLeaseElevator = Utils.castView(view, R.id.tv_launch_lease_elevator, "field 'tvLaunchLeaseElevator'", TextView.class);
    view7f0905eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etLaunchLeaseHeatingMode = Utils.findRequiredViewAsType(source, R.id.et_launch_lease_heating_mode, "field 'etLaunchLeaseHeatingMode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_launch_lease_pay_mode, "field 'tvLaunchLeasePayMode' and method 'onViewClicked'");
    target.tvLaunchLeasePayMode = Utils.castView(view, R.id.tv_launch_lease_pay_mode, "field 'tvLaunchLeasePayMode'", TextView.class);
    view7f0905ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etLaunchLeasePropertyRight = Utils.findRequiredViewAsType(source, R.id.et_launch_lease_property_right, "field 'etLaunchLeasePropertyRight'", EditText.class);
    target.etLaunchLeaseRoomOriented = Utils.findRequiredViewAsType(source, R.id.et_launch_lease_room_oriented, "field 'etLaunchLeaseRoomOriented'", EditText.class);
    target.etLaunchLeaseDescribe = Utils.findRequiredViewAsType(source, R.id.et_launch_lease_describe, "field 'etLaunchLeaseDescribe'", EditText.class);
    target.rvLaunchLeasePicture = Utils.findRequiredViewAsType(source, R.id.rv_launch_lease_picture, "field 'rvLaunchLeasePicture'", RecyclerView.class);
    target.etLaunchLeaseRoomStructure = Utils.findRequiredViewAsType(source, R.id.et_launch_lease_room_structure, "field 'etLaunchLeaseRoomStructure'", EditText.class);
    target.etLaunchLeaseRoomStyle = Utils.findRequiredViewAsType(source, R.id.et_launch_lease_room_style, "field 'etLaunchLeaseRoomStyle'", EditText.class);
    // The submit button is bound only for its click: the activity has no field for it, so it is
    // found with findRequiredView and never cast.
    view = Utils.findRequiredView(source, R.id.btn_launch_lease_submission, "method 'onViewClicked'");
    view7f0900b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LaunchHouseLeaseActivity target = this.target;
    // The field is copied to a local and nulled before any clearing, so a second call throws
    // instead of touching a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarLaunchHouseLease = null;
    target.etLaunchLeaseTitle = null;
    target.tvLaunchLeaseType = null;
    target.tvLaunchLeaseRoom = null;
    target.etLaunchHouseLeasePrice = null;
    target.etLaunchHouseLeaseContacts = null;
    target.etLaunchLeaseContactMode = null;
    target.tvLaunchLeaseElevator = null;
    target.etLaunchLeaseHeatingMode = null;
    target.tvLaunchLeasePayMode = null;
    target.etLaunchLeasePropertyRight = null;
    target.etLaunchLeaseRoomOriented = null;
    target.etLaunchLeaseDescribe = null;
    target.rvLaunchLeasePicture = null;
    target.etLaunchLeaseRoomStructure = null;
    target.etLaunchLeaseRoomStyle = null;

    // Listeners are removed through the stored views rather than the activity's fields, which were
    // just nulled; this also reaches the submit button, which has no field at all.
    view7f0905ee.setOnClickListener(null);
    view7f0905ee = null;
    view7f0905ed.setOnClickListener(null);
    view7f0905ed = null;
    view7f0905eb.setOnClickListener(null);
    view7f0905eb = null;
    view7f0905ec.setOnClickListener(null);
    view7f0905ec = null;
    view7f0900b8.setOnClickListener(null);
    view7f0900b8 = null;
  }
}
