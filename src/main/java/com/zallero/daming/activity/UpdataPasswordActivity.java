/*
 * Resets a password using a phone number, an SMS code and a new password. One onClick serves both
 * the send-code button and the submit button. The phone checks are shared by both; the code then
 * branches on the view id. Sending a code starts a 60-second countdown on the button. Submitting
 * checks the code and the password, then sends a hashed password. destoryData unbinds both
 * presenters, stops the countdown and finishes, both on back and after a successful reset.
 */
package com.zallero.daming.activity;

import android.view.View;
import android.widget.EditText;

import com.zallero.daming.R;
import com.zallero.daming.base.BaseActivity;
import com.zallero.daming.bean.Result;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.presenter.UpdataPassPresenter;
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
 * 找回密码: 手机号 + 短信验证码 + 新密码
 */
public class UpdataPasswordActivity extends BaseActivity implements View.OnClickListener {
    /**
     * These fields are looked up in initView, which has to run before onClick or destoryData uses
     * them.
     */
    private EditText etPhone;
    private EditText etVerificationCode;
    private EditText etPass;
    private CountDownTimerButton cdtbObtainCode;

    private UpdataPassPresenter updataPassPresenter;
    private VerificationCodePresenter keyCodePresenter;

    @Override
    protected void initView() {
        super.initView();
        etPhone = findViewById(R.id.et_phone);
        etVerificationCode = findViewById(R.id.et_verification_code);
        etPass = findViewById(R.id.et_pass);
        cdtbObtainCode = findViewById(R.id.cdtb_obtain_code);
        cdtbObtainCode.setOnClickListener(this);
        findViewById(R.id.btn_updata_pass).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        updataPassPresenter = new UpdataPassPresenter(new updataPassPresent());
        keyCodePresenter = new VerificationCodePresenter(new keyPresent());
    }

    @Override
    protected void initListener() {
        super.initListener();
        TitleBar titleBar = findViewById(R.id.updata_pass_titleBar);
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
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

    @Override
    public void onClick(View view) {
        // When isFastClick reports a click as too quick, it is rejected with a toast before any
        // validation.
        if (isFastClick()) {
            ToastUtils.show("请勿连续点击");
            return;
        }
        // The phone is trimmed and checked first, because both the code request and the reset need
        // it.
        String phone = etPhone.getText().toString().trim();
        if (JudgeUtil.isEmpty(phone)) {
            ToastUtils.show("请输入手机号");
            return;
        }
        if (!JudgeUtil.isPhone(phone)) {
            ToastUtils.show("请输入正确手机号");
            return;
        }
        if (view.getId() == R.id.cdtb_obtain_code) {
            Map<String, String> map = new HashMap<>();
            map.put("phone", phone);
            map.put("ecode", "DM001");
            keyCodePresenter.reqeust(map);
            // The countdown starts as soon as the request is sent, not when it succeeds. 60 * 1000
            // ms is 60 seconds in total, ticking every 1000 ms.
            cdtbObtainCode.startCountDownTimer(60 * 1000, 1000);
            return;
        }
        String code = etVerificationCode.getText().toString().trim();
        String pass = etPass.getText().toString().trim();
        if (JudgeUtil.isEmpty(code)) {
            ToastUtils.show("请填写验证码");
            return;
        }
        if (JudgeUtil.isEmpty(pass)) {
            ToastUtils.show("请输入密码");
            return;
        }
        // A true result from JudgeUtil.isPass is treated as too short, which shows the
        // six-character message.
        if (JudgeUtil.isPass(pass)) {
            ToastUtils.show("密码不能少于6位");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", code);
        // The trimmed password goes through Md5Utils.getMD5 before sending, so leading or trailing
        // spaces are dropped before hashing.
        map.put("password", Md5Utils.getMD5(pass));
        map.put("ecode", "DM001");
        updataPassPresenter.reqeust(map);
    }

    private class keyPresent implements DataCall<Result<String>> {
        @Override
        public void onSuccess(Result<String> data) {
            // Code "0" means the SMS was sent; any other code shows the server's message.
            ToastUtils.show("0".equals(data.getCode()) ? "发送成功" : data.getMessage());
        }

        @Override
        public void onError(Throwable error) {
            ToastUtils.show(error.getMessage());
        }
    }

    private class updataPassPresent implements DataCall<Result> {
        @Override
        public void onSuccess(Result data) {
            // On code "0", destoryData closes the screen; otherwise the screen stays open with the
            // server's message.
            if ("0".equals(data.getCode())) {
                ToastUtils.show("密码修改成功");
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
    protected int getLayoutId() {
        return R.layout.activity_updata_password;
    }

    @Override
    protected void destoryData() {
        if (updataPassPresenter != null) updataPassPresenter.unBind();
        if (keyCodePresenter != null) keyCodePresenter.unBind();
        // Stops the button's countdown before finishing.
        cdtbObtainCode.onDestroy();
        finish();
    }
}
