/*
 * Settings screen that shows the installed version name and opens the payment-password, profile
 * and login-password screens. It also checks for a newer release and logs the member out. The
 * check starts when its row is tapped: initApi queries the AppVersion table through
 * UpdateAppPresenter. propertyNoticePresent then compares the first returned row's version with
 * the installed versionName and opens an update dialog when compareVersion returns a positive
 * number. Logout is confirmed in a dialog, then clears all shared preferences and restarts at
 * LoginActivity in a fresh task. share, versionName and the presenter are set in initData and must
 * exist before a click reaches initApi.
 */
package com.zallero.daming.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zallero.daming.App;
import com.zallero.daming.R;
import com.zallero.daming.base.BaseActivity;
import com.zallero.daming.bean.PropertyNoticeBean;
import com.zallero.daming.bean.PropertyNullBean;
import com.zallero.daming.bean.PropertySortTimeBean;
import com.zallero.daming.bean.Result;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.presenter.UpdateAppPresenter;
import com.zallero.daming.view.CommonVersion;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

import java.util.HashMap;
import java.util.List;

/**
 * 设置
 */
public class MySetUpActivity extends BaseActivity {
    @BindView(R.id.my_setup_titleBar)
    TitleBar mySetupTitleBar;
    @BindView(R.id.tv_current_version)
    TextView tvCurrentVersion;

