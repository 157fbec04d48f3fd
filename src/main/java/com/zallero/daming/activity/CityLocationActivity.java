/*
 * Lets the user pick the city the app works in: the located city, a three-column grid of hot
 * cities, or an alphabetical list with a letter index. At start, a stored city code shows its
 * saved name, while an empty one starts a one-shot AMap location; the city lists are requested
 * either way. Each choice goes through getBaseUrl, which requests site data for a code other than
 * the current one. On success the city, site code and server addresses are saved and registered
 * with RetrofitUrlManager, and a choice made by tapping opens HomeActivity. After such a request
 * has been sent, Back also goes to HomeActivity.
 */
package com.zallero.daming.activity;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.zallero.daming.App;
import com.zallero.daming.R;
import com.zallero.daming.adapter.CityAdapter;
import com.zallero.daming.adapter.HotCityListAdapter;
import com.zallero.daming.base.BaseActivity;
import com.zallero.daming.bean.BaseUrlBean;
import com.zallero.daming.bean.CityAreaBean;
import com.zallero.daming.bean.Result;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.presenter.BaseUrlPresenter;
import com.zallero.daming.presenter.CityPresenter;
import com.zallero.daming.view.LetterView;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

public class CityLocationActivity extends BaseActivity {

    @BindView(R.id.ll_title)
    TitleBar llTitle;
    @BindView(R.id.tv_p_location_city)
    TextView tvPLocationCity;
    @BindView(R.id.tv_p_restart_location)
    TextView tvPRestartLocation;
    @BindView(R.id.ll_p_location)
    LinearLayout llPLocation;
    @BindView(R.id.rv_p_hot_city)
    RecyclerView rvPHotCity;
    @BindView(R.id.ll_p_history)
    LinearLayout llPHistory;
    @BindView(R.id.rv_p_city_list)
    RecyclerView rvPCityList;
    @BindView(R.id.lv_p_character)
    LetterView lvPCharacter;
    @BindView(R.id.p_root_view)
    RelativeLayout pRootView;
    //高德地图
    public AMapLocationClient mLocationClient = null;
    //声明mLocationOption对象
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Kept as a field so the letter index can scroll the city list by position.
     */
    private LinearLayoutManager linearLayoutManager;
    /**
     * The city name and code that were active when the screen opened, read from App. code is
     * compared with every new choice in getBaseUrl and is never updated here.
     */
    private String cityName;
    private String code;
    private CityAdapter cityAdapter;
    private HotCityListAdapter hotCityListAdapter;
    private CityPresenter cityPresenter;
    private BaseUrlPresenter baseUrlPresenter;
    /**
     * newCityName, newCode and showCityName hold the pending choice until the site request
     * succeeds and they are written to App.
     */
    private String newCityName;
    private String newCode;
    private String showCityName;
    /**
     * True when the pending request came from a tap on a list rather than from the location
     * result; only then does a successful request open HomeActivity.
     */
    private boolean isSelect;
    /**
     * Set as soon as a request for a different code is sent, whether or not it succeeds; from then
     * on Back opens HomeActivity instead of closing.
     */
    private boolean hasNewCode;

    @Override
    protected void initView() {
        super.initView();
        cityName = App.getCityName();
        code = App.getCityCode();
        linearLayoutManager = new LinearLayoutManager(this);
        // Hot cities are laid out three per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,3);
        cityAdapter = new CityAdapter(this);
        hotCityListAdapter = new HotCityListAdapter(this);

        rvPHotCity.setLayoutManager(gridLayoutManager);
        rvPHotCity.setAdapter(hotCityListAdapter);
        rvPHotCity.setNestedScrollingEnabled(false);

        rvPCityList.setLayoutManager(linearLayoutManager);
        rvPCityList.setAdapter(cityAdapter);
        rvPCityList.setNestedScrollingEnabled(false);
    }

