/*
 * Shows a notice whose HTML body arrives in the intent extra "noticeCount". The body is wrapped in
 * a page that fits images to the screen width, and it is shown in a web view with zoom turned off.
 * The back button in the title bar closes the screen.
 */
package com.zallero.daming.activity;

import android.view.View;
import android.webkit.WebSettings;

import butterknife.BindView;

import com.zallero.daming.R;
import com.zallero.daming.base.BaseActivity;
import com.zallero.daming.view.CustomWebView;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

public class NoticeDetailsActivity extends BaseActivity {

    @BindView(R.id.notice_details_titleBar)
    TitleBar noticeDetailsTitleBar;
    @BindView(R.id.webview_notice_details)
    CustomWebView webviewNoticeDetails;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice_details;
    }

    @Override
    protected void initData() {
        super.initData();
        // The extra is used as the HTML body. If it is absent, the string "null" ends up as the
        // page body through concatenation.
        String mNoticeCount = getIntent().getStringExtra("noticeCount");
        WebSettings webSettings = webviewNoticeDetails.getSettings();
        webSettings.setSupportZoom(false);//不支持缩放
        webSettings.setBuiltInZoomControls(false);//不显示webview缩放按钮
        webSettings.setDisplayZoomControls(false);
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        webviewNoticeDetails.loadDataWithBaseURL(null, getHtmlData(mNoticeCount),
                "text/html", "utf-8", null);
    }

    @Override
    protected void initListener() {
        super.initListener();
        noticeDetailsTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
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
    /*添加自适应样式*/
    private String getHtmlData(String bodyHTML) {

        // The viewport fits the page to the device width and blocks pinch zoom. The style scales
        // images to full width with their height kept in proportion and removes default margins.
        String head = "<head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:100%; height:auto;}*{margin:0px;}</style></head>";
        return "<html>" + head + "<body>" + bodyHTML + "</body></html>";
    }


    @Override
    protected void destoryData() {
        finish();
    }
}
