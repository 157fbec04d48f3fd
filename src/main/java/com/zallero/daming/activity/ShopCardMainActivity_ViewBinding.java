/*
 * Looks up the two buttons, the title bar and the value label of ShopCardMainActivity by id under
 * a root view, and sends clicks on both buttons to the activity's onViewClicked. Each button view
 * is also kept in a field, so unbind can remove its click listener as well as null the activity's
 * fields. The one-argument constructor uses the window decor view as that root.
 */
package com.zallero.daming.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallero.daming.R;
import com.hjq.bar.TitleBar;

public class ShopCardMainActivity_ViewBinding implements Unbinder {
  private ShopCardMainActivity target;

  private View view2131297860;

  private View view2131297538;

  @UiThread
  public ShopCardMainActivity_ViewBinding(ShopCardMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopCardMainActivity_ViewBinding(final ShopCardMainActivity target, View source) {
    this.target = target;

    View view;
    // The view is found first and then cast, so the same object fills the field and gets the
    // listener; a missing id or a view of the wrong class throws.
    view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'onViewClicked'");
    target.tvRecharge = Utils.castView(view, R.id.tv_recharge, "field 'tvRecharge'", AppCompatTextView.class);
    view2131297860 = view;
    // ButterKnife's DebouncingOnClickListener passes a click on to onViewClicked and ignores
    // further clicks until it re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bing, "field 'tvBing' and method 'onViewClicked'");
    target.tvBing = Utils.castView(view, R.id.tv_bing, "field 'tvBing'", AppCompatTextView.class);
    view2131297538 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", TitleBar.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCardMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind throws.
    this.target = null;

    target.tvRecharge = null;
    target.tvBing = null;
    target.topView = null;
    target.tvPrice = null;

    // Removing the listeners drops the button views' references to the anonymous listeners, which
    // hold the activity through the captured target.
    view2131297860.setOnClickListener(null);
    view2131297860 = null;
    view2131297538.setOnClickListener(null);
    view2131297538 = null;
  }
}
