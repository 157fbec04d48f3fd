/*
 * Base for activities. onCreate sets the layout from getLayoutId, binds views with ButterKnife and
 * applies StatusBarUtil's translucent and dark settings. It then calls initView, initData,
 * initListener and onclick in that order, so every hook can use bound views. The class also holds
 * one loading dialog and a check that limits click rate.
 */
package com.zallero.daming.base;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zallero.daming.util.StatusBarUtil;
import com.zallero.daming.view.LoadingDialog;

public abstract class BaseActivity extends AppCompatActivity {
    private Unbinder mUnbinder;
    private int MIN_DELAY_TIME = 1500;  // 两次点击间隔不能少于1500ms
    private long lastClickTime;
    private Dialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());

        // Binding must follow setContentView, because ButterKnife looks up views in the content
        // already set.
        mUnbinder = ButterKnife.bind(this);
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        initView();
        initData();
        initListener();
        onclick();
    }

    protected void initView() {
    }

    protected void initData() {
    }

    protected void initListener() {
    }

    protected void onclick() {
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // destoryData runs before unbind, so subclasses can still use bound views while cleaning
        // up.
        destoryData();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroy();
    }


    /**
     * Only one dialog exists at a time: a second call while one is showing does nothing.
     * closeLoading clears the field, so the next call creates a new dialog.
     */
    public void showLoading() {
        if (dialog == null) {
            dialog = LoadingDialog.createLoadingDialog(this, "加载中...");
            dialog.show();
        }
    }

    public void closeLoading() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Returns true when less than 1500 ms have passed since the previous call. Every call, fast or
     * not, resets the timestamp, so taps at 0, 1000 and 2000 ms give false, true and true.
     */
    public boolean isFastClick() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastClickTime) < MIN_DELAY_TIME) {
            flag = true;
        }
        lastClickTime = curClickTime;
        return flag;
    }

    protected abstract int getLayoutId();

    protected abstract void destoryData();

}
