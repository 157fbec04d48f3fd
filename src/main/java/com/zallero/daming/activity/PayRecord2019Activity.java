/*
 * Shows payment records fetched for the phone number stored in the app's shared preferences, with
 * pull-to-refresh and no paging. initData shows the loading indicator and starts the first
 * request, and each refresh clears the adapter and asks again unless a request is still running.
 * PayRecordPresent fills the adapter or shows an empty-data toast, and every reply, successful or
 * not, ends the refresh and hides the loading indicator.
 */
package com.zallero.daming.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.zallero.daming.App;
import com.zallero.daming.R;
import com.zallero.daming.adapter.PayRecord2019Adapter;
import com.zallero.daming.base.BaseActivity;
import com.zallero.daming.bean.PayRecord2019Bean;
import com.zallero.daming.bean.Result;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.presenter.PayRecord2019Presenter;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

/**
 * 19年缴费记录
 */
public class PayRecord2019Activity extends BaseActivity {
    @BindView(R.id.pay_record_titleBar)
    TitleBar pay_record_titleBar;
    @BindView(R.id.xrv_park_notice_page)
    XRecyclerView xrvParkNoticePage;

    private PayRecord2019Adapter payRecord2019Adapter;
    private PayRecord2019Presenter payRecord2019Presenter;
    private String phone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_record;
    }

    @Override
    protected void initView() {
        super.initView();
        pay_record_titleBar.setTitle("19年缴费记录");
        payRecord2019Adapter = new PayRecord2019Adapter(this);
        xrvParkNoticePage.setLayoutManager(new LinearLayoutManager(this));
        xrvParkNoticePage.setAdapter(payRecord2019Adapter);
        // Paging is off: the request takes only the phone number, so all records arrive in one
        // reply.
        xrvParkNoticePage.setLoadingMoreEnabled(false);
        xrvParkNoticePage.setPullRefreshEnabled(true);
        xrvParkNoticePage.refresh();
    }

    @Override
    protected void initData() {
        super.initData();
        showLoading();
        // Falls back to an empty string when no phone is saved, and the request is still sent with
        // it.
        phone = App.getShare().getString("phone", "");
        payRecord2019Presenter = new PayRecord2019Presenter(new PayRecordPresent());
        initApi();
    }

    private void initApi() {
        payRecord2019Presenter.reqeust(phone);
    }

    @Override
    protected void destoryData() {
        payRecord2019Presenter.unBind();
        finish();
    }

    @Override
    protected void initListener() {
        super.initListener();
        pay_record_titleBar.setOnTitleBarListener(new OnTitleBarListener() {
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
        xrvParkNoticePage.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh while a request is in flight ends at once, rather than clearing the
                // list and sending a second request.
                if (payRecord2019Presenter.isRunning()) {
                    xrvParkNoticePage.refreshComplete();
                    return;
                }
                payRecord2019Adapter.clearData();
                initApi();
            }

            @Override
            public void onLoadMore() {
            }
        });
    }

    private class PayRecordPresent implements DataCall<Result<List<PayRecord2019Bean>>> {


        @Override
        public void onSuccess(Result<List<PayRecord2019Bean>> listResult) {
            // A null or empty list leaves the adapter as it is, already cleared after a refresh,
            // and shows a toast.
            if (listResult.getData() != null && !listResult.getData().isEmpty()) {

                payRecord2019Adapter.setDataList(listResult.getData());
            } else {
                ToastUtils.show("暂无数据");
            }
            // Both branches end the pull-to-refresh state and hide the loading indicator shown in
            // initData.
            xrvParkNoticePage.refreshComplete();

            closeLoading();

        }

        @Override
        public void onError(Throwable throwable) {
            ToastUtils.show(throwable.getMessage());
            xrvParkNoticePage.refreshComplete();
            closeLoading();
        }
    }
}
