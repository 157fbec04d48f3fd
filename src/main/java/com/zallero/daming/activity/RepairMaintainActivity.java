/*
 * Collects a property repair report and submits it as one "Report" record. It also hosts a tabbed
 * pager of repair-record lists. initData builds one presenter per request, each paired with an
 * inner callback class, then loads the user's rooms and the top-level repair classes. Choosing a
 * class fetches its subclasses. Choosing pictures starts a chain that uploads them one at a time
 * and gathers their URLs. The submit click checks every field in a fixed order, builds the request
 * map from the chosen beans, text fields and uploaded URLs, and posts it. destoryData is the
 * single exit: it unbinds the presenters, clears the picture cache and finishes the activity.
 */
package com.zallero.daming.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.zallero.daming.App;
import com.zallero.daming.R;
import com.zallero.daming.adapter.GridImageAdapter;
import com.zallero.daming.adapter.OrderFragListAdapter;
import com.zallero.daming.base.BaseActivity;
import com.zallero.daming.bean.PropertyFilterRepairClassBean;
import com.zallero.daming.bean.PropertyNoticeBean;
import com.zallero.daming.bean.RepairOrderSubmitBean;
import com.zallero.daming.bean.Result;
import com.zallero.daming.bean.RoomListBean;
import com.zallero.daming.bean.UploadPictureBean;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.fragment.RepairRecordFragment;
import com.zallero.daming.fragment.SeckillProductFragment;
import com.zallero.daming.presenter.PostComplaintPresenter;
import com.zallero.daming.presenter.QueryRoomPresenter;
import com.zallero.daming.presenter.RepairMeAddressPresenter;
import com.zallero.daming.presenter.UploadPicturePresenter;
import com.zallero.daming.util.FullyGridLayoutManager;
import com.zallero.daming.util.GlideEngine;
import com.zallero.daming.util.JudgeUtil;
import com.example.zhouwei.library.CustomPopWindow;
import com.google.android.material.tabs.TabLayout;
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
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描    述：报修
 */

public class RepairMaintainActivity extends BaseActivity {
    @BindView(R.id.tv_repair_place)
    TextView tvRepairPlace;
    @BindView(R.id.tv_repair_type)
    TextView tvRepairType;
    @BindView(R.id.et_repair_people)
    EditText etRepairPeople;
    @BindView(R.id.et_repair_people_phone)
    EditText etRepairPeoplePhone;
    @BindView(R.id.tv_repair_address)
    TextView tvRepairAddress;
    @BindView(R.id.titleBar_repair_maintain)
    TitleBar titleBarRepairMaintain;
    @BindView(R.id.rv_repair_picture)
    RecyclerView rvRepairPicture;
    @BindView(R.id.tv_repair_subclass)
    TextView tvRepairSubclass;
    @BindView(R.id.etv_repair_count)
    EditText etvRepairCount;
    @BindView(R.id.etv_repair_region)
    EditText etvRepairRegion;
    @BindView(R.id.ll_me_place_layout)
    LinearLayout llMePlaceLayout;
    /**
     * Place mode: 0 means no area type has been chosen yet, 1 is set for the private option
     * (picker index 0) and 2 for the public option. The submit checks and the address fields it
     * sends both depend on this value.
     */
    private int mRepairPlace = 0;

    /**
     * Room chosen in showAddress; submit requires it when mRepairPlace is 1 and takes estate,
     * region and customer from it.
     */
    private RoomListBean.ListBean liBean;//房间
    /**
     * Display labels for the area-type picker, index-aligned with regionType, which holds the
     * codes sent as areaType; both are filled in initDataCreate.
     */
    private List<String> regionTypeList= new ArrayList<>();
    private List<String> regionType= new ArrayList<>();
    /**
     * A separate RepairMeAddressPresenter from repairClassPresenter, so subclass responses reach
     * getRepairSubClassPresent rather than the top-level class callback.
     */
    private RepairMeAddressPresenter repairSubClassPresenter;
    /**
     * 房间数据
     */
    private List<RoomListBean.ListBean> roomBeans;
    //房间名字
    private List<String> roomNameList = new ArrayList<>();
    /**
     * 报修分类数据
     */
    private List<PropertyNoticeBean.ListBean> repairClassBean;
    /**
     * Names shown in the class picker, added in the same loop and order as repairClassBean, so a
     * picker index maps straight to the bean holding the id.
     */
    private List<String> repairClassList= new ArrayList<>();

