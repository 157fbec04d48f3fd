/*
 * Lists property complaints for the current region and member, filtered by the type argument, and
 * opens a detail screen when one is tapped. onLazyLoad builds a parameter map from shared
 * preferences and hands it to the query presenter. The map holds the columns, filter, table, sort
 * order and token. getComplaintListPresent appends the returned rows, so a pull-refresh clears the
 * adapter before each request. initData creates the preferences, presenter and adapter that the
 * other methods use.
 */
package com.zallero.daming.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.zallero.daming.App;
import com.zallero.daming.R;
import com.zallero.daming.activity.ComplaintDetailsActivity;
import com.zallero.daming.adapter.ComplaintListAdapter;
import com.zallero.daming.base.BaseLazyFragment;
import com.zallero.daming.bean.PropertyFilterComplaintBean;
import com.zallero.daming.bean.PropertyFilterRegionIdBean;
import com.zallero.daming.bean.PropertyNoticeBean;
import com.zallero.daming.bean.PropertySortTimeBean;
import com.zallero.daming.bean.Result;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.presenter.QueryComplaintListPresenter;
import com.hjq.toast.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.HashMap;

public class ComplaintFragment extends BaseLazyFragment {
    @BindView(R.id.xrv_frag_complaint)
    XRecyclerView xrv_frag_complaint;

    private ComplaintListAdapter complaintListAdapter;
    private QueryComplaintListPresenter queryComplaintListPresenter;

    /**
     * Sent as the columns entry of every query.
     */
    private String[] mComplaint = {"phone", "content", "regionId", "createTime", "memberId"};
    private SharedPreferences share;
    /**
     * A value of 0, 1 or 2 selects the filter in onLazyLoad; any other value sends the query with
     * no filter entry.
     */
    private int type;

    @Override
    protected void initData() {
        super.initData();
        share = App.getShare();

        Bundle arguments = getArguments();
        if (arguments != null) {
            // The type arrives as a string, as newInstance stores it, and stays 0 when there are
            // no arguments. A non-numeric value would make Integer.valueOf throw
            // NumberFormatException.
            type = Integer.valueOf(arguments.getString("type"));
        }


        queryComplaintListPresenter = new QueryComplaintListPresenter(new getComplaintListPresent());
        xrv_frag_complaint.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        complaintListAdapter = new ComplaintListAdapter(getActivity());
        xrv_frag_complaint.setAdapter(complaintListAdapter);
        xrv_frag_complaint.setPullRefreshEnabled(true);
        xrv_frag_complaint.setLoadingMoreEnabled(false);
        xrv_frag_complaint.refresh();
    }

    @Override
    public void onLazyLoad() {
        // Missing preferences fall back to empty strings, which are still sent as the region and
        // member filter values.
        String regionId = share.getString("regionId", "");
        String memberId = share.getString("memberId", "");
        HashMap<String, Object> params = new HashMap<>();
        params.put("columns", mComplaint);

        PropertyFilterComplaintBean complaintFilter = new PropertyFilterComplaintBean();
        PropertyFilterRegionIdBean regionFilter = new PropertyFilterRegionIdBean();
        PropertySortTimeBean sortTime = new PropertySortTimeBean();
        //按创建时间倒序
        sortTime.setCreateTime("desc");

        //0为全部投诉
        if (type == 0) {
            // Type 0 uses the region filter bean, which carries only region and member, so no
            // status is sent.
            regionFilter.setRegionId(new PropertyFilterRegionIdBean.Databean(regionId));
            regionFilter.setMemberId(new PropertyFilterRegionIdBean.DatabeanY(memberId));
            params.put("filter", regionFilter);
        } else if (type == 1) {
            // Types 1 and 2 share one filter bean and differ only in the status string: type 1
            // asks for unprocessed and type 2 for processed.
            complaintFilter.setStatus(new PropertyFilterComplaintBean.Databean("unprocessed"));
            complaintFilter.setRegionId(new PropertyFilterComplaintBean.DatabeanX(regionId));
            complaintFilter.setMemberId(new PropertyFilterComplaintBean.DatabeanY(memberId));
            params.put("filter", complaintFilter);

        } else if (type == 2) {
            complaintFilter.setStatus(new PropertyFilterComplaintBean.Databean("processed"));
            complaintFilter.setRegionId(new PropertyFilterComplaintBean.DatabeanX(regionId));
            complaintFilter.setMemberId(new PropertyFilterComplaintBean.DatabeanY(memberId));
            params.put("filter", complaintFilter);

        }

        //表名称
        params.put("table", "Suggest");
        // The order entry carries the createTime sort built earlier.
        params.put("order", sortTime);

        //token
        params.put("token", share.getString("wgToken", ""));
        // The token is read from the wgToken preference on each call, so a changed token applies
        // to the next load.
        queryComplaintListPresenter.reqeust(params);
    }

    @Override
    protected void setInitListener() {
        super.setInitListener();
        complaintListAdapter.setOnItemClickListener(new ComplaintListAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(String complaintId, String phone, String content) {
                Intent intent = new Intent(getActivity(), ComplaintDetailsActivity.class);
                intent.putExtra("complaintId", complaintId);
                startActivity(intent);
            }
        });
        xrv_frag_complaint.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                if (queryComplaintListPresenter.isRunning()) {
                    xrv_frag_complaint.refreshComplete();
                    return;
                }
                // The list is cleared here rather than in the response handler, because success
                // appends.
                complaintListAdapter.clearList();
                onLazyLoad();
            }

            @Override
            public void onLoadMore() {

            }
        });


    }

    /**
     * Stores the type as a string, which initData parses back; for example, newInstance(2) stores
     * "2", which becomes type 2 and the processed filter.
     */
    public static ComplaintFragment newInstance(int  type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", String.valueOf(type));
        ComplaintFragment fragment = new ComplaintFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public int getType() {
        return type;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void unDestroyView() {
        super.unDestroyView();
        queryComplaintListPresenter.unBind();
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_complaint;
    }

    private class getComplaintListPresent implements DataCall<Result<PropertyNoticeBean>> {
        @Override
        public void onSuccess(Result<PropertyNoticeBean> result) {
            // Success is judged by the type field equalling success rather than by a status code,
            // and getData().getList() supplies the rows.
            if (result.getType().equals("success")) {
                complaintListAdapter.addAll(result.getData().getList());
                complaintListAdapter.notifyDataSetChanged();
            } else {
                ToastUtils.show("失败!");
            }
            // Both indicators stop on success and on failure alike, and no loading dialog is
            // involved here.
            xrv_frag_complaint.refreshComplete();
            xrv_frag_complaint.loadMoreComplete();

        }

        @Override
        public void onError(Throwable e) {
            // Errors are logged under the dev tag as well as shown.
            Log.d("dev", "onError: "+e.getMessage());
            ToastUtils.show(e.getMessage());
            xrv_frag_complaint.refreshComplete();
            xrv_frag_complaint.loadMoreComplete();
        }
    }
}
