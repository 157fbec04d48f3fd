/*
 * Hosts the app's main screen: a bottom radio group and a floating open-door image switch between
 * five fragments inside R.id.fl_frame, one shown at a time. initData starts a one-shot location
 * fix once location permission is granted, creates the fragments, shows the home fragment and then
 * calls initApi, which sends a version query and a token refresh. If the server reports a newer
 * version, a dialog opens that can send the user to the download link or, for a forced update,
 * quit the app. A refreshed token is saved and announced over RxBus. Back presses only end the
 * process when two arrive within two seconds.
 */
package com.zallero.daming.activity;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.zallero.daming.App;
import com.zallero.daming.R;
import com.zallero.daming.base.BaseActivity;
import com.zallero.daming.bean.PropertyNoticeBean;
import com.zallero.daming.bean.PropertyNullBean;
import com.zallero.daming.bean.PropertySortTimeBean;
import com.zallero.daming.bean.Result;
import com.zallero.daming.bean.RxCoupon;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.fragment.HomeFragment;
import com.zallero.daming.fragment.MainFragment;
import com.zallero.daming.fragment.OpenDoorFragment;
import com.zallero.daming.fragment.ServiceFragment;
import com.zallero.daming.fragment.ShopFragment;
import com.zallero.daming.presenter.UpdateAppPresenter;
import com.zallero.daming.presenter.UpdateTokenPresenter;
import com.zallero.daming.util.RxBus;
import com.zallero.daming.view.CommonVersion;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.HashMap;
import java.util.List;

public class HomeActivity extends BaseActivity {

    @BindView(R.id.rg_home_bottom)
    RadioGroup rgHomeBottom;
    @BindView(R.id.rbtn_main)
    RadioButton rbtnMain;
    @BindView(R.id.iv_key_opendoor)
    ImageView ivKeyOpendoor;
    private HomeFragment homeFragment;
    private ShopFragment shopFragment;
    private OpenDoorFragment openDoorFragment;
    private ServiceFragment serviceFragment;
    private MainFragment mainFragment;
    /**
     * Fragment currently on screen. switchFragment hides it before showing or adding the target,
     * then points this field at the target. It starts as a bare Fragment so the first switch has a
     * non-null value to hide.
     */
    private Fragment mFragment;
    /**
     * Time in milliseconds of the last back press that showed the exit toast. Because it starts at
     * 0, the first press always shows the toast and never exits.
     */
    private long mExitTime;
    /**
     * Column names sent with the version query in initApi. The getters read from each returned row
     * (getAndiroidVersion, getAndiroidContent and so on) match these names.
     */
    private String[] mNotice = new String[]{"andiroidVersion", "andiroidContent", "isNotify", "andiroidForcedUpdate", "andiroidDownload"};
    private UpdateAppPresenter propertyNoticePresenter;
    /**
     * Rows from the latest version query. onSuccess fills it and the update dialog reads only the
     * first entry.
     */
    private List<PropertyNoticeBean.ListBean> versionList;
    private PropertyNoticeBean beanResultData;
    private SharedPreferences mUserSp;
    @BindView(R.id.rbtn_home)
    RadioButton rbtnHome;
    @BindView(R.id.rbtn_shop)
    RadioButton rbtnShop;
    @BindView(R.id.rbtn_service)
    RadioButton rbtnService;

    // 声明mLocationOption对象
    public AMapLocationClientOption mLocationOption = null;
    private UpdateTokenPresenter updateTokenPresenter;

    //声明AMapLocationClient类对象
    public AMapLocationClient mLocationClient = null;
    //声明定位回调监听器
    private AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // Only logs the city code of the fix; this class stores no location result.
            Log.d("devlog",aMapLocation.getCityCode()+"区域编号");
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected void initData() {
        super.initData();
        // Asks for location permission first. The location client is only created once permission
        // is granted, so mLocationClient stays null when it is denied.
        location();
        mUserSp = App.getShare();
        // Raises the open-door image in its parent's drawing order so it appears over sibling
        // views that overlap it.
        ivKeyOpendoor.bringToFront();
        //判断版本更新
        propertyNoticePresenter = new UpdateAppPresenter(new propertyNoticePresent());
        //初始化Fragment
        mFragment = new Fragment();
        homeFragment = new HomeFragment();
        shopFragment = new ShopFragment();
        openDoorFragment = new OpenDoorFragment();
        serviceFragment = new ServiceFragment();
        mainFragment = new MainFragment();
        // The fragments must exist before this first switch. The home fragment is added and shown
        // directly, without any radio button event.
        switchFragment(homeFragment).commit();
        // initApi uses mUserSp and propertyNoticePresenter, both set above, so it must stay after
        // them.
        initApi();

    }


