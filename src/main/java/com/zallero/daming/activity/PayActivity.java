/*
 * Cashier screen that reads a bill-payment parameter object and a display amount from the
 * launching intent, lets the user pick one of three payment choices, and submits the parameters
 * through AlipayBillPaidPresenter. The chosen mode, held in mChoicePay, is copied into the
 * parameters by payStatus and later decides how the server reply is handled. For the wechat and
 * alipay choices the reply's app pay request goes to UnifyPayPlugin, while a success code without
 * pay data closes the page with RESULT_OK. The page closes through destoryData from the back
 * button, countdown expiry, an RxBus RxBusPay event, or a return to the page after an alipay
 * request.
 */
package com.zallero.daming.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.zallero.daming.R;
import com.zallero.daming.base.BaseActivity;
import com.zallero.daming.bean.BillPaidNewParam;
import com.zallero.daming.bean.OnlineUpBean;
import com.zallero.daming.bean.Result;
import com.zallero.daming.bean.RxBusPay;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.presenter.AlipayBillPaidPresenter;
import com.zallero.daming.util.JudgeUtil;
import com.zallero.daming.util.Md5Utils;
import com.zallero.daming.util.PermissionsUtil;
import com.zallero.daming.util.RxBus;
import com.zallero.daming.util.RxbusObserver;
import com.zallero.daming.view.CountDownTimerView;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 收银台支付页面
 */
public class PayActivity extends BaseActivity {
    /**
     * Intent extra keys: callers put the BillPaidNewParam under params and the display amount
     * string under money, and initData reads both.
     */
    public static final String INTENT_KEY_PARAMS = "params";
    public static final String INTENT_KEY_MONEY = "money";
    @BindView(R.id.titleBar_cashier)
    TitleBar             titleBarCashier;
    @BindView(R.id.tv_cashier_price)
    TextView             tvCashierPrice;
    @BindView(R.id.tv_cashier_payment_time)
    CountDownTimerView   tvCashierPaymentTime;
    @BindView(R.id.ll_alipay_choice_layout)
    LinearLayout         llAlipayChoiceLayout;
    @BindView(R.id.ll_cashier_wechat_layout)
    LinearLayout         llCashierWechatLayout;
    @BindView(R.id.ll_cashier_integral_layout)
    LinearLayout         llCashierIntegralLayout;
    @BindView(R.id.ll_cashier_balance_layout)
    LinearLayout         llCashierBalanceLayout;
    @BindView(R.id.ll_pay_time)
    LinearLayout         ll_pay_time;
    @BindView(R.id.ll_shopcard_layout)
    LinearLayout         llShopcardLayout;
    @BindView(R.id.ll_cashier_remark)
    LinearLayout         llCashierRemark;
    @BindView(R.id.ll_cashier_pwd)
    LinearLayout         llCashierPwd;
    @BindView(R.id.et_cashier_pwd)
    EditText             etCashierPwd;

    @BindView(R.id.img_cashier_alipay)
    ImageView imgAlipay;
    @BindView(R.id.img_cashier_wechat)
    ImageView imgWechat;
    @BindView(R.id.img_cashier_balance)
    ImageView imgBalance;

    private CompositeDisposable       disposable;
    /**
     * Becomes true at the end of the first onResume, so only resumes after the first one can
     * trigger the alipay redirect.
     */
    private boolean  isResume;
    /**
     * Set only once an alipay pay request has been sent to the plugin; together with isResume it
     * makes onResume treat a return to this page as the end of the alipay flow.
     */
    private boolean  alipayRequested;
    private BillPaidNewParam          params;
    private AlipayBillPaidPresenter   billPaidPresenter;
    private IWXAPI api;
    private String stateStr;
    /**
     * Payment mode keys; the chosen one is stored in mChoicePay and also written into params as
     * the pay type.
     */
    private static String STATUS_ALIPAY = "alipay";
    private static String STATUS_WEIXIN = "wechat";
    private static String STATUS_BALANCE = "balance";
    //当前选择的支付方式
    private String mChoicePay;

