/*
 * Lists the polls for the user's region and opens one for voting when tapped. initData sets up the
 * pull-to-refresh list and adapter, then sends one query through the presenter. The inner callback
 * appends the returned items and always ends the refresh header and loading indicator.
 * Pull-to-refresh empties the adapter and sends the same query again, unless a request is still
 * running. The title bar's left button unbinds the presenter and closes the screen.
 */
package com.zallero.daming.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.zallero.daming.App;
import com.zallero.daming.R;
import com.zallero.daming.adapter.InvestigationListAdapter;
import com.zallero.daming.base.BaseActivity;
import com.zallero.daming.bean.InvestigationBean;
import com.zallero.daming.bean.InvestigationSerializableBean;
import com.zallero.daming.bean.PropertySortTimeBean;
import com.zallero.daming.bean.Result;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.presenter.InvestigationPresenter;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 调查问卷
 */
public class InvestigationActivity extends BaseActivity {
    @BindView(R.id.investigation_titleBar)
    TitleBar investigationTitleBar;
    @BindView(R.id.xrv_investigation_list)
    XRecyclerView xrvInvestigationList;
    private InvestigationListAdapter investigationListAdapter;
    private InvestigationPresenter investigationPresenter;
    private SharedPreferences share;
    /**
     * Column names sent as "columns", so the server returns only these fields of each poll row.
     */
    private String[] mComplaint={"title","content","titlePic","startTime","regionId","endTime","releaseStatus"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_investigation;
    }

    @Override
    protected void initData() {
        super.initData();
        showLoading();
        share = App.getShare();
        investigationPresenter = new InvestigationPresenter(new getInvestigationPresent());
        xrvInvestigationList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        investigationListAdapter = new InvestigationListAdapter(this);
        xrvInvestigationList.setAdapter(investigationListAdapter);
        // Load-more is switched off, so new data only arrives through the first request and
        // pull-to-refresh.
        xrvInvestigationList.setLoadingMoreEnabled(false);
        xrvInvestigationList.refresh();
        initApi();
    }

    @Override
    protected void initListener() {
        super.initListener();
        investigationTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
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
        xrvInvestigationList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // If a request is still in flight, only the header is stopped, so a second request
                // is not sent and the list is not cleared under a running load.
                if (investigationPresenter.isRunning()) {
                    xrvInvestigationList.refreshComplete();
                    return;
                }
                // The adapter must be emptied first because onSuccess appends with addAll; without
                // this a refresh would duplicate every poll.
                investigationListAdapter.clearList();
                investigationListAdapter.notifyDataSetChanged();
                initApi();
                showLoading();
            }

            @Override
            public void onLoadMore() {
                if (investigationPresenter.isRunning()) {
                    xrvInvestigationList.loadMoreComplete();
                }
            }
        });
        investigationListAdapter.setOnItemClickListener(new InvestigationListAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(List<InvestigationSerializableBean> datas, String votesTitle, String votesId) {
                Intent intent = new Intent(InvestigationActivity.this, InvestigationVolumeActivity.class);
                intent.putExtra("votesTitle", votesTitle);
                intent.putExtra("votesId", votesId);
                startActivity(intent);
            }
        });
    }


    /**
     * Builds the poll query: table "Poll", the columns above, newest createTime first,
     * releaseStatus equal to "yes" and regionId matched with "like" against the stored region,
     * plus the stored token. With a stored regionId of "12" the filter is
     * {releaseStatus:{eq:"yes"}, regionId:{like:"12"}}. A missing key is read as an empty string.
     */
    private void initApi() {
        String regionId = share.getString("regionId", "");
        String memberId = share.getString("memberId", "");
        PropertySortTimeBean timeBean = new PropertySortTimeBean();
        timeBean.setCreateTime("desc");
        HashMap<String, Object> requestDataMap = new HashMap<>();
        Map<String,String> eqMap=new HashMap<>();
        eqMap.put("eq","yes");
        Map<String,String> likeMap=new HashMap<>();
        likeMap.put("like",regionId);
        Map<String,Map<String,String>> statusMap=new HashMap<>();
        statusMap.put("releaseStatus",eqMap);
        statusMap.put("regionId",likeMap);
        requestDataMap.put("order",timeBean);
        requestDataMap.put("filter",statusMap);
        requestDataMap.put("table","Poll");
        requestDataMap.put("columns", mComplaint);
        requestDataMap.put("token", share.getString("wgToken", ""));
        investigationPresenter.reqeust(requestDataMap);
    }

    /**
     * Reached from the title bar's left button; the presenter is unbound before the activity
     * finishes.
     */
    @Override
    protected void destoryData() {
        investigationPresenter.unBind();
        finish();
    }

    private class getInvestigationPresent implements DataCall<Result<InvestigationBean>> {
        @Override
        public void onSuccess(Result<InvestigationBean> data) {
            // Items are added only when the type is "success" and the list has at least one entry;
            // an empty result leaves the list as it was.
            if (data.getType().equals("success")&&data.getData().getList().size()>0) {
                investigationListAdapter.addAll(data.getData().getList());
                investigationListAdapter.notifyDataSetChanged();
            }
            xrvInvestigationList.refreshComplete();
            closeLoading();
        }

        @Override
        public void onError(Throwable throwable) {
            xrvInvestigationList.refreshComplete();
            closeLoading();
            // Every error shows the same "no answer sheets" toast, whatever the cause.
            ToastUtils.show("没有答卷~");
        }
    }

}
