/*
 * Shows the name and phone of each family member of one estate, and lets the estate's owner add or
 * delete members. The "familyMembers" extra gives the member ids. initApi turns them into a
 * filtered query on the Customer table, and FamilyNewsPresenter returns the rows to the adapter.
 * Adding opens FamilyBindingActivity for a result that carries a new id list. Deleting goes
 * through PostPropertyDeletePresenter, whose reply carries the remaining ids. Both lists replace
 * familyMembers and run the query again. Non-owners get a toast instead of either action.
 */
package com.zallero.daming.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.zallero.daming.App;
import com.zallero.daming.R;
import com.zallero.daming.adapter.FamilyNewsDetailsAdapter;
import com.zallero.daming.base.BaseActivity;
import com.zallero.daming.bean.FamlyDeleteBean;
import com.zallero.daming.bean.PropertyFamilyBean;
import com.zallero.daming.bean.PropertyFilterEstateIdBean;
import com.zallero.daming.bean.PropertyMemberIdBean;
import com.zallero.daming.bean.Result;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.presenter.FamilyNewsPresenter;
import com.zallero.daming.presenter.PostPropertyDeletePresenter;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FamilyNewsDetailsActivity extends BaseActivity {
    @BindView(R.id.titleBar_family_news_details)
    TitleBar titleBarFamilyNewsDetails;
    @BindView(R.id.rv_family_news_details)
    XRecyclerView rvFamilyNewsDetails;

    private SharedPreferences share;
    private FamilyNewsPresenter familyNewsPresenter;
    private PostPropertyDeletePresenter postPropertyDeletePresenter;
    /**
     * Holds the data of the last query response. It is only read inside onSuccess.
     */
    private PropertyFamilyBean propertyFamilyBean;
    private FamilyNewsDetailsAdapter familyNewsDetailsAdapter;
    private String estateId;
    private String estateType;
    /**
     * Gates both adding and deleting. FamilyNewsActivity sets it true only when the member is the
     * room's owner.
     */
    private boolean isOwner;
    private String roomName;
    private String mLiveType;
    private String mResidentType;
    private String mBuildingId;
    private String mUnit;
    private String mLocationId;
    private String mParentIds;
    /**
     * The ids currently queried. The list is replaced by an add result in onActivityResult and by
     * a delete response.
     */
    private ArrayList<String> familyMembers;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_family_news_details;
    }

    @Override
    protected void initData() {
        super.initData();
        share = App.getShare();
        //业主权限
        Intent intent = getIntent();
        estateId = intent.getStringExtra("estateId");
        estateType = intent.getStringExtra("estateType");
        // A missing extra means false, so add and delete are refused.
        isOwner = intent.getBooleanExtra("isOwner",false);

        // These extras are only forwarded to the SMS check screen. FamilyNewsActivity does not
        // send them, so they are null when opened from there.
        roomName = intent.getStringExtra("roomName");
        mLiveType = intent.getStringExtra("liveType");
        mResidentType = intent.getStringExtra("residentType");
        mBuildingId = intent.getStringExtra("buildingId");
        mUnit = intent.getStringExtra("unit");
        mLocationId = intent.getStringExtra("locationId");
        mParentIds = intent.getStringExtra("parentIds");
        //家属id
        familyMembers = intent.getStringArrayListExtra("familyMembers");

        familyNewsPresenter = new FamilyNewsPresenter(new getPropertyUserPresent());
        postPropertyDeletePresenter = new PostPropertyDeletePresenter(new postPropertyDeletePresent());

        rvFamilyNewsDetails.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        familyNewsDetailsAdapter = new FamilyNewsDetailsAdapter(this);
        rvFamilyNewsDetails.setAdapter(familyNewsDetailsAdapter);
        rvFamilyNewsDetails.setLoadingMoreEnabled(false);
        // The first request is sent by initApi below, which also stops the refresh header when
        // there are no ids.
        rvFamilyNewsDetails.refresh();
        initApi();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private void initApi() {
        // With a null or empty id list no request is sent. Only the refresh header is stopped, and
        // the list stays empty.
        if(familyMembers != null && !familyMembers.isEmpty()){
            showLoading();
            String[] columns = new String[]{"name","mobile"};
            PropertyMemberIdBean propertyMemberIdBean = new PropertyMemberIdBean();
            propertyMemberIdBean.setMemberId(columns);
            // Only the name and phone columns are requested from the server.
            Object[] columnsT = new Object[]{"name","phone"};
            PropertyFilterEstateIdBean propertyFilterEstateIdBean = new PropertyFilterEstateIdBean();
            PropertyFilterEstateIdBean.Databean databean = new PropertyFilterEstateIdBean.Databean(estateId);
            propertyFilterEstateIdBean.setEstateId(databean);
            // The filter has the form {"id": {"in": ids}}. For example, ids ["a","b"] ask for the
            // Customer rows whose id is a or b.
            Map map = new HashMap();
            Map idFilter = new HashMap();
            idFilter.put("in",familyMembers);
            map.put("id",idFilter);
            HashMap hashMap = new HashMap();
            hashMap.put("columns",columnsT);
            hashMap.put("filter",map);
            hashMap.put("table","Customer");
            // The token comes from shared preferences; it is "" if none is stored.
            hashMap.put("token",share.getString("wgToken", ""));
            familyNewsPresenter.reqeust(hashMap);
        } else {
            rvFamilyNewsDetails.refreshComplete();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result with data is taken, whatever the request code. The "filter" list replaces
        // familyMembers, and if it is null or empty initApi sends nothing.
        if(resultCode == AppCompatActivity.RESULT_OK && data != null){
            //业主或家属id
            familyMembers = data.getStringArrayListExtra("filter");
            initApi();
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        titleBarFamilyNewsDetails.setOnTitleBarListener(new OnTitleBarListener() {

            @Override
            public void onLeftClick(View titleBar) {
                destoryData();
            }

            @Override
            public void onTitleClick(View titleBar) {

            }

            @Override
            public void onRightClick(View titleBar) {
                // Non-owners see a toast and no screen opens.
                if(!isOwner){
                    ToastUtils.show("只有业主才能添加");
                    return;
                }
                Intent intent = new Intent(FamilyNewsDetailsActivity.this,FamilyBindingActivity.class);
                // The estate and room details this screen received are passed to
                // FamilyBindingActivity unchanged, including any that are null.
                intent.putExtra("estateId",estateId);
                intent.putExtra("isFamily",true);
                intent.putExtra("estateType",estateType);

                intent.putExtra("roomName",roomName);
                intent.putExtra("liveType",mLiveType);
                intent.putExtra("residentType",mResidentType);
                intent.putExtra("buildingId",mBuildingId);
                intent.putExtra("unit",mUnit);
                intent.putExtra("locationId",mLocationId);
                intent.putExtra("parentIds",mParentIds);
                // The SMS check passes the register screen's result on, so it comes back through
                // onActivityResult, carrying the new id list under "filter".
                startActivityForResult(intent, 102);
            }
        });

        rvFamilyNewsDetails.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Same guard as the room list: if a query is in flight only the header stops.
                // Otherwise rows are cleared before the query runs again.
                if (familyNewsPresenter.isRunning()) {
                    rvFamilyNewsDetails.refreshComplete();
                } else {
                    familyNewsDetailsAdapter.clearList();
                    initApi();
                }
            }

            @Override
            public void onLoadMore() {

            }
        });

        familyNewsDetailsAdapter.setOnItemClickListener(new FamilyNewsDetailsAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(String mId) {
                // Deleting is owner-only, like adding.
                if(!isOwner){
                    ToastUtils.show("只有业主才能删除");
                    return;
                }
                // A confirmation dialog: cancel only dismisses it, and confirm sends the delete
                // request for the tapped member.
                NiceDialog.init()
                        .setLayoutId(R.layout.dialog_judge_layout)
                        .setConvertListener(new ViewConvertListener() {
                            @Override
                            public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                                holder.setText(R.id.tv_dialog_count,"您是否确认删除");
                                holder.setOnClickListener(R.id.btn_dialog_cancel, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });

                                holder.setOnClickListener(R.id.btn_dialog_determine, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The request body is {"id": [mId], "estateId": estateId,
                                        // "token": token}. Tapping member "x" sends a one-element
                                        // id list ["x"].
                                        ArrayList arrayList = new ArrayList();
                                        arrayList.add(mId);
                                        HashMap deleteParams = new HashMap();
                                        deleteParams.put("id",arrayList);
                                        deleteParams.put("estateId",estateId);
                                        deleteParams.put("token",share.getString("wgToken", ""));
                                        postPropertyDeletePresenter.reqeust(deleteParams);
                                        // The dialog closes right after sending. The reply arrives
                                        // in postPropertyDeletePresent.
                                        dialog.dismiss();
                                    }
                                });
                            }
                        })
                        .setDimAmount(0.4f)
                        .setWidth(280)
                        .setGravity(Gravity.CENTER)
                        .show(getSupportFragmentManager());
            }
        });


    }


    @Override
    protected void destoryData() {
        if(familyNewsPresenter!=null) {
            familyNewsPresenter.unBind();
        }
        if(postPropertyDeletePresenter!=null) {
            postPropertyDeletePresenter.unBind();
        }
        finish();
    }


    private class getPropertyUserPresent implements DataCall<Result<PropertyFamilyBean>> {
        @Override
        public void onSuccess(Result<PropertyFamilyBean> retureBean) {
            propertyFamilyBean = retureBean.getData();
            // The rows are added only when the type is "success" and the list is not empty.
            // Otherwise the server's content text is shown as a toast.
            if (retureBean.getType().equals("success") && propertyFamilyBean.getList().size() > 0) {
                familyNewsDetailsAdapter.addAll(retureBean.getData().getList());
                familyNewsDetailsAdapter.notifyDataSetChanged();
            } else {
                ToastUtils.show(retureBean.getContent());
            }

            rvFamilyNewsDetails.refreshComplete();
            rvFamilyNewsDetails.loadMoreComplete();
            closeLoading();
        }

        @Override
        public void onError(Throwable e) {
            // On error the refresh header and the loading view are both stopped, and the user is
            // asked to refresh.
            rvFamilyNewsDetails.refreshComplete();
            closeLoading();
            ToastUtils.show("请刷新页面");
        }
    }

    private class postPropertyDeletePresent implements DataCall<Result<FamlyDeleteBean>> {
        @Override
        public void onSuccess(Result<FamlyDeleteBean> retureBean) {
            // On success the list is cleared. If the reply carries a non-empty id list it becomes
            // familyMembers and is queried again; for example, deleting b from [a,b,c] with a
            // reply of [a,c] shows a and c. With no ids in the reply, the list stays empty.
            if (retureBean.getType().equals("success")) {
               familyNewsDetailsAdapter.clearList();
                if(retureBean.getData()!=null&&retureBean.getData().getList()!=null&&!retureBean.getData().getList().isEmpty()){
                    familyMembers = retureBean.getData().getList();
                    initApi();
                }
                ToastUtils.show("删除成功");
            } else {
                ToastUtils.show(retureBean.getContent());
            }

            closeLoading();
        }

        @Override
        public void onError(Throwable e) {
            // Failed deletes leave the list and familyMembers unchanged.
            closeLoading();
            ToastUtils.show("失败");
        }
    }
}
