/*
 * Connects HomeActivity's six view fields to their views by id. By default it looks them up under
 * the window's decor view; the second constructor takes another root. A missing view or a wrong
 * type makes the lookup fail with the field name in the message. unbind nulls the fields and may
 * run only once.
 */
package com.zallero.daming.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallero.daming.R;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    target.rgHomeBottom = Utils.findRequiredViewAsType(source, R.id.rg_home_bottom, "field 'rgHomeBottom'", RadioGroup.class);
    target.ivKeyOpendoor = Utils.findRequiredViewAsType(source, R.id.iv_key_opendoor, "field 'ivKeyOpendoor'", ImageView.class);
    target.rbtnHome = Utils.findRequiredViewAsType(source, R.id.rbtn_home, "field 'rbtnHome'", RadioButton.class);
    target.rbtnShop = Utils.findRequiredViewAsType(source, R.id.rbtn_shop, "field 'rbtnShop'", RadioButton.class);
    target.rbtnService = Utils.findRequiredViewAsType(source, R.id.rbtn_service, "field 'rbtnService'", RadioButton.class);
    target.rbtnMain = Utils.findRequiredViewAsType(source, R.id.rbtn_main, "field 'rbtnMain'", RadioButton.class);
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind throws, because the first call already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgHomeBottom = null;
    target.ivKeyOpendoor = null;
    target.rbtnHome = null;
    target.rbtnShop = null;
    target.rbtnService = null;
    target.rbtnMain = null;
  }
}
