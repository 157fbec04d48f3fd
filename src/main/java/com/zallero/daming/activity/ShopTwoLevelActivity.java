/*
 * Shows one first-level category's products: a column of its second-level categories, a banner
 * image and a paged product list with pull-to-refresh and load-more. Start-up asks
 * SecondLevelClassPresenter for the children of the category passed in. That reply selects the
 * first child and fetches its page 1, and the title picker swaps the first-level category and
 * repeats this. An add tap fetches product details, whose reply fills shared price, stock, limit
 * and type fields and opens a spec popup that adds to the cart or opens SettlementActivity. Each
 * presenter answers through an inner DataCall class, and destoryData unbinds them all.
 */
package com.zallero.daming.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zallero.daming.App;
import com.zallero.daming.R;
import com.zallero.daming.adapter.PopDetailsStandardsAdapter;
import com.zallero.daming.adapter.ProductsAdapter;
import com.zallero.daming.adapter.SecondProductsClassAdapter;
import com.zallero.daming.base.BaseActivity;
import com.zallero.daming.bean.CategoryBean;
import com.zallero.daming.bean.ProductsBean;
import com.zallero.daming.bean.ProductsDetailsBean;
import com.zallero.daming.bean.Result;
import com.zallero.daming.bean.SecondLevelClassBean;
import com.zallero.daming.bean.SettlementParcelableBean;
import com.zallero.daming.bean.ShopHomeBean;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.presenter.AddShopCarPresenter;
import com.zallero.daming.presenter.CategoryPresenter;
import com.zallero.daming.presenter.ProductsDetailsPresenter;
import com.zallero.daming.presenter.ProductsPresenter;
import com.zallero.daming.presenter.SecondLevelClassPresenter;
import com.zallero.daming.util.RoundedCornersTransform;
import com.zallero.daming.view.NumberAddSubView;
import com.example.zhouwei.library.CustomPopWindow;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The fields below are state shared between the presenter callbacks and the popup; the product
 * detail fields are overwritten by each details reply and read later, at click time, by the
 * popup's buttons.
 */
