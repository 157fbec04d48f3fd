/*
 * Builds the shop home tab from several independent network requests, each answered by its own
 * inner callback class that fills one adapter or set of views and shows or hides that section.
 * Views and adapters are set up first, then listeners are attached, and the requests start on lazy
 * load: shop sections, home slider and categories, the first page of liked products, and a coupon
 * pack that may pop up a dialog. Pull-to-refresh reruns the same requests except the coupon pack.
 * The page counter mPage is shared by the request code and the liked-products callback. The
 * refresh and loading indicators are closed from whichever callbacks finish.
 */
package com.zallero.daming.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zallero.daming.App;
import com.zallero.daming.R;
import com.zallero.daming.activity.AdvanceProductsActivity;
import com.zallero.daming.activity.ArticleDetailActivity;
import com.zallero.daming.activity.AssembleProductsActivity;
import com.zallero.daming.activity.CouponCorePageActivity;
import com.zallero.daming.activity.GroupProductsActivity;
import com.zallero.daming.activity.IntegralProductsActivity;
import com.zallero.daming.activity.ProductsDetailsActivity;
import com.zallero.daming.activity.SearchPageActivity;
import com.zallero.daming.activity.SeckillProductActivity;
import com.zallero.daming.activity.ShopPageActivity;
import com.zallero.daming.activity.ShopTwoLevelActivity;
import com.zallero.daming.adapter.AdvanceProductsAdapter;
import com.zallero.daming.adapter.AssembleProductsAdapter;
import com.zallero.daming.adapter.CategoryListAdapter;
import com.zallero.daming.adapter.LikeProductsAdapter;
import com.zallero.daming.adapter.SeckillProductsAdapter;
import com.zallero.daming.adapter.ShopGroupAdapter;
import com.zallero.daming.adapter.ShopIntegralListAdapter;
import com.zallero.daming.base.BaseFragment;
import com.zallero.daming.bean.CouponpackBean;
import com.zallero.daming.bean.GridsBean;
import com.zallero.daming.bean.HomeSliderBean;
import com.zallero.daming.bean.LikeProductsBean;
import com.zallero.daming.bean.Result;
import com.zallero.daming.bean.ShopBean;
import com.zallero.daming.bean.ShopHomeBean;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.core.DataProductsCall;
import com.zallero.daming.presenter.CouponPackPresenter;
import com.zallero.daming.presenter.GridsPresenter;
import com.zallero.daming.presenter.LikeProductsPresenter;
import com.zallero.daming.presenter.ReceiveCouponPresenter;
import com.zallero.daming.presenter.ReceiveGiftPackagePresenter;
import com.zallero.daming.presenter.ShopBeanPresenter;
import com.zallero.daming.presenter.ShopHomePresenter;
import com.zallero.daming.util.DateUtils;
import com.zallero.daming.util.JumpUtils;
import com.zallero.daming.util.RoundedCornersTransform;
import com.zallero.daming.view.JsBridgeWebActivity;
import com.zallero.daming.view.SpeedView;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * setInitListener attaches listeners to the adapters that initData creates, so initData must have
 * run before it. The view fields below are injected by ButterKnife from the fragment_new_shop
 * layout.
 */
public class ShopFragment extends BaseFragment {

