/*
 * Shows the member's paid receipts in a pull-to-refresh list. initView reads regionId and memberId
 * from the shared preferences and sets up the list, and initData creates the presenter and sends
 * the first request. initApi builds the query map and hands it to the presenter. A pull-down
 * clears the adapter and calls initApi again. PayRecordPresent receives each response: it fills
 * the adapter or shows the server message, then always stops the refresh header and the loading
 * view.
 */
package com.zallero.daming.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.zallero.daming.App;
import com.zallero.daming.R;
import com.zallero.daming.adapter.PayRecordAdapter;
import com.zallero.daming.base.BaseActivity;
import com.zallero.daming.bean.PayRecordBean;
import com.zallero.daming.bean.Result;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.presenter.PayRecordPresenter;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
  * 功能：缴费记录列表页
  */
public class PayRecordActivity extends BaseActivity {

    @BindView(R.id.pay_record_titleBar)
    TitleBar pay_record_titleBar;
    @BindView(R.id.xrv_park_notice_page)
    XRecyclerView xrvParkNoticePage;

    /**
     * Created in initData. initApi and onRefresh both use it, so they need initData to have run
     * first.
     */
    private PayRecordPresenter payRecordPresenter;
    private PayRecordAdapter payRecordAdapter;
    private SharedPreferences share;
    private String memberIds;
    private String regionId;


    @Override
    protected void initView() {
        super.initView();
        share = App.getShare();
        pay_record_titleBar.setRightColor(ContextCompat.getColor(this, R.color.blue));
        // Both ids default to an empty string when absent. They are read once here, so a later
        // change in the preferences only takes effect when the screen is created again.
        regionId = share.getString("regionId", "");
        memberIds = share.getString("memberId", "");
        payRecordAdapter = new PayRecordAdapter(this);
        xrvParkNoticePage.setLayoutManager(new LinearLayoutManager(this));
        xrvParkNoticePage.setAdapter(payRecordAdapter);
        // Only pull-to-refresh is on: every refresh reloads the whole list in one request, with no
        // page number.
        xrvParkNoticePage.setLoadingMoreEnabled(false);
        xrvParkNoticePage.setPullRefreshEnabled(true);
        xrvParkNoticePage.refresh();
    }

    @Override
    protected void initData() {
        super.initData();
        showLoading();
        payRecordPresenter = new PayRecordPresenter(new PayRecordPresent());
        initApi();
    }

    private void initApi() {
        List<Object> columns = new ArrayList<>();
        columns.add("startDate");                  // 费用起始日期
        columns.add("chargeAmount");               // 收费金额
        columns.add("endDate");                    // 费用截止日期
        columns.add("lateFee");                    // 滞纳金
        columns.add("paidAmount");                 // 实收金额
        columns.add("memberId");                   // 客户编号
        columns.add("regionId");
        columns.add("billStatus");                 // 对账状态
        columns.add("estateId");                   // 物业公司
        columns.add("chargeType");                 // 收费类型
        columns.add("receiveAmount");              // 应收金额
        columns.add("paymentDate");                // 支付日期
        columns.add("paidPoint");
        columns.add("chargeAmount");               // 收费金额
        columns.add("freeAmount");                 // 减免金额
        columns.add("offsetDeposit");              // 转用保证金
        columns.add("paidTime");                   // 实收时间
        // A related table's columns are nested as a one-entry map from the table name to its own
        // column list, here chargeStandard -> [name].
        Map<String, Object> chargeStandard = new HashMap<>();
        List<Object> chargeStandardColums = new ArrayList<>();
        chargeStandardColums.add("name");
        chargeStandard.put("chargeStandard", chargeStandardColums);
        columns.add(chargeStandard);


        // Each filter field maps to an operator map such as {"eq": value}. These three ask for
        // customerId equal to memberIds, regionId_ equal to regionId, and receiptStatus equal to
        // "paid".
        Map<String, Object> filterMap = new HashMap<>();
        Map<String, Object> uIdMap = new HashMap<>();
        uIdMap.put("eq", memberIds);
        filterMap.put("customerId", uIdMap);
        Map<String, Object> regionIdMap = new HashMap<>();
        regionIdMap.put("eq", regionId);
        filterMap.put("regionId_", regionIdMap);
        Map<String, Object> receiptStatusMap = new HashMap<>();
        receiptStatusMap.put("eq", "paid");
        filterMap.put("receiptStatus", receiptStatusMap);

        Map<String, Object> orderBy = new HashMap<>();
        orderBy.put("createTime", "desc");

        HashMap<String, Object> params = new HashMap<>();

        String[] arr = {"customerId", "generateDate", "remarks", "chargeType", "receiveAmount", "startDate",
                "endDate", "paymentDate", "payType", "paidAmount"};


        // The server gets the column names from arr, the table "Receipt", and the wgToken from the
        // preferences, which falls back to an empty string.
        params.put("columns", arr);
        params.put("filter", filterMap);
        params.put("table", "Receipt");
        params.put("token", share.getString("wgToken", ""));

        // The result arrives later on PayRecordPresent, not as a return value.
        payRecordPresenter.reqeust(params);
    }

    @Override
    protected void initListener() {
        super.initListener();
        pay_record_titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // The back arrow goes through destoryData, so the presenter is unbound before the
                // screen finishes.
                destoryData();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                // Opens PayRecord2019Activity on top of this screen; this list stays on the back
                // stack.
                startActivity(new Intent(PayRecordActivity.this, PayRecord2019Activity.class));
            }
        });

        xrvParkNoticePage.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // While a request is still running, only the refresh header is stopped, so two
                // responses can't both write to the list.
                if (payRecordPresenter.isRunning()) {
                    xrvParkNoticePage.refreshComplete();
                    return;
                }
                // The adapter is emptied before the reload. If the reload fails, the list stays
                // empty.
                payRecordAdapter.clearList();
                initApi();
            }

            @Override
            public void onLoadMore() {

            }
        });
    }


    @Override
    protected void destoryData() {
        payRecordPresenter.unBind();
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_record;
    }

    /**
     * Serves both the first load and every refresh, so each path ends with the same cleanup.
     */
    private class PayRecordPresent implements DataCall<Result<PayRecordBean>> {

        @Override
        public void onSuccess(Result<PayRecordBean> data) {
            // A type other than "success" shows the server's message. A success with null data or
            // a null list leaves the adapter as it was.
            if(data.getType().equals("success")){
                if (data.getData() != null && data.getData().getList() != null) {
                    payRecordAdapter.setDataList(data.getData().getList());
                }
            }else{
                ToastUtils.show(data.getMessage());
            }

            // Runs on both branches, so the refresh header and the loading view never stay up
            // after a response.
            xrvParkNoticePage.refreshComplete();
            closeLoading();
        }

        @Override
        public void onError(Throwable throwable) {
            // On failure only the error message is shown; the adapter keeps whatever it held
            // before.
            ToastUtils.show(throwable.getMessage());
            xrvParkNoticePage.refreshComplete();
            closeLoading();
        }
    }
}
