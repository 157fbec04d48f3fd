/*
 * Shows the user agreement layout, and the title bar's back button closes it through destoryData,
 * which only finishes.
 */
package com.zallero.daming.activity;

import android.view.View;

import com.zallero.daming.R;
import com.zallero.daming.base.BaseActivity;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

/**
 * 用户协议与隐私政策
 */
public class UserAgreementActivity extends BaseActivity {

    @Override
    protected void initListener() {
        super.initListener();
        TitleBar titleBar = findViewById(R.id.agreement_titleBar);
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
    protected int getLayoutId() {
        return R.layout.activity_user_agreement;
    }

    @Override
    protected void destoryData() {
        finish();
    }
}
