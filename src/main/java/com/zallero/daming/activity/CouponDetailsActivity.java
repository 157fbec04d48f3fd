/*
 * Shows the rules of one coupon in a web view and lets the user delete that coupon. initData reads
 * two ids from the intent, creates both presenters and requests the details; the details callback
 * wraps the rule HTML in a page and loads it. The title bar's right button opens a confirm dialog,
 * and its confirm button sends the delete request, whose success closes the screen. destoryData
 * unbinds both presenters before finishing, and is used by both the back button and a successful
 * delete. A loading indicator opens before each request and closes in each callback.
 */
package com.zallero.daming.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;

import butterknife.BindView;

import com.zallero.daming.R;
import com.zallero.daming.base.BaseActivity;
import com.zallero.daming.bean.CouponCoreBean;
import com.zallero.daming.bean.CouponDetailsBean;
import com.zallero.daming.bean.Result;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.presenter.DeleteUserCouponPresenter;
import com.zallero.daming.presenter.GetCouponDetailsPresenter;
import com.zallero.daming.util.JudgeUtil;
import com.zallero.daming.view.CustomWebView;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

import java.util.List;

public class CouponDetailsActivity extends BaseActivity {


    @BindView(R.id.coupon_details_titleBar)
    TitleBar couponDetailsTitleBar;
    @BindView(R.id.webview_coupon_details)
    CustomWebView webviewCouponDetails;

    private int couponId;
    private int couponPivotId;
    private GetCouponDetailsPresenter couponDetailsPresenter;
    private DeleteUserCouponPresenter deleteUserCouponPresenter;



    @Override
    protected void initData() {
        super.initData();
        showLoading();

        Intent intent = getIntent();
        // Both ids fall back to 0 when the extra is missing, and 0 is then passed on to the
        // requests unchanged.
        couponId = intent.getIntExtra("couponId",0);
        couponPivotId = intent.getIntExtra("couponPivotId",0);
        couponDetailsPresenter = new GetCouponDetailsPresenter(new getCouponDetailsPresent());
        // The delete presenter is only created here, so the dialog's confirm button depends on
        // initData having run.
        deleteUserCouponPresenter = new DeleteUserCouponPresenter(new deleteCouponPresent());
        couponDetailsPresenter.reqeust(couponId);
    }

    @Override
    protected void initListener() {
        super.initListener();
        couponDetailsTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                destoryData();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                NiceDialog.init().setLayoutId(R.layout.dialog_judge_layout).setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        // Cancel only dismisses the dialog, while confirm starts the delete and
                        // shows loading.
                        holder.setText(R.id.tv_dialog_count, "您是否确认删除");
                        holder.setOnClickListener(R.id.btn_dialog_cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        holder.setOnClickListener(R.id.btn_dialog_determine, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The delete request takes couponPivotId, while the details
                                // request took couponId.
                                deleteUserCouponPresenter.reqeust(couponPivotId);
                                showLoading();
                                dialog.dismiss();
                            }
                        });
                    }
                }).setDimAmount(0.4f).setWidth(280)
                        .setGravity(Gravity.CENTER)
                        .show(getSupportFragmentManager());
            }
        });
    }

    /**
     * 返回html格式字符串
     * @param bodyHTML  需要显示的内容
     */
    private String getHtmlData(String bodyHTML) {
        // The viewport meta turns off user scaling, and the style stretches every image to the
        // page width and removes all margins.
        String head = "<head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:100%; height:auto;}*{margin:0px;}</style>" +
                "</head>";

        // For example a rule of <p>x</p> becomes <html><head>…</head><body><p>x</p></body></html>;
        // the rule text is inserted as is.
        return "<html>" + head + "<body>" + bodyHTML + "</body></html>";
    }


    @Override
    protected void destoryData() {
        // The null checks let this run even when initData never created the presenters.
        if(couponDetailsPresenter != null){
            couponDetailsPresenter.unBind();
        }
        if(deleteUserCouponPresenter != null){
            deleteUserCouponPresenter.unBind();
        }
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon_details;
    }

    /**
     * Handles the details reply; the page is only loaded when the status code is 200 and the rule
     * is not empty, otherwise the web view stays blank.
     */
    private class getCouponDetailsPresent implements DataCall<Result<CouponDetailsBean>>{

        @Override
        public void onSuccess(Result<CouponDetailsBean> result) {
            if(result.getStatus_code() == 200){
                CouponDetailsBean detailsBean = result.getData();

                if(!JudgeUtil.isEmpty(detailsBean.getRule())){
                    WebSettings webSettings = webviewCouponDetails.getSettings();
                    // Zoom and its controls are turned off and text size is fixed at normal before
                    // loading.
                    webSettings.setSupportZoom(false);
                    webSettings.setBuiltInZoomControls(false);
                    webSettings.setDisplayZoomControls(false);
                    webSettings.setTextSize(WebSettings.TextSize.NORMAL);
                    String card = getHtmlData(detailsBean.getRule());
                    // With a null base URL and a null history URL, the string is loaded as UTF-8
                    // HTML with no page origin.
                    webviewCouponDetails.loadDataWithBaseURL(null,card,"text/html","utf-8",null);

                }

            }
            // Loading closes on every successful reply, including non-200 ones.
            closeLoading();
        }

        @Override
        public void onError(Throwable e) {
            closeLoading();
            // The error's message is shown to the user as a toast.
            ToastUtils.show(e.getMessage());
        }
    }

    /**
     * Handles the delete reply; only status 200 shows the success toast and closes the screen, and
     * any other code just closes the loading.
     */
    private class deleteCouponPresent implements DataCall<Result<List<CouponCoreBean>>>{

        @Override
        public void onSuccess(Result<List<CouponCoreBean>> result) {
            closeLoading();
            if(result.getStatus_code() == 200){
                ToastUtils.show("删除成功");
                destoryData();
            }
        }

        @Override
        public void onError(Throwable e) {
            closeLoading();
            ToastUtils.show(e.getMessage());
        }
    }
}
