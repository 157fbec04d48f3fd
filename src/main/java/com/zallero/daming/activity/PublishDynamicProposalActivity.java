/*
 * Provides the screen for writing a post. It loads topics from the BlogGroup table, lets the user
 * pick a topic, type text and attach up to nine images, then submits one Blog record. Images
 * upload one at a time as soon as they are chosen: onActivityResult starts the first upload, and
 * each successful callback stores the returned URL, advances imagePosition and requests the next.
 * The title bar's right button refuses to submit until imagePosition reaches selectList.size();
 * the stored URLs are then joined with commas into the image field. After a successful publish, an
 * RxCircle event goes out on RxBus and destoryData unbinds the presenters and closes the screen.
 */
package com.zallero.daming.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.TextUtils;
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
import com.zallero.daming.bean.DynamicClassBean;
import com.zallero.daming.bean.PropertySortTimeBean;
import com.zallero.daming.bean.Result;
import com.zallero.daming.bean.RxCircle;
import com.zallero.daming.bean.UploadPictureBean;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.presenter.DynamicClassPresenter;
import com.zallero.daming.presenter.PublishDynamicPresenter;
import com.zallero.daming.presenter.UploadPicturePresenter;
import com.zallero.daming.util.FullyGridLayoutManager;
import com.zallero.daming.util.GlideEngine;
import com.zallero.daming.util.JudgeUtil;
import com.zallero.daming.util.RxBus;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发布动态
 */
