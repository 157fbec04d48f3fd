/*
 * Loads the current region's released notices through a table query and lists them, with
 * pull-to-refresh and tap-to-open details. initData sets up the list and presenter and sends the
 * first request. initApi builds the query from stored preferences. The inner callback appends
 * results and ends both the refresh header and the loading overlay. A refresh clears the adapter
 * before requesting again, because results are appended rather than replacing the list.
 */
package com.zallero.daming.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.zallero.daming.App;
import com.zallero.daming.R;
import com.zallero.daming.adapter.PropertyNoticeAdapter;
import com.zallero.daming.base.BaseActivity;
import com.zallero.daming.bean.PropertyFilterPhoneBean;
import com.zallero.daming.bean.PropertyNoticeBean;
import com.zallero.daming.bean.PropertySortTimeBean;
import com.zallero.daming.bean.Result;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.presenter.PropertyNoticePresenter;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.HashMap;

/**
 * 小区公告 列表页
 */
public class ParkNoticeActivity extends BaseActivity {
    @BindView(R.id.park_notice_page_titleBar)
    TitleBar parkNoticePageTitleBar;
    @BindView(R.id.xrv_park_notice_page)
    XRecyclerView xrvParkNoticePage;
    private PropertyNoticeAdapter propertyNoticeAdapter;
    /**
     * Column names sent as "columns", so each returned notice carries only these fields.
     */
    private String[] mNotice = {"title", "content", "releaseTime", "titlePic"};
    private PropertyNoticePresenter propertyNoticePresenter;
    /**
     * Preferences holding the region id and token read by initApi; it is assigned in initData
     * before the first initApi call.
     */
    private SharedPreferences share;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_park_notice;
    }

    @Override
    protected void initData() {
        super.initData();
        // Paired with closeLoading() in both callback paths, success and error.
        showLoading();
        share = App.getShare();
        propertyNoticePresenter = new PropertyNoticePresenter(new propertyNoticePresent());
        xrvParkNoticePage.setLayoutManager(new LinearLayoutManager(ParkNoticeActivity.this, LinearLayoutManager.VERTICAL, false));
        propertyNoticeAdapter = new PropertyNoticeAdapter(ParkNoticeActivity.this);
        xrvParkNoticePage.setAdapter(propertyNoticeAdapter);
        // Only pull-down refresh is offered; onLoadMore is left empty.
        xrvParkNoticePage.setLoadingMoreEnabled(false);
        // Puts the list into its refreshing state; the callback ends it with refreshComplete().
        xrvParkNoticePage.refresh();
        initApi();
    }

    // 获取数据
    private void initApi() {
        // A missing region id yields "", which is still sent as the filter value.
        String regionId = share.getString("regionId", "");
        PropertyFilterPhoneBean propertyFilterPhoneBean = new PropertyFilterPhoneBean();
        PropertySortTimeBean propertySortTimeBean = new PropertySortTimeBean();
        // The filter is article type "notice", released "yes", and the stored region.
        PropertyFilterPhoneBean.Databean databean = new PropertyFilterPhoneBean.Databean("notice");
        propertyFilterPhoneBean.setArticleType(databean);
        PropertyFilterPhoneBean.Databean isReleaseBean = new PropertyFilterPhoneBean.Databean("yes");
        propertyFilterPhoneBean.setIsRelease(isReleaseBean);
        PropertyFilterPhoneBean.DatabeanX databeanX = new PropertyFilterPhoneBean.DatabeanX(regionId);
        propertyFilterPhoneBean.setRegionId(databeanX);
        propertySortTimeBean.setCreateTime("desc");
        HashMap<String, Object> noticemap = new HashMap<>();
        noticemap.put("columns", mNotice);
        noticemap.put("filter", propertyFilterPhoneBean);
        noticemap.put("table","Article");
        // A missing token falls back to "".
        noticemap.put("token", share.getString("wgToken", ""));
        propertyNoticePresenter.reqeust(noticemap);
    }

    // 事件监听
    @Override
    protected void initListener() {
        super.initListener();
        parkNoticePageTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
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
                // While a request is in flight, the refresh ends at once instead of starting a
                // second request, which would append a second copy of the results.
                if (propertyNoticePresenter.isRunning()) {
                    xrvParkNoticePage.refreshComplete();
                    return;
                }
                // Cleared first because onSuccess appends with addAll.
                propertyNoticeAdapter.clearList();
                initApi();
            }

            @Override
            public void onLoadMore() {

            }
        });
        propertyNoticeAdapter.setOnItemClickListener(new PropertyNoticeAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(String title, String content, String releaseTime) {
                Intent intent = new Intent(ParkNoticeActivity.this, NoticeDetailsActivity.class);
                // Only the content is passed, under the key "noticeCount"; the title and release
                // time are not passed on.
                intent.putExtra("noticeCount", content);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void destoryData() {
        // The presenter is released before the activity finishes.
        propertyNoticePresenter.unBind();
        finish();
    }

    // 接口数据回调
    private class propertyNoticePresent implements DataCall<Result<PropertyNoticeBean>> {
        @Override
        public void onSuccess(Result<PropertyNoticeBean> data) {
            // A type of "success" means the list can be used; any other type shows the server's
            // message and leaves the list unchanged.
            if (data.getType().equals("success")) {
                propertyNoticeAdapter.addAll(data.getData().getList());
                propertyNoticeAdapter.notifyDataSetChanged();
            } else {
                ToastUtils.show(data.getMessage());
            }
            // Runs in both branches, so the refresh header and loading overlay do not stay
            // visible.
            xrvParkNoticePage.refreshComplete();
            closeLoading();
        }

        @Override
        public void onError(Throwable error) {
            xrvParkNoticePage.refreshComplete();
            closeLoading();
            // The toast text means "failed".
            ToastUtils.show("失败");
        }
    }
}
