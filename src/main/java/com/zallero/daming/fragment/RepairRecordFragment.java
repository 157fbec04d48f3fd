/*
 * Shows a pull-to-refresh list of repair reports for one status tab, chosen by the "type" label
 * that newInstance stores in the arguments. initData reads that label and sets up the list,
 * adapter and presenter, then puts the list into the refreshing state. Each refresh clears the
 * adapter and calls onLazyLoad, which builds a query map (columns, status filter, newest-first
 * order, table "Report", stored token) and passes it to the presenter. The inner DataCall receives
 * the reply, fills the adapter or shows a toast, and ends the spinner on both success and error.
 * Tapping a row opens the details screen with that row's work id.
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
import com.zallero.daming.bean.PropertySortTimeBean;
import com.zallero.daming.bean.RepairRecordBean;
import com.zallero.daming.bean.Result;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.presenter.RepairRecordPresenter;
import com.hjq.toast.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.HashMap;
import java.util.Map;

public class RepairRecordFragment extends BaseLazyFragment {
    @BindView(R.id.xrv_frag_repair_record)
    XRecyclerView xrvFragRepairRecord;
    private RepairRecordAdapter repairRecordAdapter;
    private RepairRecordPresenter repairRecordPresenter;
    private SharedPreferences share;
    /**
     * Status tab label. It stays empty when the fragment has no arguments, and then onLazyLoad
     * matches no branch and sends no "filter" key at all.
     */
    private String type = "";

    @Override
    protected int getContentView() {
        return R.layout.fragment_repair_record;
    }

    @Override
    protected void initData() {
        super.initData();
        share = App.getShare();
        // Arguments exist only when the fragment was built through newInstance.
        if (getArguments() != null) {
            type = getArguments().getString("type");
        }
        // The presenter reports back through the inner callback, which touches the adapter and
        // list, so both are created in this same method.
        repairRecordPresenter = new RepairRecordPresenter(new repairRecordPresent());
        xrvFragRepairRecord.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        xrvFragRepairRecord.setPullRefreshEnabled(true);
        // Load-more is off, so onLoadMore stays empty and each request fetches the whole filtered
        // list in one reply.
        xrvFragRepairRecord.setLoadingMoreEnabled(false);
        repairRecordAdapter = new RepairRecordAdapter(getActivity());
        xrvFragRepairRecord.setAdapter(repairRecordAdapter);
        // Starts the refreshing state, so the spinner shows until the callback calls
        // refreshComplete.
        xrvFragRepairRecord.refresh();


    }

    @Override
    public void onLazyLoad() {
        // The query map carries the keys columns, filter (optional), order, table and token, and
        // goes to the presenter as is.
        Map<String,Object> map=new HashMap<>();
        map.put("columns",getResources().getStringArray(R.array.query_columns_record));
        PropertySortTimeBean propertySortTimeBean = new PropertySortTimeBean();
        propertySortTimeBean.setCreateTime("desc");
        Map<String,Object> filter=new HashMap<>();
        Map<String,Object> mapStatus=new HashMap<>();
        // Each label maps to one reportStatus value, for example "待处理" gives filter {reportStatus:
        // {eq: "waiting"}}. "全部" sends an empty filter, and an unmatched label sends no filter.
        if (type.equals("全部")) {
            map.put("filter",filter);
        }else if (type.equals("待处理")){
            mapStatus.put("eq", "waiting");
            filter.put("reportStatus",mapStatus);
            map.put("filter",filter);
        }else if (type.equals("已派单")){
            mapStatus.put("eq", "owned");
            filter.put("reportStatus",mapStatus);
            map.put("filter",filter);
        }else if (type.equals("处理中")){
            mapStatus.put("eq", "handling");
            filter.put("reportStatus",mapStatus);
            map.put("filter",filter);

        }else if (type.equals("已完成")){
            mapStatus.put("eq", "done");
            filter.put("reportStatus",mapStatus);
            map.put("filter",filter);
        }else if (type.equals("已评价")){
            mapStatus.put("eq", "rated");
            filter.put("reportStatus",mapStatus);
            map.put("filter",filter);

        }else if (type.equals("已关闭")){
            mapStatus.put("eq", "closed");
            filter.put("reportStatus",mapStatus);
            map.put("filter",filter);
        }
        // createTime "desc" sorts newest first.
        map.put("order",propertySortTimeBean);
        map.put("table","Report");
        // The token comes from the shared preferences key "wgToken" and is empty if nothing is
        // stored.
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
            @Override
            public void onRefresh() {
                // While a request is still running, it only stops the spinner and returns. This
                // avoids a second request and keeps the list from being cleared under a pending
                // reply.
                if (repairRecordPresenter.isRunning()) {
                    xrvFragRepairRecord.refreshComplete();
                    return;
                }
                // Old rows are removed before the new request, so the list is rebuilt from the
                // reply alone.
                repairRecordAdapter.clearList();
                onLazyLoad();
            }

            @Override
            public void onLoadMore() {
            }
        });
    }

    /**
     * Presenter callback. Both paths end the load-more and refresh states so the spinner never
     * stays visible.
     */
    private class repairRecordPresent implements DataCall<Result<RepairRecordBean>> {

        @Override
        public void onSuccess(Result<RepairRecordBean> data) {
                // Only a result type of "success" fills the list. It passes the tab label along
                // with the rows and then forces a redraw. Any other type leaves the list empty and
                // shows a toast.
                if(data.getType().equals("success")){
                    repairRecordAdapter.addAll(data.getData().getList(),type);
                    repairRecordAdapter.notifyDataSetChanged();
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
     * Stores the tab label under "type", which initData reads back.
     */
    public static RepairRecordFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        RepairRecordFragment fragment = new RepairRecordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void unDestroyView() {
        super.unDestroyView();
        // Null check, in case the view is torn down before initData has created the presenter.
        if (repairRecordPresenter != null) {
            repairRecordPresenter.unBind();
        }

    }


}