    /**
     * Delivers the version query result to propertyNoticePresent. It is unbound in destoryData.
     */
    private UpdateAppPresenter propertyNoticePresenter;
    private SharedPreferences share;
    /**
     * Columns requested exactly as spelled here. onSuccess reads them back through the
     * same-spelled getters getAndiroidVersion, getAndiroidContent and getAndiroidDownload.
     */
    private String[] mNotice = {"andiroidVersion", "andiroidContent", "isNotify", "andiroidForcedUpdate", "andiroidDownload"};
    /**
     * Rows from the last successful check. Only index 0 is used, which the query asks to be the
     * newest by createTime.
     */
    private List<PropertyNoticeBean.ListBean> versionList;
    /**
     * The installed version name, shown in the label and used as the right-hand side of
     * compareVersion.
     */
    private String versionName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_setup;
    }

    @Override
    protected void initData() {
        super.initData();
        share = App.getShare();
        versionName = CommonVersion.getVersionName(this);
        tvCurrentVersion.setText("版本号: " + versionName);
        propertyNoticePresenter = new UpdateAppPresenter(new propertyNoticePresent());

    }

    @Override
    protected void initListener() {
        super.initListener();
        mySetupTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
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
    }

    @OnClick({R.id.ll_balance_pay_pass, R.id.ll_setup_my_password, R.id.ll_inspect_new_version, R.id.ll_logout, R.id.ll_setup_my_data})
    public void onViewClicked(View view) {
        // Taps that isFastClick rejects are dropped with a toast, which prevents a second version
        // query or a second logout dialog.
        if (isFastClick()) {
            ToastUtils.show("请勿连续点击");
            return;
        }
        switch (view.getId()) {
            case R.id.ll_balance_pay_pass:
                startActivity(new Intent(this, BalancePayPassActivity.class));
                break;
            case R.id.ll_setup_my_data:
                startActivity(new Intent(this, MyDataActivity.class));
                break;
            case R.id.ll_setup_my_password: //修改登录密码
                Intent intent = new Intent(this, UpdataPasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_inspect_new_version:// 检测版本
                // The loading indicator shown here is closed by the callback on both success and
                // error.
                showLoading();
                initApi();
                break;
            case R.id.ll_logout:// 退出登录
                // Only the confirm button logs out; cancel just dismisses the dialog.
                NiceDialog.init()
                        .setLayoutId(R.layout.dialog_judge_layout)
                        .setConvertListener(new ViewConvertListener() {
                            @Override
                            public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                                holder.setText(R.id.tv_dialog_count, "您是否确认退出");
                                holder.setOnClickListener(R.id.btn_dialog_cancel, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                                holder.setOnClickListener(R.id.btn_dialog_determine, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        logout();
                                        dialog.dismiss();
                                    }
                                });
                            }
                        })
                        .setDimAmount(0.4f) //调节灰色背景透明度[0-1]
                        .setWidth(280) //宽度dp
                        .setGravity(Gravity.CENTER)
                        .show(getSupportFragmentManager());
                break;
            default:
                break;
        }
    }

    /**
     * 退出登录
     */
    private void logout() {
        // commit writes synchronously, so memberId, wgToken and every other stored value are gone
        // before LoginActivity starts.
        App.getShare().edit().clear().commit();
        Intent intent = new Intent(MySetUpActivity.this, LoginActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every activity in the current task, so Back
        // from the login screen cannot return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        // Also unbinds the version presenter before finishing.
        destoryData();
    }

    private void initApi() {
        // The filter places a Databean built from "android" under estateId, and the order asks for
        // createTime descending.
        PropertyNullBean estateBean = new PropertyNullBean();
        PropertyNullBean.Databean databean = new PropertyNullBean.Databean("android");
        estateBean.setEstateId(databean);
        PropertySortTimeBean timeBean = new PropertySortTimeBean();
        timeBean.setCreateTime("desc");
        HashMap map = new HashMap<>();
        map.put("columns", mNotice);
        map.put("filter", estateBean);
        map.put("order", timeBean);
        map.put("table", "AppVersion");
        // A missing token is sent as an empty string.
        map.put("token", share.getString("wgToken", ""));
        propertyNoticePresenter.reqeust(map);
    }

    /**
     * 更新的dialog
     */
    private void initDialog() {
        // setOutCancel(false) keeps a tap outside from dismissing the dialog, so the user must
        // press one of its two buttons.
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_judge_layout)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        // Safe to index 0 here only because initDialog is reached after onSuccess
                        // has checked that the list is non-empty.
                        holder.setText(R.id.tv_dialog_count, "有新版本是否更新:\n\n" +
                                versionList.get(0).getAndiroidContent());
                        holder.setOnClickListener(R.id.btn_dialog_cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        holder.setOnClickListener(R.id.btn_dialog_determine, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Opens the download address with ACTION_VIEW so the system picks
                                // an app to handle it; nothing is downloaded or installed by this
                                // screen.
                                Intent intent = new Intent();
                                intent.setData(Uri.parse(versionList.get(0).getAndiroidDownload()));
                                intent.setAction(Intent.ACTION_VIEW);
                                startActivity(intent);
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setDimAmount(0.4f) //调节灰色背景透明度[0-1]
                .setWidth(280) //宽度dp
                .setGravity(Gravity.CENTER)
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }

    private class propertyNoticePresent implements DataCall<Result<PropertyNoticeBean>> {
        @Override
        public void onSuccess(Result<PropertyNoticeBean> result) {
            // Closed first, so the indicator ends whichever branch follows.
            closeLoading();
            // A non-success type shows nothing beyond closing the indicator.
            if (result.getType().equals("success")) {
                versionList = result.getData().getList();
                if (versionList.size() > 0) {
                    try {
                        // Only a positive result opens the update dialog, and zero or negative
                        // shows the up-to-date toast. Any exception raised while comparing is
                        // printed, and no message is shown.
                        int versionNums = CommonVersion.compareVersion(versionList.get(0).getAndiroidVersion(), versionName);
                        if (versionNums > 0) {
                            initDialog();
                        } else {
                            ToastUtils.show("当前已是最新版本");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // An empty list is only logged, so the user sees no message.
                    Log.d("TAG", "onVersion: 已是最新版本!");
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            // Shows the exception's own message as the toast text.
            ToastUtils.show(e.getMessage());
            closeLoading();
        }
    }

    @Override
    protected void destoryData() {
        // The null check covers a close that comes before initData has created the presenter.
        if (propertyNoticePresenter != null) propertyNoticePresenter.unBind();
        finish();
    }
}