    /**
     * 获取更新通知
     */
    private void initApi() {
        //查询条件
        PropertyNullBean.Databean databean = new PropertyNullBean.Databean("android");
        PropertyNullBean propertyNullBean = new PropertyNullBean();
        propertyNullBean.setEstateId(databean);

        PropertySortTimeBean propertySortTimeBean = new PropertySortTimeBean();
        propertySortTimeBean.setCreateTime("desc");

        // Asks the AppVersion table for the mNotice columns of rows filtered on "android", sorted
        // by createTime descending, so the newest release is expected first. The stored "wgToken",
        // or "" if absent, is sent along.
        HashMap<String, Object> param = new HashMap<>();
        param.put("columns", mNotice);
        param.put("filter", propertyNullBean);
        param.put("order", propertySortTimeBean);
        param.put("table", "AppVersion");
        param.put("token", mUserSp.getString("wgToken", ""));
        propertyNoticePresenter.reqeust(param);

        //获取token过期
        updateTokenPresenter = new UpdateTokenPresenter(new UpdateToken());
        // Runs alongside the version request; UpdateToken handles its result.
        updateTokenPresenter.reqeust();
    }

    @Override
    protected void initListener() {
        super.initListener();

        ivKeyOpendoor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unchecks every bottom tab, so tapping any of them afterwards counts as a change
                // and fires the listener below. RadioGroup reports the cleared state as -1, which
                // falls to the default branch and switches nothing.
                rgHomeBottom.clearCheck();
                switchFragment(openDoorFragment).commit();
            }
        });


        rgHomeBottom.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each of the four button ids maps to one fragment; any other id is ignored.
                switch (checkedId) {
                    case R.id.rbtn_home:
                        //首页
                        switchFragment(homeFragment).commit();
                        break;
                    case R.id.rbtn_shop:
                        //商城
                        switchFragment(shopFragment).commit();
                        break;
                    case R.id.rbtn_service:
                        //服务
                        switchFragment(serviceFragment).commit();
                        break;
                    case R.id.rbtn_main:
                        //我的
                        switchFragment(mainFragment).commit();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Fragment的切换 ,屏幕上始终只显示一个fragment，
     * 当一个fragment被点击时，隐藏当前的fragment，
     * 再判断选中的这个fragment是否已经添加过，
     * 若已经存在，将其重新显示，
     * 否则，添加到fragmentManager中。
     */
    private FragmentTransaction switchFragment(Fragment targetFragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // On the first visit the fragment is added with its class name as tag, after hiding
        // whatever was current. Later visits only hide the current fragment and show the target
        // again, so each fragment keeps its state between switches.
        if (!targetFragment.isAdded()) {//第一次使用fragment，判断是否已经添加
            if (mFragment != null) {
                transaction.hide(mFragment);
            }
            transaction.add(R.id.fl_frame, targetFragment, targetFragment.getClass().getName());
        } else {//隐藏当前的fragment，显示下一个
            transaction.hide(mFragment).show(targetFragment);
        }
        // Updated before the caller commits, so the next switch hides this target.
        mFragment = targetFragment;
        // Returned uncommitted; every caller commits it straight away.
        return transaction;
    }

    private class propertyNoticePresent implements DataCall<Result<PropertyNoticeBean>> {

        @Override
        public void onSuccess(Result<PropertyNoticeBean> data) {
            // Only a "success" type is acted on; other types and errors are dropped without any
            // message.
            if (data.getType().equals("success")) {
                versionList = data.getData().getList();
                if (versionList.size() > 0) {
                    try {
                        String version = CommonVersion.getVersionName(HomeActivity.this);
                        // Compares the first row's version, the newest under the query's ordering,
                        // with the installed version name. Only a positive result opens the update
                        // dialog; any exception during the check is printed and the dialog is
                        // skipped.
                        int compare = CommonVersion.compareVersion(versionList.get(0).getAndiroidVersion(), version);
                        if (compare > 0) {
                            initDialog();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Log.d("TAG", "onVersion: 已是最新版本!");
                }
            }
        }

        @Override
        public void onError(Throwable e) {

        }
    }

    /**
     * Shows the update prompt built from the first row of versionList. setOutCancel(false) stops a
     * touch outside from closing it, so one of the two buttons must be used.
     */
    private void initDialog() {
        NiceDialog.init().
                setLayoutId(R.layout.dialog_judge_layout).
                setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        holder.setText(R.id.tv_dialog_count, "有新版本是否更新:\n\n" +
                                versionList.get(0).getAndiroidContent());
                        holder.setOnClickListener(R.id.btn_dialog_cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                                // For a forced update, cancel finishes the activity and ends the
                                // process, so the app cannot be used without updating. Otherwise
                                // cancel just closes the dialog.
                                if (versionList.get(0).getAndiroidForcedUpdate().equals("yes")) {
                                    destoryData();
                                    System.exit(0);
                                }
                            }
                        });
                        holder.setOnClickListener(R.id.btn_dialog_determine, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent();
                                // Opens the download address with ACTION_VIEW, leaving it to the
                                // system to pick an app that can handle the URI.
                                intent.setData(Uri.parse(versionList.get(0).getAndiroidDownload()));
                                intent.setAction(Intent.ACTION_VIEW);
                                startActivity(intent);
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setDimAmount(0.4f)
                .setWidth(280)
                .setGravity(Gravity.CENTER)
                .setOutCancel(false)
                .show(getSupportFragmentManager());

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a held back key is handled, so holding the key does not count as
        // repeated presses. The event is consumed by returning true.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        exit();
    }

    public void exit() {
        // Worked example: a press at time t shows the toast and stores t. A second press at t+1500
        // ms falls within 2000 ms and exits; one at t+2500 ms shows the toast again and restarts
        // the window.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            Toast.makeText(this, "亲~,您真的要退出吗", Toast.LENGTH_SHORT).show();
            mExitTime = System.currentTimeMillis();
        } else {
            // Finishes the activity, then terminates the whole process.
            finish();
            System.exit(0);
        }
    }


    @Override
    protected void onDestroy() {
        // The client exists only if permission was granted. It is stopped, detached from the
        // listener and destroyed before being cleared.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.unRegisterLocationListener(mLocationListener);
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        super.onDestroy();
    }

    @Override
    protected void destoryData() {
        finish();
    }

    /**
     * 定位
     */
    private void location() {
        //动态权限获取
        AndPermission.with(this)
                .runtime()
                .permission(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(@NonNull List<String> permissions) {
                        //初始化定位
                        mLocationClient = new AMapLocationClient(getApplicationContext());
                        //设置定位回调监听
                        mLocationClient.setLocationListener(mLocationListener);
                        //初始化AMapLocationClientOption对象
                        mLocationOption = new AMapLocationClientOption();
                        //设置定位模式为AMapLocationMode.Battery_Saving，低功耗模式。
                        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
                        //获取一次定位结果：
                        mLocationOption.setOnceLocation(true);
                        //给定位客户端对象设置定位参数
                        mLocationClient.setLocationOption(mLocationOption);
                        //启动定位
                        mLocationClient.startLocation();
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(@NonNull List<String> permissions) {

                    }
                })
                .start();
    }

    private class UpdateToken implements DataCall<Result> {
        @Override
        public void onSuccess(Result data) {
            // With status code 200, the new token is written to App.sharePreferenceUtil under
            // "token" even if it is empty. Only a non-empty token is also written to mUserSp and
            // announced.
            if (data.getStatus_code() == 200) {
                String token = data.getAccess_token();
                App.sharePreferenceUtil.setStringValue("token", token);
                if (!TextUtils.isEmpty(token)) {
                    SharedPreferences.Editor editor = mUserSp.edit();
                    // commit writes synchronously before the RxBus post, so anything reacting to
                    // RxCoupon can read the new value from mUserSp.
                    editor.putString("token", token);
                    //提交更改
                    editor.commit();
                    //token更新后发送通知
                    RxBus.getDefault().post(new RxCoupon());
                }
            }
        }

        @Override
        public void onError(Throwable e) {

        }
    }

}
