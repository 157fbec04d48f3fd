/*
 * An Android Application subclass that sets up shared state once per process in onCreate: the
 * preference helpers, the named base URLs registered with RetrofitUrlManager, the toast library,
 * and static references to itself and the application context. Screens share a site code and city
 * values through the static setters and getters, which hold them only in memory. The agreement
 * flag is the one value written to the "share.xml" preferences. getShare, isAgree and setAgree all
 * use the sharedPreferences field, which is assigned only in onCreate, so they must not be called
 * before the Application has been created.
 */
package com.zallero.daming;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.multidex.MultiDexApplication;

import com.zallero.daming.http.Api;
import com.zallero.daming.util.SharePreferenceUtil;
import com.hjq.toast.ToastUtils;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

public class App extends MultiDexApplication {
    private static final String TAG = App.class.getSimpleName();
    public static final String TAGA = "CrashApp";
    public static final String AGREE_SAVE_KEY = "AGREE";

    /**
     * Public and also exposed through a getter and setter, so any caller can replace the instance
     * that onCreate builds.
     */
    public static SharePreferenceUtil sharePreferenceUtil;

    public static SharePreferenceUtil getSharePreferenceUtil() {
        return sharePreferenceUtil;
    }

    public static void setSharePreferenceUtil(SharePreferenceUtil sharePreferenceUtil) {
        App.sharePreferenceUtil = sharePreferenceUtil;
    }

    private static SharedPreferences sharedPreferences;
    private static String siteCode;
    private static String cityCode;
    private static String cityName;
    private static String showCityName;

    private static App mApp;
    private static Context mAppContext;

    public static void setSiteCode(String siteCode) {
        App.siteCode = siteCode;
    }

    public static String getSiteCode() {
        return siteCode;
    }

    public static void setCityCode(String cityCode) {
        App.cityCode = cityCode;
    }

    public static String getCityCode() {
        return cityCode;
    }


    public static void setCityName(String cityName) {
        App.cityName = cityName;
    }

    public static String getCityName() {
        return cityName;
    }

    public static String getShowCityName() {
        return showCityName;
    }

    public static void setshowCityName(String showCityName) {
        App.showCityName = showCityName;
    }

    private boolean isAgree;

    public static App getApp() {
        return mApp;
    }

    public static Context getContext() {
        // Returns null until onCreate has assigned the context below.
        return context;
    }

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        SharePreferenceUtil.init(App.this);
        sharePreferenceUtil = new SharePreferenceUtil(getApplicationContext());
        sharedPreferences = getSharedPreferences("share.xml", MODE_PRIVATE);
        // Each putDomain registers a base URL under a name, so a request tagged with that name is
        // sent to that host instead of the default Retrofit base URL.
        RetrofitUrlManager.getInstance().putDomain("api", Api.APP_TEST_SHOP);
        RetrofitUrlManager.getInstance().putDomain("app", "http://api.example/");
        RetrofitUrlManager.getInstance().putDomain("property", Api.APP_TEST_PROPERTY);
        RetrofitUrlManager.getInstance().putDomain("investigation", Api.FIVE_ZHU_RIVERR_TWO);
        RetrofitUrlManager.getInstance().putDomain("platform", "http://platform.example:8083/");
        ToastUtils.init(this);//吐司
        // The static references are set after the library init calls, so getApp and getContext
        // return null while those calls run.
        mApp = this;
        mAppContext = getApplicationContext();
        context = mAppContext;
    }

    private void initApp() {
    }


    public boolean isAgree() {
        // Reads storage on every call instead of trusting the cached field, and returns false when
        // the key has never been written.
        isAgree = sharedPreferences.getBoolean(AGREE_SAVE_KEY, false);
        return isAgree;
    }

    public void setAgree(boolean agree) {
        isAgree = agree;
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putBoolean(AGREE_SAVE_KEY, agree);
        // apply writes to disk in the background, but the in-memory preferences change at once, so
        // an isAgree call right after this one already returns the new value.
        edit.apply();
    }

    public static SharedPreferences getShare() {
        return sharedPreferences;
    }
}
