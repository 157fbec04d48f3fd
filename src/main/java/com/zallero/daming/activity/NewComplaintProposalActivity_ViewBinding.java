/*
 * Binds the complaint screen's views to its fields and sends clicks on the type row and the post
 * button to onViewClicked. unbind clears those fields and listeners, and it works only once.
 */
package com.zallero.daming.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallero.daming.R;
import com.hjq.bar.TitleBar;

public class NewComplaintProposalActivity_ViewBinding implements Unbinder {
  private NewComplaintProposalActivity target;

  private View llNewComplaintLayout;

  private View btnComplaintPost;

  @UiThread
  public NewComplaintProposalActivity_ViewBinding(NewComplaintProposalActivity target) {
    // Uses the window's decor view as the root to search for views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewComplaintProposalActivity_ViewBinding(final NewComplaintProposalActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing view or one of the wrong type throws here, and the quoted field name appears in
    // that error.
    target.titleBarNewComplaint = Utils.findRequiredViewAsType(source, R.id.titleBar_new_complaint, "field 'titleBarNewComplaint'", TitleBar.class);
    target.tvNewComplaint = Utils.findRequiredViewAsType(source, R.id.tv_new_complaint, "field 'tvNewComplaint'", TextView.class);
    target.etvNewComplaint = Utils.findRequiredViewAsType(source, R.id.etv_new_complaint, "field 'etvNewComplaint'", EditText.class);
    target.etvComplaintName = Utils.findRequiredViewAsType(source, R.id.etv_complaint_name, "field 'etvComplaintName'", EditText.class);
    target.etvComplaintPhone = Utils.findRequiredViewAsType(source, R.id.etv_complaint_phone, "field 'etvComplaintPhone'", EditText.class);
    target.rvNewComplaintPicture = Utils.findRequiredViewAsType(source, R.id.rv_new_complaint_picture, "field 'rvNewComplaintPicture'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_new_complaint_layout, "method 'onViewClicked'");
    // The view is kept so that unbind can remove its click listener.
    llNewComplaintLayout = view;
    // DebouncingOnClickListener ignores a second click in quick succession, so one tap on post
    // sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_complaint_post, "method 'onViewClicked'");
    btnComplaintPost = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewComplaintProposalActivity target = this.target;
    // A second call throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarNewComplaint = null;
    target.tvNewComplaint = null;
    target.etvNewComplaint = null;
    target.etvComplaintName = null;
    target.etvComplaintPhone = null;
    target.rvNewComplaintPicture = null;

    llNewComplaintLayout.setOnClickListener(null);
    llNewComplaintLayout = null;
    btnComplaintPost.setOnClickListener(null);
    btnComplaintPost = null;
  }
}
