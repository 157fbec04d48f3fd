/*
 * Lets the user enter a card recharge amount, pick Alipay or WeChat Pay in a bottom dialog, and
 * pass the amount to the matching presenter. Both presenters report to the same alipayPresent
 * callback. That callback reads the payMode field when a result arrives to decide how to treat the
 * returned string. For Alipay (mode 1) the string goes to AlPayUtil. For WeChat (mode 2) it is
 * parsed as JSON into WeChatPayBean and sent through the IWXAPI. The title bar's back button
 * unbinds both presenters and finishes the activity.
 */
package com.zallero.daming.activity;

import android.Manifest;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.zallero.daming.R;
import com.zallero.daming.base.BaseActivity;
import com.zallero.daming.bean.Result;
import com.zallero.daming.bean.WeChatPayBean;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.presenter.AlipayCardRechargePresenter;
import com.zallero.daming.presenter.WeChatCardRechargePresenter;
import com.zallero.daming.util.AlPayUtil;
import com.zallero.daming.util.JudgeUtil;
import com.zallero.daming.util.PermissionsUtil;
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

/**
 * 充值页面
 */
public class ShopCardRechargeActivity extends BaseActivity {
    @BindView(R.id.house_property_titleBar)
    TitleBar housePropertyTitleBar;
    @BindView(R.id.et_recharge_center_num)
    EditText etRechargeCenterNum;
    /**
     * WeChat API handle, created and registered in initData and used only by wxPay to send the
     * payment request.
     */
    private IWXAPI api;
    private AlipayCardRechargePresenter alipayRechargePresenter;
    private WeChatCardRechargePresenter weChatRechargePresenter;
    /**
     * Checked only before an Alipay payment. If any of these permissions is missing, they are
     * requested and no payment starts, so the user must tap Alipay again after granting.
     */
    public String[] permissionsREAD = new String[]{
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };
    /**
     * Payment method chosen in the dialog: 0 before any choice, 1 for Alipay, 2 for WeChat. With
     * any other value, onSuccess ignores the result.
     */
    private int payMode = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_card_recharge;
    }

    @Override
    protected void initData() {
        super.initData();
        // The same app id is used to create the API and to register with WeChat, so that later
        // sendReq calls are accepted by the WeChat client.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        // Both presenters get their own alipayPresent instance, but all instances share this
        // activity's payMode, which is what tells the two result formats apart.
        alipayRechargePresenter = new AlipayCardRechargePresenter(new alipayPresent());
        weChatRechargePresenter = new WeChatCardRechargePresenter(new alipayPresent());
    }

    @Override
    protected void initListener() {
        super.initListener();
        housePropertyTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                // Back goes through destoryData so the presenters are unbound before the activity
                // finishes.
                destoryData();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onRightClick(View view) {
                startActivity(new Intent(ShopCardRechargeActivity.this,ShopCardDetailsActivity.class));
            }
        });
    }

    @Override
    protected void destoryData() {
        // The null checks keep the unbind calls from failing if a presenter was never created.
        if (weChatRechargePresenter != null) {
            weChatRechargePresenter.unBind();
        }
        if (alipayRechargePresenter != null) {
            alipayRechargePresenter.unBind();
        }

        finish();
    }

    @OnClick(R.id.btn_recharge_center_comit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_recharge_center_comit:
                // Trimming turns input such as " 50 " into "50" before the empty check, so input
                // made only of spaces counts as empty.
                final String rechargeNum = etRechargeCenterNum.getText().toString().trim();
                if (JudgeUtil.isEmpty(rechargeNum)) {
                    ToastUtils.show("金额不能为空");
                    return;
                }
                // Double.valueOf accepts "12.5" as 12.5 and rejects "abc" with the format toast.
                // Any parseable number, including 0 or a negative value, is passed on unchanged.
                final double intNum;
                try {
                    intNum = Double.valueOf(rechargeNum);
                } catch (NumberFormatException e) {
                    ToastUtils.show("金额格式不正确");
                    return;
                }
                // Bottom-anchored dialog, 350 wide with 0.2 background dim, offering the pay
                // methods for the amount captured in intNum.
                NiceDialog.init()
                        .setLayoutId(R.layout.dialog_bill_pay_page)
                        .setConvertListener(new ViewConvertListener() {
                            @Override
                            public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                                // The integral pay button is hidden, leaving Alipay, WeChat Pay
                                // and cancel.
                                holder.getView(R.id.btn_dialog_pay_integral).setVisibility(View.GONE);
                                holder.setOnClickListener(R.id.btn_dialog_cancel, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                                holder.setOnClickListener(R.id.btn_dialog_alipay, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // If permissions are missing, the dialog stays open and
                                        // only the permission request (code 0) is made.
                                        if (PermissionsUtil.lacksPermissions(ShopCardRechargeActivity.this,permissionsREAD)){
                                            ActivityCompat.requestPermissions(ShopCardRechargeActivity.this,permissionsREAD,0);
                                        }else {
                                            // The request is issued first and payMode is set
                                            // afterwards. The callback reads payMode only when the
                                            // result comes back, so it then sees 1 and takes the
                                            // Alipay branch.
                                            alipayRechargePresenter.reqeust(intNum);
                                            payMode = 1;
                                            dialog.dismiss();
                                        }
                                    }
                                });
                                holder.setOnClickListener(R.id.btn_dialog_wechat_pay, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Unlike Alipay, WeChat Pay needs no permission check and
                                        // always starts the request at once.
                                        weChatRechargePresenter.reqeust(intNum);
                                        payMode = 2;
                                        dialog.dismiss();
                                    }
                                });
                            }
                        })
                        .setDimAmount(0.2f)
                        .setWidth(350)
                        .setGravity(Gravity.BOTTOM)
                        .show(getSupportFragmentManager());
                break;

        }
    }

    //发起微信支付
    private void wxPay(WeChatPayBean bean) {
        // Copies the server-signed fields from the bean into a PayReq. packageValue is the fixed
        // value the WeChat Pay SDK expects for app payments.
        PayReq req = new PayReq();
        req.appId = bean.getAppid();
        req.partnerId = bean.getPartnerid();
        req.prepayId = bean.getPrepayid();
        req.nonceStr = bean.getNoncestr();
        req.timeStamp = bean.getTimestamp();
        req.packageValue = "Sign=WXPay";
        req.sign = bean.getSign();
        api.sendReq(req);
    }

    /**
     * Result handler shared by both presenters. Data is a string whose meaning depends on payMode:
     * an Alipay order string, or WeChat pay parameters as JSON.
     */
    private class alipayPresent implements DataCall<Result<String>> {
        @Override
        public void onSuccess(Result<String> data) {
            // Only status code 200 is acted on. Any other code ends silently with no toast.
            if (data.getStatus_code() == 200) {
                if (payMode == 1) {
                    final String data1 = data.getData();
                    // AlPayUtil starts the payment with the order string; its success and failure
                    // callbacks only show a toast.
                    AlPayUtil aliPay = new AlPayUtil(ShopCardRechargeActivity.this);
                    aliPay.pay(data1);
                    aliPay.setOnItemClickListener(new AlPayUtil.OnItemClickListener() {
                        @Override
                        public void OnSuccessClick(boolean isType) {
                            ToastUtils.show("支付成功!");
                        }

                        @Override
                        public void OnErrorClick(boolean isType) {
                            ToastUtils.show("支付失败!");
                        }
                    });
                } else if (payMode == 2) {
                    Gson gson = new Gson();
                    // Gson maps the JSON fields onto WeChatPayBean, whose getters then fill the
                    // PayReq in wxPay.
                    WeChatPayBean weChatPayBean = gson.fromJson(data.getData(), WeChatPayBean.class);
                    wxPay(weChatPayBean);
                }
            }
        }

        @Override
        public void onError(Throwable error) {
            // Request failures from either presenter show the exception's message as a toast.
            ToastUtils.show(error.getMessage());
        }
    }
}