    /**
     * 报修分类
     */
    private List<PropertyNoticeBean.ListBean> mSubClasslist;
    /**
     * Names for the subclass picker, aligned with mSubClasslist; cleared and refilled on each
     * successful subclass response.
     */
    private List<String> subClasslist= new ArrayList<>();
    /**
     * 报修分类--主键
     */
    private String mClassId;
    /**
     * 报修分类--子分类
     */
    private String mSubClassId;
    /**
     * 房间名
     */
    private String mRoomName;
    /**
     * 地址id
     */
    private String mHousePropertyId;
    /**
     * 地址id 楼宇
     */
    private String mBuildingName;
    /***
     * 地址 小区
     */
    private String mRegionId;
    private String mUnits;
    private String mLocationType;
    /**
     * 提交 区域类型
     */
    private String mReportNature;

    /**
     * Each presenter is bound to its own callback in initData and unbound in destoryData.
     */
    private QueryRoomPresenter queryRoomPresenter;
    private RepairMeAddressPresenter repairClassPresenter;
    private PostComplaintPresenter postRepairPresenter;
    private UploadPicturePresenter uploadPicturePresenter;
    private SharedPreferences share;

    private GridImageAdapter gridImageAdapter;
    /**
     * Caps both the number of grid slots in the adapter and the gallery's multi-select.
     */
    private int maxSelectNum = 3;
    /**
     * Count of selected images whose upload has succeeded, which is also the index of the next one
     * to upload. Submit is blocked while selectList.size() is greater than this; e.g. with 3
     * picked and 2 uploaded, 3 > 2 so the order is refused.
     */
    private int imagePosition;
    /**
     * Comma-joined URLs of uploaded images, e.g. "u1,u2,u3": a comma is added only before the next
     * upload is requested, so the result has no trailing comma.
     */
    private StringBuilder mImageUrl= new StringBuilder();
    /**
     * Replaced as a whole by each picker result; the adapter is pointed at the new list in
     * onActivityResult.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    private CustomPopWindow mClassPopWindow;
    private CustomPopWindow mSubClassPopWindow;

    @Override
    protected void initData() {
        super.initData();
        share = App.getShare();
        mRegionId = share.getString("regionId","");
        queryRoomPresenter = new QueryRoomPresenter(new getPropertyUserPresent());
        repairClassPresenter = new RepairMeAddressPresenter(new getRepairClassPresent());
        repairSubClassPresenter = new RepairMeAddressPresenter(new getRepairSubClassPresent());
        postRepairPresenter = new PostComplaintPresenter(new postRepairPresent());
        uploadPicturePresenter = new UploadPicturePresenter(new uploadPicturePresent());
        // Three-column grid for the picture thumbnails.
        rvRepairPicture.setLayoutManager(new com.zallero.daming.util.FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        gridImageAdapter = new GridImageAdapter(this, onAddPicClickListener);
        gridImageAdapter.setSelectMax(maxSelectNum);
        gridImageAdapter.setList(selectList);
        // On delete, the URL buffer, the removed index and the current upload count go to
        // GridImageAdapter.removeUploaded, and its return value becomes the new imagePosition. The
        // counter must keep matching the number of selected images that already have URLs, or the
        // submit check misjudges whether uploads are pending.
        gridImageAdapter.setOnPicDeleteListener(index -> imagePosition = GridImageAdapter.removeUploaded(mImageUrl, index, imagePosition));
        rvRepairPicture.setAdapter(gridImageAdapter);
        // 报修记录: 我的报修, 再按状态列出工单
        List<String> recordTitles = Arrays.asList("我的报修", "全部", "待处理", "已派单", "处理中", "已完成", "已评价", "已关闭");
        // One fragment per title, in the same order: the first tab gets SeckillProductFragment
        // with 0, and subList(1, size) skips that title so each of the remaining seven status
        // titles gets its own RepairRecordFragment.
        ArrayList<Fragment> records = new ArrayList<>();
        records.add(SeckillProductFragment.newInstance(0));
        for (String state : recordTitles.subList(1, recordTitles.size())) records.add(RepairRecordFragment.newInstance(state));
        ViewPager recordPager = findViewById(R.id.viewpager_repair_record);
        recordPager.setAdapter(new OrderFragListAdapter(getSupportFragmentManager(), records, recordTitles));
        ((TabLayout) findViewById(R.id.tab_repair_record)).setupWithViewPager(recordPager);

        // The fixed area-type options are filled first, then the network loads for rooms and
        // repair classes are started.
        initDataCreate();
        initDataApi();
    }

    /**
     * Rooms are requested only when a region id is stored; otherwise a toast is shown and the room
     * list stays empty, so the address picker reports no rooms. The class request is sent either
     * way.
     */
    private void initDataApi() {
        if (JudgeUtil.isEmpty(mRegionId)){
            ToastUtils.show("没有选择小区");
        }else{
            Map<String,Object> map= new HashMap<>();
            map.put("customerId",share.getString("memberId",""));
            map.put("regionId",share.getString("regionId",""));
            map.put("token",share.getString("wgToken",""));
            queryRoomPresenter.reqeust(map);
        }
        String[] strings={"name","pId"};
        PropertyFilterRepairClassBean propertyFilterBean =new PropertyFilterRepairClassBean();
        // A parent filter of "NULL" asks the ReportClass table for top-level classes only;
        // initSubclassApi sends the same query with the chosen class id as parent.
        propertyFilterBean.setParentId(new PropertyFilterRepairClassBean.Databean("NULL"));
        HashMap<String,Object> hashMap=new HashMap<>();
        hashMap.put("table","ReportClass");
        hashMap.put("token",share.getString("wgToken",""));
        hashMap.put("filter",propertyFilterBean);
        hashMap.put("columns",strings);
        repairClassPresenter.reqeust(hashMap);
    }

