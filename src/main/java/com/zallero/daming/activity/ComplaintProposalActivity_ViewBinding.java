/*
 * Binds the title bar, tab layout and view pager of ComplaintProposalActivity by id, failing with
 * the field's name if a view is missing or has the wrong type. The one-argument constructor
 * searches the window's decor view. unbind clears the target reference before the three fields, so
 * a second call throws IllegalStateException.
 */
package com.zallero.daming.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallero.daming.R;
import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;

public class ComplaintProposalActivity_ViewBinding implements Unbinder {
  private ComplaintProposalActivity target;

  public ComplaintProposalActivity_ViewBinding(ComplaintProposalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ComplaintProposalActivity_ViewBinding(ComplaintProposalActivity target, View source) {
    this.target = target;

    target.titleBarComplaintProposal = Utils.findRequiredViewAsType(source, R.id.titleBar_complaint_proposal, "field 'titleBarComplaintProposal'", TitleBar.class);
    target.tabComplaint = Utils.findRequiredViewAsType(source, R.id.tab_complaint, "field 'tabComplaint'", TabLayout.class);
    target.viewpagerComplaint = Utils.findRequiredViewAsType(source, R.id.viewpager_complaint, "field 'viewpagerComplaint'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ComplaintProposalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first is what makes a repeated unbind fail at the guard above.
    this.target = null;

    target.titleBarComplaintProposal = null;
    target.tabComplaint = null;
    target.viewpagerComplaint = null;
  }
}