public class ShopTwoLevelActivity extends BaseActivity {
    @BindView(R.id.titleBar_shop_two_level)
    TitleBar titleBarShopTwoLevel;
    @BindView(R.id.rv_column_shop_two_level)
    RecyclerView rvColumnShopTwoLevel;
    @BindView(R.id.xrv_goods_shop_two_level)
    XRecyclerView xrvGoodsShopTwoLevel;
    @BindView(R.id.iv_shop_two_level)
    ImageView ivShopTwoLevel;
    @BindView(R.id.ll_shop_layout)
    LinearLayout llShopLayout;
    @BindView(R.id.ll_data_null_layout)
    LinearLayout llDataNullLayout;
    private ProductsAdapter productsAdapter;
    private SecondProductsClassAdapter secondProductsClassAdapter;
    /**
     * 获取商品分类
     */
    private ArrayList<ShopHomeBean.GoodsCateBean> classList;
    private String categoryName;
    private String categoryId;
    /**
     * Region id read from the preferences key regionId, an empty string when absent.
     */
    private String communityId;
    /**
     * Id of the selected second-level category; every pull-to-refresh and load-more request pages
     * through this id.
     */
    private String classId;
    /**
     * Spec popup; it is assigned only after handleListView has wired the content, so its dismiss
     * handlers read it when clicked, not when created.
     */
    private CustomPopWindow addSubPopWindow;
    //加减
    private NumberAddSubView numberAddSubView;
    private SharedPreferences share;
    /**
     * Spec selection state, set from the details reply and changed by spec taps. itemSkuStock 0
     * blocks single-spec products; itemLimitNum caps the quantity at the quota when positive, else
     * at the stock; standards 0 means no spec chosen and is reset for each product.
     */
    private int itemSkuPosition;
    //库存
    private int itemSkuStock;
    private String itemStoreId;
    //限购
    private int itemLimitNum;
    //商品价格
    private String productsPrice;
    private String productsID;
    private List<SettlementParcelableBean> temp;
    //多规格id
    private int standards = 0;
    private String standardsNmae;
    //商品数据
    private ProductsDetailsBean detailsBean;
    //每种商品限购数量
    private int itemLimitQuota;
    /**
     * Type from the details reply: 3 hides the spec grid, and 3, 4 and 5 hide add-to-cart so only
     * ordering remains.
     */
    private int productsType;
    /**
     * Presenter
     */
    private SecondLevelClassPresenter secondLevelClassPresenter;
    private ProductsPresenter productsPresenter;
    private CategoryPresenter categoryPresenter;
    private AddShopCarPresenter addShopCarPresenter;
    private ProductsDetailsPresenter productsDetailsPresenter;
    /**
     * 1-based page index of the product list, reset to 1 whenever the list is cleared for a new
     * category or a refresh.
     */
    private int mPage = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_two_level;
    }

    /**
     * Reads the extras, builds the presenters and both lists, then requests the second-level
     * categories of categoryId; their reply triggers the first product fetch.
     */
    @Override
    protected void initData() {
        super.initData();
        showLoading();
        Intent intent = getIntent();
        categoryName = intent.getStringExtra("categoryName");
        categoryId = intent.getStringExtra("categoryId");
        classList = intent.getParcelableArrayListExtra("classList");

        // The arrow marks the title as tappable for switching the first-level category.
        if (categoryName != null) {
            titleBarShopTwoLevel.setTitle(categoryName + "▼");
        } else {
            titleBarShopTwoLevel.setTitle("分类商品");
        }
        share = App.getShare();
        communityId = share.getString("regionId", "");
        secondLevelClassPresenter = new SecondLevelClassPresenter(new secondLevelClassPresente());
        productsPresenter = new ProductsPresenter(new getProductsPresent());
        categoryPresenter = new CategoryPresenter(new getCategoryPresent());
        addShopCarPresenter = new AddShopCarPresenter(new addShopCartPresent());
        productsDetailsPresenter = new ProductsDetailsPresenter(new getProductsDetailsPresent());

        // This manager goes to the product list; the column list gets its own instance because one
        // layout manager can serve only one RecyclerView.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvColumnShopTwoLevel.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        secondProductsClassAdapter = new SecondProductsClassAdapter(this);
        rvColumnShopTwoLevel.setAdapter(secondProductsClassAdapter);

        xrvGoodsShopTwoLevel.setLayoutManager(layoutManager);
        productsAdapter = new ProductsAdapter(this);
        xrvGoodsShopTwoLevel.setAdapter(productsAdapter);
        xrvGoodsShopTwoLevel.setPullRefreshEnabled(true);
        xrvGoodsShopTwoLevel.setLoadingMoreEnabled(true);
        xrvGoodsShopTwoLevel.refresh();

        // The loading indicator shown at the top stays up during this request; the reply closes it
        // on failure or empty data, or the following product reply closes it.
        Map<String, Object> params = new HashMap<>();
        params.put("parentId", categoryId);
        secondLevelClassPresenter.reqeust(params);

        //一级分类
        setClassList();
    }

    /**
     * Sends one product page request; getProductsPresent appends the reply to the list, so callers
     * clear the adapter first when they start again at page 1. Every caller here passes 0 for both
     * store ids.
     */
    private void getData(String cateId, int storeId, int storeCateId, int page, String regionId) {
        Map<String, Object> params = new HashMap<>();
        params.put("cate_id", cateId);
        params.put("store_id", storeId);
        params.put("store_cate_id", storeCateId);
        params.put("page", page);
        // The site code and op code come from App and its preference store, not from the
        // arguments.
        params.put("code", App.getSiteCode());
        params.put("op_code", App.sharePreferenceUtil.getStringValue("opCode"));
        productsPresenter.reqeust(params);
    }


    @Override
    protected void initListener() {
        super.initListener();
        // The left button leaves through destoryData so the presenters are unbound; the title
        // opens the first-level picker only when names were loaded from the Intent.
        titleBarShopTwoLevel.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                destoryData();
            }

            @Override
            public void onTitleClick(View v) {
                //点击正标题
                if (productClassName.size() > 0) {
                    showPickerView();
                } else {
                    ToastUtils.show("没有分类");
                }

            }

            @Override
            public void onRightClick(View v) {

            }
        });

        //点击二级分类加载对应商品
        secondProductsClassAdapter.setOnItemClickListener(new SecondProductsClassAdapter.OnItemClickListener() {
            // Switching the second-level category clears the old products, highlights the tapped
            // row, shows its image in the banner with 6 dp rounded corners, and requests page 1 of
            // the new id.
            @Override
            public void OnItemClick(int position, String image, String id) {
                showLoading();
                productsAdapter.clearList();
                secondProductsClassAdapter.setmPosition(position);
                secondProductsClassAdapter.notifyDataSetChanged();
                //设置圆角
                RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform(ShopTwoLevelActivity.this,
                        RoundedCornersTransform.dip2px(ShopTwoLevelActivity.this, 6));
                roundedCornersTransform.setNeedCorner(true, true, true, true);
                RequestOptions options = new RequestOptions()
                        .placeholder(R.color.white)
                        .transform(roundedCornersTransform);
                Glide.with(ShopTwoLevelActivity.this)
                        .load(image)
                        .apply(options)
                        .into(ivShopTwoLevel);
                // classId must change here so that later pull-to-refresh and load-more keep paging
                // this category.
                mPage = 1;
                classId = id;
                getData(id, 0, 0, 1, communityId);
            }
        });
        productsAdapter.setOnItemClickListener(new ProductsAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int id) {
                //点击item跳转详情
                Intent intent = new Intent(ShopTwoLevelActivity.this, ProductsDetailsActivity.class);
                intent.putExtra("productsID", String.valueOf(id));
                startActivity(intent);
            }
        });
        productsAdapter.setOnAddClickListener(new ProductsAdapter.OnAddClickListener() {
            @Override
            public void onAddClick(int id, int position) {
                //点击加入购物车，弹出窗口选择规格
                productsID = String.valueOf(id);
                // The popup is not opened here: it opens from getProductsDetailsPresent once the
                // reply arrives, because it needs the product's price, stock and specs.
                productsDetailsPresenter.reqeust(productsID);
                showLoading();
            }
        });

        //下拉上拉刷新
        xrvGoodsShopTwoLevel.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // If a product request is still running, the pull spinner is closed at once; a
                // fresh page-1 request is still sent.
                if (productsPresenter.isRunning()) {
                    xrvGoodsShopTwoLevel.refreshComplete();
                }
                showLoading();
                mPage = 1;
                productsAdapter.clearList();
                getData(classId, 0, 0, 1, communityId);
            }

            @Override
            public void onLoadMore() {
                if (productsPresenter.isRunning()) {
                    xrvGoodsShopTwoLevel.loadMoreComplete();
                }
                // The page is advanced before the request, and getProductsPresent.onError steps it
                // back. Example: at page 2, load-more asks for page 3; if that fails, mPage
                // returns to 2 and the next load-more asks for page 3 again.
                mPage++;
                getData(classId, 0, 0, mPage, communityId);
            }
        });

    }

    /**
     * 一级分类
     */
    private List<String> productClassName;

    {
        // The instance initializer runs before initData, so setClassList can append to this list.
        productClassName = new ArrayList<>();
    }

    /**
     * 一级分类选择器
     */
    private void showPickerView() {// 弹出选择器
        // Single-column picker over productClassName. Choosing row options1 takes the bean at the
        // same index of classList, because both lists were filled in the same order. That bean
        // becomes the current first-level category and its children are reloaded; their reply then
        // reloads the products.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                showLoading();
                String tx = "";
                // The guard leaves tx empty instead of failing if there are no labels.
                if (productClassName.size() > 0) {
                    tx = productClassName.get(options1);
                }
                ShopHomeBean.GoodsCateBean bean = classList.get(options1);
                categoryId = String.valueOf(bean.getId());
                //获取二级分类，默认加载二级分类数据
                Map<String, Object> params = new HashMap<>();
                params.put("parentId", categoryId);
                secondLevelClassPresenter.reqeust(params);
                titleBarShopTwoLevel.setTitle(tx + "▼");
            }
        })
                .setTitleText("商品分类")
                .setDividerColor(Color.BLACK)
                .setSubmitColor(Color.RED)
                .setCancelColor(Color.RED)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(18)
                .build();
        pvOptions.setPicker(productClassName);
        pvOptions.show();
    }

    /**
     * The search and cart icons only open their pages; nothing is passed along.
     */
    @OnClick({R.id.iv_search_shop_two_level, R.id.iv_car_shop_two_level})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search_shop_two_level:
                //进入搜索页面
                startActivity(new Intent(this, SearchPageActivity.class));
                break;
            case R.id.iv_car_shop_two_level:
                //进入购物车
                startActivity(new Intent(this, ShopCarActivity.class));
                break;
        }
    }


    /**
     * Inflates the spec popup, lets handleListView fill and wire it, then shows it full screen
     * anchored at the bottom with no background dimming.
     */
    private void popInitView() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_shop_standards, null);

        //initView
        handleListView(contentView);

        // Assigned after handleListView returns; the dismiss handlers read this field only when
        // clicked, by which time it is set.
        addSubPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .enableBackgroundDark(false)
                .setAnimationStyle(R.style.PopwindowAnimStyle)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .create()
                .showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Fills the popup from detailsBean and the fields set by the details reply, and wires spec
     * selection, the quantity view and both buttons. The buttons read the shared fields at click
     * time, so a spec picked afterwards is used.
     */
    private void handleListView(View contentView) {
        Button button1 = contentView.findViewById(R.id.btn_pop_join_shop_car);
        Button button2 = contentView.findViewById(R.id.btn_pop_place_order);
        if (detailsBean != null) {
            //商品图片
            ImageView iv_product_title = contentView.findViewById(R.id.iv_product_title);
            Glide.with(contentView).load(detailsBean.getLogo()).into(iv_product_title);
            //商品价格
            TextView tv_product_price = contentView.findViewById(R.id.tv_product_price);
            tv_product_price.setText(productsPrice);
            //库存
            TextView tv_product_stock = contentView.findViewById(R.id.tv_product_stock);
            tv_product_stock.setText("库存" + detailsBean.getStock() + "件");
            //默认规格
            TextView tv_product_sku = contentView.findViewById(R.id.tv_item_product_sku_default);
            //限购
            TextView tv_product_limit = contentView.findViewById(R.id.tv_product_limit);
            // A quota of 0 or below means no limit, so the label is blanked.
            if (itemLimitQuota > 0) {
                tv_product_limit.setText("本次限购" + itemLimitQuota + "件");
            } else {
                tv_product_limit.setText("");
            }
            //规格
            RecyclerView rv_product_standards = contentView.findViewById(R.id.rv_product_standards);
            //类型3不显示规格筛选栏
            if (productsType == 3) {
                tv_product_sku.setVisibility(View.VISIBLE);
                rv_product_standards.setVisibility(View.GONE);
            } else {
                // A non-empty sku list means a multi-spec product: show a two-column grid of specs
                // in place of the default-spec label.
                if (detailsBean.getSkus().getData().size() > 0) {
                    rv_product_standards.setVisibility(View.VISIBLE);
                    tv_product_sku.setVisibility(View.GONE);
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(this,
                            2, GridLayoutManager.VERTICAL, false);
                    rv_product_standards.setLayoutManager(gridLayoutManager);
                    PopDetailsStandardsAdapter popDetailsStandardsAdapter = new PopDetailsStandardsAdapter(this);
                    rv_product_standards.setAdapter(popDetailsStandardsAdapter);
                    popDetailsStandardsAdapter.addAll(detailsBean.getSkus().getData());
                    popDetailsStandardsAdapter.notifyDataSetChanged();
                    popDetailsStandardsAdapter.setOnItemClickListener(new PopDetailsStandardsAdapter.OnItemClickListener() {
                        // Selecting a spec replaces the image, price and stock shown and stores
                        // the spec id, title and stock that the buttons send; the price stored
                        // here is the one ordering uses.
                        @Override
                        public void OnItemClick(int stock, String logo, int position, String price, int skuId, String title) {
                            //封面图
                            ImageView iv_product_title = contentView.findViewById(R.id.iv_product_title);
                            Glide.with(contentView).load(logo).into(iv_product_title);
                            //价格
                            productsPrice = price;
                            tv_product_price.setText(price);
                            //库存
                            tv_product_stock.setText("库存" + stock + "件");
                            //设置选中Itme，同时设置position
                            popDetailsStandardsAdapter.setmPosition(position);
                            popDetailsStandardsAdapter.notifyDataSetChanged();
                            itemSkuPosition = position;
                            //规格库存
                            itemSkuStock = stock;
                            //规格的id
                            standards = skuId;
                            //命名
                            standardsNmae = title;
                        }
                    });
                } else {
                    tv_product_sku.setVisibility(View.VISIBLE);
                    rv_product_standards.setVisibility(View.GONE);
                }

            }
        }
        //类型3、4、5只能立即下单
        if (productsType == 5 || productsType == 4 || productsType == 3) {
            //不显示加入购物车按钮
            button1.setVisibility(View.GONE);
            // Types 3, 4 and 5 keep only the order button, relabelled as buy now.
            button2.setText("立即下单");
        }
        //加入购物车
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the cart request from the number view's quantity and the product id.
                // Multi-spec products also need a chosen, non-zero spec id, which is sent as
                // product_sku_id; single-spec products need non-zero stock instead.
                Map<String, Object> params = new HashMap<>();
                params.put("amount", numberAddSubView.getNumber());
                params.put("product_id", productsID);
                //多规格
                if (detailsBean.getSkus().getData().size() > 0) {
                    if (standards == 0) {
                        ToastUtils.show("请选择规格类型");
                        return;
                    } else {
                        params.put("product_sku_id", standards);
                    }
                }
                //单规格
                else {
                    if (itemSkuStock == 0) {
                        ToastUtils.show("该商品暂无库存");
                        return;
                    }
                }
                //请求 加入购物车
                addShopCarPresenter.reqeust(params);
                showLoading();
            }
        });

        //立即下单
        button2.setOnClickListener(new View.OnClickListener() {
            // Packs one SettlementParcelableBean for SettlementActivity. Type 3 skips every spec
            // and stock check and sends standards as the details reply left it, 0, since its grid
            // is hidden. Other types need a chosen spec when multi-spec, or non-zero stock
            // otherwise.
            @Override
            public void onClick(View v) {
                //类型3不选规格
                if (productsType == 3) {
                    temp = new ArrayList<>();
                    //商品id.storeID,商品类型，数量
                    temp.add(new SettlementParcelableBean(detailsBean.getLogo(),
                            detailsBean.getStore().getData().getId(),
                            detailsBean.getStore().getData().getName(),
                            detailsBean.getId(),
                            detailsBean.getName(),
                            detailsBean.getUnit(),
                            detailsBean.getWeight(),
                            numberAddSubView.getNumber(),
                            productsPrice,
                            standards,
                            detailsBean.getType(),
                            detailsBean.getPoints(),
                            standardsNmae));
                } else {
                    //是否是多规格:该商品还有其他规格选择
                    if (detailsBean.getSkus().getData().size() > 0) {
                        //多规格判断
                        if (standards == 0) {
                            ToastUtils.show("请选择规格类型");
                            return;
                        } else {
                            temp = new ArrayList<>();
                            //商品id.storeID,商品类型，数量
                            temp.add(new SettlementParcelableBean(detailsBean.getLogo(),
                                    detailsBean.getStore().getData().getId(),
                                    detailsBean.getStore().getData().getName(),
                                    detailsBean.getId(),
                                    detailsBean.getName(),
                                    detailsBean.getUnit(),
                                    detailsBean.getWeight(),
                                    numberAddSubView.getNumber(),
                                    productsPrice,
                                    standards,
                                    detailsBean.getType(),
                                    detailsBean.getPoints(),
                                    standardsNmae));
                        }
                    }
                    //不是多规格
                    else {
                        if (itemSkuStock == 0) {
                            ToastUtils.show("该商品暂无库存");
                            return;
                        } else {
                            temp = new ArrayList<>();
                            //商品id.storeID,商品类型，数量
                            temp.add(new SettlementParcelableBean(detailsBean.getLogo(),
                                    detailsBean.getStore().getData().getId(),
                                    detailsBean.getStore().getData().getName(),
                                    detailsBean.getId(),
                                    detailsBean.getName(),
                                    detailsBean.getUnit(),
                                    detailsBean.getWeight(),
                                    numberAddSubView.getNumber(),
                                    productsPrice,
                                    standards,
                                    detailsBean.getType(),
                                    detailsBean.getPoints(),
                                    standardsNmae));
                        }
                    }
                }
                // 确认订单
                Intent intent2 = new Intent(ShopTwoLevelActivity.this, SettlementActivity.class);
                // The one-item ArrayList is passed as a Serializable extra under
                // settlementParcelable.
                intent2.putExtra("settlementParcelable", (Serializable) temp);
                startActivity(intent2);
                // The popup is dismissed after the settlement page is launched.
                if (addSubPopWindow != null) {
                    addSubPopWindow.dissmiss();
                }
            }
        });

        // Assigned after the button listeners are created; they read it only on click, by which
        // time it is set. The quantity starts at 1 and is capped by itemLimitNum and itemSkuStock,
        // and each limit raises its own toast when exceeded.
        numberAddSubView = contentView.findViewById(R.id.numberAddSubView);
        numberAddSubView.setBuyMax(itemLimitNum).setInventory(itemSkuStock).setCurrentNumber(1)
                .setOnWarnListener(new NumberAddSubView.OnWarnListener() {
                    @Override
                    public void onWarningForInventory(int inventory) {
                        //库存
                        ToastUtils.show("当前库存:" + inventory);
                    }

                    @Override
                    public void onWarningForBuyMax(int buyMax) {
                        //限购
                        ToastUtils.show("超过最大购买数:" + buyMax);
                    }

                    @Override
                    public void onWarningForMin(int minNumber) {
                        //起售
                        ToastUtils.show("购买数量不能小于:" + minNumber);
                    }
                });

        // Both the outer area and the close icon dismiss the popup.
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
     * Cart reply: status 200 closes the popup and confirms; any other code shows the server
     * message and leaves the popup open.
     */
    private class addShopCartPresent implements DataCall<Result> {
        @Override
        public void onSuccess(Result data) {
            closeLoading();
            if (data.getStatus_code() == 200) {
                addSubPopWindow.dissmiss();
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


    /**
     * 接受一级分类，设置滚轮分类
     */
    private void setClassList() {

        // A null list leaves the picker empty, so a title tap shows the no-categories toast.
        if (classList != null) {
            for (ShopHomeBean.GoodsCateBean bean : classList) {
                productClassName.add(bean.getName());
            }
        }

    }


    /**
     * Category reply handler: success does nothing and errors are only shown.
     */
    private class getCategoryPresent implements DataCall<Result<List<CategoryBean>>> {
        @Override
        public void onSuccess(Result<List<CategoryBean>> data) {

        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.show(e.getMessage());
        }
    }

    /**
     * Product page reply: appends the page on status 200, then ends both spinners and the loading
     * indicator on every path so none stays visible.
     */
    private class getProductsPresent implements DataCall<Result<List<ProductsBean>>> {
        @Override
        public void onSuccess(Result<List<ProductsBean>> data) {
            if (data.getStatus_code() == 200) {
                productsAdapter.addAll(data.getData());
                productsAdapter.notifyDataSetChanged();
            } else {
                ToastUtils.show(data.getMessage());
            }
            xrvGoodsShopTwoLevel.refreshComplete();
            xrvGoodsShopTwoLevel.loadMoreComplete();
            closeLoading();
        }

        @Override
        public void onError(Throwable e) {
            // Undo the load-more increment so the failed page is asked for again; mPage never
            // drops below 1.
            if (mPage > 1) {
                mPage--;
            }
            xrvGoodsShopTwoLevel.refreshComplete();
            xrvGoodsShopTwoLevel.loadMoreComplete();
            closeLoading();
            ToastUtils.show(e.getMessage());
        }
    }


    /**
     * Second-level reply, which succeeds when code equals "0" and data is present. A non-empty
     * list selects its first entry and loads its products, an empty list only shows a toast, and
     * any other code swaps in the empty-data layout.
     */
    private class secondLevelClassPresente implements DataCall<Result<SecondLevelClassBean>> {
        @Override
        public void onSuccess(Result<SecondLevelClassBean> result) {
            if ("0".equals(result.getCode()) && result.getData() != null) {
                if (result.getData() != null && result.getData().getList() != null
                        && !result.getData().getList().isEmpty()) {
                    //获取二级分类的全部商品
                    classId = result.getData().getList().get(0).getId();
                    // With the first child now current, paging restarts and its page 1 is fetched
                    // at once.
                    mPage = 1;
                    productsAdapter.clearList();
                    getData(classId, 0, 0, 1, communityId);
                    llShopLayout.setVisibility(View.VISIBLE);
                    llDataNullLayout.setVisibility(View.GONE);
                    //二级分类
                    secondProductsClassAdapter.setmPosition(0);
                    secondProductsClassAdapter.clearList();
                    secondProductsClassAdapter.addAll(result.getData().getList());
                    secondProductsClassAdapter.notifyDataSetChanged();
                    //设置圆角
                    RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform(ShopTwoLevelActivity.this,
                            RoundedCornersTransform.dip2px(ShopTwoLevelActivity.this, 6));
                    roundedCornersTransform.setNeedCorner(true, true, true, true);
                    RequestOptions options = new RequestOptions()
                            .placeholder(R.color.white)
                            .transform(roundedCornersTransform);
                    Glide.with(ShopTwoLevelActivity.this)
                            .load(result.getData().getList().get(0).getIcon())
                            .apply(options)
                            .into(ivShopTwoLevel);
                } else {
                    // The shop and empty-data layouts keep their current visibility in this case.
                    closeLoading();
                    ToastUtils.show("暂无数据");
                }

            } else {
                llShopLayout.setVisibility(View.GONE);
                llDataNullLayout.setVisibility(View.VISIBLE);
                closeLoading();
                ToastUtils.show(result.getMessage());
            }
        }

        @Override
        public void onError(Throwable e) {
            //获取二级分类失败
            closeLoading();
            ToastUtils.show(e.getMessage());
        }
    }


    /**
     * Unbinds every presenter that was created, then finishes; the null checks cover leaving
     * before initData built them.
     */
    @Override
    protected void destoryData() {
        if (secondLevelClassPresenter != null) {
            secondLevelClassPresenter.unBind();
        }
        if (productsPresenter != null) {
            productsPresenter.unBind();
        }
        if (categoryPresenter != null) {
            categoryPresenter.unBind();
        }
        if (addShopCarPresenter != null) {
            addShopCarPresenter.unBind();
        }
        if (productsDetailsPresenter != null) {
            productsDetailsPresenter.unBind();
        }
        this.finish();
    }

    /**
     * Details reply, which drives the popup: it records the product and its type, picks the price,
     * sets the limits and stock, clears any earlier spec choice, then opens the popup.
     */
    private class getProductsDetailsPresent implements DataCall<Result<ProductsDetailsBean>> {
        @Override
        public void onSuccess(Result<ProductsDetailsBean> data) {
            if (data.getStatus_code() == 200 && data.getData() != null) {
                // In the branches below, types 1, 2 and 5 take the base price, 3 the sec price and
                // 4 the crowd price; any other type keeps productsPrice from the previous product.
                detailsBean = data.getData();
                //记录商品类型
                productsType = detailsBean.getType();
                //类型1至5时给productsPrice赋值
                if (detailsBean.getType() == 1) {
                    productsPrice = detailsBean.getPrice();
                } else if (detailsBean.getType() == 2) {
                    productsPrice = detailsBean.getPrice();
                } else if (detailsBean.getType() == 3) {
                    productsPrice = detailsBean.getSec_price();
                } else if (detailsBean.getType() == 4) {
                    productsPrice = detailsBean.getCrowd().getData().getPrice();
                } else if (detailsBean.getType() == 5) {
                    productsPrice = detailsBean.getPrice();
                }
                //本次限购大于0商品可选数量不能超过限购数
                if (data.getData().getQuota() > 0) {
                    // Example: quota 3 with stock 10 caps the picker at 3; quota 0 with stock 10
                    // caps it at 10.
                    itemLimitNum = detailsBean.getQuota();
                } else {
                    //否则以库存为上限
                    itemLimitNum = detailsBean.getStock();
                }
                //每种商品限购数量
                itemLimitQuota = detailsBean.getQuota();
                //商品的库存
                itemSkuStock = detailsBean.getStock();
                //商品所属商家id
                itemStoreId = data.getData().getStore().getData().getId();
                //清空上次选择的规格
                standards = 0;
                // Together with standards set to 0 just above, this clears the previous product's
                // spec so the buttons ask for a fresh choice.
                standardsNmae = null;
                //弹出规格选择
                popInitView();
            } else {
                ToastUtils.show(data.getMessage());
            }
            // Loading closes on both branches, after the popup has been shown on success.
            closeLoading();
        }

        @Override
        public void onError(Throwable e) {
            closeLoading();
            ToastUtils.show(e.getMessage());
        }
    }
}
