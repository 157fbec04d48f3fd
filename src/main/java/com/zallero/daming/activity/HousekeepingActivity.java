/*
 * Shows housekeeping service categories in one list and the services of the selected category in a
 * second list, with a banner image above. initData requests the categories. On success, the first
 * category's id starts the services request and its image fills the banner. Tapping a category
 * highlights it, reloads the banner and requests that category's services. Tapping a service opens
 * DeliverWaterDetailsActivity with the service id. A single loading indicator spans both requests;
 * it is closed by the services callback, or by the category callback when categories are empty or
 * fail.
 */
package com.zallero.daming.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zallero.daming.R;
import com.zallero.daming.adapter.GiveWaterClassAdapter;
import com.zallero.daming.adapter.GiveWaterListAdapter;
import com.zallero.daming.base.BaseActivity;
import com.zallero.daming.bean.GiveWaterClassBean;
import com.zallero.daming.bean.GiveWaterListBean;
import com.zallero.daming.bean.Result;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.presenter.HousekeepingClassPresenter;
import com.zallero.daming.presenter.HousekeepingListPresenter;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

public class HousekeepingActivity extends BaseActivity {

    @BindView(R.id.housekeeping_titleBar)
    TitleBar housekeeping_titleBar;
    @BindView(R.id.rv_home_service)
    RecyclerView rvHomeService;
    @BindView(R.id.iv_home_service)
    ImageView ivHomeService;
    @BindView(R.id.xrv_home_service)
    XRecyclerView xrvHomeService;
    @BindView(R.id.ll_data_null_layout)
    LinearLayout llDataNullLayout;
    @BindView(R.id.ll_book_layout)
    LinearLayout llBookLayout;

    private HousekeepingClassPresenter housekeepingClassPresenter;
    private HousekeepingListPresenter housekeepingListPresenter;
    private GiveWaterClassAdapter giveWaterClassAdapter;
    private GiveWaterListAdapter giveWaterListAdapter;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_housekeeping;
    }

    @Override
    protected void initListener() {
        super.initListener();
        housekeeping_titleBar.setOnTitleBarListener(new OnTitleBarListener() {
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

        // Both adapters and the services presenter are created in initData, so initData must run
        // before this method or these calls throw NullPointerException.
        giveWaterClassAdapter.setOnItemClickListener(new GiveWaterClassAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int index, String url, int mContentId) {
                // No close happens here. getGiveWaterListPresent closes the indicator when the
                // services response or error arrives.
                showLoading();
                // The selected index is stored in the adapter, and a full notifyDataSetChanged
                // redraws every row so the highlight moves off the old row.
                giveWaterClassAdapter.setmPosition(index);
                giveWaterClassAdapter.notifyDataSetChanged();
                // These are the same options used for the first banner load: a 14-pixel corner
                // radius and a 434x160 decode size, so the banner looks the same whichever
                // category set it.
                RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(14)).override(434, 160);
                Glide.with(HousekeepingActivity.this).load(url).apply(options).into(ivHomeService);
                // The response replaces the current services, because the callback clears the
                // adapter before adding.
                housekeepingListPresenter.reqeust(mContentId);
            }
        });

        giveWaterListAdapter.setOnItemClickListener(new GiveWaterListAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int id) {
                Intent intent = new Intent(HousekeepingActivity.this, DeliverWaterDetailsActivity.class);
                intent.putExtra("giveWaterId", id);
                intent.putExtra("serviceType", 2);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // A successful category load leaves this indicator up on purpose, since it starts the
        // services request, whose callback closes it.
        showLoading();
        housekeepingClassPresenter = new HousekeepingClassPresenter(new getGiveWaterPresent());
        housekeepingListPresenter = new HousekeepingListPresenter(new getGiveWaterListPresent());
        giveWaterClassAdapter = new GiveWaterClassAdapter(this);
        rvHomeService.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvHomeService.setAdapter(giveWaterClassAdapter);

        xrvHomeService.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        giveWaterListAdapter = new GiveWaterListAdapter(this);
        xrvHomeService.setAdapter(giveWaterListAdapter);
        // Pull-to-refresh and load-more are both off, so the services list only changes when a
        // category is tapped.
        xrvHomeService.setPullRefreshEnabled(false);
        xrvHomeService.setLoadingMoreEnabled(false);
        // This request goes last because its callback uses both adapters and the services
        // presenter, all of which must exist by then.
        housekeepingClassPresenter.reqeust();
    }

    private class getGiveWaterPresent implements DataCall<Result<List<GiveWaterClassBean>>>{

        @Override
        public void onSuccess(Result<List<GiveWaterClassBean>> body) {
            // Success needs status 200 and a non-empty list. For example, with categories [A id 5,
            // B id 9], services for id 5 are requested and A's image fills the banner.
            if(body.getStatus_code() == 200 && body.getData() != null && !body.getData().isEmpty()){
                housekeepingListPresenter.reqeust(body.getData().get(0).getId());
                giveWaterClassAdapter.addAll(body.getData());
                giveWaterClassAdapter.notifyDataSetChanged();
                RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(14)).override(434, 160);
                Glide.with(HousekeepingActivity.this).load(body.getData().get(0).getImage()).apply(options).into(ivHomeService);
            }else{
                llBookLayout.setVisibility(View.GONE);
                llDataNullLayout.setVisibility(View.VISIBLE);
                closeLoading();
            }
        }

        @Override
        public void onError(Throwable e) {
            // A category error only closes the indicator, with no toast and no empty layout,
            // unlike a services error.
            closeLoading();
        }
    }

    private class getGiveWaterListPresent implements DataCall<Result<List<GiveWaterListBean>>>{
        @Override
        public void onSuccess(Result<List<GiveWaterListBean>> body) {
            if(body.getStatus_code() == 200){
                // Clearing first means the list shows only the most recently requested category's
                // services.
                giveWaterListAdapter.clearList();
                giveWaterListAdapter.addAll(body.getData());
                giveWaterListAdapter.notifyDataSetChanged();

            }else{
                // A non-200 status leaves the previous services on screen and shows a fixed
                // failure toast.
                ToastUtils.show("失败!");
            }
            closeLoading();
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.show(e.getMessage());
            closeLoading();
        }
    }

    /**
     * Each presenter is unbound separately and null-checked, so this is also safe to call before
     * initData has created them.
     */
    @Override
    protected void destoryData() {
        if(housekeepingClassPresenter != null){
            housekeepingClassPresenter.unBind();
        }
        if(housekeepingListPresenter != null){
            housekeepingListPresenter.unBind();
        }
        finish();
    }
}