    /**
     * Called from showClassType after mClassId is set; the response lands in
     * getRepairSubClassPresent, which replaces the subclass lists.
     */
    private void initSubclassApi() {
        String[] strings={"name","pId"};
        PropertyFilterRepairClassBean propertyFilterBean =new PropertyFilterRepairClassBean();
        propertyFilterBean.setParentId(new PropertyFilterRepairClassBean.Databean(mClassId));
        HashMap<String,Object> hashMap=new HashMap<>();
        hashMap.put("table","ReportClass");
        hashMap.put("token",share.getString("wgToken",""));
        hashMap.put("filter",propertyFilterBean);
        hashMap.put("columns",strings);
        repairSubClassPresenter.reqeust(hashMap);


    }

    @Override
    protected void initListener() {
        super.initListener();
        // The back button on the title bar goes through destoryData, so presenters are unbound and
        // the cache is cleared before the activity finishes.
        titleBarRepairMaintain.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                destoryData();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onRightClick(View view) {

            }
        });




    }
    /**
     * Opens a bottom dialog offering camera, album or cancel. Camera and album both use
     * CHOOSE_REQUEST, so either result is handled by the same branch of onActivityResult.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            NiceDialog.init()
                    .setLayoutId(R.layout.dialog_camera_album)
                    .setConvertListener(new ViewConvertListener() {
                        @Override
                        public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {

                            holder.setOnClickListener(R.id.btn_dialog_cancel, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            holder.setOnClickListener(R.id.btn_dialog_camera, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Camera capture takes a single compressed image.
                                    PictureSelector.create(RepairMaintainActivity.this)
                                            .openCamera(PictureMimeType.ofImage())
                                            .compress(true)
                                            .forResult(PictureConfig.CHOOSE_REQUEST);
                                    dialog.dismiss();
                                }
                            });
                            holder.setOnClickListener(R.id.btn_dialog_album, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Gallery selection allows from 1 to maxSelectNum images,
                                    // compressed, shown four per row in the picker.
                                    PictureSelector.create(RepairMaintainActivity.this)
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each new selection restarts the upload chain from the first image: the counter and URL
        // buffer are reset and the grid shows the new list. Any further images are requested one
        // by one from uploadPicturePresent.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            selectList = PictureSelector.obtainMultipleResult(data);
            uploadPicturePresenter.reqeust(selectList.get(0).getCompressPath(),"topic");
            imagePosition=0;
            mImageUrl.setLength(0);
            gridImageAdapter.setList(selectList);
            gridImageAdapter.notifyDataSetChanged();
            ToastUtils.show("图片准备中...");
        }

    }


    /**
     * Dispatches the bound clicks. The class, room and subclass pickers open only when their lists
     * have entries; otherwise a toast is shown.
     */
    @OnClick({R.id.btn_create_work_order, R.id.tv_repair_place, R.id.tv_repair_type, R.id.tv_repair_address,R.id.tv_repair_subclass})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_repair_place:
                showRegionType();
                break;
            case R.id.tv_repair_type:
                //回报分类获取
                if (repairClassList.size()>0){
                    showClassType();
                }else{
                    ToastUtils.show("没有分类");
                }
                break;
            case R.id.tv_repair_address:
                //回去地址
                if (roomNameList.size()>0){
                    showAddress();
                }else{
                    ToastUtils.show("没有房间");
                }
                break;
            case R.id.btn_create_work_order:
                //提交工单

                //提交前的数据预判
                Map<String,Object> map= new HashMap<>();
                // Checks run in this order: region, place mode, address for that mode, class,
                // subclass, contact name, phone, description, image uploads. The first failure
                // shows a toast and returns, so nothing is sent.
                String customer =share.getString("memberId","");
                String region = share.getString("regionId","");
                String content = etvRepairCount.getText().toString().trim();
                String creatorName = etRepairPeople.getText().toString().trim();
                String creatorPhone =etRepairPeoplePhone.getText().toString().trim();
                List<Map<String,Object>> lists = new ArrayList<>();
                RepairOrderSubmitBean repairOrderSubmitBean= new RepairOrderSubmitBean();
                if (JudgeUtil.isEmpty(region)){
                    ToastUtils.show("没有选择小区");
                    return;
                }
                if (mRepairPlace==0){
                    ToastUtils.show("请选择维修地点");
                    return;
                }
                // Private area: the address fields come from the room chosen in the address
                // picker.
                if (mRepairPlace==1){
                if (liBean==null) {
                    ToastUtils.show("请选个人择详细地址");
                    return;
                }else{
                    //传递地址
                    map.put("estate",liBean.getId());
                    map.put("region",liBean.getRegionId());
                    map.put("customer",liBean.getCustomer());
                }
                }
                String publicAddress = etvRepairRegion.getText().toString().trim();
                // Public area: the typed public address is required, and estate, region and
                // customer are taken from the first room returned for the user.
                if (mRepairPlace==2){
                    if (JudgeUtil.isEmpty(publicAddress)) {
                        ToastUtils.show("请填写公共详细地址");
                        return;
                    }else{
                        //传递地址
                        RoomListBean.ListBean strBean = roomBeans.get(0);
                        map.put("estate",strBean.getId());
                        map.put("region",strBean.getRegionId());
                        map.put("customer",strBean.getCustomer());
                        map.put("publicAddress",publicAddress);
                    }
                }
                // Both the class and the subclass must be chosen; choosing a class resets
                // mSubClassId to null, so a new subclass is needed after each class change.
                if (mClassId==null){
                    ToastUtils.show("请先选择报修类型");
                    return;
                }
                if (mSubClassId==null){
                    ToastUtils.show("请先选择报修类型");
                    return;
                }
                if (JudgeUtil.isEmpty(creatorName)){
                    ToastUtils.show("请填写联系人");
                    return;
                }
                if (JudgeUtil.isEmpty(creatorPhone)){
                    ToastUtils.show("请填写联系电话");
                    return;
                }
                if (JudgeUtil.isEmpty(content)){
                    ToastUtils.show("请仔进行描述");
                    return;
                }
                // Blocks submission until every selected image has uploaded. An upload error only
                // shows its message and leaves imagePosition where it was, so this check keeps
                // failing until a new selection restarts the chain.
                if (selectList.size()>imagePosition) {
                    ToastUtils.show("图片准备中");
                    return;
                }
                // Fixed values: the report type is repair and a new report starts in the waiting
                // status.
                map.put("creatorPhone",etRepairPeoplePhone.getText().toString().trim());
                map.put("reportType","repair");//回报类型
                map.put("reportStatus","waiting");// 状态(出始化) 默认 waiting
                map.put("reportContent",content);
                //联系人姓名
                map.put("creatorName",creatorName);
                //区域类型
                map.put("areaType",mReportNature);
                //提交类型
                map.put("creatorType","customer");
                //报修分类
                map.put("reportClass",mSubClassId);
                // Comma-joined URLs of the uploaded images; empty when no picture was chosen.
                map.put("reportImage",mImageUrl.toString());
                // The single report goes in a one-element list under "data", together with the
                // target table name and the token.
                lists.add(map);
                Map<String,Object> map2= new HashMap<>();
                map2.put("data",lists);
                map2.put("table","Report");
                map2.put("token",share.getString("wgToken",""));
                postRepairPresenter.reqeust(map2);
                break;
            // The subclass picker needs a chosen class, because subclasses are only fetched for
            // mClassId.
            case R.id.tv_repair_subclass:
                if (mClassId==null){
                    ToastUtils.show("请先选择报修类型");
                }else{
                    repairSubClassView();
                }
        }
    }

    /**
     * Index 0 (private) shows the room row and hides the public address field and sets mode 1. Any
     * other index shows the field, hides the row and sets mode 2. The code sent as areaType comes
     * from regionType at the same index; e.g. index 1 gives "publicArea".
     */
    private void showRegionType() {
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String classContent = "";
                if (regionTypeList.size() > 0) {
                    classContent = regionTypeList.get(options1);
                }
                if (options1 == 0) {
                    etvRepairRegion.setVisibility(View.GONE);
                    llMePlaceLayout.setVisibility(View.VISIBLE);
                    //个人区域
                    mRepairPlace = 1;
                }else {
                    etvRepairRegion.setVisibility(View.VISIBLE);
                    llMePlaceLayout.setVisibility(View.GONE);
                    //公共
                    mRepairPlace = 2;
                }
                mReportNature = regionType.get(options1);
                tvRepairPlace.setText(classContent);


            }
        })
                .setTitleText("区域类型")
                .setDividerColor(Color.BLACK)
                .setSubmitColor(Color.RED)
                .setCancelColor(Color.RED)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(18)
                .build();
        pickerView.setPicker(regionTypeList);
        pickerView.show();
    }

    /**
     * Maps the picked index straight into roomBeans; this works because roomNameList was filled
     * from roomBeans in the same order.
     */
    private void showAddress() {
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String classContent = "";
                if (roomNameList.size() > 0) {
                    classContent = roomNameList.get(options1);
                }
                liBean = roomBeans.get(options1);
                tvRepairAddress.setText(classContent);


            }
        })
                .setTitleText("房间选择")
                .setDividerColor(Color.BLACK)
                .setSubmitColor(Color.RED)
                .setCancelColor(Color.RED)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(18)
                .build();
        pickerView.setPicker(roomNameList);
        pickerView.show();
    }

    /**
     * Picking a class stores its id, clears the old subclass id and label, and requests the
     * subclasses of the new class. This way a subclass from a different class cannot be submitted.
     */
    private void showClassType() {
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String classContent = "";
                if (repairClassList.size() > 0) {
                    classContent = repairClassList.get(options1);
                }
                mClassId = repairClassBean.get(options1).getId();
                mSubClassId = null;
                tvRepairSubclass.setText("");
                initSubclassApi();
                tvRepairType.setText(classContent);


            }
        })
                .setTitleText("报修分类")
                .setDividerColor(Color.BLACK)
                .setSubmitColor(Color.RED)
                .setCancelColor(Color.RED)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(18)
                .build();
        pickerView.setPicker(repairClassList);
        pickerView.show();
    }
    /**
     * Shows a toast instead of the picker when the chosen class has no subclasses loaded.
     */
    private void repairSubClassView() {
        if (subClasslist == null || subClasslist.isEmpty()) {
            ToastUtils.show("暂无分类");
        }else{
            OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    String classContent = "";
                    if (subClasslist.size() > 0) {
                        classContent = subClasslist.get(options1);
                    }
                    // The id is read from mSubClasslist at the picker index, relying on
                    // subClasslist being built from it in the same order.
                    mSubClassId = mSubClasslist.get(options1).getId();
                    tvRepairSubclass.setText(classContent);

                }
            })
                    .setTitleText("报修分类")
                    .setDividerColor(Color.BLACK)
                    .setSubmitColor(Color.RED)
                    .setCancelColor(Color.RED)
                    .setTextColorCenter(Color.BLACK)
                    .setContentTextSize(18)
                    .build();
            pickerView.setPicker(subClasslist);
            pickerView.show();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_repair_maintain;
    }

    /**
     * Stores the top-level class beans and appends their names for the class picker; any other
     * response type shows a failure toast.
     */
    private class getRepairClassPresent implements DataCall<Result<PropertyNoticeBean>>{

        @Override
        public void onSuccess(Result<PropertyNoticeBean> data) {
            if (data.getType().equals("success")) {
                repairClassBean= data.getData().getList();
                for (int i = 0; i < repairClassBean.size(); i++) {
                    PropertyNoticeBean.ListBean listBean = repairClassBean.get(i);
                    repairClassList.add(listBean.getName());
                }
            }else{
                ToastUtils.show("失败!");
            }
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.show(e.getMessage());
        }
    }

    private class getRepairSubClassPresent implements DataCall<Result<PropertyNoticeBean>>{

        @Override
        public void onSuccess(Result<PropertyNoticeBean> data) {
            // Besides success, the data and its list must be non-null before the subclass lists
            // are replaced; otherwise the previous subclass lists stay as they were.
            if (data.getType().equals("success") && data.getData()!=null && data.getData().getList()!=null ) {
                mSubClasslist= data.getData().getList();
                subClasslist.clear();
                for (int i = 0; i < mSubClasslist.size(); i++) {
                    PropertyNoticeBean.ListBean listBean = mSubClasslist.get(i);
                    subClasslist.add(listBean.getName());
                }
            }else{
                ToastUtils.show("失败!");
            }
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.show(e.getMessage());
        }
    }
    /**
     * Loads the user's rooms for the address picker. A non-success response, an empty list or a
     * request error opens the no-room dialog, which closes the screen.
     */
    private class getPropertyUserPresent implements DataCall<Result<RoomListBean>>{

        @Override
        public void onSuccess(Result<RoomListBean> data) {
            if (data.getType().equals("success")  && data.getData().getList().size()>0) {

                roomBeans = data.getData().getList();
                for (int i = 0; i < roomBeans.size(); i++) {
                    RoomListBean.ListBean listBean = roomBeans.get(i);
                    roomNameList.add(listBean.getName());

                }
            }else{
                showTime();
            }
        }

        @Override
        public void onError(Throwable e) {
            showTime();
            closeLoading();
        }
    }
    /**
     * On success the activity closes through destoryData; the loading indicator is closed on every
     * path.
     */
    private class postRepairPresent implements DataCall<Result>{
        @Override
        public void onSuccess(Result data) {
            if (data.getType().equals("success")) {
                ToastUtils.show("上传成功");
                destoryData();
            }else{
                ToastUtils.show("失败!");
            }
            closeLoading();
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.show(e.getMessage());
            closeLoading();
        }
    }

    //友情提示
    private void showTime() {
        // Both buttons call destoryData, so a user with no bound room cannot stay on the form.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("友情提示");
        builder.setMessage("您还没有绑定房间，暂时不能提交工单");
        builder.setNegativeButton("确定", (dialog, which) -> {
            destoryData();
        });
        builder.setPositiveButton("取消", (dialog, which) -> {
            destoryData();
        });
        builder.show();
    }
    /**
     * Each successful upload (status 200) appends its URL and advances the counter. If images
     * remain, it adds a separator and requests the next one, so uploads run strictly one after
     * another. A non-200 status ends the chain without advancing.
     */
    private class uploadPicturePresent implements DataCall<Result<UploadPictureBean>>{
        @Override
        public void onSuccess(Result<UploadPictureBean> data) {
            if (data.getStatus_code()==200){
                imagePosition++;
                mImageUrl.append(data.getData().getUrl());
                if (selectList.size()>imagePosition ){
                    ToastUtils.show("图片准备中...");
                    mImageUrl.append(",");
                    uploadPicturePresenter.reqeust(selectList.get(imagePosition).getCompressPath(),"topic");
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.show(e.getMessage());
        }
    }

    /**
     * Labels and codes are added in matching order: index 0 is the private area and index 1 is the
     * public area.
     */
    private void initDataCreate() {
        regionTypeList.add("个人区域");
        regionTypeList.add("公共区域");
        regionType.add("privateArea");
        regionType.add("publicArea");
    }

    /**
     * Shared exit used by the back button, a successful submit and the no-room dialog. It unbinds
     * every presenter that was created, deletes the picture selector's image cache, then finishes.
     */
    @Override
    protected void destoryData() {

        if (queryRoomPresenter!=null){
            queryRoomPresenter.unBind();
        }
        if (repairClassPresenter!=null){
            repairClassPresenter.unBind();
        }
        if (repairSubClassPresenter!=null){
            repairSubClassPresenter.unBind();
        }
        if (postRepairPresenter!=null){
            postRepairPresenter.unBind();
        }

        if (uploadPicturePresenter!=null){
            uploadPicturePresenter.unBind();
        }
        PictureFileUtils.deleteCacheDirFile(this, PictureMimeType.ofImage());
        finish();
    }
}
