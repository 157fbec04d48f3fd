/*
 * Wires MoveAboutDetailsActivity's annotated fields to views found under a root view, and routes
 * clicks on the sign-up view to onViewClicked; unbind reverses both. Every lookup is required, so
 * the constructor must run after the activity's content view is set.
 */
package com.zallero.daming.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallero.daming.R;
import com.zallero.daming.view.CustomWebView;
import com.hjq.bar.TitleBar;

public class MoveAboutDetailsActivity_ViewBinding implements Unbinder {
  private MoveAboutDetailsActivity target;

  private View tvMoveAboutSignUpView;

  /**
   * Uses the window's decor view as the root, so views anywhere in the activity layout are found.
   */
  public MoveAboutDetailsActivity_ViewBinding(MoveAboutDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MoveAboutDetailsActivity_ViewBinding(final MoveAboutDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has a
    // different type.
    target.moveAboutDetailsTitleBar = Utils.findRequiredViewAsType(source, R.id.move_about_details_titleBar, "field 'moveAboutDetailsTitleBar'", TitleBar.class);
    target.webDetail = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webDetail'", CustomWebView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvEndtime = Utils.findRequiredViewAsType(source, R.id.tv_endtime, "field 'tvEndtime'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_move_about_sign_up, "field 'tvMoveAboutSignUp' and method 'onViewClicked'");
    target.tvMoveAboutSignUp = Utils.castView(view, R.id.tv_move_about_sign_up, "field 'tvMoveAboutSignUp'", TextView.class);
    // The view is kept so unbind can detach its listener after the field is nulled.
    tvMoveAboutSignUpView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the current one has been
    // handled, which reduces duplicate launches of the sign-up screen from rapid taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MoveAboutDetailsActivity target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moveAboutDetailsTitleBar = null;
    target.webDetail = null;
    target.tvTime = null;
    target.tvAddress = null;
    target.tvEndtime = null;
    target.tvState = null;
    target.tvMoveAboutSignUp = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    tvMoveAboutSignUpView.setOnClickListener(null);
    tvMoveAboutSignUpView = null;
  }
}
