/*
 * Binds MoveAboutSignUpActivity's title bar, room field, three inputs and submit button found
 * under a root view. Clicks on the room field and on the submit button go to the one
 * onViewClicked, which tells them apart by view id. unbind nulls every bound field, removes both
 * click listeners and may run only once.
 */
package com.zallero.daming.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallero.daming.R;
import com.hjq.bar.TitleBar;

public class MoveAboutSignUpActivity_ViewBinding implements Unbinder {
  private MoveAboutSignUpActivity target;

  private View tvSignUpRoomView;

  private View tvActivitySignUpView;

  public MoveAboutSignUpActivity_ViewBinding(MoveAboutSignUpActivity target) {
    // The decor view is the root, so ids anywhere in the activity's layout resolve.
    this(target, target.getWindow().getDecorView());
  }

  public MoveAboutSignUpActivity_ViewBinding(final MoveAboutSignUpActivity target, View source) {
    this.target = target;

    target.activitySignUpTitleBar = Utils.findRequiredViewAsType(source, R.id.activity_sign_up_titleBar, "field 'activitySignUpTitleBar'", TitleBar.class);
    View view;
    // findRequiredView throws when the id is absent; castView then checks the type before the
    // field is assigned.
    view = Utils.findRequiredView(source, R.id.tv_sign_up_room, "field 'tvSignUpRoom' and method 'onViewClicked'");
    target.tvSignUpRoom = Utils.castView(view, R.id.tv_sign_up_room, "field 'tvSignUpRoom'", TextView.class);
    // Kept so unbind can remove the listener after the field has been cleared.
    tvSignUpRoomView = view;
    // Debouncing drops taps that arrive before the previous click has been handled, which reduces
    // duplicate pickers or sign-up posts from rapid tapping.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three inputs need no listener; onViewClicked reads their text when submit is tapped.
    target.etSignUpName = Utils.findRequiredViewAsType(source, R.id.et_sign_up_name, "field 'etSignUpName'", EditText.class);
    target.etSignUpPhone = Utils.findRequiredViewAsType(source, R.id.et_sign_up_phone, "field 'etSignUpPhone'", EditText.class);
    target.etSignUpNum = Utils.findRequiredViewAsType(source, R.id.et_sign_up_num, "field 'etSignUpNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_activity_sign_up, "field 'tvActivitySignUp' and method 'onViewClicked'");
    target.tvActivitySignUp = Utils.castView(view, R.id.tv_activity_sign_up, "field 'tvActivitySignUp'", TextView.class);
    tvActivitySignUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MoveAboutSignUpActivity target = this.target;
    // Because target is cleared, a repeated unbind fails loudly instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activitySignUpTitleBar = null;
    target.tvSignUpRoom = null;
    target.etSignUpName = null;
    target.etSignUpPhone = null;
    target.etSignUpNum = null;
    target.tvActivitySignUp = null;

    // Both listeners capture the activity, so detaching them drops those references from the
    // views.
    tvSignUpRoomView.setOnClickListener(null);
    tvSignUpRoomView = null;
    tvActivitySignUpView.setOnClickListener(null);
    tvActivitySignUpView = null;
  }
}
