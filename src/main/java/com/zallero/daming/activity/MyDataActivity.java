/*
 * Lets the user view and edit their profile: nickname plus avatar. The current data is loaded on
 * start, a new picture can come from the camera or the gallery, and the picture is uploaded before
 * the name and its image id are saved. Three presenters each report to their own inner DataCall
 * class. The query starts in initData, the upload starts in onActivityResult, and the update
 * starts from the title bar's right button after a confirmation dialog. The field
 * uploadPictureBean carries the upload result over to the later save, and destoryData unbinds all
 * three presenters before finishing.
 */
package com.zallero.daming.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.zallero.daming.R;
import com.zallero.daming.base.BaseActivity;
import com.zallero.daming.bean.Result;
import com.zallero.daming.bean.UploadPictureBean;
import com.zallero.daming.bean.UserDataBean;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.presenter.QueryUserDataPresenter;
import com.zallero.daming.presenter.UpdataUserDataPresenter;
import com.zallero.daming.presenter.UploadPicturePresenter;
import com.zallero.daming.util.GlideEngine;
import com.zallero.daming.util.JudgeUtil;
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

public class MyDataActivity extends BaseActivity {


    @BindView(R.id.tb_my_data)
    TitleBar tbMyData;
    @BindView(R.id.iv_my_head_portrait)
    ImageView ivMyHeadPortrait;
    @BindView(R.id.et_my_datap_name)
    EditText etMyDatapName;
    private QueryUserDataPresenter queryUserDataPresenter;
    private UploadPicturePresenter uploadPicturePresenter;
    /**
     * Set only by a successful upload. While it is null, the save request carries just the name.
     */
    private UploadPictureBean uploadPictureBean;
    private UpdataUserDataPresenter updataUserDataPresenter;


    @Override
    protected void initData() {
        super.initData();
        // The loading indicator is closed in userDataPresent.onSuccess or onError.
        showLoading();
        // All presenters are created here, before the query, so onActivityResult and the save
        // button can use them later.
        queryUserDataPresenter = new QueryUserDataPresenter(new userDataPresent());
        uploadPicturePresenter = new UploadPicturePresenter(new uploadPicturePresent());
        updataUserDataPresenter = new UpdataUserDataPresenter(new updataUserPresent());
        queryUserDataPresenter.reqeust();
    }

