/*
 * Connects PublishDynamicProposalActivity to its layout by filling its four view fields and
 * routing clicks on the topic row to onViewClicked, and unbind later reverses all of it. The
 * single-argument constructor searches from the window's decor view. Each lookup is a required
 * one, so a missing id or wrong view type fails at construction. unbind may run only once, because
 * the target is cleared on the first call.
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

public class PublishDynamicProposalActivity_ViewBinding implements Unbinder {
  private PublishDynamicProposalActivity target;

  private View viewLlChoiceTopicLayout;

  public PublishDynamicProposalActivity_ViewBinding(PublishDynamicProposalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PublishDynamicProposalActivity_ViewBinding(final PublishDynamicProposalActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBarNeighborhoodCircle = Utils.findRequiredViewAsType(source, R.id.titleBar_neighborhood_circle, "field 'titleBarNeighborhoodCircle'", TitleBar.class);
    target.tvDynamicTopicName = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_topic_name, "field 'tvDynamicTopicName'", TextView.class);
    target.etvDynamicContent = Utils.findRequiredViewAsType(source, R.id.etv_dynamic_content, "field 'etvDynamicContent'", EditText.class);
    target.rvDynamicPicture = Utils.findRequiredViewAsType(source, R.id.rv_dynamic_picture, "field 'rvDynamicPicture'", RecyclerView.class);
    // The topic row is kept in a field so unbind can later detach its click listener.
    view = Utils.findRequiredView(source, R.id.ll_choice_topic_layout, "method 'onViewClicked'");
    viewLlChoiceTopicLayout = view;
    // The debouncing listener drops taps that arrive in quick succession before forwarding to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    PublishDynamicProposalActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarNeighborhoodCircle = null;
    target.tvDynamicTopicName = null;
    target.etvDynamicContent = null;
    target.rvDynamicPicture = null;

    // Detaching the listener releases the anonymous class that still holds the activity.
    viewLlChoiceTopicLayout.setOnClickListener(null);
    viewLlChoiceTopicLayout = null;
  }
}
