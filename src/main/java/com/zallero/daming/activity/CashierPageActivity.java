/*
 * Runs the cashier screen: it shows the amount due for one order and takes payment by Alipay,
 * WeChat, points, balance or shop card. initData reads the order id and type from the intent and
 * gives each presenter its own callback class. Service orders (type 1) load their details
 * directly. Other orders load the points ratio first, then the order details, and also start a
 * payment countdown. Radio taps only record a method code, and the pay button sends the matching
 * request. Successful payments, the back tap, the end of the countdown and any RxBusPay event all
 * end in destoryData, which unbinds the presenters and finishes the page.
 */
package com.zallero.daming.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.zallero.daming.App;
import com.zallero.daming.R;
import com.zallero.daming.base.BaseActivity;
import com.zallero.daming.bean.OrderDetailsBean;
import com.zallero.daming.bean.QueryServiceOrderDetailsBean;
import com.zallero.daming.bean.Result;
import com.zallero.daming.bean.RxBusPay;
import com.zallero.daming.bean.ShopUnifiedSpecsBean;
import com.zallero.daming.bean.WeChatPayBean;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.presenter.AlipayPresenter;
import com.zallero.daming.presenter.BalancepayPresenter;
import com.zallero.daming.presenter.IntegralPayPresenter;
import com.zallero.daming.presenter.OrderSurplusTimePresenter;
import com.zallero.daming.presenter.QueryOrderDetailsPresenter;
import com.zallero.daming.presenter.QueryServiceOrderDetailsPresenter;
import com.zallero.daming.presenter.ServicepayPresenter;
import com.zallero.daming.presenter.ShopCardPayPresenter;
import com.zallero.daming.presenter.ShopUnifiedSpecsPresenter;
import com.zallero.daming.presenter.WeChatPayPresenter;
import com.zallero.daming.util.JudgeUtil;
import com.zallero.daming.util.PermissionsUtil;
import com.zallero.daming.util.RxBus;
import com.zallero.daming.util.RxbusObserver;
import com.zallero.daming.view.CountDownTimerView;
import com.google.gson.Gson;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class CashierPageActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cashier_page;
    }

    /**
     * Intent extra keys. The value under INTENT_KEY_TYPE becomes the type field and chooses the
     * service or the shopping flow in initData.
     */
    public static final String INTENT_KEY_TYPE = "type";
    public static final String INTENT_KEY_MONEY = "money";

    @BindView(R.id.titleBar_cashier)
    TitleBar titleBarCashier;
    @BindView(R.id.tv_cashier_payment_time)
    CountDownTimerView tvCashierPaymentTime;
    @BindView(R.id.ll_pay_time)
    LinearLayout ll_pay_time;
    @BindView(R.id.tv_cashier_price)
    TextView tvCashierPrice;
    @BindView(R.id.et_cashier_pwd)
    EditText etCashierPwd;
    @BindView(R.id.ll_cashier_pwd)
    LinearLayout llCashierPwd;
    @BindView(R.id.ll_cashier_wechat_layout)
    LinearLayout llCashierWechatLayout;
    @BindView(R.id.rbt_cashier_wechat)
    RadioButton rbtCashierWechat;
    @BindView(R.id.ll_alipay_choice_layout)
    LinearLayout llAlipayChoiceLayout;
    @BindView(R.id.rbt_alipay_choice)
    RadioButton rbtAlipayChoice;
    @BindView(R.id.ll_cashier_balance_layout)
    LinearLayout llCashierBalanceLayout;
    @BindView(R.id.rbt_cashier_balance)
    RadioButton rbtCashierBalance;
    @BindView(R.id.ll_cashier_integral_layout)
    LinearLayout llCashierIntegralLayout;
    @BindView(R.id.rbt_cashier_integral)
    RadioButton rbtCashierIntegral;
    @BindView(R.id.ll_shopcard_layout)
    LinearLayout llShopcardLayout;
    @BindView(R.id.rbt_shopcard)
    RadioButton rbtShopcard;
    @BindView(R.id.ll_cashier_remark)
    LinearLayout llCashierRemark;
    /**
     * Read from the "settlementOrderId" extra, and 0 when that extra is absent. It is passed to
     * every detail, countdown and payment request.
     */
    private int orderId;
    /**
     * 1 marks a service order: it skips the countdown and the points ratio, and balance payment
     * goes to servicepayPresenter. When the value is 5, choosing balance payment does nothing.
     */
    private int type;
    /**
     * Stays 0 until an online payment starts; then 1 means WeChat and 2 means Alipay.
     * aliPaymentPresent reads it to pick the channel, and onResume reads it to decide whether to
     * leave the page.
     */
    private int payType;
    private QueryServiceOrderDetailsPresenter queryServiceOrderDetailsPresenter;
    private AlipayPresenter alipayPresenter;
    private CompositeDisposable disposable;
    private IWXAPI api;
    private QueryOrderDetailsPresenter queryOrderDetailsPresenter;
    private OrderDetailsBean orderDetailsBean;
    /**
     * Stays false until a shopping order's details say otherwise. Service orders never load those
     * details, so they always refuse points payment.
     */
    private boolean isCan_points;
    private IntegralPayPresenter integralPayPresenter;
    private WeChatPayPresenter weChatPayPresenter;
    private OrderSurplusTimePresenter orderSurplusTimePresenter;
    private BalancepayPresenter balancepayPresenter;
    /**
     * Holds the points ratio. It is set before the order details are requested, so
     * orderDetailsPresent can read it without a null check.
     */
    private ShopUnifiedSpecsBean shopUnifiedSpecsBean;
    private ShopUnifiedSpecsPresenter shopUnifiedSpecsPresenter;
    private ServicepayPresenter servicepayPresenter;
    private ShopCardPayPresenter shopCardPayPresenter;


    @Override
    protected void initData() {
        super.initData();
        // Closed by the detail callbacks or by a failed points-ratio request. The countdown
        // callback does not close it.
        showLoading();
        // Must run before any path can reach onDestroy, because it creates the CompositeDisposable
        // that onDestroy clears.
        obserable();
        //注册微信
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // The registered api is what wxPay later uses to send the payment request to WeChat.
        api.registerApp("YOUR_WECHAT_APP_ID");
        orderId = getIntent().getIntExtra("settlementOrderId", 0);
        type = getIntent().getIntExtra(INTENT_KEY_TYPE, 0);
        getIntent().getStringExtra(INTENT_KEY_MONEY);
        // Each presenter reports to its own DataCall inner class below, so each response is
        // handled separately.
        queryServiceOrderDetailsPresenter = new QueryServiceOrderDetailsPresenter(new getServiceOrder());
        alipayPresenter = new AlipayPresenter(new aliPaymentPresent());
        queryOrderDetailsPresenter = new QueryOrderDetailsPresenter(new orderDetailsPresent());
        integralPayPresenter = new IntegralPayPresenter(new getIntegralPay());
        weChatPayPresenter = new WeChatPayPresenter(new weChatPayPresent());
        orderSurplusTimePresenter = new OrderSurplusTimePresenter(new shopSpecsPresent());
        balancepayPresenter = new BalancepayPresenter(new getBalancePay());
        shopCardPayPresenter = new ShopCardPayPresenter(new getShopCardPay());
        shopUnifiedSpecsPresenter = new ShopUnifiedSpecsPresenter(new shopUnifiedSpecsPresent());
        servicepayPresenter = new ServicepayPresenter(new getServicePay());
        /**
         * type 为 1 时是服务订单
         */
        if (type == 1){
            // Service orders only fetch their details; the include string asks the server for the
            // related items, store and staff data.
            queryServiceOrderDetailsPresenter.reqeust(orderId, "items.serve,store,staff_items,items.serve_sku");
            // Hidden because service orders never request a remaining time, so the countdown would
            // stay empty.
            ll_pay_time.setVisibility(View.GONE);
        }else {
            //获取积分比例
            shopUnifiedSpecsPresenter.reqeust();
            //获取订单倒计时
            orderSurplusTimePresenter.reqeust(orderId);
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        titleBarCashier.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View titleBar) {
                // The back tap closes through destoryData, the same way as a countdown timeout, so
                // the presenters are unbound first.
                destoryData();
            }

            @Override
            public void onTitleClick(View titleBar) {

            }

            @Override
            public void onRightClick(View titleBar) {

            }
        });
        // When the countdown runs out, the page closes and the order can no longer be paid from
        // here.
        tvCashierPaymentTime.setOnLimitTimeListener(new CountDownTimerView.LimitTimeListener() {
            @Override
            public void onTimeOver(boolean timeOver) {
                destoryData();
            }
        });
    }

    /**
     * 0 means nothing chosen, 1 Alipay, 2 WeChat, 3 points, 4 balance, 5 shop card. payType
     * numbers WeChat and Alipay the other way round (WeChat 1, Alipay 2).
     */
    private int mChoicePay = 0;
    /**
     * The five radio ids only store a choice. Only tv_cashier_payment sends a request, based on
     * the stored mChoicePay.
     */
    @OnClick({R.id.rbt_cashier_wechat, R.id.rbt_alipay_choice, R.id.rbt_cashier_balance, R.id.rbt_cashier_integral, R.id.rbt_shopcard,R.id.tv_cashier_payment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rbt_cashier_wechat:
                //微信支付
                mChoicePay = 2;
                break;
            case R.id.rbt_alipay_choice:
                //支付宝支付
                mChoicePay = 1;
                break;
            case R.id.rbt_cashier_balance:
                // 余额支付
                mChoicePay = 4;
                break;
            case R.id.rbt_cashier_integral:
                //积分支付
                mChoicePay = 3;
                break;
            case R.id.rbt_shopcard:
                //购物卡支付
                mChoicePay = 5;
                break;
            case R.id.tv_cashier_payment:
                //去支付
                if (isFastClick()) {
                    // isFastClick comes from the base class. Returning here keeps a rapid second
                    // tap from sending a duplicate payment request.
                    ToastUtils.show("请勿连续点击");
                    return;
                }
                //支付宝支付
                if (mChoicePay == 1) {
                    /**获取权限*/
                    if (PermissionsUtil.lacksPermissions(this, permissionsREAD)) {
                        // If any permission is missing, they are requested with code 0 and the
                        // payment stops here. After the user grants them, tapping pay again sends
                        // the Alipay request.
                        ActivityCompat.requestPermissions(this, permissionsREAD, 0);
                    } else {
                        Map<String, Object> map = new HashMap<>();
                        // Set before the request so that aliPaymentPresent picks the Alipay
                        // channel and onResume later sees 2.
                        payType = 2;
                        map.put("type", payType);
                        // op_code is read from shared preferences under the key "opCode" and goes
                        // with both online payment requests.
                        map.put("op_code", App.sharePreferenceUtil.getStringValue("opCode"));
                        alipayPresenter.reqeust(orderId, map);
                    }
                } else if (mChoicePay == 2) {
                    //微信支付
                    Map<String, Object> map = new HashMap<>();
                    // WeChat also goes through alipayPresenter. Setting payType to 1 makes
                    // aliPaymentPresent choose the WeChat channel for the UnifyPayPlugin call.
                    payType = 1;
                    map.put("type", payType);
                    map.put("op_code", App.sharePreferenceUtil.getStringValue("opCode"));
                    map.put("wechatAppId", "YOUR_WECHAT_APP_ID");
                    alipayPresenter.reqeust(orderId, map);
                } else if (mChoicePay == 3) {
                    //积分支付
                    if (isCan_points) {
                        // Sent only for shopping orders whose details allowed points. Service
                        // orders always fall through to the toast.
                        integralPayPresenter.reqeust(orderId);
                    }else {
                        ToastUtils.show("此订单无法用积分支付");
                    }
                } else if (mChoicePay == 4) {
                    //余额支付
                    if (type != 5) {
                        // balancePayMode picks the service or the shopping balance endpoint from
                        // type inside its confirm handler.
                        balancePayMode();
                    }
                } else if (mChoicePay == 5) {
                    //购物卡支付
                    shopcardPayMode();
                } else {
                    // Reached when pay is tapped before any radio button, while mChoicePay is
                    // still 0.
                    ToastUtils.show("请选择支付方式");
                }
                break;
        }
    }

    /**
     * Called from weChatPayPresent. It copies the signed prepay fields from the server into a
     * PayReq, with a fixed packageValue, and hands it to the WeChat API. It then closes the page
     * at once, without waiting for WeChat's result.
     */
    private void wxPay(WeChatPayBean weChatPayBean) {
        PayReq request = new PayReq();
        request.appId = weChatPayBean.getAppid();
        request.partnerId = weChatPayBean.getPartnerid();
        request.prepayId = weChatPayBean.getPrepayid();
        request.nonceStr = weChatPayBean.getNoncestr();
        request.timeStamp = weChatPayBean.getTimestamp();
        request.packageValue = "Sign=WXPay";
        request.sign = weChatPayBean.getSign();
        api.sendReq(request);
        destoryData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After Alipay has been started, every later resume, such as returning from the payment
        // app, opens OrderModuleActivity and closes this page. A WeChat payType of 1 does not
        // trigger this.
        if (payType == 2) {
            startActivity(new Intent(CashierPageActivity.this, OrderModuleActivity.class));
            destoryData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the RxBus subscription that obserable collected, so no payment event reaches a
        // destroyed page.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.clear();
        }
    }

    //需要申请的全部权限
    public String[] permissionsREAD = new String[]{
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        /**
         * requestCode  是请求码  判断权限是否获取成功使用
         */
        if (requestCode == 0) {
            // Code 0 matches the request made in onViewClicked. The loop stops at the first denied
            // permission, so at most one dialog appears. If everything was granted, nothing
            // happens until pay is tapped again.
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    showPermissions();
                    break;
                }
            }
        }
    }

    //余额支付
    private void balancePayMode() {
        // Asks for the payment password in a centered dialog and sends the balance request from
        // its confirm button.
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_balance_pay_layout)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        EditText et_dialog_balance_pass = holder.getView(R.id.et_dialog_balance_pass);
                        holder.setOnClickListener(R.id.btn_dialog_cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                        // 确定支付
                        holder.setOnClickListener(R.id.btn_dialog_determine, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The password is trimmed first, so an input of only spaces counts
                                // as empty. An empty password shows a toast and leaves the dialog
                                // open.
                                String password = et_dialog_balance_pass.getText().toString().trim();
                                if (JudgeUtil.isEmpty(password)) {
                                    ToastUtils.show("请输入支付密码");
                                    return;
                                }
                                // Service orders use the service balance endpoint; all other types
                                // use the shopping balance endpoint.
                                if (type == 1) {
                                    servicepayPresenter.reqeust(orderId, password);
                                }else {
                                    balancepayPresenter.reqeust(orderId,password);
                                }
                                // The dialog closes right after the request is sent. The outcome
                                // arrives later in getServicePay or getBalancePay as a toast or a
                                // page change.
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setDimAmount(0.4f)
                .setWidth(280)
                .setGravity(Gravity.CENTER)
                .show(getSupportFragmentManager());
    }

    //购物卡支付
    private void shopcardPayMode() {
        // Uses the same layout as balance payment, but the confirm button sends a shop card
        // request instead.
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_balance_pay_layout)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        EditText et_dialog_balance_pass = holder.getView(R.id.et_dialog_balance_pass);
                        holder.setOnClickListener(R.id.btn_dialog_cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                        // Opens BalancePayPassActivity to set the payment password. The dialog
                        // stays open behind it.
                        holder.setOnClickListener(R.id.tv_setting, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // 支付密码设置
                                startActivity(new Intent(CashierPageActivity.this,BalancePayPassActivity.class));
                            }
                        });

                        // 确定支付
                        holder.setOnClickListener(R.id.btn_dialog_determine, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                String password = et_dialog_balance_pass.getText().toString().trim();
                                if (JudgeUtil.isEmpty(password)) {
                                    ToastUtils.show("请输入支付密码");
                                    return;
                                }
                                // The result arrives in getShopCardPay; the dialog is dismissed
                                // without waiting for it.
                                shopCardPayPresenter.reqeust(orderId,password);
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setDimAmount(0.4f)
                .setWidth(280)
                .setGravity(Gravity.CENTER)
                .show(getSupportFragmentManager());
    }

    //没有获取权限的弹框
    private void showPermissions() {
        // Shown after any requested permission is denied. Confirm opens the system's app details
        // settings page so the user can turn permissions on by hand.
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_judge_layout)     //dialog布局文件的id
                .setConvertListener(new ViewConvertListener() {   //dialog布局文件里面控件的操作
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        holder.setText(R.id.tv_dialog_count, "需要手动开启权限才可以使用");
                        holder.setOnClickListener(R.id.btn_dialog_cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss(); //关闭dialog
                            }
                        });

                        holder.setOnClickListener(R.id.btn_dialog_determine, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                                Intent intent = new Intent();
                                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                intent.addCategory(Intent.CATEGORY_DEFAULT);
                                // The "package:" URI points the settings page at this app.
                                intent.setData(Uri.parse("package:" + getPackageName()));
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                                startActivity(intent);
                            }
                        });
                    }
                })
                .setDimAmount(0.4f)        //dialog的灰色程度    0-1
                .setWidth(350)              //dialog的宽度
                .setGravity(Gravity.CENTER) //dialog的位置
                .show(getSupportFragmentManager());
    }

    @Override
    protected void destoryData() {
        // The null checks let destoryData run safely even if some presenters were never created.
        // Each presenter is unbound before the finish call.
        if (alipayPresenter != null){
            alipayPresenter.unBind();
        }
        if (weChatPayPresenter != null){
            weChatPayPresenter.unBind();
        }
        if (queryOrderDetailsPresenter != null){
            queryOrderDetailsPresenter.unBind();
        }
        if (integralPayPresenter != null){
            integralPayPresenter.unBind();
        }
        if (orderSurplusTimePresenter != null){
            orderSurplusTimePresenter.unBind();
        }
        if (balancepayPresenter != null){
            balancepayPresenter.unBind();
        }
        if (shopUnifiedSpecsPresenter != null){
            shopUnifiedSpecsPresenter.unBind();
        }
        if (servicepayPresenter != null){
            servicepayPresenter.unBind();
        }
        if (shopCardPayPresenter != null){
            shopCardPayPresenter.unBind();
        }
        // Stops the countdown before finish, so the timer does not keep running for a closed page.
        tvCashierPaymentTime.stopTimeCount();
        finish();
    }

    /**
     * 订单倒计时
     */
    private class shopSpecsPresent implements DataCall<Result> {

        @Override
        public void onSuccess(Result data) {
            // Only status 200 starts the countdown, with the remaining seconds from
            // data.getSecond(). Any other status leaves the timer unstarted and shows nothing.
            if (data.getStatus_code() == 200) {
                tvCashierPaymentTime.initLeftTime(data.getSecond());
            }
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.show(e.getMessage());
        }
    }

    private void obserable() {
        // Created here and filled by onRxSubscribe; onDestroy clears it.
        disposable = new CompositeDisposable();
        RxBus.getDefault().toObserverable(RxBusPay.class).subscribe(new RxbusObserver<RxBusPay>() {
            @Override
            public void onRxNext(RxBusPay rxBusPay) {
                // Any RxBusPay event closes the page, whatever the event contains.
                destoryData();
            }

            @Override
            public void onRxSubscribe(Disposable d) {
                disposable.add(d);
            }
        });
    }

    /**
     * 积分比例
     */
    private class shopUnifiedSpecsPresent implements DataCall<Result<ShopUnifiedSpecsBean>> {

        @Override
        public void onSuccess(Result<ShopUnifiedSpecsBean> data) {
            if (data.getStatus_code() == 200) {
                // The order details are requested only after the ratio arrives, so
                // orderDetailsPresent always finds shopUnifiedSpecsBean set.
                shopUnifiedSpecsBean = data.getData();
                //获取订单详情: it needs the points ratio
                queryOrderDetailsPresenter.reqeust(orderId);
            } else {
                // A failure here ends the chain: the order details are never requested, and the
                // price stays empty.
                closeLoading();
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
     * 服务订单详情
     */
    private class getServiceOrder implements DataCall<Result<QueryServiceOrderDetailsBean>> {

        @Override
        public void onSuccess(Result<QueryServiceOrderDetailsBean> data) {
            if (data.getStatus_code() != 200) {
                closeLoading();
                ToastUtils.show(data.getMessage());
                return;
            }
            // Service orders always show the cash amount and hide the points choice, which matches
            // isCan_points staying false.
            QueryServiceOrderDetailsBean queryServiceOrderDetailsBean = data.getData();
            String pay_amount = queryServiceOrderDetailsBean.getPay_amount();
            tvCashierPrice.setText("￥" + pay_amount);
            llCashierIntegralLayout.setVisibility(View.GONE);
            closeLoading();

        }

        @Override
        public void onError(Throwable e) {
            // Errors here are logged and shown, and loading closes.
            Log.e("tag", String.valueOf(e.getMessage()));
            closeLoading();
            ToastUtils.show(e.getMessage());

        }
    }

    /**
     * 购物订单详情
     */
    private class orderDetailsPresent implements DataCall<Result<OrderDetailsBean>> {

        @Override
        public void onSuccess(Result<OrderDetailsBean> data) {
            if (data.getStatus_code() == 200) {
                orderDetailsBean = data.getData();
                //是否可以用积分支付
                isCan_points = orderDetailsBean.isCan_points();
                //积分比例
                Double pay_amount = Double.valueOf(orderDetailsBean.getPay_amount());
                Double ponits_to_amount =  Double.valueOf(shopUnifiedSpecsBean.getPonits_to_amount());
                // The cash amount is rounded up to a whole unit before the ratio is applied. For
                // example, a pay_amount of 12.30 with a ratio of 10 gives 13.0 × 10 = 130.0, shown
                // as "130.0积分".
                double integral = Math.ceil(pay_amount) * ponits_to_amount;
                // Points orders show the price in points and hide both the radio and the row for
                // balance, WeChat and Alipay. The shop card choice stays visible.
                if (isCan_points) {
                    tvCashierPrice.setText(integral + "积分");
                    rbtCashierBalance.setVisibility(View.GONE);
                    rbtCashierWechat.setVisibility(View.GONE);
                    rbtAlipayChoice.setVisibility(View.GONE);
                    llAlipayChoiceLayout.setVisibility(View.GONE);
                    llCashierWechatLayout.setVisibility(View.GONE);
                    llCashierBalanceLayout.setVisibility(View.GONE);
                } else {
                    // Non-points orders show the cash amount and hide the points row and its
                    // radio.
                    tvCashierPrice.setText("￥" + orderDetailsBean.getPay_amount());
                    llCashierIntegralLayout.setVisibility(View.GONE);
                    rbtCashierIntegral.setVisibility(View.GONE);
                }
            }
            // Loading closes even when the status is not 200, and in onError.
            closeLoading();

        }

        @Override
        public void onError(Throwable e) {
            closeLoading();
            ToastUtils.show(e.getMessage());
        }
    }

    /**
     * 服务订单余额支付
     */
    private class getServicePay implements DataCall<Result> {

        @Override
        public void onSuccess(Result data) {
            // On success the user goes to the service order list before this page closes. Any
            // other status shows the server message and keeps the page open to try again.
            if (data.getStatus_code() == 200) {
                startActivity(new Intent(CashierPageActivity.this, OrderServiceActivity.class));
                ToastUtils.show("支付成功!");
                destoryData();
            }else {
                ToastUtils.show(data.getMessage());
            }
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.show(e.getMessage());
        }
    }

    /**
     * 购物卡支付
     */
    private class getShopCardPay implements DataCall<Result> {

        @Override
        public void onSuccess(Result data) {
            // On success the user goes to OrderModuleActivity before this page closes. Any other
            // status shows the server message.
            if (data.getStatus_code() == 200) {
                startActivity(new Intent(CashierPageActivity.this, OrderModuleActivity.class));
                ToastUtils.show("支付成功!");
                destoryData();
            }else {
                ToastUtils.show(data.getMessage());
            }

        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.show(e.getMessage());

        }
    }

    /**
     * 余额支付
     */
    private class getBalancePay implements DataCall<Result> {

        @Override
        public void onSuccess(Result data) {
            // Same outcome as shop card payment: OrderModuleActivity on 200, the server message
            // otherwise.
            if (data.getStatus_code() == 200) {
                startActivity(new Intent(CashierPageActivity.this, OrderModuleActivity.class));
                ToastUtils.show("支付成功!");
                destoryData();
            }else {
                ToastUtils.show(data.getMessage());
            }

        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.show(e.getMessage());
        }
    }

    /**
     * 积分支付
     */
    private class getIntegralPay implements DataCall<Result> {

        @Override
        public void onSuccess(Result data) {
            if (data.getStatus_code() == 200) {
                // On success the user goes to OrderModuleActivity before this page closes. Any
                // other status shows the server message.
                startActivity(new Intent(CashierPageActivity.this, OrderModuleActivity.class));
                ToastUtils.show("支付成功!");
                destoryData();
            }else {
                ToastUtils.show(data.getMessage());
            }
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.show(e.getMessage());
        }
    }

    /**
     * 微信支付
     */
    private class weChatPayPresent implements DataCall<Result<String>> {

        @Override
        public void onSuccess(Result<String> data) {
            if (data.getStatus_code() == 200) {
                // The payload is a JSON string that Gson turns into the prepay fields wxPay needs.
                // Any non-200 status is ignored without a message.
                WeChatPayBean weChatPayBean = new Gson().fromJson(data.getData(), WeChatPayBean.class);
                wxPay(weChatPayBean);
            }
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.show(e.getMessage());
        }
    }

    private class aliPaymentPresent implements DataCall<Result> {

        @Override
        public void onSuccess(Result data) {
            // Handles both WeChat and Alipay. Only status 200 hands the server's payment
            // parameters to UnifyPayPlugin.
            if (data.getStatus_code() == 200) {
                String appPayRequest = data.getAppPayRequest();
                UnifyPayRequest request = new UnifyPayRequest();
                // Uses the payType set in onViewClicked just before the request. If payType is
                // neither 1 nor 2, payChannel keeps its default.
                if (payType == 1) {
                    /** 微信支付调起*/
                    request.payChannel = "01"; // 微信支付渠道
                } else if (payType == 2) {
                    /** 支付宝支付调起*/
                    request.payChannel = "02"; // 支付宝支付渠道
                }
                request.payData = appPayRequest; //服务器返回的支付参数
                // Starts the payment through UnifyPayPlugin. For Alipay, onResume closes the page
                // when the user comes back.
                UnifyPayPlugin.getInstance(CashierPageActivity.this).sendPayRequest(request);
            } else {
                // Shows a fixed failure message here instead of the server's message.
                ToastUtils.show("支付失败");
            }
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.show(e.getMessage());
        }
    }

}