    @Override
    protected void initData() {
        super.initData();
        // The RxBus subscription is made first, so a pay event that arrives while the page is open
        // finishes it.
        obserable();

        String money = getIntent().getStringExtra(INTENT_KEY_MONEY);
        // params must be present, because payStatus below writes the pay type into it and would
        // throw a NullPointerException if the extra were absent.
        params = (BillPaidNewParam) getIntent().getSerializableExtra(INTENT_KEY_PARAMS);
        billPaidPresenter = new AlipayBillPaidPresenter(new alipayArrayPresent());
        tvCashierPrice.setText(money);
        // Alipay is the default choice, so the pay button submits for alipay even if the user
        // never taps a payment icon.
        mChoicePay = STATUS_ALIPAY;
        payStatus(mChoicePay);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The back button goes through destoryData, so the presenter is unbound and the timer
        // stopped before the page finishes.
        titleBarCashier.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                destoryData();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
        // When the payment countdown runs out the page closes the same way as on back.
        tvCashierPaymentTime.setOnLimitTimeListener(new CountDownTimerView.LimitTimeListener() {
            @Override
            public void onTimeOver(boolean isTimeOver) {
              destoryData();
            }
        });
    }

    /**
     * One handler serves the three payment icons, which only change the selection, and the pay
     * button, which submits for the current selection.
     */
    @OnClick({R.id.tv_cashier_payment, R.id.img_cashier_alipay, R.id.img_cashier_wechat, R.id.img_cashier_balance})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.img_cashier_alipay:
                mChoicePay = STATUS_ALIPAY;
                payStatus(mChoicePay);
                break;

            case R.id.img_cashier_wechat:
                mChoicePay = STATUS_WEIXIN;
                payStatus(mChoicePay);
                break;

