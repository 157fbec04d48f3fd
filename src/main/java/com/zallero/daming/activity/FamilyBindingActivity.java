/*
 * Collects a phone number and verification code for binding a family member, then hands them to
 * the registration screen. The code button checks the phone, sends it with the stored token
 * through the presenter and starts a 60-second countdown. A successful answer stores the returned
 * code in randomCode. Submitting checks the phone and the entered code and requires randomCode to
 * be set. It then starts FamilyRegisterActivity with both codes and the estate data from the
 * incoming intent, and closes this screen.
 */
package com.zallero.daming.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.zallero.daming.App;
import com.zallero.daming.R;
import com.zallero.daming.base.BaseActivity;
import com.zallero.daming.bean.Result;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.presenter.QueryVerificationCodePresenter;
import com.zallero.daming.util.JudgeUtil;
import com.zallero.daming.view.CountDownTimerButton;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;

import java.util.HashMap;

public class FamilyBindingActivity extends BaseActivity {

    @BindView(R.id.titleBar_family_binding)
    TitleBar titleBarFamilyBinding;
    @BindView(R.id.et_family_binding_phone)
    EditText etFamilyBindingPhone;
    @BindView(R.id.et_family_binding_verification_code)
    EditText etFamilyBindingVerificationCode;
    @BindView(R.id.cdtb_family_binding_code)
    CountDownTimerButton cdtbFamilyBindingCode;
    @BindView(R.id.btn_family_binding_post)
    Button btnFamilyBindingPost;
    /**
     * Created in initData with the inner callback, which is the only writer of randomCode.
     */
    private QueryVerificationCodePresenter verificationCodePresenter;
    private String estateId;
    private String estateType;
    private SharedPreferences share;


    /**
     * 验证码
     */
    private String randomCode;
    private String mLiveType;
    private String mResidentType;
    private String roomName;
    private String mBuildingId;
    private String mUnit;
    private String mLocationId;
    private String mParentIds;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_family_binding;
    }

    @Override
    protected void initData() {
        super.initData();
        // The shared preferences supply the token sent with each code request.
        share = App.getShare();

        Intent intent = getIntent();

        // Each extra is read as a string and is null if the caller did not set it.
        estateId = intent.getStringExtra("estateId");
        estateType = intent.getStringExtra("estateType");
        roomName = intent.getStringExtra("roomName");
        mLiveType = intent.getStringExtra("liveType");
        mResidentType = intent.getStringExtra("residentType");

        mBuildingId = intent.getStringExtra("buildingId");
        mUnit = intent.getStringExtra("unit");

        mLocationId = intent.getStringExtra("locationId");
        mParentIds = intent.getStringExtra("parentIds");

        verificationCodePresenter = new QueryVerificationCodePresenter(new verificationCodePresent());
    }

    @Override
    protected void initListener() {
        super.initListener();


        titleBarFamilyBinding.setOnTitleBarListener(new OnTitleBarListener() {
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

    @OnClick({R.id.btn_family_binding_post, R.id.cdtb_family_binding_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_family_binding_post:

                String mPhone = etFamilyBindingPhone.getText().toString().trim();
                String mVerificationCode = etFamilyBindingVerificationCode.getText().toString().trim();

                // Checks run in order and stop at the first failure with a toast: phone empty,
                // phone malformed, code empty, then no code received from the server.
                if (JudgeUtil.isEmpty(mPhone)) {
                    ToastUtils.show("请输入手机号");
                    return;
                }

                if (!JudgeUtil.isPhone(mPhone)) {
                    ToastUtils.show("请输入正确手机号");
                    return;
                }

                if (JudgeUtil.isEmpty(mVerificationCode)) {
                    ToastUtils.show("请填写验证码");
                    return;
                }

                // randomCode stays null until a code request succeeds, so submitting before that
                // fails here. Both it and the entered code are passed on to the next screen.
                if (JudgeUtil.isEmpty(randomCode)) {
                    ToastUtils.show("验证码无效");
                    return;
                }


                Intent intent = new Intent(this, FamilyRegisterActivity.class);
                intent.putExtra("mPhone", mPhone);
                intent.putExtra("mRandomCode", randomCode);
                intent.putExtra("mVerificationCode", mVerificationCode);

                intent.putExtra("estateId", estateId);
                intent.putExtra("estateType", estateType);
                intent.putExtra("liveType", mLiveType);
                // Marks the registration for the next screen as a family binding.
                intent.putExtra("isFamily", true);
                // 登记结果交回打开本页的家属列表
                intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);

                startActivity(intent);

                // Closes this screen right after starting the next one, running destoryData's
                // cleanup on the way.
                destoryData();

                break;
            case R.id.cdtb_family_binding_code:

                String mText = etFamilyBindingPhone.getText().toString().trim();

                if (JudgeUtil.isEmpty(mText)) {
                    ToastUtils.show("请输入手机号");
                    return;
                }

                if (!JudgeUtil.isPhone(mText)) {
                    ToastUtils.show("请输入正确手机号");
                    return;
                }

                HashMap<String, String> params = new HashMap<>();
                params.put("to", mText);
                // The token falls back to an empty string when the key is absent.
                params.put("token", share.getString("wgToken", ""));
                verificationCodePresenter.reqeust(params);

                // The countdown starts right after the request is sent, whatever its outcome:
                // 60000 ms in total, ticking every 1000 ms, so 60 ticks.
                cdtbFamilyBindingCode.startCountDownTimer(60000, 1000);

                break;
        }
    }

    @Override
    protected void destoryData() {

        if (verificationCodePresenter != null) {
            verificationCodePresenter.unBind();
        }

        cdtbFamilyBindingCode.onDestroy();

        finish();
    }

    private class verificationCodePresent implements DataCall<Result<String>> {

        @Override
        public void onSuccess(Result<String> data) {
            // Only type "success" stores the code. Any other type shows the server's content text,
            // and randomCode keeps its previous value.
            if (data.getType().equals("success")) {
                randomCode = data.getData();

            } else {
                ToastUtils.show(data.getContent());
            }
        }

        @Override
        public void onError(Throwable e) {
            // String.valueOf turns a null message into "null", since Log.d throws on a null
            // message. Errors are only logged, with no toast.
            Log.d("verificationCode", String.valueOf(e.getMessage()));
        }
    }
}
