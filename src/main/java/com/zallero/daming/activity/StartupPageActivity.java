/*
 * Shows the startup layout, then 600 ms after view setup checks whether the App has recorded
 * agreement to the privacy terms. If it has, it opens LoginActivity and finishes. Otherwise it
 * shows AgreePopView. Agreeing there leads to login; the content link opens UserAgreementActivity
 * and keeps this page. destoryData cancels the pending check so it does not fire after the page is
 * torn down.
 */
package com.zallero.daming.activity;

import android.content.Intent;
import android.os.Handler;

import com.zallero.daming.App;
import com.zallero.daming.R;
import com.zallero.daming.base.BaseActivity;
import com.zallero.daming.util.AppStatusManager;
import com.zallero.daming.view.AgreePopView;

/**
 * 启动页
 */
public class StartupPageActivity extends BaseActivity {

    /**
     * The Handler uses the looper of the thread that creates the activity, so the delayed runnable
     * runs on that thread.
     */
    private final Handler mHandler = new Handler();
    private final Runnable mAgreeRunnable = new Runnable() {
        @Override
        public void run() {
            showAgreePopView();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_startup_page;
    }

    @Override
    protected void initView() {
        super.initView();
        // The privacy check runs 600 ms after the view is set up. It is removed again in
        // destoryData if still pending.
        mHandler.postDelayed(mAgreeRunnable, 600);
    }

    /**
     * 隐私服务条款弹窗
     */
    private void showAgreePopView() {
        if (((App)getApplication()).isAgree()){
            jump();
            return;
        }
        final AgreePopView agreePopView = new AgreePopView(this);
        agreePopView.setOnAgreeListener(new AgreePopView.OnAgreeListener() {
            @Override
            public void agree() {
                jump();
            }

            @Override
            public void content() {
                Intent intent = new Intent(StartupPageActivity.this, UserAgreementActivity.class);
                // The app status is set to 1 before the agreement page opens, the same as on the
                // login path.
                AppStatusManager.getInstance().setAppStatus(1);
                startActivity(intent);
            }
        });
        agreePopView.showBottomDialog();
    }

    private void jump(){
        Intent intent = new Intent(this, LoginActivity.class);
        AppStatusManager.getInstance().setAppStatus(1);
        startActivity(intent);
        // finish removes the startup page so back navigation from login does not return here.
        finish();
    }

    @Override
    protected void destoryData() {
        // Removes the delayed runnable if it has not yet run, so showAgreePopView is not called on
        // a closing activity.
        mHandler.removeCallbacks(mAgreeRunnable);
    }
}
