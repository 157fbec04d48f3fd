/*
 * Shows one service item, fetched by the id in the launching intent, and lets the user pick a spec
 * and quantity before opening ServiceSettlementActivity. initData sends the detail request. The
 * response callback fills the header views, the description web view and the shared fields
 * (serviceBean, itemSkuStock, list_data, list_time). A buy or spec tap opens a popup only when
 * itemSkuStock is above zero. Spec taps inside the popup overwrite the price, name, image, id,
 * stock and minimum fields, and the popup's order button reads those fields into the settlement
 * intent.
 */
package com.zallero.daming.activity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zallero.daming.R;
import com.zallero.daming.adapter.PopServiceDetailsStandardsAdapter;
import com.zallero.daming.base.BaseActivity;
import com.zallero.daming.bean.Result;
import com.zallero.daming.bean.ServiceDetailsBean;
import com.zallero.daming.bean.SettlementParcelableBean;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.presenter.ServiceRightDetailsPresenter;
import com.zallero.daming.view.CountDownTimerView;
import com.zallero.daming.view.CustomWebView;
import com.zallero.daming.view.NumberAddSubView;
import com.example.zhouwei.library.CustomPopWindow;
import com.hjq.toast.ToastUtils;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity fields are shared between the network callback, the popup builder and the popup's click
 * listeners, so values set in one path are read later in another.
 */
public class ServiceDetailsActivity extends BaseActivity {
    private String itemstandardsNmae;
    private String image;
    private String productsPrice;
    /**
     * Index of the last spec tapped in the popup; it is stored but not read anywhere else here.
     */
    private int itemSkuPosition;
    @BindView(R.id.rbtn_shop_car)
    RadioButton rbtnShopCar;
    @BindView(R.id.rbtn_shop)
    RadioButton rbtnShop;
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
    private CustomPopWindow assembleWindow;
    private Result.MetaBean meta;
    private int productsID;
    private PopServiceDetailsStandardsAdapter popServiceDetailsStandardsAdapter;
    private CustomPopWindow addSubPopWindow;
    private int assembleId;
    private ServiceDetailsBean serviceBean;
    private int itemLimitQuota;
    /**
     * Stock that gates the popup: it is set to the first spec's stock on a successful response and
     * replaced by the tapped spec's stock, and it stays 0 until the response arrives.
     */
    private int itemSkuStock;
    private int itemLimitNum;
    private ServiceRightDetailsPresenter serviceRightDetailsPresenter;
    /**
     * Set only by a spec tap, to that spec's stock; while it is 0 the popup's order button shows
     * the no-stock toast instead of starting settlement.
     */
    private int number;
    private NumberAddSubView numberAddSubView;
    private int itemStoreId;
    private List<SettlementParcelableBean> temp;


    private int productsType; //商品类型

    /**
     * Minimum purchase count of the tapped spec, used as the starting count of the quantity
     * picker; it is 0 until a spec has been tapped.
     */
    private int mMinNum;

    private String mStatusType;
    private int isFavorite=0;
    /*预售商品*/
    @BindView(R.id.tv_advance_products_buy)
    TextView tvAdvanceProductsBuy;
    @BindView(R.id.tv_assemble_products_time)
    TextView tvAssembleProductsTime;
    /*规格*/
    @BindView(R.id.iv_choice_price)
    ImageView ivChoicePrice;
    @BindView(R.id.tv_choice_price)
    TextView tvChoicePrice;
    /*店铺*/
    @BindView(R.id.ll_shop_details_layout)
    RelativeLayout llShopDetailsLayout;
    @BindView(R.id.iv_shop_logo)
    ImageView ivShopLogo;
    /*评论*/
    @BindView(R.id.ll_goods_evaluate_layout)
    LinearLayout llGoodsEvaluateLayout;

    @BindView(R.id.iv_goods_evaluate)
    ImageView ivGoodsEvaluate;
    /*进入店铺*/
    @BindView(R.id.tv_enter_shop)
    TextView tvEnterShop;
    /*全部商品*/
    @BindView(R.id.tv_all_goods)
    TextView tvAllGoods;
    @BindView(R.id.tv_goods_evaluate)
    TextView tvGoodsEvaluate;

    @BindView(R.id.rl_advance_sell_layout)
    RelativeLayout rlAdvanceSellLayout;
    /*商品名称*/
    @BindView(R.id.tv_products_details_name)
    TextView tvProductsDetailsName;
    /*积分*/
    @BindView(R.id.tv_products_details_integral)
    TextView tvProductsDetailsIntegral;
    /*价格*/
    @BindView(R.id.tv_products_details_price)
    TextView tvProductsDetailsPrice;
    @BindView(R.id.tv_advance_products_type)
    TextView tvAdvanceProductsType;
    /*店铺名称*/
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    /*库存*/
    @BindView(R.id.tv_products_details_stock)
    TextView tvProductsDetailsStock;
    /*销量*/