public class PublishDynamicProposalActivity extends BaseActivity {
    @BindView(R.id.titleBar_neighborhood_circle)
    TitleBar titleBarNeighborhoodCircle;
    @BindView(R.id.tv_dynamic_topic_name)
    TextView tvDynamicTopicName;
    @BindView(R.id.etv_dynamic_content)
    EditText etvDynamicContent;
    @BindView(R.id.rv_dynamic_picture)
    RecyclerView rvDynamicPicture;
    /**
     * Preferences obtained from App; memberId, regionId and the wgToken sent with every request
     * are read from here.
     */
    private SharedPreferences share;
    private DynamicClassPresenter dynamicClassPresenter;
    private PublishDynamicPresenter publishDynamicPresenter;
    private UploadPicturePresenter uploadPicturePresenter;
    /**
     * Id of the chosen topic, set only by the picker; while it is empty, submission is refused.
     */
    private String dynamicClass;
    /**
     * Topic names in the same order as dynamicClassBeans, so a picker index selects the bean at
     * the same position.
     */
    private List<String> topicNnameList =new ArrayList<String>();
    private List<DynamicClassBean.ListBean> dynamicClassBeans;
    /**
     * Images currently picked; each picker result replaces the whole list, and gridImageAdapter is
     * given it to display.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * URLs returned by the upload service, appended in upload order, so entry i belongs to the
     * image at index i in selectList.
     */
    private List<String> mImageUrl = new ArrayList<>();
    private GridImageAdapter gridImageAdapter;
    /**
     * Upper bound on images, applied both to the grid and to the gallery picker.
     */
    private int maxSelectNum = 9;
    /**
     * Index in selectList of the image being uploaded, which is also the count of finished
     * uploads; it equals selectList.size() once all are done.
     */
    private int imagePosition;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_dynamic;
    }

    @Override
    protected void initData() {
        super.initData();
        share = App.getShare();
        dynamicClassPresenter = new DynamicClassPresenter(new dynamicClassPresent());
        publishDynamicPresenter = new PublishDynamicPresenter(new publishDynamicPresent());
        uploadPicturePresenter = new UploadPicturePresenter(new uploadPicturePresent());
        // Shows the picked images as a three-column vertical grid.
        rvDynamicPicture.setLayoutManager(new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        gridImageAdapter = new GridImageAdapter(this, onAddPicClickListener);
        gridImageAdapter.setSelectMax(maxSelectNum);
        gridImageAdapter.setList(selectList);
        // When a thumbnail is deleted, the URL at that index is dropped only if that image had
        // already been uploaded, and imagePosition steps back so the finished count still matches
        // the shorter list.
        gridImageAdapter.setOnPicDeleteListener(index -> {
            if (index < mImageUrl.size()) {
                mImageUrl.remove(index);
                imagePosition--;
            }
        });
        rvDynamicPicture.setAdapter(gridImageAdapter);
        String memberId = share.getString("memberId", "");
        // Topic query: BlogGroup rows sorted by createTime descending, reading only the sortNo and
        // name columns; the answer arrives in dynamicClassPresent.
        PropertySortTimeBean propertySortTimeBean = new PropertySortTimeBean();
        propertySortTimeBean.setCreateTime("desc");
        Map<String, Object> map = new HashMap();
        Map<String, Object> filterMap = new HashMap();
        filterMap.put("eq", memberId);
        filterMap = new HashMap();
        map.put("order", propertySortTimeBean);
        map.put("filter", filterMap);
        map.put("table", "BlogGroup");
        String[] columns = {"sortNo", "name"};
        map.put("columns", columns);
        map.put("token", share.getString("wgToken", ""));
        dynamicClassPresenter.reqeust(map);
    }

    /**
     * Joins the URLs with commas between them and none at the end, e.g. ["a","b","c"] gives
     * "a,b,c".
     */
    private String getImageUrl(List<String> mData){
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0;i<mData.size();i++){
            stringBuilder.append(mData.get(i));
            if (i<mData.size()-1){
                stringBuilder.append(",");
            }
        }
        return stringBuilder.toString();
    }
    @Override
    protected void initListener() {
        super.initListener();
        // The left button closes the screen through destoryData; the right button validates and
        // submits the post.
        titleBarNeighborhoodCircle.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                destoryData();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                // A repeated tap reported by isFastClick is rejected before any other check runs.
                if (isFastClick()) {
                    ToastUtils.show("请勿连续点击");
                    return;
                }
                String regionId = share.getString("regionId", "");
                String memberId = share.getString("memberId", "");
                String content = etvDynamicContent.getText().toString().trim();
                // Checks run in order (region, text, topic, then pending uploads), and the first
                // failure shows a toast and sends nothing.
                if (JudgeUtil.isEmpty(regionId)) {
                    ToastUtils.show("没有选择小区");
                    return;
                }
                if (JudgeUtil.isEmpty(content)) {
                    ToastUtils.show("请填写发表内容");
                    return;
                }
                if (TextUtils.isEmpty(dynamicClass) ) {
                    ToastUtils.show("请选择话题");
                    return;
                }
                // wait until every selected picture has been uploaded
                if (selectList.size()>imagePosition) {
                    ToastUtils.show("图片准备中..");
                    return;
                }
                PropertySortTimeBean propertySortTimeBean = new PropertySortTimeBean();
                propertySortTimeBean.setCreateTime("desc");
                Map<String, Object> map = new HashMap();
                // The record holds region, customer, the text as name, auditStatus fixed to
                // "success", the topic id as blogGroup, and the image field.
                Map<String, String> mapData = new HashMap();
                mapData.put("region", regionId);
                mapData.put("customer", memberId);
                mapData.put("name", content);
                mapData.put("auditStatus", "success");
                mapData.put("blogGroup", dynamicClass);
                // With no uploaded images, the image field is sent as an empty string.
                if (mImageUrl == null || mImageUrl.isEmpty()) {
                    mapData.put("image", "");
                } else {
                    mapData.put("image", getImageUrl(mImageUrl));
                }
                map.put("table", "Blog");
                // The Blog request wraps the single record in a list under "data"; the answer goes
                // to publishDynamicPresent.
                List<Map<String, String>> createList = new ArrayList();
                createList.add(mapData);
                map.put("data", createList);
                map.put("token", share.getString("wgToken", ""));
                publishDynamicPresenter.reqeust(map);
            }
        });
    }
    /**
     * Shows a bottom dialog with camera, album and cancel buttons; camera and album both return
     * their result to onActivityResult under PictureConfig.CHOOSE_REQUEST.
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
                                public void onClick(View view) {
                                    dialog.dismiss();
                                }
                            });
                            holder.setOnClickListener(R.id.btn_dialog_camera, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The camera path captures one compressed image.
                                    PictureSelector.create(PublishDynamicProposalActivity.this)
                                            .openCamera(PictureMimeType.ofImage())

                                            .compress(true)
                                            .forResult(PictureConfig.CHOOSE_REQUEST);
                                    dialog.dismiss();
                                }
                            });
                            holder.setOnClickListener(R.id.btn_dialog_album, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The gallery path allows one to maxSelectNum images with
                                    // multiple selection and compression on, so each LocalMedia
                                    // carries the compress path that is later uploaded.
                                    PictureSelector.create(PublishDynamicProposalActivity.this)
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
     * Drives the sequential upload chain: each response handles the image at imagePosition and, if
     * images remain, requests the next one.
     */
    private class uploadPicturePresent implements DataCall<Result<UploadPictureBean>> {
        @Override
        public void onSuccess(Result<UploadPictureBean> data) {
            // On status 200 the URL is kept and the index advances. With three images, for
            // example, imagePosition becomes 1 after the first success, so selectList.get(1) is
            // uploaded next; after the third it becomes 3 and the chain stops.
            if (data.getStatus_code() == 200) {
                mImageUrl.add(data.getData().getUrl());

                imagePosition++;
                // upload the selected pictures one after another
                if (selectList.size()>imagePosition) {
                    ToastUtils.show("第"+imagePosition+"图片准备中..");
                    uploadPicturePresenter.reqeust(selectList.get(imagePosition).getCompressPath(), "topic");
                }else {
                    ToastUtils.show("图片准备完毕");
                }
            } else {
                // A failed image is removed from selectList instead of being skipped, so
                // imagePosition already points at the following image and is not advanced; the
                // grid is refreshed and the chain continues if any images remain.
                ToastUtils.show("第"+(imagePosition+1)+"张图片上传失败");
                selectList.remove(imagePosition);
                gridImageAdapter.setList(selectList);
                gridImageAdapter.notifyDataSetChanged();
                if (selectList.size()>imagePosition) {
                    uploadPicturePresenter.reqeust(selectList.get(imagePosition).getCompressPath(), "topic");
                }
            }
        }

        @Override
        public void onError(Throwable error) {
            ToastUtils.show(error.getMessage());
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode==PictureConfig.CHOOSE_REQUEST) {
                // The new selection replaces any earlier one as a whole.
                selectList = PictureSelector.obtainMultipleResult(data);
                // The upload presenter is unbound and recreated, and the chain restarts from the
                // first image; the index and URL list are reset and the grid is redrawn with the
                // new selection.
                uploadPicturePresenter.unBind();
                uploadPicturePresenter = new UploadPicturePresenter(new uploadPicturePresent());
                uploadPicturePresenter.reqeust(selectList.get(0).getCompressPath(), "topic");
                imagePosition = 0;
                mImageUrl.clear();
                gridImageAdapter.setList(selectList);
                gridImageAdapter.notifyDataSetChanged();
                ToastUtils.show("图片准备中...");
            }
        }
    }
    @OnClick(R.id.ll_choice_topic_layout)
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_choice_topic_layout) {
            // The picker opens only after topic names have loaded; otherwise a toast is shown.
            if (topicNnameList.size() > 0) {
                showTopicView();
            } else {
                ToastUtils.show("没有话题");
            }
        }
    }

    private void showTopicView() {
        // The index option1 picks both the shown name and the id stored in dynamicClass, which
        // depends on topicNnameList and dynamicClassBeans sharing the same order.
        OptionsPickerView option = new OptionsPickerBuilder(PublishDynamicProposalActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int options3, View view) {
                String content = topicNnameList.size() > 0 ? topicNnameList.get(option1) : "";
                dynamicClass = dynamicClassBeans.get(option1).getId();
                tvDynamicTopicName.setText(content);
            }
        }).setTitleText("选择话题")
                .setDividerColor(Color.BLACK)
                .setSubmitColor(Color.RED)
                .setCancelColor(Color.RED)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(18)
                .build();
        option.setPicker(topicNnameList);
        option.show();
    }

    /**
     * Handles the publish response.
     */
    private class publishDynamicPresent implements DataCall<Result> {

        @Override
        public void onSuccess(Result data) {
            // Success means the type field equals "success"; the posted event carries the topic id
            // to RxBus subscribers before the screen closes.
            if ("success".equals(data.getType())) {
                ToastUtils.show("发表成功");
                RxBus.getDefault().post(new RxCircle(dynamicClass));
                destoryData();

            } else {
                ToastUtils.show(data.getMessage());
            }
        }

        @Override
        public void onError(Throwable error) {
            ToastUtils.show(error.getMessage());
        }
    }

    /**
     * Handles the topic list response. A null list is treated like a failure and only the server
     * message is shown.
     */
    private class dynamicClassPresent implements DataCall<Result<DynamicClassBean>> {
        @Override
        public void onSuccess(Result<DynamicClassBean> data) {

            if ("success".equals(data.getType()) && data.getData().getList() != null) {
                dynamicClassBeans = data.getData().getList();
                // Names are appended to the existing list, so each successful response adds to
                // topicNnameList.
                for (int i = 0; i < dynamicClassBeans.size(); i++) {
                    DynamicClassBean.ListBean listbean = dynamicClassBeans.get(i);
                    topicNnameList.add(listbean.getName());
                }
            } else {
                ToastUtils.show(data.getMessage());
            }
        }

        @Override
        public void onError(Throwable error) {
            ToastUtils.show(error.getMessage());
        }
    }

    @Override
    protected void destoryData() {

        if (dynamicClassPresenter != null) {
            dynamicClassPresenter.unBind();
        }
        if (publishDynamicPresenter != null) {
            publishDynamicPresenter.unBind();
        }
        if (uploadPicturePresenter != null) {
            uploadPicturePresenter.unBind();
        }
        finish();
    }
}
