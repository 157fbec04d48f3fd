/*
 * Shows one repair work order and lets the owner press for it to be handled. initData sends two
 * queries: one reads the Report row whose id is workId, including its class's name. The other
 * reads that order's ReportLog entries, oldest first. The callbacks fill the detail views and the
 * log list. onViewClicked inserts a new ReportLog entry and, on success, reruns the log query so
 * the entry appears. The three presenters are created in initData and unbound in destoryData,
 * which is also where the back button leads. Every request carries the wgToken string from the
 * shared preferences.
 */
package com.zallero.daming.activity;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zallero.daming.App;
import com.zallero.daming.R;
import com.zallero.daming.adapter.RepairRecordLogAdapter;
import com.zallero.daming.base.BaseActivity;
import com.zallero.daming.bean.PropertyFilterIdBean;
import com.zallero.daming.bean.PropertyRepairLogBean;
import com.zallero.daming.bean.PropertyRepairRecordBean;
import com.zallero.daming.bean.PropertySortTimeBean;
import com.zallero.daming.bean.Result;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.presenter.PostComplaintPresenter;
import com.zallero.daming.presenter.QueryRepairLogPresenter;
import com.zallero.daming.presenter.QueryRepairRecordPresenter;
import com.zallero.daming.view.MultiImageView;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 报修工单详情: 工单内容、联系人、图片和处理记录, 可以催单
 */
public class RepairRecordDetailsActivity extends BaseActivity {

