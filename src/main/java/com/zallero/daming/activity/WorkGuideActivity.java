/*
 * Shows released guide articles for the user's region in an XRecyclerView, with pull-to-refresh
 * and no load-more, using PropertyNoticePresenter. The title bar and list fields are filled by
 * WorkGuideActivity_ViewBinding. initData creates the presenter and adapter, starts the refresh
 * state and calls initApi, which sends the query. Each later refresh clears the adapter and calls
 * initApi again unless a request is still running, and replies are appended to the adapter.
 * Tapping an item opens NoticeDetailsActivity with the item's id, count and title.
 */
package com.zallero.daming.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zallero.daming.App;
import com.zallero.daming.R;
import com.zallero.daming.adapter.PropertyNoticeAdapter;
import com.zallero.daming.base.BaseActivity;
import com.zallero.daming.bean.PropertyFilterPhoneBean;
import com.zallero.daming.bean.PropertyNoticeBean;
import com.zallero.daming.bean.Result;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.presenter.PropertyNoticePresenter;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.HashMap;
import java.util.Map;

public class WorkGuideActivity extends BaseActivity {


    @BindView(R.id.park_notice_page_titleBar)
    TitleBar parkNoticePageTitleBar;
    @BindView(R.id.xrv_park_notice_page)
    XRecyclerView xrvParkNoticePage;
    private SharedPreferences share;
    /**
     * 文章查询的字段
     */
    private String[] mNotice = {"title", "content", "releaseTime", "titlePic"};
    private PropertyNoticePresenter propertyNoticePresenter;
    private PropertyNoticeAdapter propertyNoticeAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_guide;
    }


    @Override
    protected void initData() {
        super.initData();
        share = App.getShare();
        propertyNoticePresenter = new PropertyNoticePresenter(new propertyNoticePresent());
        xrvParkNoticePage.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        propertyNoticeAdapter = new PropertyNoticeAdapter(this);
        xrvParkNoticePage.setAdapter(propertyNoticeAdapter);
        xrvParkNoticePage.setLoadingMoreEnabled(false);
        // Puts the list into its refreshing state. Both presenter callbacks call refreshComplete
        // to end it.
        xrvParkNoticePage.refresh();
        initApi();
    }

    private void initApi() {
        String region = share.getString("regionId", "");
        // The filter matches articleType "guide", isRelease "yes" and the stored regionId, each
        // wrapped in the bean's Databean or DatabeanX holder.
        PropertyFilterPhoneBean propertyFilterPhoneBean = new PropertyFilterPhoneBean();
        propertyFilterPhoneBean.setArticleType(new PropertyFilterPhoneBean.Databean("guide"));
        propertyFilterPhoneBean.setIsRelease(new PropertyFilterPhoneBean.Databean("yes"));
        propertyFilterPhoneBean.setRegionId(new PropertyFilterPhoneBean.DatabeanX(region));

        Map<String, Object> params = new HashMap<>();
        // Sends the mNotice field names as the columns to return from the Article table.
        params.put("columns",mNotice);
        params.put("filter",propertyFilterPhoneBean);
        params.put("table","Article");
        params.put("token", share.getString("wgToken", ""));
        propertyNoticePresenter.reqeust(params);
    }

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
                // While a request is in flight, this only ends the spinner. Because onSuccess
                // appends with addAll, a second concurrent reply would otherwise add the same
                // articles twice.
                if (propertyNoticePresenter.isRunning()){
                    xrvParkNoticePage.refreshComplete();
                }else {
                    // Clearing comes first because the reply is appended rather than replacing the
                    // list.
                    propertyNoticeAdapter.clearList();
                    initApi();
                }

            }

            @Override
            public void onLoadMore() {

            }
        });

        propertyNoticeAdapter.setOnItemClickListener(new PropertyNoticeAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(String id,String count,String title) {
                // Passes the tapped item's id, count and title under the keys noticeId,
                // noticeCount and noticeTitle.
                Intent intent = new Intent(WorkGuideActivity.this, NoticeDetailsActivity.class);
                intent.putExtra("noticeId", id);
                intent.putExtra("noticeCount", count);
                intent.putExtra("noticeTitle", title);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void destoryData() {
        // The presenter is created in initData, and unBind is called on it here before finishing.
        propertyNoticePresenter.unBind();
        finish();
    }


    private class propertyNoticePresent implements DataCall<Result<PropertyNoticeBean>> {

        @Override
        public void onSuccess(Result<PropertyNoticeBean> data) {
            // A "success" type appends the returned list and redraws it. Any other type shows a
            // failure toast. The refresh state is ended in both cases.
            if (data.getType().equals("success")) {
                propertyNoticeAdapter.addAll(data.getData().getList());
                propertyNoticeAdapter.notifyDataSetChanged();
            } else {
                ToastUtils.show("失败!");
            }
            xrvParkNoticePage.refreshComplete();
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.show(e.getMessage());
            xrvParkNoticePage.refreshComplete();
        }
    }
}
