/*
 * Shows one activity handed over by the launching Intent and lets the user go on to sign up for
 * it. initView reads the extras (activity id, HTML detail, an isMy flag and a serialized list
 * item) and configures the WebView. initData then renders the detail HTML and fills the time, end
 * time and place labels from that list item. The sign-up button opens MoveAboutSignUpActivity with
 * the same id; it is disabled once the due time has passed and hidden when isMy is true.
 * destoryData releases the presenter and the WebView before finishing.
 */
package com.zallero.daming.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zallero.daming.App;
import com.zallero.daming.R;
import com.zallero.daming.base.BaseActivity;
import com.zallero.daming.bean.MoveAboutDetailsBean;
import com.zallero.daming.bean.MoveAboutListBean;
import com.zallero.daming.bean.Result;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.presenter.QueryActivityDetailsPresenter;
import com.zallero.daming.util.DateUtils;
import com.zallero.daming.util.WebViewUtils;
import com.zallero.daming.view.CustomWebView;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class MoveAboutDetailsActivity extends BaseActivity {

    @BindView(R.id.move_about_details_titleBar)
    TitleBar moveAboutDetailsTitleBar;
    @BindView(R.id.webview)
    CustomWebView webDetail;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_endtime)
    TextView tvEndtime;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_move_about_sign_up)
    TextView tvMoveAboutSignUp;

    private String activityId;
    private String detail;
    private SharedPreferences share;

    private QueryActivityDetailsPresenter queryActivityDetailsPresenter;
    /**
     * True hides the sign-up button in initData, whatever the due time.
     */
    private boolean isMy;
    /**
     * List item from the previous screen; its time, dueTime and place strings fill the labels.
     */
    private MoveAboutListBean.ListBean dataBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_move_about_details;
    }

    @Override
    protected void initView() {
        super.initView();
        activityId = getIntent().getStringExtra("moveAboutId");
        detail = getIntent().getStringExtra("detail");
        isMy = getIntent().getBooleanExtra("isMy", false);
        // initData calls dataBean.getTime() without a null check, so the caller must put a
        // serializable ListBean under "dataBean".
        dataBean = (MoveAboutListBean.ListBean) getIntent().getSerializableExtra("dataBean");
        initWebView();
    }

    @Override
    protected void initData() {
        super.initData();
        share = App.getShare();
        activityId = getIntent().getStringExtra("moveAboutId");
        detail = getIntent().getStringExtra("detail");

        queryActivityDetailsPresenter = new QueryActivityDetailsPresenter(new activityDetailsPresent());
        // loadDataWithBaseURL with a null base URL renders the string directly as UTF-8 HTML, with
        // no base for relative links to resolve against.
        String html = WebViewUtils.initHtml(detail);
        webDetail.loadDataWithBaseURL(null, html,
                "text/html", "utf-8", null);

        // Time strings are numeric timestamps parsed with Long.parseLong; an empty string skips
        // the label, while non-numeric text would throw NumberFormatException.
        if (!TextUtils.isEmpty(dataBean.getTime())) {
            String time = DateUtils.timeStamp2Date(Long.parseLong(dataBean.getTime()), "yyyy-MM-dd HH:mm");
            tvTime.setText(time);
        }
        if (!TextUtils.isEmpty(dataBean.getDueTime())) {
            long endTime = Long.parseLong(dataBean.getDueTime());
            String dateEnd = DateUtils.timeStamp2Date(endTime, "yyyy-MM-dd HH:mm");
            tvEndtime.setText(dateEnd);
            // dueTime is compared with System.currentTimeMillis(), so it is in milliseconds: a
            // dueTime of 1000 is long past, so the button shows the closed text and stops taking
            // clicks. A due time equal to now still counts as open.
            if (System.currentTimeMillis() > endTime) {
                tvMoveAboutSignUp.setText("报名已结束");
                tvMoveAboutSignUp.setEnabled(false);
            }
        }
        tvAddress.setText(dataBean.getPlace());

        // This runs after the deadline check, so the button stays hidden for the user's own
        // activity whether registration is open or closed.
        if (isMy) {
            tvMoveAboutSignUp.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        moveAboutDetailsTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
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

    /**
     * Builds a query for the Activity table asking for the name column, with the stored wgToken,
     * and sends it through the details presenter; the reply arrives in activityDetailsPresent. It
     * relies on share and the presenter created in initData.
     */
    private void initApi() {
        String memberId = share.getString("memberId", "");
        Map<String, Object> map = new HashMap<>();
        map.put("eq", activityId);
        Map<String, Object> parmMap = new HashMap<>();
        parmMap.put("activity", map);

        HashMap<String, Object> pageNumMap = new HashMap<>();
        String columns[] = {"name"};
        pageNumMap.put("columns", columns);
        pageNumMap.put("table", "Activity");
        pageNumMap.put("token", share.getString("wgToken", ""));
        queryActivityDetailsPresenter.reqeust(pageNumMap);
    }

    @Override
    protected void destoryData() {
        if (queryActivityDetailsPresenter != null)
            queryActivityDetailsPresenter.unBind();

        // JavaScript is switched off and the cache cleared before destroy(); after destroy() the
        // WebView can no longer be used, so nothing may touch webDetail afterwards.
        webDetail.getSettings().setJavaScriptEnabled(false);
        webDetail.clearCache(true);
        webDetail.removeAllViews();
        webDetail.destroy();
        finish();
    }

    /**
     * Only the activity id is forwarded; the sign-up screen loads the user's rooms itself.
     */
    @OnClick({R.id.tv_move_about_sign_up})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_move_about_sign_up) {
            Intent intent = new Intent(MoveAboutDetailsActivity.this, MoveAboutSignUpActivity.class);
            intent.putExtra("moveAboutId", activityId);
            startActivity(intent);
        }
    }

    private class activityDetailsPresent implements DataCall<Result<MoveAboutDetailsBean>> {

        @Override
        public void onSuccess(Result<MoveAboutDetailsBean> data) {
            if (data.getType().equals("success")) {
                String html = data.getData().getActInfo();
            } else {
                ToastUtils.show("暂无详情!");
            }
            // The loading indicator is closed on both branches, and also in onError.
            closeLoading();
        }

        @Override
        public void onError(Throwable error) {
            closeLoading();
        }
    }

    /**
     * JavaScript and DOM storage are on for the rendered HTML. A wide viewport plus overview mode
     * scales the page to the screen width, and pinch zoom stays on with the zoom buttons hidden.
     * LOAD_NO_CACHE fetches resources from the network.
     */
    private void initWebView() {
        WebSettings settings = webDetail.getSettings();
        settings.setJavaScriptEnabled(true);
        // 支持缩放
        settings.setBuiltInZoomControls(true);
        // 去掉缩放控件
        settings.setDisplayZoomControls(false);
        settings.setDomStorageEnabled(true);
        // 自适应
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBlockNetworkImage(false);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webDetail.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
    }
}
