/*
 * Hosts a BridgeWebView that loads the portal page and registers named bridge handlers, so the
 * page's script can ask for native services: location, dialling, payment, photos, code scanning,
 * clipboard, logout, mini program launch and sharing. Quick requests are answered or acted on
 * inside the handler. Slow ones store the page's CallBackFunction in a field and answer it later
 * from another entry point: the location listener, onResume after payment, onActivityResult for
 * scans, and uploadPicturePresent for photos. The photo path runs from chooseAlbum or takePicture
 * through PictureSelector and onActivityResult to NewUploadPicturePresenter. From there the upload
 * result goes back to whichever callback isCamara selects.
 */
package com.zallero.daming.view;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.zallero.daming.App;
import com.zallero.daming.R;
import com.zallero.daming.activity.LoginActivity;
import com.zallero.daming.activity.SweepCodePageActivity;
import com.zallero.daming.base.BaseActivity;
import com.zallero.daming.bean.JsShareBean;
import com.zallero.daming.bean.LoginBean;
import com.zallero.daming.bean.Result;
import com.zallero.daming.bean.WeChatPayBean;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.presenter.NewUploadPicturePresenter;
import com.zallero.daming.util.GlideEngine;
import com.zallero.daming.webbean.JsCodeBean;
import com.zallero.daming.webbean.JsLocation;
import com.zallero.daming.webbean.JsOutSitBean;
import com.zallero.daming.webbean.JsPhoneBean;
import com.zallero.daming.webbean.JsPictureBean;
import com.zallero.daming.webbean.JsUserBean;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class JsBridgeWebActivity extends BaseActivity {
    //声明AMapLocationClient类对象
    public AMapLocationClient mLocationClient = null;
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Set by the WebChromeClient's file chooser overrides below; each stores the callback handed
     * over by the WebView.
     */
    private ValueCallback<Uri> mUploadMessage;
    private ValueCallback<Uri[]> mUploadMessageArray;
    private IWXAPI api;
    /**
     * Set by the wechatPay handler, then checked and cleared in onResume, so payCallBack is
     * answered once when the activity comes back to the front.
     */
    private boolean isWxPay;
    private SharedPreferences share;
    private List<LocalMedia> selectList = new ArrayList<>();
    private NewUploadPicturePresenter uploadPicturePresenter;
    /**
     * Each async request kind keeps one pending callback. A new request of the same kind replaces
     * the old one, so only the latest caller of that kind gets an answer.
     */
    private CallBackFunction chpooseCallBack;
    private CallBackFunction camaraCallBack;
    private CallBackFunction locationCallBack;
    private CallBackFunction startScanCallBack;
    private CallBackFunction payCallBack;
    /**
     * Picks which of camaraCallBack and chpooseCallBack receives the upload result. Whichever of
     * takePicture or chooseAlbum ran last decides.
     */
    private boolean isCamara;
    private BridgeWebView webview;
    /**
     * Loaded at start-up and used by isPortalUrl as the origin that openUrl may load inside this
     * web view.
     */
    private static final String PORTAL_URL = "http://portal.example:8085/h5";

    @Override
    protected void initData() {
        super.initData();
        //获取共享存储
        share = App.getShare();
        // The same api instance is later used by wxPay to send payment requests.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        // Upload results are delivered to the uploadPicturePresent inner class, which replies to
        // the page.
        uploadPicturePresenter = new NewUploadPicturePresenter(new uploadPicturePresent());
        webview = (BridgeWebView) findViewById(R.id.webview);
        webview.getSettings().setAllowFileAccess(true);
        webview.getSettings().setAppCacheEnabled(true);
        webview.getSettings().setDatabaseEnabled(true);
        webview.getSettings().setDomStorageEnabled(true);
        // JavaScript must be on, or the page could never reach the bridge handlers registered
        // below.
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setBuiltInZoomControls(true);
        // web设置
        webview.getSettings().setUserAgentString(webview.getSettings().getUserAgentString() + "app");

        // Answers bridge messages that name no registered handler.
        webview.setDefaultHandler(new DefaultHandler());
        webview.setWebChromeClient(new WebChromeClient() {
            //上传图片的代码
            @Override
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                // The older chooser overloads all funnel into the one-argument version, which only
                // stores the callback.
                openFileChooser(uploadMsg);
            }
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                openFileChooser(uploadMsg);
            }
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                mUploadMessage = uploadMsg;
            }

            /**
             * 拍照上传
             * @param webView
             * @param filePathCallback
             * @param fileChooserParams
             * @return
             */
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Returning true tells the WebView that the app owns this chooser request; the
                // callback is kept in mUploadMessageArray.
                mUploadMessageArray = filePathCallback;
                return true;
            }
        });
         webview.loadUrl(PORTAL_URL);
        //注册用户数据存储
        initDatas();

        webview.registerHandler("getLocation", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Log.d("JsBridgeWeb",data+"__哈哈");
                // Clearing and then assigning has the same effect as a plain replace; an earlier
                // caller that has not been answered never gets a reply.
                if( locationCallBack!= null){
                    locationCallBack = null;
                }
                locationCallBack = function;
                // Asks for location permission and starts a one-shot fix; the answer comes from
                // mLocationListener.
                location();

            }
        });
        webview.registerHandler("closeWebView", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Closes the activity without answering the page's callback.
                finish();
            }
        });
        webview.registerHandler("openUrl", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (TextUtils.isEmpty(data)){
                    return;
                }
                try {
                    // Built only to check the payload; malformed JSON throws JSONException, which
                    // is logged, so Gson never runs on it.
                    new JSONObject(data);
                    JsOutSitBean bean = new Gson().fromJson(data, new TypeToken<JsOutSitBean>() { }.getType());
                    String url = bean.getUrl();
                    String type = bean.getType();
                    if (TextUtils.isEmpty(url)){
                        return;
                    }
                    // Type "app" keeps same-origin URLs inside this web view and hands any other
                    // URL to the system. Type "broswer" always goes to the system; it must be
                    // spelt exactly so by the page. Any other type is ignored.
                    if ("app".equals(type)){
                        if (isPortalUrl(url)){
                            webview.loadUrl(url);
                        }else {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            // ActivityNotFoundException means no installed app handles the URI; it
                            // is caught so a bad link cannot crash the bridge call.
                            try {
                                startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                e.printStackTrace();
                            }
                        }
                    }else if ("broswer".equals(type)){
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        webview.registerHandler("phoneCall", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Log.d("JsBridgeWeb","phoneCall___"+data);
                if (TextUtils.isEmpty(data)){
                    return;
                }
                try {
                    new JSONObject(data);
                    JsPhoneBean bean = new Gson().fromJson(data, new TypeToken<JsPhoneBean>() {}.getType());
                    String phone = bean.getPhone();
                    if (!TextUtils.isEmpty(phone)){
                        // ACTION_DIAL only opens the dialler with the number filled in. For
                        // example, {"phone":"123"} becomes "tel:123", and the user must still
                        // press call.
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:"+phone));
                        startActivity(intent);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        webview.registerHandler("wechatPay", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Log.d("JsBridgeWeb",data+"微信支付");
                // The raw payload goes unchanged into payData. An empty payload skips the pay
                // request, but the callback is still stored and isWxPay is still set, so onResume
                // will reply anyway.
                if (!TextUtils.isEmpty(data)){
                    UnifyPayRequest msg = new UnifyPayRequest();
                    //微信支付：payChannel传入01，payData传入支付串
                    msg.payChannel = "01";
                    msg.payData = data;
                    UnifyPayPlugin.getInstance(JsBridgeWebActivity.this).sendPayRequest(msg);
                }
                if( payCallBack != null){
                    payCallBack = null;
                }
                // After the payment app returns focus, onResume sees this flag and answers
                // payCallBack.
                isWxPay =true;
                payCallBack = function;
            }
        });

        //选择相册
        webview.registerHandler("chooseAlbum", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Log.d("JsBridgeWeb",data+"相册");
               // The picker starts asynchronously and its result comes back later through
               // onActivityResult. By then isCamara and the callback below are already set.
               photo();
                isCamara = false;
                if( chpooseCallBack != null){
                    chpooseCallBack = null;
                }
                chpooseCallBack = function;
            }
        });

        //拍照
        webview.registerHandler("takePicture", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Log.d("JsBridgeWeb",data+"拍照");
                // Same ordering as chooseAlbum: the flag and callback are in place before the
                // camera result arrives.
                camara();
                isCamara = true;
                if( camaraCallBack != null){
                    camaraCallBack = null;
                }
                camaraCallBack = function;
            }
        });

        //扫码
        webview.registerHandler("startScan", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Log.d("JsBridgeWeb",data+"扫码");
                if( startScanCallBack != null){
                    startScanCallBack = null;
                }
                startScanCallBack = function;
                Intent intent = new Intent(JsBridgeWebActivity.this,SweepCodePageActivity.class);
                // Request 101 opens the scanner; its "codeStr" extra is read in onActivityResult
                // and returned wrapped in a JsCodeBean.
                startActivityForResult(intent,101);
            }
        });
        //复制到剪切板
        webview.registerHandler("copyClip", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Log.d("JsBridgeWeb",data+"剪切板");
                JsCodeBean bean = null;
                try {
                    // Parse failures are caught and leave bean null. Gson also returns null for a
                    // null payload, so in those cases nothing is copied.
                    bean = new Gson().fromJson(data, new TypeToken<JsCodeBean>() {}.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (bean!= null){
                    ClipboardManager mClipboardManager=(ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText("数据", bean.getData());
                    mClipboardManager.setPrimaryClip (mClipData);
                    ToastUtils.show("复制成功");
                }


            }
        });

        //调取退出登录功能
        webview.registerHandler("logOut", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Log.d("JsBridgeWeb",data+"退出登录");
                // Clears stored data, restarts at the login screen and tears this activity down.
                logout();
            }
        });

        //跳转微信小程序
        webview.registerHandler("jumpMini", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Log.d("JsBridgeWeb",data+"跳小程序");
                // The payload is ignored; the mini program to open is fixed in jumpWx.
                jumpWx();
            }
        });

        webview.registerHandler("shareWechat", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Log.d("JsBridgeWeb",data+"分享");
                JsShareBean shareBean = null;
                try {
                    shareBean = new Gson().fromJson(data, new TypeToken<JsShareBean>() {}.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (shareBean!= null){
                    // The parsed share data is handed to the bottom share dialog; nothing is
                    // returned to the page.
                    ShareBottomDialog shareBottomDialog = new ShareBottomDialog(JsBridgeWebActivity.this,shareBean);
                    shareBottomDialog.showBottomDialog();
                }
            }
        });
    }

    //判断链接是否与门户页同源
    private boolean isPortalUrl(String url) {
        // Only the scheme and host, both compared case-insensitively, and the exact port are
        // checked; the path is ignored. A URL with no explicit port has port -1, so it never
        // matches the portal's explicit port 8085.
        Uri home = Uri.parse(PORTAL_URL);
        Uri target = Uri.parse(url);
        return home.getScheme().equalsIgnoreCase(target.getScheme())
                && home.getHost().equalsIgnoreCase(target.getHost())
                && home.getPort() == target.getPort();
    }

    //退出登录
    private void logout() {
        // Removes every key, including token and phone. commit writes synchronously, so the store
        // is already empty before the login screen starts.
        App.getShare().edit().clear().commit();
        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK together with CLEAR_TASK drops this activity and the rest of the task, so Back
        // cannot return to the web page.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        // Stops location, destroys the web view and finishes this activity.
        destoryData();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Replies with a fixed "true" on the first resume after a pay request; no payment result
        // is read here.
        if (isWxPay){
            if(payCallBack != null){
                payCallBack.onCallBack("true");
            }
            isWxPay = false;

        }
    }

    //跳微信
    private void jumpWx() {
        if (isWeixinAvilible(this)) {
            // Builds a local IWXAPI that shadows the field of the same name.
            final IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
            api.sendReq(req);
        } else {
            Toast.makeText(this, "请先安装微信", Toast.LENGTH_SHORT).show();
        }

    }
    //判断微信是否安装
    private boolean isWeixinAvilible(Context context) {
        if (context != null) {
            // Scans every installed package for WeChat's package name. It returns false when the
            // context is null or when no package matches.
            final List<PackageInfo> pinfo = context.getPackageManager().getInstalledPackages(0);// 获取所有已安装程序的包信息
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }
    private void initDatas(){
        JsUserBean bean = new JsUserBean();
        bean.setPhone(share.getString("phone",""));
        bean.setToken(share.getString("token",""));
        bean.setRegionName("顺丰小区");
        bean.setNeighNo("N0121");
        bean.setCode("SJWW");
        bean.setPropertyAdminCode("123");
        bean.setWechatAppId("YOUR_WECHAT_APP_ID");
        webview.registerHandler("initData", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Replies with the LoginBean stored under "LoginBean", serialised to JSON. If none
                // is stored, Gson turns null into the text "null".
                LoginBean objectValue = (LoginBean) App.sharePreferenceUtil.getObjectValue("LoginBean");
                String json = new Gson().toJson(objectValue);
                Log.d("JsBridgeWeb","initData___"+json);
                function.onCallBack(json);

            }
        });
    }

    private void onWebViewGoBack() {

        webview.goBack();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the web history. Only when there is no page to go back to does the
        // activity itself handle the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && webview.canGoBack()) {
            onWebViewGoBack();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
    @Override
    protected void destoryData() {
        if (null != mLocationClient){
            // Stopping is not enough; onDestroy is also needed to release the local location
            // service.
            mLocationClient.stopLocation();//停止定位后，本地定位服务并不会被销毁
            mLocationClient.onDestroy();//销毁定位客户端，同时销毁本地定位服务。
        }
        if (webview!= null){
            webview.destroy();
            // Set to null so a second teardown skips the destroy call.
            webview = null;
        }
        finish();
    }

    private void wxPay(WeChatPayBean bean) {
        // Fills the PayReq from the server's pay fields; "Sign=WXPay" is a fixed package value,
        // not taken from the bean.
        PayReq req = new PayReq();
        req.appId = bean.getAppid();  //应用ID
        req.partnerId =bean.getPartnerid() ;  //商户id
        req.prepayId = bean.getPrepayid();  //预支付id

        req.nonceStr = bean.getNoncestr();  //随机字符串
        req.timeStamp = bean.getTimestamp(); //时间戳
        req.packageValue = "Sign=WXPay";  //固定值
        req.sign = bean.getSign();  //签名

        api.sendReq(req);
    }
    private void camara() {
        // Uses the same CHOOSE_REQUEST code as the gallery, so onActivityResult handles camera and
        // gallery results the same way.
        PictureSelector.create(JsBridgeWebActivity.this)
                .openCamera(PictureMimeType.ofImage())
                .compress(true) //压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }
    private void photo() {
        // Minimum and maximum of one mean a finished pick carries exactly one image, which
        // onActivityResult reads at index 0.
        PictureSelector.create(JsBridgeWebActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4) // 每行显示个数
                .compress(true) //压缩
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    private void location() {
        // If permission is denied, only a toast is shown and the pending locationCallBack is never
        // answered.
        AndPermission.with(JsBridgeWebActivity.this)
                .runtime()
                .permission("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // Any earlier client is stopped and destroyed first, so repeated
                        // getLocation calls do not leave several clients running.
                        if (mLocationClient != null) {
                            mLocationClient.stopLocation();
                            mLocationClient.onDestroy();
                        }
                        // 初始化定位
                        mLocationClient = new AMapLocationClient(getApplicationContext());
                        // 设置定位回调监听
                        mLocationClient.setLocationListener(mLocationListener);

                        //初始化AMapLocationClientOption对象
                        mLocationOption = new AMapLocationClientOption();
                        //设置定位模式，AMapLocationMode.Hight_Accuracy,高精度模式。AMapLocationMode.Battery_Saving，低功耗模式。AMapLocationMode.Device_Sensors，仅设备模式
                        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
                        //设置是否只定位一次,默认为false
                        mLocationOption.setOnceLocation(true);
                        //给定位客户端对象设置定位参数
                        mLocationClient.setLocationOption(mLocationOption);
                        //启动定位
                        mLocationClient.startLocation();

                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        ToastUtils.show("开启定位权限才能使用此功能");
                    }
                })
                .start();
    }

    /**
     * 定位回调监听
     */
     private AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // Copies each address field and the coordinates into a JsLocation; String.valueOf
            // turns a longitude of 116.4 into "116.4". The fix's error state is not checked before
            // replying.
            JsLocation location = new JsLocation();
            location.setProvince(aMapLocation.getProvince());
            location.setCity(aMapLocation.getCity());
            location.setDistrict(aMapLocation.getDistrict());
            location.setCode(aMapLocation.getCityCode());
            location.setAddress(aMapLocation.getAddress());
            location.setLng(String.valueOf(aMapLocation.getLongitude()));
            location.setLat(String.valueOf(aMapLocation.getLatitude()));
            // Answers whichever getLocation caller was stored last.
            locationCallBack.onCallBack(new Gson().toJson(location));
            Log.d("JsBridgeWeb",aMapLocation.getCityCode()+"区域编号");

        }
    };
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a scanner that returns no Intent produces no reply to the page.
        if (data == null) {
            return;
        }
        switch (resultCode) {
            // 结果回调
            case RESULT_OK:
                // The compressed file of the first selected image is uploaded with the stored
                // token, and the reply is sent later by uploadPicturePresent.
                if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    uploadPicturePresenter.reqeust(selectList.get(0).getCompressPath(),share.getString("token", ""));
                    ToastUtils.show("图片准备中...");
                }
                break;
            // Chosen when the returning activity sets result code 101; the scanned text is wrapped
            // in a JsCodeBean before it is sent to the scan callback.
            case 101:
                 String codeStr = data.getStringExtra("codeStr");
                JsCodeBean jscode = new JsCodeBean();
                 jscode.setData(codeStr);
                 startScanCallBack.onCallBack(new Gson().toJson(jscode));

                break;
            default:
                break;
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_js_bridge_web;
    }

    /**
     * Treats code "0" as success and returns only the first uploaded file path in a one-element
     * files list.
     */
    private class uploadPicturePresent implements DataCall<Result<List<String>>> {
        @Override
        public void onSuccess(Result<List<String>> data) {
            if ("0".equals(data.getCode())){
                List<String> data1 = data.getData();
                JsPictureBean jsPictureBean = new JsPictureBean();
                List<String> files =  new ArrayList<>();
                files.add(data1.get(0));
                jsPictureBean.setFiles(files);
                String json = new Gson().toJson(jsPictureBean);
                Log.d("JsBridgeWeb","上传____"+json);
                // Routes the reply to the caller of whichever picture request ran last.
                if (isCamara){
                    camaraCallBack.onCallBack(json);
                }else {
                    chpooseCallBack.onCallBack(json);
                }
            }else {
                // On any other code, the server message is shown as a toast and the page gets no
                // reply.
                ToastUtils.show(data.getMessage());
            }

        }
        @Override
        public void onError(Throwable e) {
            // Upload failures only show the exception message as a toast; no bridge callback is
            // answered.
            ToastUtils.show(e.getMessage());
        }
    }
}
