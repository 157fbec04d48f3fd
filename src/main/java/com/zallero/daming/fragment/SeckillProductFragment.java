/*
 * Shows a pull-to-refresh list of report records from the table "ReportList", limited to the
 * region and member ids stored in shared preferences. An int tab index from newInstance selects
 * the status filter. initData sets up the list, adapter and presenter and starts the refreshing
 * state. Each refresh clears the adapter and calls onLazyLoad, which builds the query map and
 * sends it through the presenter. The inner DataCall fills the adapter and always ends the
 * spinner. Tapping a row opens the repair details screen with that row's work id.
 */
package com.zallero.daming.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.zallero.daming.App;
import com.zallero.daming.R;
import com.zallero.daming.activity.RepairRecordDetailsActivity;
import com.zallero.daming.adapter.RepairRecordAdapter;
import com.zallero.daming.base.BaseLazyFragment;
import com.zallero.daming.bean.PropertyFilterComplaintBean;
import com.zallero.daming.bean.PropertyFilterRegionIdBean;
import com.zallero.daming.bean.PropertySortTimeBean;
import com.zallero.daming.bean.RepairRecordBean;
import com.zallero.daming.bean.Result;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.presenter.RepairRecordPresenter;
import com.hjq.toast.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.HashMap;
import java.util.Map;

public class SeckillProductFragment extends BaseLazyFragment {
    @BindView(R.id.xrv_frag_repair_record)
    XRecyclerView xrvFragRepairRecord;
    private RepairRecordAdapter repairRecordAdapter;
    private RepairRecordPresenter repairRecordPresenter;
    private SharedPreferences share;
    /**
     * Columns requested for each record. They are sent as the "columns" value of the query.
     */
    private String[] mRecord={"content","createTime","status","contact","phone","reportClassSub","reportType","reportClassMain","image"};
    /**
     * Tab index 0 to 3, parsed from the arguments. 0 filters only by region and member, and 1 to 3
     * also add a status.
     */
    private int type = 0;

    @Override
    protected int getContentView() {
        return R.layout.fragment_seckill_product;
    }

    @Override
    protected void initData() {
        super.initData();
        share = App.getShare();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // newInstance writes the index with String.valueOf, so it round-trips here, for
            // example 2 becomes "2" and then 2.
            type = Integer.valueOf(bundle.getString("type"));
        }
        repairRecordPresenter = new RepairRecordPresenter(new repairRecordPresent());
        xrvFragRepairRecord.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        xrvFragRepairRecord.setPullRefreshEnabled(true);
        xrvFragRepairRecord.setLoadingMoreEnabled(false);
        repairRecordAdapter = new RepairRecordAdapter(getActivity());
        xrvFragRepairRecord.setAdapter(repairRecordAdapter);
        xrvFragRepairRecord.refresh();

    }

    @Override
    public void onLazyLoad() {
        // Both ids fall back to empty strings when not stored, and they go into the filter as is.
        String regionId = share.getString("regionId", "");
        String memberId=share.getString("memberId","");
        Map<String,Object> map=new HashMap<>();
        map.put("columns",mRecord);
        PropertyFilterComplaintBean propertyFilterBean = new PropertyFilterComplaintBean();
        PropertyFilterRegionIdBean propertyFilterRegionIdBean=new PropertyFilterRegionIdBean();
        PropertySortTimeBean propertySortTimeBean = new PropertySortTimeBean();
        propertySortTimeBean.setCreateTime("desc");
        // Index 0 uses a filter type with no status field. Indexes 1, 2 and 3 use "unprocessed",
        // "assign" and "processed". Any other index sends no filter.
        if (type==0){
            propertyFilterRegionIdBean.setRegionId(new PropertyFilterRegionIdBean.Databean(regionId));
            propertyFilterRegionIdBean.setMemberId(new PropertyFilterRegionIdBean.DatabeanY(memberId));
            map.put("filter",propertyFilterRegionIdBean);
        }else if (type==1){
            propertyFilterBean.setStatus(new PropertyFilterComplaintBean.Databean("unprocessed"));
            propertyFilterBean.setRegionId(new PropertyFilterComplaintBean.DatabeanX(regionId));
            propertyFilterBean.setMemberId(new PropertyFilterComplaintBean.DatabeanY(memberId));
            map.put("filter",propertyFilterBean);
        }else if (type==2){
            propertyFilterBean.setStatus(new PropertyFilterComplaintBean.Databean("assign"));
            propertyFilterBean.setRegionId(new PropertyFilterComplaintBean.DatabeanX(regionId));
            propertyFilterBean.setMemberId(new PropertyFilterComplaintBean.DatabeanY(memberId));
            map.put("filter",propertyFilterBean);
        }else if (type==3){
            propertyFilterBean.setStatus(new PropertyFilterComplaintBean.Databean("processed"));
            propertyFilterBean.setRegionId(new PropertyFilterComplaintBean.DatabeanX(regionId));
            propertyFilterBean.setMemberId(new PropertyFilterComplaintBean.DatabeanY(memberId));
            map.put("filter",propertyFilterBean);
        }
        // Newest records first, by createTime descending.
        map.put("order",propertySortTimeBean);
        map.put("table","ReportList");
        map.put("token",share.getString("wgToken",""));
        repairRecordPresenter.reqeust(map);
    }

    @Override
    protected void setInitListener() {
        super.setInitListener();
        repairRecordAdapter.setOnItemClickListener(new RepairRecordAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(String workId) {
                Intent intent = new Intent(getActivity(), RepairRecordDetailsActivity.class);
                intent.putExtra("RepairWorkId", workId);
                startActivity(intent);
            }
        });

        xrvFragRepairRecord.setLoadingListener(new XRecyclerView.LoadingListener() {
            // A refresh while a request is running only ends the spinner. Otherwise it clears the
            // rows and reloads.
            @Override
            public void onRefresh() {
                if (repairRecordPresenter.isRunning()) {
                    xrvFragRepairRecord.refreshComplete();
                    return;
                }
                repairRecordAdapter.clearList();
                onLazyLoad();
            }

            @Override
            public void onLoadMore() {
            }
        });
    }

    private class repairRecordPresent implements DataCall<Result<RepairRecordBean>> {

        /**
         * Adds the reply's rows with an empty label as the second argument, and does not call
         * notifyDataSetChanged itself. A non-"success" type shows a toast. Both the load-more and
         * refresh states end on every path.
         */
        @Override
        public void onSuccess(Result<RepairRecordBean> data) {
            if(data.getType().equals("success")){
                repairRecordAdapter.addAll(data.getData().getList(), "");
            }else{
                ToastUtils.show("失败!");
            }
            xrvFragRepairRecord.loadMoreComplete();
            xrvFragRepairRecord.refreshComplete();
        }

        @Override
        public void onError(Throwable ex) {
            ToastUtils.show(ex.getMessage());
            xrvFragRepairRecord.loadMoreComplete();
            xrvFragRepairRecord.refreshComplete();
        }
    }

    /**
     * Stores the index as a string under "type". initData parses it back to an int.
     */
    public static SeckillProductFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", String.valueOf(type));
        SeckillProductFragment fragment = new SeckillProductFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Returns the tab index parsed in initData, or 0 before that or without arguments.
     */
    public int getType() {
        return type;
    }

    @Override
    protected void unDestroyView() {
        super.unDestroyView();
        repairRecordPresenter.unBind();
    }


}
