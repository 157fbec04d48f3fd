/*
 * Wires MainFragment to its inflated layout with ButterKnife. The constructor looks up each
 * required view in source, stores thirteen of them in the fragment's fields, and attaches a
 * debouncing click listener to twenty-eight views. Every listener forwards to the fragment's
 * single onViewClicked. The clicked views are also kept in this object's own view fields so unbind
 * can later detach their listeners. A lookup that finds no view, or a view of the wrong type,
 * fails during construction rather than on first use. unbind empties both this object and the
 * fragment's view fields, and a second call throws.
 */
package com.zallero.daming.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallero.daming.R;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Implements Unbinder so whoever creates this binding can release the views and listeners through
 * unbind().
 */
public class MainFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that null is also how unbind detects a
   * repeated call.
   */
  private MainFragment target;

  /**
   * Each view field holds one clicked view only so unbind can remove its listener. A field is
   * paired with its lookup only by the assignment right after each findRequiredView in the
   * constructor.
   */
  private View view7f0902f9;

  private View view7f0905f2;

  private View view7f09037e;

  private View view7f0902d3;

  private View view7f090395;

  private View view7f0902a5;

  private View view7f09036f;

  private View view7f09036b;

  private View view7f09038a;

  private View view7f090384;

  private View view7f090397;

  private View view7f09037f;

  private View view7f090378;

  private View view7f090369;

  private View view7f0903a6;

  private View view7f090398;

  private View view7f0903ab;

  private View view7f09039c;

  private View view7f090370;

  private View view7f0903ac;

  private View view7f090373;

  private View view7f090394;

  private View view7f09038e;

  private View view7f090374;

  private View view7f0903a9;

  private View view7f090371;

  private View view7f090372;

  private View view7f0902bd;

  /**
   * target is final because every anonymous listener below captures it. source is the root view
   * searched for each id, and the fragment's view fields are only filled once this constructor has
   * run.
   */
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    // A reused scratch variable: each clickable view is looked up into it, copied to its own field
    // and given a listener, then the next lookup overwrites it.
    View view;
    // findRequiredViewAsType throws IllegalStateException naming "field 'titleBarMain'" if the id
    // is absent from source or the view is not a TitleBar. A layout change therefore shows up here
    // rather than as a later null.
    target.titleBarMain = Utils.findRequiredViewAsType(source, R.id.titleBar_main, "field 'titleBarMain'", TitleBar.class);
    target.ivGrade = Utils.findRequiredViewAsType(source, R.id.iv_grade, "field 'ivGrade'", ImageView.class);
    target.ivMainIcon = Utils.findRequiredViewAsType(source, R.id.iv_main_icon, "field 'ivMainIcon'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvOneCardSolution = Utils.findRequiredViewAsType(source, R.id.tv_one_card_solution, "field 'tvOneCardSolution'", TextView.class);
    target.srlMianFragRefresh = Utils.findRequiredViewAsType(source, R.id.srl_mian_frag_refresh, "field 'srlMianFragRefresh'", SmartRefreshLayout.class);
    target.tvCouponPackage = Utils.findRequiredViewAsType(source, R.id.tv_coupon_package, "field 'tvCouponPackage'", TextView.class);
    target.tvIntegralBalance = Utils.findRequiredViewAsType(source, R.id.tv_integral_balance, "field 'tvIntegralBalance'", TextView.class);
    // This view is both a fragment field and a click target, so it is found once with the generic
    // lookup and then cast. The description names both the field and the method, so a failure
    // message points at both.
    view = Utils.findRequiredView(source, R.id.ll_shop_card_layout, "field 'llShopCardLauout' and method 'onViewClicked'");
    target.llShopCardLauout = Utils.castView(view, R.id.ll_shop_card_layout, "field 'llShopCardLauout'", LinearLayout.class);
    // Kept here as well as in the fragment because unbind nulls the fragment's field before it
    // clears listeners, and needs this reference to do so.
    view7f0902f9 = view;
    // DebouncingOnClickListener calls doClick for a click but drops further clicks that arrive
    // before it re-enables itself. A fast double tap therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view to the same method, so onViewClicked has to tell
        // the sources apart itself, for example by view id. Adding a clickable view means handling
        // it there too.
        target.onViewClicked(p0);
      }
    });
    target.tvShopCard = Utils.findRequiredViewAsType(source, R.id.tv_shop_card, "field 'tvShopCard'", TextView.class);
    target.tvStaff = Utils.findRequiredViewAsType(source, R.id.tv_staff, "field 'tvStaff'", TextView.class);
    target.tvOwner = Utils.findRequiredViewAsType(source, R.id.tv_owner, "field 'tvOwner'", TextView.class);
    // tvLogin, like llShopCardLauout, is both assigned to the fragment and clickable, so it gets
    // the combined description and a cast.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    view7f0905f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views are click targets only. The fragment gets no field for them, and the
    // only reference kept is the view field that unbind uses.
    view = Utils.findRequiredView(source, R.id.rbtn_evaluate, "method 'onViewClicked'");
    view7f09037e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_one_card_solution_layout, "method 'onViewClicked'");
    view7f0902d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbtn_my_post, "method 'onViewClicked'");
    view7f090395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_coupon_package_layout, "method 'onViewClicked'");
    view7f0902a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbtn_all_order, "method 'onViewClicked'");
    view7f09036f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbtn_after_sale, "method 'onViewClicked'");
    view7f09036b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbtn_house_property, "method 'onViewClicked'");
    view7f09038a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbtn_guarantee_record, "method 'onViewClicked'");
    view7f090384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbtn_pay_record, "method 'onViewClicked'");
    view7f090397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbtn_follow, "method 'onViewClicked'");
    view7f09037f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbtn_complaint_praise, "method 'onViewClicked'");
    view7f090378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbtn_address, "method 'onViewClicked'");
    view7f090369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbtn_shop_car_include, "method 'onViewClicked'");
    view7f0903a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbtn_pending_payment, "method 'onViewClicked'");
    view7f090398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbtn_to_be_shipped, "method 'onViewClicked'");
    view7f0903ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbtn_receiving_goods, "method 'onViewClicked'");
    view7f09039c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbtn_all_service, "method 'onViewClicked'");
    view7f090370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbtn_wait_service, "method 'onViewClicked'");
    view7f0903ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbtn_already_order, "method 'onViewClicked'");
    view7f090373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbtn_my_activity, "method 'onViewClicked'");
    view7f090394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbtn_investigation, "method 'onViewClicked'");
    view7f09038e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbtn_already_service, "method 'onViewClicked'");
    view7f090374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbtn_sos, "method 'onViewClicked'");
    view7f0903a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbtn_already_cancle, "method 'onViewClicked'");
    view7f090371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbtn_already_complate, "method 'onViewClicked'");
    view7f090372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last listener. Every view given a listener in this constructor also needs a
    // setOnClickListener(null) line in unbind, or its listener keeps a path to the fragment after
    // unbinding.
    view = Utils.findRequiredView(source, R.id.ll_integral_balance_layout, "method 'onViewClicked'");
    view7f0902bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears in two stages: first the fragment's view fields, then each listener and view field held
   * here.
   */
  @Override
  public void unbind() {
    // Read into a local so the field can be cleared first. After the next two lines only this
    // local still refers to the fragment.
    MainFragment target = this.target;
    // After the first unbind target is null, so a repeat call throws instead of calling
    // setOnClickListener on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these lets the old views be collected. The fragment must not read them after unbind
    // until a new binding sets them again.
    target.titleBarMain = null;
    target.ivGrade = null;
    target.ivMainIcon = null;
    target.tvUserName = null;
    target.tvOneCardSolution = null;
    target.srlMianFragRefresh = null;
    target.tvCouponPackage = null;
    target.tvIntegralBalance = null;
    target.llShopCardLauout = null;
    target.tvShopCard = null;
    target.tvStaff = null;
    target.tvOwner = null;
    target.tvLogin = null;

    // Removing the listener breaks the link from the view to the anonymous listener, which holds
    // the fragment through target. The field is then cleared as well.
    view7f0902f9.setOnClickListener(null);
    view7f0902f9 = null;
    view7f0905f2.setOnClickListener(null);
    view7f0905f2 = null;
    view7f09037e.setOnClickListener(null);
    view7f09037e = null;
    view7f0902d3.setOnClickListener(null);
    view7f0902d3 = null;
    view7f090395.setOnClickListener(null);
    view7f090395 = null;
    view7f0902a5.setOnClickListener(null);
    view7f0902a5 = null;
    view7f09036f.setOnClickListener(null);
    view7f09036f = null;
    view7f09036b.setOnClickListener(null);
    view7f09036b = null;
    view7f09038a.setOnClickListener(null);
    view7f09038a = null;
    view7f090384.setOnClickListener(null);
    view7f090384 = null;
    view7f090397.setOnClickListener(null);
    view7f090397 = null;
    view7f09037f.setOnClickListener(null);
    view7f09037f = null;
    view7f090378.setOnClickListener(null);
    view7f090378 = null;
    view7f090369.setOnClickListener(null);
    view7f090369 = null;
    view7f0903a6.setOnClickListener(null);
    view7f0903a6 = null;
    view7f090398.setOnClickListener(null);
    view7f090398 = null;
    view7f0903ab.setOnClickListener(null);
    view7f0903ab = null;
    view7f09039c.setOnClickListener(null);
    view7f09039c = null;
    view7f090370.setOnClickListener(null);
    view7f090370 = null;
    view7f0903ac.setOnClickListener(null);
    view7f0903ac = null;
    view7f090373.setOnClickListener(null);
    view7f090373 = null;
    view7f090394.setOnClickListener(null);
    view7f090394 = null;
    view7f09038e.setOnClickListener(null);
    view7f09038e = null;
    view7f090374.setOnClickListener(null);
    view7f090374 = null;
    view7f0903a9.setOnClickListener(null);
    view7f0903a9 = null;
    view7f090371.setOnClickListener(null);
    view7f090371 = null;
    view7f090372.setOnClickListener(null);
    view7f090372 = null;
    view7f0902bd.setOnClickListener(null);
    view7f0902bd = null;
  }
}
