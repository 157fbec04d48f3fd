/*
 * Shows the details of one service item, fetched by the id passed in the launching Intent, and
 * lets the user pick a specification and a quantity in a bottom popup before opening the
 * settlement screen. initData starts the request. getServiceDetailsPresent.onSuccess stores the
 * returned ServiceBean and date list in fields and fills the banner, texts and web view. The popup
 * built by popInitView reads those fields, and its sku click listener writes the chosen sku index,
 * stock, id and name back into fields that the confirm button copies into the settlement Intent.
 * Opening the popup before a successful response leaves serviceBean null, so the popup header
 * stays empty and confirming only shows a toast.
 */
package com.zallero.daming.activity;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zallero.daming.R;
import com.zallero.daming.adapter.ServiceStandardsListAdapter;
import com.zallero.daming.base.BaseActivity;
import com.zallero.daming.bean.Result;
import com.zallero.daming.bean.ServiceBean;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.presenter.ServiceDetailsPresenter;
import com.zallero.daming.view.NumberAddSubView;
import com.example.zhouwei.library.CustomPopWindow;
import com.hjq.toast.ToastUtils;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务详情
 */
public class DeliverWaterDetailsActivity extends BaseActivity {

    @BindView(R.id.banner_service_details) // 顶部banner 图
            Banner bannerServiceDetails;
    @BindView(R.id.tv_serivce_details_name) // 。名称
            TextView tvSerivceDetailsName;
    @BindView(R.id.rbtn_service_details_share) // 。分享
            RadioButton rbtnServiceDetailsShare;
    @BindView(R.id.tv_service_details_price) // 。价格
            TextView tvServiceDetailsPrice;
    @BindView(R.id.tv_service_details_sold) // 。销量
            TextView tvServiceDetailsSold;
    @BindView(R.id.tv_goods_evaluate)
    TextView tvGoodsEvaluate;
    @BindView(R.id.service_webview_goods) // 服务详情
            WebView serviceWebviewGoods;
    /**
     * Created in initData and passed this activity's result callback; destoryData unbinds it when
     * it exists, before finishing.
     */
    private ServiceDetailsPresenter servicedetailsPresenter;
    private int giveWaterId; // 送水id
    private int serviceType; // 服务类型
    private int itemSkuPosition; //选中规格下标
    private int itemSkuStock; //选中规格的库存
    private String standardsNmae;//选中的名称
    private CustomPopWindow addSubPopWindow;//加减选择购买数 pop
    private NumberAddSubView numberAddSubView; //加减
    private int serviceGoods = 1; // 服务数
    /**
     * Stays 0 until a sku is tapped in the popup. When the service has skus, the confirm button
     * treats 0 as no selection. Because it is an activity field, a value chosen in one popup
     * survives into the next popup opening.
     */
    private int standardsId = 0; // 规格id

