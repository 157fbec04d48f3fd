/*
 * Wires HomeFragment's views to its fields when built from the inflated layout, and undoes that
 * wiring in unbind. Fourteen views are assigned to fields of the fragment. Five views get a click
 * listener that forwards to target.onViewClicked; three of them are also fields and two are only
 * clickable. The clickable views are kept here too, because unbind needs them to remove the
 * listeners.
 */
package com.zallero.daming.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallero.daming.R;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.superluo.textbannerlibrary.TextBannerView;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Held only so unbind can clear this view's listener; the same goes for the four view fields
   * below.
   */
  private View viewLlNoticeLayout;

  private View viewLlHomeTitleNameLayout;

  private View viewGsyVideoPlayer;

  private View viewIvHomeSweepCode;

  private View viewTvHomeSearch;

  /**
   * target is final so the anonymous click listeners can call it.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    target.homeTitleBar = Utils.findRequiredViewAsType(source, R.id.home_titleBar, "field 'homeTitleBar'", TitleBar.class);
    target.ivSearchHome = Utils.findRequiredViewAsType(source, R.id.iv_search_home, "field 'ivSearchHome'", ImageView.class);
    target.bannerHome = Utils.findRequiredViewAsType(source, R.id.banner_dvertisement, "field 'bannerHome'", Banner.class);
    View view;
    // findRequiredView throws if the id is missing from source, using the description string in
    // its message; castView then checks that the view has the expected type.
    view = Utils.findRequiredView(source, R.id.ll_notice_layout, "field 'llNoticeLayout' and method 'onViewClicked'");
    target.llNoticeLayout = Utils.castView(view, R.id.ll_notice_layout, "field 'llNoticeLayout'", LinearLayout.class);
    viewLlNoticeLayout = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // runs the re-enable task it posts, so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same method with the clicked view, so onViewClicked has to
        // tell them apart by that view.
        target.onViewClicked(p0);
      }
    });
    target.llTodaySpotLayout = Utils.findRequiredViewAsType(source, R.id.ll_today_spot_layout, "field 'llTodaySpotLayout'", LinearLayout.class);
    target.tvHomeTitleName = Utils.findRequiredViewAsType(source, R.id.tv_home_title_name, "field 'tvHomeTitleName'", TextView.class);
    target.rvHomeShopping = Utils.findRequiredViewAsType(source, R.id.rv_home_shopping, "field 'rvHomeShopping'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_home_title_name_layout, "field 'llHomeTitleNameLayout' and method 'onViewClicked'");
    target.llHomeTitleNameLayout = Utils.castView(view, R.id.ll_home_title_name_layout, "field 'llHomeTitleNameLayout'", LinearLayout.class);
    viewLlHomeTitleNameLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBusinessLayout = Utils.findRequiredViewAsType(source, R.id.ll_business_layout, "field 'llBusinessLayout'", LinearLayout.class);
    target.srlHomeFrag = Utils.findRequiredViewAsType(source, R.id.srl_home_frag, "field 'srlHomeFrag'", SmartRefreshLayout.class);
    target.tvBannerText = Utils.findRequiredViewAsType(source, R.id.tv_banner_text, "field 'tvBannerText'", TextBannerView.class);
    view = Utils.findRequiredView(source, R.id.gsy_video_player, "field 'gsyVideoPlayer' and method 'onViewClicked'");
    target.gsyVideoPlayer = Utils.castView(view, R.id.gsy_video_player, "field 'gsyVideoPlayer'", StandardGSYVideoPlayer.class);
    viewGsyVideoPlayer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.homeFunc = Utils.findRequiredViewAsType(source, R.id.home_func, "field 'homeFunc'", RecyclerView.class);
    target.rvGrid = Utils.findRequiredViewAsType(source, R.id.rv_grid, "field 'rvGrid'", RecyclerView.class);
    // This view and tv_home_search are wired for clicks only and get no field on the fragment.
    view = Utils.findRequiredView(source, R.id.iv_home_sweep_code, "method 'onViewClicked'");
    viewIvHomeSweepCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_search, "method 'onViewClicked'");
    viewTvHomeSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding on to views after unbind.
    target.homeTitleBar = null;
    target.ivSearchHome = null;
    target.bannerHome = null;
    target.llNoticeLayout = null;
    target.llTodaySpotLayout = null;
    target.tvHomeTitleName = null;
    target.rvHomeShopping = null;
    target.llHomeTitleNameLayout = null;
    target.llBusinessLayout = null;
    target.srlHomeFrag = null;
    target.tvBannerText = null;
    target.gsyVideoPlayer = null;
    target.homeFunc = null;
    target.rvGrid = null;

    // Listeners are removed through the references kept here. The fragment's fields are already
    // null at this point, and two of these views never had a field.
    viewLlNoticeLayout.setOnClickListener(null);
    viewLlNoticeLayout = null;
    viewLlHomeTitleNameLayout.setOnClickListener(null);
    viewLlHomeTitleNameLayout = null;
    viewGsyVideoPlayer.setOnClickListener(null);
    viewGsyVideoPlayer = null;
    viewIvHomeSweepCode.setOnClickListener(null);
    viewIvHomeSweepCode = null;
    viewTvHomeSearch.setOnClickListener(null);
    viewTvHomeSearch = null;
  }
}
