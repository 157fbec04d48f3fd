/*
 * Runs the recharge screen: it reads an amount, opens a bottom dialog to choose Alipay or WeChat
 * Pay, and sends the amount through the matching presenter. Both presenters report to
 * alipayPresent instances, which use payMode (1 for Alipay, 2 for WeChat) to decide how to read
 * the returned string. For Alipay, the string goes to AlPayUtil. For WeChat, it is parsed into
 * WeChatPayBean and sent through the IWXAPI handle. initData must run before any tap, since it
 * creates api and both presenters; destoryData unbinds them and closes the screen.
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
import com.zallero.daming.presenter.AlipayRechargePresenter;
import com.zallero.daming.presenter.WeChatRechargePresenter;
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
 * Description:充值中心
 **/
public class RechargeCenterActivity extends BaseActivity {
    /**
     * Set by RechargeCenterActivity_ViewBinding; its left button closes the screen and its right
     * button opens BalanceChangeRecordActivity.
     */
    @BindView(R.id.house_property_titleBar)
    TitleBar housePropertyTitleBar;
    @BindView(R.id.et_recharge_center_num)
    EditText etRechargeCenterNum;

    /**
     * Both presenters are created in initData and unbound in destoryData.
     */
    private WeChatRechargePresenter weChatRechargePresenter;
    private AlipayRechargePresenter alipayRechargePresenter;

    /**
     * Checked only before the Alipay path; the WeChat button starts payment without checking them.
     */
    public String[] permissionsREAD = new String[]{
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    /**
     * Stays 0 until a dialog payment button is tapped; onSuccess acts only on 1 or 2, so with any
     * other value a successful response is ignored.
     */
    private int payMode = 0;

    @Override
    protected void initData() {
        super.initData();
        // The same app id is used to create the handle and to register it; wxPay needs this handle
        // to exist.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        alipayRechargePresenter = new AlipayRechargePresenter(new alipayPresent());
        // Each presenter gets its own alipayPresent instance; payMode, not the instance, decides
        // how the reply is read.
        weChatRechargePresenter = new WeChatRechargePresenter(new alipayPresent());
    }

    @Override
    protected void initListener() {
        super.initListener();
        housePropertyTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                // Unbinds both presenters before finishing, rather than only closing the activity.
                destoryData();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onRightClick(View view) {
                startActivity(new Intent(RechargeCenterActivity.this, BalanceChangeRecordActivity.class));
            }
        });
    }

    @OnClick({R.id.btn_recharge_center_comit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_recharge_center_comit:
                // Trimming lets input such as " 12.5 " pass the empty check and parse.
                String etNum = etRechargeCenterNum.getText().toString().trim();
                if (JudgeUtil.isEmpty(etNum)) {
                    ToastUtils.show("金额不能为空");
                    return;
                }
                // Final so the dialog's click listeners can capture the parsed amount.
                final double intNum;
                try {
                    // For example, "12.5" gives 12.5, while "abc" throws, shows the format toast
                    // and opens no dialog.
                    intNum = Double.valueOf(etNum);
                } catch (NumberFormatException e) {
                    ToastUtils.show("金额格式不正确");
                    return;
                }
                NiceDialog.init()
                        .setLayoutId(R.layout.dialog_bill_pay_page)
                        .setConvertListener(new ViewConvertListener() {
                            @Override
                            public void convertView(com.shehuan.nicedialog.ViewHolder holder, final BaseNiceDialog dialog) {
                                // Hides the integral option, so the dialog offers only Alipay,
                                // WeChat Pay and cancel.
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
                                        // If any listed permission is missing, it asks for all of
                                        // them with request code 0 and returns with the dialog
                                        // still open and nothing sent; the user must tap Alipay
                                        // again.
                                        if (PermissionsUtil.lacksPermissions(RechargeCenterActivity.this, permissionsREAD)) {
                                            ActivityCompat.requestPermissions(RechargeCenterActivity.this, permissionsREAD, 0);
                                            return;
                                        }
                                        alipayRechargePresenter.reqeust(intNum);
                                        // Records the chosen mode so the shared callback reads the
                                        // server reply as an Alipay order string.
                                        payMode = 1;
                                        dialog.dismiss();
                                    }
                                });
                                holder.setOnClickListener(R.id.btn_dialog_wechat_pay, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        weChatRechargePresenter.reqeust(intNum);
                                        // Mode 2 makes the callback parse the reply as WeChat
                                        // payment JSON.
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

    /**
     * Assigned in initData and read only by wxPay.
     */
    private IWXAPI api;

    /**
     * Copies the server-issued prepay fields into a PayReq and hands it to the WeChat app through
     * api.
     */
    private void wxPay(WeChatPayBean wxPayInfo) {
        PayReq payReq = new PayReq();
        payReq.appId = wxPayInfo.getAppid();
        payReq.partnerId = wxPayInfo.getPartnerid();
        payReq.prepayId = wxPayInfo.getPrepayid();
        payReq.nonceStr = wxPayInfo.getNoncestr();
        payReq.timeStamp = wxPayInfo.getTimestamp();
        // A fixed value that the WeChat app-payment request expects, not taken from the server
        // reply.
        payReq.packageValue = "Sign=WXPay";
        payReq.sign = wxPayInfo.getSign();

        api.sendReq(payReq);
    }


    /**
     * Shared result handler for both presenters; it branches on payMode as it is when the reply
     * arrives.
     */
    private class alipayPresent implements DataCall<Result<String>> {
        @Override
        public void onSuccess(Result<String> data) {
            // Replies whose status_code is not 200 are dropped without any message.
            if (data.getStatus_code() == 200) {
                if (payMode == 1) {
                    String alipayInfo = data.getData();
                    AlPayUtil alPayUtil = new AlPayUtil(RechargeCenterActivity.this);
                    alPayUtil.pay(alipayInfo);
                    // The listener only shows a success or failure toast; it does not refresh any
                    // data on this screen.
                    alPayUtil.setOnItemClickListener(new AlPayUtil.OnItemClickListener() {
                        @Override
                        public void OnSuccessClick(boolean isSuccess) {
                            ToastUtils.show("支付成功!");
                        }

                        @Override
                        public void OnErrorClick(boolean isError) {
                            ToastUtils.show("支付失败!");
                        }
                    });
                } else if (payMode == 2) {
                    // data.getData() must be a JSON string whose fields match WeChatPayBean.
                    WeChatPayBean weChatPayBean = new Gson().fromJson(data.getData(), WeChatPayBean.class);
                    wxPay(weChatPayBean);
                }
            }
        }

        @Override
        public void onError(Throwable error) {
            // Network or parsing failures from either presenter show their raw message.
            ToastUtils.show(error.getMessage());
        }
    }

    @Override
    protected void destoryData() {
        // The null checks allow this to run even if initData never created the presenters.
        if (weChatRechargePresenter != null) weChatRechargePresenter.unBind();
        if (alipayRechargePresenter != null) alipayRechargePresenter.unBind();
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge_center;
    }

}
