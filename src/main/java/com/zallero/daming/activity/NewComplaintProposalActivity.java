/*
 * Collects a suggestion, complaint or praise with a name, phone number, text and up to three
 * pictures, then posts it as one record. Picking pictures in onActivityResult starts an upload
 * chain: each successful upload in uploadPicturePresent adds one to imagePosition, appends the
 * returned URL to mImageUrl and requests the next picture. Submitting is refused until
 * imagePosition has reached the size of selectList. The comma-joined URLs then go into the
 * record's annex field. destoryData unbinds both presenters, clears the picture cache and closes
 * the screen, both on back and after a successful post.
 */
package com.zallero.daming.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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
import com.zallero.daming.bean.ComplaintBean;
import com.zallero.daming.bean.Result;
import com.zallero.daming.bean.UploadPictureBean;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.presenter.PostComplaintPresenter;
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

/**
 * 新建投诉、建议、表扬的Activity
 */
public class NewComplaintProposalActivity extends BaseActivity {

    @BindView(R.id.titleBar_new_complaint)
    TitleBar titleBarNewComplaint;
    @BindView(R.id.tv_new_complaint)
    TextView tvNewComplaint;
    @BindView(R.id.etv_new_complaint)
    EditText etvNewComplaint;
    @BindView(R.id.etv_complaint_name)
    EditText etvComplaintName;
    @BindView(R.id.etv_complaint_phone)
    EditText etvComplaintPhone;
    @BindView(R.id.rv_new_complaint_picture)
    RecyclerView rvNewComplaintPicture;

    /**
     * Backend code of the chosen type. It stays null until the picker is used, and submit stops
     * with a toast while JudgeUtil.isEmpty reports it empty.
     */
    private String complaintChoose;
    private PostComplaintPresenter postComplaintPresenter;
    /**
     * This list and the next are parallel by index: the picker shows this list, and the same index
     * selects the code to send, e.g. index 1 shows "投诉" and sends "complaint".
     */
    private List<String> complaintProposalTypeList = new ArrayList<>();//选项界面显示的值的容器
    private List<String> complaintProposalType = new ArrayList<>();//需要传送给后台用的值的容器

    private GridImageAdapter gridImageAdapter;
    private List<LocalMedia> selectList = new ArrayList<>();
    // 特殊处理需要自己建立一个imageUrl
    private StringBuilder mImageUrl = new StringBuilder();

    private UploadPicturePresenter uploadPicturePresenter;

    /**
     * Used both as the adapter's limit and as the gallery's maximum selection.
     */
    private int maxSelectNum = 3;//选择图片的张数

    private ArrayList<ComplaintBean> mComplaintList;

    /**
     * Number of pictures uploaded so far, which is also the selectList index of the next picture
     * to upload.
     */
    private int imagePosition;//记录图片发送断点的

