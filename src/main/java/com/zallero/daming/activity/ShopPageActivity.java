/*
 * Runs a store's home page: it loads the store's profile, coupon offers and product categories,
 * pages through the selected category's products, and switches between a goods tab and a reviews
 * tab. Each server call goes through a presenter that reports back to one of the inner DataCall
 * classes, which fill the views and the shared fields. Picking a category or pulling to refresh
 * resets the page counter and clears the list before asking for page 1 again. Tapping a product's
 * add button first fetches its details, which fills the quantity, SKU, stock and price fields;
 * only then is the bottom popup built, and its buttons either add to the cart or open checkout.
 * The back button unbinds every presenter before the activity finishes.
 */
package com.zallero.daming.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zallero.daming.App;
import com.zallero.daming.R;
import com.zallero.daming.adapter.OrderFragListAdapter;
import com.zallero.daming.adapter.PopDetailsStandardsAdapter;
import com.zallero.daming.adapter.ProductsAdapter;
import com.zallero.daming.adapter.ProductsClassAdapter;
import com.zallero.daming.base.BaseActivity;
import com.zallero.daming.bean.CategoryBean;
import com.zallero.daming.bean.CouponpackBean;
import com.zallero.daming.bean.ProductsBean;
import com.zallero.daming.bean.ProductsDetailsBean;
import com.zallero.daming.bean.Result;
import com.zallero.daming.bean.SettlementParcelableBean;
import com.zallero.daming.bean.ShopDetailsBean;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.fragment.ShopCommentFragment;
import com.zallero.daming.fragment.ShopGoodsFragment;
import com.zallero.daming.presenter.AddShopCarPresenter;
import com.zallero.daming.presenter.CancelCollectionStorePresenter;
import com.zallero.daming.presenter.CollectionStorePresenter;
import com.zallero.daming.presenter.ProductsDetailsPresenter;
import com.zallero.daming.presenter.ShopDetailsPresenter;
import com.zallero.daming.presenter.StoreCouponPresenter;
import com.zallero.daming.presenter.StoreProductsClassPresenter;
import com.zallero.daming.presenter.StoreProductsPresenter;
import com.zallero.daming.util.ImageLoader;
import com.zallero.daming.view.NoScrollViewPager;
import com.zallero.daming.view.NumberAddSubView;
import com.example.zhouwei.library.CustomPopWindow;
import com.google.android.material.tabs.TabLayout;
import com.hjq.toast.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The layout comes from getLayoutId and the views are bound by ButterKnife; initData sets up data
 * and requests, and initListener wires the clicks and list callbacks.
 */
public class ShopPageActivity extends BaseActivity {
    @BindView(R.id.iv_shop_page_logo)
    ImageView ivShopPageLogo;
    @BindView(R.id.tv_shop_page_address)
    TextView tvShopPageAddress;
    @BindView(R.id.tv_shop_page_phone)
    TextView tvShopPagePhone;
    @BindView(R.id.img_coupon_arrow)
    ImageView ivShopCoupon;
    @BindView(R.id.rv_column_shop_page)
    RecyclerView rvColumnShopPage;
    @BindView(R.id.tab_title_shop)
    TabLayout tabTitleShop;
    @BindView(R.id.viewpager_shop)
    NoScrollViewPager viewpagerShop;
    @BindView(R.id.tv_name)
    TextView tvShopPageName;
    @BindView(R.id.xrv_goods_shop_page)
    XRecyclerView xrvGoodsShopPage;
    @BindView(R.id.img_shop_page_back)
    ImageView ivShopPageBack;
    @BindView(R.id.iv_shop_seach)
    ImageView ivShopSearch;
    @BindView(R.id.iv_shop_collection)
    ImageView ivShopCollection;

