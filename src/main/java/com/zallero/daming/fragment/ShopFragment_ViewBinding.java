/*
 * Binds a ShopFragment's view fields to views found under a root view, and later detaches them.
 * The constructor looks up each view by resource id, casts it to the field's declared type and
 * assigns it on the target. Eight of these views also get a debounced click listener that forwards
 * to target.onViewClicked. Those eight are kept in private fields so unbind can take the listeners
 * off again. unbind nulls every bound field on the fragment and then clears the listeners, and a
 * second call to it throws.
 */
package com.zallero.daming.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallero.daming.R;
import com.zallero.daming.view.SpeedView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class ShopFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the views. unbind sets it to null and uses that null to detect a
   * repeated call.
   */
  private ShopFragment target;

  /**
   * This field and the seven like it below hold the clickable views only so unbind can remove
   * their listeners. The fragment's own fields for the same views are typed more narrowly and are
   * nulled separately.
   */
  private View viewShopSweepCode;

  private View viewSearch;

  private View viewCouponMore;

  private View viewSeckillMore;

  private View viewGroupMore;

  private View viewAssembleMore;

  private View viewAdvanceMore;

  private View viewIntegralMore;

  /**
   * source must be the root whose subtree contains every id used here. Butter Knife's Utils
   * lookups throw IllegalStateException, naming the field in the description string, when an id is
   * absent or the view has another class. If that happens partway through, the fields and
   * listeners bound before the failure stay in place.
   */
  public ShopFragment_ViewBinding(final ShopFragment target, View source) {
    this.target = target;

    // A scratch variable reused for each clickable view. The clickable views need the same View
    // instance for both the cast and the listener, so each is looked up once and then cast.
    View view;
    // findRequiredView followed by castView is the pattern for every view that also takes a click.
    // Views without a click use the single findRequiredViewAsType call.
    view = Utils.findRequiredView(source, R.id.iv_shop_sweep_code, "field 'ivShopSweepCode' and method 'onViewClicked'");
    target.ivShopSweepCode = Utils.castView(view, R.id.iv_shop_sweep_code, "field 'ivShopSweepCode'", ImageView.class);
    viewShopSweepCode = view;
    // A DebouncingOnClickListener ignores a click that arrives before the previous click has been
    // re-enabled on the main thread. As a result, a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eight listeners call the same method and pass the clicked View. The fragment must
        // tell the controls apart, for example by v.getId().
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType combines lookup and cast, so a view of an unexpected class fails here
    // with the field name in the message, not later at first use.
    target.bannerShop = Utils.findRequiredViewAsType(source, R.id.banner_shop, "field 'bannerShop'", Banner.class);
    target.rvCategoryShop = Utils.findRequiredViewAsType(source, R.id.rv_category_shop, "field 'rvCategoryShop'", RecyclerView.class);
    // spClass is bound as the project's SpeedView type, so the layout element with this id must be
    // that class or a subclass of it.
    target.spClass = Utils.findRequiredViewAsType(source, R.id.sp_class, "field 'spClass'", SpeedView.class);
    target.gline = Utils.findRequiredViewAsType(source, R.id.gline, "field 'gline'", Guideline.class);
    // The coupon section's "more" control. It is an AppCompatImageView, while the later sections'
    // "more" controls are text views.
    view = Utils.findRequiredView(source, R.id.iv_coupon_more, "field 'ivCouponMore' and method 'onViewClicked'");
    target.ivCouponMore = Utils.castView(view, R.id.iv_coupon_more, "field 'ivCouponMore'", AppCompatImageView.class);
    viewCouponMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The coupon views come in two parallel sets, one with the suffix One/1 and one with Two/2.
    // Each set is an amount text, a condition text, a container and a Ling text.
    target.tvCouponMoney = Utils.findRequiredViewAsType(source, R.id.tv_coupon_money, "field 'tvCouponMoney'", AppCompatTextView.class);
    target.tvCouponCondition = Utils.findRequiredViewAsType(source, R.id.tv_coupon_condition, "field 'tvCouponCondition'", AppCompatTextView.class);
    target.llCouponOne = Utils.findRequiredViewAsType(source, R.id.ll_coupon_one, "field 'llCouponOne'", LinearLayoutCompat.class);
    target.tvCouponLing1 = Utils.findRequiredViewAsType(source, R.id.tv_coupon_ling1, "field 'tvCouponLing1'", AppCompatTextView.class);
    target.tvCouponMoney2 = Utils.findRequiredViewAsType(source, R.id.tv_coupon_money2, "field 'tvCouponMoney2'", AppCompatTextView.class);
    target.tvCouponCondition2 = Utils.findRequiredViewAsType(source, R.id.tv_coupon_condition2, "field 'tvCouponCondition2'", AppCompatTextView.class);
    target.llCouponTwo = Utils.findRequiredViewAsType(source, R.id.ll_coupon_two, "field 'llCouponTwo'", LinearLayoutCompat.class);
    target.tvCouponLing2 = Utils.findRequiredViewAsType(source, R.id.tv_coupon_ling2, "field 'tvCouponLing2'", AppCompatTextView.class);
    target.seckill = Utils.findRequiredViewAsType(source, R.id.seckill, "field 'seckill'", AppCompatTextView.class);
    target.seckillend = Utils.findRequiredViewAsType(source, R.id.seckillend, "field 'seckillend'", AppCompatTextView.class);
    // Hour, minute and second are three separate text views with hourmao and minutemao between
    // them, so a countdown must update each one on its own.
    target.tvSeckillHour = Utils.findRequiredViewAsType(source, R.id.tv_seckill_hour, "field 'tvSeckillHour'", AppCompatTextView.class);
    target.hourmao = Utils.findRequiredViewAsType(source, R.id.hourmao, "field 'hourmao'", AppCompatTextView.class);
    target.tvSeckillMinute = Utils.findRequiredViewAsType(source, R.id.tv_seckill_minute, "field 'tvSeckillMinute'", AppCompatTextView.class);
    target.minutemao = Utils.findRequiredViewAsType(source, R.id.minutemao, "field 'minutemao'", AppCompatTextView.class);
    target.tvSeckillSecond = Utils.findRequiredViewAsType(source, R.id.tv_seckill_second, "field 'tvSeckillSecond'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_seckill_more, "field 'tvSeckillMore' and method 'onViewClicked'");
    target.tvSeckillMore = Utils.castView(view, R.id.tv_seckill_more, "field 'tvSeckillMore'", AppCompatTextView.class);
    viewSeckillMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The seckill list and its ConstraintLayout clSkckill are bound by that spelling of the id,
    // and the field and the layout id must match exactly.
    target.rvSeckill = Utils.findRequiredViewAsType(source, R.id.rv_seckill, "field 'rvSeckill'", RecyclerView.class);
    target.clSkckill = Utils.findRequiredViewAsType(source, R.id.cl_skckill, "field 'clSkckill'", ConstraintLayout.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_group_more, "field 'tvGroupMore' and method 'onViewClicked'");
    target.tvGroupMore = Utils.castView(view, R.id.tv_group_more, "field 'tvGroupMore'", AppCompatTextView.class);
    viewGroupMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each product section below (group, assemble, advance, integral) follows the same shape: a
    // title text, a "more" text with a click listener, a RecyclerView and a ConstraintLayout
    // wrapper.
    target.rvGroup = Utils.findRequiredViewAsType(source, R.id.rv_group, "field 'rvGroup'", RecyclerView.class);
    target.clGroup = Utils.findRequiredViewAsType(source, R.id.cl_group, "field 'clGroup'", ConstraintLayout.class);
    // The home images are bound as separate ImageViews named by group size (one, two, three, four)
    // together with their LinearLayout containers. Nothing here decides which group is used.
    target.ivOneFirst = Utils.findRequiredViewAsType(source, R.id.iv_one_first, "field 'ivOneFirst'", ImageView.class);
    target.ivTwoFirst = Utils.findRequiredViewAsType(source, R.id.iv_two_first, "field 'ivTwoFirst'", ImageView.class);
    target.ivTwoSecond = Utils.findRequiredViewAsType(source, R.id.iv_two_second, "field 'ivTwoSecond'", ImageView.class);
    target.llHomeImageTwo = Utils.findRequiredViewAsType(source, R.id.ll_home_image_two, "field 'llHomeImageTwo'", LinearLayout.class);
    target.ivThreeFirst = Utils.findRequiredViewAsType(source, R.id.iv_three_first, "field 'ivThreeFirst'", ImageView.class);
    target.ivThreeSecond = Utils.findRequiredViewAsType(source, R.id.iv_three_second, "field 'ivThreeSecond'", ImageView.class);
    target.ivThreeThread = Utils.findRequiredViewAsType(source, R.id.iv_three_thread, "field 'ivThreeThread'", ImageView.class);
    target.llHomeImageThree = Utils.findRequiredViewAsType(source, R.id.ll_home_image_three, "field 'llHomeImageThree'", LinearLayout.class);
    target.ivFourOne = Utils.findRequiredViewAsType(source, R.id.iv_four_one, "field 'ivFourOne'", ImageView.class);
    target.ivFourTwo = Utils.findRequiredViewAsType(source, R.id.iv_four_two, "field 'ivFourTwo'", ImageView.class);
    target.ivFourThree = Utils.findRequiredViewAsType(source, R.id.iv_four_three, "field 'ivFourThree'", ImageView.class);
    target.ivFourFourth = Utils.findRequiredViewAsType(source, R.id.iv_four_fourth, "field 'ivFourFourth'", ImageView.class);
    target.llHomeImageFour = Utils.findRequiredViewAsType(source, R.id.ll_home_image_four, "field 'llHomeImageFour'", LinearLayout.class);
    target.flShopImage = Utils.findRequiredViewAsType(source, R.id.fl_shop_image, "field 'flShopImage'", FrameLayout.class);
    // The merchant image views mirror the home image set field for field, ending with their own
    // FrameLayout flMerchantImage.
    target.ivMerchantOneFirst = Utils.findRequiredViewAsType(source, R.id.iv_merchant_one_first, "field 'ivMerchantOneFirst'", ImageView.class);
    target.ivMerchantTwoFirst = Utils.findRequiredViewAsType(source, R.id.iv_merchant_two_first, "field 'ivMerchantTwoFirst'", ImageView.class);
    target.ivMerchantTwoSecond = Utils.findRequiredViewAsType(source, R.id.iv_merchant_two_second, "field 'ivMerchantTwoSecond'", ImageView.class);
    target.llMerchantImageTwo = Utils.findRequiredViewAsType(source, R.id.ll_merchant_image_two, "field 'llMerchantImageTwo'", LinearLayout.class);
    target.ivMerchantThreeFirst = Utils.findRequiredViewAsType(source, R.id.iv_merchant_three_first, "field 'ivMerchantThreeFirst'", ImageView.class);
    target.ivMerchantThreeSecond = Utils.findRequiredViewAsType(source, R.id.iv_merchant_three_second, "field 'ivMerchantThreeSecond'", ImageView.class);
    target.ivMerchantThreeThread = Utils.findRequiredViewAsType(source, R.id.iv_merchant_three_thread, "field 'ivMerchantThreeThread'", ImageView.class);
    target.llMerchantImageThree = Utils.findRequiredViewAsType(source, R.id.ll_merchant_image_three, "field 'llMerchantImageThree'", LinearLayout.class);
    target.ivMerchantFourOne = Utils.findRequiredViewAsType(source, R.id.iv_merchant_four_one, "field 'ivMerchantFourOne'", ImageView.class);
    target.ivMerchantFourTwo = Utils.findRequiredViewAsType(source, R.id.iv_merchant_four_two, "field 'ivMerchantFourTwo'", ImageView.class);
    target.ivMerchantFourThree = Utils.findRequiredViewAsType(source, R.id.iv_merchant_four_three, "field 'ivMerchantFourThree'", ImageView.class);
    target.ivMerchantFourFourth = Utils.findRequiredViewAsType(source, R.id.iv_merchant_four_fourth, "field 'ivMerchantFourFourth'", ImageView.class);
    target.llMerchantImageFour = Utils.findRequiredViewAsType(source, R.id.ll_merchant_image_four, "field 'llMerchantImageFour'", LinearLayout.class);
    target.flMerchantImage = Utils.findRequiredViewAsType(source, R.id.fl_merchant_image, "field 'flMerchantImage'", FrameLayout.class);
    target.assemble = Utils.findRequiredViewAsType(source, R.id.assemble, "field 'assemble'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_assemble_more, "field 'tvAssembleMore' and method 'onViewClicked'");
    target.tvAssembleMore = Utils.castView(view, R.id.tv_assemble_more, "field 'tvAssembleMore'", AppCompatTextView.class);
    viewAssembleMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvAssemble = Utils.findRequiredViewAsType(source, R.id.rv_assemble, "field 'rvAssemble'", RecyclerView.class);
    target.clAssemble = Utils.findRequiredViewAsType(source, R.id.cl_assemble, "field 'clAssemble'", ConstraintLayout.class);
    target.advance = Utils.findRequiredViewAsType(source, R.id.advance, "field 'advance'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_advance_more, "field 'tvAdvanceMore' and method 'onViewClicked'");
    target.tvAdvanceMore = Utils.castView(view, R.id.tv_advance_more, "field 'tvAdvanceMore'", AppCompatTextView.class);
    viewAdvanceMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvAdvance = Utils.findRequiredViewAsType(source, R.id.rv_advance, "field 'rvAdvance'", RecyclerView.class);
    target.clAdvance = Utils.findRequiredViewAsType(source, R.id.cl_advance, "field 'clAdvance'", ConstraintLayout.class);
    target.integral = Utils.findRequiredViewAsType(source, R.id.integral, "field 'integral'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_integral_more, "field 'tvIntegralMore' and method 'onViewClicked'");
    target.tvIntegralMore = Utils.castView(view, R.id.tv_integral_more, "field 'tvIntegralMore'", AppCompatTextView.class);
    viewIntegralMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvIntegral = Utils.findRequiredViewAsType(source, R.id.rv_integral, "field 'rvIntegral'", RecyclerView.class);
    target.clIntegral = Utils.findRequiredViewAsType(source, R.id.cl_integral, "field 'clIntegral'", ConstraintLayout.class);
    // The like section has a title and a RecyclerView but no "more" control, so it has no click
    // listener.
    target.like = Utils.findRequiredViewAsType(source, R.id.like, "field 'like'", AppCompatTextView.class);
    target.rvLike = Utils.findRequiredViewAsType(source, R.id.rv_like, "field 'rvLike'", RecyclerView.class);
    // smShop is bound as a SmartRefreshLayout. The refresh behaviour itself is not configured
    // here.
    target.smShop = Utils.findRequiredViewAsType(source, R.id.sm_shop, "field 'smShop'", SmartRefreshLayout.class);
    target.clCoupon = Utils.findRequiredViewAsType(source, R.id.cl_coupon, "field 'clCoupon'", ConstraintLayout.class);
  }

  /**
   * Call this at most once, after the constructor has finished. After it returns, every bound
   * field on the fragment is null and must not be dereferenced.
   */
  @Override
  public void unbind() {
    // Reading the field into a local first lets the field be cleared before the fragment's fields
    // are nulled.
    ShopFragment target = this.target;
    // A second call finds target already null and fails fast instead of calling setOnClickListener
    // on listener fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the fragment's references to views of a hierarchy it may no
    // longer show. This keeps those views from being held by the fragment.
    target.ivShopSweepCode = null;
    target.ivSearch = null;
    target.bannerShop = null;
    target.rvCategoryShop = null;
    target.spClass = null;
    target.gline = null;
    target.ivCouponMore = null;
    target.tvCouponMoney = null;
    target.tvCouponCondition = null;
    target.llCouponOne = null;
    target.tvCouponLing1 = null;
    target.tvCouponMoney2 = null;
    target.tvCouponCondition2 = null;
    target.llCouponTwo = null;
    target.tvCouponLing2 = null;
    target.seckill = null;
    target.seckillend = null;
    target.tvSeckillHour = null;
    target.hourmao = null;
    target.tvSeckillMinute = null;
    target.minutemao = null;
    target.tvSeckillSecond = null;
    target.tvSeckillMore = null;
    target.rvSeckill = null;
    target.clSkckill = null;
    target.group = null;
    target.tvGroupMore = null;
    target.rvGroup = null;
    target.clGroup = null;
    target.ivOneFirst = null;
    target.ivTwoFirst = null;
    target.ivTwoSecond = null;
    target.llHomeImageTwo = null;
    target.ivThreeFirst = null;
    target.ivThreeSecond = null;
    target.ivThreeThread = null;
    target.llHomeImageThree = null;
    target.ivFourOne = null;
    target.ivFourTwo = null;
    target.ivFourThree = null;
    target.ivFourFourth = null;
    target.llHomeImageFour = null;
    target.flShopImage = null;
    target.ivMerchantOneFirst = null;
    target.ivMerchantTwoFirst = null;
    target.ivMerchantTwoSecond = null;
    target.llMerchantImageTwo = null;
    target.ivMerchantThreeFirst = null;
    target.ivMerchantThreeSecond = null;
    target.ivMerchantThreeThread = null;
    target.llMerchantImageThree = null;
    target.ivMerchantFourOne = null;
    target.ivMerchantFourTwo = null;
    target.ivMerchantFourThree = null;
    target.ivMerchantFourFourth = null;
    target.llMerchantImageFour = null;
    target.flMerchantImage = null;
    target.assemble = null;
    target.tvAssembleMore = null;
    target.rvAssemble = null;
    target.clAssemble = null;
    target.advance = null;
    target.tvAdvanceMore = null;
    target.rvAdvance = null;
    target.clAdvance = null;
    target.integral = null;
    target.tvIntegralMore = null;
    target.rvIntegral = null;
    target.clIntegral = null;
    target.like = null;
    target.rvLike = null;
    target.smShop = null;
    target.clCoupon = null;

    // The anonymous listeners capture the fragment through the final constructor parameter. If
    // they stayed attached, any view that outlives the binding would keep the fragment reachable.
    // Each view is therefore given a null listener before its reference is dropped.
    viewShopSweepCode.setOnClickListener(null);
    viewShopSweepCode = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewCouponMore.setOnClickListener(null);
    viewCouponMore = null;
    viewSeckillMore.setOnClickListener(null);
    viewSeckillMore = null;
    viewGroupMore.setOnClickListener(null);
    viewGroupMore = null;
    viewAssembleMore.setOnClickListener(null);
    viewAssembleMore = null;
    viewAdvanceMore.setOnClickListener(null);
    viewAdvanceMore = null;
    viewIntegralMore.setOnClickListener(null);
    viewIntegralMore = null;
  }
}