    @Override
    protected void initListener() {
        super.initListener();
        tbMyData.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                destoryData();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

                // The name is trimmed before the empty check and before sending, so leading and
                // trailing spaces are never saved.
                String name = etMyDatapName.getText().toString().trim();
                if (JudgeUtil.isEmpty(name)) {
                    ToastUtils.show("昵称不可为空");
                    return;
                }
                // The params are built when the right button is pressed, before the dialog opens.
                // The confirm button sends exactly this snapshot.
                HashMap<String, Object> params = new HashMap<>();
                params.put("name", name);
                // The avatar id is added only if an upload succeeded while this screen was open;
                // otherwise the key is left out entirely.
                if (uploadPictureBean != null)
                    params.put("avatar_image_id", uploadPictureBean.getId());
                // This is a confirmation dialog. Cancel only dismisses it, while confirm starts
                // the update and then dismisses it.
                NiceDialog.init()
                        .setLayoutId(R.layout.dialog_judge_layout)
                        .setConvertListener(new ViewConvertListener() {
                            @Override
                            public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                                holder.setText(R.id.tv_dialog_count, "您是否确认修改");
                                holder.setOnClickListener(R.id.btn_dialog_cancel, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        dialog.dismiss();
                                    }
                                });
                                holder.setOnClickListener(R.id.btn_dialog_determine, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        // The loading indicator is closed in
                                        // updataUserPresent.onSuccess or onError.
                                        showLoading();
                                        updataUserDataPresenter.reqeust(params);
                                        dialog.dismiss();
                                    }
                                });
                            }
                        })
                        .setDimAmount(0.4f)
                        .setWidth(280)
                        .setGravity(Gravity.CENTER)
                        .show(getSupportFragmentManager());
            }

        });
    }

    @OnClick(R.id.iv_my_head_portrait)
    public void onViewClicked(View view) {
        // The switch has a single case, the avatar, which opens a bottom dialog offering camera,
        // album or cancel.
        switch (view.getId()) {
            case R.id.iv_my_head_portrait:
                NiceDialog.init().setLayoutId(R.layout.dialog_camera_album)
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

                                        // The camera result comes back through onActivityResult
                                        // under CHOOSE_REQUEST, the same code the gallery uses, so
                                        // both paths share one handler.
                                        PictureSelector.create(MyDataActivity.this)
                                                .openCamera(PictureMimeType.ofImage())
                                                .compress(true)
                                                .forResult(PictureConfig.CHOOSE_REQUEST);
                                        dialog.dismiss();
                                    }
                                });
                                holder.setOnClickListener(R.id.btn_dialog_album, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        // maxSelectNum and minSelectNum are both 1, so MULTIPLE
                                        // mode still returns exactly one picked image. Compression
                                        // is on so the compressed path exists for the upload.
                                        PictureSelector.create(MyDataActivity.this)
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
                break;
        }
    }

    private int maxSelectNum = 1;
    private int isEdit = 0;
    /**
     * Replaced by each successful pick; only its first entry is ever uploaded.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or any other request code, leaves the avatar and uploadPictureBean
        // unchanged.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            selectList = PictureSelector.obtainMultipleResult(data);
            // The compressed path is sent because both pickers enabled compression. The upload is
            // tagged "avatar", and its result arrives in uploadPicturePresent.
            uploadPicturePresenter.reqeust(selectList.get(0).getCompressPath(), "avatar");
            // Only a toast marks the upload ("preparing image"). No loading indicator is shown,
            // and uploadPicturePresent never calls closeLoading.
            ToastUtils.show("图片准备中...");

        }
    }

    @Override
    protected void destoryData() {
        // Each presenter is unbound before finish. The null checks let this run even if initData
        // has not created them.
        if (queryUserDataPresenter != null) {
            queryUserDataPresenter.unBind();
        }
        if (uploadPicturePresenter != null) {
            uploadPicturePresenter.unBind();
        }
        if (updataUserDataPresenter != null) {
            updataUserDataPresenter.unBind();
        }
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_data;
    }

    /**
     * Handles the profile query. On status 200 it fills the name field and, when an avatar URL
     * exists, loads it cropped to a circle. Any other status shows the server message. Both
     * onSuccess and onError close the indicator opened in initData.
     */
    private class userDataPresent implements DataCall<Result<UserDataBean>> {

        @Override
        public void onSuccess(Result<UserDataBean> data) {

            if (data.getStatus_code() == 200) {
                UserDataBean response = data.getData();
                etMyDatapName.setText(response.getName());
                // An empty avatar value skips loading, so the image view keeps whatever the layout
                // gives it.
                if (!JudgeUtil.isEmpty(response.getAvatar())) {
                    Glide.with(MyDataActivity.this)
                            .load(response.getAvatar())
                            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                            .into(ivMyHeadPortrait);

                }

            } else {
                ToastUtils.show(data.getMessage());
            }
            closeLoading();
        }

        @Override
        public void onError(Throwable error) {
            closeLoading();
            ToastUtils.show(error.getMessage());
        }
    }

    /**
     * Handles the avatar upload. On status 200 it stores the result for the next save and shows
     * the uploaded image from its returned path straight away. Nothing here touches the loading
     * indicator.
     */
    private class uploadPicturePresent implements DataCall<Result<UploadPictureBean>> {

        @Override
        public void onSuccess(Result<UploadPictureBean> data) {
            if (data.getStatus_code() == 200) {
                // Each successful upload overwrites this, so a save sends only the most recent
                // image's id.
                uploadPictureBean = data.getData();
                Glide.with(MyDataActivity.this)
                        .load(data.getData().getPath())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(ivMyHeadPortrait);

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
     * Declared with a raw Result because only the status code and the message are read.
     */
    private class updataUserPresent implements DataCall<Result> {

        @Override
        public void onSuccess(Result data) {
            // The indicator is closed first, so it disappears whatever the status or message turns
            // out to be.
            closeLoading();
            if (data.getStatus_code() == 200) {
                ToastUtils.show("修改成功");
            } else
                ToastUtils.show(data.getMessage());
        }

        @Override
        public void onError(Throwable error) {
            closeLoading();
            ToastUtils.show(error.getMessage());

        }
    }
}