    /**
     * Read from the launching Intent's "storeId" extra; it may be null, so getData and the search
     * click add it only when it is not empty.
     */
    private String storeId;
    private String communityId;
    private StoreCouponPresenter couponPresenter;
    private StoreProductsPresenter productsPresenter;
    private ShopDetailsPresenter shopDetailsPresenter;
    private StoreProductsClassPresenter storeProductsClassPresenter;
    private ProductsClassAdapter productsClassAdapter;
    private ProductsAdapter productsAdapter;
    /**
     * The products page currently shown; onLoadMore raises it before asking, and the products
     * error callback lowers it again.
     */
    private int mPage = 1;
    private int classId;//类别id
    private CollectionStorePresenter collectionStorePresenter;
    private CancelCollectionStorePresenter cancelCollectionStorePresenter;
    /**
     * Either 0 (not favourited) or non-zero (favourited); it is set from the store details
     * response and flipped on each favourite tap before the request is sent.
     */
    private int is_favorite;
    private ShopDetailsBean shopDetailsBean;
    private CustomPopWindow addSubPopWindow;
    private SharedPreferences share;
    private int itemLimitNum;//限购数量
    private int itemSkuStock;//规格库存
    private int itemSkuPosition;
    private AddShopCarPresenter addShopCarPresenter;
    private ProductsDetailsPresenter productsDetailsPresenter;
    private ProductsDetailsBean detailsBean;
    /**
     * The product's raw quota, used only for the limit label; 0 or less hides that label.
     */
    private int itemLimitQuota;
    /**
     * Price shown in the popup and put into the checkout item; a SKU pick replaces it.
     */
    private String productsPrice;
    private int standards = 0;//规格id
    /**
     * Assigned in handleListView after the button listeners are set up; those listeners read it
     * only when tapped, by which time it is bound.
     */
    private NumberAddSubView numberAddSubView;
    private int defaultPage = 0;
    private String opCode;
    private String standardsNmae;
    private String itemStoreId;
    private String productsID;
    /**
     * Product type from the details response; type 3 skips SKU choice, and types 3, 4 and 5 hide
     * the add-to-cart button.
     */
    private int productsType;

    @Override
    protected void initData() {
        super.initData();
        // One loading indicator is shared by the parallel requests below, and several callbacks
        // close it, so whichever of them finishes first hides it.
        showLoading();
        share = App.getShare();
        storeId = getIntent().getStringExtra("storeId");
        communityId = share.getString("regionId", "");
        opCode = App.sharePreferenceUtil.getStringValue("opCode");
        // All presenters must exist before any request or listener uses them; the two favourite
        // presenters share one callback class, so their toast is picked from is_favorite alone.
        couponPresenter = new StoreCouponPresenter(new getCouponPresent());
        productsPresenter = new StoreProductsPresenter(new getProductsPresent());
        shopDetailsPresenter = new ShopDetailsPresenter(new getStoreDetailsPresent());
        storeProductsClassPresenter = new StoreProductsClassPresenter(new getStoreClassPresent());
        collectionStorePresenter = new CollectionStorePresenter(new collectionStorePresent());
        cancelCollectionStorePresenter = new CancelCollectionStorePresenter(new collectionStorePresent());
        addShopCarPresenter = new AddShopCarPresenter(new addShopCartPresent());//加入购物车
        productsDetailsPresenter = new ProductsDetailsPresenter(new getProductsDetailsPresent());//商品详情

        // This manager goes to the product list further down; the category column gets its own
        // vertical manager, since one LayoutManager cannot serve two RecyclerViews.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvColumnShopPage.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        productsClassAdapter = new ProductsClassAdapter(this);
        rvColumnShopPage.setAdapter(productsClassAdapter);

        xrvGoodsShopPage.setLayoutManager(layoutManager);//设置商品列表布局
        productsAdapter = new ProductsAdapter(this);
        xrvGoodsShopPage.setAdapter(productsAdapter);
        xrvGoodsShopPage.setLoadingMoreEnabled(true);
        xrvGoodsShopPage.setPullRefreshEnabled(true);
        xrvGoodsShopPage.refresh();//设置商品列表下拉刷新

        // Store details and categories are requested in parallel; the category callback then
        // starts the first product load for the first category.
        shopDetailsPresenter.reqeust(storeId, opCode);
        storeProductsClassPresenter.reqeust(storeId, opCode);
        initApi();
        tabTitleShop.addTab(tabTitleShop.newTab());//TabFragment
        tabTitleShop.addTab(tabTitleShop.newTab());
        initViewPager();
    }

    /**
     * Asks for the store's coupons sorted ascending; its success callback only closes the loading
     * indicator.
     */
    private void initApi() {
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("store_id", storeId);
        objectMap.put("value", "value");
        objectMap.put("order", "asc");
        couponPresenter.reqeust(objectMap);
    }

