/*
 * Binds InvestigationVolumeActivity's title bar, option list, two navigation text views, the two
 * title views and the answer field by id, looked up in the decor view or a given root view. Both
 * navigation views get a debouncing click listener that forwards to onViewClicked. Those two views
 * are kept in fields so unbind can remove the listeners. unbind sets every bound field to null and
 * detaches both listeners.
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

public class InvestigationVolumeActivity_ViewBinding implements Unbinder {
  private InvestigationVolumeActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View tvTopicLeftClickView;

  private View tvTopicRightClickView;

  public InvestigationVolumeActivity_ViewBinding(InvestigationVolumeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InvestigationVolumeActivity_ViewBinding(final InvestigationVolumeActivity target,
      View source) {
    this.target = target;

    View view;
    target.investigationVolumeTitleBar = Utils.findRequiredViewAsType(source, R.id.investigation_volume_titleBar, "field 'investigationVolumeTitleBar'", TitleBar.class);
    target.rvVolumeTopic = Utils.findRequiredViewAsType(source, R.id.rv_volume_topic, "field 'rvVolumeTopic'", RecyclerView.class);
    // One lookup serves both the field and the click wiring; castView throws with the given
    // description if the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_topic_left, "field 'tvTopicLeft' and method 'onViewClicked'");
    target.tvTopicLeft = Utils.castView(view, R.id.tv_topic_left, "field 'tvTopicLeft'", TextView.class);
    tvTopicLeftClickView = view;
    // The debouncing listener drops a second click that comes before its reset runs on the main
    // thread, so a quick double tap moves only one question.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_topic_right, "field 'tvTopicRight' and method 'onViewClicked'");
    target.tvTopicRight = Utils.castView(view, R.id.tv_topic_right, "field 'tvTopicRight'", TextView.class);
    tvTopicRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVolumeTitle = Utils.findRequiredViewAsType(source, R.id.tv_volume_title, "field 'tvVolumeTitle'", TextView.class);
    target.tvTopicTitle = Utils.findRequiredViewAsType(source, R.id.tv_topic_title, "field 'tvTopicTitle'", TextView.class);
    target.etQuertion = Utils.findRequiredViewAsType(source, R.id.et_question, "field 'etQuertion'", EditText.class);
  }

  @Override
  public void unbind() {
    InvestigationVolumeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is nulled first, so a second unbind throws instead of clearing fields twice.
    this.target = null;

    target.investigationVolumeTitleBar = null;
    target.rvVolumeTopic = null;
    target.tvTopicLeft = null;
    target.tvTopicRight = null;
    target.tvVolumeTitle = null;
    target.tvTopicTitle = null;
    target.etQuertion = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    tvTopicLeftClickView.setOnClickListener(null);
    tvTopicLeftClickView = null;
    tvTopicRightClickView.setOnClickListener(null);
    tvTopicRightClickView = null;
  }
}
