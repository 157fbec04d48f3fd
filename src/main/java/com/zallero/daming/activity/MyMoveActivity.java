/*
 * Lists the activities that the member, identified by the memberId in shared preferences, has
 * signed up for. initView builds the column projection and wires an XRecyclerView to a
 * MoveAboutListAdapter. initData shows the loading indicator and calls initApi, which sends an
 * ActivitySign query through MyMovePresenter, filtered on that memberId and ordered by createTime
 * descending. The myMovePresente callback unwraps each sign-up row into its nested activity bean
 * and appends it to the adapter, then ends the refresh and closes the loading indicator on both
 * success and error. Pull-to-refresh clears the list and repeats the query, and tapping a row
 * opens MoveAboutDetailsActivity.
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
import com.zallero.daming.bean.MyMoveBean;
import com.zallero.daming.bean.PropertySortTimeBean;
import com.zallero.daming.bean.Result;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.presenter.MyMovePresenter;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyMoveActivity extends BaseActivity {
    @BindView(R.id.tb_community_party)
    TitleBar tbCommunityParty;
    @BindView(R.id.xrv_community_party_list)
    XRecyclerView xrvCommunityPartyList;

    private MoveAboutListAdapter moveAboutListAdapter;
    private MyMovePresenter myMovePresenter;
    private SharedPreferences share;
    /**
     * Column projection sent as the "columns" entry of every query: a map that nests the
     * activity's own fields under the "activity" key, followed by the sign-up row's name, phone
     * and signNum. It stays null until initView runs, and initApi reuses it on every request.
     */
    Object[] colums;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_move;
    }

    @Override
    protected void initView() {
        super.initView();
        // Fields requested from the related activity record; they come back inside each row's
        // activity object, which onSuccess passes to the adapter.
        String[] MY_MOVE = {"name", "thumb", "detail", "place",
                "time", "dueTime", "isPublish", "limitNumType", "limitNum",
                "isCost", "costType", "cost", "regionId"};
        Map activityMap = new HashMap();
        activityMap.put("activity", MY_MOVE);
        colums = new Object[]{
                activityMap,
                "name", "phone", "signNum"};
        // Held for initApi, which reads memberId and wgToken from it on every request.
        share = App.getShare();
        myMovePresenter = new MyMovePresenter(new myMovePresente());
        xrvCommunityPartyList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        moveAboutListAdapter = new MoveAboutListAdapter(this);
        xrvCommunityPartyList.setAdapter(moveAboutListAdapter);
        // Paging is off because initApi fetches the whole list in one request with no page
        // parameters, and onLoadMore does nothing.
        xrvCommunityPartyList.setLoadingMoreEnabled(false);
        xrvCommunityPartyList.refresh();
    }

    @Override
    protected void initData() {
        super.initData();
        showLoading();
        initApi();
    }

    @Override
    protected void destoryData() {
        // The presenter is unbound before finish so that a late response does not reach the
        // callback.
        if (myMovePresenter != null) {
            myMovePresenter.unBind();
        }
        finish();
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
                // A refresh during a running request is dropped rather than clearing the list and
                // sending a second query whose rows would also be appended. refreshComplete is
                // still called so the pull header stops.
                if (myMovePresenter.isRunning()) {
                    xrvCommunityPartyList.refreshComplete();
                    return;
                }
                // The list is cleared first because onSuccess appends with addAll instead of
                // replacing.
                moveAboutListAdapter.clearList();
                initApi();
            }

            @Override
            public void onLoadMore() {

            }
        });
        moveAboutListAdapter.setOnItemClickListener(new MoveAboutListAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(String moveAboutId, String detail, MoveAboutListBean.ListBean dataBean) {
                Intent intent = new Intent(MyMoveActivity.this, MoveAboutDetailsActivity.class);
                intent.putExtra("detail", detail);
                intent.putExtra("moveAboutId", moveAboutId);
                intent.putExtra("dataBean", dataBean);
                intent.putExtra("isMy", true);
                startActivity(intent);
            }
        });
    }


    private void initApi() {
        // A missing memberId or token falls back to an empty string, and the request is still
        // sent. Resulting body: order {createTime: desc}, filter {customer: {eq: memberId}}, table
        // "ActivitySign", columns colums, token.
        String memberId = share.getString("memberId", "");
        PropertySortTimeBean timeBean = new PropertySortTimeBean();
        timeBean.setCreateTime("desc");
        HashMap map = new HashMap<>();
        Map mapF1 = new HashMap<>();
        mapF1.put("eq", memberId);
        Map mapF2 = new HashMap<>();
        mapF2.put("customer", mapF1);
        map.put("order", timeBean);
        map.put("filter", mapF2);
        map.put("table", "ActivitySign");
        map.put("columns", colums);
        map.put("token", share.getString("wgToken", ""));
        myMovePresenter.reqeust(map);
    }

    private class myMovePresente implements DataCall<Result<MyMoveBean>> {

        @Override
        public void onSuccess(Result<MyMoveBean> result) {
            // Only a type of "success" adds rows. Any other type shows a failure toast and leaves
            // the list as it was.
            if (result.getType().equals("success")) {
                if (result.getData() != null && result.getData().getList() != null) {
                    List<MoveAboutListBean.ListBean> list = new ArrayList<>();
                    // Each sign-up row contributes its nested activity bean. For example, three
                    // sign-ups yield three adapter items, kept in the order the server returned
                    // them.
                    for (MyMoveBean.ListBean bean : result.getData().getList()) {
                        list.add(bean.getActivity());
                    }
                    moveAboutListAdapter.addAll(list);
                    moveAboutListAdapter.notifyDataSetChanged();
                }
            } else {
                ToastUtils.show("失败!");
            }
            // Reached on both branches, so the pull header and the loading indicator always close.
            xrvCommunityPartyList.refreshComplete();
            closeLoading();
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.show("失败!");
            xrvCommunityPartyList.refreshComplete();
            closeLoading();
        }
    }
}
