/*
 * Binds HousePropertyAddActivity's view fields by resource id from a root view and sends clicks on
 * the name and area labels to onViewClicked. unbind reverses all of it: it clears the fields,
 * detaches the two click listeners and drops the target, so bindings can be released only once.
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

public class HousePropertyAddActivity_ViewBinding implements Unbinder {
  private HousePropertyAddActivity target;

  private View tvNameView;
  private View tvAreaView;

  /**
   * Uses the window's decor view as the root, so it has to run after the activity's content view
   * is set, or the lookups below find nothing.
   */
  public HousePropertyAddActivity_ViewBinding(HousePropertyAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HousePropertyAddActivity_ViewBinding(final HousePropertyAddActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. The quoted text names the field in that error.
    target.housePropertyTitleBar = Utils.findRequiredViewAsType(source, R.id.house_property_titleBar, "field 'housePropertyTitleBar'", TitleBar.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.xrv_house_property_add, "field 'mRecycler'", RecyclerView.class);
    target.mEtSearchName = Utils.findRequiredViewAsType(source, R.id.etv_search_name, "field 'mEtSearchName'", EditText.class);
    // The name and area views are kept in fields so unbind can remove their click listeners later.
    view = Utils.findRequiredView(source, R.id.tv_house_property_name, "field 'mTvName' and method 'onViewClicked'");
    target.mTvName = Utils.castView(view, R.id.tv_house_property_name, "field 'mTvName'", TextView.class);
    tvNameView = view;
    // Butterknife's DebouncingOnClickListener drops a second click that arrives before the first
    // one has been handled, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_house_property_area, "field 'mTvArea' and method 'onViewClicked'");
    target.mTvArea = Utils.castView(view, R.id.tv_house_property_area, "field 'mTvArea'", TextView.class);
    tvAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvLine = Utils.findRequiredViewAsType(source, R.id.tv_house_property_line, "field 'mTvLine'", TextView.class);
  }

  @Override
  public void unbind() {
    HousePropertyAddActivity target = this.target;
    // Clearing the target first makes a second unbind call fail here rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.housePropertyTitleBar = null;
    target.mRecycler = null;
    target.mEtSearchName = null;
    target.mTvName = null;
    target.mTvArea = null;
    target.mTvLine = null;

    // Removing the listeners stops the views from keeping a reference to the activity through the
    // anonymous click classes.
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    tvAreaView.setOnClickListener(null);
    tvAreaView = null;
  }
}