    private SharedPreferences share;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_complaint_proposal;
    }

    @Override
    protected void initData() {
        super.initData();
        share = App.getShare();
        postComplaintPresenter = new PostComplaintPresenter(new postComplaintPresent());
        uploadPicturePresenter = new UploadPicturePresenter(new uploadPicturePresent());
        //初始化图片选择器
        rvNewComplaintPicture.setLayoutManager(new FullyGridLayoutManager(this,
                4, GridLayoutManager.VERTICAL, false));
        gridImageAdapter = new GridImageAdapter(this, onAddPicClickListener);
        gridImageAdapter.setSelectMax(maxSelectNum);
        gridImageAdapter.setList(selectList);
        // On deletion, the URL buffer, the deleted index and the current count go to
        // removeUploaded, and its return value becomes the new upload count.
        gridImageAdapter.setOnPicDeleteListener(index -> imagePosition = GridImageAdapter.removeUploaded(mImageUrl, index, imagePosition));
        rvNewComplaintPicture.setAdapter(gridImageAdapter);
        initDataCreate();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both camera and gallery use CHOOSE_REQUEST, so this branch handles either source;
        // cancelled results are ignored.
        if(resultCode==RESULT_OK&&requestCode==PictureConfig.CHOOSE_REQUEST){
            // The new result replaces the earlier selection rather than being added to it.
            selectList = PictureSelector.obtainMultipleResult(data);
            uploadPicturePresenter.unBind();
            uploadPicturePresenter = new UploadPicturePresenter(new uploadPicturePresent());
            // Starts the chain at index 0. The gallery enforces at least one pick, and the camera
            // returns one photo.
            uploadPicturePresenter.reqeust(selectList.get(0).getCompressPath(),"topic");
            // Earlier uploads are discarded with the old list, so the count and the URL buffer
            // start over for the new selection.
            imagePosition=0;
            mImageUrl.setLength(0);
            gridImageAdapter.setList(selectList);
            gridImageAdapter.notifyDataSetChanged();
            ToastUtils.show("图片准备中...");
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        titleBarNewComplaint.setOnTitleBarListener(new OnTitleBarListener() {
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

    @OnClick({R.id.ll_new_complaint_layout, R.id.btn_complaint_post})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_new_complaint_layout:
                showRentalType();
                break;
            case R.id.btn_complaint_post:
                // Both values come from shared preferences and default to "", which the checks
                // below reject.
                String regionId = share.getString("regionId", "");
                String memberId = share.getString("memberId", "");
                String content = etvNewComplaint.getText().toString().trim();
                String applicantName = etvComplaintName.getText().toString().trim();
                String phoneNumber = etvComplaintPhone.getText().toString().trim();
                // The checks run in order, and the first failure shows its toast and returns
                // without sending anything.
                if(JudgeUtil.isEmpty(regionId)){
                    ToastUtils.show("没有小区信息");
                    return;
                }
                if (JudgeUtil.isEmpty(memberId)) {
                    ToastUtils.show("无物管权限");
                    return;
                }
                if (JudgeUtil.isEmpty(applicantName)) {
                    ToastUtils.show("请填写昵称");
                    return;
                }
                if (JudgeUtil.isEmpty(phoneNumber)) {
                    ToastUtils.show("请填写联系电话");
                    return;
                }
                if (JudgeUtil.isEmpty(complaintChoose)) {
                    ToastUtils.show("请选择上传类型");
                    return;
                }
                if (JudgeUtil.isEmpty(content)) {
                    ToastUtils.show("请填写要发表的内容");
                    return;
                }
                // Blocks while uploads are pending, e.g. 3 picked and 2 uploaded gives 3 > 2. With
                // no pictures, 0 > 0 is false and the post goes ahead.
                if(selectList.size()>imagePosition){
                    ToastUtils.show("图片准备中");
                    return;
                }
                mComplaintList = new ArrayList<>();
                HashMap<String, Object> hashMap = new HashMap<>();
                ComplaintBean complaintBean = new ComplaintBean();
                try {
                    // Spaces and hyphens are removed before parsing, e.g. "12-34 56" becomes
                    // 123456. Letters or a value beyond the long range throw and show the same
                    // toast as an empty phone field.
                    complaintBean.setPhone(Long.parseLong(phoneNumber.replaceAll("[\\s-]", "")));
                } catch (NumberFormatException e) {
                    ToastUtils.show("请填写联系电话");
                    return;
                }
                complaintBean.setApplicant(applicantName);
                complaintBean.setRegionId(regionId);
                complaintBean.setMemberId(memberId);
                complaintBean.setContent(content);
                // Empty string when no pictures were picked.
                complaintBean.setAnnex(mImageUrl.toString());
                complaintBean.setType(complaintChoose);

                mComplaintList.add(complaintBean);
                // The body is a one-element list under "data", the target table name and the token
                // saved in preferences.
                hashMap.put("data", mComplaintList);
                hashMap.put("table", "Suggest");
                hashMap.put("token", share.getString("wgToken", ""));
                postComplaintPresenter.reqeust(hashMap);
                break;
        }
    }

    /**
     * Builds a new one-column picker on each tap. The selected row index maps into both parallel
     * type lists.
     */
    private void showRentalType() {
        OptionsPickerView optionsPickerChooseCamera = new OptionsPickerBuilder(NewComplaintProposalActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //选择时会有三个值对应到options1，option2，options3上
                //而我们真正要用的值在下面这个容器里面
                String tx = complaintProposalTypeList.size()>0 ?
                        complaintProposalTypeList.get(options1) : "";
                // If the lists are empty, the choice becomes "" and submit will reject it.
                complaintChoose = complaintProposalType.size()>0 ?
                        complaintProposalType.get(options1) : "";
                tvNewComplaint.setText(tx);
            }
        })
                .setTitleText("选择类型")
                .setDividerColor(Color.BLACK)
                .setSubmitColor(Color.RED)
                .setCancelColor(Color.RED)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(18)
                .build();
        //初始化数据
        optionsPickerChooseCamera.setPicker(complaintProposalTypeList);
        optionsPickerChooseCamera.show();
    }

    /**
     * Called once from initData. The display labels and the codes must be added in the same order
     * to stay aligned.
     */
    private void initDataCreate() {
        complaintProposalTypeList.add("建议");//初始化选项时显示的值
        complaintProposalTypeList.add("投诉");//初始化选项时显示的值
        complaintProposalTypeList.add("表扬");//初始化选项时显示的值

        complaintProposalType.add("advice");
        complaintProposalType.add("complaint");
        complaintProposalType.add("praise");
    }

    /**
     * Only a result whose type is "success" closes the screen. Any other type leaves the form
     * filled so it can be sent again.
     */
    private class postComplaintPresent implements DataCall<Result> {
        @Override
        public void onSuccess(Result data) {
            if (data.getType().equals("success")) {
                ToastUtils.show("上传成功");
                destoryData();
            } else {
                ToastUtils.show("失败!");
            }
        }

        @Override
        public void onError(Throwable error) {
            ToastUtils.show(error.getMessage());
        }
    }

    /**
     * Worked chain for 3 pictures: the first success sets the count to 1, appends u1 and ",", and
     * requests index 1. The second does the same for index 2. The third sets the count to 3,
     * appends u3 with no comma, and reports that pictures are ready.
     */
    private class uploadPicturePresent implements DataCall<Result<UploadPictureBean>> {
        @Override
        public void onSuccess(Result<UploadPictureBean> data) {
            // A status other than 200 changes nothing, so the chain stops and submit keeps
            // reporting that pictures are pending.
            if (data.getStatus_code() == 200) {
                imagePosition++;
                mImageUrl.append(data.getData().getUrl());
                if (selectList.size() > imagePosition) {
                    ToastUtils.show("第" + imagePosition + "图片准备中");
                    mImageUrl.append(",");
                    uploadPicturePresenter.reqeust(selectList.get(imagePosition).getCompressPath(), "topic");
                }else{
                    ToastUtils.show("图片准备中完毕");
                }
            }
        }

        @Override
        public void onError(Throwable error) {
            // No retry is made; the upload count stays where it was.
            ToastUtils.show(error.getMessage());
        }
    }

    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Bottom dialog with cancel, camera and album buttons. Both pickers return through
            // onActivityResult.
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
                                    // Takes one compressed photo, so the upload chain runs for a
                                    // single picture.
                                    PictureSelector.create(NewComplaintProposalActivity.this)
                                            .openCamera(PictureMimeType.ofImage())
                                            .compress(true)
                                            .forResult(PictureConfig.CHOOSE_REQUEST);
                                    dialog.dismiss();
                                }
                            });
                            holder.setOnClickListener(R.id.btn_dialog_album, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Multi-select of 1 to maxSelectNum compressed images. Each
                                    // one's compress path is what gets uploaded.
                                    PictureSelector.create(NewComplaintProposalActivity.this)
                                            .openGallery(PictureMimeType.ofImage())//.ofAll():全部 .ofImage():图片 .ofVideo():视频 .ofAudio():音频
                                            .loadImageEngine(GlideEngine.createGlideEngine())
                                            .maxSelectNum(maxSelectNum)// 最大图片选择数量
                                            .minSelectNum(1)// 最小选择数量
                                            .imageSpanCount(4)// 每行显示个数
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
    protected void destoryData() {
        if (postComplaintPresenter!=null){
            postComplaintPresenter.unBind();
        }
        if (uploadPicturePresenter!=null){
            uploadPicturePresenter.unBind();
        }
        // Removes the selector's image cache, which holds the compressed files made for uploading.
        PictureFileUtils.deleteCacheDirFile(this, PictureMimeType.ofImage());
        finish();
    }
}
