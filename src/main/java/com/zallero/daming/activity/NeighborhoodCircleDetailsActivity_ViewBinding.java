/*
 * Binds the views of NeighborhoodCircleDetailsActivity: the constructor looks up each @BindView
 * field under a root view and wires the publish and collection views to onViewClicked through
 * DebouncingOnClickListener. unbind reverses this by clearing the fields and removing the two
 * click listeners, and it may run only once.
 */
package com.zallero.daming.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallero.daming.R;
import com.zallero.daming.view.MultiImageView;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NeighborhoodCircleDetailsActivity_ViewBinding implements Unbinder {
  private NeighborhoodCircleDetailsActivity target;

  /**
   * The two clickable views are kept here so unbind can remove their listeners.
   */
  private View view7f090530;

  private View view7f09037d;

  public NeighborhoodCircleDetailsActivity_ViewBinding(NeighborhoodCircleDetailsActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public NeighborhoodCircleDetailsActivity_ViewBinding(final NeighborhoodCircleDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field description if the id is missing or the
    // view has the wrong type.
    target.neighborhoodCircleTitleBar = Utils.findRequiredViewAsType(source, R.id.neighborhood_circle_details_titleBar, "field 'neighborhoodCircleTitleBar'", TitleBar.class);
    target.ivDynamicDetailsImage = Utils.findRequiredViewAsType(source, R.id.iv_dynamic_details_image, "field 'ivDynamicDetailsImage'", ImageView.class);
    target.tvDynamicDetailsName = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_details_name, "field 'tvDynamicDetailsName'", TextView.class);
    target.tvDynamicDetailsCount = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_details_count, "field 'tvDynamicDetailsCount'", TextView.class);
    target.multiimageviewDynamicDetails = Utils.findRequiredViewAsType(source, R.id.multiimageview_dynamic_details, "field 'multiimageviewDynamicDetails'", MultiImageView.class);
    target.tvDynamicDetailsLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_details_like_num, "field 'tvDynamicDetailsLikeNum'", TextView.class);
    target.tvDynamicDetailsCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_details_comment_num, "field 'tvDynamicDetailsCommentNum'", TextView.class);
    target.rvDynamicDetailsComment = Utils.findRequiredViewAsType(source, R.id.rv_dynamic_details_comment, "field 'rvDynamicDetailsComment'", RecyclerView.class);
    target.srlDynamicDetails = Utils.findRequiredViewAsType(source, R.id.srl_dynamic_details, "field 'srlDynamicDetails'", SmartRefreshLayout.class);
    target.etvDynamicDetailsComment = Utils.findRequiredViewAsType(source, R.id.etv_dynamic_details_comment, "field 'etvDynamicDetailsComment'", EditText.class);
    // Looked up once and then cast, because this view is both a field and a click target; the
    // description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_dynamic_details_publish, "field 'tvDynamicDetailsPublish' and method 'onViewClicked'");
    target.tvDynamicDetailsPublish = Utils.castView(view, R.id.tv_dynamic_details_publish, "field 'tvDynamicDetailsPublish'", TextView.class);
    view7f090530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbtn_dynamic_details_collection, "field 'rbtnDynamicDetailsCollection' and method 'onViewClicked'");
    target.rbtnDynamicDetailsCollection = Utils.castView(view, R.id.rbtn_dynamic_details_collection, "field 'rbtnDynamicDetailsCollection'", RadioButton.class);
    view7f09037d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NeighborhoodCircleDetailsActivity target = this.target;
    // A second call throws, because the first call sets target to null before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.neighborhoodCircleTitleBar = null;
    target.ivDynamicDetailsImage = null;
    target.tvDynamicDetailsName = null;
    target.tvDynamicDetailsCount = null;
    target.multiimageviewDynamicDetails = null;
    target.tvDynamicDetailsLikeNum = null;
    target.tvDynamicDetailsCommentNum = null;
    target.rvDynamicDetailsComment = null;
    target.srlDynamicDetails = null;
    target.etvDynamicDetailsComment = null;
    target.tvDynamicDetailsPublish = null;
    target.rbtnDynamicDetailsCollection = null;

    // Removes the listeners that hold target, so the views no longer call back into the activity
    // after unbinding.
    view7f090530.setOnClickListener(null);
    view7f090530 = null;
    view7f09037d.setOnClickListener(null);
    view7f09037d = null;
  }
}
