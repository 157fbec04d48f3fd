/*
 * Binds each view field of ComplaintDetailsActivity to the view with the matching id and clears
 * the fields again. The one-argument constructor searches the window's decor view. Each lookup
 * through Utils.findRequiredViewAsType fails if the id is absent or the view has another type, and
 * the failure names the field. unbind works once, because it drops the target reference before
 * clearing the fields.
 */
package com.zallero.daming.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallero.daming.R;
import com.zallero.daming.view.MultiImageView;
import com.hjq.bar.TitleBar;

public class ComplaintDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the guard in unbind uses this to detect a repeat call.
   */
  private ComplaintDetailsActivity target;

  public ComplaintDetailsActivity_ViewBinding(ComplaintDetailsActivity target) {
    // Uses the whole window's decor view as the search root for every id.
    this(target, target.getWindow().getDecorView());
  }

  public ComplaintDetailsActivity_ViewBinding(ComplaintDetailsActivity target, View source) {
    this.target = target;

    target.titleBar_complaint_details = Utils.findRequiredViewAsType(source, R.id.titleBar_complaint_details, "field 'titleBar_complaint_details'", TitleBar.class);
    target.tvComplaintCommitTime = Utils.findRequiredViewAsType(source, R.id.tv_complaint_commit_time, "field 'tvComplaintCommitTime'", TextView.class);
    target.tvComplaintType = Utils.findRequiredViewAsType(source, R.id.tv_complaint_type, "field 'tvComplaintType'", TextView.class);
    target.tvComplaintPeople = Utils.findRequiredViewAsType(source, R.id.tv_complaint_people, "field 'tvComplaintPeople'", TextView.class);
    target.tvRepairComplaintPhone = Utils.findRequiredViewAsType(source, R.id.tv_repair_complaint_phone, "field 'tvRepairComplaintPhone'", TextView.class);
    target.tvComplaintDescribe = Utils.findRequiredViewAsType(source, R.id.tv_complaint_describe, "field 'tvComplaintDescribe'", TextView.class);
    target.multiimageviewComplaintImage = Utils.findRequiredViewAsType(source, R.id.multiimageview_complaint_image, "field 'multiimageviewComplaintImage'", MultiImageView.class);
    target.rvLog = Utils.findRequiredViewAsType(source, R.id.rv_log, "field 'rvLog'", RecyclerView.class);
    target.llLog = Utils.findRequiredViewAsType(source, R.id.ll_log, "field 'llLog'", LinearLayout.class);
    target.etMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'etMessage'", EditText.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
  }

  @Override
  public void unbind() {
    ComplaintDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means any later unbind call hits the guard and throws
    // IllegalStateException.
    this.target = null;

    // Every bound field is nulled so the activity no longer holds these views after unbinding.
    target.titleBar_complaint_details = null;
    target.tvComplaintCommitTime = null;
    target.tvComplaintType = null;
    target.tvComplaintPeople = null;
    target.tvRepairComplaintPhone = null;
    target.tvComplaintDescribe = null;
    target.multiimageviewComplaintImage = null;
    target.rvLog = null;
    target.llLog = null;
    target.etMessage = null;
    target.tvSend = null;
  }
}
