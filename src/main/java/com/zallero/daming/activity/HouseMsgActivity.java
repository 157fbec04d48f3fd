/*
 * Collects a user's name, phone, ID number and house type, plus optional ID-card and face photos,
 * and submits them to bind a house. initData prefills name and phone from stored preferences,
 * creates the presenters and requests the room list. initApi also stores the SharedPreferences in
 * share, and the commit branch of onViewClicked reads share, so commit relies on initData having
 * run first. Photo pickers return through onActivityResult, which shows a preview of the picked
 * image. A successful bind returns to HousePropertyActivity, and the title bar's back arrow
 * unbinds the presenters and finishes.
 */
package com.zallero.daming.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zallero.daming.App;
import com.zallero.daming.R;
import com.zallero.daming.base.BaseActivity;
import com.zallero.daming.bean.Result;
import com.zallero.daming.bean.RoomListBean;
import com.zallero.daming.bean.UploadPictureBean;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.presenter.BindHousePresenter;
import com.zallero.daming.presenter.QueryRoomPresenter;
import com.zallero.daming.presenter.UploadPicturePresenter;
import com.zallero.daming.util.GlideEngine;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HouseMsgActivity extends BaseActivity {
    @BindView(R.id.house_property_titleBar)
    TitleBar housePropertyTitleBar;
    @BindView(R.id.sp_house_msg)
    Spinner mSp;
    @BindView(R.id.et_house_msg_name)
    EditText mEtName;
    @BindView(R.id.et_house_msg_phone)
    EditText mEtPhone;
    @BindView(R.id.et_house_msg_idCard)
    EditText mEtIdcard;
    @BindView(R.id.ll_house_msg_idcard)
    LinearLayout mLlIdcard;
    @BindView(R.id.img_house_msg_idcard)
    ImageView mImgIdcard;
    @BindView(R.id.ll_house_msg_face)
    LinearLayout mLlFace;
    @BindView(R.id.img_house_msg_face)
    ImageView mImgFace;

    /**
     * Fires the room-list request started in initData. Its callback closes the loading indicator.
     */
    private QueryRoomPresenter queryRoomPresenter;
    private SharedPreferences share;
    private UploadPicturePresenter uploadPicturePresenter;
    private BindHousePresenter bindHousePresenter;

    /**
     * Holds the latest picker result. Each result replaces it, so only the most recent pick from
     * either picker is kept.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    /**
     * These three are filled from the inputs when commit is pressed and are sent exactly as typed.
     */
    private String name;
    private String phone;
    private String idCard;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_house_msg;
    }

    @Override
    protected void initData() {
        super.initData();
        // The indicator opened here is closed by either callback of the room-list request.
        showLoading();
        initSpinner();
        // Reads the keys "N" and "tel" from the app's preference helper. The user may edit both
        // values before committing.
        mEtName.setText(App.sharePreferenceUtil.getStringValue("N"));
        mEtPhone.setText(App.sharePreferenceUtil.getStringValue("tel"));
        queryRoomPresenter = new QueryRoomPresenter(new getPropertyUserPresent());
        bindHousePresenter = new BindHousePresenter(new bindHousePresent());
        initApi();
    }

    /**
     * Builds customerId, regionId and token from the stored login values and starts the room
     * query. A missing key yields an empty string.
     */
    private void initApi() {
        // share must be set here before any commit, because the commit branch reads it directly.
        share = App.getShare();
        Map<String, Object> map = new HashMap<>();
        map.put("customerId", share.getString("memberId", ""));
        map.put("regionId", share.getString("regionId", ""));
        map.put("token", share.getString("wgToken", ""));
        queryRoomPresenter.reqeust(map);
    }

    private void initSpinner() {
        // The options come from the house_type string array, and the chosen item is later sent as
        // houseType.
        String[] typeArray = getResources().getStringArray(R.array.house_type);
        ArrayAdapter<String> sp1Adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, typeArray);
        sp1Adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSp.setAdapter(sp1Adapter);
        mSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Restyles the selected view on each selection so the visible choice shows in
                // black at 14sp.
                TextView textView = (TextView) view;
                textView.setTextColor(getResources().getColor(R.color.tv_black));
                textView.setTextSize(14.0f);
                mSp.setSelection(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    protected void initListener() {
        super.initListener();
        housePropertyTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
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


    /**
     * Dispatches the three clickable views by their id.
     */
    @OnClick({R.id.ll_house_msg_idcard, R.id.ll_house_msg_face, R.id.btn_house_msg_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_house_msg_idcard:
                // Opens the gallery for exactly one image, with a camera tile and compression
                // enabled. The result arrives with request code 100.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .maxSelectNum(1)
                        .minSelectNum(1)
                        .imageSpanCount(4)
                        .isCamera(true)
                        .compress(true)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .forResult(100);
                break;
            case R.id.ll_house_msg_face:
                // Opens the camera directly for a compressed photo. Request code 188 routes the
                // result to the face preview.
                PictureSelector.create(this)
                        .openCamera(PictureMimeType.ofImage())
                        .compress(true)
                        .forResult(188);
                break;
            case R.id.btn_house_msg_commit:
                name = mEtName.getText().toString();
                phone = mEtPhone.getText().toString();
                idCard = mEtIdcard.getText().toString();
                // Only name and phone are required, so an empty ID number is still sent.
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.show(getResources().getString(R.string.house_hint_name));
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show("请输入手机号");
                    return;
                }
                // 城市、区域和身份由前两步带来
                Map<String, Object> map = new HashMap<>();
                // These values are passed in by the previous steps. If an extra is absent,
                // getStringExtra returns null and the map stores null.
                map.put("city", getIntent().getStringExtra("city"));
                map.put("area", getIntent().getStringExtra("area"));
                map.put("identity", getIntent().getStringExtra("identity"));
                // getSelectedItem returns the string shown in the spinner, taken from house_type.
                map.put("houseType", mSp.getSelectedItem());
                map.put("name", name);
                map.put("phone", phone);
                map.put("idCard", idCard);
                map.put("customerId", share.getString("memberId", ""));
                map.put("token", share.getString("wgToken", ""));
                bindHousePresenter.reqeust(map);
                // Loading is shown after the request starts and is closed in either bind callback.
                showLoading();
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns a different result code and changes nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == 188) {
                // 图片选择结果回调
                selectList = PictureSelector.obtainMultipleResult(data);
                // Loads the compressed file of the first selection. The camera and the one-image
                // gallery limit both leave a single entry.
                Glide.with(this).load(selectList.get(0).getCompressPath()).into(mImgFace);
                ToastUtils.show("图片准备中...");
                mImgFace.setVisibility(View.VISIBLE);
            }
            if (requestCode == 100) {
                // 图片选择结果回调
                selectList = PictureSelector.obtainMultipleResult(data);
                Glide.with(this).load(selectList.get(0).getCompressPath()).into(mImgIdcard);
                ToastUtils.show("图片准备中...");
                mImgIdcard.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Room-list callback for this screen. Both paths close the loading indicator, and onError also
     * logs the message.
     */
    private class getPropertyUserPresent implements DataCall<Result<RoomListBean>> {
        @Override
        public void onSuccess(Result<RoomListBean> result) {
            if (result.getType().equals("success")) {
                result.getData().getList().size();
            }

            closeLoading();
        }

        @Override
        public void onError(Throwable error) {
            closeLoading();
            Log.d("TAG", "" + error.getMessage());
        }
    }

    /**
     * 绑定成功后回到房屋列表, 列表重新加载
     */
    private class bindHousePresent implements DataCall<Result> {
        @Override
        public void onSuccess(Result result) {
            closeLoading();
            if ("success".equals(result.getType())) {
                ToastUtils.show("绑定成功");
                // FLAG_ACTIVITY_CLEAR_TOP finishes this screen and any others above an existing
                // HousePropertyActivity. Under the standard launch mode that instance is also
                // recreated, and the recreation is what triggers the reload.
                startActivity(new Intent(HouseMsgActivity.this, HousePropertyActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            } else {
                // Shows the server's content text to explain a failed bind.
                ToastUtils.show(result.getContent());
            }
        }

        @Override
        public void onError(Throwable error) {
            closeLoading();
            ToastUtils.show(error.getMessage());
        }
    }

    /**
     * Upload callback: a status_code other than 200 toasts the result's message, and an error
     * toasts the exception message.
     */
    private class uploadPicturePresent implements DataCall<Result<UploadPictureBean>> {
        @Override
        public void onSuccess(Result<UploadPictureBean> result) {
            if (result.getStatus_code() == 200) {

            } else {
                ToastUtils.show(result.getMessage());
            }
        }

        @Override
        public void onError(Throwable error) {
            ToastUtils.show(error.getMessage());
        }
    }

    @Override
    protected void destoryData() {
        // The null checks skip any presenter that has not been created. Unbinding happens before
        // finish.
        if (queryRoomPresenter != null) {
            queryRoomPresenter.unBind();
        }
        if (bindHousePresenter != null) {
            bindHousePresenter.unBind();
        }
        finish();
    }
}