    @BindView(R.id.banner_shop)
    Banner bannerShop;
    @BindView(R.id.fl_shop_image)
    FrameLayout flShopImage;
    @BindView(R.id.iv_shop_sweep_code)
    ImageView ivShopSweepCode;
    @BindView(R.id.ll_home_image_two)
    LinearLayout llHomeImageTwo;
    @BindView(R.id.iv_two_first)
    ImageView ivTwoFirst;
    @BindView(R.id.iv_two_second)
    ImageView ivTwoSecond;
    @BindView(R.id.ll_home_image_three)
    LinearLayout llHomeImageThree;
    @BindView(R.id.iv_three_first)
    ImageView ivThreeFirst;
    @BindView(R.id.iv_three_second)
    ImageView ivThreeSecond;
    @BindView(R.id.iv_three_thread)
    ImageView ivThreeThread;
    @BindView(R.id.ll_home_image_four)
    LinearLayout llHomeImageFour;
    @BindView(R.id.iv_four_one)
    ImageView ivFourOne;
    @BindView(R.id.iv_four_two)
    ImageView ivFourTwo;
    @BindView(R.id.iv_four_three)
    ImageView ivFourThree;
    @BindView(R.id.iv_four_fourth)
    ImageView ivFourFourth;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.sp_class)
    SpeedView spClass;
    @BindView(R.id.rv_category_shop)
    RecyclerView rvCategoryShop;
    @BindView(R.id.iv_one_first)
    ImageView ivOneFirst;
    @BindView(R.id.fl_merchant_image)
    FrameLayout flMerchantImage;
    @BindView(R.id.ll_merchant_image_two)
    LinearLayout llMerchantImageTwo;
    @BindView(R.id.iv_merchant_two_first)
    ImageView ivMerchantTwoFirst;
    @BindView(R.id.iv_merchant_two_second)
    ImageView ivMerchantTwoSecond;
    @BindView(R.id.ll_merchant_image_three)
    LinearLayout llMerchantImageThree;
    @BindView(R.id.iv_merchant_three_first)
    ImageView ivMerchantThreeFirst;
    @BindView(R.id.iv_merchant_three_second)
    ImageView ivMerchantThreeSecond;
    @BindView(R.id.iv_merchant_three_thread)
    ImageView ivMerchantThreeThread;
    @BindView(R.id.ll_merchant_image_four)
    LinearLayout llMerchantImageFour;
    @BindView(R.id.iv_merchant_four_one)
    ImageView ivMerchantFourOne;
    @BindView(R.id.iv_merchant_four_two)
    ImageView ivMerchantFourTwo;
    @BindView(R.id.iv_merchant_four_three)
    ImageView ivMerchantFourThree;
    @BindView(R.id.iv_merchant_four_fourth)
    ImageView ivMerchantFourFourth;
    @BindView(R.id.iv_merchant_one_first)
    ImageView ivMerchantOneFirst;
    @BindView(R.id.tv_coupon_money)
    AppCompatTextView tvCouponMoney;
    @BindView(R.id.tv_coupon_condition)
    AppCompatTextView tvCouponCondition;
    @BindView(R.id.tv_coupon_ling1)
    AppCompatTextView tvCouponLing1;
    @BindView(R.id.iv_coupon_more)
    AppCompatImageView ivCouponMore;
    @BindView(R.id.tv_coupon_money2)
    AppCompatTextView tvCouponMoney2;
    @BindView(R.id.tv_coupon_condition2)
    AppCompatTextView tvCouponCondition2;
    @BindView(R.id.tv_coupon_ling2)
    AppCompatTextView tvCouponLing2;
    @BindView(R.id.ll_coupon_one)
    LinearLayoutCompat llCouponOne;
    @BindView(R.id.ll_coupon_two)
    LinearLayoutCompat llCouponTwo;
    @BindView(R.id.rv_integral)
    RecyclerView rvIntegral;
    @BindView(R.id.integral)
    AppCompatTextView integral;
    @BindView(R.id.tv_integral_more)
    AppCompatTextView tvIntegralMore;
    @BindView(R.id.rv_advance)
    RecyclerView rvAdvance;
    @BindView(R.id.advance)
    AppCompatTextView advance;
    @BindView(R.id.tv_advance_more)
    AppCompatTextView tvAdvanceMore;
    @BindView(R.id.rv_group)
    RecyclerView rvGroup;
    @BindView(R.id.group)
    AppCompatTextView group;
    @BindView(R.id.tv_group_more)
    AppCompatTextView tvGroupMore;
    AppCompatTextView seckill, seckillend, hourmao, minutemao;
    @BindView(R.id.tv_seckill_hour)
    AppCompatTextView tvSeckillHour;
    @BindView(R.id.tv_seckill_minute)
    AppCompatTextView tvSeckillMinute;
    @BindView(R.id.tv_seckill_second)
    AppCompatTextView tvSeckillSecond;
    @BindView(R.id.rv_seckill)
    RecyclerView rvSeckill;
    @BindView(R.id.tv_seckill_more)
    AppCompatTextView tvSeckillMore;
    @BindView(R.id.cl_advance)
    ConstraintLayout clAdvance;
    @BindView(R.id.cl_coupon)
    ConstraintLayout clCoupon;
    @BindView(R.id.cl_integral)
    ConstraintLayout clIntegral;
    @BindView(R.id.cl_group)
    ConstraintLayout clGroup;
    @BindView(R.id.cl_skckill)
    ConstraintLayout clSkckill;
    @BindView(R.id.assemble)
    AppCompatTextView assemble;
    @BindView(R.id.tv_assemble_more)
    AppCompatTextView tvAssembleMore;
    @BindView(R.id.cl_assemble)
    ConstraintLayout clAssemble;
    @BindView(R.id.rv_assemble)
    RecyclerView rvAssemble;
    @BindView(R.id.gline)
    Guideline gline;
    @BindView(R.id.like)
    AppCompatTextView like;
    @BindView(R.id.rv_like)
    RecyclerView rvLike;
    @BindView(R.id.sm_shop)
    SmartRefreshLayout smShop;
    /**
     * Kept from the last home response so a banner click can map its position back to the bean.
     * Its order matches bannerList, which is built from it in the same loop.
     */
    private List<HomeSliderBean> bannerBeans;
    private ArrayList<String> bannerList;
    private CategoryListAdapter categoryListAdapter;
    /**
     * The largest horizontal scroll range seen so far for the category list. It only grows and is
     * the denominator base for the indicator scale.
     */
    private int range;
    /**
     * Category list passed whole to the second-level screen on a category click. It stays null
     * until a home response with at least one category arrives.
     */
    private ArrayList<ShopHomeBean.GoodsCateBean> goodsList;
    private ShopIntegralListAdapter shopIntegralListAdapter;
    private AdvanceProductsAdapter advanceProductsAdapter;
    private ShopGroupAdapter shopGroupAdapter;
    private SeckillProductsAdapter seckillProductsAdapter;
    private AssembleProductsAdapter assembleProductsAdapter;
    private ShopBeanPresenter shopBeanPresenter;
    private ShopHomePresenter shopHomePresenter;
    private ReceiveCouponPresenter receiveCouponPresenter;
    private ReceiveGiftPackagePresenter receiveGiftPackagePresenter;
    private GridsPresenter gridsPresenter;
    private CouponPackPresenter couponPackPresenter;
    private String siteCode;
    private SharedPreferences share;

    private LikeProductsAdapter likeProductsAdapter;
    private LikeProductsPresenter likeProductsPresenter;
    /**
     * The next liked-products page to request. initApi resets it to 1, and the liked-products
     * callback increments it only after a page that had items.
     */
    private int mPage = 1;
    /**
     * Holds the coupon-pack dialog once it is shown, so the close button and the gift-package
     * callbacks can dismiss it.
     */
    private BaseNiceDialog baseNiceDialog;

    @Override
    protected void initData() {
        super.initData();
        // The loading view opened here is closed by the shop-data or liked-products callback,
        // whichever reports back.
        showLoading();
        share = App.getShare();
        // Each presenter is given its own callback instance. The callbacks are inner classes, so
        // they update this fragment's views and adapters directly.
        shopBeanPresenter = new ShopBeanPresenter(new getShopDataPresent());
        couponPackPresenter = new CouponPackPresenter(new couponpackPresent());
        shopHomePresenter = new ShopHomePresenter(new shopHomePresente());
        receiveCouponPresenter = new ReceiveCouponPresenter(new receiveCouponPresent());
        receiveGiftPackagePresenter = new ReceiveGiftPackagePresenter(new receiveGiftPackagePresent());
        gridsPresenter = new GridsPresenter(new getGridsPresent());
        likeProductsPresenter = new LikeProductsPresenter(new getQuickPhonePresent());

        // Two rows laid out horizontally, so categories fill columns of two and scroll sideways,
        // which drives the spClass indicator.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.HORIZONTAL, false);
        rvCategoryShop.setLayoutManager(manager);
        categoryListAdapter = new CategoryListAdapter(getActivity());
        rvCategoryShop.setAdapter(categoryListAdapter);


        // These horizontal lists sit inside the scrolling page, so nested scrolling is turned off
        // for each of them and they do not take part in the parent's nested scroll.
        rvIntegral.setNestedScrollingEnabled(false);
        shopIntegralListAdapter = new ShopIntegralListAdapter(getActivity());
        LinearLayoutManager manager1 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        rvIntegral.setLayoutManager(manager1);
        rvIntegral.setAdapter(shopIntegralListAdapter);

        rvAdvance.setNestedScrollingEnabled(false);
        advanceProductsAdapter = new AdvanceProductsAdapter(getActivity());
        LinearLayoutManager manager2 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        rvAdvance.setLayoutManager(manager2);
        rvAdvance.setAdapter(advanceProductsAdapter);

        rvGroup.setNestedScrollingEnabled(false);
        shopGroupAdapter = new ShopGroupAdapter(getActivity());
        LinearLayoutManager manager3 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        rvGroup.setLayoutManager(manager3);
        rvGroup.setAdapter(shopGroupAdapter);

        rvSeckill.setNestedScrollingEnabled(false);
        seckillProductsAdapter = new SeckillProductsAdapter(getActivity());
        LinearLayoutManager manager4 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        rvSeckill.setLayoutManager(manager4);
        rvSeckill.setAdapter(seckillProductsAdapter);

        rvAssemble.setNestedScrollingEnabled(false);
        LinearLayoutManager manager5 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        rvAssemble.setLayoutManager(manager5);
        assembleProductsAdapter = new AssembleProductsAdapter(getActivity());
        rvAssemble.setAdapter(assembleProductsAdapter);

        rvLike.setNestedScrollingEnabled(false);
        // The liked products use a two-column vertical grid that grows with the page instead of
        // scrolling on its own.
        rvLike.setLayoutManager(new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false));
        likeProductsAdapter = new LikeProductsAdapter(getActivity());
        rvLike.setAdapter(likeProductsAdapter);

        // Load more is switched off here, so only pull-to-refresh reaches the listener set in
        // setInitListener.
        smShop.setEnableLoadMore(false);

    }

    /**
     * Runs the page requests once and then asks for the coupon pack. The coupon pack is requested
     * only from here and not on refresh.
     */
    @Override
    public void onLazyLoad() {
        initApi();
        couponPackPresenter.reqeust();
    }

    /**
     * Starts three requests: shop sections, home slider with categories, and liked products. Shop
     * sections go by site code and the stored opCode, the home request by opCode alone, and liked
     * products by site code and page.
     */
    private void initApi() {
        siteCode = App.getSiteCode();
        App.getCityName();
        shopBeanPresenter.reqeust(siteCode, App.sharePreferenceUtil.getStringValue("opCode"));
        Map map = new HashMap();
        map.put("code", App.sharePreferenceUtil.getStringValue("opCode"));
        shopHomePresenter.reqeust(map);
        // The page is reset before the request so the callback sees page 1 and replaces the liked
        // list rather than appending. After a refresh that follows two loaded pages, mPage goes
        // from 3 back to 1.
        mPage = 1;
        Map map1 = new HashMap();
        map1.put("code",App.getSiteCode());
        map1.put("page", mPage);
        likeProductsPresenter.reqeust(map1);
    }

    @Override
    protected void setInitListener() {
        super.setInitListener();
        rvCategoryShop.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The reported range can change as more items are laid out, so the largest value
                // is kept. This keeps the scale measured against the full content width.
                int computeHorizontalScrollRange = rvCategoryShop.computeHorizontalScrollRange();
                if (computeHorizontalScrollRange > range) {
                    range = computeHorizontalScrollRange;
                }
                int computeHorizontalScrollOffset = rvCategoryShop.computeHorizontalScrollOffset();//水平滑动偏移量
                int computeHorizontalScrollExtent = rvCategoryShop.computeHorizontalScrollExtent();
                // The scale is the fraction of the scrollable distance already travelled. With
                // range 2000, extent 800 and offset 600 it is 600 / (2000 - 800) = 0.5, so the
                // indicator sits halfway.
                double scale = (computeHorizontalScrollOffset * 1.0) / (range - computeHorizontalScrollExtent);

                spClass.setScale(((float) scale));

            }
        });

        categoryListAdapter.setOnItemClickListener(new CategoryListAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(String categoryId, String categoryName) {
                Intent intent = new Intent(getActivity(), ShopTwoLevelActivity.class);
                intent.putExtra("categoryId", categoryId);
                intent.putParcelableArrayListExtra("classList", goodsList);
                intent.putExtra("categoryName", categoryName);
                startActivity(intent);
            }
        });

        likeProductsAdapter.setOnItemClickListener(new LikeProductsAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(String productId) {
                Intent intent = new Intent(getActivity(), ProductsDetailsActivity.class);
                intent.putExtra("productsID", productId);
                startActivity(intent);
            }
        });

        smShop.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                Map map1 = new HashMap();
                map1.put("code",App.getSiteCode());
                map1.put("page", mPage);
                likeProductsPresenter.reqeust(map1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh reruns initApi, which also resets mPage to 1, so the liked list is
                // replaced instead of extended.
                ToastUtils.show("页面更新");
                initApi();
            }
        });

        bannerShop.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The position indexes bannerBeans directly, which holds because bannerList was
                // filled from bannerBeans in the same order.
                HomeSliderBean homeSliderBean = bannerBeans.get(position);
                JumpUtils.grideJump(getContext(),homeSliderBean.getLinkType(),homeSliderBean.getLinkId());
            }
        });

        shopIntegralListAdapter.setOnItemClickListener(new ShopIntegralListAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int productId) {
                // The int id from the adapter is converted to String for the productsID extra,
                // matching the like-list click.
                Intent intent = new Intent(getActivity(), ProductsDetailsActivity.class);
                intent.putExtra("productsID", String.valueOf(productId));
                startActivity(intent);
            }
        });
        advanceProductsAdapter.setOnItemClickListener(new AdvanceProductsAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int productId) {
                Intent intent = new Intent(getActivity(), ProductsDetailsActivity.class);
                intent.putExtra("productsID", String.valueOf(productId));
                startActivity(intent);
            }
        });
        seckillProductsAdapter.setOnItemClickListener(new SeckillProductsAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int productId, int productSkuId, int seckillId) {
                // Seckill items open the detail screen with productsType 3 and the seckill id. The
                // productSkuId passed in is not forwarded.
                Intent intent = new Intent(getActivity(), ProductsDetailsActivity.class);
                intent.putExtra("productsID", String.valueOf(productId));
                intent.putExtra("productsType", 3);
                intent.putExtra("seckill_id", seckillId);
                startActivity(intent);
            }
        });
        assembleProductsAdapter.setOnItemClickListener(new AssembleProductsAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int productId) {
                // Crowd items open the detail screen with productsType 4.
                Intent intent = new Intent(getActivity(), ProductsDetailsActivity.class);
                intent.putExtra("productsID", String.valueOf(productId));
                intent.putExtra("productsType", 4);
                startActivity(intent);
            }
        });

        shopGroupAdapter.setOnItemClickListener(new ShopGroupAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int productId,int productStatus,long endTime) {
                // Group items add productsType 6 together with the item's status and end time for
                // the detail screen.
                Intent intent = new Intent(getActivity(), ProductsDetailsActivity.class);
                intent.putExtra("productsID", String.valueOf(productId));
                intent.putExtra("productsType", 6);
                intent.putExtra("status", productStatus);
                intent.putExtra("endTime", endTime);
                startActivity(intent);
            }
        });

    }


    /**
     * Handles all the "more" links and the header icons. A tap that isFastClick rejects only shows
     * a toast and returns, so repeated taps cannot stack screens.
     */
    @OnClick({R.id.tv_integral_more, R.id.tv_advance_more, R.id.tv_group_more, R.id.tv_seckill_more, R.id.tv_assemble_more, R.id.iv_shop_sweep_code, R.id.iv_search,R.id.iv_coupon_more})
    public void onViewClicked(View view) {
        if (isFastClick()) {
            ToastUtils.show("请勿连续点击");
            return;
        }
        switch (view.getId()) {
            case R.id.iv_coupon_more:
                startActivity(new Intent(getActivity(), CouponCorePageActivity.class));
                break;
            case R.id.tv_integral_more:
                startActivity(new Intent(getActivity(), IntegralProductsActivity.class));
                break;
            case R.id.tv_advance_more:
                startActivity(new Intent(getActivity(), AdvanceProductsActivity.class));
                break;
            case R.id.tv_group_more:
                startActivity(new Intent(getActivity(), GroupProductsActivity.class));
                break;
            case R.id.tv_seckill_more:
                startActivity(new Intent(getActivity(), SeckillProductActivity.class));
                break;
            case R.id.tv_assemble_more:
                startActivity(new Intent(getActivity(), AssembleProductsActivity.class));
                break;
            case R.id.iv_search:
                startActivity(new Intent(getActivity(), SearchPageActivity.class));
                break;

            case R.id.iv_shop_sweep_code:
                // The sweep-code icon opens the JS bridge web screen with no extras.
                startActivity(new Intent(getActivity(), JsBridgeWebActivity.class));

                break;
            default:
                break;
        }
    }

    /**
     * Maps a grid item's type to a destination. Types 2, 3, 4, 5 and 9 build an intent that is
     * started at the end. Types 6, 7 and 8 start their list screen at once and leave intent null.
     * Any other type does nothing.
     */
    private void grideJump(GridsBean.ItemsBean.DataBean bean){
        Intent intent = null;
        switch (bean.getType()){
            case 2://商品id
                int productId = bean.getProduct_id();
                intent = new Intent(getActivity(), ProductsDetailsActivity.class);
                // The product id goes in as an int here, while the listeners in this class put it
                // in as a String.
                intent.putExtra("productsID", productId);
                break;
            case 3://商品分类id
                int cateId = bean.getCate_id();
                intent = new Intent(getActivity(), ShopTwoLevelActivity.class);
                // The category id goes in as an int under the same categoryId key that the
                // category click fills with a String.
                intent.putExtra("categoryId",cateId);
                break;
            case 4://商家id
                int storeId = bean.getStore_id();
                intent = new Intent(getActivity(), ShopPageActivity.class);
                intent.putExtra("storeId",storeId);
                break;
            case 5://网站url
                // getUrl's value is cast directly, so it must already be a Uri. The intent opens
                // it with ACTION_VIEW in whatever app handles that link.
                Uri url = (Uri) bean.getUrl();
                intent = new Intent(Intent.ACTION_VIEW,url);
                break;
            case 6://预售商品
                startActivity(new Intent(getActivity(), AdvanceProductsActivity.class));
                break;
            case 7://秒杀商品
                startActivity(new Intent(getActivity(), SeckillProductActivity.class));
                break;
            case 8://拼团商品
                startActivity(new Intent(getActivity(), AssembleProductsActivity.class));
                break;
            case 9://文章
                intent = new Intent(getActivity(), ArticleDetailActivity.class);
                intent.putExtra("id",bean.getArticle_id());
                break;
            default:
                break;
        }
        // Only the types that built an intent reach this start; the list-screen types were already
        // started inside the switch.
        if(intent!=null)startActivity(intent);
    }

    /**
     * Fills the shop sections from one response. Each section is shown only when its list has
     * items and is hidden otherwise, so a refresh that drops a section removes old content.
     * Adapters are cleared before addAll, so refreshed data replaces what was there.
     */
    private class getShopDataPresent implements DataProductsCall<ShopBean> {
        @Override
        public void onSuccess(ShopBean result) {
            if (result.getStatus_code() == 200) {
                if (result.getPoints() != null && result.getPoints().size() > 0) {
                    clIntegral.setVisibility(View.VISIBLE);
                    shopIntegralListAdapter.clearList();
                    shopIntegralListAdapter.addAll(result.getPoints());
                    shopIntegralListAdapter.notifyDataSetChanged();
                } else {
                    clIntegral.setVisibility(View.GONE);
                }
                if (result.getAdvance() != null && result.getAdvance().size() > 0) {
                    clAdvance.setVisibility(View.VISIBLE);
                    advanceProductsAdapter.clearList();
                    advanceProductsAdapter.addAll(result.getAdvance());
                    advanceProductsAdapter.notifyDataSetChanged();
                } else {
                    clAdvance.setVisibility(View.GONE);
                }
                if (result.getGroup() != null && !result.getGroup().isEmpty()) {
                    clGroup.setVisibility(View.VISIBLE);
                    // The group adapter takes the list through setDataList instead of the clear
                    // and addAll steps used by the other sections.
                    shopGroupAdapter.setDataList(result.getGroup());
                } else {
                    clGroup.setVisibility(View.GONE);
                }
                // The section needs a seckill object with a non-empty product list.
                if (result.getSeckill() != null && result.getSeckill().getProducts().size() > 0) {
                    clSkckill.setVisibility(View.VISIBLE);
                    int nowHour = DateUtils.getNowHour();
                    int sHour = result.getSeckill().getTime().getId();
                    // The session time's id is compared with the current hour. With id 10, at hour
                    // 9 canSeckill is false and at hour 14 it is true. The adapter receives this
                    // flag before its items.
                    boolean canSeckill = nowHour >= sHour;
                    seckillProductsAdapter.clearList();
                    seckillProductsAdapter.setCanSeckill(canSeckill);
                    seckillProductsAdapter.addAll(result.getSeckill().getProducts());
                    seckillProductsAdapter.notifyDataSetChanged();
                } else {
                    clSkckill.setVisibility(View.GONE);
                }
                if (result.getCrowd() != null && result.getCrowd().size() > 0) {
                    clAssemble.setVisibility(View.VISIBLE);
                    assembleProductsAdapter.clearList();
                    assembleProductsAdapter.addAll(result.getCrowd());
                    assembleProductsAdapter.notifyDataSetChanged();
                } else {
                    clAssemble.setVisibility(View.GONE);
                }

                // At most the first two coupons are shown. With three coupons the third is
                // ignored, and with one coupon the second card and its button are hidden.
                if (result.getCoupon() != null && result.getCoupon().size() > 0) {
                    clCoupon.setVisibility(View.VISIBLE);
                    if (result.getCoupon().size() == 1) {
                        llCouponTwo.setVisibility(View.GONE);
                        tvCouponLing2.setVisibility(View.GONE);
                        ShopBean.CouponBean couponBean = result.getCoupon().get(0);
                        // A discount coupon shows its rebate and a minimum spend, while other
                        // coupons show the value and "spend min, minus value". For example,
                        // min_amount 100 and value 10 gives "满100减10".
                        if ("折扣券".equals(couponBean.getType())) {
                            tvCouponMoney.setText(couponBean.getRebate() + "折");
                            tvCouponCondition.setText("满" + couponBean.getMin_amount() + "可用");
                        } else {
                            tvCouponMoney.setText("￥" + couponBean.getValue());
                            tvCouponCondition.setText("满" + couponBean.getMin_amount() + "减" + couponBean.getValue());
                        }
                        // The card and its button both request the same coupon id. The listeners
                        // are re-bound on every response, so they always point at the current
                        // first coupon.
                        llCouponOne.setOnClickListener(view -> receiveCouponPresenter.reqeust(couponBean.getId()));
                        tvCouponLing1.setOnClickListener(view -> receiveCouponPresenter.reqeust(couponBean.getId()));

                    } else {
                        llCouponTwo.setVisibility(View.VISIBLE);
                        tvCouponLing2.setVisibility(View.VISIBLE);
                        ShopBean.CouponBean couponBean = result.getCoupon().get(0);
                        if ("折扣券".equals(couponBean.getType())) {
                            tvCouponMoney.setText(couponBean.getRebate() + "折");
                            tvCouponCondition.setText("满" + couponBean.getMin_amount() + "可用");
                        } else {
                            tvCouponMoney.setText("￥" + couponBean.getValue());
                            tvCouponCondition.setText("满" + couponBean.getMin_amount() + "减" + couponBean.getValue());
                        }
                        llCouponOne.setOnClickListener(view -> receiveCouponPresenter.reqeust(couponBean.getId()));
                        tvCouponLing1.setOnClickListener(view -> receiveCouponPresenter.reqeust(couponBean.getId()));

                        // The second coupon uses the second set of views in the same way, with its
                        // own captured id.
                        ShopBean.CouponBean couponBean1 = result.getCoupon().get(1);
                        if ("折扣券".equals(couponBean1.getType())) {
                            tvCouponMoney2.setText(couponBean1.getRebate() + "折");
                            tvCouponCondition2.setText("满" + couponBean1.getMin_amount() + "可用");
                        } else {
                            tvCouponMoney2.setText("￥" + couponBean1.getValue());
                            tvCouponCondition2.setText("满" + couponBean1.getMin_amount() + "减" + couponBean1.getValue());
                        }
                        llCouponTwo.setOnClickListener(view -> receiveCouponPresenter.reqeust(couponBean1.getId()));
                        tvCouponLing2.setOnClickListener(view -> receiveCouponPresenter.reqeust(couponBean1.getId()));

                    }
                } else {
                    clCoupon.setVisibility(View.GONE);
                }

                // Mall details are stored under the platform_store_* keys for other screens to
                // read. commit writes them synchronously before the callback continues.
                if (result.getMall_info() != null) {
                    SharedPreferences.Editor edit = share.edit();
                    edit.putString("platform_store_name", result.getMall_info().getMall_name());
                    edit.putString("platform_store_phone", result.getMall_info().getContact_phone());
                    edit.putString("platform_store_address", result.getMall_info().getMall_address());
                    edit.putString("platform_store_logo", result.getMall_info().getMall_logo());
                    edit.commit();
                }

            }
            // The refresh and loading indicators are closed whatever the status code, so a non-200
            // response does not leave the spinner running.
            smShop.finishRefresh();
            closeLoading();
        }

        @Override
        public void onError(Throwable error) {
            smShop.finishRefresh();
            closeLoading();
            // String.valueOf keeps the log call from receiving a null message directly.
            Log.d("TAG", String.valueOf(error.getMessage()));
        }
    }

    /**
     * On page 1 the list is replaced, or the whole liked section is hidden when the page is empty.
     * Later pages are appended. mPage advances only after a page with items, so an empty later
     * page leaves mPage where it was.
     */
    private class getQuickPhonePresent implements DataCall<Result<List<LikeProductsBean>>> {

        @Override
        public void onSuccess(Result<List<LikeProductsBean>> data) {
            if (data.getStatus_code() == 200) {
                if (mPage == 1) {
                    like.setVisibility(View.VISIBLE);
                    rvLike.setVisibility(View.VISIBLE);
                    if (data.getData() != null && !data.getData().isEmpty()) {
                        rvLike.setVisibility(View.VISIBLE);
                        likeProductsAdapter.setDataList(data.getData());
                        mPage++;
                    }else{
                        like.setVisibility(View.GONE);
                        rvLike.setVisibility(View.GONE);
                    }
                } else {
                    if (data.getData() != null && !data.getData().isEmpty()) {
                        likeProductsAdapter.addAll(data.getData());
                        mPage++;
                    }
                }
            }
            // Both indicators are finished because this callback answers both a refresh, through
            // initApi, and a load more.
            smShop.finishLoadMore();
            smShop.finishRefresh();
            closeLoading();
        }

        @Override
        public void onError(Throwable error) {
            ToastUtils.show(error.getMessage());
            smShop.finishLoadMore();
            smShop.finishRefresh();
            // Any error hides the whole liked section, including items already loaded from earlier
            // pages.
            like.setVisibility(View.GONE);
            rvLike.setVisibility(View.GONE);

        }
    }

    /**
     * Shows the coupon-pack dialog only when the pack's position is 2; any other position returns
     * without showing anything.
     */
    public class couponpackPresent implements DataCall<Result<CouponpackBean>> {

        @Override
        public void onSuccess(Result<CouponpackBean> data) {
            if (data.getStatus_code() == 200) {
                CouponpackBean bean = data.getData();
                if (bean.getPosition() != 2) {
                    return;
                }
                // The dialog cannot be cancelled by tapping outside it, so it closes only through
                // the close button or a gift-package callback. The background is dimmed to 0.4.
                baseNiceDialog = NiceDialog
                        .init()
                        .setLayoutId(R.layout.dialog_coupon_package)
                        .setConvertListener(new ViewConvertListener() {
                            @Override
                            public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                                AppCompatImageView ivView = holder.getView(R.id.iv_content);
                                AppCompatImageView closeView = holder.getView(R.id.iv_close);
                                Glide.with(getContext()).load(bean.getImage()).into(ivView);
                                closeView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        baseNiceDialog.dismiss();
                                    }
                                });
                                ivView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Tapping the image requests the gift package by id and
                                        // shows loading. The gift-package callback closes the
                                        // loading and the dialog.
                                        receiveGiftPackagePresenter.reqeust(bean.getId());
                                        showLoading();
                                    }
                                });
                            }
                        })
                        .setDimAmount(0.4f)
                        .setGravity(Gravity.CENTER)
                        .setOutCancel(false)
                        .show(getFragmentManager());
            }
        }
    /**
     * Failures of the coupon-pack request are ignored and no dialog is shown.
     */
    @Override
    public void onError(Throwable error) {

        }
    }

    /**
     * Fills the banner and category list. Success here is judged by the string code "0", not by
     * status_code as in the other callbacks.
     */
    private class shopHomePresente implements DataCall<Result<ShopHomeBean>> {

        @Override
        public void onSuccess(Result<ShopHomeBean> data) {
            if ("0".equals(data.getCode())) {
                ShopHomeBean shopHomeBean = data.getData();
                bannerBeans = shopHomeBean.getHomeSlider();
                // bannerBeans is assumed non-null here. An empty slider list hides the banner
                // instead of starting it.
                if(bannerBeans.size()>0){
                    bannerShop.setVisibility(View.VISIBLE);
                    bannerList = new ArrayList<>();
                    for (int i = 0; i < bannerBeans.size(); i++) {
                        bannerList.add(bannerBeans.get(i).getImage());
                    }
                    // Images switch every 4000 ms. The banner is rebuilt with a new image list on
                    // each successful response.
                    bannerShop.setImageLoader(new GlideImageLoader())
                            .setBannerStyle(1)
                            .setIndicatorGravity(6)
                            .setDelayTime(4000)
                            .setImages(bannerList)
                            .start();
                }else{
                    bannerShop.setVisibility(View.GONE);
                }
                // Categories are replaced only when the response has some. An empty list keeps the
                // previous categories and goodsList unchanged.
                if (shopHomeBean.getGoodsCate() != null && !shopHomeBean.getGoodsCate().isEmpty()) {
                    goodsList = shopHomeBean.getGoodsCate();
                    categoryListAdapter.clearList();
                    categoryListAdapter.addAll(shopHomeBean.getGoodsCate());
                    categoryListAdapter.notifyDataSetChanged();
                }
            }
        }

        /**
         * Errors leave the banner and categories as they were. This callback does not close the
         * refresh or loading indicators.
         */
        @Override
        public void onError(Throwable error) {
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_new_shop;
    }


    /**
     * Shows the server message when the coupon claim is not accepted, and the error message on a
     * network failure.
     */
    private class receiveCouponPresent implements DataCall<Result> {
        @Override
        public void onSuccess(Result data) {
            if (data.getStatus_code() == 200) {
                ToastUtils.show("领取成功");
            } else {
                ToastUtils.show(data.getMessage());
            }
        }

        @Override
        public void onError(Throwable error) {
            ToastUtils.show(error.getMessage());
        }
    }

    /**
     * Both paths close the loading opened by the dialog image tap and dismiss the coupon-pack
     * dialog.
     */
    private class receiveGiftPackagePresent implements DataCall<Result> {
        @Override
        public void onSuccess(Result data) {
            if (data.getStatus_code() == 200) {
                ToastUtils.show("领取成功");
            } else {
                ToastUtils.show(data.getMessage());
            }
            closeLoading();
            baseNiceDialog.dismiss();
        }

        @Override
        public void onError(Throwable error) {
            ToastUtils.show(error.getMessage());
            closeLoading();
            baseNiceDialog.dismiss();
        }
    }

    /**
     * Banner image loader that rounds all four corners by 6 dp and shows white until the image
     * loads. The path is cast to String because bannerList holds image URLs.
     */
    private class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            RoundedCornersTransform transformation = new RoundedCornersTransform(
                    context, RoundedCornersTransform.dip2px(context, 6.0F));
            transformation.setNeedCorner(true, true, true, true);
            RequestOptions options = new RequestOptions()
                    .placeholder(R.color.white)
                    .transform(transformation);
            Glide.with(context).load(((String) path)).apply(options).into(imageView);

        }
    }


    /**
     * Lays out one to four grid images in the matching layout and hides the others. A missing or
     * empty item list hides the whole frame.
     */
    private class getGridsPresent implements DataCall<Result<GridsBean>> {
        @Override
        public void onSuccess(Result<GridsBean> data) {
            if (data.getStatus_code() == 200 && data.getData() != null && data.getData().getItems() != null && data.getData().getItems().getData() != null && !data.getData().getItems().getData().isEmpty()) {
                flShopImage.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams layoutParams = flShopImage.getLayoutParams();
                Point size = new Point();
                getActivity().getWindowManager().getDefaultDisplay().getSize(size);
                int screenWidth = getScreenWidth();
                // The frame is sized from the real screen width in pixels. On a 1080 px screen the
                // height is (1080 - 16) / 2 = 532 and the width is 1080 - 20 = 1060.
                int w = (screenWidth - 16) / 2;
                layoutParams.height = w;
                layoutParams.width = screenWidth - 20;
                flShopImage.setLayoutParams(layoutParams);
                int size2 = data.getData().getItems().getData().size();
                // Each branch makes one layout visible and hides the other three. With more than
                // four items no branch runs, so the child layouts keep whatever visibility they
                // had.
                if (size2 == 1) {
                    ivOneFirst.setVisibility(View.VISIBLE);
                    llHomeImageTwo.setVisibility(View.GONE);
                    llHomeImageThree.setVisibility(View.GONE);
                    llHomeImageFour.setVisibility(View.GONE);
                    Glide.with(getActivity())
                            .load(data.getData().getItems().getData().get(0).getImage())
                            .into(ivOneFirst);

                    // Each click listener reads its item from the captured response when tapped,
                    // so a tap always uses the data this response set up.
                    ivOneFirst.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            grideJump(data.getData().getItems().getData().get(0));
                        }
                    });
                } else if (size2 == 2) {
                    llHomeImageTwo.setVisibility(View.VISIBLE);
                    ivOneFirst.setVisibility(View.GONE);
                    llHomeImageThree.setVisibility(View.GONE);
                    llHomeImageFour.setVisibility(View.GONE);
                    Glide.with(getActivity())
                            .load(data.getData().getItems().getData().get(0).getImage())
                            .into(ivTwoFirst);
                    Glide.with(getActivity())
                            .load(data.getData().getItems().getData().get(1).getImage())
                            .into(ivTwoSecond);
                    ivTwoFirst.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            grideJump(data.getData().getItems().getData().get(0));
                        }
                    });

                    ivTwoSecond.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            grideJump(data.getData().getItems().getData().get(1));
                        }
                    });
                } else if (size2 == 3) {
                    llHomeImageThree.setVisibility(View.VISIBLE);
                    ivOneFirst.setVisibility(View.GONE);
                    llHomeImageTwo.setVisibility(View.GONE);
                    llHomeImageFour.setVisibility(View.GONE);
                    Glide.with(getActivity())
                            .load(data.getData().getItems().getData().get(0).getImage())
                            .into(ivThreeFirst);
                    Glide.with(getActivity())
                            .load(data.getData().getItems().getData().get(1).getImage())
                            .into(ivThreeSecond);
                    Glide.with(getActivity())
                            .load(data.getData().getItems().getData().get(2).getImage())
                            .into(ivThreeThread);
                    ivThreeFirst.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            grideJump(data.getData().getItems().getData().get(0));
                        }
                    });
                    ivThreeSecond.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            grideJump(data.getData().getItems().getData().get(1));
                        }
                    });
                    ivThreeThread.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            grideJump(data.getData().getItems().getData().get(2));
                        }
                    });
                } else if (size2 == 4) {
                    llHomeImageFour.setVisibility(View.VISIBLE);
                    ivOneFirst.setVisibility(View.GONE);
                    llHomeImageTwo.setVisibility(View.GONE);
                    llHomeImageThree.setVisibility(View.GONE);
                    Glide.with(getActivity())
                            .load(data.getData().getItems().getData().get(0).getImage())
                            .into(ivFourOne);
                    Glide.with(getActivity())
                            .load(data.getData().getItems().getData().get(1).getImage())
                            .into(ivFourTwo);
                    Glide.with(getActivity())
                            .load(data.getData().getItems().getData().get(2).getImage())
                            .into(ivFourThree);
                    Glide.with(getActivity())
                            .load(data.getData().getItems().getData().get(3).getImage())
                            .into(ivFourFourth);

                    ivFourOne.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            grideJump(data.getData().getItems().getData().get(0));
                        }
                    });
                    ivFourTwo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            grideJump(data.getData().getItems().getData().get(1));
                        }
                    });
                    ivFourThree.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            grideJump(data.getData().getItems().getData().get(2));
                        }
                    });
                    ivFourFourth.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            grideJump(data.getData().getItems().getData().get(3));
                        }
                    });
                }
            }else{
                flShopImage.setVisibility(View.GONE);
            }

        }

        @Override
        public void onError(Throwable error) {
            // Only logs the error. The frame keeps its previous visibility.
            Log.e("tag", error.getMessage());
        }
    }


    /**
     * Returns the full physical display width in pixels from getRealSize, taken from the
     * application context so it does not depend on the fragment being attached.
     */
    private static int getScreenWidth() {
        WindowManager wm = (WindowManager) App.getApp().getSystemService(Context.WINDOW_SERVICE);
        Point outSize = new Point();
        wm.getDefaultDisplay().getRealSize(outSize);
        return outSize.x;
    }

    /**
     * Banner auto-play follows the fragment's visible lifetime: it starts here and stops in
     * onStop.
     */
    @Override
    public void onStart() {
        super.onStart();
        bannerShop.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        bannerShop.stopAutoPlay();
    }

    /**
     * Unbinds every presenter so late responses do not reach views that have been torn down, and
     * stops the group adapter's timer. The null checks cover teardown before initData has created
     * them. The host activity is then finished along with this view.
     */
    @Override
    protected void unDestroyView() {
        super.unDestroyView();
        if (shopBeanPresenter != null) {
            shopBeanPresenter.unBind();
        }
        if (receiveCouponPresenter != null) {
            receiveCouponPresenter.unBind();
        }
        if (receiveGiftPackagePresenter != null) {
            receiveGiftPackagePresenter.unBind();
        }
        if (shopGroupAdapter != null) {
            shopGroupAdapter.stopTimer();
        }
        if (shopHomePresenter != null) {
            shopHomePresenter.unBind();
        }
        if (gridsPresenter != null) {
            gridsPresenter.unBind();
        }
        if (likeProductsPresenter != null) {
            likeProductsPresenter.unBind();
        }
        if (couponPackPresenter != null) {
            couponPackPresenter.unBind();
        }
        getActivity().finish();
    }
}
