/*
 * Handles phone-and-password sign-in, skipping straight to JsBridgeWebActivity when a token is
 * already stored. Otherwise it validates the entered phone and password and sends the phone, the
 * MD5 of the password, the site code and a fixed ecode through LoginPresenter. On success it
 * stores the token and phone, then opens JsBridgeWebActivity. The register and forgot-password
 * controls open their own screens, and the login button's background follows the length of the
 * password field. mPhone is set in onViewClicked and read later in the callback, so the phone
 * stored is the one from the latest login attempt.
 */
package com.zallero.daming.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.zallero.daming.App;
import com.zallero.daming.R;
import com.zallero.daming.base.BaseActivity;
import com.zallero.daming.bean.LoginBean;
import com.zallero.daming.bean.Result;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.presenter.LoginPresenter;
import com.zallero.daming.util.JudgeUtil;
import com.zallero.daming.util.Md5Utils;
import com.zallero.daming.view.JsBridgeWebActivity;
import com.hjq.toast.ToastUtils;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoginActivity extends BaseActivity {


    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_authCode)
    EditText etAuthCode;
    @BindView(R.id.btn_login)
    Button btnLogin;

    private LoginPresenter loginPresenter;
    private String mPhone;
    private String mPass;

    /**
     * Taken at construction; getLayoutId reads its "token" entry and the login callback writes
     * "token" and "phone" into it.
     */
    private SharedPreferences mUserSp = App.getShare();


    @Override
    protected int getLayoutId() {
        // Any non-empty stored token skips the form: JsBridgeWebActivity is started and this
        // activity finished, though the layout id is still returned.
        String token = mUserSp.getString("token", null);
        if (!TextUtils.isEmpty(token)) {
            startActivity(new Intent(LoginActivity.this, JsBridgeWebActivity.class));
            finish();
        }
        return R.layout.activity_login;
    }


    @Override
    protected void initData() {
        super.initData();

        // Storage and camera permissions are requested at runtime; both result callbacks are
        // empty, so login proceeds whether they are granted or denied.
        AndPermission.with(this).runtime().permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"
                , "android.permission.CAMERA").onGranted(new Action<List<String>>() {

            @Override
            public void onAction(List<String> permissions) {

            }
        }).onDenied(new Action<List<String>>() {
            @Override
            public void onAction(List<String> permissions) {

            }
        }).start();

        loginPresenter = new LoginPresenter(new loginProgram());
    }

    @Override
    protected void initListener() {
        super.initListener();
        // All three callbacks recompute the background: beforeTextChanged sees the text before the
        // edit, the other two see it after, so the last call leaves the background matching the
        // current text.
        etAuthCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                String string = s.toString();
                isTextLength(string);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String string = s.toString();
                isTextLength(string);
            }

            @Override
            public void afterTextChanged(Editable s) {
                String string = s.toString();
                isTextLength(string);
            }
        });
    }

    /**
     * Example: "12345" (5 characters) gives bg_red_login_corner_4 and "123456" gives
     * bg_red_corner_4; only the look changes, the button stays clickable.
     */
    private void isTextLength(String string) {
        if (string.length() >= 6) {
            btnLogin.setBackgroundResource(R.drawable.bg_red_corner_4);
        } else {
            btnLogin.setBackgroundResource(R.drawable.bg_red_login_corner_4);
        }
    }

    @OnClick({R.id.btn_login, R.id.btn_register, R.id.tv_forget_pass})
    public void onViewClicked(View view) {
        // isFastClick is inherited from the base class; when it reports a rapid click, the click
        // is dropped with a toast for all three controls.
        if (isFastClick()) {
            ToastUtils.show("请勿连续点击");
            return;
        }
        switch (view.getId()) {
            case R.id.btn_login:

                mPhone = etPhone.getText().toString().trim();
                mPass = etAuthCode.getText().toString().trim();

                // Checks run in order and stop at the first failure, each with its own toast:
                // empty phone, malformed phone, empty password, then JudgeUtil.isPass.
                if (JudgeUtil.isEmpty(mPhone)) {
                    ToastUtils.show("请输入手机号");
                    return;
                }
                if (!JudgeUtil.isPhone(mPhone)) {
                    ToastUtils.show("请输入正确手机号");
                    return;
                }
                if (JudgeUtil.isEmpty(mPass)) {
                    ToastUtils.show("请输入密码");
                    return;
                }
                if (JudgeUtil.isPass(mPass)) {
                    ToastUtils.show("密码不能少于6位");
                    return;
                }
                ToastUtils.show("登陆中,请稍后..");
                Map<String, Object> map = new HashMap<>();
                map.put("phone", mPhone);
                // Only the MD5 digest of the trimmed password goes into the request; the plain
                // text is not sent.
                map.put("password", Md5Utils.getMD5(mPass));
                map.put("siteCode", App.getSiteCode());
                map.put("ecode", "DM001");
                loginPresenter.reqeust(map);
                break;
            case R.id.btn_register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.tv_forget_pass:
                startActivity(new Intent(this, UpdataPasswordActivity.class));
                break;
        }
    }

    @Override
    protected void destoryData() {
        if (loginPresenter != null) {
            loginPresenter.unBind();
        }
        finish();
    }

    private class loginProgram implements DataCall<Result<LoginBean>> {
        @Override
        public void onSuccess(Result<LoginBean> data) {

            // Code "0" is the only success value; the token is written both through
            // App.sharePreferenceUtil and directly into mUserSp, whose copy is the one getLayoutId
            // checks on the next launch.
            if ("0".equals(data.getCode())) {
                String token = data.getData().getToken();

                App.sharePreferenceUtil.setStringValue("token", token);
                App.sharePreferenceUtil.setObjectValue("LoginBean", data.getData());

                data.getData().getName();
                //存储用户信息
                SharedPreferences.Editor edit = mUserSp.edit();
                edit.putString("token", token);

                edit.putString("phone", mPhone);
                // commit writes synchronously, so the token and phone are saved before
                // JsBridgeWebActivity starts.
                edit.commit();

                startActivity(new Intent(LoginActivity.this, JsBridgeWebActivity.class));
                ToastUtils.show("准备中,请稍后..");
                // Unbinds the presenter and finishes this activity, so going back from the web
                // screen does not return to the login form.
                destoryData();
            } else {
                ToastUtils.show(data.getMessage());

                // For code "102" the message toast is followed by opening UpdataPasswordActivity;
                // other codes only show the message.
                if (data.getCode().equals("102")) {
                    startActivity(new Intent(LoginActivity.this, UpdataPasswordActivity.class));
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            // A failed request only shows the exception message; the entered values stay in place
            // so the user can try again.
            ToastUtils.show(e.getMessage());
        }
    }


}
