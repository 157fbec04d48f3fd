/*
 * Lists published community activities, optionally limited to the user's region, and opens a
 * detail screen for a tapped entry. initApi turns stored preferences into a query map for
 * QueryActivityListPresenter. Its replies reach the inner propertyNoticePresent callback and are
 * appended to MoveAboutListAdapter. A pull-down refresh clears the adapter and calls initApi
 * again; load-more is disabled. The presenter is released in destoryData when the title bar's back
 * button is pressed.
 */
package com.zallero.daming.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.zallero.daming.App;
import com.zallero.daming.R;
import com.zallero.daming.adapter.MoveAboutListAdapter;
import com.zallero.daming.base.BaseActivity;
import com.zallero.daming.bean.MoveAboutListBean;
import com.zallero.daming.bean.PropertySortTimeBean;
import com.zallero.daming.bean.Result;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.presenter.QueryActivityListPresenter;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommunityPartyActivity extends BaseActivity {

    @BindView(R.id.tb_community_party)
    TitleBar tbCommunityParty;
    @BindView(R.id.xrv_community_party_list)
    XRecyclerView xrvCommunityPartyList;

    private MoveAboutListAdapter moveAboutListAdapter;

    private QueryActivityListPresenter queryActivityListPresenter;

    /**
     * Column names requested from the Activity table; every query sends them as its "columns"
     * entry.
     */
    private String[] mComplaint = new String[]{"name", "thumb", "detail", "place", "time", "dueTime", "isPublish", "limitNumType", "limitNum", "isCost", "costType", "cost", "regionId"};

    private SharedPreferences share;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_community_party;
    }

    @Override
    protected void initData() {
        super.initData();
        showLoading();
        // The shared preferences supply both the region filter and the "wgToken" token for each
        // request.
        share = App.getShare();

        queryActivityListPresenter = new QueryActivityListPresenter(new propertyNoticePresent());

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        xrvCommunityPartyList.setLayoutManager(layoutManager);
        moveAboutListAdapter = new MoveAboutListAdapter(this);
        xrvCommunityPartyList.setAdapter(moveAboutListAdapter);
        xrvCommunityPartyList.setLoadingMoreEnabled(false);

        // This refresh can reach onRefresh, which clears the list and calls initApi; initApi is
        // also called directly below, without that clear.
        xrvCommunityPartyList.refresh();

        initApi();
    }

    private void initApi() {
        // An empty string means no region is stored, and then no region filter is added.
        String regionId = share.getString("regionId", "");
        PropertySortTimeBean propertySortTimeBean = new PropertySortTimeBean();

        // Puts the newest activities first by sorting createTime in descending order.
        propertySortTimeBean.setCreateTime("desc");
        Map<String, Object> map = new HashMap<>();
        Map<String, String> eqMap = new HashMap<>();
        eqMap.put("eq", "yes");
        Map<String, String> leMap = new HashMap<>();
        leMap.put("like", regionId);

        Map<String, Object> filterMap = new HashMap<>();
        filterMap.put("isPublish", eqMap);
        // With regionId "" the filter is only isPublish eq yes; with regionId "12" it also gains
        // regionId like "12".
        if (!regionId.isEmpty()) {
            filterMap.put("regionId", leMap);
        }

        map.put("order", propertySortTimeBean);
        map.put("filter", filterMap);
        map.put("table", "Activity");
        map.put("columns", mComplaint);
        // A missing token is sent as an empty string rather than left out.
        map.put("token", share.getString("wgToken", ""));

        queryActivityListPresenter.reqeust(map);
    }

    @Override
    protected void initListener() {
        super.initListener();

        tbCommunityParty.setOnTitleBarListener(new OnTitleBarListener() {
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

        xrvCommunityPartyList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Skips a new request while one is still running and ends the spinner at once.
                if (queryActivityListPresenter.isRunning()) {
                    xrvCommunityPartyList.refreshComplete();
                    return;
                }

                // Rows are cleared here and not in onSuccess, because onSuccess only appends.
                moveAboutListAdapter.clearList();

                initApi();
            }

            @Override
            public void onLoadMore() {

            }
        });

        moveAboutListAdapter.setOnItemClickListener(new MoveAboutListAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(String moveAboutId, String detail, MoveAboutListBean.ListBean listBean) {

                Intent intent = new Intent(CommunityPartyActivity.this, MoveAboutDetailsActivity.class);
                intent.putExtra("detail", detail);
                intent.putExtra("moveAboutId", moveAboutId);
                // The whole list item travels with the intent, next to its id and detail text.
                intent.putExtra("dataBean", listBean);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void destoryData() {
        // Guards against a presenter that was never created.
        if (queryActivityListPresenter != null) {
            queryActivityListPresenter.unBind();
        }

        finish();
    }

    private class propertyNoticePresent implements DataCall<Result<MoveAboutListBean>> {

        @Override
        public void onSuccess(Result<MoveAboutListBean> moveAboutListBeanResult) {

            // Only the type "success" counts; a null data object or list is skipped quietly, while
            // any other type shows a toast.
            if (moveAboutListBeanResult.getType().equals("success")) {

                if (moveAboutListBeanResult.getData() != null) {
                    if (moveAboutListBeanResult.getData().getList() != null) {
                        List<MoveAboutListBean.ListBean> dataBeanList = moveAboutListBeanResult.getData().getList();

                        moveAboutListAdapter.addAll(dataBeanList);
                        moveAboutListAdapter.notifyDataSetChanged();
                    }
                }

            } else {
                ToastUtils.show("失败!");
            }

            // The spinner and the loading dialog end on every reply, including failed ones.
            xrvCommunityPartyList.refreshComplete();
            closeLoading();
        }

        @Override
        public void onError(Throwable e) {
            // Errors show no message; the screen just stops loading and keeps its current rows.
            xrvCommunityPartyList.refreshComplete();
            closeLoading();
        }
    }
}