    /**
     * Builds the product list query for one category and page, sending the site code and opCode
     * with it; results are appended by getProductsPresent.
     */
    private void getData(int storeCateId, int page, String regionId) {
        Map<String, Object> objectMap = new HashMap<>();
        if (!TextUtils.isEmpty(storeId)) {
            objectMap.put("store_id", storeId);
        }
        objectMap.put("store_cate_id", storeCateId);
        objectMap.put("page", page);
        objectMap.put("code", App.getSiteCode());
        objectMap.put("op_code", opCode);
        productsPresenter.reqeust(objectMap);
    }

    //TabFragment
    private void initViewPager() {
        // Both fragments get the store id; the goods fragment also gets the region id read from
        // shared preferences.
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(ShopGoodsFragment.newInstance(storeId,communityId));
        fragmentList.add(ShopCommentFragment.newInstance(storeId));
        OrderFragListAdapter fragListAdapter = new OrderFragListAdapter(getSupportFragmentManager(), fragmentList);
        viewpagerShop.setAdapter(fragListAdapter);
        // Keeps both pages alive off screen, so switching tabs does not rebuild a fragment.
        viewpagerShop.setOffscreenPageLimit(fragmentList.size());
        tabTitleShop.setupWithViewPager(viewpagerShop);
        // The titles are set after setupWithViewPager, because that call rebuilds the tabs from
        // the adapter and would replace labels set earlier.
        tabTitleShop.getTabAt(0).setText("商品");
        tabTitleShop.getTabAt(1).setText("评价");

        // The two listeners below keep the tabs and the pager in step in both directions: a page
        // change selects its tab, and a tab tap moves the pager.
        viewpagerShop.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabTitleShop.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tabTitleShop.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewpagerShop.setCurrentItem(tab.getPosition());

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void initListener() {
        super.initListener();
        ivShopPageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // destoryData unbinds the presenters and then finishes the activity.
                destoryData();
            }
        });
        productsClassAdapter.setOnItemClickListener(new ProductsClassAdapter.OnItemClickListener() {//细分列表item点击事件
            @Override
            public void OnItemClick(int position, String name, int id) {
                // Selecting a category starts over: page 1, an empty list and a new highlighted
                // row, so products from two categories never mix.
                showLoading();
                mPage = 1;
                classId = id;
                productsAdapter.clearList();
                productsClassAdapter.setmPosition(position);
                productsClassAdapter.notifyDataSetChanged();
                getData(id, 1, communityId);
            }
        });
        productsAdapter.setOnItemClickListener(new ProductsAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int productsId) {
                Intent intent = new Intent(ShopPageActivity.this, ProductsDetailsActivity.class);
                intent.putExtra("productsID", String.valueOf(productsId));
                startActivity(intent);
            }
        });
        productsAdapter.setOnAddClickListener(new ProductsAdapter.OnAddClickListener() {//添加至购物车 要判断有无标准
            @Override
            public void onAddClick(int productsAdd, int productsRecordId) {
                productsID = String.valueOf(productsAdd);
                // The popup is not built here; getProductsDetailsPresent builds it once the
                // details arrive, so stock, quota and SKUs are known when it opens.
                productsDetailsPresenter.reqeust(productsID);
                showLoading();
            }
        });
        // Refresh reloads page 1 of classId after clearing the list; load more asks for the next
        // page. Both are completed in the products callbacks.
        xrvGoodsShopPage.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {//下拉刷新 一开始自动加载
                if (productsPresenter.isRunning()) {
                    xrvGoodsShopPage.refreshComplete();
                }
                showLoading();
                mPage = 1;
                productsAdapter.clearList();
                getData(classId, 1, communityId);
            }

            @Override
            public void onLoadMore() {//列表上拉加载更多
                if (productsPresenter.isRunning())
                    xrvGoodsShopPage.loadMoreComplete();
                // The counter goes up before the request; if it fails, onError lowers it. For
                // example, if page 3 fails, mPage returns to 2 and the next load-more asks for
                // page 3 again.
                mPage++;
                getData(classId, mPage, communityId);
            }
        });
    }

    /**
     * Handles search, favourite and cart taps; isFastClick from the base class drops quick repeat
     * taps with a toast.
     */
    @OnClick({R.id.iv_shop_seach, R.id.iv_shop_collection, R.id.iv_store_car, 2131296707})
    public void onViewClicked(View view) {
        if (isFastClick()) {
            ToastUtils.show("请勿连续点击");
            return;
        }
        switch (view.getId()) {
            case R.id.iv_shop_seach:
                Intent intent = new Intent(ShopPageActivity.this, StoreSearchActivity.class);
                if (!TextUtils.isEmpty(storeId)) {
                    // The search screen gets the store id as an int, parsed from the string extra.
                    intent.putExtra("storeId", Integer.parseInt(storeId));
                }
                startActivity(intent);
                break;
            case R.id.iv_shop_collection:
                // Favouriting needs the store id from the details response, so taps are ignored
                // until it has loaded.
                if (shopDetailsBean == null) {
                    break;
                }
                // The icon and flag change at once, before the server replies;
                // collectionStorePresent reads the new flag to choose its toast.
                if (is_favorite == 0) {
                    is_favorite = 1;
                    collectionStorePresenter.reqeust(shopDetailsBean.getId());
                    ivShopCollection.setImageResource(R.mipmap.iv_red_stars_checked);
                } else {
                    is_favorite = 0;
                    cancelCollectionStorePresenter.reqeust(shopDetailsBean.getId());
                    ivShopCollection.setImageResource(R.mipmap.ic_while_collection);
                }
                break;
            case R.id.iv_store_car:
                startActivity(new Intent(this, ShopCarActivity.class));
                break;
        }
    }

    /**
     * Each add tap inflates and shows a new full-screen popup from the bottom, reading whatever
     * detailsBean and the item fields hold at that moment.
     */
    private void popInitView() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_shop_standards, null);
        handleListView(contentView);
        addSubPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .enableBackgroundDark(false)//弹出popWindow时，背景是否变暗
                .setAnimationStyle(R.style.PopwindowAnimStyle)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .create()
                .showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Fills the popup from detailsBean and the item fields, sets up the SKU grid when there are
     * SKUs, and wires the two action buttons and the quantity picker.
     */
    private void handleListView(View contentView) {
        Button btnJoinCar = contentView.findViewById(R.id.btn_pop_join_shop_car);
        Button btnPlaceOrder = contentView.findViewById(R.id.btn_pop_place_order);
        if (detailsBean != null) {
            ImageView ivProductTitle = contentView.findViewById(R.id.iv_product_title);
            Glide.with(contentView).load(detailsBean.getLogo()).into(ivProductTitle);
            TextView tvProductPrice = contentView.findViewById(R.id.tv_product_price);
            tvProductPrice.setText(productsPrice);
            TextView tvProductStock = contentView.findViewById(R.id.tv_product_stock);
            tvProductStock.setText("库存" + detailsBean.getStock() + "件");
            TextView tvSkuDefault = contentView.findViewById(R.id.tv_item_product_sku_default);
            TextView tvProductLimit = contentView.findViewById(R.id.tv_product_limit);//限购
            // For example, a quota of 2 shows a limit of 2 items, while a quota of 0 shows no
            // limit text.
            if (itemLimitQuota > 0) {
                tvProductLimit.setText("本次限购" + itemLimitQuota + "件");
            } else {
                tvProductLimit.setText("");
            }
            RecyclerView rvStandards = contentView.findViewById(R.id.rv_product_standards);
            // Type 3 products, and products with an empty SKU list, show the default SKU label
            // instead of the two-column grid.
            if (productsType != 3) {
                if (detailsBean.getSkus().getData().size() > 0) {
                    rvStandards.setVisibility(View.VISIBLE);
                    tvSkuDefault.setVisibility(View.GONE);
                    rvStandards.setLayoutManager(new GridLayoutManager(ShopPageActivity.this, 2, LinearLayoutManager.VERTICAL, false));
                    PopDetailsStandardsAdapter popDetailsStandardsAdapter = new PopDetailsStandardsAdapter(ShopPageActivity.this);
                    rvStandards.setAdapter(popDetailsStandardsAdapter);
                    popDetailsStandardsAdapter.addAll(detailsBean.getSkus().getData());
                    popDetailsStandardsAdapter.notifyDataSetChanged();
                    popDetailsStandardsAdapter.setOnItemClickListener(new PopDetailsStandardsAdapter.OnItemClickListener() {
                        @Override
                        public void OnItemClick(int itemStock, String itemLogo, int position, String itemPrice, int itemStandardsId, String standardsName) {
                            // A SKU pick updates the image, price, stock and highlight, and stores
                            // its id and name; both buttons check that id to see whether a SKU was
                            // chosen.
                            Glide.with(contentView).load(itemLogo).into((ImageView) contentView.findViewById(R.id.iv_product_title));
                            productsPrice = itemPrice;
                            tvProductPrice.setText(itemPrice);
                            tvProductStock.setText("库存" + itemStock + "件");
                            popDetailsStandardsAdapter.setmPosition(position);
                            popDetailsStandardsAdapter.notifyDataSetChanged();
                            itemSkuPosition = position;
                            itemSkuStock = itemStock;
                            standards = itemStandardsId;
                            standardsNmae = standardsName;
                        }
                    });
                } else {
                    tvSkuDefault.setVisibility(View.VISIBLE);
                    rvStandards.setVisibility(View.GONE);
                }
            } else {
                tvSkuDefault.setVisibility(View.VISIBLE);
                rvStandards.setVisibility(View.GONE);
            }
        }
        // For these types the popup offers only ordering, so the cart button is hidden.
        if (productsType == 5 || productsType == 4 || productsType == 3) {
            btnJoinCar.setVisibility(View.GONE);
            btnPlaceOrder.setText("立即下单");
        }
        btnJoinCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> map = new HashMap<>();
                map.put("amount", numberAddSubView.getNumber());
                map.put("product_id", productsID);

                // With SKUs, an id of 0 means none was picked yet (the details callback resets it
                // to 0). Without SKUs, a stock of 0 blocks the add.
                if (detailsBean.getSkus().getData().size() > 0) {
                    if (standards == 0) {
                        ToastUtils.show("请选择规格类型");
                        return;
                    }
                    map.put("product_sku_id", standards);
                } else {
                    if (itemSkuStock == 0) {
                        ToastUtils.show("该商品暂无库存");
                        return;
                    }
                }
                addShopCarPresenter.reqeust(map);
                showLoading();
            }
        });

        // Builds a one-item checkout list from the details, the quantity and the chosen SKU; the
        // SKU and stock checks apply only when the type is not 3.
        btnPlaceOrder.setOnClickListener(new View.OnClickListener() {//立即下单
            @Override
            public void onClick(View v) {
                if (productsType != 3) {
                    if (detailsBean.getSkus().getData().size() > 0) {
                        if (standards == 0) {
                            ToastUtils.show("请选择规格类型");
                            return;
                        }
                        temp = new ArrayList<>();
                        temp.add(new SettlementParcelableBean(detailsBean.getLogo(), detailsBean.getStore().getData().getId(), detailsBean.getStore().getData().getName(),
                                detailsBean.getId(), detailsBean.getName(), detailsBean.getUnit(),
                                detailsBean.getWeight(), numberAddSubView.getNumber(), productsPrice, standards,
                                detailsBean.getType(), detailsBean.getPoints(), standardsNmae));
                    } else {
                        if (itemSkuStock == 0) {
                            ToastUtils.show("该商品暂无库存");
                            return;
                        }
                        temp = new ArrayList<>();
                        temp.add(new SettlementParcelableBean(detailsBean.getLogo(), detailsBean.getStore().getData().getId(), detailsBean.getStore().getData().getName(),
                                detailsBean.getId(), detailsBean.getName(), detailsBean.getUnit(),
                                detailsBean.getWeight(), numberAddSubView.getNumber(), productsPrice, standards,
                                detailsBean.getType(), detailsBean.getPoints(), standardsNmae));
                    }
                } else {
                    // Type 3 goes straight to checkout, with standards left at 0 and no stock
                    // check.
                    temp = new ArrayList<>();
                    temp.add(new SettlementParcelableBean(detailsBean.getLogo(), detailsBean.getStore().getData().getId(), detailsBean.getStore().getData().getName(),
                            detailsBean.getId(), detailsBean.getName(), detailsBean.getUnit(),
                            detailsBean.getWeight(), numberAddSubView.getNumber(), productsPrice, standards,
                            detailsBean.getType(), detailsBean.getPoints(), standardsNmae));
                }

                // The list is sent as a Serializable extra under "settlementParcelable"; the popup
                // is closed after checkout has been started.
                Intent intent = new Intent(ShopPageActivity.this, SettlementActivity.class);
                intent.putExtra("settlementParcelable", (Serializable) temp);
                startActivity(intent);
                if (addSubPopWindow != null)
                    addSubPopWindow.dissmiss();
            }
        });

        numberAddSubView = contentView.findViewById(R.id.numberAddSubView);
        // The maximum comes from itemLimitNum (the quota or, if there is none, the stock), the
        // stock limit from itemSkuStock, and the count starts at 1; going past a bound shows the
        // matching toast.
        numberAddSubView.setBuyMax(itemLimitNum)
                .setInventory(itemSkuStock)
                .setCurrentNumber(1)
                .setOnWarnListener(new NumberAddSubView.OnWarnListener() {
                    @Override
                    public void onWarningForInventory(int inventory) {
                        ToastUtils.show("当前库存:" + inventory);
                    }

                    @Override
                    public void onWarningForBuyMax(int buyMax) {
                        ToastUtils.show("超过最大购买数:" + buyMax);
                    }

                    @Override
                    public void onWarningForMin(int min) {
                        ToastUtils.show("购买数量不能小于:" + min);
                    }
                });
        // Both the outer area and the close icon dismiss the same popup window.
        contentView.findViewById(R.id.ll_pop_hidden).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addSubPopWindow.dissmiss();
            }
        });
        contentView.findViewById(R.id.iv_pop_dissmiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addSubPopWindow.dissmiss();
            }
        });
    }

    /**
     * Holds the single checkout item built on the last place-order tap.
     */
    private List<SettlementParcelableBean> temp;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_page_new;
    }

    private class getStoreDetailsPresent implements DataCall<Result<ShopDetailsBean>> {
        @Override
        public void onSuccess(Result<ShopDetailsBean> data) {
            // Only status 200 fills the page; any other status leaves the views and
            // shopDetailsBean as they are.
            if (data.getStatus_code() == 200) {
                shopDetailsBean = data.getData();
                tvShopPageName.setText(shopDetailsBean.getName());
                tvShopPageAddress.setText("地址: " + shopDetailsBean.getAddress());
                tvShopPagePhone.setText("电话: " + shopDetailsBean.getService_phone());

                ImageLoader.loadRoundedCircleDefault(ShopPageActivity.this, data.getData().getLogo(), ivShopPageLogo,5);

                // The favourite flag comes from the response meta, not the store body, and sets
                // the starting star icon.
                is_favorite = data.getMeta().getIs_favorite();
                if (is_favorite == 0) {
                    ivShopCollection.setImageResource(R.mipmap.ic_while_collection);
                } else {
                    ivShopCollection.setImageResource(R.mipmap.iv_red_stars_checked);
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.show(e.getMessage());
        }
    }

    private class getCouponPresent implements DataCall<Result<List<CouponpackBean>>> {

        @Override
        public void onSuccess(Result<List<CouponpackBean>> data) {//获取优惠信息
            // Coupon data is not shown; a successful reply only closes the loading indicator.
            closeLoading();
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.show(e.getMessage());
        }
    }

    private class getStoreClassPresent implements DataCall<Result<List<CategoryBean>>> {//获取商品类别列表

        @Override
        public void onSuccess(Result<List<CategoryBean>> data) {
            // The first category becomes classId, and its page 1 is requested before the category
            // list is filled. An empty list or a non-200 status leaves classId unchanged and only
            // closes loading.
            if (data.getStatus_code() == 200 && data.getData().size() > 0) {
                classId = data.getData().get(0).getId();
                getData(data.getData().get(0).getId(), 1, communityId);
                productsClassAdapter.clearList();
                productsClassAdapter.addAll(data.getData());
                productsClassAdapter.notifyDataSetChanged();
            } else {
                closeLoading();
            }
        }

        @Override
        public void onError(Throwable e) {//获取商品类别列表
            ToastUtils.show(e.getMessage());
            closeLoading();
        }
    }

    private class getProductsPresent implements DataCall<Result<List<ProductsBean>>> {//获取商品数据

        @Override
        public void onSuccess(Result<List<ProductsBean>> data) {
            if (data.getStatus_code() == 200) {
                // Rows are appended, so callers that start over clear the adapter before asking
                // for page 1.
                productsAdapter.addAll(data.getData());
                productsAdapter.notifyDataSetChanged();
            } else {
                ToastUtils.show(data.getMessage());
            }
            // Both the refresh and the load-more states are ended on every reply, whichever one
            // started the request.
            xrvGoodsShopPage.loadMoreComplete();
            xrvGoodsShopPage.refreshComplete();
            closeLoading();
        }

        @Override
        public void onError(Throwable e) {//获取商品数据
            ToastUtils.show(e.getMessage());
            // Rolls back the increment made by onLoadMore so the failed page is asked for again;
            // page 1 is never lowered.
            if (mPage > 1) {
                mPage--;
            }
            xrvGoodsShopPage.loadMoreComplete();
            xrvGoodsShopPage.refreshComplete();
            closeLoading();
        }
    }

    private class collectionStorePresent implements DataCall<Result> {//收藏或取消收藏店铺

        @Override
        public void onSuccess(Result data) {
            if (data.getStatus_code() == 200) {
                // The flag was flipped before the request, so 0 here means a cancel has just
                // succeeded.
                if (is_favorite == 0) {
                    ToastUtils.show("取消收藏");
                } else {
                    ToastUtils.show("收藏成功");
                }
            } else {
                ToastUtils.show(data.getMessage());
            }
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.show(e.getMessage());
        }
    }

    private class addShopCartPresent implements DataCall<Result> {//加入购物车


        @Override
        public void onSuccess(Result data) {
            // Closes the loading that the cart button showed, before any toast.
            closeLoading();
            if (data.getStatus_code() == 200) {
                ToastUtils.show("加入成功~");
            } else {
                ToastUtils.show(data.getMessage());
            }
        }

        @Override
        public void onError(Throwable e) {
            closeLoading();
            ToastUtils.show(e.getMessage());
        }
    }

    private class getProductsDetailsPresent implements DataCall<Result<ProductsDetailsBean>> {//立即下单或加入购物车
        @Override
        public void onSuccess(Result<ProductsDetailsBean> data) {
            if (data.getStatus_code() == 200 && data.getData() != null) {
                detailsBean = data.getData();
                // Only types 1 and 2 take the product price here; other types keep the
                // productsPrice already held until a SKU is picked.
                productsType = detailsBean.getType();
                if (detailsBean.getType() == 1) {
                    productsPrice = detailsBean.getPrice();
                } else if (detailsBean.getType() == 2) {
                    productsPrice = detailsBean.getPrice();
                }
                // Buy max is the quota when it is positive, otherwise the stock: a quota of 3 with
                // stock 10 gives 3, and a quota of 0 gives 10.
                if (data.getData().getQuota() > 0) {
                    itemLimitNum = detailsBean.getQuota();
                } else {
                    itemLimitNum = detailsBean.getStock();
                }
                itemLimitQuota = detailsBean.getQuota();
                itemSkuStock = detailsBean.getStock();
                itemStoreId = data.getData().getStore().getData().getId();
                // Clears the SKU choice from the previous product, so the buttons again require a
                // new pick.
                standards = 0;
                standardsNmae = null;
                // All item fields must be set before this call, since handleListView reads them
                // while building the popup.
                popInitView();
            } else {
                ToastUtils.show(data.getMessage());
            }
            closeLoading();
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.show(e.getMessage());
            closeLoading();
        }
    }

    /**
     * Unbinds each presenter that was created, then finishes; the back button calls it too.
     */
    @Override
    protected void destoryData() {
        if (productsPresenter != null) {
            productsPresenter.unBind();
        }
        if (shopDetailsPresenter != null) {
            shopDetailsPresenter.unBind();
        }
        if (storeProductsClassPresenter != null) {
            storeProductsClassPresenter.unBind();
        }
        if (collectionStorePresenter != null) {
            collectionStorePresenter.unBind();
        }
        if (cancelCollectionStorePresenter != null) {
            cancelCollectionStorePresenter.unBind();
        }
        if (addShopCarPresenter != null) {
            addShopCarPresenter.unBind();
        }
        if (couponPresenter != null) {
            couponPresenter.unBind();
        }
        if (productsDetailsPresenter != null) {
            productsDetailsPresenter.unBind();
        }
        finish();
    }


}