    @BindView(R.id.tv_products_details_sell_num)
    TextView tvProductsDetailsSellNum;
    /*倒计时*/
    @BindView(R.id.tv_advance_products_type_time)
    CountDownTimerView tvAdvanceProductsTypeTime;
    @BindView(R.id.tv_advance_products_cahr)
    TextView tvAdvanceProductsCahr;
    /*原价*/
    @BindView(R.id.tv_advance_products_original_price)
    TextView tvAdvanceProductsOriginalPrice;
    @BindView(R.id.tv_advance_products_price)
    TextView tvAdvanceProductsPrice;
    @BindView(R.id.tv_advance_products_think_buy_num)
    TextView tvAdvanceProductsThinkBuyNum;
    @BindView(R.id.tv_advance_products_grant_time)
    TextView tvAdvanceProductsGrantTime;
    ImageView ivProductTitle;
    TextView tv_product_price;
    TextView tv_product_stock;
    /**
     * Id of the tapped spec, sent to settlement as serviceId.
     */
    private int standards = 0;
    @BindView(R.id.banner_products_details)
    ImageView bannerProductsDetails;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.webview_goods)
    CustomWebView html_text_goods;
    @BindView(R.id.tv_stock)
    TextView tv_stock;
    @BindView(R.id.tv_paymoney)
    TextView tv_paymoney;

    /**
     * Supplies the layout that the base class inflates, which the view bindings above rely on.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_right_details;
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        productsID = intent.getIntExtra("productsID", 0);
        productsType = intent.getIntExtra("productsType", 0);
        Log.e("tag","productsID："+productsID);
        btnJoinShopCar.setVisibility(View.GONE);
        btnPlaceOrder.setVisibility(View.GONE);
        tvAdvanceProductsBuy.setVisibility(View.VISIBLE);
        serviceRightDetailsPresenter = new ServiceRightDetailsPresenter(new getServiceRightDetailsPresent());
        Log.e("ag","productsID"+productsID);
        // The result arrives asynchronously in getServiceRightDetailsPresent, so itemSkuStock and
        // serviceBean stay unset until then.
        serviceRightDetailsPresenter.reqeust(productsID,"skus,store,crowd,advance");
    }
    @Override
    protected void initListener() {
        super.initListener();
    }
    /**
     * Each tap is first checked with isFastClick; a rapid repeat only shows a warning and never
     * reaches the switch.
     */
    @OnClick({2131297515, 2131297188, 2131297589, 2131297529, 2131296742, 2131297143, 2131296439, 2131296458,
            2131296925, 2131296945, 2131297189})
    public void onViewClicked(View view) {
        if (isFastClick()) {
            ToastUtils.show("请勿连续点击");
            return;
        }
        switch (view.getId()) {
            /*返回*/
            case R.id.iv_details_back:
                // Back goes through destoryData, so the presenter is unbound, the timer stopped
                // and the web view destroyed before the screen closes.
                destoryData();
                break;
            case R.id.rbtn_shop:
                finish();
                break;
            case R.id.tv_all_goods:
                finish();
                break;
            case R.id.tv_enter_shop:
                finish();
                break;
            /*规格*/
            case R.id.ll_choice_price_layout:
                if (itemSkuStock > 0) {
                    popInitView();
                } else {
                    ToastUtils.show("无库存");
                }
                break;
            case R.id.tv_advance_products_buy:
                if (itemSkuStock > 0) {
                    popInitView();
                } else {
                    ToastUtils.show("无库存");
                }
                break;
        }
    }


    /**
     * Meta list and serve-time list copied from the response; they are forwarded unchanged to
     * settlement as string array lists.
     */
    private List<String> list_data;
    private List<String> list_time;
    /**
     * Inflates the spec popup, wires it through handleListView, then shows it full-size at the
     * bottom of the screen and keeps it in addSubPopWindow so the close handlers can dismiss it.
     */
    private void popInitView() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_shop_standards, null);
        handleListView(contentView);
        addSubPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .enableBackgroundDark(false)
                .setAnimationStyle(R.style.PopwindowAnimStyle)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .create().showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Builds the popup content. The header shows the first spec's logo, price and stock. The grid
     * lists all specs, two per row, when stock is positive, and otherwise shows the default label.
     * If serviceBean is still null, this header and list setup is skipped, but the quantity picker
     * and the buttons are still wired.
     */
    private void handleListView(View contentView) {
        if (serviceBean != null) {
            ivProductTitle = contentView.findViewById(R.id.iv_product_title);
            tv_product_price = contentView.findViewById(R.id.tv_product_price);
            tv_product_stock = contentView.findViewById(R.id.tv_product_stock);
            // The header always starts from spec index 0, so an empty spec list would fail here.
            Glide.with(this).load(serviceBean.getSkus().getData().get(0).getLogo()).into(ivProductTitle);
            tv_product_price.setText("￥" + serviceBean.getSkus().getData().get(0).getPrice());
            tv_product_stock.setText("库存:" +serviceBean.getSkus().getData().get(0).getStock());

            RecyclerView standardsRecyclerView = contentView.findViewById(R.id.rv_product_standards);
            TextView tv_product_default = contentView.findViewById(R.id.tv_item_product_sku_default);
            if (itemSkuStock > 0) {
                List<ServiceDetailsBean.SkusBean.DataBean> data = serviceBean.getSkus().getData();
                standardsRecyclerView.setVisibility(View.VISIBLE);
                tv_product_default.setVisibility(View.GONE);
                standardsRecyclerView.setLayoutManager(new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false));
                popServiceDetailsStandardsAdapter = new PopServiceDetailsStandardsAdapter(this);
                standardsRecyclerView.setAdapter(popServiceDetailsStandardsAdapter);
                popServiceDetailsStandardsAdapter.addAll(data);
                popServiceDetailsStandardsAdapter.notifyDataSetChanged();
                /*规格点击数据处理*/
                popServiceDetailsStandardsAdapter.setOnItemClickListener((stock, logo, position, price, id, tv_skuName, min_num) -> {
                    Glide.with(contentView).load(logo).into((ImageView) contentView.findViewById(R.id.iv_product_title));
                    productsPrice = price;
                    itemSkuStock = stock;
                    image = logo;
                    itemstandardsNmae = tv_skuName;
                    standards = id;
                    number = stock;
                    mMinNum = min_num;
                    // The price is shown as given here, without the currency sign that the initial
                    // header text adds.
                    tv_product_price.setText(price);
                    tv_product_stock.setText("库存" + stock + "件");
                    popServiceDetailsStandardsAdapter.setmPosition(position);
                    popServiceDetailsStandardsAdapter.notifyDataSetChanged();
                    itemSkuPosition = position;
                    itemSkuStock = stock;
                    standards = id;
                });
            } else {
                tv_product_default.setVisibility(View.VISIBLE);
                standardsRecyclerView.setVisibility(View.GONE);
            }
        }
        numberAddSubView = contentView.findViewById(R.id.numberAddSubView);
        // Max and inventory both take itemSkuStock as it is when the popup is built, and the start
        // count takes mMinNum. A later spec tap in the same popup does not change these limits.
        numberAddSubView.setBuyMax(itemSkuStock)//设置最大购买数量
                .setInventory(itemSkuStock)//库存
                .setCurrentNumber(mMinNum)//设置起购数量
                .setOnWarnListener(new NumberAddSubView.OnWarnListener() {
                    // Each warning toasts the limit the picker reports, for stock, for max count
                    // and for minimum count.
                    @Override
                    public void onWarningForInventory(int inventory) {
                        ToastUtils.show("当前库存:" + inventory);
                    }

                    @Override
                    public void onWarningForBuyMax(int buyMax) {
                        ToastUtils.show("超过最大购买数:" + buyMax);
                    }

                    @Override
                    public void onWarningForMin(int currentNumber) {
                        ToastUtils.show("购买数量不能小于:" + currentNumber);
                    }
                });
        Button btn_pop_place_order = contentView.findViewById(R.id.btn_pop_place_order);
        // Only ordering is offered from this popup; the add-to-cart button is hidden.
        contentView.findViewById(R.id.btn_pop_join_shop_car).setVisibility(View.GONE);
        // Passes the chosen spec id, name, price, image, the picker's current count, the item id
        // and both response lists to settlement. For example, after tapping a spec with stock 5,
        // id 12 and minimum 1, it sends serviceId 12 and serviceNum equal to the picker value,
        // starting at 1 for a popup built after that tap.
        btn_pop_place_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("tag","standards:::"+number);
                if (number!=0){
                    Intent intent = new Intent(ServiceDetailsActivity.this, ServiceSettlementActivity.class);
                    intent.putExtra("serviceId",standards);
                    intent.putExtra("serviceName",itemstandardsNmae);
                    intent.putExtra("servicePrice",productsPrice);
                    intent.putExtra("serviceImage",image);
                    intent.putExtra("serviceNum",numberAddSubView.getNumber());
                    intent.putExtra("productsID",productsID);
                    intent.putStringArrayListExtra("listdata",((ArrayList<String>)list_data));
                    intent.putStringArrayListExtra("listtime",((ArrayList<String>)list_time));
                    startActivity(intent);
                }else{
                    ToastUtils.show("该商品无库存");
                }
            }
        });
        // Both the outer area and the close icon dismiss the same popup instance.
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
     * Callback for the detail request. On success it stores the shared state first and then fills
     * the views, reading the first image and the store's logo and name.
     */
    private class getServiceRightDetailsPresent implements DataCall<Result<ServiceDetailsBean>> {
        @Override
        public void onSuccess(Result<ServiceDetailsBean> data) {
            if (data!=null){
                // These must be set before any popup is shown, since the order button casts and
                // forwards them.
                list_data = data.getMeta().getList();
                list_time = data.getData().getServe_time();
                serviceBean = data.getData();
                // The first spec's stock decides whether the buy and spec taps can open the popup.
                itemSkuStock = serviceBean.getSkus().getData().get(0).getStock();
                tv_num.setText("销量:"+data.getData().getSold_count());
                Glide.with(ServiceDetailsActivity.this).load(data.getData().getImage().get(0)).into(bannerProductsDetails);
                tvProductsDetailsPrice.setText("￥"+data.getData().getPrice());
                tvProductsDetailsName.setText(data.getData().getName());
                Glide.with(ServiceDetailsActivity.this).load(data.getData().getStore().getData().getLogo()).into(ivShopLogo);
                tvShopName.setText(data.getData().getStore().getData().getName());
                // With no description the web view is left unconfigured and empty.
                if (data.getData().getDescription()!=null){
                    WebSettings webSettings = html_text_goods.getSettings();
                    //设置不启用缩放工具,隐藏缩放按钮
                    webSettings.setSupportZoom(false);
                    webSettings.setBuiltInZoomControls(false);
                    webSettings.setTextSize(WebSettings.TextSize.SMALLER);
                    //禁用JavaScript脚本执行
                    webSettings.setJavaScriptEnabled(false);
                    // File access and DOM storage are turned on for the page, while script
                    // execution stays off.
                    webSettings.setAllowFileAccess(true);
                    webSettings.setDomStorageEnabled(true);
                    //设置webview推荐使用的窗口
                    webSettings.setUseWideViewPort(true);
                    //设置webview加载的页面的模式
                    webSettings.setLoadWithOverviewMode(true);

                    //排版适应屏幕
                    webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                    webSettings.setDefaultTextEncodingName("utf-8");
                    webSettings.setAppCacheEnabled(true);//开启缓存
                    webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

                    //设置Web视图
                    html_text_goods.setWebViewClient(new WebViewClient() {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            view.loadUrl(url);
                            return true;
                        }
                    });
                    // Script text that is placed in front of the wrapped description markup.
                    String script="<script type='text/javascript'> \n"+
                            "window.onload = function()\n"+
                            "{var $img = document.getElementsByTagName('img');"+
                            "for(var p in  $img){$img[p].style.width = '100%'; $img[p].style.height ='auto'}}"+
                            "</script>";
                    // The description is wrapped into a full page, then loaded as UTF-8 HTML with
                    // no base URL or history URL.
                    String html = getHtmlData(data.getData().getDescription());
                    //载入js和html
                    html_text_goods.loadDataWithBaseURL(null,script+html,"text/html", "UTF-8",null);
                    }
            }
        }
        @Override
        public void onError(Throwable e) {
            // Failures are only logged; the views keep their empty layout values.
            Log.e("tag",String.valueOf(e.getMessage()));
        }
    }
    /**
     * Result callback for a favourite request: a status code of 200 toasts success, any other code
     * toasts failure, and an error toasts its message.
     */
    private class collectionPresent implements DataCall<Result>{   //收藏

        @Override
        public void onSuccess(Result data) {
            if(data.getStatus_code()==200){
                ToastUtils.show("操作成功");
            }else{
                ToastUtils.show("操作失败!");
            }
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.show(e.getMessage());
        }
    }

    /**
     * Wraps a body fragment in a complete page whose viewport meta tag blocks user scaling and
     * whose CSS stretches images to full width with automatic height and removes margins. For
     * example, "<p>a</p>" becomes the head string, then "<p>a</p>", then "</body></html>".
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:100%; height:auto;}*{margin:0px;}</style></head><body>";
        String end = "</body></html>";
        String html = head + bodyHTML + end;
        return html;
    }

    /**
     * Banner image loader that treats each path as a string URL and loads it through Glide.
     */
    private class GlideImageLoader extends ImageLoader {
        /*轮播图*/
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load((String) path).into(imageView);
        }
    }
    @Override
    protected void destoryData() {
        if (serviceRightDetailsPresenter != null) {
            serviceRightDetailsPresenter.unBind();
        }
        //停止定时器
        tvAdvanceProductsTypeTime.stopTimeCount();
        //清空webView显示的内容
        if (html_text_goods != null) {
            // Child views are removed before destroy, and the web view must not be used after this
            // point.
            html_text_goods.removeAllViews();
            html_text_goods.destroy();
        }
        finish();
    }
}
