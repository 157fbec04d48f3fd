/*
 * Lists the logged-in member's rooms in a pull-to-refresh list and opens a follow-up screen for a
 * tapped room. The boolean "isFamily" extra chooses the title and whether that screen is the
 * family-member detail or the tenant list. initView reads the flag. initData creates the presenter
 * and adapter and sends the first request. Refreshes clear the list and send the request again.
 * QueryRoomPresenter answers through the inner DataCall, which fills the adapter or, on an empty
 * or failed result, shows a dialog whose buttons both close the screen. The member id, region and
 * token come from App's shared preferences.
 */
package com.zallero.daming.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.zallero.daming.App;
import com.zallero.daming.R;
import com.zallero.daming.adapter.FamilyNewsAdapter;
import com.zallero.daming.base.BaseActivity;
import com.zallero.daming.bean.Result;
import com.zallero.daming.bean.RoomListBean;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.presenter.QueryRoomPresenter;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FamilyNewsActivity extends BaseActivity {

    @BindView(R.id.titleBar_family_news)
    TitleBar titleBarFamilyNews;
    @BindView(R.id.rv_family_news_list)
    XRecyclerView rvFamilyNews;
    private SharedPreferences share;
    private QueryRoomPresenter queryRoomPresenter;
    private String customerId;
    private FamilyNewsAdapter familyNewsAdapter;
    /**
     * Set in initView. It is read when the adapter is configured in initData and when a row is
     * tapped.
     */
    private boolean isFamily;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_family_news;
    }



    @Override
    protected void initView() {
        super.initView();
        Intent intent = getIntent();
        // A missing extra means false, so the screen falls back to tenant mode.
        isFamily = intent.getBooleanExtra("isFamily", false);

        if(isFamily){
            titleBarFamilyNews.setTitle("家属信息");
        }else{
            titleBarFamilyNews.setTitle("租户信息");
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Closed in both callbacks of getPropertyUserPresent.
        showLoading();
        share = App.getShare();
        queryRoomPresenter = new QueryRoomPresenter(new getPropertyUserPresent());
        // If no memberId is stored this is "", and the request is still sent with that value.
        customerId = share.getString("memberId", "");
        rvFamilyNews.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        familyNewsAdapter = new FamilyNewsAdapter(this);
        familyNewsAdapter.setIsFamily(isFamily,customerId);
        rvFamilyNews.setAdapter(familyNewsAdapter);
        rvFamilyNews.setLoadingMoreEnabled(false);
        rvFamilyNews.refresh();
        initApi();
    }

    /**
     * Builds the room query from customerId plus the stored regionId and wgToken. Empty strings go
     * out for any value that is absent.
     */
    private void initApi() {
        Map map = new HashMap();
        map.put("customerId", customerId);
        map.put("regionId", share.getString("regionId", ""));
        map.put("token", share.getString("wgToken", ""));
        queryRoomPresenter.reqeust(map);
    }

    @Override
    protected void initListener() {
        super.initListener();
        titleBarFamilyNews.setOnTitleBarListener(new OnTitleBarListener() {

            @Override
            public void onLeftClick(View titleBar) {
                destoryData();
            }

            @Override
            public void onTitleClick(View titleBar) {

            }

            @Override
            public void onRightClick(View titleBar) {

            }
        });

        rvFamilyNews.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // While a request is in flight, only the refresh header is stopped so that no
                // second request starts. Otherwise the old rows are cleared before the new
                // response is added.
                if (queryRoomPresenter.isRunning()) {
                    rvFamilyNews.refreshComplete();
                } else {
                    familyNewsAdapter.clearList();
                    initApi();
                }
            }

            @Override
            public void onLoadMore() {

            }
        });

        familyNewsAdapter.setOnItemClickListener(new FamilyNewsAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(String mEstateId, String mEstateType,ArrayList<String> mFamilyMembers, String ownerId) {
                // true only when the logged-in member id equals the room's owner id. The next
                // screen uses it to allow or refuse owner-only actions.
                boolean isOwner = customerId.equals(ownerId);
                Intent intent;
                if(isFamily){
                    intent = new Intent(FamilyNewsActivity.this,FamilyNewsDetailsActivity.class);
                }else{
                    intent = new Intent(FamilyNewsActivity.this,TenantListActivity.class);
                }
                intent.putExtra("estateId",mEstateId);
                intent.putExtra("estateType",mEstateType);
                // The room's member id list is forwarded; FamilyNewsDetailsActivity queries names
                // and phones from it.
                intent.putStringArrayListExtra("familyMembers",mFamilyMembers);
                intent.putExtra("isOwner",isOwner);
                startActivity(intent);
            }
        });

    }


    /**
     * Shown when there is no bound room or the request fails. Both buttons call destoryData, so
     * the screen always closes.
     */
    private void showTime() {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
        alertBuilder.setTitle("友情提示");
        alertBuilder.setMessage("您还没有绑定房间，暂时不能操作");
        alertBuilder.setNegativeButton("确定", (dialog1, which) -> destoryData() );
        alertBuilder.setPositiveButton("取消", (dialog1, which) -> destoryData() );
        //显示
        alertBuilder.show();
    }


    @Override
    protected void destoryData() {
        if(queryRoomPresenter!=null) {
            queryRoomPresenter.unBind();
        }
        finish();
    }


    private class getPropertyUserPresent implements DataCall<Result<RoomListBean>> {
        @Override
        public void onSuccess(Result<RoomListBean> data) {
            // Only a "success" type with at least one room fills the list. An empty list is
            // handled like a failure and shows the closing dialog.
            if (data.getType().equals("success") && data.getData().getList().size() > 0) {
                String regionName = share.getString("regionName", "");
                familyNewsAdapter.addAll(data.getData().getList(),regionName);
                familyNewsAdapter.notifyDataSetChanged();
            } else {
               showTime();
            }

            // The refresh and load-more indicators are stopped on both branches, so the header
            // does not keep spinning when the dialog opens.
            rvFamilyNews.refreshComplete();
            rvFamilyNews.loadMoreComplete();
            closeLoading();
        }

        @Override
        public void onError(Throwable e) {
            // Errors close the loading view, show the closing dialog and log only the exception
            // message.
            closeLoading();
            showTime();
            Log.d("TAG", "" + e.getMessage());
        }
    }
}