    /**
     * Null until a response with status_code 200 arrives; every popup opening and the confirm
     * button read it.
     */
    private ServiceBean serviceBean;
    /**
     * Bookable dates taken from the response meta and forwarded to settlement under the key
     * "listdata".
     */
    private List<String> listData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_details;
    }

    @Override
    protected void initData() {
        super.initData();
        // The loading indicator is closed in getServiceDetailsPresent.onSuccess, on both status
        // branches, and in its onError.
        showLoading();
        Intent intent = getIntent();
        // Both extras default to 0 when absent, so a missing id still sends a request, with id 0.
        giveWaterId = intent.getIntExtra("giveWaterId", 0); // 获取id
        serviceType = intent.getIntExtra("serviceType", 0); // 服务类型
        // The inner callback receives either the parsed result or the error for this single
        // request.
        servicedetailsPresenter = new ServiceDetailsPresenter(new getServiceDetailsPresent());
        servicedetailsPresenter.reqeust(giveWaterId);
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    /**
     * 监听器
     *
     * @param view
     */
    @OnClick({R.id.iv_service_details_back, R.id.btn_service_book, R.id.ll_service_sku_layout})
    public void onViewClicked(View view) {
        // The book button and the sku row lead to the same popup. Each click inflates and builds a
        // new popup rather than reusing addSubPopWindow.
        switch (view.getId()) {
            case R.id.iv_service_details_back: //返回
                destoryData();
                break;
            case R.id.btn_service_book: //预约 选择数量和规格
                popInitView();
                break;
            case R.id.ll_service_sku_layout: //选择数量和规格
                popInitView();
                break;
        }
    }


    /**
     * 初始化 数量和规格选择pop
     */
    private void popInitView() {
        //弹出 规格选择框
        View phoneMaskView = LayoutInflater.from(this).inflate(R.layout.pop_service_sku, null);
        // Contents and listeners are wired onto the inflated view before the popup is created, so
        // they are in place as soon as it shows.
        handleListView(phoneMaskView);
        // The popup fills the screen and is anchored at the bottom. The reference is kept so that
        // the two close controls wired in handleListView can dismiss it.
        addSubPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(phoneMaskView)
                .enableBackgroundDark(false)
                .setAnimationStyle(R.style.PopwindowAnimStyle)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)//宽高
                .create()
                .showAtLocation(phoneMaskView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * pop 列表数据替换
     */
    private void handleListView(View contentView) {
        // The header and sku list are filled only once details have loaded. The confirm, counter
        // and close wiring further down runs either way.
        if (serviceBean!=null) {
            ImageView serviceImg = (ImageView) contentView.findViewById(R.id.iv_service_product_title);
            TextView servicePrice = (TextView) contentView.findViewById(R.id.tv_service_product_price);
            TextView serviceSaleStock = (TextView) contentView.findViewById(R.id.tv_service_product_stock);
            TextView serviceDefaultTitle = (TextView) contentView.findViewById(R.id.tv_item_service_sku_default);
            RecyclerView rvServiceSKU = (RecyclerView) contentView.findViewById(R.id.rv_service_standards);

            Glide.with(contentView).load(serviceBean.getLogo()).into(serviceImg);
            servicePrice.setText(serviceBean.getPrice());
            serviceSaleStock.setText("库存:" + serviceBean.getStock() + serviceBean.getUnit());

            //规格列表
            if (serviceBean.getSkus().getData().size() > 0) {
                // A non-empty sku list shows a two-column grid and hides the default label; an
                // empty list does the reverse.
                rvServiceSKU.setVisibility(View.VISIBLE);
                serviceDefaultTitle.setVisibility(View.GONE);
                //实例化管理器
                GridLayoutManager linearLayoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
                rvServiceSKU.setLayoutManager(linearLayoutManager);

                ServiceStandardsListAdapter serviceStandardsListAdapter = new ServiceStandardsListAdapter(this);
                rvServiceSKU.setAdapter(serviceStandardsListAdapter);
                //添加数据
                serviceStandardsListAdapter.addAll(serviceBean.getSkus().getData());
                serviceStandardsListAdapter.notifyDataSetChanged();

                // Tapping a sku replaces the header image, price and stock with that sku's own
                // values and marks its position as selected in the adapter. It also records the
                // sku in activity fields, which the confirm button reads later.
                serviceStandardsListAdapter.setOnItemClickListener(new ServiceStandardsListAdapter.OnItemClickListener() {
                    @Override
                    public void OnItemClick(int stock, String logo, int position, String price, int id, String name) {
                        Glide.with(contentView).load(logo).into((ImageView) contentView.findViewById(R.id.iv_service_product_title));
                        servicePrice.setText(price);
                        // Unlike the initial stock line, this text uses a fixed unit rather than
                        // serviceBean.getUnit().
                        serviceSaleStock.setText("库存"+ stock +"件");
                        serviceStandardsListAdapter.setmPosition(position);
                        serviceStandardsListAdapter.notifyDataSetChanged();

                        itemSkuPosition = position;//选中规格下标
                        itemSkuStock = stock;//选中规格的库存
                        standardsId = id; // 规格ID
                        standardsNmae = name; // 选中规格名称
                    }
                });
            } else {//没有规格
                serviceDefaultTitle.setVisibility(View.VISIBLE);
                rvServiceSKU.setVisibility(View.GONE);
            }

        }

        //确认预定
        contentView.findViewById(R.id.btn_pop_place_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Handles a confirm tap made before details have loaded.
                if (serviceBean == null || serviceBean.equals("")) {
                    ToastUtils.show("暂时无法预约");
                    return;
                }
                Intent intent = new Intent(DeliverWaterDetailsActivity.this, ServiceSettlementActivity.class); //结算页面
                intent.putExtra("productsID", serviceBean.getId());  // 商品id
                intent.putExtra("serviceName", serviceBean.getName());  // 商品名字
                intent.putExtra("servicePrice", serviceBean.getPrice());  // 商品价格
                // numberAddSubView is assigned later in this same method, before any click can
                // fire, so it refers to this popup's counter.
                intent.putExtra("serviceNum", numberAddSubView.getNumber());  // 商品数量
                intent.putExtra("serviceImage", serviceBean.getLogo());  // 商品图片
                intent.putExtra("serviceType", serviceType);  // 商品分类
                intent.putExtra("standardsNmae", standardsNmae);  // 选中行名字
                intent.putExtra("standardsId", standardsId);  // 选中行ID
                intent.putExtra("serviceId", standardsId);  // 规格id, sent as sku_id
                intent.putStringArrayListExtra("listdata", (ArrayList<String>) listData);  // 可预约日期
                intent.putStringArrayListExtra("listtime", (ArrayList<String>) serviceBean.getServe_time());  // 可预约时段
                // With skus present, settlement opens only after a sku was tapped. For example, a
                // service with two skus and none chosen shows the "choose a spec" toast instead.
                // With no skus, settlement opens directly with standardsId 0 and standardsNmae
                // null.
                if (serviceBean.getSkus().getData().size() > 0) {
                    if (standardsId != 0) {
                        DeliverWaterDetailsActivity.this.startActivity(intent);
                    } else {
                        ToastUtils.show("请选择预约规格");
                    }
                } else {
                    DeliverWaterDetailsActivity.this.startActivity(intent);
                }
            }
        });

        //加减器
        numberAddSubView = (NumberAddSubView) contentView.findViewById(R.id.numberAddSubView_service);
        // The counter restarts at 1 for each new popup. The warning callbacks only show a toast
        // with the value they are handed.
        numberAddSubView
                .setBuyMax(5)
                .setInventory(6)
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
                    public void onWarningForMin(int minNumber) {
                        ToastUtils.show("购买数量不能小于:" + minNumber);
                    }
                });

        //页面的隐藏
        contentView.findViewById(R.id.ll_service_pop_hidden).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The background area and the close icon both dismiss the popup. Sku fields
                // already set on the activity are left as they are.
                addSubPopWindow.dissmiss();
            }
        });
        contentView.findViewById(R.id.iv_service_pop_dissmiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addSubPopWindow.dissmiss();
            }
        });
    }

    /**
     * 加载webview
     *
     * @param body
     */
    private String getHtmlData(String body) {
        // Wraps the description in a page whose viewport meta and CSS scale images to the view
        // width and remove default margins. For example, an image 1200px wide is drawn at 100% of
        // the screen width, with its height kept in proportion.
        String webViewData = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:100%; height:auto;}*{margin:0px;}</style>" + "</head><body>" + body + "</body></html>";
        return webViewData;
    }

    @Override
    protected void destoryData() {
        // Reached from the back control. The presenter is released only when one exists, then the
        // activity finishes.
        if (servicedetailsPresenter != null) {
            servicedetailsPresenter.unBind();
        }
        finish();
    }


    // 请求服务详情
    private class getServiceDetailsPresent implements DataCall<Result<ServiceBean>> {
        @Override
        public void onSuccess(Result<ServiceBean> data) {
            // Only status_code 200 fills the page. Any other code leaves serviceBean unchanged and
            // shows a failure toast.
            if (data.getStatus_code() == 200) {
                serviceBean = data.getData();
                // getMeta() is read without a null check, so a 200 response must carry meta.
                listData = data.getMeta().getList();

                //顶部轮播图
                bannerServiceDetails.setImageLoader(new GlideImageLoader()).
                        setBannerStyle(1).
                        setIndicatorGravity(6).
                        setDelayTime(3000).
                        isAutoPlay(false).
                        setImages(data.getData().getImage()).
                        start();
                //title
                tvSerivceDetailsName.setText(data.getData().getName());
                //购买数量
                tvServiceDetailsSold.setText("数量:" + data.getData().getSold_count());
                //价格
                tvServiceDetailsPrice.setText("￥" + data.getData().getPrice());
                //名字
                tvSerivceDetailsName.setText(data.getData().getName());
                tvSerivceDetailsName.setText(data.getData().getName());

                //产品详情webview
                if (data.getData().getDescription() != null) {
                    // The web view is configured and loaded only when a description exists;
                    // otherwise it keeps whatever it showed before.
                    WebSettings webSettings = serviceWebviewGoods.getSettings();
                    webSettings.setSupportZoom(false);// 设定不支持缩放
                    webSettings.setBuiltInZoomControls(false);// 设定不支持缩放
                    webSettings.setDisplayZoomControls(false);
                    webSettings.setJavaScriptEnabled(false);
                    webSettings.setAllowFileAccess(true);
                    webSettings.setDomStorageEnabled(true);
                    webSettings.setUseWideViewPort(true);//将图片调整到适合webview的大小
                    webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
                    webSettings.setTextSize(WebSettings.TextSize.SMALLER);
                    serviceWebviewGoods.loadDataWithBaseURL(null, getHtmlData(data.getData().getDescription()), "text/html", "UTF-8", null);
                }
            } else {
                ToastUtils.show("失败!");
            }
            closeLoading();
        }

        @Override
        public void onError(Throwable error) {
            closeLoading();
            ToastUtils.show(error.getMessage());
        }
    }

    /**
     * Turns a status_code of 200 into a success toast, and any other code or an error into a
     * failure toast.
     */
    private class collectionPresent implements DataCall<Result> {

        @Override
        public void onSuccess(Result data) {
            if (data.getStatus_code() == 200) {
                ToastUtils.show("操作成功");
            } else {
                ToastUtils.show("操作失败!");
            }
        }

        @Override
        public void onError(Throwable error) {
            ToastUtils.show(error.getMessage());
        }
    }

    //轮播图加载
    private class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // Banner hands each image entry over as Object; the cast expects every entry of
            // getImage() to be a String URL.
            Glide.with(context).load((String) path).into(imageView);
        }
    }

}
