/*
 * Shows the name and phone of each member whose id is in tenantMembers, for one estate, and lets
 * an owner add or delete members. The member ids come from the launching intent, from the add
 * screen's result, or from a delete response. Each time, initApi turns them into one query on the
 * Customer table through familyNewsPresenter. Its callback appends the rows to the adapter. A
 * pull-to-refresh clears the adapter before querying again. Non-owners get a toast instead of the
 * add screen or the delete dialog.
 */
package com.zallero.daming.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.View;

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
import com.zallero.daming.presenter.TenantDeletePresenter;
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

public class TenantListActivity extends BaseActivity {
    @BindView(R.id.tb_top)
    TitleBar tbTop;
    @BindView(R.id.xv_tenant)
    XRecyclerView xvTenant;
    //请求用userId
    private ArrayList<String> tenantMembers;
    private FamilyNewsPresenter familyNewsPresenter;
    private FamilyNewsDetailsAdapter familyNewsDetailsAdapter;
    /**
     * Estate id from the intent, passed to the add screen and sent with each delete request.
     */
    private String estateId;
    private TenantDeletePresenter tenantDeletePresenter;
    /**
     * Read from the intent with a default of false, so a caller that omits it cannot add or
     * delete.
     */
    private boolean isOwner;
    private SharedPreferences share;

    @Override
    protected void initView() {
        super.initView();
        share = App.getShare();
        Intent intent = getIntent();
        estateId = intent.getStringExtra("estateId");
        isOwner = intent.getBooleanExtra("isOwner", false);
        tenantMembers = intent.getStringArrayListExtra("familyMembers");
        xvTenant.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        familyNewsDetailsAdapter = new FamilyNewsDetailsAdapter(this);
        xvTenant.setAdapter(familyNewsDetailsAdapter);
        // Load-more is off because one query returns every requested member.
        xvTenant.setLoadingMoreEnabled(false);
        xvTenant.refresh();
    }

    @Override
    protected void initData() {
        super.initData();
        familyNewsPresenter = new FamilyNewsPresenter(new getPropertyUserPresent());
        tenantDeletePresenter = new TenantDeletePresenter(new tenantDeletePresente());
        initApi();
    }

    @Override
    protected void initListener() {
        super.initListener();
        xvTenant.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // While a query is still in flight, the refresh is ended at once so that two
                // queries never append to the same list.
                if (familyNewsPresenter.isRunning()) {
                    xvTenant.refreshComplete();
                    return;
                }
                // Cleared first because the success callback appends rather than replaces, so rows
                // would otherwise show twice.
                familyNewsDetailsAdapter.clearList();
                initApi();
            }

