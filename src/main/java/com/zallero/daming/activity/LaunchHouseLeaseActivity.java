/*
 * Form screen where an owner lists one of their rooms for rent or sale: it loads the user's rooms,
 * fetches details of the chosen room, uploads up to three photos and posts the listing. initData
 * fills the picker lists, binds the photo grid and starts the room query, whose callback fills
 * roomList. Choosing a room sets the id and resident type and asks for that room's floor, area and
 * remark; choosing photos starts an upload chain in which each success requests the next file.
 * imagePosition and mImageUrl are shared by the upload callback, the delete listener and the
 * submit check, which refuses to post until every selected photo has a URL.
 */
package com.zallero.daming.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.zallero.daming.App;
import com.zallero.daming.R;
import com.zallero.daming.adapter.GridImageAdapter;
import com.zallero.daming.base.BaseActivity;
import com.zallero.daming.bean.LaunchHouseLeaseBean;
import com.zallero.daming.bean.PropertyFilterIdBean;
import com.zallero.daming.bean.PropertyNoticeBean;
import com.zallero.daming.bean.Result;
import com.zallero.daming.bean.RoomListBean;
import com.zallero.daming.bean.UploadPictureBean;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.presenter.PostComplaintPresenter;
import com.zallero.daming.presenter.PropertyNoticePresenter;
import com.zallero.daming.presenter.QueryRoomPresenter;
import com.zallero.daming.presenter.UploadPicturePresenter;
import com.zallero.daming.util.FullyGridLayoutManager;
import com.zallero.daming.util.GlideEngine;
import com.zallero.daming.util.JudgeUtil;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LaunchHouseLeaseActivity extends BaseActivity {

    @BindView(R.id.titleBar_launch_house_lease)
    TitleBar titleBarLaunchHouseLease;
    @BindView(R.id.et_launch_lease_title)
    EditText etLaunchLeaseTitle;
    @BindView(R.id.tv_launch_lease_type)
    TextView tvLaunchLeaseType;
    @BindView(R.id.tv_launch_lease_room)
    TextView tvLaunchLeaseRoom;
    @BindView(R.id.et_launch_house_lease_price)
    EditText etLaunchHouseLeasePrice;
    @BindView(R.id.et_launch_house_lease_contacts)
    EditText etLaunchHouseLeaseContacts;
    @BindView(R.id.et_launch_lease_contact_mode)
    EditText etLaunchLeaseContactMode;
    @BindView(R.id.tv_launch_lease_elevator)
    TextView tvLaunchLeaseElevator;
    @BindView(R.id.et_launch_lease_heating_mode)
    EditText etLaunchLeaseHeatingMode;
    @BindView(R.id.tv_launch_lease_pay_mode)
    TextView tvLaunchLeasePayMode;
    @BindView(R.id.et_launch_lease_property_right)
    EditText etLaunchLeasePropertyRight;
    @BindView(R.id.et_launch_lease_room_oriented)
    EditText etLaunchLeaseRoomOriented;
    @BindView(R.id.et_launch_lease_describe)
    EditText etLaunchLeaseDescribe;
    @BindView(R.id.et_launch_lease_room_structure)
    EditText etLaunchLeaseRoomStructure;
    @BindView(R.id.et_launch_lease_room_style)
    EditText etLaunchLeaseRoomStyle;
    @BindView(R.id.rv_launch_lease_picture)
    RecyclerView rvLaunchLeasePicture;

    /**
     * Upper limit for both the adapter and the gallery picker; it matches the three-column grid
     * set up in initData.
     */
    private int maxSelectNum = 3;
    private SharedPreferences share;
    /**
     * Number of images in selectList uploaded so far, which is also the index of the next one to
     * upload; for example, with 3 selected and 2 uploaded it is 2, so submitting still reports
     * that images are being prepared.
     */
    private int imagePosition;


    private QueryRoomPresenter queryRoomPresenter;
    /**
     * A PostComplaintPresenter reused for the listing post; it is given a map with data, table and
     * token rather than complaint fields.
     */
    private PostComplaintPresenter postLeasePresenter;
    private UploadPicturePresenter uploadPicturePresenter;
    private PropertyNoticePresenter roomDataPresenter;

    private GridImageAdapter gridImageAdapter;
    /**
     * Shared with gridImageAdapter and replaced as a whole by each picker result in
     * onActivityResult.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    //相关数据
    private List<RoomListBean.ListBean> userRoomList;
    /**
     * Set when a room is picked; mResidentType must equal "owner" for submission to go ahead.
     */
    private String mHousePropertyId;
    private String mLocationType;
    private String mResidentType;
    private String mRoomStatus;
    /**
     * Filled by roomDataPresent from the room lookup and copied into the listing as is, so they
     * stay null if the lookup has not returned or did not succeed.
     */
    private String mFloor;
    private String mBuiltarea;
    private String mRemark;

    /**
     * Columns requested per estate type: Garage asks for no floor or useArea, Shop for no floor,
     * and every other type, including Building mapped to Room, uses mRoom.
     */
    String[] mRoom = {"floor", "roomStatus", "builtarea", "remark", "useArea"};
    String[] mShop = {"roomStatus", "builtarea", "remark", "useArea"};
    String[] mGarage = {"roomStatus", "builtarea", "remark"};


    /**
     * Display names from the room query; empty until it succeeds, which is why the room click
     * checks its size.
     */
    private List<String> roomList = new ArrayList<>();
    /**
     * Labels shown in the picker; the list below holds the code sent to the server at the same
     * index, for example row 1 shows 整价出租 and stores fullrent.
     */
    private List<String> rentalTypeList = new ArrayList<>();
    private List<String> rentalType = new ArrayList<>();

    /**
     * Same label/code pairing as the rental lists: payTypeList is shown and payType is sent.
     */
    private List<String> payTypeList = new ArrayList<>();
    private List<String> payType = new ArrayList<>();

    /**
     * Label/code pair for the elevator picker: row 0 stores yes and row 1 stores no.
     */
    private List<String> elevatorTypeList = new ArrayList<>();
    private List<String> elevatorType = new ArrayList<>();


    /**
     * Codes chosen in the pickers; null until a picker is confirmed, which stops submission at the
     * matching check.
     */
    private String roomLeaseMode;
    private String leaseIsElevator;
    private String leasePaymode;


    /**
     * Comma-separated URLs of uploaded images, for example "A,B" after two uploads; a comma is
     * added only when another upload follows, so no trailing comma remains.
     */
    private StringBuilder mImageUrl = new StringBuilder();

    @Override
    protected void initData() {
        super.initData();
        // Closed by getPropertyUserPresent on success, failure or error of the room query.
        showLoading();
        //全局软键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        share = App.getShare();
        // Each presenter reports to its own inner DataCall class below.
        queryRoomPresenter = new QueryRoomPresenter(new getPropertyUserPresent());
        postLeasePresenter = new PostComplaintPresenter(new postLeasePresent());
        uploadPicturePresenter = new UploadPicturePresenter(new uploadPicturePresent());
        roomDataPresenter = new PropertyNoticePresenter(new roomDataPresent());

        rvLaunchLeasePicture.setLayoutManager(new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        gridImageAdapter = new GridImageAdapter(this, onAddPicClickListener);
        gridImageAdapter.setSelectMax(maxSelectNum);
        gridImageAdapter.setList(selectList);
        // On delete, the URL buffer, the removed index and the current count go to
        // GridImageAdapter.removeUploaded, and its return value becomes the new imagePosition,
        // keeping the count in line with the shorter list.
        gridImageAdapter.setOnPicDeleteListener(index -> imagePosition = GridImageAdapter.removeUploaded(mImageUrl, index, imagePosition));
        rvLaunchLeasePicture.setAdapter(gridImageAdapter);


        // Must run before any picker opens, since the pickers index into these lists.
        initDataCreate();

        initApi();
    }

    /**
     * Requests the user's rooms with customerId, regionId and token read from preferences, each
     * defaulting to an empty string; getPropertyUserPresent handles the reply.
     */
    private void initApi() {
        Map<String, String> map = new HashMap<>();
        map.put("customerId", share.getString("memberId", ""));
        map.put("regionId", share.getString("regionId", ""));

        map.put("token", share.getString("wgToken", ""));
        queryRoomPresenter.reqeust(map);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Back on the left button unbinds the presenters and closes the screen; title and right
        // clicks do nothing.
        titleBarLaunchHouseLease.setOnTitleBarListener(new OnTitleBarListener() {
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
     * Routes taps: four fields open option pickers and the button validates the form and posts the
     * listing.
     */
    @OnClick({R.id.tv_launch_lease_type, R.id.tv_launch_lease_room, R.id.tv_launch_lease_pay_mode,
            R.id.tv_launch_lease_elevator, R.id.btn_launch_lease_submission})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_launch_lease_type:
                //出租类型
                showRentalType();
                break;
            case R.id.tv_launch_lease_room:
                //选择房间
                if (roomList.size() > 0) {
                    showChoiceRoom();
                } else {
                    ToastUtils.show("没有房间");
                }
                break;
            case R.id.tv_launch_lease_pay_mode:
                //支付方式
                showPayType();
                break;
            case R.id.tv_launch_lease_elevator:
                //电梯
                showElevatorType();
                break;
            case R.id.btn_launch_lease_submission:
                //表单提交
                String memberId = share.getString("memberId", "");
                // The stored region name becomes the listing's region.
                String mUserName = share.getString("regionName", "");
                //标题
                String mLeaseTitle = etLaunchLeaseTitle.getText().toString().trim();
                //价格
                String mLeasePrice = etLaunchHouseLeasePrice.getText().toString().trim();
                //联系人
                String mLeaseContacts = etLaunchHouseLeaseContacts.getText().toString().trim();
                //联系方式
                String mLeaseContactType = etLaunchLeaseContactMode.getText().toString().trim();
                //供暖方式
                String mLeaseHeatingMode = etLaunchLeaseHeatingMode.getText().toString().trim();
                //产权年限
                String mLeasePropertyRight = etLaunchLeasePropertyRight.getText().toString().trim();
                //房屋朝向
                String mLeaseRoomOriented = etLaunchLeaseRoomOriented.getText().toString().trim();
                //房屋描述
                String mLeaseDescribe = etLaunchLeaseDescribe.getText().toString().trim();
                //房屋结构
                String mLeaseRoomStructure = etLaunchLeaseRoomStructure.getText().toString().trim();
                //装修类型
                String mLeaseRoomStyle = etLaunchLeaseRoomStyle.getText().toString().trim();

                List<LaunchHouseLeaseBean> leaseBeans;
                leaseBeans = new ArrayList<>();
                LaunchHouseLeaseBean leaseBean = new LaunchHouseLeaseBean();

                // Checks run in order and the first failure shows its toast and returns; structure
                // and decoration style are not checked and may be sent empty.
                if (JudgeUtil.isEmpty(memberId)) {
                    ToastUtils.show("没有物管权限");
                    return;
                }

                // mResidentType comes from the picked room, so before any room is picked it is
                // null and this check fails first, showing the owner message rather than the
                // request to choose a room.
                if (!"owner".equals(mResidentType)) {
                    ToastUtils.show("您无业主权限");
                    return;
                }

                if (JudgeUtil.isEmpty(mLeaseTitle)) {
                    ToastUtils.show("请填写标题");
                    return;
                }

                if (JudgeUtil.isEmpty(roomLeaseMode)) {
                    ToastUtils.show("请选择租售类型");
                    return;
                }

                if (JudgeUtil.isEmpty(mHousePropertyId)) {
                    ToastUtils.show("请选择房间");
                    return;
                }

                if (JudgeUtil.isEmpty(mLeasePrice)) {
                    ToastUtils.show("请填写价格");
                    return;
                }

                if (JudgeUtil.isEmpty(mLeaseContacts)) {
                    ToastUtils.show("请填写联系人");
                    return;
                }

                if (JudgeUtil.isEmpty(mLeaseContactType)) {
                    ToastUtils.show("请填写联系方式");
                    return;
                }

                if (JudgeUtil.isEmpty(leaseIsElevator)) {
                    ToastUtils.show("请选择电梯");
                    return;
                }

                if (JudgeUtil.isEmpty(mLeaseHeatingMode)) {
                    ToastUtils.show("请填写供暖方式");
                    return;
                }

                if (JudgeUtil.isEmpty(leasePaymode)) {
                    ToastUtils.show("请选择支付方式");
                    return;
                }

                if (JudgeUtil.isEmpty(mLeasePropertyRight)) {
                    ToastUtils.show("请填写产权年限");
                    return;
                }

                if (JudgeUtil.isEmpty(mLeaseRoomOriented)) {
                    ToastUtils.show("请填写房屋朝向");
                    return;
                }

                if (JudgeUtil.isEmpty(mLeaseDescribe)) {
                    ToastUtils.show("请填写描述");
                    return;
                }

                // An empty buffer means no upload has succeeded yet; the next check then requires
                // all of them: with 3 selected and imagePosition 2 it returns with a preparing
                // message.
                if (JudgeUtil.isEmpty(mImageUrl.toString())) {
                    ToastUtils.show("无样版图片");
                    return;
                }

                //图片还没有上传
                if (selectList.size() > imagePosition) {
                    ToastUtils.show("图片准备中");
                    return;
                }

                // Floor, area and remark come from the room lookup; the contact name fills both
                // submitter and contact, and the contact text becomes the phone.
                leaseBean.setFloor(mFloor);
                leaseBean.setArea(mBuiltarea);
                leaseBean.setRemarks(mRemark);
                leaseBean.setTitle(mLeaseTitle);
                leaseBean.setRoomMode(roomLeaseMode);
                leaseBean.setRegion(mUserName);
                leaseBean.setPrice(mLeasePrice);
                leaseBean.setSubmitter(mLeaseContacts);
                leaseBean.setPhone(mLeaseContactType);
                leaseBean.setContact(mLeaseContacts);
                leaseBean.setHeatingMethod(mLeaseHeatingMode);
                leaseBean.setElevator(leaseIsElevator);
                leaseBean.setOriented(mLeaseRoomOriented);
                leaseBean.setPropertyRight(mLeasePropertyRight);
                leaseBean.setDescriptions(mLeaseDescribe);
                leaseBean.setPaymentMethod(leasePaymode);
                leaseBean.setDecorationType(mLeaseRoomStyle);
                leaseBean.setHouseStructure(mLeaseRoomStructure);
                leaseBean.setImage(mImageUrl.toString());
                leaseBean.setMemberId(memberId);
                // Fixed values: the listing is started by an owner and enters the SUBMITTED
                // status.
                leaseBean.setInitiationType("owner");
                leaseBean.setRoomStatus("SUBMITTED");
                leaseBeans.add(leaseBean);

                // The post carries a one-element list under data, the target table name and the
                // token.
                Map<String, Object> map = new HashMap<>();
                map.put("data", leaseBeans);
                map.put("table", "RentalSale");
                map.put("token", share.getString("wgToken", ""));
                postLeasePresenter.reqeust(map);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launch_house_lease;
    }

    /**
     * Shows a bottom dialog with cancel, camera and album; camera and album both use
     * CHOOSE_REQUEST, so their results land in the same case of onActivityResult.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            NiceDialog.init()
                    .setLayoutId(R.layout.dialog_camera_album)
                    .setConvertListener(new ViewConvertListener() {
                        @Override
                        public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                            holder.setOnClickListener(R.id.btn_dialog_cancel, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });

                            holder.setOnClickListener(R.id.btn_dialog_camera, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Camera takes one image with compression; the dialog is
                                    // dismissed after the selector is launched.
                                    PictureSelector.create(LaunchHouseLeaseActivity.this)
                                            .openCamera(PictureMimeType.ofImage())
                                            .compress(true)
                                            .forResult(PictureConfig.CHOOSE_REQUEST);
                                    dialog.dismiss();
                                }
                            });

                            holder.setOnClickListener(R.id.btn_dialog_album, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Gallery allows 1 to maxSelectNum images, four per row,
                                    // compressed, in multiple-selection mode.
                                    PictureSelector.create(LaunchHouseLeaseActivity.this)
                                            .openGallery(PictureMimeType.ofImage())
                                            .loadImageEngine(GlideEngine.createGlideEngine())
                                            .maxSelectNum(maxSelectNum)
                                            .minSelectNum(1)
                                            .imageSpanCount(4)
                                            .compress(true)
                                            .selectionMode(PictureConfig.MULTIPLE)
                                            .forResult(PictureConfig.CHOOSE_REQUEST);
                                    dialog.dismiss();
                                }
                            });
                        }
                    })
                    .setDimAmount(0.2f)
                    .setWidth(350)
                    .setGravity(Gravity.BOTTOM)
                    .show(getSupportFragmentManager());
        }
    };


    /**
     * Only a RESULT_OK reply to CHOOSE_REQUEST is handled; the new selection replaces the old one
     * entirely and its upload starts from the first image.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // The old upload presenter is unbound and a new one is made before starting
                    // the chain for this selection.
                    uploadPicturePresenter.unBind();
                    uploadPicturePresenter = new UploadPicturePresenter(new uploadPicturePresent());

                    // Only the first image is sent here; uploadPicturePresent sends each following
                    // one after the previous succeeds.
                    uploadPicturePresenter.reqeust(selectList.get(0).getCompressPath(), "topic");

                    // Count and URL buffer restart for the new selection, since earlier URLs
                    // belong to images no longer in the list.
                    imagePosition = 0;
                    mImageUrl.setLength(0);

                    gridImageAdapter.setList(selectList);
                    gridImageAdapter.notifyDataSetChanged();
                    ToastUtils.show("图片准备中...");

                    break;
            }
        }
    }

    //租售类型
    private void showRentalType() {
        // options1 is the chosen row; the same index picks the label shown and the code kept in
        // roomLeaseMode.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String mRentalType = rentalTypeList.size() > 0 ? rentalTypeList.get(options1) : "";
                roomLeaseMode = rentalType.size() > 0 ? rentalType.get(options1) : "";

                tvLaunchLeaseType.setText(mRentalType);
            }
        }).setTitleText("租售类型")
                .setDividerColor(Color.BLACK)
                .setSubmitColor(Color.RED)
                .setCancelColor(Color.RED)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(18)
                .build();

        pvOptions.setPicker(rentalTypeList);
        pvOptions.show();
    }

    //支付方式
    private void showPayType() {
        // Row index picks the shown label and the stored code in leasePaymode.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String mPayType = payTypeList.size() > 0 ? payTypeList.get(options1) : "";
                leasePaymode = payType.get(options1);

                tvLaunchLeasePayMode.setText(mPayType);
            }
        }).setTitleText("支付方式")
                .setDividerColor(Color.BLACK)
                .setSubmitColor(Color.RED)
                .setCancelColor(Color.RED)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(18)
                .build();
        pvOptions.setPicker(payTypeList);
        pvOptions.show();
    }

    //电梯选择
    private void showElevatorType() {
        // Row index picks the shown label and the yes/no code in leaseIsElevator.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String mElevatorType = elevatorTypeList.size() > 0 ? elevatorTypeList.get(options1) : "";
                leaseIsElevator = elevatorType.size() > 0 ? elevatorType.get(options1) : "";

                tvLaunchLeaseElevator.setText(mElevatorType);
            }
        }).setTitleText("电梯选择")
                .setDividerColor(Color.BLACK)
                .setSubmitColor(Color.RED)
                .setCancelColor(Color.RED)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(18)
                .build();
        pvOptions.setPicker(elevatorTypeList);
        pvOptions.show();
    }

    //房间选择
    private void showChoiceRoom() {
        // The chosen row indexes both roomList and userRoomList; it stores the room's id, estate
        // type and proprietary value, then queries that room's details and shows loading until
        // roomDataPresent answers.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String mRoomName = roomList.size() > 0 ? roomList.get(options1) : "";
                RoomListBean.ListBean mRoomListBean = userRoomList.get(options1);

                tvLaunchLeaseRoom.setText(mRoomName);

                mHousePropertyId = mRoomListBean.getId();
                mLocationType = mRoomListBean.getEstateType();
                mResidentType = mRoomListBean.getProprietary();
                // The Building type is sent as the Room table, which also makes it use the mRoom
                // columns.
                if (mLocationType.equals("Building")) {
                    mLocationType = "Room";
                }

                // The filter matches a single row by the room id.
                PropertyFilterIdBean propertyFilterIdBean = new PropertyFilterIdBean();
                PropertyFilterIdBean.Databean databean = new PropertyFilterIdBean.Databean(mHousePropertyId);
                propertyFilterIdBean.setId(databean);

                Map<String, Object> map = new HashMap<>();
                map.put("table", mLocationType);
                map.put("token", share.getString("wgToken", ""));
                map.put("filter", propertyFilterIdBean);

                // For example a Garage requests roomStatus, builtarea and remark only.
                if (mLocationType.equals("Garage")) {
                    map.put("columns", mGarage);
                } else if (mLocationType.equals("Shop")) {
                    map.put("columns", mShop);
                } else {
                    map.put("columns", mRoom);
                }

                roomDataPresenter.reqeust(map);
                showLoading();
            }
        }).setTitleText("房间选择")
                .setDividerColor(Color.BLACK)
                .setSubmitColor(Color.RED)
                .setCancelColor(Color.RED)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(18)
                .build();
        pvOptions.setPicker(roomList);
        pvOptions.show();
    }

    /**
     * Labels and codes are appended in matching order; adding an option to one list needs the same
     * position in its partner list.
     */
    private void initDataCreate() {
        //租售类型
        rentalTypeList.add("单价出租");
        rentalTypeList.add("整价出租");
        rentalTypeList.add("单价出售");
        rentalTypeList.add("整价出售");

        rentalType.add("unitrent");
        rentalType.add("fullrent");
        rentalType.add("unitsale");
        rentalType.add("fullsale");


        //支付方式
        payTypeList.add("押一付一");
        payTypeList.add("押一付三");
        payTypeList.add("半年付");
        payTypeList.add("年付");
        payTypeList.add("贷款");
        payTypeList.add("全款");

        payType.add("oneAndOne");
        payType.add("oneAndThree");
        payType.add("halfYear");
        payType.add("year");
        payType.add("loan");
        payType.add("fullPayment");

        //电梯
        elevatorTypeList.add("有电梯");
        elevatorTypeList.add("无电梯");

        elevatorType.add("yes");
        elevatorType.add("no");
    }

    //用户房间列表
    private class getPropertyUserPresent implements DataCall<Result<RoomListBean>> {
        @Override
        public void onSuccess(Result<RoomListBean> data) {
            // A result that is not success, or a successful one with no rooms, shows the server
            // message and leaves roomList empty.
            if (!data.getType().equals("success") || data.getData().getList().size() <= 0) {
                ToastUtils.show(data.getContent());
            } else {
                RoomListBean.ListBean roomListBean;
                userRoomList = data.getData().getList();

                // Names are appended in list order so picker indices line up with userRoomList;
                // roomList is not cleared, and initApi runs once from initData.
                for (int i = 0; i < userRoomList.size(); i++) {
                    roomListBean = userRoomList.get(i);
                    roomList.add(roomListBean.getName());
                }
            }
            // Closes the loading started in initData in both branches.
            closeLoading();
        }

        @Override
        public void onError(Throwable e) {
            // Errors are only logged, so the room picker then reports that there are no rooms.
            closeLoading();
            Log.d("zulin", "onError:" + e.getMessage());
        }
    }

    private class roomDataPresent implements DataCall<Result<PropertyNoticeBean>> {
        @Override
        public void onSuccess(Result<PropertyNoticeBean> data) {
            PropertyNoticeBean.ListBean listBean;

            // Only the first returned row is used for the room details.
            if (data.getType().equals("success") && data.getData().getList().size() > 0) {
                listBean = data.getData().getList().get(0);

                mFloor = listBean.getFloor();
                mRoomStatus = listBean.getFloor();
                mBuiltarea = listBean.getBuiltarea();
                mRemark = listBean.getRemark();


            } else {
                ToastUtils.show(data.getContent());
            }
            // Closes the loading started when the room was picked.
            closeLoading();
        }

        @Override
        public void onError(Throwable e) {
            closeLoading();
            ToastUtils.show(e.getMessage());
        }
    }

    //上传图片
    private class uploadPicturePresent implements DataCall<Result<UploadPictureBean>> {
        @Override
        public void onSuccess(Result<UploadPictureBean> data) {
            // On status 200 the count rises and the URL is appended; if images remain, a comma is
            // added and the next one is sent. With two images: first success gives 1 and "A,",
            // then the second is sent; second success gives 2 and "A,B" and the chain ends.
            if (data.getStatus_code() == 200) {
                imagePosition++;
                mImageUrl.append(data.getData().getUrl());

                if (selectList.size() > imagePosition) {
                    mImageUrl.append(",");
                    ToastUtils.show("第" + imagePosition + "图片准备中");
                    uploadPicturePresenter.reqeust(selectList.get(imagePosition).getCompressPath(), "topic");
                } else {
                    ToastUtils.show("图片准备完毕");
                }
            } else {
                // Any other status ends the chain with imagePosition below the list size, so
                // submission stays blocked until images are picked again.
                ToastUtils.show("图片上传失败，请重新选择图片");
            }
        }

        @Override
        public void onError(Throwable e) {
            // An error also ends the chain, leaving submission blocked in the same way.
            ToastUtils.show(e.getMessage());
        }
    }

    //房屋租售presenter
    private class postLeasePresent implements DataCall<Result> {
        @Override
        public void onSuccess(Result data) {
            // A successful post closes the screen through destoryData; any other type leaves the
            // form as is.
            if (data.getType().equals("success")) {
                ToastUtils.show("上传成功");
                destoryData();
            } else {
                ToastUtils.show("失败!");
            }
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.show("失败!");
        }
    }


    @Override
    protected void destoryData() {
        if (queryRoomPresenter != null) {
            queryRoomPresenter.unBind();
        }
        if (postLeasePresenter != null) {
            postLeasePresenter.unBind();
        }
        if (uploadPicturePresenter != null) {
            uploadPicturePresenter.unBind();
        }
        if (roomDataPresenter != null) {
            roomDataPresenter.unBind();
        }
        // Runs after uploads have completed or been abandoned, because the compressed paths sent
        // for upload point into this cache.
        PictureFileUtils.deleteCacheDirFile(LaunchHouseLeaseActivity.this, PictureMimeType.ofImage());
        finish();
    }
}