    @Override
    protected void initListener() {
        super.initListener();
        llTitle.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
               onBackPressed();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onRightClick(View view) {

            }
        });
        lvPCharacter.setCharacterListener(new LetterView.CharacterClickListener() {
            @Override
            public void clickCharacter(String character) {
                    // The tapped letter is shown as a toast. The city list is then scrolled so the
                    // position CityAdapter.getScrollPosition gives for that letter sits at the
                    // top, with no offset.
                    com.luck.picture.lib.tools.ToastUtils.s(CityLocationActivity.this, character);
                    linearLayoutManager.scrollToPositionWithOffset(cityAdapter.getScrollPosition(character),0);
            }
            @Override
            public void clickArrow() {
                // The arrow jumps back to the first row of the city list.
                linearLayoutManager.scrollToPositionWithOffset(0,0);
            }
        });
        tvPRestartLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                location();
            }
        });
        hotCityListAdapter.setOnHotCityListener(new HotCityListAdapter.OnHotCityListener() {
            @Override
            public void onHotCityClick(String name, String code) {
                // The hot city's name serves as both the stored and the shown name; true marks the
                // choice as made by tapping.
                getBaseUrl(true,code,name,name);
            }
        });

        cityAdapter.setOnCityListListener(new CityAdapter.OnCityListListener() {
            @Override
            public void onCityListClick(String code, String name) {
                getBaseUrl(true,code,name,name);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        //请求定位
        if (TextUtils.isEmpty(code)) {
            // An empty stored code means no city has been chosen yet, so the device is located
            // instead of showing a saved name.
            location();
        } else {
          tvPLocationCity.setText(App.getShowCityName());
        }
        // The loading state opened here is closed by cityPresent on both its success and error
        // paths.
        showLoading();
        cityPresenter = new CityPresenter(new cityPresent());
        cityPresenter.reqeust();
        // getBaseUrl calls this presenter, so nothing may call getBaseUrl before this line has
        // run.
        baseUrlPresenter = new BaseUrlPresenter(new baseUrlPresenter());
    }

    @Override
    protected void destoryData() {
        // Stopping alone leaves the local location service alive; onDestroy also tears it down, so
        // both are called.
        if (mLocationClient!=null) {
            mLocationClient.stopLocation();//停止定位后，本地定位服务并不会被销毁
            mLocationClient.onDestroy();//销毁定位客户端，同时销毁本地定位服务。
        }
        if (cityPresenter != null) cityPresenter.unBind();
        if (baseUrlPresenter != null) baseUrlPresenter.unBind();
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_city_location;
    }

    @Override
    public void onBackPressed() {
        if (hasNewCode) {
            tempHome();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP finishes the activities above an existing HomeActivity in the task,
     * this one included, so the user lands back on the home.
     */
    private void tempHome() {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void location() {

        // Both location permissions are requested at runtime; if they are denied, no location is
        // started and only a toast is shown.
        AndPermission.with(this).runtime().permission(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        //访问允许
                        if (mLocationClient != null) {
                            // A previous client is stopped and destroyed before a new one is made,
                            // so repeated taps on relocate never leave two clients running.
                            mLocationClient.stopLocation();
                            mLocationClient.onDestroy();
                        }
                        mLocationClient = new AMapLocationClient(getApplicationContext());
                        //设置定位回调监听
                        mLocationClient.setLocationListener(mLocationListener);
                        //初始化AMapLocationClientOption对象
                        mLocationOption = new AMapLocationClientOption();
                        //设置定位模式为AMapLocationMode.Battery_Saving，低功耗模式。
                        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
                        //只定位一次
                        mLocationOption.setOnceLocation(true);
                        mLocationClient.setLocationOption(mLocationOption);
                        // 启动定位
                        mLocationClient.startLocation();
                    }
                }).onDenied(new Action<List<String>>() {
            @Override
            public void onAction(List<String> data) {
                //拒绝
                ToastUtils.show("开启定位权限才能使用此功能");
            }
        }).start();
    }

    //定位回调，拿到新位置后显示城市并请求对应的站点地址
    private AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // The city name serves as both the stored and the shown name. An empty area code means
            // no usable result, so no request is made.
            String code = amapLocation.getAdCode();
            String city = amapLocation.getCity();
            String showCityName = amapLocation.getCity();
            if (!TextUtils.isEmpty(code)) {
                tvPLocationCity.setText(showCityName);
                // false marks this as an automatic choice. A new code is saved without leaving the
                // screen, and a code equal to the current one makes getBaseUrl close the screen.
                getBaseUrl(false,code,city,showCityName);
            }else {
                ToastUtils.show("请开启定位功能");
            }
            Log.d("luchengs", amapLocation.getAdCode()+"区域编号");
        }
    };

    /**
     * Three outcomes: a different code sends the site request and records the pending choice, a
     * tap on the current city with intent data opens HomeActivity, and any other same-code case
     * finishes the activity.
     */
    private void getBaseUrl(boolean isSelect,String newCode,String newCityName,String showCityName) {
      // Choosing the current city sends no request: a tap on it opens the home when the portal's
      // link (the app's own address) opened this screen, and from the home's title just closes it.
      if (!newCode.equals(code)){
          hasNewCode = true;
          this.isSelect = isSelect;
          Map<String, String> map = new HashMap<>();
          map.put("cityName",newCityName);
          map.put("code", newCode);
          map.put("testFlag","no");
          baseUrlPresenter.reqeust(map);
          // The pending values are set only in this branch, so they always belong to the last
          // request sent.
          this.newCityName = newCityName;
          this.newCode = newCode;
          this.showCityName = showCityName;
      }else if (isSelect && getIntent().getData() != null){
          tempHome();
      }else{
          finish();
      }
    }

    /**
     * Fills the two lists from the city-area response; code "0" means success, and anything else
     * shows the server's message.
     */
    class cityPresent implements DataCall<Result<CityAreaBean>>{

        @Override
        public void onSuccess(Result<CityAreaBean> data) {
            if ("0".equals(data.getCode())){
                // The hot section is hidden when its list is null or empty, while an empty area
                // list leaves the city list as it was.
                if (data.getData().getHot() != null && !data.getData().getHot().isEmpty() ){
                    llPHistory.setVisibility(View.VISIBLE);
                    hotCityListAdapter.setDatas(data.getData().getHot());
                }else{
                    llPHistory.setVisibility(View.GONE);
                }
                if (data.getData().getAreas() != null && !data.getData().getAreas().isEmpty()){
                    cityAdapter.setData(data.getData().getAreas());
                }

            }else{
                ToastUtils.show(data.getMessage());
            }
            closeLoading();
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.show(e.getMessage());
            closeLoading();
        }
    }


    private class baseUrlPresenter implements DataCall<Result<BaseUrlBean>>{

        @Override
        public void onSuccess(Result<BaseUrlBean> data) {
            // The choice takes effect only on code "0". App gets the name, code, site code and
            // shown name, and preferences get opCode and the whole bean. The "api" and "property"
            // domains are pointed at scUrl and wgUrl3 for later requests.
            if ("0".equals(data.getCode())){
                App.setCityName(newCityName);
                App.setCityCode(newCode);
                App.setSiteCode(data.getData().getCode());
                App.setshowCityName(showCityName);
                App.sharePreferenceUtil.setStringValue("opCode",data.getData().getOpCode());
                App.sharePreferenceUtil.setObjectValue("BaseUrlBean",data.getData());
                RetrofitUrlManager.getInstance().putDomain("api", data.getData().getScUrl());
                RetrofitUrlManager.getInstance().putDomain("property", data.getData().getWgUrl3());
               // A choice that came from the location result is saved without leaving the screen.
               if (isSelect){
                   tempHome();
               }
            }else{
                ToastUtils.show(data.getMessage());
            }
        }

        /**
         * Errors only show a toast; hasNewCode stays set, so Back still goes to HomeActivity.
         */
        @Override
        public void onError(Throwable e) {
            ToastUtils.show(e.getMessage());
        }
    }
}