            @Override
            public void onLoadMore() {
            }
        });

        tbTop.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                destoryData();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                // Owner check happens before launching the add screen.
                if (!isOwner) {
                    ToastUtils.show("只有业主才能添加");
                    return;
                }
                Intent intent = new Intent(TenantListActivity.this, FamilyRegisterActivity.class);
                intent.putExtra("estateId", estateId);
                intent.putExtra("isFamily", false);
                // The result arrives in onActivityResult, which does not check this request code.
                startActivityForResult(intent, 0x66);
            }
        });

        familyNewsDetailsAdapter.setOnItemClickListener(new FamilyNewsDetailsAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(String mId) {
                if (!isOwner) {
                    ToastUtils.show("只有业主才能删除");
                    return;
                }
                // Deletion waits for the user to confirm in a dialog; cancel only dismisses it.
                NiceDialog.init()
                        .setLayoutId(R.layout.dialog_judge_layout)
                        .setConvertListener(new ViewConvertListener() {
                            @Override
                            public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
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
                                        // The id goes inside a one-element list, so the request
                                        // always deletes a single member.
                                        ArrayList<String> members = new ArrayList<>();
                                        members.add(mId);
                                        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                                        stringObjectHashMap.put("id",members);
                                        stringObjectHashMap.put("estateId",estateId);
                                        // The token falls back to an empty string when no token is
                                        // stored.
                                        stringObjectHashMap.put("token",share.getString("wgToken", ""));
                                        tenantDeletePresenter.reqeust(stringObjectHashMap);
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

    /**
     * Does nothing when tenantMembers is null or empty, so no query is sent and no loading
     * indicator is shown.
     */
    private void initApi() {
        if (tenantMembers != null && !tenantMembers.isEmpty()) {
            showLoading();
            String[] columns = {"name", "mobile"};
            PropertyMemberIdBean propertyMemberIdBean = new PropertyMemberIdBean();
            propertyMemberIdBean.setMemberId(columns);
            Object[] tenantUser = {"name", "phone"};

            PropertyFilterEstateIdBean propertyFilterEstateIdBean = new PropertyFilterEstateIdBean();
            propertyFilterEstateIdBean.setEstateId(new PropertyFilterEstateIdBean.Databean(estateId));

            // The filter nests the ids under an "in" key, e.g. ids [a, b] give {"id": {"in": [a,
            // b]}}.
            HashMap<String, Object> stringObjectHashMap = new HashMap<>();
            HashMap<String, Object> inString = new HashMap<>();
            inString.put("in", tenantMembers);
            stringObjectHashMap.put("id", inString);

            HashMap<String, Object> stringObjectHashMap1 = new HashMap<>();
            // Only the name and phone columns are requested.
            stringObjectHashMap1.put("columns", tenantUser);
            stringObjectHashMap1.put("filter", stringObjectHashMap);
            stringObjectHashMap1.put("table", "Customer");
            stringObjectHashMap1.put("token", share.getString("wgToken", ""));
            familyNewsPresenter.reqeust(stringObjectHashMap1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any successful result that carries data replaces the whole id list with its "filter"
        // extra, then the list is queried again.
        if (resultCode == RESULT_OK && data != null) {
            tenantMembers = data.getStringArrayListExtra("filter");
            initApi();
        }
    }

    @Override
    protected void destoryData() {
        // The null checks let the title bar's back action run even if initData has not yet created
        // the presenters.
        if (tenantDeletePresenter != null) {
            tenantDeletePresenter.unBind();
        }
        if (familyNewsPresenter != null) {
            familyNewsPresenter.unBind();
        }
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tenant_list;
    }

    /**
     * Holds the payload of the most recent query response, overwritten on each success.
     */
    private PropertyFamilyBean propertyFamilyBean;

    private class getPropertyUserPresent implements DataCall<Result<PropertyFamilyBean>> {
        @Override
        public void onSuccess(Result<PropertyFamilyBean> data) {
            propertyFamilyBean = data.getData();
            // Rows are appended only when the server reports success and the list is non-empty;
            // otherwise the server's message is shown.
            if (data.getType().equals("success") && propertyFamilyBean.getList().size() > 0) {
                familyNewsDetailsAdapter.addAll(data.getData().getList());
                familyNewsDetailsAdapter.notifyDataSetChanged();
            } else {
                ToastUtils.show(data.getContent());
            }
            // The refresh and load-more states end on both branches, so the spinner stops even
            // when nothing was added.
            xvTenant.refreshComplete();
            xvTenant.loadMoreComplete();
            closeLoading();
        }

        @Override
        public void onError(Throwable e) {
            closeLoading();
            // On failure the adapter keeps whatever it held, and the toast prompts the user to
            // refresh.
            xvTenant.refreshComplete();
            ToastUtils.show("请刷新页面");
        }
    }

    private class tenantDeletePresente implements DataCall<Result<FamlyDeleteBean>> {

        @Override
        public void onSuccess(Result<FamlyDeleteBean> data) {
            closeLoading();
            if (data.getType().equals("success")) {
                // The list is cleared after a delete, then rebuilt only if the response returns
                // the remaining member ids; with none returned, the list stays empty.
                familyNewsDetailsAdapter.clearList();
                if (data.getData() != null && data.getData().getList() != null && !data.getData().getList().isEmpty()) {
                    tenantMembers = data.getData().getList();
                    initApi();
                }
                ToastUtils.show("删除成功");
            }else{
                ToastUtils.show(data.getContent());
            }
        }

        @Override
        public void onError(Throwable e) {
            closeLoading();
            ToastUtils.show("失败");
        }
    }
}
