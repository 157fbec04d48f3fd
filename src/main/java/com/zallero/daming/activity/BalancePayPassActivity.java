/*
 * Sets a balance payment password after phone verification. The obtain-code button checks the
 * phone, requests a code and starts a 60-second countdown. A value stored by the keyPresent
 * callback into keyCode is required before submitting. Submit checks the phone, the typed code,
 * keyCode, both passwords and that they match. It then sends the code, the phone, the hashed
 * password and the saved token, and shows loading. The registerPresenter callback closes loading
 * and reports the result. destoryData unbinds all three presenters and stops the countdown.
 */
package com.zallero.daming.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.zallero.daming.App;
import com.zallero.daming.R;
import com.zallero.daming.base.BaseActivity;
import com.zallero.daming.bean.RegisterBean;
import com.zallero.daming.bean.Result;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.presenter.BalancePasswordPresenter;
import com.zallero.daming.presenter.PayPwdPresenter;
import com.zallero.daming.presenter.VerificationCodePresenter;
import com.zallero.daming.util.JudgeUtil;
import com.zallero.daming.util.Md5Utils;
import com.zallero.daming.view.CountDownTimerButton;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;

import java.util.HashMap;

/**
 * 修改余额支付密码
 */
public class BalancePayPassActivity extends BaseActivity {

    @BindView(R.id.tb_balance_pay_pass)
    TitleBar tbBalancePayPass;
    @BindView(R.id.et_balance_pass_phone)
    EditText etBalancePassPhone;
    @BindView(R.id.cdtb_balance_pass_obtain_code)
    CountDownTimerButton cdtbBalancePassObtainCode;
    @BindView(R.id.et_balance_pass_verification_code)
    EditText etBalancePassVerificationCode;
    @BindView(R.id.et_balance_password)
    EditText etBalancePassword;
    @BindView(R.id.et_balance_pay_pass)
    EditText etBalancePayPass;
    private BalancePasswordPresenter balancePasswordPresenter;
    private VerificationCodePresenter keyCodePresenter;
    private PayPwdPresenter payPwdPresenter;
    /**
     * This is filled only by keyPresent. Submit refuses while it is empty, so a code must be
     * requested on this screen before submitting.
     */
    private String keyCode;

    @Override
    protected void initData() {
        super.initData();
        // One registerPresenter class serves both password presenters, so either reply closes
        // loading and shows the same success text.
        balancePasswordPresenter = new BalancePasswordPresenter(new registerPresenter());
        keyCodePresenter = new VerificationCodePresenter(new keyPresent());
        payPwdPresenter = new PayPwdPresenter(new registerPresenter());
    }

    @Override
    protected void initListener() {
        super.initListener();
        tbBalancePayPass.setOnTitleBarListener(new OnTitleBarListener() {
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
    }

    @OnClick({R.id.cdtb_balance_pass_obtain_code, R.id.btn_balance_pay_pass_comit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cdtb_balance_pass_obtain_code:
                // The input is trimmed, so spaces alone count as empty.
                String phone = etBalancePassPhone.getText().toString().trim();
                if (JudgeUtil.isEmpty(phone)) {
                    ToastUtils.show("请输入手机号");
                    return;
                }
                if (!JudgeUtil.isPhone(phone)) {
                    ToastUtils.show("请输入正确手机号");
                    return;
                }
                HashMap<String, String> map1 = new HashMap<>();
                map1.put("phone", phone);
                keyCodePresenter.reqeust(map1);

                // The countdown starts only after the phone passes both checks and the request is
                // sent. It runs 60000 ms in 1000 ms ticks, which is 60 one-second steps.
                cdtbBalancePassObtainCode.startCountDownTimer(60000L, 1000L);
                break;
            case R.id.btn_balance_pay_pass_comit:
                String phone1 = etBalancePassPhone.getText().toString().trim();
                String VerificationCode = etBalancePassVerificationCode.getText().toString().trim();
                String balancePayPass = etBalancePayPass.getText().toString().trim();
                String balancePassword = etBalancePassword.getText().toString().trim();
                if (JudgeUtil.isEmpty(phone1)) {
                    ToastUtils.show("请输入手机号");
                    return;
                }
                if (!JudgeUtil.isPhone(phone1)) {
                    ToastUtils.show("请输入正确手机号");
                    return;
                }
                if (JudgeUtil.isEmpty(VerificationCode)) {
                    ToastUtils.show("请填写验证码");
                    return;
                }
                // This fails until a code reply has set keyCode, even when the user has typed a
                // code.
                if (JudgeUtil.isEmpty(keyCode)) {
                    ToastUtils.show("验证码无效");
                    return;
                }
                if (JudgeUtil.isEmpty(balancePayPass)) {
                    ToastUtils.show("请输入密码");
                    return;
                }
                // The input is rejected when JudgeUtil.isPass returns true, and the message says
                // the password is shorter than 6 characters.
                if (JudgeUtil.isPass(balancePayPass)) {
                    ToastUtils.show("密码不能少于6位");
                    return;
                }
                if (JudgeUtil.isEmpty(balancePassword)) {
                    ToastUtils.show("请再次输入密码");
                    return;
                }
                if (JudgeUtil.isPass(balancePassword)) {
                    ToastUtils.show("密码不能少于6位");
                    return;
                }
                // Both entries are compared after trimming, so surrounding spaces are ignored.
                if (!balancePayPass.equals(balancePassword)) {
                    ToastUtils.show("输入密码不一致");
                    return;
                }
                HashMap<String, String> map = new HashMap<>();
                map.put("code", VerificationCode);
                map.put("phone", phone1);
                // Only the Md5Utils hash of the password is sent, not the typed text.
                map.put("pwd", Md5Utils.parseStrToMd5L32(balancePayPass));
                // The token is read from shared preferences under the key "token".
                map.put("token", App.sharePreferenceUtil.getStringValue("token"));
                payPwdPresenter.reqeust(map);
                // Loading is shown after the request is sent. registerPresenter closes it on both
                // success and error.
                showLoading();
                break;
        }
    }


    @Override
    protected void destoryData() {
        if (balancePasswordPresenter != null) {
            balancePasswordPresenter.unBind();
        }
        if (keyCodePresenter != null) {
            keyCodePresenter.unBind();
        }
        if (payPwdPresenter != null) {
            payPwdPresenter.unBind();
        }
        // The countdown is stopped before finishing. It is not null-checked, so view binding must
        // already have run.
        cdtbBalancePassObtainCode.onDestroy();
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_balance_pay_pass;
    }

    private class registerPresenter implements DataCall<Result<RegisterBean>> {
        @Override
        public void onSuccess(Result<RegisterBean> data) {
            closeLoading();
            // Loading is closed first. A reply other than 200 shows nothing.
            if (data.getStatus_code() == 200) {
                ToastUtils.show("设置成功");
            }
        }

        @Override
        public void onError(Throwable e) {
            closeLoading();
            ToastUtils.show(e.getMessage());
        }
    }

    private class keyPresent implements DataCall<Result<String>> {
        @Override
        public void onSuccess(Result<String> data) {
            // keyCode is set only when the reply's code is "0", and that code value itself is what
            // gets stored.
            if ("0".equals(data.getCode())) {
                keyCode = data.getCode();
            }
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.show(e.getMessage());
        }
    }
}
