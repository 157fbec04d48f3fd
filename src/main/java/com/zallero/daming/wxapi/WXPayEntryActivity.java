/*
 * Shows the result of a WeChat payment. onCreate inflates the layout, styles the status bar, binds
 * views through the generated binding class, then creates an IWXAPI and hands it the intent so the
 * SDK can call onResp. onResp turns errCode into a message that appears both in the result
 * TextView and as a toast. The title bar's left button and tv_back close the screen, and
 * tv_data_see opens OrderModuleActivity before closing.
 */
package com.zallero.daming.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallero.daming.R;
import com.zallero.daming.activity.OrderModuleActivity;
import com.zallero.daming.util.StatusBarUtil;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付回调界面
 */


public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

	//回调返回值
	public static final int ERRCODE_OK = 0;
	/**
	 * General failure code reported in BaseResp.errCode.
	 */
	public static final int ERRCODE_NO = -1;
	/**
	 * Code reported when the user cancels the payment.
	 */
	public static final int ERRCODE_CANCEL = -2;

    @BindView(R.id.pay_result)
    TextView payResult;
    @BindView(R.id.wechat_pay_titleBar)
    TitleBar wechatPayTitleBar;
    private IWXAPI api;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_result);
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setStatusBarDarkTheme(this,true);
        // Binding has to follow setContentView so the views exist, and precede handleIntent so
        // payResult is set if a response arrives during that call.
        ButterKnife.bind(this);

		api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		api.handleIntent(getIntent(), this);
        wechatPayTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
        // Passing the intent directly matches getIntent here, because setIntent has just stored
        // it.
        api.handleIntent(intent, this);
	}

	/**
	 *   0        成功
		 -1       错误
		 -2       用户取消
*/
	@Override
	public void onResp(BaseResp resp) {
	    // Any errCode other than 0, -1 or -2 leaves msg empty, so the TextView is cleared and an
	    // empty toast is shown.
	    String msg = "";
		int errCode = resp.errCode;
		if (errCode == ERRCODE_NO) {
            Log.i("TAG", "支付失败");
            msg="微信支付失败";
		} else if (errCode == ERRCODE_CANCEL) {
            Log.i("TAG", "取消支付");
            msg="微信支付取消";
		} else if (errCode == ERRCODE_OK) {
            Log.i("TAG", "支付成功");
            msg="微信支付成功";

		}
        // payResult must already be bound; onResp writes it straight away.
        payResult.setText(msg);
        ToastUtils.show(msg);
	}

	@Override
	public void onReq(BaseReq baseReq) {
		Log.i("TAG", "PayResult-->");
	}

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // finish is also called from here; the back actions call finish directly to close the
        // screen.
        this.finish();
    }

    /**
     * These ids are wired up by WXPayEntryActivity_ViewBinding, whose listeners debounce repeated
     * clicks before calling this method.
     */
    @OnClick({R.id.tv_back, R.id.tv_data_see})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_data_see:
                // finish follows startActivity so pressing back on the order screen does not
                // return to this result page.
                startActivity(new Intent(this,OrderModuleActivity.class));
                finish();
                break;
        }
    }
}
