/*
 * Shows a single product's details screen and lets the user favorite it, add it to the cart, or go
 * to settlement. initData reads the product id and type from the intent and sends the details
 * request: type 3 goes through the seckill presenter, type 4 also fetches the list of open groups,
 * and every other type uses the plain details presenter. getProductsDetailsPresent fills the views
 * and sets shared fields (detailsBean, productsType, productsPrice, stock and limit values), and
 * the SKU popup built by popInitView and handleListView reads them when the user taps a button.
 * The favorite toggle updates the UI before the request and uses revertFavorite to undo it on
 * failure. destoryData unbinds every presenter, stops the countdown, destroys the WebView and
 * finishes the activity.
 */
package com.zallero.daming.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zallero.daming.R;
import com.zallero.daming.adapter.AssembleListAdapter;
import com.zallero.daming.adapter.PopDetailsStandardsAdapter;
import com.zallero.daming.base.BaseActivity;
import com.zallero.daming.bean.AssembleProductDetailsBean;
import com.zallero.daming.bean.ProductsDetailsBean;
import com.zallero.daming.bean.Result;
import com.zallero.daming.bean.SettlementParcelableBean;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.presenter.AddShopCarPresenter;
import com.zallero.daming.presenter.AssembleListProductPresenter;
import com.zallero.daming.presenter.CancelCollectionPresenter;
import com.zallero.daming.presenter.CollectionPresenter;
import com.zallero.daming.presenter.ProductsDetailsPresenter;
import com.zallero.daming.presenter.SeckillProductDetailsPresenter;
import com.zallero.daming.view.CountDownTimerView;
import com.zallero.daming.view.CustomWebView;
import com.zallero.daming.view.NumberAddSubView;
import com.example.zhouwei.library.CustomPopWindow;
import com.hjq.toast.ToastUtils;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductsDetailsActivity extends BaseActivity {


    @BindView(R.id.banner_products_details)
    Banner bannerProductsDetails;
    @BindView(R.id.tv_products_details_price)
    TextView tvProductsDetailsPrice;
    @BindView(R.id.tv_products_details_integral)
    TextView tvProductsDetailsIntegral;
    @BindView(R.id.tv_products_details_name)
    TextView tvProductsDetailsName;
    @BindView(R.id.tv_products_details_stock)
    TextView tvProductsDetailsStock;
    @BindView(R.id.tv_products_details_sell_num)
    TextView tvProductsDetailsSellNum;
    @BindView(R.id.tv_products_details_payment_num)
    TextView tvProductsDetailsPaymentNum;
    @BindView(R.id.iv_goods_evaluate)
    ImageView ivGoodsEvaluate;
    @BindView(R.id.tv_goods_evaluate)
    TextView tvGoodsEvaluate;
    @BindView(R.id.iv_shop_logo)
    ImageView ivShopLogo;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_all_goods)
    TextView tvAllGoods;
    @BindView(R.id.rbtn_shop)
    RadioButton rbtnShop;
    @BindView(R.id.ll_shop_details_layout)
    RelativeLayout llShopDetailsLayout;
    @BindView(R.id.iv_choice_price)
    ImageView ivChoicePrice;
    @BindView(R.id.tv_choice_price)
    TextView tvChoicePrice;
    @BindView(R.id.ll_choice_price_layout)
    LinearLayout llChoicePriceLayout;
    @BindView(R.id.webview_goods)
    CustomWebView html_text_goods;
    @BindView(R.id.rbtn_collection)
    RadioButton rbtnCollection;
    @BindView(R.id.rbtn_products_details_share)
    RadioButton rbtnProductsDetailsShare;
    @BindView(R.id.btn_join_shop_car)
    Button btnJoinShopCar;
    @BindView(R.id.btn_place_order)
    Button btnPlaceOrder;
    @BindView(R.id.ll_products_details_bottom)
    LinearLayout llProductsDetailsBottom;
    @BindView(R.id.rl_advance_sell_layout)
    RelativeLayout rlAdvanceSellLayout;
    @BindView(R.id.tv_advance_products_cahr)
    TextView tvAdvanceProductsCahr;
    @BindView(R.id.tv_advance_products_grant_time)
    TextView tvAdvanceProductsGrantTime;
    @BindView(R.id.tv_advance_products_original_price)
    TextView tvAdvanceProductsOriginalPrice;
    @BindView(R.id.tv_advance_products_price)
    TextView tvAdvanceProductsPrice;
    @BindView(R.id.tv_advance_products_think_buy_num)
    TextView tvAdvanceProductsThinkBuyNum;
    @BindView(R.id.tv_advance_products_type)
    TextView tvAdvanceProductsType;
    @BindView(R.id.tv_advance_products_type_time)
    CountDownTimerView tvAdvanceProductsTypeTime;
    @BindView(R.id.tv_advance_products_buy)
    TextView tvAdvanceProductsBuy;
    @BindView(R.id.rbtn_shop_car)
    RadioButton rbtnShopCar;
    @BindView(R.id.tv_enter_shop)
    TextView tvEnterShop;
    @BindView(R.id.tv_assemble_products_time)
    TextView tvAssembleProductsTime;
    @BindView(R.id.ll_goods_evaluate_layout)
    LinearLayout llGoodsEvaluateLayout;
    /**
     * Sends its result to getProductsDetailsPresent, the same callback the seckill presenter uses,
     * so both request paths fill the screen the same way.
     */
    private ProductsDetailsPresenter productsDetailsPresenter;
    private AddShopCarPresenter addShopCarPresenter;
    private CollectionPresenter collectionPresenter;
    /**
     * Shares the collectionPresent callback with collectionPresenter, so one handler covers both
     * adding and removing a favorite and can undo either change.
     */
    private CancelCollectionPresenter cancelCollectionPresenter;
    private SeckillProductDetailsPresenter seckillProductDetailsPresenter;
    private AssembleListProductPresenter assembleListProductPresenter;
    /**
     * productsPrice starts as the price the details response gives for the product type and is
     * replaced by the SKU price when the user taps a SKU. standardsNmae holds that SKU's
     * specification text for settlement.
     */
    private String productsID, productsPrice, standardsNmae, itemStoreId;
    private ProductsDetailsBean detailsBean;
    private Result.MetaBean beanResultMeta;
    /**
     * Holds 0 or 1 after a click: it starts from the response meta's is_favorite and each favorite
     * click flips it.
     */
    private int isFavorite = 0;
    /**
     * Id of the selected SKU. 0 means no SKU is picked, which blocks both add-to-cart and
     * place-order for products that have SKUs.
     */
    private int standards = 0;
    /**
     * The field's own value, 0, is the default for the intent extra, so it stays 0 when the
     * launcher passes no seckill id.
     */
    private int seckillId;
    private CustomPopWindow addSubPopWindow;
    private NumberAddSubView numberAddSubView;
    /**
     * A one-item list of settlement beans, passed to SettlementActivity as a Serializable extra.
     */
    private List<SettlementParcelableBean> temp;
    /**
     * Comes from the intent first, where it picks the request. The details response then
     * overwrites it with the server's type, so the popup logic follows the server.
     */
    private int productsType;
    private String mStatusType;
    /**
     * Starts as the whole product's stock and becomes the picked SKU's stock. A value of 0 blocks
     * purchases of products without SKUs.
     */
    private int itemSkuStock;
    /**
     * itemLimitNum is the stepper maximum (the quota when positive, otherwise the stock).
     * itemLimitQuota is the raw quota, shown as a limit only when it is above 0.
     */
    private int itemSkuPosition, itemLimitNum, itemLimitQuota;
    private long groupendTime;
    /**
     * Read from the intent, then overwritten with the group-buy status for type 6 products.
     */
    private int groupstatus;
    /**
     * Open groups the user can join. It stays null until the group-list request returns with
     * status 200.
     */
    private List<AssembleProductDetailsBean> assembleListBean;
    private CustomPopWindow assembleWindow;
    /**
     * Group item picked in the join popup. It is reset to 0 by the place-order and buy buttons so
     * a new order does not carry a join choice left from earlier, and it is sent as assembleItemId
     * only when above 0.
     */
    private int assembleId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_products_details;
    }

    @Override
    protected void initData() {
        super.initData();
        // Stays up until the details callback calls closeLoading. For type 4 the group-list
        // callback does not close it.
        showLoading();
        Intent intent = getIntent();
        productsID = intent.getStringExtra("productsID");
        productsType = intent.getIntExtra("productsType", 0);
        seckillId = intent.getIntExtra("seckill_id", seckillId);
        groupstatus = intent.getIntExtra("status", 0);
        groupendTime = intent.getLongExtra("endTime", 0);
        // The callbacks are inner classes, so they update this activity's views and fields
        // directly.
        productsDetailsPresenter = new ProductsDetailsPresenter(new getProductsDetailsPresent());
        addShopCarPresenter = new AddShopCarPresenter(new addShopCartPresent());
        collectionPresenter = new CollectionPresenter(new collectionPresent());
        cancelCollectionPresenter = new CancelCollectionPresenter(new collectionPresent());
        seckillProductDetailsPresenter = new SeckillProductDetailsPresenter(new getProductsDetailsPresent());
        assembleListProductPresenter = new AssembleListProductPresenter(new assembleProductPresent());
        if (productsType == 3) {
            seckillProductDetailsPresenter.reqeust(productsID, seckillId);
        } else if (productsType == 4) {
            // Both requests run at the same time and can finish in either order. The join popup
            // reads assembleListBean only when the user opens it.
            assembleListProductPresenter.reqeust(productsID);
            productsDetailsPresenter.reqeust(productsID);
        } else {
            productsDetailsPresenter.reqeust(productsID);
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

@OnClick({R.id.iv_details_back, R.id.tv_all_goods, R.id.tv_enter_shop, R.id.rbtn_collection, R.id.rbtn_shop, R.id.ll_choice_price_layout, R.id.rbtn_shop_car, R.id.btn_place_order, R.id.btn_join_shop_car, R.id.tv_advance_products_buy, R.id.ll_goods_evaluate_layout})
public void onViewClicked(View view) {
    // Drops taps that BaseActivity's isFastClick reports as too close together and shows a toast
    // instead.
    if (isFastClick()) {
        ToastUtils.show("请勿连续点击");
        return;
    }
    switch (view.getId()) {
        case R.id.iv_details_back:
            // Unbinds the presenters and finishes instead of only finishing, so callbacks that
            // arrive later do not touch a closed screen.
            destoryData();
            break;
        case R.id.tv_enter_shop:
        case R.id.tv_all_goods:
            Intent intent = new Intent(this, ShopPageActivity.class);
            // Needs the details response first, because the store id comes from detailsBean. This
            // path passes the id as a String.
            intent.putExtra("storeId", String.valueOf(detailsBean.getStore().getData().getId()));
            startActivity(intent);
            break;
        case R.id.rbtn_collection:
            String favoriteUrl = "api/products/" + productsID + "/favorite";
            // Ids of 0 or below send no request and leave the favorite state as it is.
            if (Long.parseLong(productsID) > 0) {
                // The favorite state flips in the UI before the server answers. collectionPresent
                // flips isFavorite and the button back if the request fails.
                if (isFavorite == 0) {
                    isFavorite = 1;
                    collectionPresenter.reqeust(favoriteUrl);
                    rbtnCollection.setChecked(true);
                    rbtnCollection.setText("已收藏");
                } else {
                    isFavorite = 0;
                    cancelCollectionPresenter.reqeust(favoriteUrl);
                    rbtnCollection.setChecked(false);
                    rbtnCollection.setText("未收藏");
                }
            }
            break;
        case R.id.rbtn_shop:
            Intent shopPage = new Intent(this, ShopPageActivity.class);
            shopPage.putExtra("storeId", detailsBean.getStore().getData().getId());
            startActivity(shopPage);
            break;
        case R.id.ll_choice_price_layout:
            popInitView();
            break;
        case R.id.btn_join_shop_car://加入购物车
            // For group products this button reads "join group" and opens the list of open groups.
            // Other types go straight to the SKU popup.
            if (productsType == 4) {
                popAssembleView();
            } else {
                popInitView();
            }
            break;
        case R.id.tv_advance_products_buy:
        case R.id.btn_place_order:
            // Starting a new order clears any group picked earlier, so the settlement intent gets
            // no assembleItemId.
            assembleId = 0;
            popInitView();
            break;
        case R.id.rbtn_shop_car:
            startActivity(new Intent(this, ShopCarActivity.class));
            break;
        case R.id.ll_goods_evaluate_layout:
            Intent evaluate = new Intent(this, ProductsCommentActivity.class);
            evaluate.putExtra("productId", productsID);
            startActivity(evaluate);
            break;
    }
}

    private void popAssembleView() {
        // A new view is inflated each time, so the list reflects assembleListBean as it is when
        // the user taps.
        View conentView = LayoutInflater.from(this).inflate(R.layout.pop_join_group_view, null);
        assembleUserListView(conentView);
        // Keeps the window in assembleWindow so list clicks and the blank-area tap can dismiss it.
        assembleWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(conentView)
                .enableBackgroundDark(false) //弹出popWindow时，背景是否变暗
                .setAnimationStyle(R.style.PopwindowAnimStyle)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)//显示大小
                .create()
                .showAtLocation(conentView, Gravity.BOTTOM, 0, 0);
    }

    private void assembleUserListView(View contentView) {
        // With open groups present, each row click stores the group id in assembleId, closes this
        // popup and opens the SKU popup. That popup's place-order then passes the id to
        // settlement. With no groups, a toast asks the user to start one.
        if(assembleListBean != null && assembleListBean.size() > 0){
            RecyclerView rvJoinList = contentView.findViewById(R.id.rv_join_group_list);
            rvJoinList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            AssembleListAdapter adapter = new AssembleListAdapter(this);
            rvJoinList.setAdapter(adapter);
            adapter.addAll(assembleListBean);
            adapter.notifyDataSetChanged();
            adapter.setOnItemClickListener(new AssembleListAdapter.OnItemClickListener() {
                @Override
                public void OnItemClick(int Id) {
                    assembleId = Id;
                    assembleWindow.dissmiss();
                    popInitView();
                }
            });
            contentView.findViewById(R.id.ll_pop_hidden).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    assembleWindow.dissmiss();
                }
            });
        }else{
            ToastUtils.show("还没有拼团,赶紧去发起拼团吧");
        }

        // Set after both branches so the blank area closes the popup whether or not any groups
        // were listed.
        contentView.findViewById(R.id.ll_pop_hidden).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                assembleWindow.dissmiss();
            }
        });
    }

    private void popInitView() {
        // Inflated again on each call, so the stepper and SKU highlight start fresh. Fields such
        // as standards and productsPrice keep their earlier values.
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_shop_standards, null);
        // Runs before addSubPopWindow is assigned below. This is harmless because the listeners
        // read the field only when clicked, after the assignment.
        handleListView(contentView);
        addSubPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .enableBackgroundDark(false) //弹出popWindow时，背景是否变暗
                .setAnimationStyle(R.style.PopwindowAnimStyle)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)//显示大小
                .create()
                .showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
    }

    private void handleListView(View contentView) {
        Button joinShopCae = contentView.findViewById(R.id.btn_pop_join_shop_car);
        Button placeOreder = contentView.findViewById(R.id.btn_pop_place_order);
        // Before the details response arrives, the header, stock and SKU grid are left unfilled.
        if (detailsBean != null) {
            ImageView imageTitle = contentView.findViewById(R.id.iv_product_title);
            Glide.with(contentView).load(detailsBean.getLogo()).into(imageTitle);
            TextView productPrice = contentView.findViewById(R.id.tv_product_price);
            productPrice.setText(productsPrice);
            TextView productStock = contentView.findViewById(R.id.tv_product_stock);
            // Shows the stock of the whole product. A SKU tap replaces it with that SKU's stock.
            productStock.setText("库存" + detailsBean.getStock() + "件");
            TextView skuTitle = contentView.findViewById(R.id.tv_item_product_sku_default);
            TextView productLimit = contentView.findViewById(R.id.tv_product_limit);
            if (itemLimitQuota > 0) {
                productLimit.setText("本次限购" + itemLimitQuota + "件");
            } else {
                productLimit.setText("");
            }
            RecyclerView rvProductsList = contentView.findViewById(R.id.rv_product_standards);
            // Seckill products never show the SKU grid, so their order uses whatever standards
            // already holds.
            if (productsType != 3) {
                if (detailsBean.getSkus().getData().size() > 0) {//显示sku
                    rvProductsList.setVisibility(View.VISIBLE);
                    skuTitle.setVisibility(View.GONE);
                    // Two columns of SKUs. Each tap marks the chosen position in the adapter and
                    // redraws it.
                    rvProductsList.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
                    PopDetailsStandardsAdapter productsSpecificationAdapter = new PopDetailsStandardsAdapter(this);
                    rvProductsList.setAdapter(productsSpecificationAdapter);
                    productsSpecificationAdapter.addAll(detailsBean.getSkus().getData());
                    productsSpecificationAdapter.notifyDataSetChanged();
                    productsSpecificationAdapter.setOnItemClickListener(new PopDetailsStandardsAdapter.OnItemClickListener() {
                        @Override
                        public void OnItemClick(int stock, String logo, int position, String price, int skuId, String productsSpecifications) {
                            ImageView v1 = contentView.findViewById(R.id.iv_product_title);
                            Glide.with(contentView).load(logo).into(v1);
                            productsPrice = price;//商品价格修改
                            productPrice.setText(price);
                            productStock.setText("库存" + stock + "件");
                            productsSpecificationAdapter.setmPosition(position);
                            productsSpecificationAdapter.notifyDataSetChanged();
                            itemSkuPosition = position;
                            itemSkuStock = stock;
                            numberAddSubView.setInventory(stock);
                            standards = skuId;
                            standardsNmae = productsSpecifications;
                        }
                    });
                } else {//隐藏sku
                    skuTitle.setVisibility(View.VISIBLE);
                    rvProductsList.setVisibility(View.GONE);
                }
            } else {
                skuTitle.setVisibility(View.VISIBLE);
                rvProductsList.setVisibility(View.GONE);
            }

        }
        // Presale, group, seckill and group-buy products cannot go into the cart, so that button
        // is hidden and place-order is relabelled "order now".
        if (productsType == 5 || productsType == 4 || productsType == 3 || productsType == 6) {//预售，拼团，秒杀，团购改名(立即下单)
            joinShopCae.setVisibility(View.GONE);
            placeOreder.setText("立即下单");
        }
        joinShopCae.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, Object> map = new HashMap<>();
                // The request body holds amount (the stepper count) and product_id. product_sku_id
                // is added only for products that have SKUs.
                map.put("amount", numberAddSubView.getNumber());
                map.put("product_id", productsID);
                if (detailsBean.getSkus().getData().size() > 0) {
                    if (standards == 0) {
                        ToastUtils.show("请选择规格类型");
                        return;
                    } else {
                        map.put("product_sku_id", standards);
                    }
                } else {
                    // Without SKUs, the stock is checked instead of a selection. Stock 0 blocks
                    // the request.
                    if (itemSkuStock == 0) {
                        ToastUtils.show("该商品暂无库存");
                        return;
                    }
                }
                addShopCarPresenter.reqeust(map);
                // addShopCartPresent closes this loading indicator on success or error.
                showLoading();
            }
        });
        placeOreder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Three paths build the same settlement bean. Products with SKUs need a picked
                // SKU, products without SKUs need stock above 0, and seckill products skip both
                // checks and add seckillId as an extra constructor argument.
                if (productsType != 3) {
                    if (detailsBean.getSkus().getData().size() > 0) {//有sku
                        if (standards == 0) {
                            ToastUtils.show("请选择规格类型");
                            return;
                        }
                        temp = new ArrayList<>();
                        temp.add(new SettlementParcelableBean(detailsBean.getLogo(), detailsBean.getStore().getData().getId(), detailsBean.getStore().getData().getName(),
                                detailsBean.getId(),
                                detailsBean.getName(), detailsBean.getUnit(), detailsBean.getWeight(),
                                numberAddSubView.getNumber(),
                                productsPrice, standards, detailsBean.getType(), detailsBean.getPoints(),
                                standardsNmae));
                    } else {//无sku
                        if (itemSkuStock == 0) {
                            ToastUtils.show("该商品暂无库存");
                            return;
                        }
                        temp = new ArrayList<>();
                        temp.add(new SettlementParcelableBean(detailsBean.getLogo(), detailsBean.getStore().getData().getId(), detailsBean.getStore().getData().getName(),
                                detailsBean.getId(),
                                detailsBean.getName(), detailsBean.getUnit(), detailsBean.getWeight(),
                                numberAddSubView.getNumber(),
                                productsPrice, standards, detailsBean.getType(), detailsBean.getPoints(),
                                standardsNmae));
                    }
                } else {//秒杀不判断规格，附带秒杀id
                    temp = new ArrayList<>();
                    temp.add(new SettlementParcelableBean(detailsBean.getLogo(), detailsBean.getStore().getData().getId(), detailsBean.getStore().getData().getName(),
                            detailsBean.getId(),
                            detailsBean.getName(), detailsBean.getUnit(), detailsBean.getWeight(),
                            numberAddSubView.getNumber(),
                            productsPrice, standards, detailsBean.getType(), detailsBean.getPoints(),
                            standardsNmae, seckillId));
                }
                Intent intent = new Intent(ProductsDetailsActivity.this, SettlementActivity.class);
                // The list is cast to Serializable because SettlementActivity reads it under the
                // key settlementParcelable.
                intent.putExtra("settlementParcelable", (Serializable) temp);
                //拼团用
                if(assembleId>0){
                    intent.putExtra("assembleItemId",assembleId);
                }
                startActivity(intent);

                // Closes the popup after settlement starts, so going back returns to the details
                // screen.
                if (addSubPopWindow != null) {
                    addSubPopWindow.dissmiss();
                }
            }
        });
        numberAddSubView = contentView.findViewById(R.id.numberAddSubView);
        // The stepper starts at 1, capped by itemLimitNum and itemSkuStock, and warns through
        // toasts when a limit is hit. For example, quota 0 and stock 30 give a maximum of 30,
        // while quota 2 gives 2.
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
                    public void onWarningForMin(int tipNumber) {
                        ToastUtils.show("购买数量不能小于:" + tipNumber);
                    }
                });

        // Both the blank area and the close icon dismiss the popup, and neither changes the picked
        // SKU or quantity.
        contentView.findViewById(R.id.ll_pop_hidden).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addSubPopWindow.dissmiss();
            }
        });

        contentView.findViewById(R.id.iv_pop_dissmiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addSubPopWindow.dissmiss();
            }
        });
    }


    /**
     * Handles details from both the plain and the seckill request. It also sets the purchase state
     * that the SKU popup reads later.
     */
    private class getProductsDetailsPresent implements DataCall<Result<ProductsDetailsBean>> {
        @Override
        public void onSuccess(Result<ProductsDetailsBean> data) {
            // Fills the page only when the status is 200 and data is present. Otherwise it shows
            // the server message. Either way the loading indicator is closed at the end.
            if (data.getStatus_code() == 200 && data.getData() != null) {
                beanResultMeta = data.getMeta();
                detailsBean = data.getData();
                // Sets the button to checked only when favorited. The unfavorited case keeps the
                // layout's initial state.
                isFavorite = beanResultMeta.getIs_favorite();
                if (beanResultMeta.getIs_favorite() > 0) {
                    rbtnCollection.setChecked(true);
                    rbtnCollection.setText("已收藏");
                }
                // A store id below 1 hides the shop button and the shop section.
                if (Long.parseLong(detailsBean.getStore().getData().getId()) < 1) {
                    rbtnShop.setVisibility(View.INVISIBLE);
                    llShopDetailsLayout.setVisibility(View.GONE);
                }
                // From here on the server's type controls the popup buttons and settlement path,
                // not the type passed in the intent.
                productsType = detailsBean.getType();
                tvProductsDetailsName.setText(detailsBean.getName());
                tvProductsDetailsStock.setText("库存" + detailsBean.getStock());
                tvProductsDetailsSellNum.setText("已售" + (detailsBean.getSold_count() + detailsBean.getView_sold_count()));
                // An empty or null unpaid count shows 0 instead of a blank.
                if (TextUtils.isEmpty(detailsBean.getUnpaid_num())) {
                    tvProductsDetailsPaymentNum.setText("待付款0");
                } else {
                    tvProductsDetailsPaymentNum.setText("待付款" + detailsBean.getUnpaid_num());
                }
                // Each type sets the price label and productsPrice to the same value, and that
                // value is what the popup and settlement use unless the user picks a SKU.
                if (detailsBean.getType() == 1) {//普通商品
                    tvProductsDetailsPrice.setText("￥" + detailsBean.getPrice());
                    productsPrice = detailsBean.getPrice();
                } else if (detailsBean.getType() == 2) {//积分商品
                    tvProductsDetailsPrice.setText(detailsBean.getPoints() + "积分/");
                    tvProductsDetailsIntegral.setVisibility(View.VISIBLE);
                    // ORs in the strike-through flag so the paint flags already set on the view
                    // are kept.
                    tvProductsDetailsIntegral.getPaint().setFlags(tvProductsDetailsIntegral.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //加删除线
                    tvProductsDetailsIntegral.setText("￥" + detailsBean.getPrice());
                    productsPrice = detailsBean.getPrice();
                } else if (detailsBean.getType() == 3) {//秒杀商品
                    tvProductsDetailsPrice.setText("￥" + detailsBean.getSec_price());
                    // Seckill products swap the cart and order buttons for the single buy button,
                    // which opens the SKU popup.
                    btnPlaceOrder.setVisibility(View.GONE);
                    btnJoinShopCar.setVisibility(View.GONE);
                    tvAdvanceProductsBuy.setVisibility(View.VISIBLE);
                    productsPrice = detailsBean.getSec_price();
                } else if (detailsBean.getType() == 4) {//拼团商品
                    // Group products relabel the two bottom buttons as "start group" and "join
                    // group" and show the crowd price and end time. productsPrice uses the crowd
                    // price instead of the product price.
                    btnPlaceOrder.setText("去开团");
                    btnJoinShopCar.setText("去参团");
                    rlAdvanceSellLayout.setVisibility(View.VISIBLE);
                    tvProductsDetailsPrice.setVisibility(View.GONE);
                    ProductsDetailsBean.CrowdBean.DataBeanX data1 = detailsBean.getCrowd().getData();
                    tvAdvanceProductsCahr.setText("聚团购");
                    tvAdvanceProductsGrantTime.setText("疯狂进行中");
                    tvAdvanceProductsPrice.setText("￥" + data1.getPrice());
                    tvAssembleProductsTime.setVisibility(View.VISIBLE);
                    tvAssembleProductsTime.setText("结束时间:" + data1.getEnd_at());
                    tvAdvanceProductsBuy.setVisibility(View.GONE);
                    tvAdvanceProductsType.setVisibility(View.GONE);
                    tvAdvanceProductsTypeTime.setVisibility(View.GONE);
                    productsPrice = data1.getPrice();
                } else if (detailsBean.getType() == 5) {//预售商品
                    tvAdvanceProductsCahr.setText("预售商品");
                    tvProductsDetailsPrice.setVisibility(View.GONE);
                    rlAdvanceSellLayout.setVisibility(View.VISIBLE);
                    btnPlaceOrder.setVisibility(View.GONE);
                    btnJoinShopCar.setVisibility(View.GONE);
                    tvAdvanceProductsBuy.setVisibility(View.VISIBLE);
                    ProductsDetailsBean.AdvanceBean.DataBeanXX advance = detailsBean.getAdvance().getData();
                    tvAdvanceProductsGrantTime.setText("预计" + advance.getShip_at() + "发货");
                    // Statuses 1, 2 and 3 map to the "until start", "until end" and "ended"
                    // labels. Any other value leaves mStatusType as it was.
                    if (advance.getStatus() == 1) {
                        mStatusType = "距开始:";
                    } else if (advance.getStatus() == 2) {
                        mStatusType = "距结束:";
                    } else if (advance.getStatus() == 3) {
                        mStatusType = "已结束:";
                    }
                    tvAdvanceProductsType.setText(mStatusType);
                    // Starts the countdown from the response's down_count.
                    tvAdvanceProductsTypeTime.initLeftTime(advance.getDown_count());
                    tvAdvanceProductsThinkBuyNum.setText(detailsBean.getSold_count() + "人想买");
                    tvAdvanceProductsPrice.setText("￥" + detailsBean.getPrice());
                    productsPrice = detailsBean.getPrice();
                } else if (detailsBean.getType() == 6) {//团购商品
                    tvAdvanceProductsCahr.setText("团购商品");
                    tvProductsDetailsPrice.setVisibility(View.GONE);
                    rlAdvanceSellLayout.setVisibility(View.VISIBLE);
                    btnPlaceOrder.setVisibility(View.GONE);
                    btnJoinShopCar.setVisibility(View.GONE);
                    tvAdvanceProductsBuy.setVisibility(View.VISIBLE);
                    tvAdvanceProductsGrantTime.setVisibility(View.VISIBLE);
                    if (detailsBean.getGroup() != null) {
                        // The group-buy data uses the same bean type as presale data. When
                        // getGroup() is null, the status and countdown are skipped, but the label
                        // is still set from mStatusType.
                        ProductsDetailsBean.AdvanceBean.DataBeanXX advance = detailsBean.getGroup().getData();
                        tvAdvanceProductsGrantTime.setText("预计" + advance.getShip_at() + "发货");
                        groupstatus = advance.getStatus();

                        if (groupstatus == 1) {
                            mStatusType = "距开始:";
                        } else if (groupstatus == 2) {
                            mStatusType = "距结束:";
                        } else if (groupstatus == 3) {
                            mStatusType = "已结束:";
                        }
                        tvAdvanceProductsTypeTime.initLeftTime(advance.getDown_count());
                    }
                    tvAdvanceProductsType.setText(mStatusType);
                    tvAdvanceProductsThinkBuyNum.setText(detailsBean.getSold_count() + "人想买");
                    tvAdvanceProductsPrice.setText("￥" + detailsBean.getPrice());
                    productsPrice = detailsBean.getPrice();
                }

                // Sets the stepper cap. A positive quota wins, otherwise the stock is the cap. For
                // example, quota 3 and stock 50 give 3.
                if(data.getData().getQuota() > 0){
                    itemLimitNum = detailsBean.getQuota();
                }else{
                    itemLimitNum = detailsBean.getStock();
                }

                itemLimitQuota = detailsBean.getQuota();
                // Resets the stock to the whole product's stock, so a product without SKUs can be
                // bought whenever its stock is above 0.
                itemSkuStock = detailsBean.getStock();

                tvShopName.setText(detailsBean.getStore().getData().getName());
                Glide.with(ProductsDetailsActivity.this).load(detailsBean.getStore().getData().getLogo()).into(ivShopLogo);
                itemStoreId = data.getData().getStore().getData().getId();
                //轮播图
                bannerProductsDetails.setImageLoader(new GlideImageLoader())
                        .setBannerStyle(1)
                        .setIndicatorGravity(6)
                        .setDelayTime(3000)
                        .isAutoPlay(false)
                        .setImages(detailsBean.getImage()).start();
                //webview
                if (null != data.getData().getDescription()) {
                    // The WebView is configured only when there is a description to show.
                    html_text_goods.getSettings().setSupportZoom(false);
                    html_text_goods.getSettings().setBuiltInZoomControls(false);
                    html_text_goods.getSettings().setTextSize(WebSettings.TextSize.SMALLER);
                    WebSettings mWebSettings = html_text_goods.getSettings();
                    mWebSettings.setJavaScriptEnabled(false);
                    mWebSettings.setAllowFileAccess(true);
                    mWebSettings.setDomStorageEnabled(true);
                    mWebSettings.setUseWideViewPort(true);
                    mWebSettings.setLoadWithOverviewMode(true);
                    html_text_goods.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                    html_text_goods.getSettings().setDefaultTextEncodingName("utf-8");
                    html_text_goods.getSettings().setAppCacheEnabled(true);
                    html_text_goods.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                    // Returning true after loadUrl keeps tapped links inside this WebView instead
                    // of handing them to another app.
                    html_text_goods.setWebViewClient(new WebViewClient() {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            // 使用WebView加载显示url
                            view.loadUrl(url);
                            return true;
                        }
                    });
                    // Loads the injected image-width script followed by the description wrapped by
                    // getHtmlData, with no base URL.
                    html_text_goods.loadDataWithBaseURL(null,
                            "<script type='text/javascript'> \n" +
                                    "window.onload = function()\n" +
                                    "{var $img = document.getElementsByTagName('img');" +
                                    "for(var p in  $img){$img[p].style.width = '100%'; $img[p].style.height ='auto'}}" +
                                    "</script>" +
                                    getHtmlData(data.getData().getDescription()),
                            "text/html", "UTF-8", null);
                }
            } else {
                ToastUtils.show(data.getMessage());
            }
            closeLoading();
        }

        @Override
        public void onError(Throwable e) {
            // Hides the bottom bar and the shop, SKU and review sections so the user cannot act on
            // details that failed to load.
            llProductsDetailsBottom.setVisibility(View.INVISIBLE);
            llShopDetailsLayout.setVisibility(View.INVISIBLE);
            llChoicePriceLayout.setVisibility(View.INVISIBLE);
            llGoodsEvaluateLayout.setVisibility(View.INVISIBLE);
            ToastUtils.show(e.getMessage());
            closeLoading();
        }
    }

    /**
     * The favorite click has already flipped the UI, so any non-200 status or error undoes it
     * here.
     */
    private class collectionPresent implements DataCall<Result> {

        @Override
        public void onSuccess(Result data) {
            if (data.getStatus_code() == 200) {
                ToastUtils.show("操作成功");
            } else {
                revertFavorite();
                ToastUtils.show("操作失败!");
            }
        }

        @Override
        public void onError(Throwable e) {
            revertFavorite();
            ToastUtils.show(e.getMessage());
        }
    }

    /**
     * Flips the state back and syncs the button. For example, after a favorite click set
     * isFavorite to 1, a failed request returns it to 0 with an unchecked button and the "not
     * favorited" label.
     */
    private void revertFavorite() {
        isFavorite = isFavorite == 0 ? 1 : 0;
        rbtnCollection.setChecked(isFavorite == 1);
        rbtnCollection.setText(isFavorite == 1 ? "已收藏" : "未收藏");
    }

    /**
     * Closes the loading indicator shown by the add-to-cart click. Only status 200 dismisses the
     * SKU popup, so after a failure the user can retry with the same selection.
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
     * Status 200 stores the group list. Any other status leaves assembleListBean unchanged, which
     * is null if no earlier call succeeded, so the join popup shows the "no groups" toast.
     */
    private class assembleProductPresent implements DataCall<Result<List<AssembleProductDetailsBean>>> {

        @Override
        public void onSuccess(Result<List<AssembleProductDetailsBean>> data) {
           if(data.getStatus_code() == 200){
               assembleListBean = data.getData();
           }else{
               ToastUtils.show("拼团商品信息为空");
           }
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.show(e.getMessage());
        }
    }


    /**
     * Each banner image path is cast to String, matching the string URLs passed to setImages.
     */
    private class GlideImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load((String) path).into(imageView);
        }

    }

    /**
     * Wraps the description in an HTML page with a device-width viewport and CSS that fits images
     * and videos to the screen width.
     */
    private String getHtmlData(String bodyContent) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:100%; height:auto;}*{margin:0px;}</style><style>video{max-width: 100%; width:100%; height:auto;}*{margin:0px;}</style></head><body>";
        String end = "</body></html>";
        return head + bodyContent + end;
    }

    @Override
    protected void destoryData() {
        if (assembleListProductPresenter != null) {
            assembleListProductPresenter.unBind();
        }
        if (productsDetailsPresenter != null) {
            productsDetailsPresenter.unBind();
        }
        if (addShopCarPresenter != null) {
            addShopCarPresenter.unBind();
        }
        if (collectionPresenter != null) {
            collectionPresenter.unBind();
        }
        if (seckillProductDetailsPresenter != null) {
            seckillProductDetailsPresenter.unBind();
        }
        if (cancelCollectionPresenter != null) {
            cancelCollectionPresenter.unBind();
        }
        // Stops the countdown before finishing so its timer does not keep running after the screen
        // closes.
        tvAdvanceProductsTypeTime.stopTimeCount();
        if (html_text_goods != null) {
            // Removes the WebView's children before destroy, as required when tearing down a
            // WebView.
            html_text_goods.removeAllViews();
            html_text_goods.destroy();
        }
        finish();
    }

}
