/*
 * Connects the title bar, the avatar image and the name field of MyDataActivity to its fields, and
 * routes avatar taps to onViewClicked. The avatar view is also kept in its own field so that
 * unbind can detach its click listener. The one-argument constructor searches from the window's
 * decor view.
 */
package com.zallero.daming.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallero.daming.R;
import com.hjq.bar.TitleBar;

public class MyDataActivity_ViewBinding implements Unbinder {
  private MyDataActivity target;

  private View view7f09022f;

  public MyDataActivity_ViewBinding(MyDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyDataActivity_ViewBinding(final MyDataActivity target, View source) {
    this.target = target;

    View view;
    target.tbMyData = Utils.findRequiredViewAsType(source, R.id.tb_my_data, "field 'tbMyData'", TitleBar.class);
    // One lookup serves both the field and the click binding. The error text names both, so a
    // missing id reports both uses.
    view = Utils.findRequiredView(source, R.id.iv_my_head_portrait, "field 'ivMyHeadPortrait' and method 'onViewClicked'");
    target.ivMyHeadPortrait = Utils.castView(view, R.id.iv_my_head_portrait, "field 'ivMyHeadPortrait'", ImageView.class);
    view7f09022f = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it. A
    // quick double tap therefore opens only one picker dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etMyDatapName = Utils.findRequiredViewAsType(source, R.id.et_my_datap_name, "field 'etMyDatapName'", EditText.class);
  }

  @Override
  public void unbind() {
    MyDataActivity target = this.target;
    // Clearing target below makes a second unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbMyData = null;
    target.ivMyHeadPortrait = null;
    target.etMyDatapName = null;

    // The listener is removed before the reference is dropped, so the view stops calling into the
    // released activity.
    view7f09022f.setOnClickListener(null);
    view7f09022f = null;
  }
}
