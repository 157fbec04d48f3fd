/*
 * Connects FamilyRegisterActivity's annotated fields to views in its layout and routes clicks on
 * the relation text and the submit button to onViewClicked. The constructor looks up each view by
 * id under the given root and stores it in the activity. unbind reverses this by clearing the
 * fields and the click listeners, and it may run only once.
 */
package com.zallero.daming.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallero.daming.R;
import com.hjq.bar.TitleBar;

public class FamilyRegisterActivity_ViewBinding implements Unbinder {
  private FamilyRegisterActivity target;

  private View tvFamilyRelationView;
  private View btnRegisterPostView;

  /**
   * Uses the window's decor view as root, so the activity's layout must already be set.
   */
  public FamilyRegisterActivity_ViewBinding(FamilyRegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FamilyRegisterActivity_ViewBinding(final FamilyRegisterActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the layout, naming the field in its
    // message.
    target.titleBarFamilyRegister = Utils.findRequiredViewAsType(source, R.id.titleBar_family_register, "field 'titleBarFamilyRegister'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.tv_family_relation, "field 'tvFamilyRelation' and method 'onViewClicked'");
    target.tvFamilyRelation = Utils.castView(view, R.id.tv_family_relation, "field 'tvFamilyRelation'", TextView.class);
    // Kept so that unbind can detach the click listener later.
    tvFamilyRelationView = view;
    // The debouncing listener ignores clicks until it re-enables itself on a later main-thread
    // pass, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etvCardUname = Utils.findRequiredViewAsType(source, R.id.etv_card_uname, "field 'etvCardUname'", EditText.class);
    target.tvFamilyPhone = Utils.findRequiredViewAsType(source, R.id.tv_family_phone, "field 'tvFamilyPhone'", EditText.class);
    target.etvFamilyCardCode = Utils.findRequiredViewAsType(source, R.id.etv_family_card_code, "field 'etvFamilyCardCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_register_post, "field 'btnRegisterPost' and method 'onViewClicked'");
    target.btnRegisterPost = Utils.castView(view, R.id.btn_register_post, "field 'btnRegisterPost'", Button.class);
    btnRegisterPostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FamilyRegisterActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarFamilyRegister = null;
    target.tvFamilyRelation = null;
    target.etvCardUname = null;
    target.tvFamilyPhone = null;
    target.etvFamilyCardCode = null;
    target.btnRegisterPost = null;

    // Removing the listeners stops the views from calling back into the activity.
    tvFamilyRelationView.setOnClickListener(null);
    tvFamilyRelationView = null;
    btnRegisterPostView.setOnClickListener(null);
    btnRegisterPostView = null;
  }
}
