/*
 * Shows a refreshable list of phone entries for the user's stored region and lets the user open
 * the dialer on one. initApi filters the Article table by article type "phone", the region id and
 * release "yes", and asks for the title and phone columns. The reply's list is appended to the
 * adapter. Pull-to-refresh clears the list and repeats the request unless one is already running.
 * Tapping an item opens a bottom dialog whose call button passes the number to the system dialer.
 */
package com.zallero.daming.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.zallero.daming.App;
import com.zallero.daming.R;
import com.zallero.daming.adapter.QuickPhoneAdapter;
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
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

import java.util.HashMap;

public class QuickPhoneActivity extends BaseActivity {
    @BindView(R.id.quick_phone_titleBar)
    TitleBar quick_phone_titleBar;
    @BindView(R.id.xrv_quick_phone)
    XRecyclerView xrvQuickPhone;
    private PropertyNoticePresenter propertyNoticePresenter;
    private QuickPhoneAdapter quickPhoneAdapter;
    /**
     * App-wide preferences that supply regionId and wgToken. Both default to an empty string when
     * absent.
     */
    private SharedPreferences share;
    /**
     * Column names requested from the server, put into the params unchanged.
     */
    private String[] mNotice= {"title","phone"};
    @Override
    protected int getLayoutId() {
        return R.layout.activity_quick_phone;
    }
    @Override
    protected void initData() {
        super.initData();
        share = App.getShare();
        propertyNoticePresenter=new PropertyNoticePresenter(new getQuickPhonePresent());
        xrvQuickPhone.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        quickPhoneAdapter = new QuickPhoneAdapter(this);
        xrvQuickPhone.setAdapter(quickPhoneAdapter);
        // Paging is off, so the whole list comes in a single reply.
        xrvQuickPhone.setLoadingMoreEnabled(false);
        xrvQuickPhone.refresh();//首次加载
        initApi();
    }
    /**
     * Region and token are read at each call, so a refresh picks up changed preferences.
     */
    private void initApi(){
        String regionId = share.getString("regionId", "");
        HashMap<String, Object> params = new HashMap<>();
        PropertyFilterPhoneBean phoneBean = new PropertyFilterPhoneBean();
        PropertyFilterPhoneBean.Databean articleType = new PropertyFilterPhoneBean.Databean("phone");
        PropertyFilterPhoneBean.DatabeanX databeanX = new PropertyFilterPhoneBean.DatabeanX(regionId);
        PropertyFilterPhoneBean.Databean release = new PropertyFilterPhoneBean.Databean("yes");
        HashMap<String, String> defaultDesign = new HashMap<>();
        defaultDesign.put("eq",regionId);
        phoneBean.setArticleType(articleType);
        phoneBean.setRegionId(databeanX);
        phoneBean.setIsRelease(release);
        params.put("filter", phoneBean);
        params.put("token", share.getString("wgToken", ""));
        params.put("columns", mNotice);
        params.put("table","Article");
        propertyNoticePresenter.reqeust(params);
    }
    @Override
    protected void initListener() {
        super.initListener();
        quick_phone_titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {//返回按钮
                destoryData();
            }

            @Override
            public void onTitleClick(View v) {
            }

            @Override
            public void onRightClick(View v) {//右侧按钮

            }
        });
        //刷新事件
        xrvQuickPhone.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Avoids a second request while one is in flight. The indicator is just stopped,
                // and the pending reply fills the list.
                if (propertyNoticePresenter.isRunning()) {
                    xrvQuickPhone.refreshComplete();
                } else {
                    // Clearing first stops the append in the callback from duplicating rows.
                    quickPhoneAdapter.clearList();
                    initApi();
                }
            }
            @Override
            public void onLoadMore() {
            }
        });
        quickPhoneAdapter.setOnItemClickListener(new QuickPhoneAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(String userid) {
                NiceDialog.init()
                        .setLayoutId(R.layout.dialog_quick_phone)     // 设置dialog布局文件
                        .setConvertListener(new ViewConvertListener() {
                            @Override
                            public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                                TextView tvUserId = holder.getView(R.id.btn_call_up);
                                tvUserId.setText("拨打电话: " + userid);
                                holder.setOnClickListener(R.id.btn_dialog_cancel, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                                holder.setOnClickListener(R.id.btn_call_up, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent phoneIntent = new Intent(Intent.ACTION_DIAL);
                                        Uri data = Uri.parse("tel:"+userid);
                                        phoneIntent.setData(data);
                                        //启动
                                        startActivity(phoneIntent);
                                        dialog.dismiss();
                                    }
                                });
                            }
                        })
                        .setDimAmount(0.4f)  //黑暗度
                        .setWidth(350)     // 宽度
                        .setGravity(Gravity.BOTTOM)
                        .show(getSupportFragmentManager());     // 显示dialog
            }
        });
    }
    @Override
    protected void destoryData() {
        // Unbinds the presenter only if it was created, then finishes. The back button calls this.
        if (null != propertyNoticePresenter) {
            propertyNoticePresenter.unBind();
        }
        finish();
    }
    private class getQuickPhonePresent implements DataCall<Result<PropertyNoticeBean>> {
        @Override
        public void onSuccess(Result<PropertyNoticeBean> data) {
            // Only a type of "success" appends the list, and any other type shows a failure toast.
            // The refresh indicator is stopped after every reply and on errors below.
            if (data.getType().equals("success")) {
                quickPhoneAdapter.addAll(data.getData().getList());
                quickPhoneAdapter.notifyDataSetChanged();
            } else {
                ToastUtils.show("失败!");
            }
            xrvQuickPhone.refreshComplete();
        }
        @Override
        public void onError(Throwable e) {
            ToastUtils.show(e.getMessage());
            xrvQuickPhone.refreshComplete();
        }
    }
}
