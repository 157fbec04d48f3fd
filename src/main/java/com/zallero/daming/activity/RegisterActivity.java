/*
 * Runs the registration screen: it checks phone, code, password and agreement input, then sends a
 * registration map through RegisterPresenter. A separate VerificationCodePresenter requests an SMS
 * code and starts a 60-second countdown on the code button. Each presenter reports to its own
 * inner callback class, which treats a result code of "0" as success. A successful registration
 * calls destoryData, which unbinds both presenters, stops the countdown and finishes the activity.
 */
package com.zallero.daming.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.zallero.daming.App;
import com.zallero.daming.R;
import com.zallero.daming.base.BaseActivity;
import com.zallero.daming.bean.RegisterBean;
import com.zallero.daming.bean.Result;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.presenter.RegisterPresenter;
import com.zallero.daming.presenter.VerificationCodePresenter;
import com.zallero.daming.util.JudgeUtil;
import com.zallero.daming.util.Md5Utils;
import com.zallero.daming.view.CountDownTimerButton;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * @description:注册子界面
 */
public class RegisterActivity extends BaseActivity {
    @BindView(R.id.register_titleBar)
    TitleBar registerTitleBar;
    @BindView(R.id.et_nickname)
    EditText etNickname;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.et_pass)
    EditText etPass;
    @BindView(R.id.btn_register_t)
    Button btnRegister;
    /**
     * The checkbox state is copied into isAgreement by the listener set in initData.
     */
    @BindView(R.id.rbtn_agreement)
    CheckBox ckboxAgreement;
    @BindView(R.id.cdtb_obtain_code)
    CountDownTimerButton tv_obtain_code;

    private RegisterPresenter registerPresenter;
    private VerificationCodePresenter keyCodePresenter;
    /**
     * Must be true before a registration request is sent; it is false until the user ticks the
     * checkbox.
     */
    private boolean isAgreement = false;
    private String keyCode;

    @Override
    protected void initData() {
        super.initData();
        // Here, new registerPresenter() names the inner callback class, not the field of the same
        // name.
        registerPresenter = new RegisterPresenter(new registerPresenter());
        keyCodePresenter = new VerificationCodePresenter(new keyPresent());
        ckboxAgreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isAgreement = true;
                } else {
                    isAgreement = false;
                }
            }
        });
    }

    private void initPhone() {
    }

    @Override
    protected void initListener() {
        super.initListener();
        registerTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                // The back button goes through destoryData, so the presenters are unbound and the
                // timer is stopped.
                destoryData();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onRightClick(View view) {

            }
        });
    }

    @OnClick({R.id.btn_register_t, R.id.cdtb_obtain_code, R.id.tv_agreement})
    public void onViewClicked(View view) {
        // Applies to all three buttons, including the agreement link, before any input is read.
        if (isFastClick()) {
            ToastUtils.show("请勿连续点击");
            return;
        }
        switch (view.getId()) {
            case R.id.btn_register_t:
                String nickName = etNickname.getText().toString().trim();
                String phone = etPhone.getText().toString().trim();
                String code = etVerificationCode.getText().toString().trim();
                String pass = etPass.getText().toString().trim();
                // Checks run in a fixed order and stop at the first failure, so only one toast is
                // shown per tap.
                if (JudgeUtil.isEmpty(phone)) {
                    ToastUtils.show("请输入手机号");
                    return;
                }
                if (!JudgeUtil.isPhone(phone)) {
                    ToastUtils.show("请输入正确手机号");
                    return;
                }
                if (JudgeUtil.isEmpty(code)) {
                    ToastUtils.show("请填写验证码");
                    return;
                }
                if (JudgeUtil.isEmpty(pass)) {
                    ToastUtils.show("请输入密码");
                    return;
                }
                // A true result from isPass rejects the password with the under-6-characters
                // message.
                if (JudgeUtil.isPass(pass)) {
                    ToastUtils.show("密码不能少于6位");
                    return;
                }
                if (!isAgreement){
                    ToastUtils.show("请勾选用户协议");
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("phone", phone);
                // Only the MD5 hash of the trimmed password is sent, never the plain text.
                map.put("password", Md5Utils.getMD5(pass));
                // The same ecode value "DM001" is sent with both the registration and the
                // verification-code requests.
                map.put("ecode", "DM001");
                map.put("code", code);
                map.put("siteCode",App.getSiteCode());
                map.put("mobileType","android");
                registerPresenter.reqeust(map);
                break;
            case R.id.tv_agreement:
                startActivity(new Intent(RegisterActivity.this, UserAgreementActivity.class));
                break;
            case R.id.cdtb_obtain_code://验证码
                // Reads the phone separately because this branch does not go through the
                // registration checks.
                String phone_ = etPhone.getText().toString().trim();
                if (JudgeUtil.isEmpty(phone_)) {
                    ToastUtils.show("请输入手机号");
                    return;
                }
                if (!JudgeUtil.isPhone(phone_)) {
                    ToastUtils.show("请输入正确手机号");
                    return;
                }
                Map<String, String> map_ = new HashMap<>();
                map_.put("phone", phone_);
                map_.put("ecode", "DM001");
                keyCodePresenter.reqeust(map_);
                // Starts right after the request is sent, whatever the reply: 60 * 1000 = 60000 ms
                // with 1000 ms ticks, so 60 ticks.
                tv_obtain_code.startCountDownTimer(60 * 1000, 1000);
                break;
        }
    }


    private class keyPresent implements DataCall<Result<String>> {
        @Override
        public void onSuccess(Result<String> data) {
            // Only code "0" counts as sent; any other code shows the server's message.
            if ("0".equals(data.getCode())) {
                ToastUtils.show("发送成功");
            } else {
                ToastUtils.show(data.getMessage());
            }
        }

        @Override
        public void onError(Throwable error) {
            ToastUtils.show(error.getMessage());
        }
    }


    private class registerPresenter implements DataCall<Result<RegisterBean>> {
        @Override
        public void onSuccess(Result<RegisterBean> data) {
            // On "0" the screen closes through destoryData; any other code keeps it open and shows
            // the server's message.
            if ("0".equals(data.getCode())) {
                ToastUtils.show("注册成功");
                destoryData();
            } else {
                ToastUtils.show(data.getMessage());
            }
        }

        @Override
        public void onError(Throwable error) {
            ToastUtils.show(error.getMessage());
        }
    }


    @Override
    protected void destoryData() {
        if (registerPresenter != null) registerPresenter.unBind();
        if (keyCodePresenter != null) keyCodePresenter.unBind();
        // Stops the countdown button before finish so its timer is not left running.
        tv_obtain_code.onDestroy();
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }


}