            case R.id.img_cashier_balance:
               mChoicePay  = STATUS_BALANCE;
                payStatus(mChoicePay);
                break;
            case R.id.tv_cashier_payment:
                // Repeated taps are rejected with a toast before any request is built.
                if (isFastClick()){
                    ToastUtils.show("请勿连续点击");
                    return;
                }
                if (mChoicePay.equals(STATUS_ALIPAY)) {
                    //1.权限申请
                    if (PermissionsUtil.lacksPermissions(this,permissionsREAD)) {
                        // When any permission in permissionsREAD is missing, submission is
                        // deferred to onRequestPermissionsResult under request code 0, which
                        // submits only if every permission was granted.
                        ActivityCompat.requestPermissions(this, permissionsREAD, 0);
                    } else {
                        billPaidPresenter.reqeust(params);
                    }
                } else if (mChoicePay.equals(STATUS_WEIXIN)) {
                    // The wechat app id is set on params just before submitting; the other modes
                    // do not touch it.
                    params.setWechatAppId("YOUR_WECHAT_APP_ID");
                    billPaidPresenter.reqeust(params);
                } else if (mChoicePay.equals(STATUS_BALANCE)) {
                    // Balance payment needs the password field, which payStatus shows only for
                    // this mode.
                    balancePayMode();
                } else {
                    ToastUtils.show("请选择支付方式");
                }

                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing disposes the RxBus subscription, so a later pay event cannot call destoryData
        // on a destroyed activity.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.clear();
        }
    }

    /**
     * Highlights the chosen icon, shows the other two as unselected and shows the password row
     * only for balance; an unknown key changes no views but is still written into params as the
     * pay type.
     */
    private void payStatus(String choosePay) {
        if (choosePay.equals(STATUS_ALIPAY)) {
            llCashierPwd.setVisibility(View.GONE);
            imgAlipay.setImageResource(R.mipmap.iv_shop_car_select);
            imgBalance.setImageResource(R.mipmap.iv_shop_car_unselect);
            imgWechat.setImageResource(R.mipmap.iv_shop_car_unselect);
        } else if (choosePay.equals(STATUS_BALANCE)) {
            llCashierPwd.setVisibility(View.VISIBLE);
            imgBalance.setImageResource(R.mipmap.iv_shop_car_select);
            imgAlipay.setImageResource(R.mipmap.iv_shop_car_unselect);
            imgWechat.setImageResource(R.mipmap.iv_shop_car_unselect);
        } else if (choosePay.equals(STATUS_WEIXIN)) {
            llCashierPwd.setVisibility(View.GONE);
            imgWechat.setImageResource(R.mipmap.iv_shop_car_select);
            imgAlipay.setImageResource(R.mipmap.iv_shop_car_unselect);
            imgBalance.setImageResource(R.mipmap.iv_shop_car_unselect);
        }
        params.setPayType(choosePay);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 支付宝支付后返回本页面时跳转到订单页
        if (STATUS_ALIPAY.equals(mChoicePay)) {
            // Example: the user taps pay with alipay, onSuccess sets alipayRequested and the
            // plugin takes over; when the user comes back, both flags are true, so the order page
            // opens and this page closes.
            if (isResume && alipayRequested) {
                Intent intent = new Intent(this, OrderModuleActivity.class);
                startActivity(intent);
                destoryData();
            }

        }
        isResume = true;
    }

    /**
     * 余额支付方式
     */
    private void balancePayMode() {

        // Surrounding spaces are trimmed, so a password of only spaces counts as empty.
        String password = etCashierPwd.getText().toString().trim();
        if (JudgeUtil.isEmpty(password)) {
            ToastUtils.show("请输入支付密码");
            return;
        }
        // The password is passed through Md5Utils before it goes into params; the plain text is
        // not kept in a field.
        params.setPaymentPwd(Md5Utils.parseStrToMd5L32(password));
        billPaidPresenter.reqeust(params);


    }

    /**
     * Permissions checked before an alipay submission; the same array is passed to
     * requestPermissions.
     */
    public String[] permissionsREAD =
            {
                    Manifest.permission.ACCESS_WIFI_STATE,
                    Manifest.permission.ACCESS_NETWORK_STATE,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 0: {
                // Grant results run parallel to permissions; a single denial shows the settings
                // dialog and nothing is submitted.
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        //只要有一个权限被拒绝，就弹出Dialog引导用户到应用设置里重新授权
                        showPermissions();
                        return;
                    }
                }
                // An empty result, as when the permission request is interrupted, submits nothing.
                if (grantResults.length > 0) {
                    billPaidPresenter.reqeust(params);
                }
                break;
            }
        }
    }

    private void showPermissions() {
        // The dialog says permissions must be enabled by hand; confirm opens this app's system
        // details settings in a new task kept out of history and recents, while cancel only
        // dismisses.
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_judge_layout)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        holder.setText(R.id.tv_dialog_count, "需要手动开启权限才可以使用");
                        holder.setOnClickListener(R.id.btn_dialog_cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        holder.setOnClickListener(R.id.btn_dialog_determine, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                Intent intent = new Intent();
                                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                intent.addCategory(Intent.CATEGORY_DEFAULT);
                                // The package scheme with this app's package name points the
                                // settings screen at this app.
                                intent.setData(Uri.parse("package:" + getPackageName()));
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                                startActivity(intent);
                            }
                        });
                    }
                })
                .setDimAmount(0.4f)
                .setWidth(350)
                .setGravity(Gravity.CENTER)
                .show(getSupportFragmentManager());

    }


    /**
     * 下单结果回调，调起银联统一支付
     */
    private class alipayArrayPresent implements DataCall<Result<OnlineUpBean>> {

        /**
         * A reply with code "0" and pay data is handed to the plugin: wechat sends channel "01",
         * while alipay sends "02" and also marks alipayRequested for onResume.
         */
        @Override
        public void onSuccess(Result<OnlineUpBean> result) {
            if ("0".equals(result.getCode()) && result.getData() != null && result.getData().getPay() != null) {
                final String info = result.getData().getPay().getAppPayRequest();
                UnifyPayRequest req = new UnifyPayRequest();
                if(mChoicePay.equals(STATUS_WEIXIN)){
                    req.payChannel = "01";
                }else if(mChoicePay.equals(STATUS_ALIPAY)){
                    req.payChannel = "02";
                    alipayRequested = true;
                }
                req.payData = info;
                UnifyPayPlugin.getInstance(PayActivity.this).sendPayRequest(req);
            } else {
                // Any other reply shows its message; if the code is still "0", the bill counts as
                // paid, RESULT_OK goes back to the caller and the page closes.
                ToastUtils.show(result.getMessage());
                // 余额支付成功: 告诉缴费页账单已缴
                if ("0".equals(result.getCode())) {
                    setResult(RESULT_OK);
                    destoryData();
                }
            }

        }

        @Override
        public void onError(Throwable throwable) {
            // Errors only show a toast, and the page stays open so the user can tap pay again.
            ToastUtils.show(throwable.getMessage());
        }
    }

    @Override
    protected void destoryData() {
        // Guarded because the presenter may not exist yet when this runs.
        if (billPaidPresenter != null) {
            billPaidPresenter.unBind();
        }

        // Stopping the countdown before finish keeps its expiry listener from firing on a closing
        // page.
        tvCashierPaymentTime.stopTimeCount();
        finish();

    }

    private void obserable() {
        disposable = new CompositeDisposable();
        // Any RxBusPay event, whatever its content, closes the page; each Disposable is collected
        // so onDestroy can release the subscription.
        RxBus.getDefault().toObserverable(RxBusPay.class).subscribe(new RxbusObserver<RxBusPay>() {
            @Override
            public void onRxSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onRxNext(RxBusPay rxBusPay) {
                destoryData();
            }
        });

    }


}
