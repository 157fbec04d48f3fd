/*
 * Runs a camera QR scanner through ZXingView, with this activity as its delegate. The camera and
 * scan box start in onStart and the camera stops in onStop, so scanning happens only while the
 * screen is visible. On a decoded code the phone vibrates and the text is kept in mQRCodeMessage.
 * A waiting caller gets the text back; otherwise VerifyQRcodePresenter checks the code, and on
 * status 200 SweepCodePayActivity opens with the code and the shop name.
 */
package com.zallero.daming.activity;

import android.content.Intent;
import android.os.Vibrator;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.zallero.daming.R;
import com.zallero.daming.base.BaseActivity;
import com.zallero.daming.bean.Result;
import com.zallero.daming.bean.ShopDetailsBean;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.presenter.VerifyQRcodePresenter;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;

/**
 * Scans a QR code with the camera. It returns the text to the caller as "codeStr" with result code
 * 101; started with no caller waiting for a result, it opens payment for a merchant's code.
 */
public class SweepCodePageActivity extends BaseActivity implements QRCodeView.Delegate {

    @BindView(R.id.titleBar_zxing_code)
    TitleBar titleBarZxingCode;
    @BindView(R.id.zxingview)
    ZXingView mZXingView;

    /**
     * The last decoded text. The verify callback reads it later as "sign", which is why it is set
     * before the request starts.
     */
    private String mQRCodeMessage;

    @Override
    protected void initData() {
        super.initData();
        //传递一个代理回调
        mZXingView.setDelegate(this);

    }


    @Override
    protected void initListener() {
        super.initListener();
        titleBarZxingCode.setOnTitleBarListener(new OnTitleBarListener() {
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


    /*将ZxingView切换(生命周期切换)*/

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        //如果是ZXingView，首先调用startCamera(),然后调用startSpotAndShowRect()
        mZXingView.startCamera();
        mZXingView.startSpotAndShowRect();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        //当识别二维码成功的回调
        vibrate();
        mQRCodeMessage = result;
        // Started without waiting for a result (the home scan): a merchant's code opens payment.
        if (getCallingActivity() == null) {
            // The screen stays open until the verify callback answers; a failed check shows only a
            // toast and leaves the scanner open.
            new VerifyQRcodePresenter(new verifyQRcodePresent()).reqeust(result);
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("codeStr", result);
        // A caller must check for result code 101 and read the "codeStr" extra; destoryData then
        // releases the scanner view and finishes.
        setResult(101, intent);
        destoryData();
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        Toast.makeText(this, "打开相机出错", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // The argument is in milliseconds, so each successful scan gives a 200 ms buzz.
        vibrator.vibrate(200);
    }

    @Override
    protected void onStop() {
        //关闭摄像头预览，并且隐藏扫描框
        mZXingView.stopCamera();
        super.onStop();
    }

    private class verifyQRcodePresent implements DataCall<Result<ShopDetailsBean>> {

        @Override
        public void onSuccess(Result<ShopDetailsBean> result) {
            // Status 200 opens payment with the scanned text and the returned shop name, then
            // closes the scanner; any other status shows the server's message and stays here.
            if (result.getStatus_code() == 200) {
                Intent intent = new Intent(SweepCodePageActivity.this, SweepCodePayActivity.class);
                intent.putExtra("sign", mQRCodeMessage);
                intent.putExtra("shopName", result.getData().getName());
                startActivity(intent);
                destoryData();
            } else {
                ToastUtils.show(result.getMessage());
            }
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.show(e.getMessage());
        }
    }

    private class postActivitySignInPresent implements DataCall<Result> {

        @Override
        public void onSuccess(Result result) {
            // Success here is judged by getType() equal to "success", not by the status code.
            if (result.getType().equals("success")) {
                ToastUtils.show("签到成功");
                destoryData();
            } else {
                ToastUtils.show("失败!");
            }

        }

        @Override
        public void onError(Throwable e) {

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sweep_code_page;
    }

    @Override
    protected void destoryData() {
        // Releases the scanner view's resources before the activity finishes.
        mZXingView.onDestroy();
        finish();
    }
}