    @BindView(R.id.work_order_details_titleBar)
    TitleBar workOrderDetailsTitleBar;
    @BindView(R.id.tv_work_order_num)
    TextView tvWorkOrderNum;
    @BindView(R.id.tv_repair_type)
    TextView tvRepairType;
    @BindView(R.id.tv_repair_describe)
    TextView tvRepairDescribe;
    @BindView(R.id.tv_repair_people)
    TextView tvRepairPeople;
    @BindView(R.id.tv_repair_people_phone)
    TextView tvRepairPeoplePhone;
    @BindView(R.id.work_order_details)
    LinearLayout workOrderDetails;
    @BindView(R.id.work_order_state)
    LinearLayout workOrderState;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.ll_repair_phone_layout)
    LinearLayout llRepairPhoneLayout;
    @BindView(R.id.ll_repair_people_layout)
    LinearLayout llRepairPeopleLayout;
    @BindView(R.id.rv_repair_log)
    RecyclerView rvRepairLog;
    @BindView(R.id.multiimageview_repair_details)
    MultiImageView multiimageviewRepairDetails;

    /**
     * Assigned in initData. initApi, initLogApi and onViewClicked all read it for the token.
     */
    private SharedPreferences share;
    private RepairRecordLogAdapter repairRecordLogAdapter;
    private QueryRepairRecordPresenter queryRepairRecordPresenter;
    private QueryRepairLogPresenter queryRepairLogPresenter;
    private PostComplaintPresenter urgePresenter;
    /**
     * Taken from the "RepairWorkId" intent extra; getStringExtra gives null when the extra is
     * absent, and that value goes into both filters as is.
     */
    private String workId;
    /**
     * These are the plain columns of the Report query. initApi appends a nested selection to a
     * copy of them, so the array itself never changes.
     */
    private String[] mRecord = {"reportContent", "reportStatus", "creatorName", "creatorPhone", "reportImage", "createTime"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_repair_record_details;
    }

    @Override
    protected void initView() {
        super.initView();
        // The log callback writes into this adapter, so it has to exist before the log query's
        // response arrives.
        repairRecordLogAdapter = new RepairRecordLogAdapter(this);
        rvRepairLog.setLayoutManager(new LinearLayoutManager(this));
        rvRepairLog.setAdapter(repairRecordLogAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        share = App.getShare();
        workId = getIntent().getStringExtra("RepairWorkId");
        queryRepairRecordPresenter = new QueryRepairRecordPresenter(new repairRecordPresent());
        queryRepairLogPresenter = new QueryRepairLogPresenter(new repairLogPresent());
        urgePresenter = new PostComplaintPresenter(new urgePresent());
        initApi();
        initLogApi();
    }

    //工单详情, 报修分类取名称
    private void initApi() {
        PropertyFilterIdBean filter = new PropertyFilterIdBean();
        filter.setId(new PropertyFilterIdBean.Databean(workId));
        // The columns are copied into an ArrayList because the list from Arrays.asList is
        // fixed-size, and the add below would throw on it.
        List<Object> columns = new ArrayList<>(Arrays.asList(mRecord));
        Map<String, Object> reportClass = new HashMap<>();
        // This nested entry asks for only the name of the linked reportClass, which is what
        // onSuccess reads through getReportClass().getName().
        reportClass.put("reportClass", new String[]{"name"});
        columns.add(reportClass);
        Map<String, Object> map = new HashMap<>();
        map.put("columns", columns);
        map.put("filter", filter);
        map.put("table", "Report");
        // If no token is stored, an empty string is sent instead.
        map.put("token", share.getString("wgToken", ""));
        queryRepairRecordPresenter.reqeust(map);
    }

    //处理记录, 按时间先后
    private void initLogApi() {
        // The filter becomes {report: {eq: workId}}, which limits the log to this work order.
        Map<String, Object> report = new HashMap<>();
        report.put("eq", workId);
        Map<String, Object> filter = new HashMap<>();
        filter.put("report", report);
        PropertySortTimeBean sortTime = new PropertySortTimeBean();
        // Ascending time puts the oldest entry first, so an entry added by onViewClicked shows at
        // the end after the refresh.
        sortTime.setCreateTime("asc");
        Map<String, Object> map = new HashMap<>();
        // These three columns are all the log query asks for.
        map.put("columns", new String[]{"handler", "handleContent", "createTime"});
        map.put("filter", filter);
        map.put("order", sortTime);
        map.put("table", "ReportLog");
        map.put("token", share.getString("wgToken", ""));
        queryRepairLogPresenter.reqeust(map);
    }

    @Override
    protected void initListener() {
        super.initListener();
        workOrderDetailsTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // The back button goes through destoryData so that the presenters are unbound
                // before the activity finishes.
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

    //催单: 记一条业主的催单记录
    public void onViewClicked(View view) {
        // The entry links the order id to the customer stored as memberId, with the fixed
        // handleContent text. It is wrapped in a one-element list under "data".
        Map<String, Object> urge = new HashMap<>();
        urge.put("report", workId);
        urge.put("customer", share.getString("memberId", ""));
        urge.put("handleContent", "催单");
        List<Map<String, Object>> list = new ArrayList<>();
        list.add(urge);
        Map<String, Object> map = new HashMap<>();
        map.put("data", list);
        map.put("table", "ReportLog");
        map.put("token", share.getString("wgToken", ""));
        urgePresenter.reqeust(map);
    }

    @Override
    protected void destoryData() {
        // Each presenter is null-checked before it is unbound.
        if (queryRepairRecordPresenter != null) {
            queryRepairRecordPresenter.unBind();
        }
        if (queryRepairLogPresenter != null) {
            queryRepairLogPresenter.unBind();
        }
        if (urgePresenter != null) {
            urgePresenter.unBind();
        }
        finish();
    }

    private class repairRecordPresent implements DataCall<Result<PropertyRepairRecordBean>> {
        @Override
        public void onSuccess(Result<PropertyRepairRecordBean> data) {
            // Both a "success" type and a non-empty list are required; only the first row is
            // shown, since the filter selects a single id.
            if ("success".equals(data.getType()) && !data.getData().getList().isEmpty()) {
                PropertyRepairRecordBean.ListBean bean = data.getData().getList().get(0);
                tvWorkOrderNum.setText(bean.getId());
                // A missing reportClass leaves tvRepairType with whatever text it already had.
                if (bean.getReportClass() != null) {
                    tvRepairType.setText(bean.getReportClass().getName());
                }
                tvRepairDescribe.setText(bean.getReportContent());
                tvRepairPeople.setText(bean.getCreatorName());
                tvRepairPeoplePhone.setText(bean.getCreatorPhone());
                // reportImage holds comma-separated paths: "a.jpg,b.jpg" splits into two images. A
                // null or empty value hides the image grid.
                if (TextUtils.isEmpty(bean.getReportImage())) {
                    multiimageviewRepairDetails.setVisibility(View.GONE);
                } else {
                    multiimageviewRepairDetails.setList(Arrays.asList(bean.getReportImage().split(",")));
                }
            } else {
                ToastUtils.show("没有数据!");
            }
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.show(e.getMessage());
        }
    }

    private class repairLogPresent implements DataCall<Result<PropertyRepairLogBean>> {
        @Override
        public void onSuccess(Result<PropertyRepairLogBean> data) {
            // The list is cleared before refilling, so the refresh after an urge does not
            // duplicate older entries.
            if ("success".equals(data.getType())) {
                repairRecordLogAdapter.clearList();
                repairRecordLogAdapter.addAll(data.getData().getList());
                repairRecordLogAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.show(e.getMessage());
        }
    }

    private class urgePresent implements DataCall<Result> {
        @Override
        public void onSuccess(Result data) {
            if ("success".equals(data.getType())) {
                ToastUtils.show("催单成功");
                // Reruns the log query so the newly inserted entry appears in the list.
                initLogApi();
            } else {
                ToastUtils.show(data.getMessage());
            }
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.show(e.getMessage());
        }
    }
}
